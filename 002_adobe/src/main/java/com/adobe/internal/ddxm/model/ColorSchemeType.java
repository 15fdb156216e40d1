package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ColorSchemeType")
public class ColorSchemeType extends Node {

    /**
     * Every colour attribute is optional and stays null when absent; only scheme has a fallback
     * value in its getter.
     */
    @XmlAttribute
    protected String background;
    @XmlAttribute
    protected String cardBackground;
    @XmlAttribute
    protected String cardBorder;
    @XmlAttribute
    protected String primaryText;
    @XmlAttribute
    protected String scheme;
    @XmlAttribute
    protected String secondaryText;

    /**
     * Gets the value of the background property.
     * 
     */
    public String getBackground() {
        return background;
    }

    /**
     * Sets the value of the background property.
     * 
     */
    public void setBackground(String value) {
        this.background = value;
    }

    /**
     * Returns true if background is set.
     * 
     */
    public boolean isSetBackground() {
        return (this.background!= null);
    }

    /**
     * Gets the value of the cardBackground property.
     * 
     */
    public String getCardBackground() {
        return cardBackground;
    }

    /**
     * Sets the value of the cardBackground property.
     * 
     */
    public void setCardBackground(String value) {
        this.cardBackground = value;
    }

    /**
     * Returns true if cardBackground is set.
     * 
     */
    public boolean isSetCardBackground() {
        return (this.cardBackground!= null);
    }

    /**
     * Gets the value of the cardBorder property.
     * 
     */
    public String getCardBorder() {
        return cardBorder;
    }

    /**
     * Sets the value of the cardBorder property.
     * 
     */
    public void setCardBorder(String value) {
        this.cardBorder = value;
    }

    /**
     * Returns true if cardBorder is set.
     * 
     */
    public boolean isSetCardBorder() {
        return (this.cardBorder!= null);
    }

    /**
     * Gets the value of the primaryText property.
     * 
     */
    public String getPrimaryText() {
        return primaryText;
    }

    /**
     * Sets the value of the primaryText property.
     * 
     */
    public void setPrimaryText(String value) {
        this.primaryText = value;
    }

    /**
     * Returns true if primaryText is set.
     * 
     */
    public boolean isSetPrimaryText() {
        return (this.primaryText!= null);
    }

    /**
     * Gets the value of the scheme property.
     * 
     */
    public String getScheme() {
        // A missing attribute reads as "noScheme" here, while isSetScheme still reports false, so
        // callers must use isSetScheme to tell an explicit value from the default.
        if (scheme == null) {
            return "noScheme";
        } else {
            return scheme;
        }
    }

    /**
     * Sets the value of the scheme property.
     * 
     */
    public void setScheme(String value) {
        this.scheme = value;
    }

    /**
     * Returns true if scheme is set.
     * 
     */
    public boolean isSetScheme() {
        return (this.scheme!= null);
    }

    /**
     * Gets the value of the secondaryText property.
     * 
     */
    public String getSecondaryText() {
        return secondaryText;
    }

    /**
     * Sets the value of the secondaryText property.
     * 
     */
    public void setSecondaryText(String value) {
        this.secondaryText = value;
    }

    /**
     * Returns true if secondaryText is set.
     * 
     */
    public boolean isSetSecondaryText() {
        return (this.secondaryText!= null);
    }

}
