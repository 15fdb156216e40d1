package com.adobe.internal.ddxm.ddx.packages.specialists;

import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.Specialist;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.Iterator;
import java.util.List;

/**
 * Specialist for a PackageFiles element that carries an import attribute; it only validates,
 * because an import has nothing to collect.
 */
public class PackageFilesImport extends Specialist {

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageFilesImport.class);

	/** Principle Node */
	private PackageFiles principle = null;	
	
	/**
	 * Creates a new instance associated with the specified principle.
	 * @param principle the associated Node
	 */
	public PackageFilesImport(PackageFiles principle) {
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
		
		PackageFiles packageFiles = getPrinciple();
		
		//Rule: a PackageFiles element with an import attribute must have no children
		DDX ddx = packageFiles.getDdx();
		List children = packageFiles.getChildren();
		// This reports a non-empty child list once; the loop further down then adds one message
		// per child.
		if(children.size() > 0){
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20010_PACKAGEFILES_IMPORT_MUST_HAVE_NO_CHILDREN),LOGGER);
		}
				
		//Rule: @source, @sourceMatch attributes not allowed.
		if (packageFiles.isSetSource() || getPrinciple().isSetSourceMatch()) {
            ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20011_PACKAGEFILES_IMPORT_INCONSISTENT_ATTRIBUTES), LOGGER);
        }
        
		//Rule: access attribute cannot be specified for import formats, will ignore them
        if (getPrinciple().isSetAccess()) {
			// Access is cleared, while the other ignored attributes stay set and are only
			// reported.
			getPrinciple().setAccess(null);
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "access", "importing", getPrinciple().toString()), LOGGER);
        }
		
		//Rule: nameKey attribute cannot be specified for import formats, will ignore them
        if (packageFiles.isSetNameKey()) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "nameKey", "importing", packageFiles.toString()), LOGGER);
        }
        
		//Rule: nameKeys attribute cannot be specified for import formats, will ignore them
        if (packageFiles.isSetNameKeys()) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "nameKeys","importing", packageFiles.toString()), LOGGER);
        }
		
		//Rule: matchMode attribute cannot be specified for import formats, will ignore them
        if (packageFiles.isSetMatchMode()) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "matchMode", "importing", packageFiles.toString()), LOGGER);
        }
		
		//Rule: required attribute cannot be specified for import formats, will ignore them
        if (packageFiles.isSetRequired()) {
			ddx.logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_N20002_IGNORED_PACKAGE_FILE_ATTRIBUTE, "required", "importing", packageFiles.toString()), LOGGER);
        }
		
		//Rule: no children
        Iterator chIt = getPrinciple().getChildren().iterator();
		while (chIt.hasNext()) {
			Node child = (Node) Node.convertChild(chIt.next());
			getPrinciple().getDdx().logInvalidMessage(MsgUtil.getMsg(DDXMMsgSet.DDXM_S20008_PACKAGEFILES_CHILD_ELEMENT_NOT_ALLOWED, "Import", child.getDDXElementName()), LOGGER);
		}
		
		assert packageFiles.getParent() instanceof BluePrintNode : "Expected getParent() to be BluePrintNode";		
		// This call stays outside the assert so that it still runs when assertions are turned off.
		ddx.noteIfSourceUsesTransientResult(packageFiles.getImport()); // keep this call out of code path under assertions
		
		
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void prepare(Context context) {
		//Nothing to be done for an import.
		

	}
	
	

}
