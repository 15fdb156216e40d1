package com.adobe.internal.pdfm.pdfa2;

import com.adobe.internal.pdfm.pdfa.PDFAConversionOptions;
import com.adobe.internal.pdfm.pdfa.PDFAConversionXMLReport;
import com.adobe.internal.pdfm.pdfa.PDFAService;
import com.adobe.internal.pdfm.pdfa.PDFAServiceException;
import com.adobe.internal.pdfm.pdfa.PDFAValidationOptions;
import com.adobe.internal.pdfm.pdfa.PDFAValidationXMLReport;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidDocumentException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFSecurityException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFObject;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenAction;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.filters.PDFFilterList;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpace;
import com.adobe.internal.pdftoolkit.pdf.graphics.colorspaces.PDFColorSpaceICCBased;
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
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAppearance;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFASaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.ColorSpaceContainer;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConformanceLevel;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2ConversionHandler;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2InvalidNamespaceUsage;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2SaveTypes;
import com.adobe.internal.pdftoolkit.services.pdfa2.PDFA2XMPSchema;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.PDFA2ErrorSet;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractFileStructureErrorCode;
import com.adobe.internal.pdftoolkit.services.pdfa2.error.codes.PDFA2AbstractXObjectErrorCode;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.Msg0;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFAMsgSet;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.awt.color.ICC_Profile;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.logging.Level;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class PDFA2ServiceDetailedConversionHandler extends PDFA2ServiceDetailedValidationHandler
		implements PDFA2ConversionHandler, PDFA2ServiceConversionHandler {
	private static final String CLASS_NAME = "PDFA2ServiceDetailedConversionHandler";

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PDFAService.class);
	

	/**
	 * Used by conversion xml report for elements
	 */
	public static final String PDFA_APPLIED_FIX_DETAIL_ELEM = "AppliedFixDetail";
	
	public static final String PDFA_APPLIED_FIX_KEY_ATTR = "key";
	public static final String PDFA_APPLIED_FIX_ELEM = "AppliedFix";
	public static final String PDFA_APPLIED_FIX_DESC_ATTR = "description";
	public static final String PDFA_APPLIED_FIX_COUNT_ATTR = "count";
	
	
	private static ICC_Profile iccRGBProfile;
	private static ICC_Profile iccGrayProfile;
	private static ICC_Profile iccCMYKProfile; 
	
	private boolean verify;
	PDFA2SaveTypes saveTypes;
	private TreeMap<Msg0, Integer> fixCount;
	private Comparator<Msg0> msgComparator;
	private PDFDocument pdfdoc;
	private String softwareAgent;
	
	/**
	 * Helper constructor.
	 * @param options
	 */
	public PDFA2ServiceDetailedConversionHandler(PDFDocument pdfdoc, TransformerHandler transformerHandler,
			PDFAConversionOptions options, boolean pdfa3b) {
		super(transformerHandler, pdfa3b);
		
		super.setReporter(new PDFAConversionXMLReport(options.getCompliance()));
		this.pdfdoc = pdfdoc;
		
		verify = options.isVerify();  
		msgComparator = new Msg0Comparator();
		// Fix counts are keyed through Msg0Comparator rather than Msg0's own ordering, so two keys
		// count as the same fix exactly when that comparator returns zero, and the history walk
		// below sees keys in the order it defines.
		fixCount = new TreeMap<Msg0, Integer>(msgComparator);
		 
		try 
		{
			// The report is opened as soon as the handler exists, so every AppliedFixDetail
			// written later falls inside it. A SAX failure here is stored, not thrown, which lets
			// construction always finish.
			getReporter().startReport(getHandler(), !isErrorsFound());
		}
		catch (SAXException e)
		{
			setThrownSAXException(e);
		}
	}
	
	@Override
	public boolean isVerify()
	{
		return verify;
	}
	
	/**
	 * Each entry is counted and reported in list order, so a duplicate raises that fix's count
	 * once per occurrence.
	 */
	@Override
	public void addAppliedFixes(ArrayList<Msg0> appliedFixes)
	{
		Iterator<Msg0> itr = appliedFixes.iterator();
		while(itr.hasNext())
		{
			Msg0 msg = itr.next();
			addFixAppliedDetail(msg);
		}
	}

	/**
	 * Each entry is written as a violation detail and added to the violation counts. An empty list
	 * writes nothing.
	 */
	@Override
	public void addPreprocessViolation(ArrayList<Msg0> preprocessViolations) {

		Iterator<Msg0> itr = preprocessViolations.iterator();
		while(itr.hasNext())
		{
			Msg0 msg = itr.next();
			// Add detailed violation to xml validation report
			addViolationDetail(msg);
			// Update the violation count
			updateErrorCountMap(msg);
		}
		
	}
	
	/**
	 * add Detailed Violation like below to xml validation/conversion report <br>
	 * {@code <AppliedFixDetail key="ShowAnnotation" field="/Form4/A2" annot="/Widget(a)" page="1">} <br>
	 * @param fixKey
	 */
	public void addFixAppliedDetail(Msg0 fixKey) 
	{
		// The count is updated before any attribute is built, so a fix is still counted if
		// resolving its location later fails with a PDF exception and no detail element is
		// written.
		updateFixCountMap(fixKey);
		
		try {
			AttributesImpl vAttrs = new AttributesImpl();
            vAttrs.clear();

            vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_APPLIED_FIX_KEY_ATTR, PDFA_APPLIED_FIX_KEY_ATTR,
                    "String", fixKey.getId());

			// The field, annot, resourceChain, page and pageIndex fields describe the location
			// currently being scanned. Each is written only when it is set, so a document-level
			// fix produces an element that carries just its key.
			if(field != null)
			{
				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
						"field", "field", "String", field.getQualifiedName());
				
			}
			
			if(annot != null)
			{
				String subtype = annot.getSubtype().asString();
				
				String name = annot.getName();

				// An annotation without its own name is labelled through its form field's
				// qualified name when it is a field widget. Otherwise only the subtype is written,
				// such as "Widget".
				if (name == null) 
				{
					if (annot instanceof PDFAnnotationWidget) 
					{
						PDFAnnotationWidget widget = (PDFAnnotationWidget) annot;
						if (widget.isField()) 
						{
							name = widget.getField().getQualifiedName();
							// A field widget is written under "fieldAnnot" and not "annot", as in
							// "Widget(/Form4/A2)". With no qualified name it is just "Widget".
							vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
									"fieldAnnot", "fieldAnnot", "String", subtype
									+ (name != null ? "(" + name + ")" : ""));
						} 
						else
						{
							vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
									"annot", "annot", 
									"String", subtype);
						}
					}
					else
					{
						vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
								"annot", "annot", 
								"String", subtype);
					}
					
				}
				else
				{					
					vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
							"annot", "annot", 
							"String", subtype + 
							(name != null ? "(" + name + ")" : ""));
				}
				
			}
			

			if(resourceChain != null)
			{

                // Each link in the resource chain adds one attribute. All of them use the local
                // name "annot" with a different qualified name, for example colorSpace, font,
                // xObject or pattern.
                Iterator iter = resourceChain.iterator();
				while (iter.hasNext()) 
				{
					ResourceInfo info = (ResourceInfo) iter.next();
					ASName name = info.resourceName;
					PDFObject resource = info.resource;
					String subtype = "";
	
					if (resource instanceof PDFColorSpace) 
					{
						subtype = ((PDFColorSpace)resource).getName().asString();						
						vAttrs
								.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", "annot", 
										"colorSpace", "String", subtype
										+ (name != null ? "(" + name + ")" : ""));
					} 
					else if (resource instanceof PDFFont) 
					{
						PDFFont font = (PDFFont) resource;

						String baseFont = null;
						// Subtype and BaseFont are each read on their own, and a missing entry is
						// swallowed as a NullPointerException. A font with neither entry is still
						// reported, as "(name)".
						try 
						{
							subtype = font.getSubtype().asString();
						}
						catch(NullPointerException npe) { /* ignore */ }
	
						try 
						{
							baseFont = font.getBaseFont().asString();
						} 
						catch(NullPointerException npe) { /* ignore */ }

						// The font is written as subtype(name,baseFont), for example
						// "Type1(F1,Helvetica)". The comma part is left out when BaseFont is
						// absent.
						vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", "annot", "font",
								"String", subtype + "(" + (name != null ? name : "")
								+ (baseFont != null ? "," + baseFont : "") + ")");
					} 
					else if (resource instanceof PDFXObject)
					{
						ASName asSubtype = ((PDFXObject) resource).getSubtype();
						if(asSubtype !=null)
							subtype = asSubtype.asString();
						// no violation on form xobjects
						if (subtype != null && !subtype.equals("Form")) 
						{
							vAttrs
								.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", "annot", "xObject", "String", subtype
									+ (name != null ? "(" + name + ")" : ""));
						}
					} 
					else if (resource instanceof PDFPatternTiling)
					{
						// Tiling patterns are labelled from their pattern type number, so type 1
						// becomes "Type1(name)".
						subtype = "Type" + ((PDFPatternTiling) resource).getPatternType();
						vAttrs
								.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
										"annot", "pattern", 
										"String", subtype
										+ (name != null ? "(" + name + ")" : ""));
					}
					else
					{
						// Any other resource kind adds nothing to the element. It is only logged
						// when FINER logging is enabled.
						if (LOGGER.isLoggable(Level.FINER))
						LOGGER.debug("Unexpected resource for Detail Violation location:" + name + ".");
					}										
				}				
			}
			
			if(page != null)
			{
				// The page attribute is the stored pageIndex, written in decimal.
				vAttrs.addAttribute("http://ns.adobe.com/DDX/DocInfo/1.0/", 
						"page", "page", "String",
						new Integer(pageIndex).toString());
			}


            // The detail element is empty: all of its information lives in the attributes, so the
            // end tag follows the start tag at once.
            getHandler().startElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_APPLIED_FIX_DETAIL_ELEM,
                    PDFA_APPLIED_FIX_DETAIL_ELEM, vAttrs);
			getHandler().endElement("http://ns.adobe.com/DDX/DocInfo/1.0/", PDFA_APPLIED_FIX_DETAIL_ELEM, PDFA_APPLIED_FIX_DETAIL_ELEM);
			
		} 
		catch (SAXException e) 
		{
			setThrownSAXException(e);
		} 
		catch (PDFInvalidDocumentException e) 
		{
			LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		} catch (PDFIOException e) 
		{
			LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		} catch (PDFSecurityException e) 
		{
			LOGGER.log(PDFMMsgSet.PDFM_I27005_PDFA_VALIDATION_DETAIL_LOCATION_UNDETERMINED);
		}
	}
	
	/**
	 * Counts start at 1 for a new key and are never decremented or cleared for the life of the
	 * handler.
	 */
	public void updateFixCountMap(Msg0 fixKey)
	{
		// The first occurrence of a fix stores 1, and each later one stores the previous count
		// plus one.
		Integer count = fixCount.get(fixKey);
		if(count == null)
			fixCount.put(fixKey, new Integer(1));
		else
		{
			count=new Integer(count.intValue() + 1);
			fixCount.put(fixKey, count);
		}
	}
	
	@Override
	public ArrayList<String> getMetadataHistory()
	{
		// The returned list always starts with the conversion-executed text, even when no fixes
		// were recorded, so it is never empty.
		ArrayList<String> metadataHistory = new ArrayList<String>();
		// fix 038 is always added			
		metadataHistory.add(PDFAMsgSet.PDFA_FIX_038_PDFA_CONVERSION_EXECUTED.getMsgText());
			
		Set<Msg0> keySet = fixCount.keySet();
		
		Iterator keyItr = keySet.iterator();
		while(keyItr.hasNext())
		{
			Msg0 key = (Msg0)keyItr.next();
			// Keys are matched by identity against the PDFAMsgSet constants. Only the fixes named
			// here reach the metadata history, and each appears at most once however many times it
			// was applied; all other fixes appear only in the XML report.
			if(key == PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED) 
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED) 
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT) 
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_039_USAGE_RIGHTS_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_040_XFA_RENDERED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_041_XFA_REMOVED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_042_APPEARANCES_GENERATED.getMsgText());
				else if(key == PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED)
				    metadataHistory.add(PDFAMsgSet.PDFA_FIX_043_SIGNATURES_ARCHIVED.getMsgText());				
		}
		
		return metadataHistory;

	}
	
	@Override
	public String getSoftwareAgent() 
	{
		return softwareAgent;
	}
	
	@Override
	public void setSoftwareAgent(String softwareAgent) 
	{
		this.softwareAgent = softwareAgent;
	}


	
	@Override
	public void report() 
	{
		try 
		{
			// This calls startReport again with the current error state, which is needed once
			// conversionSummary has updated that state.
			getReporter().startReport(getHandler(), !isErrorsFound());
		}
		catch (SAXException e)
		{
			setThrownSAXException(e);
		}
	}
	
	/**
	 * Reports fix applied - to document: OpenAction {@link PDFOpenAction} removed from root object.
	 */
	
	public boolean openActionRemovedFromCatalog(PDFOpenAction openAction)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_001_OPEN_ACTION_REMOVED);
		
		return true;
	}
	
	/**
	 * Reports fix applied - to document: optional content properties {@link PDFOCProperties} removed from root object.
	 */
	
	public boolean ocPropertiesRemovedFromCatalog( PDFOCProperties ocp)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_002_OC_PROPERTIES_REMOVED);
		
		return true;
	}
	/**
	 * Reports fix applied - to document: XFA removed.
	 */
	public boolean xfaRemoved()
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_003_XFA_REMOVED);
		
		return true;
	}
	
	/**
	 * Reports fix applied - to annot : remove annotation with an OCG or OCMD whose state is OFF in the default configuration.
	 */
	public boolean annotWithOffOCRemoved(PDFAnnotation annot)
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_004_ANNOT_OC_OFF_REMOVED);
				
		return true;
	}
	/**
	 * Reports fix applied - to annot : OC entry removed from an annotation.
	 */
	
	public boolean annotOnOCEntryRemoved(PDFAnnotation annot, PDFOCObject oc)
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_005_ANNOT_OC_ON_REMOVED);
		
		return true;
	}
	
	/**
	 * Reports fix applied - JavaScript name tree removed.
	 */
	public boolean javaScriptNameTreeRemoved()
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_007_JAVASCRIPT_REMOVED);			
		return true;
	
	}
	
	/**
	 * Reports fix applied - EmbeddedFiles name tree removed.
	 */
	public boolean embeddedFilesNameTreeRemoved()
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_008_EMBEDDED_FILES_REMOVED);
		
		return true;
	}
	
	
	/**
	 * Reports fix applied - PDF/A conformance info set in metadata.
	*/
	public boolean pdfaInfoSetInMetadata(PDFA2ConformanceLevel conformance)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_009_PDFA_CONFORMANCE_METADATA_SET);
		
		return true;
	}
	
	/**
	 * delete this OPI entry from the xobject dictionary.
	 */
	public boolean opiRemovedFromXObject(PDFXObject xObject)
	
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_010_OPI_REMOVED_FROM_XOBJECT);
		
		return true;
	}
	
	
	
	/**
	 * Reports that the PS entry was removed from the form {@link PDFXObjectForm} dictionary.
	 */
	public boolean psRemovedFromXObject(PDFXObjectForm form, ASName entryName)	
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_011_PS_REMOVED_FROM_XOBJECT);		
		return true;
	}
	
	
	/**
	 * for any XObject that contains an OC entry whose visibility is off and in default configuration. </br>
	 * Remove the xobject.
	 */
	public boolean xObjectWithOffOCRemoved(ASName name, PDFXObject xObject)
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_013_XOBJECT_OC_OFF_REMOVED);
		
		return true;
	}
	
	
	
	/**
	 * For any XObject that contains an OC entry whose visibility is on in the default
	 * configuration, remove the OC entry.
	 */
	public boolean xObjectOnOCEntryRemoved(PDFXObject xObject, PDFOCObject oc)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_012_XOBJECT_OC_ON_REMOVED);
		
		return true;
	}
	
	/**
	 * Reports that alternate images were removed from an image XObject {@link PDFXObjectImage}.
	 */
	public boolean alternatesRemovedFromImage(PDFXObjectImage image)
	{
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_014_IMAGE_XOBJECT_ALTERNATES_REMOVED);		
		return true;
	}
	
	/**
	 * Reports that an illegal interpolation key was removed from an image.
	 */
	public boolean illegalInterpolationRemoved() {
		
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_015_ILLEGAL_INTERPOLATION_REMOVED);
		
		return true;
	}
	
	/**
	 * Both intents are ignored; only the fact that an intent was overridden is reported.
	 */
	public boolean renderingIntentOverridden(ASName oldIntent, ASName newIntent){
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_017_RENDERING_INTENT_OVERRIDDEN);
	    return true;
	}
	
	/**
	 * Only the fix is recorded; the new filter name is not written to the report.
	 */
	public boolean inlineImageInvalidFilterReplaced(ASName newFilter) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_049_INLINE_IMAGE_INVALID_FILTER_REPLACED);
		return true; 
	}
	
	/**
	 * Remove the transfer function from the ExtGState
	 */
	public boolean transferFunctionRemoved(PDFExtGState extGState, ASName trEntryName)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_016_TRANSFER_FUNCTION_REMOVED_OR_RESET);	 
		
	    return true;
	}
	
	/**
	 * Remove annotation whose type is not allowed for in pdf/a
	 *  
	 */
	public boolean illegalAnnotationRemoved(PDFAnnotation annot)
	{
		 addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_018_ILLEGAL_ANNOT_REMOVED);	
		
		return true;
	}
	 
	/**
	 *  Remove annotation with invalid flag values
	 */
	public boolean annotWithInvalidFlagValueRemoved(PDFAnnotation annot) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_050_ANNOTATION_WITH_INVALID_FLAG_VALUE_REMOVED);
		return true;
	}
	
	/**
	 * Reports that the annotation flags were repaired.
	 */
	 
	
	public boolean annotationFlagsSet(PDFAnnotation annot, int oldFlags,int newFlags)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_019_ANNOT_FLAGS_REPAIRED);	
		
		return true;
	}
	
	/**
	 * Convert normal appearance dictionary to stream for the same annotation
	 */
	
	public boolean normalAPDictConvertedToStream(PDFAnnotation annot) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_051_NORMAL_AP_DICT_CONVERTED_TO_STREAM);
		return true;
	}
	 
	/**
	 * For a given annotation, remove all possible non-normal appearance streams.
	 *   
	 */
	
	public boolean nonNormalAnnotAppearanceRemoved(PDFAnnotation annot,ASName apType)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_020_ANNOT_NON_NORMAL_AP_REMOVED);	
		
		return true;

	}
	
	
	/**
	 * Isolated method for regenerating annotation appearance for widget or
	 * non-widget annotations.
	 * @param annot
	 * @param appearance
	 * 
	 */
	@Override
	public boolean getAnnotationAppearance(PDFAnnotation annot, PDFAppearance appearance)
	{
		
		return super.getAnnotationAppearance(annot, appearance);
	
	}
	
	/**
	 * Reports that the appearance of an annotation was set.
	 * 
	 */
	public boolean annotationAppearanceSet(PDFAnnotation annot)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_052_ANNOTATION_APPEARANCE_SET);
		
		return true;
	}
	
	/**
	 * Remove any illegal action
	 */
	 
	public boolean illegalActionRemoved(PDFAction action)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_021_ACTION_REMOVED);
		
		return true;
	}
	
	/**
	 * Remove the AA entry from this annotation.
	 * @param aa 
	 */
	
	public boolean illegalAdditionalActionsRemoved(PDFAdditionalActions aa)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_022_ADDTL_ACTIONS_REMOVED);
		
		return true;
	}
	
	/**
	 * Set pdfa output intent
	 * @param outputIntent pdfa intent
	 */
	public boolean pdfaOutputIntentSet(PDFOutputIntent outputIntent)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_023_OUTPUT_INTENT_SET);
		
		return true;
	}

	
	
	/**
	 * Reports that a default color space was set.
	 */
	 public boolean defaultColorSpaceSet(ASName colorSpaceName, PDFColorSpace colorSpace)
	 {
		 
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_024_DEFAULT_CS_SET);
		
		 return true;
	 }
	
	
	/**
	 * Reports that a font was embedded.
	 */
	
	public boolean fontEmbedded(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_025_FONT_EMBEDDED);
		
		return true;
	}
	
	/**
	 * Reports that an OpenType font was re-embedded. Always returns true.
	 */
	public boolean openTypeFontReEmbedded(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_026_OPEN_TYPE_FONT_REEMBEDDED);
		
		return true;		
	}
	
	/**
	 * Reports that a TrueType font was re-embedded. Always returns true.
	 */
	public boolean trueTypeFontReEmbedded(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_027_TRUE_TYPE_FONT_REEMBEDDED);
		
		return true;
	}
	
	
	/**
	 * Reports that a new CMap was embedded for this font.
	 * 
	 * @param font
	 *            embedded font
	 * @return always true
	 */
	public boolean cMapEmbeddedInType0Font(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_028_CMAP_EMBEDDED);
		
		return true;
	}
	
	/**
	 * Reports an updated CIDToGIDMap. Always returns true.
	 */
	public boolean CIDToGIDMapUpdatedInType0Font(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_029_CID_TO_GID_MAP_UPDATED);
		
		return true;
	}
	
	/**
	 * Reports an updated CIDSet. Always returns true.
	 */
	public boolean CIDSetUpdatedInType0Font(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_030_CID_SET_UPDATED);
		
		return true;
	}
	
	
	/**
	 * Reports an updated WMode. Always returns true.
	 */
	public boolean wModeUpdatedInType0Font(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_031_WMODE_UPDATED);
		
		return true;
	}
	 
	/**
	 * Reports that the font widths were updated.
	 * 
	 * @param font
	 *            font whose widths were updated
	 * @return always true
	 */
	public boolean widthsMetricsUpdated(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_032_WIDTHS_UPDATED);
		
		return true;
	}
	/* Reports that the char set of a Type1 font was updated; always returns true. */
	public boolean charSetUpdatedInType1Font(PDFFont pdffont)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_033_CHAR_SET_UPDATED);
		
		return true;
	}
    
	/**
	 * This method is invoked when optional marked content has been removed.
	 */
    public boolean optionalMarkedContentRemoved(final ASName ocName)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_034_OPTIONAL_MARKED_CONTENT_REMOVED);
		
		return true;
	}
    
	/**
	 * This method is invoked when a reference XObject has been removed.
	 * 
	 * @param name
	 * @param formXObject
	 */
	public boolean referenceXObjectRemoved(final ASName name, final PDFXObjectForm formXObject)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_035_REFERENCE_XOBJECT_REMOVED);
		
		return true;
	}
    
	/**
	 * This method is invoked when a PostScript XObject has been removed.
	 * 
	 * @param name
	 * @param psXObject
	 */
	public boolean postScriptXObjectRemoved(final ASName name, final PDFXObjectPostScript psXObject)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_036_POSTSCRIPT_XOBJECT_REMOVED);
		
		return true;
	}
	
	/**
	 * This method is invoked when illegal content operators are removed.
	 * @param operator 
	 */
	public boolean illegalInstructionRemoved(final ASName operator)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_046_ILLEGAL_INSTRUCTION_REMOVED);
		
		return true;
	}
	
	/**
	 * Stores the save type found by the file structure scan and reports
	 * that a full save is required when the save type demands one.
	 */
	public boolean endFileStructureScan(PDFA2SaveTypes saveTypes)
	{
		this.saveTypes = saveTypes;
		
		// A full save is recorded as an applied fix only for the two save types that demand a full
		// or linear save. The save type is stored whatever its value, so getSaveTypes returns null
		// until this scan has run.
		if(saveTypes.equals(PDFASaveTypes.FULL_OR_LINEARSAVE) || saveTypes.equals(PDFASaveTypes.PARTIALLYFIXABLE_BY_FULL_OR_LINEARSAVE))
			addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_037_FULL_SAVE_REQUIRED);
		
		return true;
	}
	
	@Override 
	public PDFA2SaveTypes getSaveTypes()
	{
		return saveTypes;
	}
	
	/**
	 * File structure scan method; delegates to the validation handler.
	 */
	@Override
	public boolean fileStructureErrorsFixed(PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errorsFound,
			PDFA2ErrorSet<PDFA2AbstractFileStructureErrorCode> errorsFixed) 
	{
		return super.fileStructureErrorsFixed(errorsFound, errorsFixed);
	}
	
	/**
	 * This signals the end of the conversion.
	 */
	public boolean conversionSummary(final boolean fixesApplied, final boolean unfixableFound)
	{
		// Only the unfixable flag decides the error state that later report calls pass on. The
		// fixesApplied argument is not used.
		setErrorsFound(unfixableFound);
			
		return true;	
	}
	
	/**
     * Determines whether insertion of PDFA extension schemas is needed;
     * delegates to the validation handler.
	 */
	@Override
	public boolean schemasForInsertion(Collection<PDFA2InvalidNamespaceUsage> invalidUsage,
			Collection<PDFA2XMPSchema> schemas)
	{
		return super.schemasForInsertion(invalidUsage, schemas);
	}

	/**
     * Called when a DL Entry is removed from an StreamObject Stream Dictionary. 
	 */
	public boolean streamObjectDLKeyRemoved(PDFStream streamObject){
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_061_DL_REMOVED_FROM_STREAM_OBJECT);
		return true;
	}
	
	/**
     * Called when a PresSteps Entry is removed from a Page Dictionary. 
	 */
	public boolean presStepsRemoved(PDFPage page) {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_060_PRESSTEPS_REMOVED_FROM_PAGE);
		return true;
	}
	
	/**
     * Called when the Requirements entry is removed from the document
     * catalog. 
	 */
	public boolean requirementsRemovedFromCatalog() {
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_059_REQUIREMENTS_REMOVED_FROM_CATALOG);
		return true;
	}
	
	/**
     * Called when a JPXDecode filter has been replaced.
	 */
	public boolean jpxDecodeFilterReplaced(PDFA2ErrorSet<PDFA2AbstractXObjectErrorCode> errorCodes, PDFFilterList newFilters)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_058_JPX_DECODE_FILTER_REPLACED);
		return true;
	}
	
	/**
	 * Reports that a .notdef glyph use was removed from the font. Always returns true.
	 */
	public boolean notdefGlyphRemoved(PDFFont font)
	{
		addFixAppliedDetail(PDFAMsgSet.PDFA_FIX_057_GLYPH_REMOVED);
		
		return true;
	}
	
	/**
     * Called when the pdfa2 fix is fixing illegal filters from images.
     * Provides an ICC based color space chosen by the number of color components.
	 */
	public boolean getColorSpaceBasedOnColorComponents(int numberOfColorComponents, ColorSpaceContainer colorSpaceContainer)
	{
	
		try
		{
			// Only 1, 3 and 4 components are mapped, to gray, RGB and CMYK. Any other count leaves
			// the container's color space unchanged, and the method still returns true.
			switch(numberOfColorComponents) 
			{
			case 1 : //grayscale
				if (iccGrayProfile == null)
					initICCProfile();
				colorSpaceContainer.setColorSpace(PDFColorSpaceICCBased.newInstance(pdfdoc, iccGrayProfile)); 
				break;
			case 3 : //RGB
				if (iccRGBProfile == null)
					initICCProfile();
				colorSpaceContainer.setColorSpace(PDFColorSpaceICCBased.newInstance(pdfdoc, iccRGBProfile));
				break;
			case 4 : //CMYK
				if (iccCMYKProfile == null)
					initICCProfile();
				colorSpaceContainer.setColorSpace(PDFColorSpaceICCBased.newInstance(pdfdoc, iccCMYKProfile));
				break;
			default : 
				break;
			}
		
			
		}catch(Exception e)
		{
			//don't stop color conversion ,if profile couldn't be loaded
		}
		
		// The result is always true, even if a profile failed to load and no color space was set,
		// so callers must check the container to see whether a color space was supplied.
		return true;
	}
	
	
	/**
     * overrides the method so that the conversion report can include validation report
     */
	@Override
	public void addValidationReport()
	{
		try 
		{
			// The embedded validation section is always labelled PDF/A-2b at summary level,
			// whatever compliance the conversion options requested.
			PDFAValidationOptions validationOptions = new PDFAValidationOptions(
			       PDFAValidationOptions.Compliance.PDFA_2B , PDFAValidationOptions.ResultLevel.SUMMARY,
			       true,
			       true);

			PDFAValidationXMLReport validationReporter = new PDFAValidationXMLReport(validationOptions);
		
			// The validation section opens under the same SAX handler, so it nests inside the
			// conversion report. It must be closed after the summary is written and before the
			// conversion report ends.
			validationReporter.startReport(getHandler(), !isErrorsFound());
	
			super.addSummaryReport();
			 validationReporter.endReport(getHandler()); 
		}
		catch (SAXException e)
		{
			setThrownSAXException(e);
		}
	}
	
	/**
	 * All three profiles are loaded from class resources in one try block. Any IOException is
	 * wrapped in a PDFAServiceException, and a profile assigned before the failure keeps its new
	 * value.
	 */
	private static void initICCProfile() throws PDFAServiceException
	{
		
		try 
        {

            iccRGBProfile =
                ICC_Profile.getInstance(PDFAConversionOptions.class
                                .getResourceAsStream("sRGB_Color_Space_Profile_icm.resource"));
            iccCMYKProfile =
                ICC_Profile.getInstance(PDFAConversionOptions.class
                                .getResourceAsStream("USWebCoatedSWOP_icc.resource"));
            iccGrayProfile =
                ICC_Profile.getInstance(PDFAConversionOptions.class
                                .getResourceAsStream("BlackWhitev2_icc.resource")); 
             
        }
		catch (IOException e) 
		{
            throw new PDFAServiceException(MsgUtil
                            .getMsg(PDFAMsgSet.PDFA_JPEG_CONVERSION_COLOR_PROFILE_FAILED_INITIALIZATION), e);
        }
	}
	
	
}
