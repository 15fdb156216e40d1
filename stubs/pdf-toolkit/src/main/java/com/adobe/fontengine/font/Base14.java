// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers:
// the standard 14 PDF fonts, which every viewer has and which need no font file.
package com.adobe.fontengine.font;

import com.adobe.fontengine.inlineformatting.css20.CSS20FontDescription;

import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName;

public final class Base14
{
    public static final Font courierRegular = make(FontName.COURIER, "Courier", false, 400);
    public static final Font courierBold = make(FontName.COURIER_BOLD, "Courier", false, 700);
    public static final Font courierItalic = make(FontName.COURIER_OBLIQUE, "Courier", true, 400);
    public static final Font courierBoldItalic = make(FontName.COURIER_BOLD_OBLIQUE, "Courier", true, 700);
    public static final Font helveticaRegular = make(FontName.HELVETICA, "Helvetica", false, 400);
    public static final Font helveticaBold = make(FontName.HELVETICA_BOLD, "Helvetica", false, 700);
    public static final Font helveticaItalic = make(FontName.HELVETICA_OBLIQUE, "Helvetica", true, 400);
    public static final Font helveticaBoldItalic = make(FontName.HELVETICA_BOLD_OBLIQUE, "Helvetica", true, 700);
    public static final Font timesRegular = make(FontName.TIMES_ROMAN, "Times", false, 400);
    public static final Font timesBold = make(FontName.TIMES_BOLD, "Times", false, 700);
    public static final Font timesItalic = make(FontName.TIMES_ITALIC, "Times", true, 400);
    public static final Font timesBoldItalic = make(FontName.TIMES_BOLD_ITALIC, "Times", true, 700);
    public static final Font symbol = make(FontName.SYMBOL, "Symbol", false, 400);
    public static final Font zapfDingbats = make(FontName.ZAPF_DINGBATS, "ZapfDingbats", false, 400);

    /** All fourteen, for font selection by family name. */
    static final Font[] ALL = { courierRegular, courierBold, courierItalic, courierBoldItalic,
        helveticaRegular, helveticaBold, helveticaItalic, helveticaBoldItalic,
        timesRegular, timesBold, timesItalic, timesBoldItalic, symbol, zapfDingbats };

    private Base14()
    {
    }

    private static Font make(FontName name, String family, boolean italic, int weight)
    {
        return new Font(name, new CSS20FontDescription(family, italic, weight));
    }

    /** The standard 14 fonts; for the stand-in's own font selection. */
    public static Font[] getAllFonts()
    {
        return ALL.clone();
    }
}
