/*
 * Unchecked exception for asset resolution failures, so callers need not declare it; constructors
 * cover message, cause, both or neither.
 */
package com.adobe.internal.pdfm;

public class AssetResolveException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AssetResolveException() {
    }

    public AssetResolveException(String message) {
        super(message);
    }

    public AssetResolveException(String message, Throwable cause) {
        super(message, cause);
    }

    public AssetResolveException(Throwable cause) {
        super(cause);
    }


}
