package com.adobe.internal.ddxm.ddx.packages.specialists;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.Specialist;
import com.adobe.internal.ddxm.ddx.attachments.File;
import com.adobe.internal.ddxm.ddx.packages.FieldData;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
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
 * Specialist for a PackageFiles element used as a select: only FieldData children are gathered,
 * and file-level attributes and children are rejected or ignored.
 */
public class PackageFilesSelect extends Specialist {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesSelect.class);

	/** Principle Node */
	private PackageFiles principle = null;	
	
	/**
	 * Creates a new instance associated with the specified principle.
	 * @param principle the associated Node
	 */
	public PackageFilesSelect(PackageFiles principle) {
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
		ValidateChildren validKids = new ValidateChildren(getPrinciple());
		String prefix = new String("PackageFiles select : ");
		// Unlike the filter form, no PDFSource or group child is required here.
		validKids.alternatingElementsOK(prefix);
		validKids.noConflictingElements(prefix);
		validKids.oneOccuranceElementsOK(prefix);
        //Rule: @import, @source, @sourceMatch attributes not allowed.
        if (getPrinciple().isSetImport() || getPrinciple().isSetSource() || getPrinciple().isSetSourceMatch()) {
            // This is logged and validation carries on, so the later rules are still checked in
            // the same pass.
            getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20012_PACKAGEFILES_SELECT_FILTER_INCONSISTENT_ATTRIBUTES), LOGGER);
        }
        
		//Rule: access attribute cannot be specified for select formats, will ignore them
        if (getPrinciple().isSetAccess()) {
			// Access is cleared so later stages never use it; the other ignored attributes stay
			// set and are only reported.
			getPrinciple().setAccess(null);
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "access", "selecting", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: nameKey attribute cannot be specified for select formats, will ignore them
        if (getPrinciple().isSetNameKey()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "nameKey", "selecting", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: matchMode attribute cannot be specified for select formats , will ignore them
        if (getPrinciple().isSetMatchMode()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "matchMode", "selecting", getPrinciple().toString()), LOGGER);
        }
		

		//Rule: required attribute cannot be specified for select formats, will ignore them
        if (getPrinciple().isSetRequired()) {
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "required", "selecting", getPrinciple().toString()), LOGGER);
        }
			
		
		//Rule: File, FilenameEncoding and Description children are not allowed
        Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			Node child = (Node) Node.convertChild(chIt.next());
			if (child instanceof File) {
				// These messages are logged without the child node, so no element location goes
				// with them.
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Select", child.getDDXElementName()), LOGGER);
			}
			else if (child instanceof FilenameEncoding) {
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Select", child.getDDXElementName()), LOGGER);
			}
			else if( child instanceof PackageFilesType.Description) {
				getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Select",child.getDDXElementName()), LOGGER );
			}
			
		}
		

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prepare(Context context) {
		
		//Collect FieldData children as package file fields
		LinkedList<PackageFilesField> fields = new LinkedList<PackageFilesField>();
		// PDFSource and any other children are skipped; only FieldData becomes a field.
		Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			Node child = (Node) Node.convertChild(chIt.next());
			if (child instanceof FieldData) {
				FieldData fe = (FieldData)child;
				String fstr = fe.getFieldDataValue();
				PackageFilesField field = new PackageFilesField(fe.getName(),fstr);
				if( fe.isSetPrefix()){
					field.setPrefix(fe.getPrefix());
				}
				fields.add(field);
			}
		}
		// The field list is replaced, not appended to, and stays empty when there are no FieldData
		// children.
		getPrinciple().setPackageFileDetails(fields);
	}
	
	

}
