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
 * <p>Java class for PageContentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PageContentType", propOrder = {
    "styledTextOrPDFOrTargetLocale"
})
public class PageContentType extends Node {

    // Children are held in document order. The runtime class of each one picks its element name.
    @XmlElements({
        @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "StyledText", type = StyledText.class),
        @XmlElement(name = "PDF", type = PDFSource.class)
    })
    protected List<Node> styledTextOrPDFOrTargetLocale;
    // Each defaulting getter below returns a fallback when its field is null. The field itself
    // stays null, so isSet reports whether the attribute was written.
    @XmlAttribute
    protected String alternateText;
    @XmlAttribute
    protected String appears;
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
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the styledTextOrPDFOrTargetLocale property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStyledTextOrPDFOrTargetLocale().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link TargetLocale }
     * {@link StyledText }
     * {@link PDFSource }
     * 
     * 
     * @return
     *     The value of the styledTextOrPDFOrTargetLocale property.
     */
    public List<Node> getStyledTextOrPDFOrTargetLocale() {
        // The list is created lazily, so this getter never returns null.
        if (styledTextOrPDFOrTargetLocale == null) {
            styledTextOrPDFOrTargetLocale = new ArrayList<Node>();
        }
        return this.styledTextOrPDFOrTargetLocale;
    }

    /**
     * Returns <tt>true</tt> if this list has any content.
     */
    public boolean isSetStyledTextOrPDFOrTargetLocale() {
        // Both a null list and an empty list count as unset.
        return ((this.styledTextOrPDFOrTargetLocale!= null)&&(!this.styledTextOrPDFOrTargetLocale.isEmpty()));
    }

    /**
     * Discards this list (sets it to <tt>null</tt>).
     * 
     */
    public void unsetStyledTextOrPDFOrTargetLocale() {
        this.styledTextOrPDFOrTargetLocale = null;
    }

    /**
     * Gets the value of the alternateText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAlternateText() {
        return alternateText;
    }

    /**
     * Sets the value of the alternateText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAlternateText(String value) {
        this.alternateText = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetAlternateText() {
        return (this.alternateText!= null);
    }

    /**
     * Gets the value of the appears property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAppears() {
        // When the attribute is absent, the getter reports "Behind".
        if (appears == null) {
            return "Behind";
        } else {
            return appears;
        }
    }

    /**
     * Sets the value of the appears property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAppears(String value) {
        this.appears = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetAppears() {
        return (this.appears!= null);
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
        // When the attribute is absent, the content is shown on screen (true).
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetShowOnScreen() {
        return (this.showOnScreen!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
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
        // When the attribute is absent, the content is printed (true).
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetShowWhenPrinting() {
        return (this.showWhenPrinting!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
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
        // Scale is kept as text, such as "100%", and this file never parses it. "100%" is the
        // fallback when the attribute is absent.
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetScale() {
        return (this.scale!= null);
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
        // When the attribute is absent, fitToPage is false. Unlike most booleans here, the default
        // is false.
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetFitToPage() {
        return (this.fitToPage!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetStyleReference() {
        return (this.styleReference!= null);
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetAlternation() {
        return (this.alternation!= null);
    }

    /**
     * Gets the value of the rotation property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getRotation() {
        // When the attribute is absent, the rotation is 0. Since 0 can also be set explicitly, use
        // isSetRotation to tell the two cases apart.
        if (rotation == null) {
            return 0;
        } else {
            return rotation;
        }
    }

    /**
     * Sets the value of the rotation property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setRotation(int value) {
        this.rotation = value;
    }

    /**
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetRotation() {
        return (this.rotation!= null);
    }

    /**
     * Discards this property (sets it to <tt>null</tt>).
     * 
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
        // Opacity is kept as text, like scale, and defaults to "100%".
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetOpacity() {
        return (this.opacity!= null);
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
        // Offsets are strings that carry a unit, and default to "0pt".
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetVerticalOffset() {
        return (this.verticalOffset!= null);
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
        // When the attribute is absent, the getter reports "Middle". It pairs with the horizontal
        // default "Center".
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetVerticalAnchor() {
        return (this.verticalAnchor!= null);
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
        // When the attribute is absent, the offset is "0pt".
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetHorizontalOffset() {
        return (this.horizontalOffset!= null);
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
        // When the attribute is absent, the getter reports "Center".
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
     * Returns <tt>true</tt> if this property is explicitly set.
     */
    public boolean isSetHorizontalAnchor() {
        return (this.horizontalAnchor!= null);
    }

}
