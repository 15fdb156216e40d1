package com.adobe.internal.pdfm.docbuilder.signature;

/**
 * UNKNOWN: The signature status is unknown.<br>
 * INVALID: The signature is invalid.<br>
 * VALID_AND_MODIFIED: The signature is valid but the document has been modified.<br>
 * VALID_AND_UNMODIFIED: The signature is valid and the document has not changed since signing.
 *
 */
public enum SignatureStatus {
    /**
     * The string forms are CamelCase names such as "ValidAndUnmodified". UNKNOWN is the default
     * status for a new verification.
     */
    UNKNOWN {
        public String toString() {
            return "Unknown";
        }
    },
    INVALID {
        public String toString() {
            return "Invalid";
        }
    },
    VALID_AND_MODIFIED {
        public String toString() {
            return "ValidAndModified";
        }
    },
    VALID_AND_UNMODIFIED {
        public String toString() {
            return "ValidAndUnmodified";
        }
    }
}
