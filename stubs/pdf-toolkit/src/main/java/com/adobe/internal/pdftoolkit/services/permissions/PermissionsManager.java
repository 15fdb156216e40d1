// Stand-in for the PDF toolkit library (services.permissions), written for this project from its callers;
// hands on to Apache PDFBox: the permissions of the document's encryption come from PDFBox's access
// permission, those of a DocMDP or usage-rights signature from the catalog's /Perms.
package com.adobe.internal.pdftoolkit.services.permissions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidParameterException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.permissionprovider.PermissionProvider;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.services.security.StandardEncryptionPermissions;

public class PermissionsManager
{
    private static final String[] NAMES = { "Security", "DocMDP", "UR", "XFA" };

    private final Map<String, PermissionProvider> providers = new LinkedHashMap<String, PermissionProvider>();
    private final Map<String, Boolean> enabled = new LinkedHashMap<String, Boolean>();

    private PermissionsManager()
    {
    }

    public static PermissionsManager newInstance(PDFDocument doc)
    {
        PermissionsManager pm = new PermissionsManager();
        PDDocument pd = doc.getPDDocument();
        if (pd.isEncrypted())
        {
            AccessPermission ap = pd.getCurrentAccessPermission();
            pm.add(new StandardEncryptionPermissions.EncryptionPermissionProvider(ap, ap.isOwnerPermission()));
        }
        COSDictionary root = pd.getDocumentCatalog().getCOSObject();
        COSDictionary perms = root.getCOSDictionary(COSName.PERMS);
        if (perms != null)
        {
            int docMdp = docMdpLevel(perms.getCOSDictionary(COSName.DOCMDP));
            if (docMdp > 0)
                pm.add(new LevelProvider("DocMDP", docMdp));
            if (perms.getDictionaryObject(COSName.getPDFName("UR3")) != null
                || perms.getDictionaryObject(COSName.getPDFName("UR")) != null)
                pm.add(new LevelProvider("UR", 3));
        }
        COSDictionary acroForm = root.getCOSDictionary(COSName.ACRO_FORM);
        if (acroForm != null && acroForm.getDictionaryObject(COSName.XFA) != null)
            pm.add(new LevelProvider("XFA", 3));
        return pm;
    }

    /** The /P of a DocMDP signature's transform parameters (2 when not given), 0 when there is none. */
    private static int docMdpLevel(COSDictionary sig)
    {
        if (sig == null)
            return 0;
        COSArray refs = sig.getCOSArray(COSName.getPDFName("Reference"));
        if (refs != null)
        {
            for (int i = 0; i < refs.size(); i++)
            {
                COSBase ref = refs.getObject(i);
                if (ref instanceof COSDictionary)
                {
                    COSDictionary params = ((COSDictionary) ref).getCOSDictionary(COSName.getPDFName("TransformParams"));
                    if (params != null)
                        return params.getInt(COSName.P, 2);
                }
            }
        }
        return 2;
    }

    private void add(PermissionProvider p)
    {
        providers.put(p.getName(), p);
        enabled.put(p.getName(), Boolean.TRUE);
    }

    private static void checkName(String name)
    {
        for (String n : NAMES)
        {
            if (n.equals(name))
                return;
        }
        throw new PDFInvalidParameterException("Unknown permission provider " + name);
    }

    /** The document's provider of that name (Security, DocMDP, UR or XFA), or null when it has none. */
    public PermissionProvider getPermissionProvider(String name)
    {
        checkName(name);
        return providers.get(name);
    }

    public void disablePermissionProvider(String name)
    {
        checkName(name);
        if (providers.containsKey(name))
            enabled.put(name, Boolean.FALSE);
    }

    public void enablePermissionProvider(String name)
    {
        checkName(name);
        if (providers.containsKey(name))
            enabled.put(name, Boolean.TRUE);
    }

    /** True when every enabled provider permits the operation. */
    public boolean isPermitted(ObjectOperations operation)
    {
        for (PermissionProvider p : providers.values())
        {
            if (enabled.get(p.getName()) && !p.isPermitted(operation))
                return false;
        }
        return true;
    }

    /**
     * The changes a certifying (DocMDP) or usage-rights signature allows, by level: 1 none,
     * 2 filling in forms and signing, 3 also annotations.
     */
    private static final class LevelProvider implements PermissionProvider
    {
        private final String name;
        private final int level;

        LevelProvider(String name, int level)
        {
            this.name = name;
            this.level = level;
        }

        public String getName()
        {
            return name;
        }

        public boolean isPermitted(ObjectOperations op)
        {
            String n = op.name();
            if (n.endsWith("_EXPORT") || n.endsWith("_SUMMARIZE") || n.endsWith("_SUMMARY_VIEW") || op == ObjectOperations.DOC_OPEN
                || op == ObjectOperations.DOC_PRINT_LOW || op == ObjectOperations.DOC_PRINT_HIGH || op == ObjectOperations.DOC_COPY
                || op == ObjectOperations.DOC_ACCESSIBLE || op == ObjectOperations.DOC_SELECT)
                return true;
            if (op == ObjectOperations.FORM_FILLIN || op == ObjectOperations.SIGNATURE_FILLIN || op == ObjectOperations.FORM_IMPORT)
                return level >= 2;
            if (n.startsWith("ANNOT_"))
                return level >= 3;
            return false;
        }
    }
}
