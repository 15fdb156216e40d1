/*
 * Holds the version string; FilenameEncodingTypeImpl points to this class as its version.
 */
package com.adobe.internal.ddxm.model.impl;

public class JAXBVersion {

    public final static java.lang.String version = "1.0.5";

}
