package com.adobe.internal.pdfm.util;

/**
 * What an ExternalDataService answers for a name: whether it handled the name (it is of its
 * kind), whether the read or write succeeded, and the object it read.
 */
public class ExternalDataResult {

    private boolean handled = false;
    private boolean successful = false;
    /**
     * A fresh result reads as not handled and not successful, with no object.
     */
    private Object object = null;

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
