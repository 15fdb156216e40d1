package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.content.BlockText;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for StyledTextType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="StyledTextType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}Node">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}p"/>
 *       &lt;/choice>
 *       &lt;attribute ref="{http://www.w3.org/XML/1998/namespace}space"/>
 *       &lt;attribute name="font-stretch" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="leader-pattern" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="color" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-family" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-size" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-style" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="line-height" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin-left" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin-top" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin-right" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="margin-bottom" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text-decoration" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text-indent" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="font-weight" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="text-align" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="vertical-align" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StyledTextType", propOrder = { "pOrTargetLocale" })
public class StyledTextType
    extends Node
{

    // Paragraphs and TargetLocale entries share this list in document order. Only BlockText and
    // TargetLocale instances map to element names when marshalled.
    @XmlElements({ @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "p", type = BlockText.class) })
    protected List<Node> pOrTargetLocale;
    // The collapsed-string adapter trims the xml:space value and folds its inner whitespace when
    // it is read.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    @XmlAttribute(name = "font-stretch")
    protected String fontStretch;
    @XmlAttribute(name = "leader-pattern")
    protected String leaderPattern;
    @XmlAttribute
    protected String color;
    @XmlAttribute
    protected String font;
    @XmlAttribute(name = "font-family")
    protected String fontFamily;
    @XmlAttribute(name = "font-size")
    protected String fontSize;
    @XmlAttribute(name = "font-style")
    protected String fontStyle;
    @XmlAttribute(name = "line-height")
    protected String lineHeight;
    @XmlAttribute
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
     * Gets the value of the pOrTargetLocale property.
     * 
     */
    public List<Node> getPOrTargetLocale() {
        // The list is created lazily and handed out live. Changes to the returned list change this
        // object.
        if (pOrTargetLocale == null) {
            pOrTargetLocale = new ArrayList<Node>();
        }
        return pOrTargetLocale;
    }

    // This is false for a list that is null or empty, so an emptied list reads as unset.
    public boolean isSetPOrTargetLocale() {
        return ((this.pOrTargetLocale != null) && (!this.pOrTargetLocale.isEmpty()));
    }

    // This detaches any list handed out earlier. The next get returns a new empty list.
    public void unsetPOrTargetLocale() {
        this.pOrTargetLocale = null;
    }

    /**
     * Gets the value of the space property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSpace() {
        return space;
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSpace(String value) {
        this.space = value;
    }

    // The space attribute has no default here, so this and a null check on the getter agree.
    public boolean isSetSpace() {
        return (this.space!= null);
    }

    /**
     * Gets the value of the fontStretch property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontStretch() {
        // An absent value reads as "normal". Use isSetFontStretch to tell an explicit value from
        // this default.
        if (fontStretch == null) {
            return "normal";
        } else {
            return fontStretch;
        }
    }

    /**
     * Sets the value of the fontStretch property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontStretch(String value) {
        // Passing null clears the explicit value, and the getter then returns the default again.
        this.fontStretch = value;
    }

    public boolean isSetFontStretch() {
        return (this.fontStretch!= null);
    }

    /**
     * Gets the value of the leaderPattern property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLeaderPattern() {
        // An absent leader pattern reads as "space", while isSetLeaderPattern still reports false.
        if (leaderPattern == null) {
            return "space";
        } else {
            return leaderPattern;
        }
    }

    /**
     * Sets the value of the leaderPattern property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLeaderPattern(String value) {
        this.leaderPattern = value;
    }

    public boolean isSetLeaderPattern() {
        return (this.leaderPattern!= null);
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getColor() {
        // An absent color reads as "black". The getter never returns null, so the isSet method is
        // the only way to see whether color was given.
        if (color == null) {
            return "black";
        } else {
            return color;
        }
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setColor(String value) {
        this.color = value;
    }

    public boolean isSetColor() {
        return (this.color!= null);
    }

    /**
     * Gets the value of the font property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFont() {
        // The font attribute has no default and may return null.
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFont(String value) {
        this.font = value;
    }

    public boolean isSetFont() {
        return (this.font!= null);
    }

    /**
     * Gets the value of the fontFamily property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontFamily() {
        // The font-family attribute has no default and may return null.
        return fontFamily;
    }

    /**
     * Sets the value of the fontFamily property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontFamily(String value) {
        this.fontFamily = value;
    }

    public boolean isSetFontFamily() {
        return (this.fontFamily!= null);
    }

    /**
     * Gets the value of the fontSize property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontSize() {
        // An absent font size reads as "12pt". The default is a string with a unit, matching the
        // form of explicit values.
        if (fontSize == null) {
            return "12pt";
        } else {
            return fontSize;
        }
    }

    /**
     * Sets the value of the fontSize property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontSize(String value) {
        this.fontSize = value;
    }

    public boolean isSetFontSize() {
        return (this.fontSize!= null);
    }

    /**
     * Gets the value of the fontStyle property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontStyle() {
        // An absent font style reads as "normal".
        if (fontStyle == null) {
            return "normal";
        } else {
            return fontStyle;
        }
    }

    /**
     * Sets the value of the fontStyle property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontStyle(String value) {
        this.fontStyle = value;
    }

    public boolean isSetFontStyle() {
        return (this.fontStyle!= null);
    }

    /**
     * Gets the value of the lineHeight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLineHeight() {
        // An absent line height reads as "normal".
        if (lineHeight == null) {
            return "normal";
        } else {
            return lineHeight;
        }
    }

    /**
     * Sets the value of the lineHeight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLineHeight(String value) {
        this.lineHeight = value;
    }

    public boolean isSetLineHeight() {
        return (this.lineHeight!= null);
    }

    /**
     * Gets the value of the margin property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMargin() {
        // The shorthand margin has no default and may return null. The side getters below return
        // "0pt" on their own and do not consult it.
        return margin;
    }

    /**
     * Sets the value of the margin property.
     * 
     * @param value allowed object is {@link String }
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
     * @return possible object is {@link String }
     * 
     */
    public String getMarginLeft() {
        // An absent left margin reads as "0pt", even when the shorthand margin is set. Whoever
        // combines the two must check isSetMarginLeft first.
        if (marginLeft == null) {
            return "0pt";
        } else {
            return marginLeft;
        }
    }

    /**
     * Sets the value of the marginLeft property.
     * 
     * @param value allowed object is {@link String }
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
     * @return possible object is {@link String }
     * 
     */
    public String getMarginTop() {
        // An absent top margin reads as "0pt", whatever the shorthand margin holds.
        if (marginTop == null) {
            return "0pt";
        } else {
            return marginTop;
        }
    }

    /**
     * Sets the value of the marginTop property.
     * 
     * @param value allowed object is {@link String }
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
     * @return possible object is {@link String }
     * 
     */
    public String getMarginRight() {
        // An absent right margin reads as "0pt", whatever the shorthand margin holds.
        if (marginRight == null) {
            return "0pt";
        } else {
            return marginRight;
        }
    }

    /**
     * Sets the value of the marginRight property.
     * 
     * @param value allowed object is {@link String }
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
     * @return possible object is {@link String }
     * 
     */
    public String getMarginBottom() {
        // An absent bottom margin reads as "0pt", whatever the shorthand margin holds.
        if (marginBottom == null) {
            return "0pt";
        } else {
            return marginBottom;
        }
    }

    /**
     * Sets the value of the marginBottom property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMarginBottom(String value) {
        this.marginBottom = value;
    }

    public boolean isSetMarginBottom() {
        return (this.marginBottom!= null);
    }

    /**
     * Gets the value of the textDecoration property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextDecoration() {
        // An absent text decoration reads as "none".
        if (textDecoration == null) {
            return "none";
        } else {
            return textDecoration;
        }
    }

    /**
     * Sets the value of the textDecoration property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextDecoration(String value) {
        this.textDecoration = value;
    }

    public boolean isSetTextDecoration() {
        return (this.textDecoration!= null);
    }

    /**
     * Gets the value of the textIndent property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextIndent() {
        // An absent text indent reads as "0pt".
        if (textIndent == null) {
            return "0pt";
        } else {
            return textIndent;
        }
    }

    /**
     * Sets the value of the textIndent property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextIndent(String value) {
        this.textIndent = value;
    }

    public boolean isSetTextIndent() {
        return (this.textIndent!= null);
    }

    /**
     * Gets the value of the fontWeight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontWeight() {
        // An absent font weight reads as "normal".
        if (fontWeight == null) {
            return "normal";
        } else {
            return fontWeight;
        }
    }

    /**
     * Sets the value of the fontWeight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontWeight(String value) {
        this.fontWeight = value;
    }

    public boolean isSetFontWeight() {
        return (this.fontWeight!= null);
    }

    /**
     * Gets the value of the textAlign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextAlign() {
        // An absent text alignment reads as "left".
        if (textAlign == null) {
            return "left";
        } else {
            return textAlign;
        }
    }

    /**
     * Sets the value of the textAlign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextAlign(String value) {
        this.textAlign = value;
    }

    public boolean isSetTextAlign() {
        return (this.textAlign!= null);
    }

    /**
     * Gets the value of the verticalAlign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVerticalAlign() {
        // An absent vertical alignment reads as "baseline".
        if (verticalAlign == null) {
            return "baseline";
        } else {
            return verticalAlign;
        }
    }

    /**
     * Sets the value of the verticalAlign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVerticalAlign(String value) {
        this.verticalAlign = value;
    }

    // Like every isSet method with a defaulted getter, this reports only an explicit value and
    // ignores the default.
    public boolean isSetVerticalAlign() {
        return (this.verticalAlign!= null);
    }

}
