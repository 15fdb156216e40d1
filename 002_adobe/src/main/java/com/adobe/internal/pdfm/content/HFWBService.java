/*
 * Declares the operations that apply, measure and remove headers, footers, watermarks and
 * backgrounds on a page set of a document handle. Each apply and measure pair takes the same
 * content map, source name, common property map and a kind-specific property map. Only the apply
 * methods also receive an HFWBGraphicCache. The measure methods return an untyped ArrayList. The
 * remove methods take just the handle and page set, and are the only ones that declare
 * PDFM_HFWBException.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.encryption.EncryptionException;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public interface HFWBService {

	/**
	 * Header and footer each have left, center and right labels, six in all, alongside single
	 * labels for background and watermark.
	 */
	public static final String HEADER_LEFT_CONTENT = "Header (Left)";
	public static final String HEADER_CENTER_CONTENT = "Header (Center)";
	public static final String HEADER_RIGHT_CONTENT = "Header (Right)";
	public static final String FOOTER_LEFT_CONTENT = "Footer (Left)";
	public static final String FOOTER_CENTER_CONTENT = "Footer (Center)";
	public static final String FOOTER_RIGHT_CONTENT = "Footer (Right)";

	public static final String BACKGROUND_CONTENT = "Background";

	public static final String WATERMARK_CONTENT = "Watermark";

	/**
	 * Takes the header-specific property map alongside the common one, plus a graphic cache shared
	 * with the other apply methods.
	 */
	void applyHeadersAndFooters(PDFMDocHandle docHandle, PageSet pageSet,
			HFWBContentMap contentMap, String sourceName, Map commonPropertiesMap,
			Map headerSpecificPropertiesMap, HFWBGraphicCache graphicCache)
			throws EncryptionException, IOException, PDFMException;

	/**
	 * Takes the same inputs as applyHeadersAndFooters minus the graphic cache.
	 */
	ArrayList measureHeadersAndFooters(PDFMDocHandle docHandle, PageSet pageSet, HFWBContentMap contentMap, String sourceName, Map commonPropertiesMap, Map headerSpecificPropertiesMap) throws EncryptionException, IOException, PDFMException;

	/**
	 * Covers both kinds at once; removeHeaders and removeFooters below each take the same
	 * arguments for one kind alone.
	 */
	void removeHeadersAndFooters(PDFMDocHandle docHandle, PageSet pageSet)
			throws EncryptionException, IOException, PDFMException,
			PDFM_HFWBException;

	void removeHeaders(PDFMDocHandle docHandle, PageSet pageSet)
			throws EncryptionException, IOException, PDFMException,
			PDFM_HFWBException;

	void removeFooters(PDFMDocHandle docHandle, PageSet pageSet)
			throws EncryptionException, IOException, PDFMException,
			PDFM_HFWBException;

	/**
	 * Takes watermark-specific properties in place of header-specific ones; otherwise shaped like
	 * applyHeadersAndFooters.
	 */
	void applyWatermark(PDFMDocHandle docHandle, PageSet pageSet,
			HFWBContentMap contentMap, String sourceName, Map commonPropertiesMap,
			Map watermarkSpecificPropertiesMap, HFWBGraphicCache graphicCache)
			throws EncryptionException, IOException, PDFMException;

	ArrayList measureWatermark(PDFMDocHandle docHandle, PageSet pageSet, HFWBContentMap contentMap, String sourceName, Map commonPropertiesMap, Map watermarkSpecificPropertiesMap) throws EncryptionException, IOException, PDFMException;

	void removeWatermarks(PDFMDocHandle docHandle, PageSet pageSet)
			throws EncryptionException, IOException, PDFMException,
			PDFM_HFWBException;

	void applyBackground(PDFMDocHandle docHandle, PageSet pageSet,
			HFWBContentMap contentMap, String sourceName,
			Map commonPropertiesMap, Map backgroundSpecificPropertiesMap,
			HFWBGraphicCache graphicCache) throws EncryptionException,
			IOException, PDFMException;

	/**
	 * Takes the same inputs as applyBackground minus the graphic cache.
	 */
	ArrayList measureBackground(PDFMDocHandle docHandle, PageSet pageSet,
			HFWBContentMap contentMap, String sourceName,
			Map commonPropertiesMap, Map backgroundSpecificPropertiesMap)
			throws EncryptionException, IOException, PDFMException;

	void removeBackgrounds(PDFMDocHandle docHandle, PageSet pageSet)
			throws EncryptionException, IOException, PDFMException,
			PDFM_HFWBException;

}
