// Stand-in for the PDF toolkit library (pdf.interactive.forms), written for this project from its callers.
// One constant for each /FT value of a terminal field (Btn, Tx, Ch, Sig).
package com.adobe.internal.pdftoolkit.pdf.interactive.forms;

public enum PDFFieldType
{
    Button, Text, Choice, Signature;

    static PDFFieldType fromFT(String ft)
    {
        if ("Btn".equals(ft)) return Button;
        if ("Tx".equals(ft)) return Text;
        if ("Ch".equals(ft)) return Choice;
        if ("Sig".equals(ft)) return Signature;
        return null;
    }
}
