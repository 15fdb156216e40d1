/*
 * Records PDF/A conversion activity as SAX events on a TransformerHandler, producing an XML report
 * of what the converter changed. The toolkit's conversion callbacks each call addFixAppliedDetail.
 * That method counts the repair in a map keyed by message and writes an AppliedFixDetail element
 * carrying the field, annotation, resource chain and page state inherited from the superclass. The
 * constructor opens the report. Afterwards callers can emit per-repair totals with
 * addSummaryReport, a PDF/A-1b summary validation section with addValidationReport, and history
 * strings for XMP metadata with getMetadataHistory. SAX failures are stored with
 * setThrownSAXException instead of being thrown.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFICCProfile;
import com.adobe.internal.pdftoolkit.pdf.graphics.font.PDFFont;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.optionalcontent.PDFOCProperties;
import com.adobe.internal.pdftoolkit.pdf.graphics.patterns.PDFPatternTiling;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObject;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectForm;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectImage;
import com.adobe.internal.pdftoolkit.pdf.graphics.xobject.PDFXObjectPostScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAction;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFAdditionalActions;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationWidget;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFASaveTypes;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFAMsgSet;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * This is the class for the PDFAConversionHandler
 * interface to use when supporting detailed reporting of conversion
 * activity.
 */
class PDFAServiceDetailedConversionHandler extends
		PDFAServiceDetailedValidationHandler implements
		PDFAConversionHandler,PDFAServiceConversionHandler {

	private static final String CLASS_NAME = PDFAServiceDetailedConversionHandler.class
			.getSimpleName();
	/**
	 * The logger is obtained for PDFAService rather than for this class, so messages from here
	 * appear under the service's logger.
	 */
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(PDFAService.class);

	/**
	 * Element and attribute names written into the report; every element and attribute built in
	 * this class uses the DocInfo namespace URI.
	 */
	public static final String PDFA_APPLIED_FIX_DETAIL_ELEM = "AppliedFixDetail";
	public static final String PDFA_APPLIED_FIX_KEY_ATTR = "key";
	public static final String PDFA_APPLIED_FIX_ELEM = "AppliedFix";
	public static final String PDFA_APPLIED_FIX_DESC_ATTR = "description";
	public static final String PDFA_APPLIED_FIX_COUNT_ATTR = "count";
	
	/**
	 *  verify flag taken from the conversion options
	 */
	private boolean verify;

	/**
	 * Set only by endFileStructureScan, so it stays null until the file-structure scan has
	 * finished; read back through getSaveTypes.
	 */
	PDFASaveTypes saveTypes;
	
	
	/**
	 * key is a Pdfa Fix specifier and the value is the number of times this fix
	 * was applied.
	 */
	private TreeMap<Msg0, Integer> fixCount;
	/**
	 * Ordering used by fixCount: keys it treats as equal share one count, and its order decides
	 * the order of summary elements and history entries.
	 */
	private Comparator<Msg0> msgComparator;
	private String softwareAgent;

	/**
	 * Constructor.
	 * 
	 * @param handler -
	 *            handler to use for detailed reporting
	 * @param options - conversion options
	 */
	public PDFAServiceDetailedConversionHandler(TransformerHandler handler,
			PDFAConversionOptions options) {
		// The superclass receives the output handler first. The next statement installs a
		// conversion reporter for the options' compliance level, which must happen before the
		// reporter is asked to start the report at the end of this constructor.
		super(handler);

		// set up the conversion reporter used by the
		// detailed validation handler.
		super
				.setReporter(new PDFAConversionXMLReport(options
						.getCompliance()));

		// Kept only to be returned by isVerify; nothing else in this class reads it.
		verify = options.isVerify();

		this.msgComparator = new PDFAServiceSummaryValidationHandler.Msg0Comparator();
		// Keys are ordered with the summary handler's Msg0Comparator, so iteration over fixCount
		// follows that comparator rather than insertion order.
		this.fixCount = new TreeMap<Msg0, Integer>(msgComparator);

		try {
			// Opens the report during construction; a SAXException is stored rather than
			// propagated, so a SAX failure does not abort construction.
			getReporter().startReport(getHandler(), !isErrorsFound());
		} catch (SAXException e) {
			setThrownSAXException(e);
		}
	}

	/**
	 * Adds a list of fixes applied to file
	 * @param appliedFixes  list of fixes applied
	 */
	
	public void addAppliedFixes(ArrayList<Msg0> appliedFixes) {
		// Each message goes through addFixAppliedDetail, so it is both counted and written with
		// whatever location state is current at the time of this call; an empty list writes
		// nothing.
		Iterator itr = appliedFixes.iterator();
		while(itr.hasNext()) {
			Msg0 msg = (Msg0)itr.next();
			addFixAppliedDetail(msg);
		}
	}
	
	/**
	 * Adds a list of violations found in a file before conversion
	 * @param preprocessViolations
	 */
	
	public void addPreprocessViolation(ArrayList<Msg0> preprocessViolations) {
		// In list order, each message is written by addViolationDetail and then passed to
		// updateErrorCountMap; an empty list writes nothing.
		Iterator itr = preprocessViolations.iterator();
		while(itr.hasNext()) {
			Msg0 msg = (Msg0)itr.next();
			addViolationDetail(msg);
			updateErrorCountMap(msg);
		}
		
	}

	/** 
	 * Collects list of fix messages added to XMP History
	 * @return ArrayList<String> - list of messages related to PDFA fix
	 */
	public ArrayList<String> getMetadataHistory() {
		// The conversion-executed message is always the first entry, even when no repair was
		// recorded.
		ArrayList<String> metadataHistory = new ArrayList<String>();
		metadataHistory.add(PDFAMsgSet.PDFA_FIX_038_PDFA_CONVERSION_EXECUTED
				.getMsgText());

		// Only the repair kinds matched below reach the history, and every other recorded key is
		// skipped. Each distinct key yields one entry however often it was applied, in fixCount
		// order. For example, after JavaScript removal three times and one font embedding, the
		// list holds the conversion message followed by the JavaScript-removal text only.
		Set<Msg0> keySet = fixCount.keySet();
		Iterator keyItr = keySet.iterator();
		while (keyItr.hasNext()) {
			Msg0 key = (Msg0) keyItr.next();

			// Keys are compared by reference, so only these exact message constants match.
			if (key == PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED) {
				metadataHistory.add(PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED
						.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED) {
				metadataHistory.add(PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED
						.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED) {
				metadataHistory
						.add(PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED
								.getMsgText());
			} else if (key == PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED) {
				metadataHistory.add(PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED
						.getMsgText());
			}

		}
		return metadataHistory;
	}

	/**
	 * Stored only; nothing in this class reads it besides this getter.
	 */
	public String getSoftwareAgent() {
		return softwareAgent;
	}

	public void setSoftwareAgent(String softwareAgent) {
		this.softwareAgent = softwareAgent;
	}

	/**
	 * This opens the report if it is not open yet; the PDFAConversionXMLReport set in the
	 * constructor writes its start element only once and takes no error state.
	 */
	public void report() {
		try {
			getReporter().startReport(getHandler(), !isErrorsFound());
		} catch (SAXException e) {
			setThrownSAXException(e);
		}
	}

	/**
	 * Each toolkit callback from here on maps its event to one fixed message, records it through
	 * addFixAppliedDetail and returns true. The objects passed in are not read, so the location in
	 * the written element comes only from the inherited state.
	 */
	public boolean openActionRemovedFromCatalog(PDFOpenAction openAction) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_001_OPEN_ACTION_REMOVED);
		return true;
	}

	public boolean ocPropertiesRemovedFromCatalog(PDFOCProperties ocp) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_002_OC_PROPERTIES_REMOVED);
		return true;
	}

	public boolean xfaRemoved() {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED);
		return true;
	}

	public boolean annotWithOffOCRemoved(PDFAnnotation annot) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_004_ANNOT_OC_OFF_REMOVED);
		return true;
	}

	public boolean annotOnOCEntryRemoved(PDFAnnotation annot, PDFOCObject oc) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_005_ANNOT_OC_ON_REMOVED);
		return true;
	}

	public boolean invisibleHiddenOrNoViewAnnotRemoved(PDFAnnotation annotation) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_006_INVISIBLE_ANNOT_REMOVED);
		return true;

	}

	public boolean javaScriptNameTreeRemoved() {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED);
		return true;
	}

	public boolean embeddedFilesNameTreeRemoved() {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED);
		return true;
	}

	public boolean pdfaInfoSetInMetadata(PDFAConformanceLevel conformance) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_009_PDFA_CONFORMANCE_METADATA_SET);
		return true;
	}

	public boolean opiRemovedFromXObject(PDFXObject xObject) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT);
		return true;
	}

	public boolean psRemovedFromXObject(PDFXObjectForm form, ASName entryName) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT);
		return true;
	}

	public boolean xObjectOnOCEntryRemoved(PDFXObject xObject, PDFOCObject oc) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED);
		return true;
	}

	public boolean xObjectWithOffOCRemoved(ASName name, PDFXObject xObject) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED);
		return true;
	}

	public boolean alternatesRemovedFromImage(PDFXObjectImage image) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_014_IMAGE_XOBJECT_ALTERNATES_REMOVED);
		return true;
	}

	public boolean illegalInterpolationRemoved() {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED);
		return true;
	}

	public boolean transferFunctionRemovedOrReset(PDFExtGState extGState,
			ASName trEntryName) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET);
		return true;
	}

	public boolean renderingIntentOverridden(ASName oldIntent, ASName newIntent) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_017_RENDERING_INTENT_OVERRIDDEN);
		return true;
	}

	public boolean illegalAnnotationRemoved(PDFAnnotation annot) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_018_ILLEGAL_ANNOT_REMOVED);
		return true;
	}

	public boolean annotationFlagsSet(PDFAnnotation annot, int oldFlags,
			int newFlags) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_019_ANNOT_FLAGS_REPAIRED);
		return true;
	}

	public boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annot,
			ASName apType) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_020_ANNOT_NON_NORMAL_AP_REMOVED);
		return true;
	}

	public boolean illegalActionRemoved(PDFAction action) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_021_ACTION_REMOVED);
		return true;
	}

	public boolean illegalAdditionalActionsRemoved(PDFAdditionalActions aa) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_022_ADDTL_ACTIONS_REMOVED);
		return true;
	}

	public boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET);
		return true;
	}

	public boolean defaultColorSpaceSet(ASName colorSpaceName,
			PDFColorSpace colorSpace) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_024_DEFAULT_CS_SET);
		return true;
	}

	public boolean fontEmbedded(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_025_FONT_EMBEDDED);
		return true;
	}

	public boolean openTypeFontReEmbedded(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_026_OPEN_TYPE_FONT_REEMBEDDED);
		return true;
	}

	public boolean trueTypeFontReEmbedded(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_027_TRUE_TYPE_FONT_REEMBEDDED);
		return true;
	}

	public boolean cMapEmbeddedInType0Font(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_028_CMAP_EMBEDDED);
		return true;
	}

	public boolean CIDToGIDMapUpdatedInType0Font(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_029_CID_TO_GID_MAP_UPDATED);
		return true;
	}

	public boolean CIDSetUpdatedInType0Font(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_030_CID_SET_UPDATED);
		return true;

	}

	public boolean wModeUpdatedInType0Font(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_031_WMODE_UPDATED);
		return true;

	}

	public boolean widthsMetricsUpdated(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_032_WIDTHS_UPDATED);
		return true;

	}

	public boolean charSetUpdatedInType1Font(PDFFont font) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_033_CHAR_SET_UPDATED);
		return true;

	}

	public boolean optionalMarkedContentRemoved(ASName ocName) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED);
		return true;
	}

	public boolean referenceXObjectRemoved(ASName name, PDFXObjectForm formXObject) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED);
		return true;
	}

	public boolean fileStructureErrorsFixed(PDFAErrorSetFileStructure errorsFound , PDFAErrorSetFileStructure errorsFixed ) {

		// File-structure repairs are handled entirely by the superclass; no message is counted
		// here.
		return super.fileStructureErrorsFixed(errorsFound , errorsFixed );
	}

	public boolean illegalInstructionRemoved(ASName operator){
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_046_ILLEGAL_INSTRUCTION_REMOVED);
		return true;
	}
	
	
	
	public boolean postScriptXObjectRemoved(ASName name, PDFXObjectPostScript psXObject){
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED);
		return true;
	}

	public boolean endFileStructureScan(PDFASaveTypes saveTypes){
		// Stores the save type for getSaveTypes. A required full save is noted only for the two
		// types calling for a full or linear save, and any other type records nothing here.
		this.saveTypes = saveTypes;
		if (saveTypes.equals(PDFASaveTypes.FULL_OR_LINEARSAVE) || saveTypes.equals(PDFASaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE) ) {
			addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_037_FULL_SAVE_REQUIRED);
		} 
		return true;

	}

	
	public PDFASaveTypes getSaveTypes() {
		return saveTypes;
	}

	public boolean conversionSummary(boolean fixesApplied, boolean unfixableFound) {
		// Only the unfixable flag is kept; it becomes the error state whose negation is passed to
		// startReport by report and addValidationReport.
		setErrorsFound(unfixableFound);
		return true;

	}

	/**
	 * Used for adding an element to the report detailing
	 * a fix that was applied.
	 * 
	 * @param fixKey -
	 *            Msg0 specifying the fix
	 */
	public void addFixAppliedDetail(Msg0 fixKey) {
		// Counted before any attribute is built, so the summary total still includes this repair
		// even when reading the location fails below and no detail element is written.
		updateFixCountMap(fixKey);

		try {
			// Attributes accumulate in one list: the key always, then each location part that is
			// present.
			AttributesImpl vAttrs = new AttributesImpl();

			vAttrs.clear();

			vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
					PDFA_APPLIED_FIX_KEY_ATTR, PDFA_APPLIED_FIX_KEY_ATTR,
					"String", fixKey.getId());

			// When a form field is current, its fully qualified name is attached.
			if (field != null) {
				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
						"field",
						"field",
						"String", field.getQualifiedName());
			}

			if (annot != null) {
				// The annotation description is its subtype, followed by its name in parentheses
				// when one is known.
				String subtype = annot.getSubtype().asString();
				String name = annot.getName();

				// With no annotation name, a widget that is a field borrows the field's qualified
				// name and is written as fieldAnnot, for example "Widget(form1.name)". Other
				// unnamed annotations get just their subtype under annot.
				if (name == null) {
					if (annot instanceof PDFAnnotationWidget) {
						PDFAnnotationWidget widget = (PDFAnnotationWidget) annot;
						if (widget.isField()) {
							name = widget.getField().getQualifiedName();
							vAttrs
									.addAttribute(
											"http://ns.adobe.com/DDX/DocInfo/1.0/",
											"fieldAnnot",
											"fieldAnnot",
											"String",
											subtype
													+ (name != null ? ("("
															+ name + ")")
															: ""));

						} 
						else {
							vAttrs
									.addAttribute(
											"http://ns.adobe.com/DDX/DocInfo/1.0/",
											"annot",
											"annot",
											"String",
											subtype);

						}
					} else {
						vAttrs
								.addAttribute(
										"http://ns.adobe.com/DDX/DocInfo/1.0/",
										"annot",
										"annot",
										"String",
										subtype);

					}
				} else {
					vAttrs
							.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
									"annot",
									"annot",
									"String",
									subtype
											+ (name != null ? "(" + name + ")"
													: ""));
				}
			}

			// Each resource on the chain, in iterator order, adds one attribute describing its
			// kind and the name it was referenced by.
			if (resourceChain != null) {
				Iterator iter = resourceChain.iterator();
				while (iter.hasNext()) {
					ResourceInfo info = (ResourceInfo) iter.next();
					ASName name = info.resourceName;
					PDFObject resource = info.resource;

					// Starts empty, so a font whose subtype cannot be read is written with nothing
					// before the parentheses.
					String subtype = "";

					if (resource instanceof PDFColorSpace) {
						subtype = ((PDFColorSpace) resource).getName()
								.asString();

						vAttrs
								.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
										"annot",
										"colorSpace",
										"String",
										subtype
												+ (name != null ? "(" + name
														+ ")" : ""));

					} else if (resource instanceof PDFFont) {
						PDFFont font = (PDFFont) resource;

						// A font is written as subtype(name,baseFont). For instance, resource F1
						// of subtype Type1 with base font Helvetica gives "Type1(F1,Helvetica)",
						// and a missing base font drops the comma part.
						String baseFont = null;
						try {
							subtype = font.getSubtype().asString();
						} catch (NullPointerException npe) {
						} // ignore if no subtype found
						try {
							baseFont = font.getBaseFont().asString();
						} catch (NullPointerException npe) {
						} // ignore if no baseFont found
						vAttrs
								.addAttribute(
										"http://ns.adobe.com/DDX/DocInfo/1.0/",
										"annot",
										"font",
										"String",
										subtype
												+ "("
												+ (name != null ? name : "")
												+ (baseFont != null ? ("," + baseFont)
														: "") + ")");

					} else if (resource instanceof PDFXObject) {
						// Form XObjects add no attribute; other subtypes are written with their
						// name, such as "Image(Im0)".
						ASName asSubtype = ((PDFXObject) resource).getSubtype();
						if (asSubtype != null)
							subtype = asSubtype.asString();
						if ((subtype != null) && !subtype.equals("Form"))
							vAttrs
									.addAttribute(
											"http://ns.adobe.com/DDX/DocInfo/1.0/",
											"annot",
											"xObject",
											"String",
											subtype
													+ (name != null ? "("
															+ name + ")" : ""));

					} else if (resource instanceof PDFPatternTiling) {
						// Tiling patterns are labelled by tiling type, so type 1 under name P0
						// becomes "Type1(P0)".
						subtype = "Type"
								+ ((PDFPatternTiling) resource).getTilingType();
						vAttrs
								.addAttribute(
										"http://ns.adobe.com/DDX/DocInfo/1.0/",
										"annot",
										"pattern",
										"String",
										subtype
												+ (name != null ? "(" + name
														+ ")" : ""));

					} else {
						// Any other resource kind adds nothing and is only noted when FINER
						// logging is enabled.
						if (LOGGER.isLoggable(Level.FINER)) {
							LOGGER
									.debug("Unexpected resource for Detail Violation location:"
											+ name + ".");
						}
					}
				}
			}

			// Written only when a page is current; the stored pageIndex is emitted as a decimal
			// string.
			if (page != null) {
				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
						"page",
						"page",
						"String",
						(new Integer(pageIndex)).toString());

			}

			// The detail is an empty element: all its information is carried in the attributes.
			getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/",
					PDFA_APPLIED_FIX_DETAIL_ELEM, PDFA_APPLIED_FIX_DETAIL_ELEM,
					vAttrs);
			getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/",
					PDFA_APPLIED_FIX_DETAIL_ELEM, PDFA_APPLIED_FIX_DETAIL_ELEM);
		} catch (SAXException se) {
			setThrownSAXException(se);
		} catch (PDFInvalidDocumentException e) {
			// Reading annotation or resource data can raise these toolkit exceptions. They are
			// logged as an undetermined location, and the detail element is then not written,
			// although the count was already updated.
			LOGGER
					.log(
							PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		} catch (PDFIOException e) {
			LOGGER
					.log(
							PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		} catch (PDFSecurityException e) {
			LOGGER
					.log(
							PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		}
	}

	/**
	 * Increments the number of times the fix denoted by <code>fixKey</code>
	 * has been applied in the fixCount TreeMap.
	 * 
	 * @param fixKey -
	 *            Msg0 specifying the fix
	 */
	public void updateFixCountMap(Msg0 fixKey) {
		// A missing key starts at 1; otherwise the stored count is incremented, so three calls
		// with the same key leave 3.
		Integer count = fixCount.get(fixKey);
		if (count == null) {

			fixCount.put(fixKey, new Integer(1));
		} else {

			count += 1;
			fixCount.put(fixKey, count);

		}
	}
	/**
	 * Adds the "summary" of applied fixes to the serialized Applied Fix XML
	 * document file.
	 * 
	 * This instance method uses the TransformerHandler handler contained in
	 * this handler to do its work. The TransformerHandler content handler
	 * needs to be "open" before this method is called.
	 */
	public void addSummaryReport() {
		try {
			// Writes one AppliedFix element per distinct key, in comparator order, carrying count,
			// key id and message text; an empty map writes nothing.
			Set<Msg0> keySet = fixCount.keySet();
			Iterator keyItr = keySet.iterator();
			while (keyItr.hasNext()) {

				Msg0 key = (Msg0) keyItr.next();
				Integer count = fixCount.get(key);
				AttributesImpl vAttrs = new AttributesImpl();

				vAttrs.clear();
				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
						PDFA_APPLIED_FIX_COUNT_ATTR,
						PDFA_APPLIED_FIX_COUNT_ATTR,
						"String", count.toString());

				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
						PDFA_APPLIED_FIX_KEY_ATTR, PDFA_APPLIED_FIX_KEY_ATTR,
						"String", key.getId());

				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/",
						PDFA_APPLIED_FIX_DESC_ATTR,
						PDFA_APPLIED_FIX_DESC_ATTR,
						"String",
						key.getMsgText());

				getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/",
						PDFA_APPLIED_FIX_ELEM, PDFA_APPLIED_FIX_ELEM, vAttrs);
				getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/",
						PDFA_APPLIED_FIX_ELEM, PDFA_APPLIED_FIX_ELEM);

			}
		} catch (SAXException se) {
			setThrownSAXException(se);
		}
	}

	/**
	 * Creates validation summary report section.
	 */
	public void addValidationReport() {
		try {			
			// The section is framed by a report built from fixed PDF/A-1b summary options, not
			// from the conversion's own compliance level.
			PDFAValidationOptions vOpt = new PDFAValidationOptions(
					PDFAValidationOptions.Compliance.PDFA_1B,
					PDFAValidationOptions.ResultLevel.SUMMARY,
					true, true
					);
	
			PDFAValidationXMLReport r = new PDFAValidationXMLReport(vOpt);
			// The pass flag comes from the error state set by conversionSummary.
			r.startReport(getHandler(), !isErrorsFound());
			// The super qualifier is required: this class overrides addSummaryReport, and an
			// unqualified call would write the applied-repair totals instead of the validation
			// summary.
			super.addSummaryReport();
			r.endReport(getHandler());
		} catch (SAXException se) {
			setThrownSAXException(se);
		}
	}

	/**
	 * @return Returns the verify flag.
	 */
	public boolean isVerify() {
		return verify;
	}

	/*
	 * Returns a replacement ICC profile picked by the number of colour
	 * components of the old one, or null if none applies.
	 */
	public PDFICCProfile getValidICCProfile(PDFICCProfile oldProfile){
		// Stays null unless a replacement profile is created below.
		PDFICCProfile fixedProfile = null;
		int numberofComponents = 0;
		try {
			numberofComponents = oldProfile.getNumberOfComponents();
			// Picks a bundled profile by component count: 1 for gray, 3 for RGB, 4 for CMYK. Any
			// other count, such as 2, leaves the result null. Each profile is loaded from a
			// resource beside this class and created in the old profile's document.
			if (numberofComponents == 1) {
				ICC_Profile grayProfile = ICC_Profile.getInstance(PDFAServiceDetailedConversionHandler
						.class.getResourceAsStream(
								"BlackWhitev2_icc.resource"));
				fixedProfile = PDFICCProfile.newInstance(oldProfile
						.getPDFDocument(), grayProfile);
			} else if (numberofComponents == 3) {
				ICC_Profile RGBProfile = ICC_Profile
						.getInstance(PDFAServiceDetailedConversionHandler
								.class
								.getResourceAsStream(
										"sRGB_Color_Space_Profile_icm.resource"));
				fixedProfile = PDFICCProfile.newInstance(oldProfile
						.getPDFDocument(), RGBProfile);
			} else if (numberofComponents == 4) {
				ICC_Profile CMYKProfile = ICC_Profile.getInstance(PDFAServiceDetailedConversionHandler
						.class.getResourceAsStream(
								"CoatedFOGRA27_icc.resource"));
				fixedProfile = PDFICCProfile.newInstance(oldProfile
						.getPDFDocument(), CMYKProfile);
			}
		} catch (PDFIOException e) {
			// Any failure while reading the component count, loading the resource or creating the
			// profile is logged and yields null, the same result as an unsupported count.
			LOGGER.log(PDFMMsgSet.PDFM_I27006_COLOUR_COMPONENTS_READ_ERROR);
			return null;
		} catch (PDFSecurityException e) {
			LOGGER.log(PDFMMsgSet.PDFM_I27006_COLOUR_COMPONENTS_READ_ERROR);
			return null;
		} catch (PDFInvalidDocumentException e) {
			LOGGER.log(PDFMMsgSet.PDFM_I27006_COLOUR_COMPONENTS_READ_ERROR);
			return null;
		} catch (IOException e) {
			LOGGER.log(PDFMMsgSet.PDFM_I27006_COLOUR_COMPONENTS_READ_ERROR);
			return null;
		}
		if (fixedProfile != null) {
			LOGGER.info("Incorrect colour profile replaced in the document");
			return fixedProfile;
		}
		return null;
	}
}
