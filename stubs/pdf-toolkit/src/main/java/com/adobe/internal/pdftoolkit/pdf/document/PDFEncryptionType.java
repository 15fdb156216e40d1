// Stand-in for the PDF toolkit library (pdf.document), written for this project from its callers;
// hands on to Apache PDFBox.
package com.adobe.internal.pdftoolkit.pdf.document;

/** How a document is encrypted, from the /Filter of its encryption dictionary. */
public final class PDFEncryptionType
{
    public static final PDFEncryptionType None = new PDFEncryptionType("None");
    public static final PDFEncryptionType Password = new PDFEncryptionType("Password");
    public static final PDFEncryptionType Certificate = new PDFEncryptionType("Certificate");
    public static final PDFEncryptionType APS = new PDFEncryptionType("APS");
    public static final PDFEncryptionType Unknown = new PDFEncryptionType("Unknown");

    private final String name;

    private PDFEncryptionType(String name)
    {
        this.name = name;
    }

    public String toString()
    {
        return name;
    }
}
