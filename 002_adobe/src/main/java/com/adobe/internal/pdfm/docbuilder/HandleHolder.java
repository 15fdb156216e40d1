package com.adobe.internal.pdfm.docbuilder;

import com.adobe.internal.pdfm.Handle;

/**
 * Holds the handle of a document that a document service works on; the service may replace it
 * with the handle of the document it produced.
 */
public class HandleHolder {

    private Handle handle;

    public HandleHolder(Handle handle) {
        this.handle = handle;
    }

    public Handle getHandle() {
        return handle;
    }

    /**
     * A service puts its result's handle here, so read getHandle afterwards rather than keeping
     * the handle passed in.
     */
    public void setHandle(Handle handle) {
        this.handle = handle;
    }
}
