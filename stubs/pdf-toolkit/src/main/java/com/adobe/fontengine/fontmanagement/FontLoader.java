// Stand-in for the outside font engine com.adobe.fontengine, written for this project from its callers.
// It loads TrueType (.ttf) and OpenType (.otf) font files with Apache FontBox, reading the family name,
// weight and italic flag from the font's own tables; other font formats are reported as unsupported.
package com.adobe.fontengine.fontmanagement;

import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.font.FontFiles;
import com.adobe.fontengine.font.FontLoadingException;
import com.adobe.fontengine.font.InvalidFontException;
import com.adobe.fontengine.font.UnsupportedFontException;

import java.io.File;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontLoader
{
    public FontLoader()
    {
    }

    /**
     * Loads the font file, or the fonts in the directory (and, when recurse is set, in its
     * subdirectories). A failure is added to exceptions and the file's URL to badURLs, at the same index.
     */
    public Font[] load(File path, boolean recurse, List exceptions, List badURLs)
    {
        List<Font> fonts = new ArrayList<Font>();
        loadInto(path, recurse, true, fonts, exceptions, badURLs);
        return fonts.toArray(new Font[fonts.size()]);
    }

    public Font[] load(File path, boolean recurse, List exceptions)
    {
        return load(path, recurse, exceptions, new ArrayList());
    }

    private void loadInto(File path, boolean recurse, boolean top, List<Font> fonts, List exceptions,
            List badURLs)
    {
        if (path.isDirectory())
        {
            File[] files = path.listFiles();
            if (files == null)
            {
                return;
            }
            Arrays.sort(files);
            for (File file : files)
            {
                if (!file.isDirectory() || recurse)
                {
                    loadInto(file, recurse, false, fonts, exceptions, badURLs);
                }
            }
            return;
        }
        String name = path.getName().toLowerCase();
        boolean fontFile = name.endsWith(".ttf") || name.endsWith(".otf");
        boolean otherFontFile = name.endsWith(".ttc") || name.endsWith(".pfb") || name.endsWith(".pfa")
                || name.endsWith(".pfm") || name.endsWith(".afm");
        try
        {
            if (!path.exists())
            {
                // a directory that is not there holds no fonts; a named file that is not there fails
                if (top && (fontFile || otherFontFile))
                {
                    throw new FontLoadingException("Font file not found: " + path);
                }
                return;
            }
            if (fontFile)
            {
                fonts.add(FontFiles.load(path));
            }
            else if (otherFontFile)
            {
                throw new UnsupportedFontException("Font format not supported: " + path);
            }
        }
        catch (FontLoadingException | InvalidFontException | UnsupportedFontException e)
        {
            exceptions.add(e);
            try
            {
                badURLs.add(path.toURI().toURL());
            }
            catch (MalformedURLException e1)
            {
                badURLs.add(null);
            }
        }
    }
}
