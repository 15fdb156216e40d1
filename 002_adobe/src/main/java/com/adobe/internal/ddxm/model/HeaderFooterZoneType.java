package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.TargetLocale;
import com.adobe.internal.ddxm.ddx.content.StyledText;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 *   
 * 		Content of a header or footer zone, which is either styled text, PDF or a target locale.
 * 	
 * 
 * <p>Java class for HeaderFooterZoneType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="HeaderFooterZoneType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://ns.adobe.com/DDX/1.0/}NodeType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}StyledText"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}PDF"/>
 *         &lt;element ref="{http://ns.adobe.com/DDX/1.0/}TargetLocale"/>
 *       &lt;/choice>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HeaderFooterZoneType", propOrder = {
    "styledTextOrPDFOrTargetLocale"
})
public class HeaderFooterZoneType
    extends Node
{

    // Each child element's name picks its Java class, and the list keeps document order, so
    // StyledText, PDF and TargetLocale entries may interleave in any count, including none.
    @XmlElements({
        @XmlElement(name = "StyledText", type = StyledText.class),
        @XmlElement(name = "PDF", type = PDFSource.class),
        @XmlElement(name = "TargetLocale", type = TargetLocale.class)
    })
    protected List<Node> styledTextOrPDFOrTargetLocale;

    /**
     * Gets the value of the styledTextOrPDFOrTargetLocale property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java Bean object.
     * This is why there is not a <CODE>set</CODE> method for the styledTextOrPDFOrTargetLocale property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStyledTextOrPDFOrTargetLocale().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StyledText }
     * {@link PDFSource }
     * {@link TargetLocale }
     * 
     * 
     */
    public List<Node> getStyledTextOrPDFOrTargetLocale() {
        // Created lazily so callers can always add to the returned list; a zone read with no
        // children keeps a null field until this getter is first called.
        if (styledTextOrPDFOrTargetLocale == null) {
            styledTextOrPDFOrTargetLocale = new ArrayList<Node>();
        }
        return this.styledTextOrPDFOrTargetLocale;
    }

    /**
     * Returns true if styledTextOrPDFOrTargetLocale has been set
     *
     * @return true if styledTextOrPDFOrTargetLocale has been set
     */
    public boolean isSetStyledTextOrPDFOrTargetLocale() {
        // An empty list counts as not set, so a zone whose list was created but never filled
        // reports the same as one never touched.
        return ((this.styledTextOrPDFOrTargetLocale!= null)&&(!this.styledTextOrPDFOrTargetLocale .isEmpty()));
    }

    /**
     * Removes all styledTextOrPDFOrTargetLocale from the styledTextOrPDFOrTargetLocale property
     * 
     */
    public void unsetStyledTextOrPDFOrTargetLocale() {
        // Drops the list itself rather than clearing it; a list obtained earlier from the getter
        // is detached and later edits to it no longer reach this object.
        this.styledTextOrPDFOrTargetLocale = null;
    }

}
