// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
// A PDF name; instances are interned, so the same name is always the same object.
package com.adobe.internal.pdftoolkit.core.types;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.pdfbox.cos.COSName;

public final class ASName implements Comparable<ASName>
{
    private static final ConcurrentHashMap<String, ASName> names = new ConcurrentHashMap<String, ASName>();

    private final String name;

    private ASName(String name)
    {
        this.name = name;
    }

    public static ASName create(String name)
    {
        if (name == null)
            return null;
        ASName n = names.get(name);
        if (n == null)
        {
            ASName created = new ASName(name);
            n = names.putIfAbsent(name, created);
            if (n == null)
                n = created;
        }
        return n;
    }

    public static ASName create(COSName name)
    {
        return name == null ? null : create(name.getName());
    }

    public static ASName create(byte[] name)
    {
        return name == null ? null : create(new String(name, java.nio.charset.StandardCharsets.UTF_8));
    }

    public String asString()
    {
        return name;
    }

    /** The name without its slash (escaped as in a PDF file, #xx for characters outside the regular ones, when escaped is true). */
    public String asString(boolean escaped)
    {
        if (!escaped)
            return name;
        StringBuilder sb = new StringBuilder();
        for (byte b : getBytes())
        {
            int c = b & 0xff;
            if (c < 0x21 || c > 0x7e || "#()<>[]{}/%".indexOf(c) >= 0)
                sb.append(String.format("#%02X", c));
            else
                sb.append((char) c);
        }
        return sb.toString();
    }

    public byte[] getBytes()
    {
        return name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public COSName getCOSName()
    {
        return COSName.getPDFName(name);
    }

    public int compareTo(ASName other)
    {
        return name.compareTo(other.name);
    }

    public boolean equals(Object o)
    {
        return o instanceof ASName && ((ASName) o).name.equals(name);
    }

    public int hashCode()
    {
        return name.hashCode();
    }

    public String toString()
    {
        return "/" + name;
    }

    public static final ASName k_3D = create("3D");
    public static final ASName k_AcroForm = create("AcroForm");
    public static final ASName k_Action = create("Action");
    public static final ASName k_Annots = create("Annots");
    public static final ASName k_Author = create("Author");
    public static final ASName k_BaseVersion = create("BaseVersion");
    public static final ASName k_Collection = create("Collection");
    public static final ASName k_Contents = create("Contents");
    public static final ASName k_Count = create("Count");
    public static final ASName k_CreationDate = create("CreationDate");
    public static final ASName k_Creator = create("Creator");
    public static final ASName k_D = create("D");
    public static final ASName k_Desc = create("Desc");
    public static final ASName k_Dest = create("Dest");
    public static final ASName k_DocMDP = create("DocMDP");
    public static final ASName k_EF = create("EF");
    public static final ASName k_EmbeddedFile = create("EmbeddedFile");
    public static final ASName k_EmbeddedFiles = create("EmbeddedFiles");
    public static final ASName k_ExtensionLevel = create("ExtensionLevel");
    public static final ASName k_F = create("F");
    public static final ASName k_FS = create("FS");
    public static final ASName k_First = create("First");
    public static final ASName k_Fl = create("Fl");
    public static final ASName k_Flash = create("Flash");
    public static final ASName k_FlateDecode = create("FlateDecode");
    public static final ASName k_Font = create("Font");
    public static final ASName k_Group = create("Group");
    public static final ASName k_GoTo = create("GoTo");
    public static final ASName k_GoToR = create("GoToR");
    public static final ASName k_H = create("H");
    public static final ASName k_JavaScript = create("JavaScript");
    public static final ASName k_JS = create("JS");
    public static final ASName k_Keywords = create("Keywords");
    public static final ASName k_Launch = create("Launch");
    public static final ASName k_Link = create("Link");
    public static final ASName k_Mac = create("Mac");
    public static final ASName k_ModDate = create("ModDate");
    public static final ASName k_N = create("N");
    public static final ASName k_Names = create("Names");
    public static final ASName k_Next = create("Next");
    public static final ASName k_OCProperties = create("OCProperties");
    public static final ASName k_OpenAction = create("OpenAction");
    public static final ASName k_Outlines = create("Outlines");
    public static final ASName k_P = create("P");
    public static final ASName k_Page = create("Page");
    public static final ASName k_PageLabels = create("PageLabels");
    public static final ASName k_PageLayout = create("PageLayout");
    public static final ASName k_PageMode = create("PageMode");
    public static final ASName k_Pages = create("Pages");
    public static final ASName k_Params = create("Params");
    public static final ASName k_PDF = create("PDF");
    public static final ASName k_Perms = create("Perms");
    public static final ASName k_Popup = create("Popup");
    public static final ASName k_ProcSet = create("ProcSet");
    public static final ASName k_Producer = create("Producer");
    public static final ASName k_Rect = create("Rect");
    public static final ASName k_Resources = create("Resources");
    public static final ASName k_S = create("S");
    public static final ASName k_Size = create("Size");
    public static final ASName k_St = create("St");
    public static final ASName k_StructTreeRoot = create("StructTreeRoot");
    public static final ASName k_Subject = create("Subject");
    public static final ASName k_Subtype = create("Subtype");
    public static final ASName k_Text = create("Text");
    public static final ASName k_Thumb = create("Thumb");
    public static final ASName k_Title = create("Title");
    public static final ASName k_Transparency = create("Transparency");
    public static final ASName k_Trapped = create("Trapped");
    public static final ASName k_Type = create("Type");
    public static final ASName k_UF = create("UF");
    public static final ASName k_URI = create("URI");
    public static final ASName k_Unix = create("Unix");
    public static final ASName k_V = create("V");
    public static final ASName k_View = create("View");
    public static final ASName k_ViewerPreferences = create("ViewerPreferences");
    public static final ASName k_Widget = create("Widget");
}
