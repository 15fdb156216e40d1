// Stand-in for the PDF toolkit library (core permissionprovider), written for this project from its callers.
package com.adobe.internal.pdftoolkit.core.permissionprovider;

/** One source of restrictions on a document (its encryption, a DocMDP or UR signature, XFA). */
public interface PermissionProvider
{
    /** The provider's name: Security, DocMDP, UR or XFA. */
    String getName();

    boolean isPermitted(ObjectOperations operation);
}
