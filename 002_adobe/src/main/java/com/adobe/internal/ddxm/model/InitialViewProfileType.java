package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 		Acrobat initial view settings.
 * 	
 * 
 * <p>Java class for InitialViewProfileType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="InitialViewProfileType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="show" type="{http://www.w3.org/2001/XMLSchema}string" default="BookmarksPanel" />
 *       &lt;attribute name="packageInitialDocument" type="{http://www.w3.org/2001/XMLSchema}string" default="CoverSheet" />
 *       &lt;attribute name="packageUIPane" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="splitterBarPosition" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="pageLayout" type="{http://www.w3.org/2001/XMLSchema}string" default="Default" />
 *       &lt;attribute name="magnification" type="{http://www.w3.org/2001/XMLSchema}string" default="Default" />
 *       &lt;attribute name="openToPage" type="{http://www.w3.org/2001/XMLSchema}string" default="1" />
 *       &lt;attribute name="windowOptions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="display" type="{http://www.w3.org/2001/XMLSchema}string" default="FileName" />
 *       &lt;attribute name="userInterfaceOptions" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InitialViewProfileType")
public class InitialViewProfileType
    extends Node
{

    /**
     * The name attribute is required in the schema but has no default, so getName returns null
     * when it was never set.
     */
    @XmlAttribute(required = true)
    protected String name;
    /**
     * The fields hold only what was read or set; defaults live in the getters, so a null field
     * marshals with the attribute left out.
     */
    @XmlAttribute
    protected String show;
    @XmlAttribute
    protected String packageInitialDocument;
    @XmlAttribute
    protected String packageUIPane;
    @XmlAttribute
    protected String splitterBarPosition;
    @XmlAttribute
    protected String pageLayout;
    @XmlAttribute
    protected String magnification;
    @XmlAttribute
    protected String openToPage;
    @XmlAttribute
    protected String windowOptions;
    @XmlAttribute
    protected String display;
    @XmlAttribute
    protected String userInterfaceOptions;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Returns true if name has been set
     *
     * @return true if name has been set
     */
    public boolean isSetName() {
        return (this.name!= null);
    }

    /**
     * Gets the value of the show property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShow() {
        // Falls back to the schema default without storing it, so isSetShow stays false and the
        // attribute is still left out on output.
        if (show == null) {
            return "BookmarksPanel";
        } else {
            return show;
        }
    }

    /**
     * Sets the value of the show property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShow(String value) {
        this.show = value;
    }

    /**
     * Returns true if show has been set
     *
     * @return true if show has been set
     */
    public boolean isSetShow() {
        return (this.show!= null);
    }

    /**
     * Gets the value of the packageInitialDocument property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageInitialDocument() {
        // Same pattern: "CoverSheet" is returned for an unset value but never written into the
        // field.
        if (packageInitialDocument == null) {
            return "CoverSheet";
        } else {
            return packageInitialDocument;
        }
    }

    /**
     * Sets the value of the packageInitialDocument property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageInitialDocument(String value) {
        this.packageInitialDocument = value;
    }

    /**
     * Returns true if packageInitialDocument has been set
     *
     * @return true if packageInitialDocument has been set
     */
    public boolean isSetPackageInitialDocument() {
        return (this.packageInitialDocument!= null);
    }

    /**
     * Gets the value of the packageUIPane property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPackageUIPane() {
        // No schema default here, so unset returns null and callers must handle it.
        return packageUIPane;
    }

    /**
     * Sets the value of the packageUIPane property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPackageUIPane(String value) {
        this.packageUIPane = value;
    }

    /**
     * Returns true if packageUIPane has been set
     *
     * @return true if packageUIPane has been set
     */
    public boolean isSetPackageUIPane() {
        return (this.packageUIPane!= null);
    }

    /**
     * Gets the value of the splitterBarPosition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSplitterBarPosition() {
        // No default; null when the attribute is absent.
        return splitterBarPosition;
    }

    /**
     * Sets the value of the splitterBarPosition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSplitterBarPosition(String value) {
        this.splitterBarPosition = value;
    }

    /**
     * Returns true if splitterBarPosition has been set
     *
     * @return true if splitterBarPosition has been set
     */
    public boolean isSetSplitterBarPosition() {
        return (this.splitterBarPosition!= null);
    }

    /**
     * Gets the value of the pageLayout property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPageLayout() {
        // "Default" is the literal string from the schema, returned unchanged, not a marker for
        // some other value.
        if (pageLayout == null) {
            return "Default";
        } else {
            return pageLayout;
        }
    }

    /**
     * Sets the value of the pageLayout property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPageLayout(String value) {
        this.pageLayout = value;
    }

    /**
     * Returns true if pageLayout has been set
     *
     * @return true if pageLayout has been set
     */
    public boolean isSetPageLayout() {
        return (this.pageLayout!= null);
    }

    /**
     * Gets the value of the magnification property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMagnification() {
        // Also the literal "Default" when unset; isSetMagnification tells an explicit "Default"
        // apart from an absent attribute.
        if (magnification == null) {
            return "Default";
        } else {
            return magnification;
        }
    }

    /**
     * Sets the value of the magnification property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMagnification(String value) {
        this.magnification = value;
    }

    /**
     * Returns true if magnification has been set
     *
     * @return true if magnification has been set
     */
    public boolean isSetMagnification() {
        return (this.magnification!= null);
    }

    /**
     * Gets the value of the openToPage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getOpenToPage() {
        // The page is kept as a string; the default is "1", and any parsing or range check is left
        // to the caller.
        if (openToPage == null) {
            return "1";
        } else {
            return openToPage;
        }
    }

    /**
     * Sets the value of the openToPage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setOpenToPage(String value) {
        this.openToPage = value;
    }

    /**
     * Returns true if openToPage has been set
     *
     * @return true if openToPage has been set
     */
    public boolean isSetOpenToPage() {
        return (this.openToPage!= null);
    }

    /**
     * Gets the value of the windowOptions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWindowOptions() {
        // No default; null when absent.
        return windowOptions;
    }

    /**
     * Sets the value of the windowOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWindowOptions(String value) {
        this.windowOptions = value;
    }

    /**
     * Returns true if windowOptions has been set
     *
     * @return true if windowOptions has been set
     */
    public boolean isSetWindowOptions() {
        return (this.windowOptions!= null);
    }

    /**
     * Gets the value of the display property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDisplay() {
        // "FileName" is returned for an unset value while the field stays null.
        if (display == null) {
            return "FileName";
        } else {
            return display;
        }
    }

    /**
     * Sets the value of the display property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDisplay(String value) {
        this.display = value;
    }

    /**
     * Returns true if display has been set
     *
     * @return true if display has been set
     */
    public boolean isSetDisplay() {
        return (this.display!= null);
    }

    /**
     * Gets the value of the userInterfaceOptions property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserInterfaceOptions() {
        // No default; null when absent.
        return userInterfaceOptions;
    }

    /**
     * Sets the value of the userInterfaceOptions property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserInterfaceOptions(String value) {
        // Passing null brings back the unset state, and for the defaulted attributes the getter
        // then returns its default again.
        this.userInterfaceOptions = value;
    }

    /**
     * Returns true if userInterfaceOptions has been set
     *
     * @return true if userInterfaceOptions has been set
     */
    public boolean isSetUserInterfaceOptions() {
        return (this.userInterfaceOptions!= null);
    }

}
