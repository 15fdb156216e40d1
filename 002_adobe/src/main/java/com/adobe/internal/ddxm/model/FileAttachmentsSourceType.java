package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.attachments.AttachmentAppearance;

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
 * JAXB binding for an attachments source. Its child elements share one ordered mixed list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileAttachmentsSourceType", propOrder = {
    "fileOrFilenameEncodingOrDescription"
})
public class FileAttachmentsSourceType
    extends Node
{

    // Items are matched by element name to AttachmentAppearance, FilenameEncoding, the nested
    // Description or the nested File. The order of the elements in the document is kept.
    @XmlElements({
        @XmlElement(name = "AttachmentAppearance", type = AttachmentAppearance.class),
        @XmlElement(name = "FilenameEncoding", type = FilenameEncoding.class),
        @XmlElement(name = "Description", type = FileAttachmentsSourceType.Description.class),
        @XmlElement(name = "File", type = FileAttachmentsSourceType.File.class)
    })
    protected List<Node> fileOrFilenameEncodingOrDescription;
    // Required only at schema level. It can still be null after unmarshalling without validation.
    @XmlAttribute(required = true)
    protected String source;
    @XmlAttribute
    protected String nameKey;

    /**
     * Gets the value of the fileOrFilenameEncodingOrDescription property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the fileOrFilenameEncodingOrDescription property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFileOrFilenameEncodingOrDescription().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AttachmentAppearance }
     * {@link FilenameEncoding }
     * {@link FileAttachmentsSourceType.Description }
     * {@link FileAttachmentsSourceType.File }
     * 
     * 
     */
    public List<Node> getFileOrFilenameEncodingOrDescription() {
        // Lazily creates the list, so this getter never returns null.
        if (fileOrFilenameEncodingOrDescription == null) {
            fileOrFilenameEncodingOrDescription = new ArrayList<Node>();
        }
        return this.fileOrFilenameEncodingOrDescription;
    }

    // Both null and an empty list report false.
    public boolean isSetFileOrFilenameEncodingOrDescription() {
        return ((this.fileOrFilenameEncodingOrDescription!= null)&&(!this.fileOrFilenameEncodingOrDescription.isEmpty()));
    }

    // Any list handed out earlier stops being linked to this object.
    public void unsetFileOrFilenameEncodingOrDescription() {
        this.fileOrFilenameEncodingOrDescription = null;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSource(String value) {
        this.source = value;
    }

    public boolean isSetSource() {
        return (this.source!= null);
    }

    /**
     * Gets the value of the nameKey property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNameKey() {
        return nameKey;
    }

    /**
     * Sets the value of the nameKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNameKey(String value) {
        this.nameKey = value;
    }

    public boolean isSetNameKey() {
        return (this.nameKey!= null);
    }


    // Anonymous type (empty name) for the Description child. Its element text is bound to content.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "content"
    })
    public static class Description
        extends Node
    {

        // This holds text only, with no attributes, so a null value means the element had no
        // content.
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


    // Anonymous subtype that adds nothing. It lets a File element under this source bind to the
    // attachments File class. FileType lists it through XmlSeeAlso.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class File
        extends com.adobe.internal.ddxm.ddx.attachments.File
    {


    }

}
