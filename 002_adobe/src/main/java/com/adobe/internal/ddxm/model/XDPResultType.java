package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.xfa.XDPContent;
import com.adobe.internal.ddxm.ddx.xfa.XDPSource;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for XDPResultType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="XDPResultType">
 *   &lt;sequence maxOccurs="unbounded" minOccurs="0">
 *     &lt;choice>
 *       &lt;element name="XDPContent" type="{http://ns.adobe.com/DDX/1.0/}XDPContentType"/>
 *       &lt;element name="XDP" type="{http://ns.adobe.com/DDX/1.0/}XDPSourceType"/>
 *     &lt;/choice>
 *   &lt;/sequence>
 *   &lt;attribute name="return" type="{http://www.w3.org/2001/XMLSchema}boolean" default="true" />
 *   &lt;attribute name="result" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="retainInsertionPoints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="removeInsertionPoints" type="{http://www.w3.org/2001/XMLSchema}string" />
 *   &lt;attribute name="resolveAssets" />
 *   &lt;attribute name="aggregateXDPContent" type="{http://www.w3.org/2001/XMLSchema}token" default="None" />
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "XDPResultType", propOrder = {
    "xdpContentOrXDP"
})
public class XDPResultType
    extends Node
{

    // Unmarshalling fills this one list with both XDPContent and XDP children in document order,
    // so their interleaving is kept. The element name picks the concrete class, and marshalling
    // maps each item's class back to its element name, so only XDPContent and XDPSource instances
    // may be added.
    @XmlElements({
        @XmlElement(name = "XDPContent", type = XDPContent.class),
        @XmlElement(name = "XDP", type = XDPSource.class)
    })
    protected List<Node> xdpContentOrXDP;
    // The field is named _return because return is a Java keyword; the XML attribute name is set
    // explicitly here.
    @XmlAttribute(name = "return")
    protected Boolean _return;
    // Marked required for the schema. The setter still accepts null, and then isSetResult()
    // reports false.
    @XmlAttribute(required = true)
    protected String result;
    @XmlAttribute
    protected String retainInsertionPoints;
    @XmlAttribute
    protected String removeInsertionPoints;
    // Left null when the attribute is absent, so isSetResolveAssets() can tell an omitted
    // attribute from an explicit one.
    @XmlAttribute
    protected XDPResolveAssetsType resolveAssets;
    @XmlAttribute
    protected String aggregateXDPContent;

    /**
     * Gets the value of the xdpContentOrXDP property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the xdpContentOrXDP property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getXDPContentOrXDP().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link XDPContent }
     * {@link XDPSource }
     * 
     * 
     */
    public List<Node> getXDPContentOrXDP() {
        // The list is created lazily, so a result with no children keeps a null field until the
        // getter is first called.
        if (xdpContentOrXDP == null) {
            xdpContentOrXDP = new ArrayList<Node>();
        }
        return this.xdpContentOrXDP;
    }

    /**
     * Returns true if {@link #getXDPContentOrXDP()} has been set.
     * 
     * @return true if at least one item exists in xdpContentOrXDP
     */
    public boolean isSetXDPContentOrXDP() {
        // An empty list counts as unset. Calling getXDPContentOrXDP() alone therefore never makes
        // this return true.
        return ((this.xdpContentOrXDP!= null)&&(!this.xdpContentOrXDP.isEmpty()));
    }

    /**
     * Unsets the xdpContentOrXDP property (so that {@link #isSetXDPContentOrXDP()} will return false).
     */
    public void unsetXDPContentOrXDP() {
        this.xdpContentOrXDP = null;
    }

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public boolean isReturn() {
        // A null field means the attribute was omitted, and the schema default of true applies.
        // isSetReturn() still reports false in that case.
        if (_return == null) {
            return true;
        } else {
            return _return;
        }
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setReturn(boolean value) {
        // The primitive argument is boxed, so after any call the field is non-null and
        // isSetReturn() is true, even when the value equals the default.
        this._return = value;
    }

    /**
     * Returns true if {@link #isReturn()} has been set.
     * 
     * @return true if isReturn() has been set.
     */
    public boolean isSetReturn() {
        return (this._return!= null);
    }

    /**
     * Unsets the return property (so that {@link #isSetReturn()} will return false).
     */
    public void unsetReturn() {
        this._return = null;
    }

    /**
     * Gets the value of the result property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResult(String value) {
        this.result = value;
    }

    /**
     * Returns true if {@link #getResult()} has been set.
     * 
     * @return true if {@link #getResult()} has been set.
     */
    public boolean isSetResult() {
        return (this.result!= null);
    }

    /**
     * Gets the value of the retainInsertionPoints property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRetainInsertionPoints() {
        return retainInsertionPoints;
    }

    /**
     * Sets the value of the retainInsertionPoints property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRetainInsertionPoints(String value) {
        this.retainInsertionPoints = value;
    }

    /**
     * Returns true if {@link #getRetainInsertionPoints()} has been set.
     * 
     * @return true if {@link #getRetainInsertionPoints()} has been set.
     */
    public boolean isSetRetainInsertionPoints() {
        return (this.retainInsertionPoints!= null);
    }

    /**
     * Gets the value of the removeInsertionPoints property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemoveInsertionPoints() {
        return removeInsertionPoints;
    }

    /**
     * Sets the value of the removeInsertionPoints property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemoveInsertionPoints(String value) {
        this.removeInsertionPoints = value;
    }

    /**
     * Returns true if {@link #getRemoveInsertionPoints()} has been set.
     * 
     * @return true if {@link #getRemoveInsertionPoints()} has been set.
     */
    public boolean isSetRemoveInsertionPoints() {
        return (this.removeInsertionPoints!= null);
    }

    /**
     * Gets the value of the resolveAssets property.
     * 
     * @return
     *     possible object is
     *     {@link XDPResolveAssetsType }
     *     
     */
    public XDPResolveAssetsType getResolveAssets() {
        // A missing attribute reads as NONE, yet isSetResolveAssets() stays false. Callers that
        // must tell "absent" from "explicitly NONE" have to use the isSet method.
        if (resolveAssets == null) {
            return XDPResolveAssetsType.NONE;
        } else {
            return resolveAssets;
        }
    }

    /**
     * Sets the value of the resolveAssets property.
     * 
     * @param value
     *     allowed object is
     *     {@link XDPResolveAssetsType }
     *     
     */
    public void setResolveAssets(XDPResolveAssetsType value) {
        this.resolveAssets = value;
    }

    /**
     * Returns true if {@link #getResolveAssets()} has been set.
     * 
     * @return true if {@link #getResolveAssets()} has been set.
     */
    public boolean isSetResolveAssets() {
        return (this.resolveAssets!= null);
    }

    /**
     * Gets the value of the aggregateXDPContent property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAggregateXDPContent() {
        // Reads "None" when the attribute is absent, matching the schema default. Setting null
        // restores this default.
        if (aggregateXDPContent == null) {
            return "None";
        } else {
            return aggregateXDPContent;
        }
    }

    /**
     * Sets the value of the aggregateXDPContent property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAggregateXDPContent(String value) {
        this.aggregateXDPContent = value;
    }

    /**
     * Returns true if {@link #getAggregateXDPContent()} has been set.
     * 
     * @return true if {@link #getAggregateXDPContent()} has been set.
     */
    public boolean isSetAggregateXDPContent() {
        return (this.aggregateXDPContent!= null);
    }

}
