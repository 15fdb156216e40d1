// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox: a file specification dictionary (/Type /Filespec).
package com.adobe.internal.pdftoolkit.pdf.document;

import com.adobe.internal.pdftoolkit.core.cos.CosDictionary;
import com.adobe.internal.pdftoolkit.core.cos.CosObject;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;

public class PDFFileSpecification extends PDFObject
{
    private static final ASName k_Filespec = ASName.create("Filespec");
    private static final ASName k_DOS = ASName.create("DOS");
    private static final ASName k_CI = ASName.create("CI");

    private PDFFileSpecification(CosObject cos)
    {
        super(cos);
    }

    public static PDFFileSpecification getInstance(CosObject cos)
    {
        return cos instanceof CosDictionary ? new PDFFileSpecification(cos) : null;
    }

    /** An empty file specification (only its /Type). */
    public static PDFFileSpecification newSkeletonInstance(PDFDocument doc)
    {
        CosDictionary d = doc.getCosDocument().createCosDictionary();
        d.setName(ASName.k_Type, k_Filespec);
        return new PDFFileSpecification(d);
    }

    /** A file specification with the file name and the embedded file (which may be null). */
    public static PDFFileSpecification newInstance(PDFDocument doc, ASString fileName, PDFEmbeddedFile file)
    {
        PDFFileSpecification spec = newSkeletonInstance(doc);
        spec.setFileName(fileName);
        if (file != null)
            spec.setEmbeddedFile(file);
        return spec;
    }

    public static PDFFileSpecification newInstance(PDFDocument doc, byte[] fileName, PDFEmbeddedFile file)
    {
        return newInstance(doc, new ASString(fileName), file);
    }

    private CosDictionary ef(boolean create)
    {
        CosDictionary ef = getDictionary().getCosDictionary(ASName.k_EF);
        if (ef == null && create)
        {
            ef = getPDFDocument().getCosDocument().createCosDictionary();
            ef.getPDFBoxObject().setDirect(true);
            getDictionary().put(ASName.k_EF, ef);
        }
        return ef;
    }

    public boolean hasEmbeddedFile()
    {
        return getEmbeddedFile() != null;
    }

    /** The embedded file (/EF /F), or null. */
    public PDFEmbeddedFile getEmbeddedFile()
    {
        CosDictionary ef = ef(false);
        return ef == null ? null : PDFEmbeddedFile.getInstance(ef.get(ASName.k_F));
    }

    /** The embedded file; an empty one is made when there is none. */
    public PDFEmbeddedFile procureEmbeddedFile()
    {
        PDFEmbeddedFile file = getEmbeddedFile();
        if (file == null)
        {
            file = PDFEmbeddedFile.newInstance(getPDFDocument(), null, new com.adobe.internal.io.ByteArrayByteReader(new byte[0]));
            setEmbeddedFile(file);
        }
        return file;
    }

    /** Sets /EF /F (and /EF /UF where the specification has a Unicode name). */
    public void setEmbeddedFile(PDFEmbeddedFile file)
    {
        if (file == null)
        {
            getDictionary().remove(ASName.k_EF);
            return;
        }
        CosDictionary ef = ef(true);
        ef.put(ASName.k_F, file.getCosObject());
        if (getDictionary().containsKey(ASName.k_UF))
            ef.put(ASName.k_UF, file.getCosObject());
    }

    public boolean hasFilename()
    {
        return getDictionary().containsKey(ASName.k_F);
    }

    /** The file name (/F), or null. */
    public ASString getFilename()
    {
        return getDictionary().getString(ASName.k_F);
    }

    public void setFileName(ASString name)
    {
        getDictionary().setString(ASName.k_F, name);
    }

    public void setFileName(byte[] name)
    {
        setFileName(name == null ? null : new ASString(name));
    }

    /** The Unicode file name (/UF) as text, or null. */
    public String getUnicodeName()
    {
        return getDictionary().getText(ASName.k_UF);
    }

    public void setUnicodeName(String name)
    {
        getDictionary().setText(ASName.k_UF, name);
    }

    public ASString getDOSFilename()
    {
        return getDictionary().getString(k_DOS);
    }

    public void setDOSFileName(byte[] name)
    {
        getDictionary().setString(k_DOS, name == null ? null : new ASString(name));
    }

    public ASString getMacFilename()
    {
        return getDictionary().getString(ASName.k_Mac);
    }

    public void setMacFileName(byte[] name)
    {
        getDictionary().setString(ASName.k_Mac, name == null ? null : new ASString(name));
    }

    public ASString getUnixFilename()
    {
        return getDictionary().getString(ASName.k_Unix);
    }

    public void setUnixFileName(byte[] name)
    {
        getDictionary().setString(ASName.k_Unix, name == null ? null : new ASString(name));
    }

    /** The description (/Desc), or null. */
    public String getDescription()
    {
        return getDictionary().getText(ASName.k_Desc);
    }

    public void setDescription(String description)
    {
        getDictionary().setText(ASName.k_Desc, description);
    }

    /** The file system (/FS), e.g. /URL; null for the standard one. */
    public ASName getFSType()
    {
        return getDictionary().getName(ASName.k_FS);
    }

    public void setFSType(ASName fs)
    {
        getDictionary().setName(ASName.k_FS, fs);
    }

    public boolean hasThumbnail()
    {
        return getDictionary().containsKey(ASName.k_Thumb);
    }

    /** Sets the thumbnail image (/Thumb); null removes it. */
    public void setThumbnail(PDFObject thumbnail)
    {
        getDictionary().put(ASName.k_Thumb, thumbnail == null ? null : thumbnail.getCosObject());
    }

    /** The collection item (/CI), or null. */
    public PDFCollectionItem getCollectionItem()
    {
        CosObject ci = getDictionary().get(k_CI);
        return ci == null ? null : PDFCollectionItem.getInstance(ci);
    }

    public void setCollectionItem(PDFCollectionItem item)
    {
        getDictionary().put(k_CI, item == null ? null : item.getCosObject());
    }
}
