package com.adobe.internal.pdfm;

// interface used to collect name/value pair
// of the security prompt requests. The instance
// of the object should implement this interface
// based on what kind of request is being made

/**
 * Typesafe marker interface for all objects
 * that represent instances of "security key" objects.
 */
public interface SecurityKey {
}
