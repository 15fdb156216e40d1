package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.packages.FieldData;
import com.adobe.internal.ddxm.ddx.packages.Folder;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * JAXB binding for a package folder. Its mixed children are kept in document order in one list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FolderType", propOrder = {
    "descriptionOrFieldDataOrFolder"
})
public class FolderType
    extends Node
{

    // PackageFiles, FieldData, the nested Description and Folder are told apart by element name. A
    // Folder item nests another folder, so the tree can recurse.
    @XmlElements({
        @XmlElement(name = "PackageFiles", type = PackageFiles.class),
        @XmlElement(name = "FieldData", type = FieldData.class),
        @XmlElement(name = "Description", type = FolderType.Description.class),
        @XmlElement(name = "Folder", type = Folder.class)
    })
    protected List<Node> descriptionOrFieldDataOrFolder;
    @XmlAttribute(required = true)
    protected String name;
    // Optional and stored exactly as given. getThumbnail supplies no default.
    @XmlAttribute
    protected String thumbnail;

    /**
     * Gets the value of the descriptionOrFieldDataOrFolder property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the descriptionOrFieldDataOrFolder property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDescriptionOrFieldDataOrFolder().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PackageFiles }
     * {@link FieldData }
     * {@link FolderType.Description }
     * {@link Folder }
     * 
     * 
     */
    public List<Node> getDescriptionOrFieldDataOrFolder() {
        // Lazily creates the list, so this getter never returns null.
        if (descriptionOrFieldDataOrFolder == null) {
            descriptionOrFieldDataOrFolder = new ArrayList<Node>();
        }
        return this.descriptionOrFieldDataOrFolder;
    }

    // An empty list is reported as unset.
    public boolean isSetDescriptionOrFieldDataOrFolder() {
        return ((this.descriptionOrFieldDataOrFolder!= null)&&(!this.descriptionOrFieldDataOrFolder.isEmpty()));
    }

    // Detaches the list. References taken earlier no longer change this folder.
    public void unsetDescriptionOrFieldDataOrFolder() {
        this.descriptionOrFieldDataOrFolder = null;
    }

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

    public boolean isSetName() {
        return (this.name!= null);
    }

    /**
     * Gets the value of the thumbnail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Sets the value of the thumbnail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setThumbnail(String value) {
        this.thumbnail = value;
    }

    public boolean isSetThumbnail() {
        return (this.thumbnail!= null);
    }


    // Anonymous type for the folder Description child. This is separate from the Description
    // nested in FileAttachmentsSourceType.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Description
        extends Node
    {

        @XmlValue
        protected String content;

        /**
         * Gets the value of the content property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getContent() {
            return content;
        }

        /**
         * Sets the value of the content property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setContent(String value) {
            this.content = value;
        }

        public boolean isSetContent() {
            return (this.content!= null);
        }

    }

}
