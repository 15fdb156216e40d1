package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binding for header or footer settings. Most string attributes fall back to fixed defaults
 * in their getters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderFooterType", propOrder = {
    "leftOrCenterOrRight"
})
public class HeaderFooterType
    extends Node
{

    // Element refs in the DDX namespace wrap each item in a JAXBElement. Use getName to tell Left,
    // Center, Right and TargetLocale apart, because the value types alone do not show the element.
    @XmlElementRefs({
        @XmlElementRef(name = "Center", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Left", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Right", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends Node>> leftOrCenterOrRight;
    @XmlAttribute
    protected String styleReference;
    @XmlAttribute
    protected String alternation;
    @XmlAttribute
    protected String padding;
    @XmlAttribute
    protected Boolean replaceExisting;
    @XmlAttribute
    protected Boolean shrinkContentToFit;
    @XmlAttribute
    protected Boolean whiteout;
    // The only margin attribute with no default, so getMargin can return null. This class does not
    // reconcile it with the per-side margins.
    @XmlAttribute
    protected String margin;
    // The XML name is hyphenated, while the Java field is camel case.
    @XmlAttribute(name = "margin-left")
    protected String marginLeft;
    @XmlAttribute(name = "margin-top")
    protected String marginTop;
    @XmlAttribute(name = "margin-right")
    protected String marginRight;
    @XmlAttribute(name = "margin-bottom")
    protected String marginBottom;
    @XmlAttribute(name = "background-color")
    protected String backgroundColor;

    /**
     * Gets the value of the leftOrCenterOrRight property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the leftOrCenterOrRight property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLeftOrCenterOrRight().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement } for the Center, TargetLocale, Left and Right elements
     * 
     * 
     */
    public List<JAXBElement<? extends Node>> getLeftOrCenterOrRight() {
        // Lazily creates the list, so this getter never returns null.
        if (leftOrCenterOrRight == null) {
            leftOrCenterOrRight = new ArrayList<JAXBElement<? extends Node>>();
        }
        return this.leftOrCenterOrRight;
    }

    // An empty list counts as unset.
    public boolean isSetLeftOrCenterOrRight() {
        return ((this.leftOrCenterOrRight!= null)&&(!this.leftOrCenterOrRight.isEmpty()));
    }

    // Detaches the list. References taken earlier no longer change this object.
    public void unsetLeftOrCenterOrRight() {
        this.leftOrCenterOrRight = null;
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
        // An absent alternation attribute reads as "None". Use isSetAlternation to see whether it
        // was given.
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

    public boolean isSetAlternation() {
        return (this.alternation!= null);
    }

    /**
     * Gets the value of the padding property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPadding() {
        // An absent padding attribute reads as "0pt".
        if (padding == null) {
            return "0pt";
        } else {
            return padding;
        }
    }

    /**
     * Sets the value of the padding property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPadding(String value) {
        this.padding = value;
    }

    public boolean isSetPadding() {
        return (this.padding!= null);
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
        // An absent replaceExisting attribute reads as true.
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

    public boolean isSetReplaceExisting() {
        return (this.replaceExisting!= null);
    }

    public void unsetReplaceExisting() {
        this.replaceExisting = null;
    }

    /**
     * Gets the value of the shrinkContentToFit property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isShrinkContentToFit() {
        // An absent shrinkContentToFit attribute reads as false.
        if (shrinkContentToFit == null) {
            return false;
        } else {
            return shrinkContentToFit;
        }
    }

    /**
     * Sets the value of the shrinkContentToFit property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setShrinkContentToFit(boolean value) {
        this.shrinkContentToFit = value;
    }

    public boolean isSetShrinkContentToFit() {
        return (this.shrinkContentToFit!= null);
    }

    public void unsetShrinkContentToFit() {
        this.shrinkContentToFit = null;
    }

    /**
     * Gets the value of the whiteout property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isWhiteout() {
        // An absent whiteout attribute reads as false.
        if (whiteout == null) {
            return false;
        } else {
            return whiteout;
        }
    }

    /**
     * Sets the value of the whiteout property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setWhiteout(boolean value) {
        this.whiteout = value;
    }

    public boolean isSetWhiteout() {
        return (this.whiteout!= null);
    }

    public void unsetWhiteout() {
        this.whiteout = null;
    }

    /**
     * Gets the value of the margin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMargin() {
        return margin;
    }

    /**
     * Sets the value of the margin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMargin(String value) {
        this.margin = value;
    }

    public boolean isSetMargin() {
        return (this.margin!= null);
    }

    /**
     * Gets the value of the marginLeft property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarginLeft() {
        // An absent margin-left reads as "0pt", whether or not margin is set. The same holds for
        // the other three sides.
        if (marginLeft == null) {
            return "0pt";
        } else {
            return marginLeft;
        }
    }

    /**
     * Sets the value of the marginLeft property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarginLeft(String value) {
        this.marginLeft = value;
    }

    public boolean isSetMarginLeft() {
        return (this.marginLeft!= null);
    }

    /**
     * Gets the value of the marginTop property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarginTop() {
        if (marginTop == null) {
            return "0pt";
        } else {
            return marginTop;
        }
    }

    /**
     * Sets the value of the marginTop property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarginTop(String value) {
        this.marginTop = value;
    }

    public boolean isSetMarginTop() {
        return (this.marginTop!= null);
    }

    /**
     * Gets the value of the marginRight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarginRight() {
        if (marginRight == null) {
            return "0pt";
        } else {
            return marginRight;
        }
    }

    /**
     * Sets the value of the marginRight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarginRight(String value) {
        this.marginRight = value;
    }

    public boolean isSetMarginRight() {
        return (this.marginRight!= null);
    }

    /**
     * Gets the value of the marginBottom property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMarginBottom() {
        if (marginBottom == null) {
            return "0pt";
        } else {
            return marginBottom;
        }
    }

    /**
     * Sets the value of the marginBottom property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMarginBottom(String value) {
        this.marginBottom = value;
    }

    public boolean isSetMarginBottom() {
        return (this.marginBottom!= null);
    }

    /**
     * Gets the value of the backgroundColor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBackgroundColor() {
        // An absent background-color reads as "transparent".
        if (backgroundColor == null) {
            return "transparent";
        } else {
            return backgroundColor;
        }
    }

    /**
     * Sets the value of the backgroundColor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBackgroundColor(String value) {
        this.backgroundColor = value;
    }

    public boolean isSetBackgroundColor() {
        return (this.backgroundColor!= null);
    }

}
