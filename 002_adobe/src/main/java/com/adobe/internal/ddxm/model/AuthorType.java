package com.adobe.internal.ddxm.model;

/**
 * Holds only a string value, with the same set, test and unset pattern as the other model types.
 */
public interface AuthorType {
    java.lang.String getValue();
    void setValue(java.lang.String value);
    boolean isSetValue();
    void unsetValue();
}
