package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.bookmarks.Bookmarks;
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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BookmarksType", propOrder = {
    "pdfOrBookmarksOrPDFGroup"
})
public class BookmarksType  extends Node
{

    // Each listed element name maps to exactly one class; adding an object of another Node subtype
    // leaves it with no element name to marshal under.
    @XmlElements({
        @XmlElement(name = "Bookmarks", type = Bookmarks.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class),
        @XmlElement(name = "PDF", type = PDFSource.class),
        @XmlElement(name = "PDFGroup", type = PDFGroup.class)
    })
    protected List<com.adobe.internal.ddxm.ddx.Node> pdfOrBookmarksOrPDFGroup;
    @XmlAttribute
    protected String result;
    // Named _return because return is a Java keyword; the XML attribute is still "return".
    @XmlAttribute(name = "return")
    protected Boolean _return;
    @XmlAttribute
    protected String source;

    /**
     * Gets the value of the pdfOrBookmarksOrPDFGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pdfOrBookmarksOrPDFGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     *    getPDFOrBookmarksOrPDFGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Bookmarks }
     * {@link TargetLocale }
     * {@link PDFSource }
     * {@link PDFGroup }
     * 
     * 
     */
    public List<com.adobe.internal.ddxm.ddx.Node> getPDFOrBookmarksOrPDFGroup()
    {
        // Lazy allocation as in the other list properties: the first call commits a list, empty or
        // not.
        if (pdfOrBookmarksOrPDFGroup == null)
        {
            pdfOrBookmarksOrPDFGroup = new ArrayList<com.adobe.internal.ddxm.ddx.Node>();
        }
        return this.pdfOrBookmarksOrPDFGroup;
    }

    /**
     * Returns true if pdfOrBookmarksOrPDFGroup is set.
     * 
     */
    public boolean isSetPDFOrBookmarksOrPDFGroup()
    {
        // Empty counts as unset.
        return ((this.pdfOrBookmarksOrPDFGroup!= null)&&(!this.pdfOrBookmarksOrPDFGroup.isEmpty()));
    }

    public void unsetPDFOrBookmarksOrPDFGroup()
    {
        this.pdfOrBookmarksOrPDFGroup = null;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getResult()
    {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setResult(String value)
    {
        this.result = value;
    }

    /**
     * Returns true if result is set.
     * 
     */
    public boolean isSetResult()
    {
        return this.result != null;
    }

    /**
     * Gets the value of the return property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isReturn()
    {
        // Absent means true here, the reverse of BlankPageType forceEven, so an unset value and an
        // explicit true read the same.
        if (_return == null)
        {
            return true;
        }
        else
        {
            return _return;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value allowed object is {@link Boolean }
     * 
     */
    public void setReturn(boolean value)
    {
        // After this the attribute is always emitted, even when true, the default.
        this._return = value;
    }

    /**
     * Returns true if return is set.
     * 
     */
    public boolean isSetReturn()
    {
        return this._return!= null;
    }

    /**
     * Unset the return to null.
     * 
     */
    public void unsetReturn()
    {
        this._return = null;
    }

    /**
     * Gets the value of the source property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSource()
    {
        return source;
    }

    /**
     * Sets the value of the source property.
     * 
     * @param value allowed object is {@link String }
     * 
     */
    public void setSource(String value)
    {
        this.source = value;
    }

    /**
     * Returns true if source is set.
     * 
     */
    public boolean isSetSource()
    {
        return this.source != null;
    }

}
