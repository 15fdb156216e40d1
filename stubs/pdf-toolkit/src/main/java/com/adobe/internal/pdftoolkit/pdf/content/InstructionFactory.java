// Stand-in for the PDF toolkit library (pdf.content), written for this project from its callers; hands on
// to Apache PDFBox. Makes content stream operations; the ones past the callers' are for the stand-in's own
// drawing of text and stamps.
package com.adobe.internal.pdftoolkit.pdf.content;

import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSFloat;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;

public final class InstructionFactory
{
    private InstructionFactory()
    {
    }

    private static COSFloat number(double value)
    {
        return new COSFloat((float) value);
    }

    /** cm: concatenates the matrix [a b c d e f] to the current transformation. */
    public static Instruction newConcatMatrix(double a, double b, double c, double d, double e, double f)
    {
        return new Instruction("cm", number(a), number(b), number(c), number(d), number(e), number(f));
    }

    /** g: gray fill colour, 0 black to 1 white. */
    public static Instruction newDeviceGrayFill(double gray)
    {
        return new Instruction("g", number(gray));
    }

    /** rg: RGB fill colour, each 0 to 1. */
    public static Instruction newDeviceRGBFill(double red, double green, double blue)
    {
        return new Instruction("rg", number(red), number(green), number(blue));
    }

    /** re: a rectangle path. */
    public static Instruction newRectangle(double x, double y, double width, double height)
    {
        return new Instruction("re", number(x), number(y), number(width), number(height));
    }

    /** f: fills the path. */
    public static Instruction newFillPath()
    {
        return new Instruction("f");
    }

    /** q: saves the graphics state. */
    public static Instruction newSaveGState()
    {
        return new Instruction("q");
    }

    /** Q: restores the graphics state. */
    public static Instruction newRestoreGState()
    {
        return new Instruction("Q");
    }

    /** gs: sets the named extended graphics state. */
    public static Instruction newSetExtGState(COSName name)
    {
        return new Instruction("gs", name);
    }

    /** Do: draws the named XObject. */
    public static Instruction newXObject(COSName name)
    {
        return new Instruction("Do", name);
    }

    /** BT: begins a text object. */
    public static Instruction newBeginText()
    {
        return new Instruction("BT");
    }

    /** ET: ends a text object. */
    public static Instruction newEndText()
    {
        return new Instruction("ET");
    }

    /** Tf: the named font at a size. */
    public static Instruction newTextFont(COSName font, double size)
    {
        return new Instruction("Tf", font, number(size));
    }

    /** Tm: the text matrix. */
    public static Instruction newTextMatrix(double a, double b, double c, double d, double e, double f)
    {
        return new Instruction("Tm", number(a), number(b), number(c), number(d), number(e), number(f));
    }

    /** Tj: shows the (already encoded) text. */
    public static Instruction newShowText(byte[] encoded)
    {
        return new Instruction("Tj", new COSString(encoded));
    }

    /** BDC: begins marked content with a property list. */
    public static Instruction newBeginMarkedContent(COSName tag, COSDictionary properties)
    {
        return new Instruction("BDC", tag, properties);
    }

    /** EMC: ends marked content. */
    public static Instruction newEndMarkedContent()
    {
        return new Instruction("EMC");
    }
}
