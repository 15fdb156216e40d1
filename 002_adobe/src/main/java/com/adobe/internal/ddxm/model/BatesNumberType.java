package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Every attribute is kept as a string, including the numeric ones, so malformed values pass
 * through unchecked until a consumer parses them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BatesNumberType")
public class BatesNumberType  extends Node
{

    @XmlAttribute
    protected String start;
    @XmlAttribute
    protected String numberOfDigits;
    @XmlAttribute
    protected String prefix;
    @XmlAttribute
    protected String suffix;

    /**
     * Gets the value of the start property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStart()
    {
        if (start == null)
        {
            // Counting starts at "1" when start is absent; with numberOfDigits at its "6" default
            // the first number would be padded to six digits by whatever formats it.
            return "1";
        }
        else
        {
            return start;
        }
    }

    /**
     * Sets the value of the start property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setStart(String value)
    {
        this.start = value;
    }

    /**
     * Returns true if start is set.
     * 
     */
    public boolean isSetStart()
    {
        return this.start != null;
    }

    /**
     * Gets the value of the numberOfDigits property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNumberOfDigits()
    {
        if (numberOfDigits == null)
        {
            return "6";
        }
        else
        {
            return numberOfDigits;
        }
    }

    /**
     * Sets the value of the numberOfDigits property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setNumberOfDigits(String value)
    {
        this.numberOfDigits = value;
    }

    /**
     * Returns true if numberOfDigits is set.
     * 
     */
    public boolean isSetNumberOfDigits()
    {
        return this.numberOfDigits != null;
    }

    /**
     * Gets the value of the prefix property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPrefix()
    {
        // Prefix and suffix have no default and may come back null, unlike start and
        // numberOfDigits.
        return prefix;
    }

    /**
     * Sets the value of the prefix property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setPrefix(String value)
    {
        this.prefix = value;
    }

    /**
     * Returns true if prefix is set.
     * 
     */
    public boolean isSetPrefix()
    {
        return this.prefix != null;
    }

    /**
     * Gets the value of the suffix property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSuffix()
    {
        return suffix;
    }

    /**
     * Sets the value of the suffix property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSuffix(String value)
    {
        this.suffix = value;
    }

    /**
     * Returns true if suffix is set.
     * 
     */
    public boolean isSetSuffix()
    {
        return this.suffix != null;
    }

}
