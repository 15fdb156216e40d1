package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.docbuilder.output.XFAConversionSettings;
import com.adobe.internal.pdfm.docbuilder.pdfgenerator.PDFGenerationSettings;

/**
 * Settings returns various settings objects for configuring the docbuilder.
 */
public final class Settings {
	
	/**
	 * Both fields start with default instances, so after either constructor the getters return
	 * non-null values until a setter stores null.
	 */
	private XFAConversionSettings xfaConversionSettings = new XFAConversionSettings();
	private PDFGenerationSettings pdfGenerationSettings = new PDFGenerationSettings();
	
	/**
	 * Default constructor.
	 * Initialize XFAConversionSettings, PdfSettings to defaults.
	 */
	public Settings() {
	}
	
	/**
	 * 
	 * @param xfaConversionSettings XFA to PDF settings.
	 * @param pdfSettings PDF Generation settings.
	 */
	public Settings(XFAConversionSettings xfaConversionSettings, PDFGenerationSettings pdfSettings) {
		// A null argument keeps the default instance rather than storing null.
		if (xfaConversionSettings != null) {
			this.xfaConversionSettings = xfaConversionSettings;
		}
		if (pdfSettings != null) {
			this.pdfGenerationSettings = pdfSettings;
		}
	}

	/**
	 * @return the PDFGenerationSettings
	 */
	public PDFGenerationSettings getPDFGenerationSettings() {
		return pdfGenerationSettings;
	}

	/**
	 * @param pdfSetting the PDF generation settings to set
	 */
	public void setPDFGenerationSettings(PDFGenerationSettings pdfSetting) {
		// No null check here, unlike the constructor, so a null stored here reaches the conversion
		// call unchanged.
		this.pdfGenerationSettings = pdfSetting;
	}
	/**
	 * @return the XFAConversionSettings
	 */
	public XFAConversionSettings getXFAConversionSettings() {
		return xfaConversionSettings;
	}

	/**
	 * @param xfaSettings the XFA to PDF settings to set
	 */
	public void setXFAConversionSettings(XFAConversionSettings xfaSettings) {
		this.xfaConversionSettings = xfaSettings;
	}
}
