package com.adobe.internal.ddxm.model;

/**
 * Names one field for display, with only a name attribute.
 */
public interface FieldDisplayType {
    java.lang.String getName();
    void setName(java.lang.String name);
    boolean isSetName();
    void unsetName();
}
