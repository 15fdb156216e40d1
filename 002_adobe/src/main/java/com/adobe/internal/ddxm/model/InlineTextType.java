package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 	    Defines properties of styled text (similar to XSL-FO text - character attributes)
 * 	
 * 
 * <p>Java class for InlineTextType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InlineTextType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *         &lt;choice>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}leader"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}b"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_Subject"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_SourceSubject"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_LastPageLabel"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_LastPageNumber"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_PageLabel"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}sup"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_DateTime"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}graphic"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_SourceTitle"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_BookmarkTitle"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}String"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_BookmarkPageCitation"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}i"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_Modified"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}BatesNumber"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_SourceAuthor"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_PageNumber"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}span"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_Author"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_Created"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}sub"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}_Title"/>
 *           &lt;element ref="{http://ns.adobe.com/DDX/1.0/}Space"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}space"/>
 *       &lt;attribute name="font-stretch" type="{http://www.w3.org/2001/XMLSchema}string" default="normal" />
 *       &lt;attribute name="leader-pattern" type="{http://www.w3.org/2001/XMLSchema}string" default="space" />
 *       &lt;attribute name="color" type="{http://www.w3.org/2001/XMLSchema}string" default="black" />
 *       &lt;attribute name="font" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-family" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-size" type="{http://www.w3.org/2001/XMLSchema}string" default="12pt" />
 *       &lt;attribute name="font-style" type="{http://www.w3.org/2001/XMLSchema}string" default="normal" />
 *       &lt;attribute name="line-height" type="{http://www.w3.org/2001/XMLSchema}string" default="normal" />
 *       &lt;attribute name="margin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin-left" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="margin-top" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="margin-right" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="margin-bottom" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="text-decoration" type="{http://www.w3.org/2001/XMLSchema}string" default="none" />
 *       &lt;attribute name="text-indent" type="{http://www.w3.org/2001/XMLSchema}string" default="0pt" />
 *       &lt;attribute name="font-weight" type="{http://www.w3.org/2001/XMLSchema}string" default="normal" />
 *       &lt;attribute name="text-align" type="{http://www.w3.org/2001/XMLSchema}string" default="left" />
 *       &lt;attribute name="vertical-align" type="{http://www.w3.org/2001/XMLSchema}string" default="baseline" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InlineTextType", propOrder = {
    "content"
})
public class InlineTextType
    extends Node
{

    // With a mixed list, each child element arrives as a JAXBElement named by its tag, and the
    // text between elements arrives as String entries, all in document order.
    @XmlElementRefs({
        // Each reference must match a global element declared in this namespace; a name that has
        // no declaration will not bind.
        @XmlElementRef(name = "leader", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "b", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Subject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceSubject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_LastPageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_LastPageNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "sup", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_DateTime", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "graphic", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceTitle", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_BookmarkTitle", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "String", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_BookmarkPageCitation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "i", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Modified", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BatesNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceAuthor", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_PageNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "span", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Author", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Created", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "sub", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Title", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Space", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    @XmlMixed
    protected List<Serializable> content;
    // Binds xml:space in the XML namespace; the adapter collapses whitespace in the value, so "
    // preserve " is read as "preserve".
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    // Each attribute below keeps its null field when absent; the getter supplies the schema
    // default without storing it.
    @XmlAttribute(name = "font-stretch")
    protected String fontStretch;
    @XmlAttribute(name = "leader-pattern")
    protected String leaderPattern;
    @XmlAttribute(name = "color")
    protected String color;
    @XmlAttribute(name = "font")
    protected String font;
    @XmlAttribute(name = "font-family")
    protected String fontFamily;
    @XmlAttribute(name = "font-size")
    protected String fontSize;
    @XmlAttribute(name = "font-style")
    protected String fontStyle;
    @XmlAttribute(name = "line-height")
    protected String lineHeight;
    // margin has no default, unlike the four side margins, which each fall back to "0pt" on their
    // own; this class does not combine them.
    @XmlAttribute(name = "margin")
    protected String margin;
    @XmlAttribute(name = "margin-left")
    protected String marginLeft;
    @XmlAttribute(name = "margin-top")
    protected String marginTop;
    @XmlAttribute(name = "margin-right")
    protected String marginRight;
    @XmlAttribute(name = "margin-bottom")
    protected String marginBottom;
    @XmlAttribute(name = "text-decoration")
    protected String textDecoration;
    @XmlAttribute(name = "text-indent")
    protected String textIndent;
    @XmlAttribute(name = "font-weight")
    protected String fontWeight;
    @XmlAttribute(name = "text-align")
    protected String textAlign;
    @XmlAttribute(name = "vertical-align")
    protected String verticalAlign;

    /**
     * Gets the value of the content property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java Bean object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * {@link JAXBElement } for each of the referenced elements
     * 
     * 
     */
    public List<Serializable> getContent() {
        // Created lazily so callers can always add to it; the list holds both String text runs and
        // JAXBElement children.
        if (content == null) {
            content = new ArrayList<Serializable>();
        }
        return this.content;
    }

    /**
     * Returns true if content has been set
     *
     * @return true if content has been set
     */
    public boolean isSetContent() {
        // An empty list reports not set, the same as a null one.
        return ((this.content!= null)&&(!this.content .isEmpty()));
    }

    /**
     * Removes all content from the content property
     * 
     */
    public void unsetContent() {
        // Sets the field to null instead of clearing it, so a list fetched earlier is detached
        // from this object.
        this.content = null;
    }

    /**
     * Gets the value of the space property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSpace() {
        // No default; null when xml:space is absent.
        return space;
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSpace(String value) {
        this.space = value;
    }

    /**
     * Returns true if space has been set
     *
     * @return true if space has been set
     */
    public boolean isSetSpace() {
        return (this.space!= null);
    }

    /**
     * Gets the value of the fontStretch property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFontStretch() {
        // Default "normal" is returned but not stored.
        if (fontStretch == null) {
            return "normal";
        } else {
            return fontStretch;
        }
    }

    /**
     * Sets the value of the fontStretch property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontStretch(String value) {
        this.fontStretch = value;
    }

    /**
     * Returns true if fontStretch has been set
     *
     * @return true if fontStretch has been set
     */
    public boolean isSetFontStretch() {
        return (this.fontStretch!= null);
    }

    /**
     * Gets the value of the leaderPattern property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLeaderPattern() {
        // Default "space" is returned but not stored.
        if (leaderPattern == null) {
            return "space";
        } else {
            return leaderPattern;
        }
    }

    /**
     * Sets the value of the leaderPattern property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLeaderPattern(String value) {
        this.leaderPattern = value;
    }

    /**
     * Returns true if leaderPattern has been set
     *
     * @return true if leaderPattern has been set
     */
    public boolean isSetLeaderPattern() {
        return (this.leaderPattern!= null);
    }

    /**
     * Gets the value of the color property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getColor() {
        // Default "black" is returned as a plain string; it is not parsed into a color here.
        if (color == null) {
            return "black";
        } else {
            return color;
        }
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setColor(String value) {
        this.color = value;
    }

    /**
     * Returns true if color has been set
     *
     * @return true if color has been set
     */
    public boolean isSetColor() {
        return (this.color!= null);
    }

    /**
     * Gets the value of the font property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFont() {
        // No default; null when absent, and it is not split into the separate font fields.
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFont(String value) {
        this.font = value;
    }

    /**
     * Returns true if font has been set
     *
     * @return true if font has been set
     */
    public boolean isSetFont() {
        return (this.font!= null);
    }

    /**
     * Gets the value of the fontFamily property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFontFamily() {
        // No default; null when absent.
        return fontFamily;
    }

    /**
     * Sets the value of the fontFamily property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontFamily(String value) {
        this.fontFamily = value;
    }

    /**
     * Returns true if fontFamily has been set
     *
     * @return true if fontFamily has been set
     */
    public boolean isSetFontFamily() {
        return (this.fontFamily!= null);
    }

    /**
     * Gets the value of the fontSize property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFontSize() {
        // Default "12pt" includes its unit; callers that parse sizes must expect the suffix.
        if (fontSize == null) {
            return "12pt";
        } else {
            return fontSize;
        }
    }

    /**
     * Sets the value of the fontSize property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontSize(String value) {
        this.fontSize = value;
    }

    /**
     * Returns true if fontSize has been set
     *
     * @return true if fontSize has been set
     */
    public boolean isSetFontSize() {
        return (this.fontSize!= null);
    }

    /**
     * Gets the value of the fontStyle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFontStyle() {
        // Default "normal" is returned but not stored.
        if (fontStyle == null) {
            return "normal";
        } else {
            return fontStyle;
        }
    }

    /**
     * Sets the value of the fontStyle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontStyle(String value) {
        this.fontStyle = value;
    }

    /**
     * Returns true if fontStyle has been set
     *
     * @return true if fontStyle has been set
     */
    public boolean isSetFontStyle() {
        return (this.fontStyle!= null);
    }

    /**
     * Gets the value of the lineHeight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLineHeight() {
        // Default "normal" is a keyword, not a length.
        if (lineHeight == null) {
            return "normal";
        } else {
            return lineHeight;
        }
    }

    /**
     * Sets the value of the lineHeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLineHeight(String value) {
        this.lineHeight = value;
    }

    /**
     * Returns true if lineHeight has been set
     *
     * @return true if lineHeight has been set
     */
    public boolean isSetLineHeight() {
        return (this.lineHeight!= null);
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
        // No default; null when absent.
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

    /**
     * Returns true if margin has been set
     *
     * @return true if margin has been set
     */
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
        // Each side margin defaults to "0pt" on its own, whether or not margin is set.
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

    /**
     * Returns true if marginLeft has been set
     *
     * @return true if marginLeft has been set
     */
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

    /**
     * Returns true if marginTop has been set
     *
     * @return true if marginTop has been set
     */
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

    /**
     * Returns true if marginRight has been set
     *
     * @return true if marginRight has been set
     */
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

    /**
     * Returns true if marginBottom has been set
     *
     * @return true if marginBottom has been set
     */
    public boolean isSetMarginBottom() {
        return (this.marginBottom!= null);
    }

    /**
     * Gets the value of the textDecoration property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextDecoration() {
        // Default "none" is returned but not stored.
        if (textDecoration == null) {
            return "none";
        } else {
            return textDecoration;
        }
    }

    /**
     * Sets the value of the textDecoration property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextDecoration(String value) {
        this.textDecoration = value;
    }

    /**
     * Returns true if textDecoration has been set
     *
     * @return true if textDecoration has been set
     */
    public boolean isSetTextDecoration() {
        return (this.textDecoration!= null);
    }

    /**
     * Gets the value of the textIndent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextIndent() {
        // Default "0pt" is returned but not stored.
        if (textIndent == null) {
            return "0pt";
        } else {
            return textIndent;
        }
    }

    /**
     * Sets the value of the textIndent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextIndent(String value) {
        this.textIndent = value;
    }

    /**
     * Returns true if textIndent has been set
     *
     * @return true if textIndent has been set
     */
    public boolean isSetTextIndent() {
        return (this.textIndent!= null);
    }

    /**
     * Gets the value of the fontWeight property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFontWeight() {
        // Default "normal" is a keyword, not a numeric weight.
        if (fontWeight == null) {
            return "normal";
        } else {
            return fontWeight;
        }
    }

    /**
     * Sets the value of the fontWeight property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFontWeight(String value) {
        this.fontWeight = value;
    }

    /**
     * Returns true if fontWeight has been set
     *
     * @return true if fontWeight has been set
     */
    public boolean isSetFontWeight() {
        return (this.fontWeight!= null);
    }

    /**
     * Gets the value of the textAlign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTextAlign() {
        // Default "left" is returned but not stored.
        if (textAlign == null) {
            return "left";
        } else {
            return textAlign;
        }
    }

    /**
     * Sets the value of the textAlign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTextAlign(String value) {
        this.textAlign = value;
    }

    /**
     * Returns true if textAlign has been set
     *
     * @return true if textAlign has been set
     */
    public boolean isSetTextAlign() {
        return (this.textAlign!= null);
    }

    /**
     * Gets the value of the verticalAlign property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVerticalAlign() {
        // Default "baseline" is returned but not stored.
        if (verticalAlign == null) {
            return "baseline";
        } else {
            return verticalAlign;
        }
    }

    /**
     * Sets the value of the verticalAlign property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVerticalAlign(String value) {
        this.verticalAlign = value;
    }

    /**
     * Returns true if verticalAlign has been set
     *
     * @return true if verticalAlign has been set
     */
    public boolean isSetVerticalAlign() {
        return (this.verticalAlign!= null);
    }

}
