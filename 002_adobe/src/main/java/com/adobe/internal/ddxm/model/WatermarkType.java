package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for WatermarkType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "WatermarkType",
    propOrder = {"styledTextOrPDFOrTargetLocale"})
public class WatermarkType extends Node {

    // The children are bound by element name to concrete types, so the list holds PDFSource,
    // StyledText or TargetLocale objects, in document order. An element not listed here is not
    // bound into this list.
    @XmlElements({
        @XmlElement(name = "PDF", type = PDFSource.class),
        @XmlElement(name = "StyledText", type = StyledText.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class)
    })
    protected List<Node> styledTextOrPDFOrTargetLocale;

    // All of these attributes are nullable. Each getter supplies its own default when the value is
    // null.
    @XmlAttribute
    protected Boolean replaceExisting;

    @XmlAttribute
    protected Boolean showOnScreen;

    @XmlAttribute
    protected Boolean showWhenPrinting;

    @XmlAttribute
    protected String scale;

    @XmlAttribute
    protected Boolean fitToPage;

    @XmlAttribute
    protected String styleReference;

    @XmlAttribute
    protected String alternation;

    // Unlike the other numeric-looking attributes, rotation is an Integer, so the unmarshaller
    // must parse the XML text as an integer.
    @XmlAttribute
    protected Integer rotation;

    @XmlAttribute
    protected String opacity;

    @XmlAttribute
    protected String verticalOffset;

    @XmlAttribute
    protected String verticalAnchor;

    @XmlAttribute
    protected String horizontalOffset;

    @XmlAttribute
    protected String horizontalAnchor;

    /**
     * Gets the value of the styledTextOrPDFOrTargetLocale property.
     *
     * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore
     * any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the styledTextOrPDFOrTargetLocale property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getStyledTextOrPDFOrTargetLocale().add(newItem);
     * </pre>
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PDFSource }
     * {@link StyledText }
     * {@link TargetLocale }
     *
     *
     */
    public List<Node> getStyledTextOrPDFOrTargetLocale() {
        // Created lazily, so isSet stays false until an item is added.
        if (styledTextOrPDFOrTargetLocale == null) {
            styledTextOrPDFOrTargetLocale = new ArrayList<Node>();
        }
        return this.styledTextOrPDFOrTargetLocale;
    }

    /**
     * Returns {@code true} if the {@link #getStyledTextOrPDFOrTargetLocale} has any non-default values.
     */
    public boolean isSetStyledTextOrPDFOrTargetLocale() {
        // Both null and empty count as unset.
        return ((this.styledTextOrPDFOrTargetLocale != null) && (!this.styledTextOrPDFOrTargetLocale.isEmpty()));
    }

    /**
     * Unset the {@link #getStyledTextOrPDFOrTargetLocale()} value to it's default state.
     */
    public void unsetStyledTextOrPDFOrTargetLocale() {
        // Detaches any list already returned by the getter.
        this.styledTextOrPDFOrTargetLocale = null;
    }

    /**
     * Gets the value of the replaceExisting property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isReplaceExisting() {
        // All three display flags default to true when absent.
        if (replaceExisting == null) {
            return true;
        } else {
            return replaceExisting;
        }
    }

    /**
     * Sets the value of the replaceExisting property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setReplaceExisting(boolean value) {
        this.replaceExisting = value;
    }

    /**
     * Returns {@code true} if the {@link #isReplaceExisting} has any non-default values.
     */
    public boolean isSetReplaceExisting() {
        return (this.replaceExisting != null);
    }

    /**
     * Unset the {@link #isReplaceExisting()} value to it's default state.
     */
    public void unsetReplaceExisting() {
        this.replaceExisting = null;
    }

    /**
     * Gets the value of the showOnScreen property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isShowOnScreen() {
        if (showOnScreen == null) {
            return true;
        } else {
            return showOnScreen;
        }
    }

    /**
     * Sets the value of the showOnScreen property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setShowOnScreen(boolean value) {
        this.showOnScreen = value;
    }

    /**
     * Returns {@code true} if the {@link #isShowOnScreen} has any non-default values.
     */
    public boolean isSetShowOnScreen() {
        return (this.showOnScreen != null);
    }

    /**
     * Unset the {@link #isShowOnScreen()} value to it's default state.
     */
    public void unsetShowOnScreen() {
        this.showOnScreen = null;
    }

    /**
     * Gets the value of the showWhenPrinting property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isShowWhenPrinting() {
        if (showWhenPrinting == null) {
            return true;
        } else {
            return showWhenPrinting;
        }
    }

    /**
     * Sets the value of the showWhenPrinting property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setShowWhenPrinting(boolean value) {
        this.showWhenPrinting = value;
    }

    /**
     * Returns {@code true} if the {@link #isShowWhenPrinting} has any non-default values.
     */
    public boolean isSetShowWhenPrinting() {
        return (this.showWhenPrinting != null);
    }

    /**
     * Unset the {@link #isShowWhenPrinting()} value to it's default state.
     */
    public void unsetShowWhenPrinting() {
        this.showWhenPrinting = null;
    }

    /**
     * Gets the value of the scale property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getScale() {
        // This scale defaults to a percentage string, "100%". How it interacts with fitToPage is
        // decided by the code that reads these values.
        if (scale == null) {
            return "100%";
        } else {
            return scale;
        }
    }

    /**
     * Sets the value of the scale property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setScale(String value) {
        this.scale = value;
    }

    /**
     * Returns {@code true} if the {@link #getScale} has any non-default values.
     */
    public boolean isSetScale() {
        return (this.scale != null);
    }

    /**
     * Gets the value of the fitToPage property.
     *
     * @return
     *     possible object is
     *     {@link Boolean }
     *
     */
    public boolean isFitToPage() {
        // This is the only Boolean in this class that defaults to false.
        if (fitToPage == null) {
            return false;
        } else {
            return fitToPage;
        }
    }

    /**
     * Sets the value of the fitToPage property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setFitToPage(boolean value) {
        this.fitToPage = value;
    }

    /**
     * Returns {@code true} if the {@link #isFitToPage} has any non-default values.
     */
    public boolean isSetFitToPage() {
        return (this.fitToPage != null);
    }

    /**
     * Unset the {@link #isFitToPage()} value to it's default state.
     */
    public void unsetFitToPage() {
        this.fitToPage = null;
    }

    /**
     * Gets the value of the styleReference property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStyleReference() {
        return styleReference;
    }

    /**
     * Sets the value of the styleReference property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStyleReference(String value) {
        this.styleReference = value;
    }

    /**
     * Returns {@code true} if the {@link #getStyleReference} has any non-default values.
     */
    public boolean isSetStyleReference() {
        return (this.styleReference != null);
    }

    /**
     * Gets the value of the alternation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAlternation() {
        // The defaults "None", "Middle" and "Center" are case-sensitive literals returned as they
        // are.
        if (alternation == null) {
            return "None";
        } else {
            return alternation;
        }
    }

    /**
     * Sets the value of the alternation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAlternation(String value) {
        this.alternation = value;
    }

    /**
     * Returns {@code true} if the {@link #getAlternation} has any non-default values.
     */
    public boolean isSetAlternation() {
        return (this.alternation != null);
    }

    /**
     * Gets the value of the rotation property.
     *
     */
    public int getRotation() {
        // Returns 0 when absent. The setter takes a primitive int, so null can come back only
        // through unsetRotation.
        if (rotation == null) {
            return  0;
        } else {
            return rotation;
        }
    }

    /**
     * Sets the value of the rotation property.
     *
     */
    public void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Returns {@code true} if the {@link #getRotation} has any non-default values.
     */
    public boolean isSetRotation() {
            return (this.rotation != null);
    }

    /**
     * Unset the {@link #getRotation()} value to it's default state.
     */
    public void unsetRotation() {
        this.rotation = null;
    }

    /**
     * Gets the value of the opacity property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getOpacity() {
        // Opacity defaults to "100%" and is a string, so nothing checks its range here.
        if (opacity == null) {
            return "100%";
        } else {
            return opacity;
        }
    }

    /**
     * Sets the value of the opacity property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setOpacity(String value) {
        this.opacity = value;
    }

    /**
     * Returns {@code true} if the {@link #getOpacity} has any non-default values.
     */
    public boolean isSetOpacity() {
        return (this.opacity != null);
    }

    /**
     * Gets the value of the verticalOffset property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVerticalOffset() {
        if (verticalOffset == null) {
            return "0pt";
        } else {
            return verticalOffset;
        }
    }

    /**
     * Sets the value of the verticalOffset property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVerticalOffset(String value) {
        this.verticalOffset = value;
    }

    /**
     * Returns {@code true} if the {@link #getVerticalOffset} has any non-default values.
     */
    public boolean isSetVerticalOffset() {
        return (this.verticalOffset != null);
    }

    /**
     * Gets the value of the verticalAnchor property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVerticalAnchor() {
        // The anchor and offset defaults together position the content at Middle/Center with a
        // "0pt" shift when the attributes are absent.
        if (verticalAnchor == null) {
            return "Middle";
        } else {
            return verticalAnchor;
        }
    }

    /**
     * Sets the value of the verticalAnchor property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVerticalAnchor(String value) {
        this.verticalAnchor = value;
    }

    /**
     * Returns {@code true} if the {@link #getVerticalAnchor} has any non-default values.
     */
    public boolean isSetVerticalAnchor() {
        return (this.verticalAnchor != null);
    }

    /**
     * Gets the value of the horizontalOffset property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHorizontalOffset() {
        if (horizontalOffset == null) {
            return "0pt";
        } else {
            return horizontalOffset;
        }
    }

    /**
     * Sets the value of the horizontalOffset property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHorizontalOffset(String value) {
        this.horizontalOffset = value;
    }

    /**
     * Returns {@code true} if the {@link #getHorizontalOffset} has any non-default values.
     */
    public boolean isSetHorizontalOffset() {
        return (this.horizontalOffset != null);
    }

    /**
     * Gets the value of the horizontalAnchor property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getHorizontalAnchor() {
        if (horizontalAnchor == null) {
            return "Center";
        } else {
            return horizontalAnchor;
        }
    }

    /**
     * Sets the value of the horizontalAnchor property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setHorizontalAnchor(String value) {
        this.horizontalAnchor = value;
    }

    /**
     * Returns {@code true} if the {@link #getHorizontalAnchor} has any non-default values.
     */
    public boolean isSetHorizontalAnchor() {
        return (this.horizontalAnchor != null);
    }

}
