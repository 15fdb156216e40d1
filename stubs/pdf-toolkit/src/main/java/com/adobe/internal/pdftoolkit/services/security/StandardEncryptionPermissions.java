// Stand-in for the PDF toolkit library (services.security), written for this project from its callers;
// hands on to Apache PDFBox, whose standard security handler encrypts and decrypts.
package com.adobe.internal.pdftoolkit.services.security;

import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.permissionprovider.PermissionProvider;

/** The permissions (the /P bits) of password encryption. */
public class StandardEncryptionPermissions
{
    // every bit but 1-2 set, as the reserved ones must be; the constructor clears the permissions
    private final AccessPermission permission = new AccessPermission();

    private StandardEncryptionPermissions()
    {
        allowAll(false);
    }

    /** Permissions that allow nothing; allowX turns each on. */
    public static StandardEncryptionPermissions newInstanceNone()
    {
        return new StandardEncryptionPermissions();
    }

    private void allowAll(boolean allow)
    {
        allowPrintLow(allow);
        allowPrintHigh(allow);
        allowModify(allow);
        allowCopy(allow);
        allowAdd(allow);
        allowFill(allow);
        allowExtract(allow);
        allowAssemble(allow);
    }

    public void allowPrintLow(boolean allow)
    {
        permission.setCanPrint(allow);
    }

    public void allowPrintHigh(boolean allow)
    {
        permission.setCanPrintFaithful(allow);
        if (allow)
            permission.setCanPrint(true);
    }

    public void allowModify(boolean allow)
    {
        permission.setCanModify(allow);
    }

    public void allowCopy(boolean allow)
    {
        permission.setCanExtractContent(allow);
    }

    public void allowAdd(boolean allow)
    {
        permission.setCanModifyAnnotations(allow);
    }

    public void allowFill(boolean allow)
    {
        permission.setCanFillInForm(allow);
    }

    public void allowExtract(boolean allow)
    {
        permission.setCanExtractForAccessibility(allow);
    }

    public void allowAssemble(boolean allow)
    {
        permission.setCanAssembleDocument(allow);
    }

    /** The provider that answers for these permissions. */
    public PermissionProvider getPermissionProvider()
    {
        final AccessPermission copy = new AccessPermission(permission.getPermissionBytes());
        return new EncryptionPermissionProvider(copy, false);
    }

    /** The permission provider of password encryption, from the /P bits. */
    public static class EncryptionPermissionProvider implements PermissionProvider
    {
        private final AccessPermission permission;
        private final boolean owner;

        public EncryptionPermissionProvider(AccessPermission permission, boolean owner)
        {
            this.permission = permission;
            this.owner = owner;
        }

        /** The PDFBox permissions (stand-in accessor). */
        public AccessPermission getAccessPermission()
        {
            return permission;
        }

        public String getName()
        {
            return "Security";
        }

        public boolean isPermitted(ObjectOperations op)
        {
            if (owner)
                return true;
            AccessPermission p = permission;
            switch (op)
            {
                case DOC_PRINT_LOW:
                    return p.canPrint();
                case DOC_PRINT_HIGH:
                    return p.canPrint() && p.canPrintFaithful();
                case DOC_SECURE:
                    return false;
                case DOC_COPY:
                case DOC_EXPORT:
                case PAGE_EXPORT:
                case DOC_SELECT:
                    return p.canExtractContent();
                case DOC_ACCESSIBLE:
                    return p.canExtractContent() || p.canExtractForAccessibility();
                case ANNOT_CREATE:
                case ANNOT_DELETE:
                case ANNOT_MODIFY:
                case ANNOT_IMPORT:
                case ANNOT_COPY:
                case ANNOT_ONLINE:
                    return p.canModifyAnnotations();
                case FORM_FILLIN:
                case SIGNATURE_FILLIN:
                case FORM_IMPORT:
                case FORM_SUBMIT_STANDALONE:
                    return p.canFillInForm() || p.canModifyAnnotations();
                case FORM_CREATE:
                case FORM_DELETE:
                case FORM_MODIFY:
                case SIGNATURE_CREATE:
                case SIGNATURE_DELETE:
                case SIGNATURE_MODIFY:
                case FORM_SPAWN_TEMPLATE:
                case DOC_SPAWNTEMPLATE:
                    return p.canModify() && p.canModifyAnnotations();
                case PAGE_INSERT:
                case PAGE_DELETE:
                case PAGE_REORDER:
                case PAGE_REPLACE:
                case PAGE_ROTATE:
                case PAGE_CREATE:
                case DOC_INSERT:
                case DOC_REORDER:
                case BOOKMARK_CREATE:
                case BOOKMARK_DELETE:
                case BOOKMARK_MODIFY:
                case THUMBNAIL_CREATE:
                case THUMBNAIL_DELETE:
                    return p.canAssembleDocument() || p.canModify();
                case DOC_MODIFY:
                case DOC_IMPORT:
                case PAGE_MODIFY:
                case PAGE_CROP:
                case PAGE_COPY:
                case LINK_CREATE:
                case LINK_DELETE:
                case LINK_MODIFY:
                case LINK_IMPORT:
                case EF_CREATE:
                case EF_DELETE:
                case EF_MODIFY:
                case EF_IMPORT:
                    return p.canModify();
                default:
                    return true;
            }
        }
    }
}
