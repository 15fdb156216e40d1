package com.adobe.internal.ddxm.model;

public interface SubjectType {

    /**
     * Single string value with an isSet flag for absence.
     */
    String getValue();

    void setValue(String value);

    boolean isSetValue();

    void unsetValue();
}
