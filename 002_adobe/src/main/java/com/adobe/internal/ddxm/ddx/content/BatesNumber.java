package com.adobe.internal.ddxm.ddx.content;

import com.adobe.internal.afml.AFMLAttributeInheritanceStack;
import com.adobe.internal.afml.AFMLTreeNode_Element;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.model.BatesNumberType;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.content.BatesStamp;
import com.adobe.internal.pdfm.content.BatesStampManager;
import com.adobe.internal.pdfm.content.BuiltInKeyContext;
import com.adobe.internal.pdfm.util.Alternation;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Map;
import java.util.logging.Level;

/**
 * DDX Bates number node.
 */
public class BatesNumber extends BatesNumberType implements StyledTextContent
{
	
	//------------------------------------------------------------------------------------------------------------------
	// CONSTANTS.
	//------------------------------------------------------------------------------------------------------------------

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(BatesNumber.class);
	
	
	//------------------------------------------------------------------------------------------------------------------
	// MEMBER VARIABLES.
	//------------------------------------------------------------------------------------------------------------------

	
	private int realStart = 1;			// The actual starting value for this Bates (start was unspecified or invalid).
	private int realNDigits = 6;		// The actual minimum number of digits for this instance (numberOfDigits was unspecified or invalid).
	private boolean defaultStartValueUsed = false;	// flag to signal that we have used environment specified start value 
		
	/**
	 * The Bates pattern for this Bates number, as produced by the BatesStamp created in prepare().
	 */
	private String batesPattern = null;


	//------------------------------------------------------------------------------------------------------------------
	// METHODS.
	//------------------------------------------------------------------------------------------------------------------

	/**
	 * Validates this node's attributes, supplying defaults for invalid values and resolving the prefix and suffix
	 * through the external data services.
	 */
	public void validate()
	{
		super.validate();
		String attrString = null;
		// Validate our attributes, supplying defaults in case of any error...
		if (isSetStart()) {
			// An explicit start below 1 is logged and realStart keeps its current value, which is
			// 1 unless an earlier validate() changed it. A non-numeric start throws
			// NumberFormatException here, because this parse is not guarded the way the digit
			// count is.
			int ddxStart = Integer.valueOf(getStart());
			if (ddxStart < 1) {
				// Default is 1.
				LOGGER.log(DDXMMsgSet.DDXM_W06010_MINIMUM_BATES_START_VALUE, getStart().toString());
			} else	{
				realStart = ddxStart;
			}
		} else {
			// Since Bates number start was not set, we may use a mechanism to supply starting offset values not in the
			// marked content.  
			// note that we don't want to override realstart unless we are using a default value
			if (defaultStartValueUsed) {
				// Once the environment's first Bates number has been taken, a later validate()
				// uses 1 instead of asking again, so the environment value is read at most once
				// per instance.
				realStart = 1;
			}	else {
				// Used only when the DDX start attribute is absent. This value is not checked
				// against the minimum of 1, unlike an explicit start.
				realStart = this.getDdx().getEnvironment().getFirstBatesNumber();
				// set this flag so that we don't query for the value again for this Bates Number
				defaultStartValueUsed = true;
			}
		}
		
		if (isSetNumberOfDigits()) {
			int ddxNDigits = 6;
			try {
				ddxNDigits = Integer.valueOf(getNumberOfDigits());
			} catch (NumberFormatException nfe) {
				// An unparsable digit count is treated as too large. The check below then clamps
				// it to the maximum of 15 and logs the W06012 warning.
				ddxNDigits = 15;
				LOGGER.log(DDXMMsgSet.DDXM_W06012_MAXIMUM_BATES_DIGITS, getNumberOfDigits());
			}
			// The digit count is clamped to the range 6 to 15. For example, 20 becomes 15 and 3
			// stays at the default of 6, with a warning logged in both cases.
			if (ddxNDigits > 15) {
				realNDigits = 15;
				LOGGER.log(DDXMMsgSet.DDXM_W06012_MAXIMUM_BATES_DIGITS, getNumberOfDigits());
			} else if (ddxNDigits < 6) {
				// Default is 6.
				LOGGER.log(DDXMMsgSet.DDXM_W06011_MINIMUM_BATES_DIGITS, getNumberOfDigits());
			} else {
				realNDigits = ddxNDigits;
			}
		}		
		
		// if the prefix is set, attempt to resolve it
		
		if (isSetPrefix()) {
			try {
			 // If the external data lookup fails or resolves to an empty string, the prefix keeps
			 // its literal DDX value.
			 attrString = (String) ExternalDataUtil.getTypedObject(getPrefix(), String.class, this.getDdx().getCollateralManager().getExternalDataServices());
			} catch (ExternalDataException ede) {
				// don't rethrow - keep the unresolved value
				attrString = null;
			}
			
			if (attrString != null && attrString.length() != 0) {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.finer("BatesNumber prefix=\"" + getPrefix() + "\" resolved to \"" + attrString + "\".");
				}				
				setPrefix(attrString);
			}
		}
		
		if (isSetSuffix()) {
			try {
			 // The suffix is resolved the same way as the prefix. The attrString value left over
			 // from the prefix is always overwritten before it is tested.
			 attrString = (String) ExternalDataUtil.getTypedObject(getSuffix(), String.class, this.getDdx().getCollateralManager().getExternalDataServices());
			} catch (ExternalDataException ede) {
				// don't rethrow - keep the unresolved value
				attrString = null;
			}
			if (attrString != null && attrString.length() != 0) {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.finer("BatesNumber suffix=\"" + getSuffix() + "\" resolved to \"" + attrString + "\".");
				}				
				setSuffix(attrString);
			}
		}		
	}
	
	
	/**
	 * {@inheritDoc}
	 * <p/>
	 * Looks up the alternation of the enclosing content node, generates the Bates pattern from realStart and
	 * realNDigits, and registers it with the BatesStampManager and the context.
	 */
	public void prepare(Context context)
	{
		/**
		 * Step 1: Walk back up the tree until we either find a header/footer, a background, or a page content node. 
		 * Once found, record its alternation
		 * Step 2: Construct and record a pattern name 
		 * Step 3: Add the name with the BatesStampManager 
		 * Step 4: Add the name to the Context 
		 */
		
	
		// perform pre-preparation initialization 
		super.prepare(context);
		
		BatesStampManager batesStampManager = getDdx().getBatesStampManager();
		Map<String,BatesStamp> contextBatesStamps = context.getBatesStamps(); 
		Alternation alternation = null;

		Object parentNode = getParent();
		
		// The search climbs ancestors until it reaches the nearest header/footer,
		// watermark/background or page content node. If none is found, alternation stays null and
		// the pattern is registered without one.
		while ((parentNode != null)	&& !(parentNode instanceof HeaderFooter) && !(parentNode instanceof WatermarkOrBackground) && !(parentNode instanceof PageContent)) {
			parentNode = ((Node) parentNode).getParent();
		}
		
		if (parentNode != null) {
			if (parentNode instanceof HeaderFooter) {
				HeaderFooter hf = (HeaderFooter) parentNode;
				alternation = Alternation.getInstance(hf.getAlternation());
			} else if (parentNode instanceof WatermarkOrBackground) {
				WatermarkOrBackground wb = (WatermarkOrBackground) parentNode;
				alternation = Alternation.getInstance(wb.getAlternation());
			} else if (parentNode instanceof PageContent) {
				PageContent pc = (PageContent) parentNode;
				alternation = Alternation.getInstance(pc.getAlternation());
			}
		}

		// Encode prefix and suffix strings
		
		if (this.isSetPrefix()) {
			// Prefix and suffix are XML-encoded here rather than in validate(), because the
			// pattern built from them is embedded in the XML element emitted by appendStyledText.
			this.setPrefix(EncodeXMLSpecialChars.encodeXMLChars(this.getPrefix()));
		}
			
		if (this.isSetSuffix()) {
			this.setSuffix(EncodeXMLSpecialChars.encodeXMLChars(this.getSuffix()));
		}

		// Create a Bates Stamp.

		BatesStamp batesStamp = new BatesStamp(batesStampManager, realStart, getPrefix(), getSuffix(), realNDigits, context.getTargetLocale());
		batesPattern = batesStamp.getBatesPatternStr();
				
		// The pattern string serves as the key in both the manager and the context map. A second
		// Bates number that produces the same pattern replaces the earlier entry in the context
		// map.
		batesStampManager.addPattern(batesPattern, realStart, alternation);
		contextBatesStamps.put(batesPattern, batesStamp);
	}

	
	
	//------------------------------------------------------------------------------------------------------------------
	// StyledTextContent INTERFACE ROUTINES.
	//------------------------------------------------------------------------------------------------------------------

	
	/**
	 * Appends an XML element for this Bates number, carrying its Bates pattern, to the buffer.
	 */
	
	public void appendStyledText(StringBuffer buffer, BuiltInKeyContext bikc) throws PDFMException, IOException 
	{
		// Emit XML text for this Bates number...
		buffer.append("<" + getDDXElementName());
		// batesPattern is null until prepare() runs. Before that, this emits pattern="null".
		buffer.append(" pattern=\"" + batesPattern + "\" ");
		buffer.append("/>");
	}
	

	/**
	 * Empty on purpose. A Bates number contributes only the pattern attribute in appendStyledText
	 * and has no AFML subcomponents of its own.
	 */
	public void addStyledTextSubcomponentToAFMLTree(AFMLTreeNode_Element parent, AFMLAttributeInheritanceStack stack, BuiltInKeyContext bikc) throws PDFMException, IOException, DDXMException 
	{
		// Nothing to do since there are no subcomponent PDF objects.
	}
	
	
	/**
	 * Debug routine.
	 *
	 * @return  A description of this node.
	 */
	public String toString()
	{
		StringBuffer buffer = new StringBuffer("{");
		buffer.append(getDDXElementName());
		buffer.append(" ");

		if (isSetStart())
		{
			buffer.append(" start=\"" + getStart() + "\"");
		}
		// The raw attribute is shown first, when set, followed by the effective value, so a
		// clamped or defaulted value can be told apart from the input.
		buffer.append(" realStart=\"" + realStart + "\"");
		
		if (isSetNumberOfDigits())
		{
			buffer.append(" numberOfDigits=\"" + getNumberOfDigits() + "\"");
		}
		// The same attribute name is printed twice here: first the raw value, if set, then the
		// effective digit count.
		buffer.append(" numberOfDigits=\"" + realNDigits + "\"");

		if (isSetPrefix())
		{
			buffer.append(" prefix=\"" + getPrefix() + "\"");
		}

		if (isSetSuffix())
		{
			buffer.append(" suffix=\"" + getSuffix() + "\"");
		}

		if (batesPattern != null)
		{
			buffer.append(" pattern=\"" + batesPattern + "\"");
		}
		
		buffer.append("}");
		return buffer.toString();
	}



}
