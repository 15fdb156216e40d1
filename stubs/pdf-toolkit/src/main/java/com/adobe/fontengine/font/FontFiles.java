// Stand-in for the outside font engine com.adobe.fontengine, written for this project: reads a
// TrueType/OpenType file with Apache FontBox into a Font (helper of FontLoader).
package com.adobe.fontengine.font;

import com.adobe.fontengine.inlineformatting.css20.CSS20FontDescription;

import org.apache.fontbox.ttf.NameRecord;
import org.apache.fontbox.ttf.NamingTable;
import org.apache.fontbox.ttf.OS2WindowsMetricsTable;
import org.apache.fontbox.ttf.OTFParser;
import org.apache.fontbox.ttf.TTFParser;
import org.apache.fontbox.ttf.TrueTypeFont;
import org.apache.pdfbox.io.RandomAccessReadBufferedFile;

import java.io.File;
import java.io.IOException;

public final class FontFiles
{
    /** Name ID of the typographic family in the OpenType 'name' table. */
    private static final int TYPOGRAPHIC_FAMILY_NAME = 16;

    private FontFiles()
    {
    }

    public static Font load(File file) throws InvalidFontException, FontLoadingException
    {
        TrueTypeFont ttf = null;
        try
        {
            RandomAccessReadBufferedFile in = new RandomAccessReadBufferedFile(file);
            ttf = file.getName().toLowerCase().endsWith(".otf") ? new OTFParser().parse(in) : new TTFParser().parse(in);
            NamingTable naming = ttf.getNaming();
            String family = null;
            if (naming != null)
            {
                // the typographic family (name 16) groups all weights under one name
                family = naming.getName(TYPOGRAPHIC_FAMILY_NAME, NameRecord.PLATFORM_WINDOWS,
                        NameRecord.ENCODING_WINDOWS_UNICODE_BMP, NameRecord.LANGUAGE_WINDOWS_EN_US);
                if (family == null)
                {
                    family = naming.getFontFamily();
                }
            }
            if (family == null)
            {
                throw new InvalidFontException("Font has no family name: " + file);
            }
            int weight = 400;
            boolean italic = false;
            OS2WindowsMetricsTable os2 = ttf.getOS2Windows();
            if (os2 != null)
            {
                weight = os2.getWeightClass();
                italic = (os2.getFsSelection() & 1) != 0;
            }
            return new Font(file, new CSS20FontDescription(family.trim(), italic, weight));
        }
        catch (IOException e)
        {
            throw new InvalidFontException("Cannot read font file " + file + ": " + e.getMessage(), e);
        }
        finally
        {
            if (ttf != null)
            {
                try
                {
                    ttf.close();
                }
                catch (IOException e)
                {
                    // the font was read; nothing is held open
                }
            }
        }
    }
}
