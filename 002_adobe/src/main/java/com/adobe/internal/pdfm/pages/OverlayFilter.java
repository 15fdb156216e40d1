package com.adobe.internal.pdfm.pages;

import com.adobe.internal.pdfm.util.LengthSpecifier;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdfm.util.Rotation;

/**
 * 
 * Defines the option filters for the PageOverlay service.
 * 
 */
public class OverlayFilter {

	/**
	 * The page set to use from the source document to overlay the target
	 * document.
	 */
	private PageSet sourcePageSet = null;

	/** The page set on the destination document to overlay with the source page. */
	private PageSet targetPageSet = null;

	/**
	 * The type of overlay to apply (underlay or overlay).
	 * 
	 * Must be either "under" or "over". If this is not present, the default
	 * is "over".
	 *
	 */
	private String type = "over";

	/**
	 * If this option is true then form fields and annotations from the source
	 * pages are embedded to final output. Otherwise they are discarded and
	 * not added to final result. By default they are discarded.
	 * 
	 */
	private boolean embedFormsAndAnnots = false;

	/**
	 * The opacity of the source page over the target page if the type is over.
	 * Otherwise, the destination opacity if the type is under.
	 * 
	 * Value is in the range 0.0 to 1.0, Default value is 1.0
	 */
	private double opacity = 1.0;

	/**
	 * The scale factor to apply to the source page before placing it on top
	 * of or under the destination page. 
	 * 
	 * Default value is 1.0
	 */
	private double scale = 1.0;

	/**
	 * The distance in points to shift source page (if type is under) or the
	 * the destination page (if type is over). Default value of the 
	 * translateX will be 0 points.
	 *
	 */
	private LengthSpecifier translateX = new LengthSpecifier("0pt");

	/**
	 * The distance in points to shift source page (if type is under) or the
	 * destination page (if type is over). Default value of the translateY 
	 * will be 0 points.
	 * 
	 */
	private LengthSpecifier translateY = new LengthSpecifier("0pt");

	/** The angle through which to rotate the source page. */
	private Rotation rotate = Rotation.ROTATE_0;

	
	/**
	 * When false, getPMMOptions in OverlayPages disables the AnnotationsForms option for the
	 * overlay.
	 */
	public boolean isEmbedFormsAndAnnots() {
		return embedFormsAndAnnots;
	}

	public void setEmbedFormsAndAnnots(boolean embedFormsAndAnnots) {
		this.embedFormsAndAnnots = embedFormsAndAnnots;
	}

	public double getOpacity() {
		return opacity;
	}

	/**
	 * No range check is done here; the value is passed as given to the overlay options, and a
	 * value below 1.0 triggers the possible-distortion warning for targets without a transparency
	 * group.
	 */
	public void setOpacity(double opacity) {
		this.opacity = opacity;
	}

	public String getType() {
		return type;
	}

	/**
	 * Only the exact string "over" places the source on top; any other value, including null or
	 * "Over", is treated as an underlay.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public PageSet getSourcePageSet() {
		return sourcePageSet;
	}

	/**
	 * Must be set before overlaying: OverlayPages calls setDocument on this set without a null
	 * check, and it is rebound to the source or destination document.
	 */
	public void setSourcePageSet(PageSet sourcePageSet) {
		this.sourcePageSet = sourcePageSet;
	}

	public PageSet getTargetPageSet() {
		return targetPageSet;
	}

	/**
	 * Must be set before overlaying; it is rebound to the destination document and walked in
	 * order.
	 */
	public void setTargetPageSet(PageSet targetPageSet) {
		this.targetPageSet = targetPageSet;
	}

	public double getScale() {
		return scale;
	}

	/**
	 * Applied equally to both axes of the source page, and also used to resize its crop and art
	 * boxes when it is not 1.0.
	 */
	public void setScale(double scale) {
		this.scale = scale;
	}

	public Rotation getRotate() {
		return rotate;
	}

	/**
	 * Only ROTATE_90 and ROTATE_270 cause the source crop and art boxes to swap width and height.
	 */
	public void setRotate(Rotation rotate) {
		this.rotate = rotate;
	}

	public LengthSpecifier getTranslateX() {
		return translateX;
	}

	public void setTranslateX(LengthSpecifier translateX) {
		this.translateX = translateX;
	}

	public LengthSpecifier getTranslateY() {
		return translateY;
	}

	public void setTranslateY(LengthSpecifier translateY) {
		this.translateY = translateY;
	}

}
