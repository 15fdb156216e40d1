package com.adobe.internal.ddxm.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for the values of the resolveAssets attribute of XDP sources and results:
 * which of the assets an XDP refers to are resolved and embedded.
 */
@XmlType(name = "XDPResolveAssetsType")
@XmlEnum
public enum XDPResolveAssetsType {

    /**
     * XmlEnumValue maps the DDX spelling, such as "Relative", to the upper-case constant. Other
     * spellings do not bind.
     */
    @XmlEnumValue("None")
    NONE,
    @XmlEnumValue("Relative")
    RELATIVE,
    @XmlEnumValue("Absolute")
    ABSOLUTE,
    @XmlEnumValue("All")
    ALL;
}
