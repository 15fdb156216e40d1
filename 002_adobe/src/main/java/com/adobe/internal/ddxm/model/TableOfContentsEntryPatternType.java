package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.content.StyledText;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for TableOfContentsEntryPatternType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableOfContentsEntryPatternType", propOrder = { "styledText", "targetLocale" })
public class TableOfContentsEntryPatternType
    extends Node
{

    // The field is declared as the concrete StyledText, so JAXB binds the element to that class.
    // The getter and setter expose the wider StyledTextType.
    @XmlElement(name = "StyledText", type = StyledText.class)
    protected StyledText styledText;
    // The field holds the concrete TargetLocale, while the accessors use TargetLocaleType.
    @XmlElement(name = "TargetLocale", type = TargetLocale.class)
    protected TargetLocale targetLocale;
    @XmlAttribute
    protected String applicableLevel;

    /**
     * Gets the value of the styledText property.
     * 
     * @return possible object is {@link StyledTextType }
     * 
     */
    public StyledTextType getStyledText() {
        return styledText;
    }

    /**
     * Sets the value of the styledText property.
     * 
     * @param value allowed object is {@link StyledTextType }
     * 
     */
    public void setStyledText(StyledTextType value) {
        // The value must be a StyledText or null. Any other StyledTextType subtype makes this cast
        // throw ClassCastException.
        this.styledText = ((StyledText) value);
    }

    public boolean isSetStyledText() {
        return (this.styledText!= null);
    }

    /**
     * Gets the value of the targetLocale property.
     * 
     * @return possible object is {@link TargetLocaleType }
     * 
     */
    public TargetLocaleType getTargetLocale() {
        return targetLocale;
    }

    /**
     * Sets the value of the targetLocale property.
     * 
     * @param value allowed object is {@link TargetLocaleType }
     * 
     */
    public void setTargetLocale(TargetLocaleType value) {
        // The value must be a TargetLocale or null. Other TargetLocaleType instances fail the cast
        // with ClassCastException.
        this.targetLocale = ((TargetLocale) value);
    }

    public boolean isSetTargetLocale() {
        return (this.targetLocale!= null);
    }

    /**
     * Gets the value of the applicableLevel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getApplicableLevel() {
        // An absent level reads as "all". isSetApplicableLevel stays false in that case.
        if (applicableLevel == null) {
            return "all";
        } else {
            return applicableLevel;
        }
    }

    /**
     * Sets the value of the applicableLevel property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setApplicableLevel(String value) {
        this.applicableLevel = value;
    }

    public boolean isSetApplicableLevel() {
        return (this.applicableLevel!= null);
    }

}
