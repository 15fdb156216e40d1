package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Defaults live only in the getters: an absent attribute stays null in the field, so marshalling
 * omits it while readers still see the default.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AttachmentAppearanceType")
public class AttachmentAppearanceType  extends Node
{

    @XmlAttribute
    protected String icon;
    @XmlAttribute
    protected String color;
    @XmlAttribute
    protected String opacity;
    @XmlAttribute
    protected String author;
    @XmlAttribute
    protected String x;
    @XmlAttribute
    protected String y;

    /**
     * Gets the value of the icon property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIcon()
    {
        // Returning the default rather than the field means getIcon never yields null, so use
        // isSetIcon to tell an explicit value from an absent one.
        if (icon == null)
        {
            return "Pushpin";
        }
        else
        {
            return icon;
        }
    }

    /**
     * Sets the value of the icon property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setIcon(String value)
    {
        this.icon = value;
    }

    /**
     * Returns true if icon is set.
     * 
     */
    public boolean isSetIcon()
    {
        return this.icon != null;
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
            return "blue";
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
     * Gets the value of the opacity property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOpacity()
    {
        if (opacity == null)
        {
            // Opacity stays a string with its unit, so "100%" is handed on as written and callers
            // parse it themselves.
            return "100%";
        }
        else
        {
            return opacity;
        }
    }

    /**
     * Sets the value of the opacity property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setOpacity(String value)
    {
        this.opacity = value;
    }

    /**
     * Returns true if opacity is set.
     * 
     */
    public boolean isSetOpacity()
    {
        return this.opacity != null;
    }

    /**
     * Gets the value of the author property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAuthor()
    {
        // Author has no default; unlike the other getters this can return null.
        return author;
    }

    /**
     * Sets the value of the author property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setAuthor(String value)
    {
        this.author = value;
    }

    /**
     * Returns true if author is set.
     * 
     */
    public boolean isSetAuthor()
    {
        return this.author != null;
    }

    /**
     * Gets the value of the x property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getX()
    {
        if (x == null)
        {
            // Default coordinates carry their unit inside the string, here 72pt for both x and y,
            // and no number is parsed in this class.
            return "72pt";
        }
        else
        {
            return x;
        }
    }

    /**
     * Sets the value of the x property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setX(String value)
    {
        this.x = value;
    }

    /**
     * Returns true if x is set.
     * 
     */
    public boolean isSetX()
    {
        return this.x != null;
    }

    /**
     * Gets the value of the y property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getY()
    {
        if (y == null)
        {
            return "72pt";
        }
        else
        {
            return y;
        }
    }

    /**
     * Sets the value of the y property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setY(String value)
    {
        this.y = value;
    }

    /**
     * Returns true if y is set.
     * 
     */
    public boolean isSetY()
    {
        return this.y != null;
    }

}
