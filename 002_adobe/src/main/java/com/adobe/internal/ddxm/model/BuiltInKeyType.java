/*
 * Binds the XML schema type BuiltInKeyType to a Node subclass that declares no fields or methods
 * of its own.
 */
package com.adobe.internal.ddxm.model;

import com.adobe.internal.ddxm.ddx.Node;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access and no declared fields, any bound content comes from what Node supplies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BuiltInKeyType")
public class BuiltInKeyType  extends Node
{


}
