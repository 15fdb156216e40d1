package com.adobe.internal.pdfm.util;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.permissions.PermissionsManager;
import com.adobe.logging.MsgUtil;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * PermissionsManager does the permissions scoping necessary on native
 *  PermissionProviders in the wrapper.
 */
public class PDFMPermissionsManager
{
    // doc in process
    private PDFMDocHandle docHandle = null;

    // all permissions instance is cached for docHandle
    private PermissionResult docPermissions = null;

    // PermissionsManager instance, created lazily and cached for docHandle
    private PermissionsManager permissionsManager = null;

    /**
     * Per-operation permission snapshot; the map is held by reference, so later changes to it show
     * through these views.
     */
    public class PermissionResult
    {
        /**
         * A TreeMap from getPermissions, so every listing below comes out sorted by operation
         * name.
         */
        private Map perms; // key=ObjectOperation name, value=Boolean for isAllowed
        /**
         * @param perms Map of <String,Boolean> for each ObjectOperation.toString
         */
        private PermissionResult(Map perms)
        {
            this.perms = perms;
        }
        public String getAllowed()
        {
            // Space-separated names with a trailing space, or an empty string when nothing is
            // allowed.
            String result = lookfor(true);
            return result;
        }
        public String getProhibited()
        {
            String result = lookfor(false);
            return result;
        }
        /**
         * Get all permissions and how they resolve.
         * @return permission and resolution lines
         */
        public String getAll()
        {
            // One "name yes" or "name no" line per operation, each ending in a newline.
            StringBuffer result = new StringBuffer();
            Set keys = perms.keySet();
            Iterator iter = keys.iterator();
            while (iter.hasNext())
            {
                String opr = (String)iter.next();
                Boolean allowed = (Boolean)perms.get(opr);
                result.append(opr);
                result.append(allowed.booleanValue() ?
                              " yes\n" : " no\n");
            }
            return result.toString();
        }

        /**
         * Generate a write for the subset of ObjectOperations whose permissions
         * status matches 'what'
         *
         * @param what boolean of the state of permissions to select e.g., to
         *   display those that are not allowed, set this to false.
         * @return a list of permissions matching 'what'
         */
        private String lookfor(boolean what)
        {
            StringBuffer result = new StringBuffer();
            Set keys = perms.keySet();
            Iterator iter = keys.iterator();
            while (iter.hasNext())
            {
                String opr = (String)iter.next();
                Boolean allowed = (Boolean)perms.get(opr);
                // Unboxing assumes every value is a non-null Boolean, which classify guarantees.
                if (allowed.booleanValue() == what)
                {
                    result.append(opr);
                    result.append(' ');
                }
            }
            return result.toString();
        }

    } // end inner class PermissionResult

    /**
     * Construct a PermissionsManager
     *
     * @param docHandle the document to manage
     */
    public PDFMPermissionsManager(PDFMDocHandle docHandle)
    {
        this.docHandle = docHandle;
    }

    /**
     * Determine if the operation is permitted
     *
     * @param objOpr indicate which operation
     * @return true if the operation is permitted
     * @throws PDFMException if the native side hits a PDFException
     * @throws IOException if the docHandle.acquirePDF() hits one
     */
    public boolean isPermitted(ObjectOperations objOpr)
        throws PDFMException, IOException
    {
        boolean result = false;
        PDFDocument pdf = null;
        try
        {
            // The document is held only for the duration of the check; releasePDF runs only when
            // acquirePDF returned a document.
            pdf = docHandle.acquirePDF();

            // The first call builds and scopes the manager, acquiring the document a second time
            // inside that call.
            PermissionsManager pm = getPermissionsManager();
            result = pm.isPermitted(objOpr);
        }
        catch (PDFException e)
        {
            throw new PDFMException(e);
        }
        finally
        {
            if (pdf != null)
            {
                docHandle.releasePDF();
            }
        }
        return result;
    }

    /**
     * Throw a PDFMPermissionException if the requested operation is not permitted.
     *
     * @param objOpr the operation required
     * @throws PDFMException if the native side hits a PDFException
     * @throws IOException if the docHandle.acquirePDF() hits one
     * @throws PDFMPermissionException indicates permission is not granted
     */
    public void assertPermitted(ObjectOperations objOpr)
        throws PDFMException, IOException
    {
        // Each call re-queries the permission provider; it does not read the cached getPermissions
        // snapshot.
        if (!isPermitted(objOpr))
        {
            String msg = MsgUtil.getMsg(
                                PDFMMsgSet.PDFM_S00014_PERMISSION_DENIED,
                                objOpr.toString());
            throw new PDFMPermissionException(msg);
        }
    }

    /**
     * Disable a permission provider.
     *
     * @param permissionProvider the string identifier for the name
     * @return true if the permission provider was found before the call
     * @throws IOException if the underlying file object hits one
     * @throws PDFMException the provider name is invalid
     */
    public boolean disablePermissionProvider(String permissionProvider)
        throws IOException, PDFMException
    {
        // Creating the manager first applies the default scoping, so a provider disabled here
        // stays disabled on top of that.
        PermissionsManager pm = getPermissionsManager();
        boolean result = disablePermissionProvider(permissionProvider, pm);
        return result;
    }

    /**
     * Enable a permission provider.
     *
     * @param permissionProvider the string identifier for the name
     * @throws IOException if the underlying file object hits one
     * @throws PDFMException the provider name is invalid
     */
    public void enablePermissionProvider(String permissionProvider)
        throws IOException, PDFMException
    {
        PermissionsManager pm = getPermissionsManager();
        enablePermissionProvider(permissionProvider, pm);
    }

    /**
     * Determine the permission/prohibition of each ObjectOperation
     * @return a PermissionResult
     */
    public PermissionResult getPermissions()
        throws PDFMException, IOException
    {
        // Computed once and cached; enabling or disabling a provider afterwards does not refresh
        // this result.
        if (docPermissions == null)
        {
            // Sorted by name, so the order in which operations are classified below does not
            // affect the output.
            Map perms = new TreeMap();
            classify(perms, ObjectOperations.ANNOT_COPY);
            classify(perms, ObjectOperations.ANNOT_CREATE);
            classify(perms, ObjectOperations.ANNOT_DELETE);
            classify(perms, ObjectOperations.ANNOT_EXPORT);
            classify(perms, ObjectOperations.ANNOT_IMPORT);
            classify(perms, ObjectOperations.ANNOT_MODIFY);
            classify(perms, ObjectOperations.ANNOT_ONLINE);
            classify(perms, ObjectOperations.ANNOT_SUMMARIZE);
            classify(perms, ObjectOperations.ANNOT_SUMMARY_VIEW);
            classify(perms, ObjectOperations.BOOKMARK_CREATE);
            classify(perms, ObjectOperations.BOOKMARK_DELETE);
            classify(perms, ObjectOperations.BOOKMARK_EXPORT);
            classify(perms, ObjectOperations.BOOKMARK_MODIFY);
            classify(perms, ObjectOperations.DOC_ACCESSIBLE);
            classify(perms, ObjectOperations.DOC_COPY);
            classify(perms, ObjectOperations.DOC_EXPORT);
            classify(perms, ObjectOperations.DOC_FULLSAVE);
            classify(perms, ObjectOperations.DOC_IMPORT);
            classify(perms, ObjectOperations.DOC_INSERT);
            classify(perms, ObjectOperations.DOC_MODIFY);
            classify(perms, ObjectOperations.DOC_OPEN);
            classify(perms, ObjectOperations.DOC_PRINT_HIGH);
            classify(perms, ObjectOperations.DOC_PRINT_LOW);
            classify(perms, ObjectOperations.DOC_REORDER);
            classify(perms, ObjectOperations.DOC_SECURE);
            classify(perms, ObjectOperations.DOC_SELECT);
            classify(perms, ObjectOperations.DOC_SPAWNTEMPLATE);
            classify(perms, ObjectOperations.DOC_SUMMARIZE);
            classify(perms, ObjectOperations.EF_CREATE);
            classify(perms, ObjectOperations.EF_DELETE);
            classify(perms, ObjectOperations.EF_EXPORT);
            classify(perms, ObjectOperations.EF_IMPORT);
            classify(perms, ObjectOperations.EF_MODIFY);
            classify(perms, ObjectOperations.FORM_BARCODE_PLAINTEXT);
            classify(perms, ObjectOperations.FORM_CREATE);
            classify(perms, ObjectOperations.FORM_DELETE);
            classify(perms, ObjectOperations.FORM_EXPORT);
            classify(perms, ObjectOperations.FORM_FILLIN);
            classify(perms, ObjectOperations.FORM_IMPORT);
            classify(perms, ObjectOperations.FORM_MODIFY);
            classify(perms, ObjectOperations.FORM_ONLINE);
            classify(perms, ObjectOperations.FORM_SPAWN_TEMPLATE);
            classify(perms, ObjectOperations.FORM_SUBMIT_STANDALONE);
            classify(perms, ObjectOperations.LINK_CREATE);
            classify(perms, ObjectOperations.LINK_DELETE);
            classify(perms, ObjectOperations.LINK_EXPORT);
            classify(perms, ObjectOperations.LINK_IMPORT);
            classify(perms, ObjectOperations.LINK_MODIFY);
            classify(perms, ObjectOperations.PAGE_COPY);
            classify(perms, ObjectOperations.PAGE_CREATE);
            classify(perms, ObjectOperations.PAGE_CROP);
            classify(perms, ObjectOperations.PAGE_DELETE);
            classify(perms, ObjectOperations.PAGE_EXPORT);
            classify(perms, ObjectOperations.PAGE_INSERT);
            classify(perms, ObjectOperations.PAGE_MODIFY);
            classify(perms, ObjectOperations.PAGE_REORDER);
            classify(perms, ObjectOperations.PAGE_REPLACE);
            classify(perms, ObjectOperations.PAGE_ROTATE);
            classify(perms, ObjectOperations.SIGNATURE_CREATE);
            classify(perms, ObjectOperations.SIGNATURE_DELETE);
            classify(perms, ObjectOperations.SIGNATURE_FILLIN);
            classify(perms, ObjectOperations.SIGNATURE_MODIFY);
            classify(perms, ObjectOperations.THUMBNAIL_CREATE);
            classify(perms, ObjectOperations.THUMBNAIL_DELETE);
            classify(perms, ObjectOperations.THUMBNAIL_EXPORT);
            docPermissions = new PermissionResult(perms);
        }
        return docPermissions;
    }

    // convenience methods
    public String getAllPermitted()
        throws IOException, PDFMException
    {
        // Redundant with the cache check in getPermissions, but harmless.
        if (docPermissions == null)
        {
            docPermissions = getPermissions();
        }
        return docPermissions.getAllowed();
    }
    public String getAllProhibited()
        throws IOException, PDFMException
    {
        if (docPermissions == null)
        {
            docPermissions = getPermissions();
        }
        return docPermissions.getProhibited();
    }

    // ---- internals -------------------------------------------------------

    private void classify(Map perms, ObjectOperations objOpr)
        throws PDFMException, IOException
    {
        // Each classification acquires and releases the document separately.
        Boolean which = new Boolean(isPermitted(objOpr));
        perms.put(objOpr.toString(), which);
    }

    private PermissionsManager getPermissionsManager()
        throws IOException, PDFMException
    {
        // Scoping is applied only when the manager is first created; callers share the scoped
        // instance afterwards.
        if (permissionsManager == null)
        {
            PDFDocument pdf = docHandle.acquirePDF();
            try
            {
                // The field is set before scoping, so if a disable call throws, the half-scoped
                // manager stays cached.
                permissionsManager = PermissionsManager.newInstance(pdf);
                PermissionsManager pm = permissionsManager;

                // Some of the providers we scope by default.
                disablePermissionProvider("XFA", pm);
                // Each disable is a no-op when the document has no provider of that name.
                disablePermissionProvider("UR", pm);
                disablePermissionProvider("DocMDP", pm);

                // Security is disabled for unlock status 1, or for status 2
                // when the docHandle has no OwnerPassword.
                boolean shouldDisable = false;
                // Status 1 always drops Security; status 2 drops it only without an owner
                // password; any other status keeps it.
                int unlockStatus = docHandle.getUnlockStatus();
                if (unlockStatus == 1)
                {
                    shouldDisable = true;
                }
                else if (unlockStatus == 2)
                {
                    if (!docHandle.isOwnerPasswordPresent())
                    {
                        shouldDisable = true;
                    }
                }
                if (shouldDisable)
                {
                    disablePermissionProvider("Security", pm);
                }
            }
            catch (PDFException e)
            {
                throw new PDFMException(e);
            }
            finally
            {
                // Runs even on failure, balancing the acquirePDF above.
                docHandle.releasePDF();
            }
        }
        return permissionsManager;
    }

    // ---- permission disabling internals ----------------------------------

    /**
     * @throws IOException reports IO errors synchronizing after document edits
     * @throws PDFMException permission provider is unrecognized
     * @return whether PermissionProvider was found before the call
     */
    private boolean disablePermissionProvider(String pp, PermissionsManager pm)
        throws IOException, PDFMException
    {
        boolean result = false;
        try
        {
            // Checking first lets the caller learn whether the provider existed, without disabling
            // an absent one.
            if (pm.getPermissionProvider(pp) != null)
            {
                result = true;
                pm.disablePermissionProvider(pp);
            }
        }
        catch (PDFInvalidParameterException e)
        {
            throw new PDFMException(e);
        }
        return result;
    }

    /**
     * @param pp  name of PermissionProvider to enable
     * @throws IOException reports IO errors synchronizing after document edits
     * @throws PDFMException permission provider is unrecognized
     */
    private void enablePermissionProvider(String pp, PermissionsManager pm)
        throws IOException, PDFMException
    {
        try
        {
            // No presence check here, unlike disable; an unrecognized name surfaces as a
            // PDFMException.
            pm.enablePermissionProvider(pp);
        }
        catch (PDFInvalidParameterException e)
        {
            throw new PDFMException(e);
        }
    }


} // end class PDFMPermissionsManager
