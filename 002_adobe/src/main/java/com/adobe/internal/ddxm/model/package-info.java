/**
 * Puts the package's JAXB-mapped types and elements in the namespace given here, and requires
 * local elements to be namespace-qualified.
 */
@XmlSchema(namespace = "http://ns.adobe.com/DDX/1.0/", elementFormDefault = XmlNsForm.QUALIFIED)
package com.adobe.internal.ddxm.model;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
