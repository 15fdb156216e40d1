package com.adobe.internal.ddxm.coversheet;

import com.adobe.agl.text.RuleBasedCollator;
import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

/**
 * AdobeCoverSheet document.
 * <P>
 * Localized versions of this Document are made available based on the following rules:
 * <UL>
 * <LI>If a document exists for the requested language and country, use that document</LI>
 * <LI>Otherwise, if a document exists for the requested language, use that document</LI>
 * <LI>Otherwise, use the default document (English)</LI>
 * </UL>
 * 
 * @see com.adobe.internal.pdfm.DocumentList#insertCoverSheet(PDFMDocHandle)
 */
public class AdobeCoverSheet
{
    /**
     * Setup logger instance.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(AdobeCoverSheet.class);

    /**
     * The token name under which the Adobe Cover Sheet document should be registered with DocumentUtil.
     */
    public static final String ADOBE_COVER_SHEET = "_AdobeCoverSheet";

    /**
     * Assumed default locale in case document is not found.
     */
    private static final ULocale DEFAULT_LOCALE = ULocale.ENGLISH;

    /**
     * Assumed default document suffix in case document is not found.
     */
    private static final String DEFAULT_SUFFIX = ".resource";

    /**
     * The locale of the PDF representation retrieved.
     */
    private ULocale locale = DEFAULT_LOCALE;

    /**
     * The document locale suffix of the PDF representation retrieved.
     */
    private String suffix = DEFAULT_SUFFIX;

    /**
     * The Coversheet as a PDFM Document handle.
     */
    private PDFMDocHandle pdfmHandle = null;

    /**
     * Used to hold the InputStream to the coversheet document (PDF)
     */
    private InputStream pdf = null;
    
    public AdobeCoverSheet(ULocale locale)
    {
        this.locale = locale;

        // Strips the package, leaving the simple class name used as the resource prefix.
        int ndx = AdobeCoverSheet.class.getName().lastIndexOf('.');
        String baseName = AdobeCoverSheet.class.getName().substring(ndx + 1);

        try
        {
            // First try to find the requested PDF with country and language suffix
            suffix = getResourceLocale(true);
            // getResourceAsStream returns null when the resource is absent; the handle built from
            // it is expected to fail with NullPointerException, which sends control to the
            // language-only lookup.
            pdf = AdobeCoverSheet.class.getResourceAsStream(baseName.concat(suffix));
            // If no PDF found, throws Null Pointer exception
            // Create handle to cover page, using the name with the selected locale
            pdfmHandle = new PDFMDocHandle(pdf, baseName.concat(suffix));

            // The display name is the same for every locale, whichever resource was found.
            pdfmHandle.setDisplayName(baseName.concat(".pdf"));
            pdfmHandle.setContentType(FileType.PDF);
            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.log(Level.FINER, "Returning AdobeCoverSheet for locale \"" + locale.toString() + "\"");
        }
        catch (IOException ioe)
        {
            // On IOException the language-only lookup is skipped and the default document is tried
            // next.
            pdfmHandle = null;
            LOGGER.log(Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W20003_MISSING_ADOBE_COVERSHEET_DOCUMENT,
                "IOException", locale.toString()));
        }
        catch (NullPointerException npe)
        {
            try
            {
                // Didn't find PDF with country and language suffix, try the language suffix only
                suffix = getResourceLocale(false);
                // For example, a locale with language "fr" now looks for
                // "AdobeCoverSheet_fr.resource".
                pdf = AdobeCoverSheet.class.getResourceAsStream(baseName.concat(suffix));
                // Create handle to cover page, using the name with the selected locale
                pdfmHandle = new PDFMDocHandle(pdf, baseName.concat(suffix));
                pdfmHandle.setDisplayName(baseName.concat(".pdf"));
                pdfmHandle.setContentType(FileType.PDF);
                if (LOGGER.isLoggable(Level.FINER))
                    LOGGER.log(Level.FINER, "Returning AdobeCoverSheet for locale \"" + locale.toString() + "\"");
            }
            catch (IOException ioe)
            {
                pdfmHandle = null;
                LOGGER.log(Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W20003_MISSING_ADOBE_COVERSHEET_DOCUMENT,
                    "IOException", locale.toString()));
            }
            catch (NullPointerException npe1)
            {
                pdfmHandle = null;
                LOGGER.log(Level.WARNING, MsgUtil.getMsg(DDXMMsgSet.DDXM_W20003_MISSING_ADOBE_COVERSHEET_DOCUMENT,
                    "MissingResource", locale.toString()));
            }
        }
        // Reached after any failure above; a null stream here also triggers the fallback.
        if ((pdf == null) || (pdfmHandle == null))
        {
            try
            {
                // Fall back to the default document
                pdf = AdobeCoverSheet.class.getResourceAsStream(baseName.concat(DEFAULT_SUFFIX));
                pdfmHandle = new PDFMDocHandle(pdf, baseName.concat(DEFAULT_SUFFIX));

                pdfmHandle.setDisplayName(baseName.concat(".pdf"));
                pdfmHandle.setContentType(FileType.PDF);
                if (LOGGER.isLoggable(Level.FINER))
                    LOGGER.log(Level.FINER, "Returning Default AdobeCoverSheet (" + DEFAULT_LOCALE.toString()
                        + ") for locale \"" + locale.toString() + "\"");
            }
            catch (IOException ioe)
            {
                // After this the handle is null and callers receive null from getPDFMDocHandle.
                pdfmHandle = null;
                LOGGER.log(Level.SEVERE, MsgUtil.getMsg(DDXMMsgSet.DDXM_S20001_MISSING_DEFAULT_COVERSHEET_DOCUMENT));
            }
        }
    }

    /**
     * @return the Coversheet as a PDFM Document handle
     */
    public PDFMDocHandle getPDFMDocHandle()
    {
        return pdfmHandle;
    }

    /**
     * Set the Coversheet as a PDFM Document handle
     * @param handle the Coversheet as a PDFM Document handle
     */
    public void setPDFMDocHandle(PDFMDocHandle handle)
    {
        this.pdfmHandle = handle;
    }

    /**
     * @return a string representation of the Adobe Coversheet
     */
    public String toString()
    {
        return "AdobeCoverSheet" + " locale=\"" + locale.getName() + "\"";
    }

    /*
     * A method for testing which locals are supported
     */
    public void testAvailableLocals()
    {
        String testSuffix = DEFAULT_SUFFIX;

        ULocale[] validLocales = RuleBasedCollator.getAvailableULocales();
        for (int ndx = 0; ndx < validLocales.length; ndx++)
        {
            // Overwrites the instance's locale; after this loop it holds the last available
            // locale.
            locale = validLocales[ndx];
            testSuffix = getResourceLocale(true);
            if (LOGGER.isLoggable(Level.FINER))
                LOGGER.finer(new StringBuilder().append("locale baseName=\"").append(locale.getBaseName()).append("\"").append(" country=\"")
                    .append(locale.getCountry()).append("\"").append(" language=\"").append(locale.getLanguage())
                    .append("\"").append(" normalized name=\"").append(locale.getName()).append("\"").append(" variant=\"")
                    .append(locale.getVariant()).append("\"").append(" script=\"").append(locale.getScript()).append("\"")
                    .append(" .... resulting suffix is \"").append(testSuffix).append("\"").toString());
        }
        
    }

    /**
     * @return the resource suffix for the current locale, with or without the country
     */
    private String getResourceLocale(boolean countryDetail)
    {
        // Start point of the search is the current locale
        String lang = "_";
        // An empty language yields "_" alone, e.g. "_.resource" without country detail.
        lang = lang.concat(locale.getLanguage());

        if (countryDetail)
        {
            lang = lang.concat("_");
            // For example, language "de" and country "DE" give "_de_DE.resource"; an empty country
            // gives "_de_.resource".
            lang = lang.concat(locale.getCountry());
        }

        lang = lang.concat(".resource");
        return lang;
    }
}
