package com.adobe.internal.ddxm.ddx.packages.specialists;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.Specialist;
import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.packages.FieldData;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.PackageFilesType;
import com.adobe.internal.ddxm.util.ValidateChildren;
import com.adobe.internal.pdfm.packagefiles.PackageFilesField;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Specialist for a PackageFiles element used as a filter: PDFSource children supply the documents
 * and FieldData children supply the fields; file-level attributes and children are rejected or
 * ignored.
 */
public class PackageFilesFilter extends Specialist {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesFilter.class);

	/** Principle Node */
	private PackageFiles principle = null;	
	
	/**
	 * Creates a new instance associated with the specified principle.
	 * @param principle the associated Node
	 */
	public PackageFilesFilter(PackageFiles principle) {
		this.principle = principle;
	}

	/**
	 * Returns the associated principle.
	 * @return the associated Node
	 */
	private PackageFiles getPrinciple() { return this.principle; }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validate() {
		String prefix = new String("PackageFiles filter : ");
		ValidateChildren validKids = new ValidateChildren(getPrinciple());
		// Only the filter form demands a PDFSource or group child, because it must have documents
		// to filter.
		validKids.hasRequiredPDFSourceOrGroup(prefix);
		validKids.alternatingElementsOK(prefix);
		validKids.noConflictingElements(prefix);
		validKids.oneOccuranceElementsOK(prefix);
        //Rule: @import, @source, @sourceMatch attributes not allowed.
        if (getPrinciple().isSetImport() || getPrinciple().isSetSource() || getPrinciple().isSetSourceMatch()) {
            // This is logged and validation goes on, so every remaining problem is still reported
            // in the same pass.
            getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20012_PACKAGEFILES_SELECT_FILTER_INCONSISTENT_ATTRIBUTES), LOGGER);
        }
		

		//Rule: access attribute cannot be specified for filter formats, will ignore them
        if (getPrinciple().isSetAccess()) {
        	// Access is the only ignored attribute that is actually cleared, so later stages never
        	// see it; nameKey, matchMode and required stay set on the node and are only reported.
        	getPrinciple().setAccess(null);
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "access", "filtering", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: nameKey attribute cannot be specified for filter formats, will ignore them
        if (getPrinciple().isSetNameKey()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "nameKey", "filtering", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: matchMode attribute cannot be specified for filter formats , will ignore them
        if (getPrinciple().isSetMatchMode()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "matchMode", "filtering", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: required attribute cannot be specified for filter formats, will ignore them
        if (getPrinciple().isSetRequired()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "required", "filtering", getPrinciple().toString()), LOGGER);
        }
			
		
		//Rule: File, FilenameEncoding and Description children are not allowed
        Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			// convertChild runs before the instanceof tests, so raw child entries are matched by
			// their DDX node type.
			Node child = (Node) Node.convertChild(chIt.next());
			if (child instanceof File) {
				// The child is passed to the log call here, unlike in the select form, so the
				// message can point at the offending element.
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Filter", child.getDDXElementName()), LOGGER, child);
			}
			else if (child instanceof FilenameEncoding) {
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Filter", child.getDDXElementName()), LOGGER, child);
			}
			else if( child instanceof PackageFilesType.Description ) {
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Filter",child.getDDXElementName()), LOGGER, child );
			}
			
		}
		

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prepare(Context context) {
		
		// The list is built fresh on each call and replaces the stored details, so repeated calls
		// do not pile up fields.
		LinkedList<PackageFilesField> fields = new LinkedList<PackageFilesField>();
		//Collect PDFSource children as source documents and FieldData children as package file fields
		Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			Node child = (Node) Node.convertChild(chIt.next());
			if (child instanceof PDFSource) {
				// Source documents are appended to the principle's list, so calling prepare twice
				// would add each PDFSource twice.
				getPrinciple().getSrcDocs().add((PDFSource)child);
			}
			else if (child instanceof FieldData) {
				FieldData fe = (FieldData)child;
				String fstr = fe.getFieldDataValue();
				// The field is built from the resolved field data value, not the raw element text.
				PackageFilesField field = new PackageFilesField(fe.getName(),fstr);
				if( fe.isSetPrefix()){
					field.setPrefix(fe.getPrefix());
				}
				fields.add(field);
				
			}
			
		}
		// With no FieldData children an empty list is stored, not null.
		getPrinciple().setPackageFileDetails(fields);
	}
	
	

}
