/*
 * Maps the root DDX element to Java through JAXB field binding and keeps every top-level child
 * element in one ordered list of Node objects. When reading, the element name of each child
 * decides which Node subclass is created. When writing, the runtime class of each list item
 * decides which element name is used. Callers reach the list only through the getter, which builds
 * it on demand; the set test and the unset call work on that same field.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.About;
import com.adobe.internal.ddxm.ddx.DDXProcessorSetting;
import com.adobe.internal.ddxm.ddx.FilenameEncoding;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.PDFGenerationSettings;
import com.adobe.internal.ddxm.ddx.StyleProfile;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.XFAConversionSettings;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsResult;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.metadata.MetadataResult;
import com.adobe.internal.ddxm.ddx.navigation.Links;
import com.adobe.internal.ddxm.ddx.packages.NavigatorResult;
import com.adobe.internal.ddxm.ddx.packages.PackageFilesResult;
import com.adobe.internal.ddxm.ddx.pdf.DocInfo;
import com.adobe.internal.ddxm.ddx.pdf.DocumentText;
import com.adobe.internal.ddxm.ddx.pdf.FileSize;
import com.adobe.internal.ddxm.ddx.pdf.InitialViewProfile;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFsFromBookmarks;
import com.adobe.internal.ddxm.ddx.pdfa.PDFAProfile;
import com.adobe.internal.ddxm.ddx.security.PasswordAccessProfile;
import com.adobe.internal.ddxm.ddx.security.PasswordEncryptionProfile;
import com.adobe.internal.ddxm.ddx.xfa.XDPResult;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access makes JAXB read and write the field directly and skip the accessors, so after
 * reading a DDX with no matching children the field can stay null until the getter runs. The empty
 * type name makes this an anonymous type bound to the root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = "aboutOrBookmarksOrComments")
@XmlRootElement(name = "DDX")
public class DDX extends Node {

    /**
     * One list keeps all the children in the order they appear, whatever their kind; for example a
     * Bookmarks child followed by a PDF child yields a Bookmarks item, then a PDFResult item. Here
     * PDF binds to PDFResult, whereas in CommentsType it binds to PDFSource.
     */
    @XmlElements({
        @XmlElement(name = "PDFsFromBookmarks", type = PDFsFromBookmarks.class),
        @XmlElement(name = "Navigator", type = NavigatorResult.class),
        @XmlElement(name = "FilenameEncoding", type = FilenameEncoding.class),
        @XmlElement(name = "PasswordEncryptionProfile", type = PasswordEncryptionProfile.class),
        @XmlElement(name = "StyleProfile", type = StyleProfile.class),
        @XmlElement(name = "Comments", type = Comments.class),
        @XmlElement(name = "PasswordAccessProfile", type = PasswordAccessProfile.class),
        @XmlElement(name = "FileAttachments", type = FileAttachmentsResult.class),
        @XmlElement(name = "About", type = About.class),
        @XmlElement(name = "InitialViewProfile", type = InitialViewProfile.class),
        @XmlElement(name = "PDF", type = PDFResult.class),
        @XmlElement(name = "DocumentInformation", type = DocInfo.class),
        @XmlElement(name = "FileSize", type = FileSize.class),
        @XmlElement(name = "Metadata", type = MetadataResult.class),
        @XmlElement(name = "DDXProcessorSetting", type = DDXProcessorSetting.class),
        @XmlElement(name = "Links", type = Links.class),
        @XmlElement(name = "PDFAProfile", type = PDFAProfile.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "Bookmarks", type = Bookmarks.class),
        @XmlElement(name = "XFAConversionSettings", type = XFAConversionSettings.class),
        @XmlElement(name = "PDFGenerationSettings", type = PDFGenerationSettings.class),
        @XmlElement(name = "DocumentText", type = DocumentText.class),
        @XmlElement(name = "PackageFiles", type = PackageFilesResult.class),
        @XmlElement(name = "XDP", type = XDPResult.class)
    })
    protected List<Node> aboutOrBookmarksOrComments;

    /**
     * Gets the value of the aboutOrBookmarksOrComments property.
     * 
     */
    public List<Node> getAboutOrBookmarksOrComments() {
        // The list is created on first use, so callers never get null and can add children
        // straight into it; the returned list is the field itself, so changes made through it
        // alter this node.
        if (aboutOrBookmarksOrComments == null) {
            aboutOrBookmarksOrComments = new ArrayList<Node>();
        }
        return this.aboutOrBookmarksOrComments;
    }

    /**
     * Returns true if aboutOrBookmarksOrComments is set.
     * 
     */
    public boolean isSetAboutOrBookmarksOrComments() {
        // An empty list counts as unset, so calling the getter, which may create an empty list,
        // still leaves this false.
        return ((this.aboutOrBookmarksOrComments!= null)&&(!this.aboutOrBookmarksOrComments.isEmpty()));
    }

    /**
     * Unsets the value of the aboutOrBookmarksOrComments property.
     * 
     */
    public void unsetAboutOrBookmarksOrComments() {
        // A list fetched before this call is no longer attached; the next getter call makes a new
        // empty one.
        this.aboutOrBookmarksOrComments = null;
    }

}
