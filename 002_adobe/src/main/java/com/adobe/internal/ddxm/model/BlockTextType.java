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
 * Holds mixed content: text runs and inline elements sit in one list in document order, which is
 * why the element type is Serializable.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BlockTextType", propOrder = {
    "content"
})
public class BlockTextType  extends Node
{

    // Each named inline element keeps its tag through a JAXBElement wrapper; entries whose names
    // begin with an underscore are distinct element names and must stay spelled exactly so.
    @XmlElementRefs({
        @XmlElementRef(name = "_BookmarkTitle", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "Space", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Modified", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "TargetLocale", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "sub", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "leader", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Created", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Author", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_DateTime", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "span", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_PageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_LastPageLabel", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_PageNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_BookmarkPageCitation", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Subject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "BatesNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceSubject", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceTitle", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_LastPageNumber", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "graphic", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "b", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_SourceAuthor", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "_Title", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "String", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "sup", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class),
        @XmlElementRef(name = "i", namespace = "http://ns.adobe.com/DDX/1.0/", type = JAXBElement.class)
    })
    @XmlMixed
    protected List<Serializable> content;
    // Bound to xml:space in the XML namespace; the collapsing adapter trims and squeezes
    // whitespace in the attribute value while reading and writing.
    @XmlAttribute(namespace = "http://www.w3.org/XML/1998/namespace")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String space;
    // Hyphenated XML attribute names map onto camel-case fields; the name in each annotation is
    // what appears in the document.
    @XmlAttribute(name = "font-stretch")
    protected String fontStretch;
    @XmlAttribute(name = "leader-pattern")
    protected String leaderPattern;
    @XmlAttribute
    protected String color;
    // Font and margin look like shorthand attributes and have no getter defaults, so they may read
    // as null while their individual counterparts report defaults.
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
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }
     * {@link String }
     * 
     * 
     * @return The live list for the content property
     */
    public List<Serializable> getContent()
    {
        // Lazily allocated so that content left untouched is omitted when marshalled; once called,
        // the field stays non-null.
        if (content == null)
        {
            content = new ArrayList<Serializable>();
        }
        return this.content;
    }

    /**
     * Returns true if content is set.
     * 
     */
    public boolean isSetContent()
    {
        // An empty list reports unset, so clearing the list makes this false even though the field
        // stays allocated.
        return ((this.content!= null)&&(!this.content.isEmpty()));
    }

    // Nulling the field detaches any list handed out earlier; additions to it after this call are
    // lost.
    public void unsetContent()
    {
        this.content = null;
    }

    /**
     * Gets the value of the space property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSpace()
    {
        // No default here: null means the xml:space attribute was absent.
        return space;
    }

    /**
     * Sets the value of the space property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSpace(String value)
    {
        this.space = value;
    }

    /**
     * Returns true if space is set.
     * 
     */
    public boolean isSetSpace()
    {
        return this.space != null;
    }

    /**
     * Gets the value of the fontStretch property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontStretch()
    {
        if (fontStretch == null)
        {
            // Non-null default keeps callers from null checks, but it hides absence;
            // isSetFontStretch is the only way to see whether the document gave a value.
            return "normal";
        }
        else
        {
            return fontStretch;
        }
    }

    /**
     * Sets the value of the fontStretch property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontStretch(String value)
    {
        this.fontStretch = value;
    }

    /**
     * Returns true if fontStretch is set.
     * 
     */
    public boolean isSetFontStretch()
    {
        return this.fontStretch != null;
    }

    /**
     * Gets the value of the leaderPattern property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLeaderPattern()
    {
        if (leaderPattern == null)
        {
            // The default is the string "space", a leader-pattern value, unrelated to the
            // xml:space field above.
            return "space";
        }
        else
        {
            return leaderPattern;
        }
    }

    /**
     * Sets the value of the leaderPattern property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLeaderPattern(String value)
    {
        this.leaderPattern = value;
    }

    /**
     * Returns true if leaderPattern is set.
     * 
     */
    public boolean isSetLeaderPattern()
    {
        return this.leaderPattern != null;
    }

    /**
     * Gets the value of the color property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getColor()
    {
        if (color == null)
        {
            return "black";
        }
        else
        {
            return color;
        }
    }

    /**
     * Sets the value of the color property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setColor(String value)
    {
        this.color = value;
    }

    /**
     * Returns true if color is set.
     * 
     */
    public boolean isSetColor()
    {
        return this.color != null;
    }

    /**
     * Gets the value of the font property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFont()
    {
        // Returns null when absent, unlike the styled getters around it.
        return font;
    }

    /**
     * Sets the value of the font property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFont(String value)
    {
        this.font = value;
    }

    /**
     * Returns true if font is set.
     * 
     */
    public boolean isSetFont()
    {
        return this.font != null;
    }

    /**
     * Gets the value of the fontFamily property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontFamily()
    {
        return fontFamily;
    }

    /**
     * Sets the value of the fontFamily property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontFamily(String value)
    {
        this.fontFamily = value;
    }

    /**
     * Returns true if fontFamily is set.
     * 
     */
    public boolean isSetFontFamily()
    {
        return this.fontFamily != null;
    }

    /**
     * Gets the value of the fontSize property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontSize()
    {
        if (fontSize == null)
        {
            // Sizes and lengths keep their unit suffix, so "12pt" reaches consumers as text.
            return "12pt";
        }
        else
        {
            return fontSize;
        }
    }

    /**
     * Sets the value of the fontSize property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontSize(String value)
    {
        this.fontSize = value;
    }

    /**
     * Returns true if fontSize is set.
     * 
     */
    public boolean isSetFontSize()
    {
        return this.fontSize != null;
    }

    /**
     * Gets the value of the fontStyle property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontStyle()
    {
        if (fontStyle == null)
        {
            return "normal";
        }
        else
        {
            return fontStyle;
        }
    }

    /**
     * Sets the value of the fontStyle property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontStyle(String value)
    {
        this.fontStyle = value;
    }

    /**
     * Returns true if fontStyle is set.
     * 
     */
    public boolean isSetFontStyle()
    {
        return this.fontStyle != null;
    }

    /**
     * Gets the value of the lineHeight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLineHeight()
    {
        if (lineHeight == null)
        {
            return "normal";
        }
        else
        {
            return lineHeight;
        }
    }

    /**
     * Sets the value of the lineHeight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setLineHeight(String value)
    {
        this.lineHeight = value;
    }

    /**
     * Returns true if lineHeight is set.
     * 
     */
    public boolean isSetLineHeight()
    {
        return this.lineHeight != null;
    }

    /**
     * Gets the value of the margin property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMargin()
    {
        // No default; a null shorthand margin leaves the four side getters to supply "0pt" each.
        return margin;
    }

    /**
     * Sets the value of the margin property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMargin(String value)
    {
        this.margin = value;
    }

    /**
     * Returns true if margin is set.
     * 
     */
    public boolean isSetMargin()
    {
        return this.margin != null;
    }

    /**
     * Gets the value of the marginLeft property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMarginLeft()
    {
        if (marginLeft == null)
        {
            // Each side defaults to "0pt" on its own, and nothing here derives it from the margin
            // shorthand.
            return "0pt";
        }
        else
        {
            return marginLeft;
        }
    }

    /**
     * Sets the value of the marginLeft property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMarginLeft(String value)
    {
        this.marginLeft = value;
    }

    /**
     * Returns true if marginLeft is set.
     * 
     */
    public boolean isSetMarginLeft()
    {
        return this.marginLeft != null;
    }

    /**
     * Gets the value of the marginTop property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMarginTop()
    {
        if (marginTop == null)
        {
            return "0pt";
        }
        else
        {
            return marginTop;
        }
    }

    /**
     * Sets the value of the marginTop property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMarginTop(String value)
    {
        this.marginTop = value;
    }

    /**
     * Returns true if marginTop is set.
     * 
     */
    public boolean isSetMarginTop()
    {
        return this.marginTop != null;
    }

    /**
     * Gets the value of the marginRight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMarginRight()
    {
        if (marginRight == null)
        {
            return "0pt";
        }
        else
        {
            return marginRight;
        }
    }

    /**
     * Sets the value of the marginRight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMarginRight(String value)
    {
        this.marginRight = value;
    }

    /**
     * Returns true if marginRight is set.
     * 
     */
    public boolean isSetMarginRight()
    {
        return this.marginRight != null;
    }

    /**
     * Gets the value of the marginBottom property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMarginBottom()
    {
        if (marginBottom == null)
        {
            return "0pt";
        }
        else
        {
            return marginBottom;
        }
    }

    /**
     * Sets the value of the marginBottom property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setMarginBottom(String value)
    {
        this.marginBottom = value;
    }

    /**
     * Returns true if marginBottom is set.
     * 
     */
    public boolean isSetMarginBottom()
    {
        return this.marginBottom != null;
    }

    /**
     * Gets the value of the textDecoration property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextDecoration()
    {
        if (textDecoration == null)
        {
            return "none";
        }
        else
        {
            return textDecoration;
        }
    }

    /**
     * Sets the value of the textDecoration property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextDecoration(String value)
    {
        this.textDecoration = value;
    }

    /**
     * Returns true if textDecoration is set.
     * 
     */
    public boolean isSetTextDecoration()
    {
        return this.textDecoration != null;
    }

    /**
     * Gets the value of the textIndent property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextIndent()
    {
        if (textIndent == null)
        {
            return "0pt";
        }
        else
        {
            return textIndent;
        }
    }

    /**
     * Sets the value of the textIndent property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextIndent(String value)
    {
        this.textIndent = value;
    }

    /**
     * Returns true if textIndent is set.
     * 
     */
    public boolean isSetTextIndent()
    {
        return this.textIndent != null;
    }

    /**
     * Gets the value of the fontWeight property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFontWeight()
    {
        if (fontWeight == null)
        {
            return "normal";
        }
        else
        {
            return fontWeight;
        }
    }

    /**
     * Sets the value of the fontWeight property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setFontWeight(String value)
    {
        this.fontWeight = value;
    }

    /**
     * Returns true if fontWeight is set.
     * 
     */
    public boolean isSetFontWeight()
    {
        return this.fontWeight != null;
    }

    /**
     * Gets the value of the textAlign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTextAlign()
    {
        if (textAlign == null)
        {
            // Defaults apply only on read; setting a value equal to the default still makes
            // isSetTextAlign true and marshals the attribute.
            return "left";
        }
        else
        {
            return textAlign;
        }
    }

    /**
     * Sets the value of the textAlign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setTextAlign(String value)
    {
        this.textAlign = value;
    }

    /**
     * Returns true if textAlign is set.
     * 
     */
    public boolean isSetTextAlign()
    {
        return this.textAlign != null;
    }

    /**
     * Gets the value of the verticalAlign property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVerticalAlign()
    {
        if (verticalAlign == null)
        {
            return "baseline";
        }
        else
        {
            return verticalAlign;
        }
    }

    /**
     * Sets the value of the verticalAlign property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setVerticalAlign(String value)
    {
        this.verticalAlign = value;
    }

    /**
     * Returns true if verticalAlign is set.
     * 
     */
    public boolean isSetVerticalAlign()
    {
        return this.verticalAlign != null;
    }

}
