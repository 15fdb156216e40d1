/*
 * Four signature permission levels. Each level overrides toString to return a CamelCase label,
 * such as "FormFieldsAndComments", instead of the constant name.
 */
package com.adobe.internal.pdfm.docbuilder.signature;

public enum SignaturePermissions {
    NONE {
        public String toString() {
            return "None";
        }
    },
    FORM_FIELDS {
        public String toString() {
            return "FormFields";
        }
    },
    FORM_FIELDS_AND_COMMENTS {
        public String toString() {
            return "FormFieldsAndComments";
        }
    },
    ALL {
        public String toString() {
            return "All";
        }
    }
}
