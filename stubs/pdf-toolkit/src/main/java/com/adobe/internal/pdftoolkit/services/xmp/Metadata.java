// Stand-in for the PDF toolkit library (services.xmp), written for this project from its callers;
// hands on to Apache PDFBox and xmpbox.
// A document's metadata: its XMP packet (parsed with xmpbox) kept in step with its information
// dictionary. Each change is written to the document at once; commit() writes everything again.
package com.adobe.internal.pdftoolkit.services.xmp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.xmpbox.XMPMetadata;
import org.apache.xmpbox.schema.AdobePDFSchema;
import org.apache.xmpbox.schema.DublinCoreSchema;
import org.apache.xmpbox.schema.XMPBasicSchema;
import org.apache.xmpbox.schema.XMPMediaManagementSchema;
import org.apache.xmpbox.type.BadFieldValueException;
import org.apache.xmpbox.xml.DomXmpParser;
import org.apache.xmpbox.xml.XmpParsingException;
import org.apache.xmpbox.xml.XmpSerializer;

import com.adobe.internal.pdftoolkit.core.exceptions.PDFIOException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFUnableToCompleteOperationException;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;

public class Metadata
{
    protected final PDFDocument doc;
    protected XMPMetadata xmp;

    Metadata(PDFDocument doc)
    {
        this.doc = doc;
        PDMetadata md = pd().getDocumentCatalog().getMetadata();
        if (md == null)
        {
            xmp = XMPMetadata.createXMPMetadata();
            fromInfo();
        }
        else
        {
            try (InputStream in = md.exportXMPMetadata())
            {
                xmp = parse(in.readAllBytes());
            }
            catch (IOException e)
            {
                throw new PDFIOException(e);
            }
        }
    }

    /** A document without an XMP packet: the packet starts with what its information dictionary says. */
    private void fromInfo()
    {
        PDDocumentInformation info = info();
        if (info.getTitle() != null)
            dc().setTitle(info.getTitle());
        if (info.getAuthor() != null)
            dc().addCreator(info.getAuthor());
        if (info.getSubject() != null)
            dc().setDescription(info.getSubject());
        if (info.getKeywords() != null)
        {
            for (String k : getKeywordsAsList())
                dc().addSubject(k);
            pdf().setKeywords(info.getKeywords());
        }
        if (info.getProducer() != null)
            pdf().setProducer(info.getProducer());
        if (info.getCreator() != null)
            basic().setCreatorTool(info.getCreator());
        if (info.getCreationDate() != null)
            basic().setCreateDate(info.getCreationDate());
        if (info.getModificationDate() != null)
            basic().setModifyDate(info.getModificationDate());
    }

    protected PDDocument pd()
    {
        return doc.getPDDocument();
    }

    private static XMPMetadata parse(byte[] bytes)
    {
        try
        {
            DomXmpParser parser = new DomXmpParser();
            parser.setStrictParsing(false);
            return parser.parse(bytes);
        }
        catch (XmpParsingException e)
        {
            throw new PDFInvalidXMLException("Unable to parse XMP: " + e.getMessage(), e);
        }
    }

    private PDDocumentInformation info()
    {
        return pd().getDocumentInformation();
    }

    private DublinCoreSchema dc()
    {
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        return dc != null ? dc : xmp.createAndAddDublinCoreSchema();
    }

    private XMPBasicSchema basic()
    {
        XMPBasicSchema b = xmp.getXMPBasicSchema();
        return b != null ? b : xmp.createAndAddXMPBasicSchema();
    }

    protected AdobePDFSchema pdf()
    {
        AdobePDFSchema p = xmp.getAdobePDFSchema();
        return p != null ? p : xmp.createAndAddAdobePDFSchema();
    }

    /** Writes the XMP packet to the document's metadata stream. */
    protected void write()
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exportXMP(out);
        PDMetadata md = new PDMetadata(pd());
        try
        {
            md.importXMPMetadata(out.toByteArray());
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        pd().getDocumentCatalog().setMetadata(md);
    }

    /** Writes the metadata to the document. */
    public void commit()
    {
        write();
    }

    public void exportXMP(OutputStream out)
    {
        try
        {
            new XmpSerializer().serialize(xmp, out, true);
        }
        catch (javax.xml.transform.TransformerException e)
        {
            throw new PDFUnableToCompleteOperationException("Could not serialize XMP", e);
        }
    }

    /** Replaces the XMP packet with the one read (it must parse); the information dictionary takes what it says. */
    public void importXMP(InputStream in)
    {
        try
        {
            xmp = parse(in.readAllBytes());
        }
        catch (IOException e)
        {
            throw new PDFIOException(e);
        }
        toInfo();
        write();
    }

    /** Copies the packet's title, authors, subject and keywords to the information dictionary. */
    private void toInfo()
    {
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc == null && xmp.getAdobePDFSchema() == null)
            return;
        String title = getTitle();
        String author = getAuthor();
        String subject = getSubject();
        List<String> keywords = getKeywordsAsList();
        info().setTitle(title);
        info().setAuthor(author);
        info().setSubject(subject);
        if (!keywords.isEmpty())
            info().setKeywords(String.join(", ", keywords));
    }

    public String getTitle()
    {
        try
        {
            String t = xmp.getDublinCoreSchema() == null ? null : xmp.getDublinCoreSchema().getTitle();
            return t != null ? t : info().getTitle();
        }
        catch (BadFieldValueException e)
        {
            return info().getTitle();
        }
    }

    public void setTitle(String title)
    {
        dc().setTitle(title);
        info().setTitle(title);
        write();
    }

    public void removeTitle()
    {
        if (xmp.getDublinCoreSchema() != null && xmp.getDublinCoreSchema().getTitleProperty() != null)
            xmp.getDublinCoreSchema().removeProperty(xmp.getDublinCoreSchema().getTitleProperty());
        info().setTitle(null);
        write();
    }

    /** The authors (dc:creator) joined with "; ", else the information dictionary's author. */
    public String getAuthor()
    {
        List<String> creators = xmp.getDublinCoreSchema() == null ? null : xmp.getDublinCoreSchema().getCreators();
        if (creators != null && !creators.isEmpty())
            return String.join("; ", creators);
        return info().getAuthor();
    }

    public void setAuthor(String author)
    {
        removeAuthorsOnly();
        dc().addCreator(author);
        info().setAuthor(author);
        write();
    }

    private void removeAuthorsOnly()
    {
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc != null && dc.getCreatorsProperty() != null)
            dc.removeProperty(dc.getCreatorsProperty());
    }

    public void removeAuthors()
    {
        removeAuthorsOnly();
        info().setAuthor(null);
        write();
    }

    /** The description (dc:description), else the information dictionary's subject. */
    public String getSubject()
    {
        try
        {
            String d = xmp.getDublinCoreSchema() == null ? null : xmp.getDublinCoreSchema().getDescription();
            return d != null ? d : info().getSubject();
        }
        catch (BadFieldValueException e)
        {
            return info().getSubject();
        }
    }

    public void setSubject(String subject)
    {
        dc().setDescription(subject);
        info().setSubject(subject);
        write();
    }

    public void removeSubject()
    {
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc != null && dc.getDescriptionProperty() != null)
            dc.removeProperty(dc.getDescriptionProperty());
        info().setSubject(null);
        write();
    }

    /** The keywords: dc:subject, else pdf:Keywords or the information dictionary split at commas and semicolons. */
    public List<String> getKeywordsAsList()
    {
        List<String> subjects = xmp.getDublinCoreSchema() == null ? null : xmp.getDublinCoreSchema().getSubjects();
        if (subjects != null && !subjects.isEmpty())
            return new ArrayList<String>(subjects);
        String k = xmp.getAdobePDFSchema() == null ? null : xmp.getAdobePDFSchema().getKeywords();
        if (k == null)
            k = info().getKeywords();
        List<String> list = new ArrayList<String>();
        if (k != null)
        {
            for (String s : k.split("[,;]"))
            {
                if (!s.trim().isEmpty())
                    list.add(s.trim());
            }
        }
        return list;
    }

    public void addKeyword(String keyword)
    {
        List<String> now = getKeywordsAsList();
        now.add(keyword);
        removeKeywordsOnly();
        for (String k : now)
            dc().addSubject(k);
        String joined = String.join(", ", now);
        pdf().setKeywords(joined);
        info().setKeywords(joined);
        write();
    }

    private void removeKeywordsOnly()
    {
        DublinCoreSchema dc = xmp.getDublinCoreSchema();
        if (dc != null && dc.getSubjectsProperty() != null)
            dc.removeProperty(dc.getSubjectsProperty());
        AdobePDFSchema p = xmp.getAdobePDFSchema();
        if (p != null && p.getKeywordsProperty() != null)
            p.removeProperty(p.getKeywordsProperty());
    }

    public void removeKeywords()
    {
        removeKeywordsOnly();
        info().setKeywords(null);
        write();
    }

    public String getProducer()
    {
        String p = xmp.getAdobePDFSchema() == null ? null : xmp.getAdobePDFSchema().getProducer();
        return p != null ? p : info().getProducer();
    }

    public String getCreator()
    {
        String c = xmp.getXMPBasicSchema() == null ? null : xmp.getXMPBasicSchema().getCreatorTool();
        return c != null ? c : info().getCreator();
    }

    private static Calendar calendar(Date date)
    {
        Calendar c = new GregorianCalendar();
        c.setTime(date);
        return c;
    }

    public Date getCreationDate()
    {
        Calendar c = xmp.getXMPBasicSchema() == null ? null : xmp.getXMPBasicSchema().getCreateDate();
        if (c == null)
            c = info().getCreationDate();
        return c == null ? null : c.getTime();
    }

    public void setCreationDate(Date date)
    {
        basic().setCreateDate(calendar(date));
        info().setCreationDate(calendar(date));
        write();
    }

    public Date getModificationDate()
    {
        Calendar c = xmp.getXMPBasicSchema() == null ? null : xmp.getXMPBasicSchema().getModifyDate();
        if (c == null)
            c = info().getModificationDate();
        return c == null ? null : c.getTime();
    }

    public void setModificationDate(Date date)
    {
        basic().setModifyDate(calendar(date));
        basic().setMetadataDate(calendar(date));
        info().setModificationDate(calendar(date));
        write();
    }

    /** Gives the document a new instance ID (xmpMM:InstanceID and the second part of the trailer /ID). */
    public void updateIDs(Random random)
    {
        byte[] id = new byte[16];
        random.nextBytes(id);
        COSArray ids = pd().getDocument().getDocumentID();
        COSArray newIds = new COSArray();
        newIds.add(ids != null && ids.size() > 0 ? ids.get(0) : new COSString(id));
        newIds.add(new COSString(id));
        pd().getDocument().setDocumentID(newIds);
        XMPMediaManagementSchema mm = xmp.getXMPMediaManagementSchema();
        if (mm == null)
            mm = xmp.createAndAddXMPMediaManagementSchema();
        mm.setInstanceID("uuid:" + UUID.nameUUIDFromBytes(id));
        if (mm.getDocumentID() == null)
            mm.setDocumentID("uuid:" + UUID.nameUUIDFromBytes(((COSString) newIds.getObject(0)).getBytes()));
        write();
    }
}
