package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.pdf.PDFGroup;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly by JAXB, so the defaults supplied in the getters below never reach the
 * fields; an object marshalled back out omits any attribute that was not set.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CommentsType", propOrder = "pdfOrCommentsOrPDFGroup")
public class CommentsType extends Node {

    /**
     * Each child element name maps to one concrete Node subclass, and document order is kept in
     * the single list, so mixed Comments, PDFGroup, TargetLocale and PDF children stay interleaved
     * as written.
     */
    @XmlElements({
        @XmlElement(name = "Comments", type = Comments.class),
        @XmlElement(name = "PDFGroup", type = PDFGroup.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "PDF", type = PDFSource.class)
    })
    protected List<Node> pdfOrCommentsOrPDFGroup;
    @XmlAttribute
    protected String result;
    @XmlAttribute
    protected String source;
    /**
     * The field is named _return because return is a Java keyword; the XML attribute name is still
     * "return".
     */
    @XmlAttribute(name = "return")
    protected Boolean _return;
    @XmlAttribute
    protected String format;
    @XmlAttribute
    protected String filter;
    /**
     * The date and filter attributes are kept as raw strings; no parsing or range check happens in
     * this class.
     */
    @XmlAttribute
    protected String beforeDate;
    @XmlAttribute
    protected String afterDate;
    @XmlAttribute
    protected String byAuthor;
    @XmlAttribute
    protected String byCategory;
    @XmlAttribute
    protected String byType;

    /**
     * Gets the value of the pdfOrCommentsOrPDFGroup property.
     * 
     */
    public List<Node> getPDFOrCommentsOrPDFGroup() {
        // The list is created on first access and returned live, so callers add children by
        // mutating it; there is no setter.
        if (pdfOrCommentsOrPDFGroup == null) {
            pdfOrCommentsOrPDFGroup = new ArrayList<Node>();
        }
        return this.pdfOrCommentsOrPDFGroup;
    }

    /**
     * Returns true if pdfOrCommentsOrPDFGroup is set.
     * 
     */
    public boolean isSetPDFOrCommentsOrPDFGroup() {
        // An empty list counts as unset, the same as null, so after getPDFOrCommentsOrPDFGroup
        // creates an empty list this still returns false.
        return ((this.pdfOrCommentsOrPDFGroup!= null)&&(!this.pdfOrCommentsOrPDFGroup.isEmpty()));
    }

    /**
     * Unsets the value of the pdfOrCommentsOrPDFGroup property.
     * 
     */
    public void unsetPDFOrCommentsOrPDFGroup() {
        this.pdfOrCommentsOrPDFGroup = null;
    }

    /**
     * Gets the value of the result property.
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * Returns true if result is set.
     * 
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

    /**
     * Gets the value of the source property.
     * 
     */
    public String getSource() {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     */
    public void setSource(String value) {
        this.source = value;
    }

    /**
     * Returns true if source is set.
     * 
     */
    public boolean isSetSource() {
        return (this.source!= null);
    }

    /**
     * Gets the value of the return property.
     * 
     */
    public boolean isReturn() {
        // The Boolean wrapper lets absence be told apart from false; an absent attribute reads as
        // true.
        if (_return == null) {
            return true;
        } else {
            return _return;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     */
    public void setReturn(boolean value) {
        this._return = value;
    }

    /**
     * Returns true if return is set.
     * 
     */
    public boolean isSetReturn() {
        return (this._return!= null);
    }

    /**
     * Unsets the value of the return property.
     * 
     */
    public void unsetReturn() {
        this._return = null;
    }

    /**
     * Gets the value of the format property.
     * 
     */
    public String getFormat() {
        // An absent format reads as "XFDF" and an absent filter as "Include"; isSetFormat and
        // isSetFilter still report false in those cases.
        if (format == null) {
            return "XFDF";
        } else {
            return format;
        }
    }

    /**
     * Sets the value of the format property.
     * 
     */
    public void setFormat(String value) {
        this.format = value;
    }

    /**
     * Returns true if format is set.
     * 
     */
    public boolean isSetFormat() {
        return (this.format!= null);
    }

    /**
     * Gets the value of the filter property.
     * 
     */
    public String getFilter() {
        if (filter == null) {
            return "Include";
        } else {
            return filter;
        }
    }

    /**
     * Sets the value of the filter property.
     * 
     */
    public void setFilter(String value) {
        this.filter = value;
    }

    /**
     * Returns true if filter is set.
     * 
     */
    public boolean isSetFilter() {
        return (this.filter!= null);
    }

    /**
     * Gets the value of the beforeDate property.
     * 
     */
    public String getBeforeDate() {
        return beforeDate;
    }

    /**
     * Sets the value of the beforeDate property.
     * 
     */
    public void setBeforeDate(String value) {
        this.beforeDate = value;
    }

    /**
     * Returns true if beforeDate is set.
     * 
     */
    public boolean isSetBeforeDate() {
        return (this.beforeDate!= null);
    }

    /**
     * Gets the value of the afterDate property.
     * 
     */
    public String getAfterDate() {
        return afterDate;
    }

    /**
     * Sets the value of the afterDate property.
     * 
     */
    public void setAfterDate(String value) {
        this.afterDate = value;
    }

    /**
     * Returns true if afterDate is set.
     * 
     */
    public boolean isSetAfterDate() {
        return (this.afterDate!= null);
    }

    /**
     * Gets the value of the byAuthor property.
     * 
     */
    public String getByAuthor() {
        return byAuthor;
    }

    /**
     * Sets the value of the byAuthor property.
     * 
     */
    public void setByAuthor(String value) {
        this.byAuthor = value;
    }

    /**
     * Returns true if byAuthor is set.
     * 
     */
    public boolean isSetByAuthor() {
        return (this.byAuthor!= null);
    }

    /**
     * Gets the value of the byCategory property.
     * 
     */
    public String getByCategory() {
        return byCategory;
    }

    /**
     * Sets the value of the byCategory property.
     * 
     */
    public void setByCategory(String value) {
        this.byCategory = value;
    }

    /**
     * Returns true if byCategory is set.
     * 
     */
    public boolean isSetByCategory() {
        return (this.byCategory!= null);
    }

    /**
     * Gets the value of the byType property.
     * 
     */
    public String getByType() {
        return byType;
    }

    /**
     * Sets the value of the byType property.
     * 
     */
    public void setByType(String value) {
        this.byType = value;
    }

    /**
     * Returns true if byType is set.
     * 
     */
    public boolean isSetByType() {
        return (this.byType!= null);
    }

}
