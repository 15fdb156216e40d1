package com.adobe.internal.pdfm.docbuilder.signature;

/**
 * UNKNOWN: The trust status is unknown.<br>
 * TRUSTED: The certificate is trusted.<br>
 * NOT_TRUSTED: The certificate is not trusted.
 * 
 */
public enum IdentityStatus {
    /**
     * The string forms are the mixed-case names shown, not the constant names. Any code that
     * compares against toString output depends on these exact spellings.
     */
    UNKNOWN {
        public String toString() {
            return "Unknown";
        }
    },
    TRUSTED {
        public String toString() {
            return "Trusted";
        }
    },
    NOT_TRUSTED {
        public String toString() {
            return "NotTrusted";
        }
    }
}
