package com.adobe.internal.pdfm.util;

import com.adobe.agl.util.ULocale;
import com.adobe.fontengine.FontEngineException;
import com.adobe.fontengine.font.Base14;
import com.adobe.fontengine.font.Font;
import com.adobe.fontengine.font.UnsupportedFontException;
import com.adobe.fontengine.fontmanagement.FontLoader;
import com.adobe.fontengine.fontmanagement.FontResolutionPriority;
import com.adobe.fontengine.inlineformatting.FallbackFontSet;
import com.adobe.fontengine.inlineformatting.css20.CSS20FontDescription;
import com.adobe.fontengine.inlineformatting.css20.CSS20GenericFontFamily;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFFontException;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSet;
import com.adobe.internal.pdftoolkit.core.fontset.PDFFontSetManager;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;
import java.util.logging.Level;

/**
 * FontSet builder for the shared, global PDFFontSet object.
 * The PDFFontSet is initialized at first access and is a shared resource.
 */
public final class FontSetBuilder {

    /**
     * Logger for this class
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FontSetBuilder.class);
    private static final String CLASS_NAME = "FontSetBuilder";
    private static final String APP_FONT_SOURCE = "bundled";
    private static final String CUSTOMER_FONT_SOURCE = "additional";
    private static final String SYSTEM_FONT_SOURCE = "system";

    /**
     * Null until the first successful build; getPdfFontSet reads it without locking, so two first
     * callers may both reach makePDFFontSet, which is synchronized and runs one after the other.
     */
    private static PDFFontSet pdfFontSetInstance = null;
    /**
     * Relative defaults, resolved against the working directory; initDirectories replaces them
     * only when the font manager returns a non-null value.
     */
    private static String adobeServerFontDirectory = "../../imports/fontbundle/adobe/fonts";
    private static String customerFontDirectory = "../../imports/fontbundle/customer";
    /**
     * Set by initFonts so setPdfFontSet skips the FINEST dump of the font set on that path.
     */
    private static boolean loadedLocally = false;
    
    // Don't instantiate this class
    private FontSetBuilder() {
    }
    
    /**
     * Get the software configured PDF font set. We construct it on the first access.
     * If something goes seriously wrong, this will just return null.
     * 
     * @return the global PDFFontSet
     */
    public static PDFFontSet getPdfFontSet() {
        // Unsynchronized check: if a build fails and leaves this null, every later call tries the
        // whole build again.
        if (pdfFontSetInstance == null) {
            makePDFFontSet();
        }
        return pdfFontSetInstance;
    }
    
    /**
     * Set the software configured PDF font set. A Courier root fallback is added
     * if the font set has none.
     * 
     * @param fontSet    the global PDFFontSet to use
     */
    public static synchronized void setPdfFontSet(PDFFontSet fontSet) {
        // Published before the Courier fallback is added, so another thread may see the set
        // without its root fallback for a moment.
        pdfFontSetInstance = fontSet;
        try {
        	// Guarantees the set has at least one root-locale fallback, so characters found in no
        	// other font still resolve to Courier.
        	if (!fontSet.hasRootFallback()) {
        		fontSet.addFallbackFont(Locale.ROOT, Base14.courierRegular);
        	}
        	// avoid a duplicate log in a container.
        	if (!loadedLocally && LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.finest(fontSet.toString());
        	}
        } catch (PDFFontException e) {
        	LOGGER.log(e, PDFMMsgSet.PDFM_W19006_ERROR_LOADING_FALLBACK_FONT, "Courier");
        }
    }

    /**
     * Sets global font set to fonts loaded from directories and always use intelligent first.
     * 
     * @param customerDirs  list of directories containing Customer fonts
     * @param adobeDirs     List of directories containing Adobe bundled fonts
     * @param systemDirs    List of directories containing system fonts
     */
    public static void initFonts(List customerDirs, List adobeDirs, List systemDirs) {
        final String methodName = "initFonts";
        LOGGER.entering(CLASS_NAME, methodName);
        // Set before loading so the later setPdfFontSet call already sees it.
        loadedLocally = true;
        try {
            // Customer fonts are added first, then bundled, then system; the loops below keep that
            // order.
            PDFFontSet pdfFontSet = PDFFontSetManager.getPDFFontSetInstance(FontResolutionPriority.INTELLIGENT_FIRST);
            Iterator itr;

            // Customer font directories.
            if (customerDirs != null) {
                itr = customerDirs.iterator();
                while (itr.hasNext()) {
                    loadFontsPath(pdfFontSet, (String)itr.next(), CUSTOMER_FONT_SOURCE);
                }
            }

            // Adobe bundled font directories.
            if (adobeDirs != null) {
                itr = adobeDirs.iterator();
                while (itr.hasNext()) {
                    loadFontsPath(pdfFontSet, (String)itr.next(), APP_FONT_SOURCE);
                }
            }

            // System font directories.
            if (systemDirs != null) {
                itr = systemDirs.iterator();
                while (itr.hasNext()) {
                    loadFontsPath(pdfFontSet, (String)itr.next(), SYSTEM_FONT_SOURCE);
                }
            }

            // Generic families must be set before the fallbacks, and both before setPdfFontSet
            // publishes the set.
            setUpGenerics(pdfFontSet);
            // Fallbacks are loaded from every bundled directory, so each one adds its own copies
            // of the fallback fonts.
            if (adobeDirs != null) {
                itr = adobeDirs.iterator();
                while (itr.hasNext()) {
                    loadDefaultFallBackFonts(pdfFontSet, (String)itr.next());
                }
            }
            setPdfFontSet(pdfFontSet);
        } catch (PDFFontException e) {
            LOGGER.log(e, PDFMMsgSet.PDFM_W19007_ERROR_BUILDING_FONTSET);
        } catch (PDFException e) {
            LOGGER.log(e, PDFMMsgSet.PDFM_W19007_ERROR_BUILDING_FONTSET);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Sets up the global PDFFontSet object.
     * The bundled and additional font directories come from the font manager, if present.
     * It also loads system fonts.
     * <p>
     * PDF exceptions are caught and logged.
     */
    private static synchronized void makePDFFontSet() {
        final String methodName = "makePdfFontSet";
        LOGGER.entering(CLASS_NAME, methodName);
        
        try {
            // Check the definition of the bundled and additional directories.
            initDirectories();
            
            // Get or create our font set object.
            PDFFontSet pdfFontSet = PDFFontSetManager.getPDFFontSetInstance(FontResolutionPriority.INTELLIGENT_FIRST);
            
            // Skipped when it names the same directory as the bundled fonts, so that directory is
            // not loaded twice.
            if (customerFontDirectory != null && !customerFontDirectory.equals(adobeServerFontDirectory)) {
                loadFontsPath(pdfFontSet, customerFontDirectory, CUSTOMER_FONT_SOURCE);
            }
            loadFontsPath(pdfFontSet, adobeServerFontDirectory, APP_FONT_SOURCE);
            // System fonts come last, after the customer and bundled directories.
            loadSystemFonts(pdfFontSet);
            setUpGenerics(pdfFontSet);
            loadDefaultFallBackFonts(pdfFontSet, adobeServerFontDirectory);
            setPdfFontSet(pdfFontSet);
        } catch (PDFFontException e) {
            LOGGER.log(e, PDFMMsgSet.PDFM_W19007_ERROR_BUILDING_FONTSET);
        } catch (PDFException e) {
            LOGGER.log(e, PDFMMsgSet.PDFM_W19007_ERROR_BUILDING_FONTSET);
        } finally {
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Check the environment to see if there are settings for where fonts should be loaded from.
     */
    private static void initDirectories() {
        final String methodName = "initDirectories";
        LOGGER.entering(CLASS_NAME, methodName);
        try {
            // Is there a class to manage font loading
            final Class remoteFontManagerClass = Class.forName("com.adobe.service.pdfm.util.FontManager");
            
            // Get the remote font setting for the Adobe bundled font directory.
            String s = (String) invokeStaticMethod(remoteFontManagerClass, "getAdobeServerFontDirectory");
            if (s != null) {
                adobeServerFontDirectory = s;
            }
            
            // And for the customer font directory.
            s = (String) invokeStaticMethod(remoteFontManagerClass, "getCustomerFontDirectory");
            if (s != null) {
                customerFontDirectory = s;
            }
           } catch (ClassNotFoundException e) {
            LOGGER.log(PDFMMsgSet.PDFM_W19001_NO_FONT_MANAGER);
        } catch (Throwable e) {
            LOGGER.log(e, PDFMMsgSet.PDFM_W19002_FONT_MANAGER_ERROR);
        } finally {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("bundled fonts directory = \"" + adobeServerFontDirectory + "\"");
                LOGGER.finer("additional fonts directory = \"" + customerFontDirectory + "\"");
            }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
    
    /**
     * Returns null when the method is missing, not accessible, or throws; callers then keep the
     * current value. Reflection may throw other runtime exceptions, which pass through to the
     * caller.
     */
    private static Object invokeStaticMethod(Class clazz, String methodName) {
        Object o = null;
        try {
            Method getter = clazz.getMethod(methodName, (Class[])null);
            o = getter.invoke((Object)null, (Object[])null);
        } catch (NoSuchMethodException e) {
            LOGGER.finer("No " + methodName + " method on remote font manager.");
        } catch (IllegalAccessException e) {
            LOGGER.finer("Cannot access " + methodName + " method on remote font manager.");
        } catch (InvocationTargetException e) {
            LOGGER.finer("Cannot invoke " + methodName + " method on remote font manager.");
        }
        return o;
    }
    
    /**
     * Load system fonts if they exists into the pdfFontSet.
     * 
     * @param pdfFontSet    PDFFontSet to which the loaded fonts come
     */
    private static void loadSystemFonts(PDFFontSet pdfFontSet) {
        final String methodName = "loadSystemFonts";
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Fixed Windows and X11 locations; every one that exists is loaded, so one host can add
        // fonts from more than one.
        File windowsFontDir = new File("c:/windows/fonts");
        File localX11R6Dir = new File("/usr/local/X11R6/lib/X11/fonts");
        File usrX11Dir = new File("/usr/lib/X11/fonts");
        String openWinHome = "/usr/openwin";
        File openWinHomeDir = new File(openWinHome + "/lib/X11/fonts");
        
        if (windowsFontDir.exists()) {
            loadFontsPath(pdfFontSet, windowsFontDir, SYSTEM_FONT_SOURCE);
        }
        
        if (localX11R6Dir.exists()) {
            loadFontsPath(pdfFontSet, localX11R6Dir, SYSTEM_FONT_SOURCE);
        }
      
        if (usrX11Dir.exists()) {
            loadFontsPath(pdfFontSet, usrX11Dir, SYSTEM_FONT_SOURCE);
        }
        
        if (openWinHomeDir.exists()) {
            loadFontsPath(pdfFontSet, openWinHomeDir, SYSTEM_FONT_SOURCE);
        }
        LOGGER.exiting(CLASS_NAME, methodName);
    }
            
    
    /**
     * Load font files from the specified directory into the pdfFontSet.
     * The font set is open for further loading when the method returns.
     * 
     * @param pdfFontSet    PDFFontSet to which the loaded fonts come
     * @param fontPath      File object denoting the directory that contains the fonts to load
     * @param source        Descriptor for the source of these fonts (system, bundled, etc) for logging.
     */
    private static void loadFontsPath(PDFFontSet pdfFontSet, File fontPath, String source) {
        final String methodName = "loadFontsDirectory";
        LOGGER.entering(CLASS_NAME, methodName);

        if (fontPath != null) {
            FontLoader loader = new FontLoader();
            Font[] fonts = null;
            List exceptionList = new ArrayList();
            List badURLs = new ArrayList();
            String familyName = null;
            TreeSet nameSet = new TreeSet();
            
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer("Loading " + source + " fonts from path \"" + fontPath.getAbsolutePath() + "\"");
            }
            
            // Failures are collected in exceptionList and badURLs, one entry per failure at the
            // same index, and are logged below instead of thrown.
            fonts = loader.load(fontPath, true, exceptionList, badURLs);
            
            // Add each font and collect the family names, sorted, for logging.
            for (int i = 0; i < fonts.length; i++) {
                try {
                    CSS20FontDescription preferredDesc = fonts[i].getPreferredCSS20FontDescription();
                    CSS20FontDescription[] fontDesc = fonts[i].getCSS20FontDescription();

                    // Fonts with no CSS description are never added to the set.
                    if (fontDesc == null || fontDesc.length < 1) {
                        // Skip fonts with no desc.
                        continue;
                    }
                    // Reset for each font so a name from the previous font is not logged against
                    // this one.
                    familyName = null;
                    // Family name from preferred description
                    if (preferredDesc != null) {
                        familyName = preferredDesc.getFamilyName();
                    }                            
                    // Falls back to the first description that has a non-null family name;
                    // familyName may still end up null.
                    if (familyName == null) {
                        // Didn't get a family name from the preferred desc.
                        // Iterate through desc for family name.
                        for (int ndx = 0; ndx < fontDesc.length; ndx++) {
                            familyName = fontDesc[ndx].getFamilyName();
                            if (familyName != null) {                                                            
                                break;
                            }
                        }   // for all desc
                    }   // pref desc did not have family name
                } catch (FontEngineException fee) {
                    // skip fonts with troubled descriptions.
                    continue;
                }
                
                // The font was loaded, try to put it into our font set.
                try {
                    pdfFontSet.addFont(fonts[i]);
                    // after a successful load, save the family name for building a printable
                    // list of the fonts we have -more useful in logging than the file name or URL
                    if (familyName != null) {
                        // The TreeSet sorts the names and drops duplicates, so a family with
                        // several styles is logged once.
                        nameSet.add(familyName);
                    }
                } catch (PDFException e) {
                    LOGGER.log(e, PDFMMsgSet.PDFM_W19005_ERROR_ADDING_FONT_TO_FONTSET, source, familyName);
                }
            }
            
            // print out the list of fonts we've loaded
            Iterator itr = nameSet.iterator();
            if (LOGGER.isLoggable(Level.FINER)) {
                while (itr.hasNext()) {
                    LOGGER.finer("Added " + source + " font \"" + (String)itr.next() + "\" to font set." );
                }
            }
            
            // log the fonts that failed to load, to debug font loading issues.
            for (int ndx = 0; ndx < exceptionList.size(); ndx++) {
                Exception e = (Exception)exceptionList.get(ndx);
                // Assumes badURLs lines up with exceptionList index by index.
                String bad = ((URL)badURLs.get(ndx)).getPath();
                if (e instanceof UnsupportedFontException) {
                    // Unsupported system fonts are expected and logged only at FINER; other
                    // sources get a warning.
                    if (source.equals(SYSTEM_FONT_SOURCE)) {
                        if (LOGGER.isLoggable(Level.FINER)) {
                            LOGGER.finer("Unsupported font : " + source + " font \"" + bad + "\" not loaded." );
                        }
                    } else {
                        if (!bad.toLowerCase().endsWith("zx______.pfb") && !bad.toLowerCase().endsWith("zy______.pfb")) {
                            // The warning is suppressed only for these two known unsupported font files.
                            LOGGER.log(PDFMMsgSet.PDFM_W19003_FOUND_UNSUPPORTED_FONT, source, bad );
                        }
                    }
                } else {
                    LOGGER.log(e, PDFMMsgSet.PDFM_W19004_ERROR_LOADING_FONT, source, bad );
                }     
            }
        }

        LOGGER.exiting(CLASS_NAME, methodName);
    }

    /**
     * Load font files from the specified directory into the pdfFontSet.
     * The font set is open for further loading when the method returns. Just an API convenience
     * for Strings instead of File objects. 
     * @param pdfFontSet    PDFFontSet to which the loaded fonts come
     * @param path          String naming the directory that contains the fonts to load
     * @param source        Descriptor for the source of these fonts for logging
     */
    private static void loadFontsPath(PDFFontSet pdfFontSet, String path, String source) {
        File fontPath = new File(path);
        loadFontsPath(pdfFontSet, fontPath, source);
    }
    
    /**
     * Initial setup of mappings from generic families to actual fonts.
     * 
     * @param pdfFontSet    The font set that is being built.
     */
    private static void setUpGenerics(PDFFontSet pdfFontSet) throws PDFException {
        final String methodName = "setUpGenerics";
        LOGGER.entering(CLASS_NAME, methodName);
        
        // Minion Pro is used for every generic except sans-serif and monospace.
        
        // serif font selection in preferential order.
        String [] serif = new String [] { "Minion Pro" };
        
        // sans-serif fonts in preferential order.
        String [] sans = new String [] { "Myriad Pro" };
                        
        // cursive fonts in preferential order.
        String [] cursive =  new String [] { "Minion Pro" };
        
        // fantasy fonts in preferential order.
        String [] fantasy = new String [] { "Minion Pro" };
        
        // monospace fonts in preferential order.
        String [] monospace = new String [] { "Courier Std" };
                
        // Each generic family gets a single preferred family name; this call fails with
        // PDFException when the set rejects a mapping.
        pdfFontSet.setGenericFontFamilyName(CSS20GenericFontFamily.SANS_SERIF, sans);
        pdfFontSet.setGenericFontFamilyName(CSS20GenericFontFamily.SERIF, serif);
        pdfFontSet.setGenericFontFamilyName(CSS20GenericFontFamily.MONOSPACE, monospace);
        pdfFontSet.setGenericFontFamilyName(CSS20GenericFontFamily.FANTASY, fantasy);
        pdfFontSet.setGenericFontFamilyName(CSS20GenericFontFamily.CURSIVE, cursive);
        
        LOGGER.exiting(CLASS_NAME, methodName);
    }
    
    /**
     * Load up default fall back fonts
     * to be used when character cannot be found in any other font.
     * @param pdfFontSet the font set being built
     * @param adobeDir the directory to find fonts in
     */
    public static void loadDefaultFallBackFonts(PDFFontSet pdfFontSet, String adobeDir) throws PDFException {
        final String methodName = "loadDefaultFallBackFonts";
        LOGGER.entering(CLASS_NAME, methodName);

        // figure out which PDFL is being used
        String pdflvers = "unknown-pdfl-version";
        // Checks 8.2 first, then 8.0. If neither exists, pdflvers stays a placeholder and the
        // fallback paths under /pdfl/ are not found; their load failures are logged.
        File testFont = new File(adobeDir + "/pdfl/8.2");
        if (testFont.exists()) {
            pdflvers = "8.2";
        } else {
            testFont = new File(adobeDir + "/pdfl/8.0");
            if (testFont.exists()) {
                pdflvers = "8.0";
            }
        }
        
        // Runs before the null check below, so a null adobeDir shows here as the text "null".
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.finer("loading fallback fonts from " + adobeDir + "/pdfl/" + pdflvers + "/.");
        }     
        
        // A null or empty directory loads no fallbacks; the root fallback then depends on the
        // Courier default in setPdfFontSet.
        if (adobeDir != null && adobeDir.length() > 0)
        {
            // Minion Pro is the root fallback only; a null locale adds no locale-specific entry.
            loadFallBackFont(pdfFontSet, adobeDir, "/MinionPro-Regular.otf", null, null);
            loadFallBackFont(pdfFontSet, adobeDir, "/pdfl/" + pdflvers + "/fonts/KozMinProVI-Regular.otf", Locale.JAPANESE, null);
            loadFallBackFont(pdfFontSet, adobeDir, "/pdfl/" + pdflvers + "/fonts/AdobeMyungjoStd-Medium.otf", Locale.KOREAN, null);
            loadFallBackFont(pdfFontSet, adobeDir, "/pdfl/" + pdflvers + "/fonts/AdobeMingStd-Light.otf", Locale.TRADITIONAL_CHINESE, null);
            // Also registered for plain "zh", so Chinese with no region resolves to the Simplified
            // Chinese font.
            loadFallBackFont(pdfFontSet, adobeDir, "/pdfl/" + pdflvers + "/fonts/AdobeSongStd-Light.otf", Locale.SIMPLIFIED_CHINESE, new Locale("zh"));
            loadFallBackFont(pdfFontSet, adobeDir, "/AdobeArabic-Regular.otf", new Locale("ar"), null);
            loadFallBackFont(pdfFontSet, adobeDir, "/AdobeHebrew-Regular.otf", new Locale("he"), null);
            loadFallBackFont(pdfFontSet, adobeDir, "/AdobeThai-Regular.otf", new Locale("th"), null);
            loadFallBackFont(pdfFontSet, adobeDir, "/pdfl/" + pdflvers + "/fonts/AdobePiStd.otf", null, null);
        }

        LOGGER.exiting(CLASS_NAME, methodName);
    }
    
    
    
    /**
     * Load a specified fallback font at a specified path into the given font set and locale.
     * 
     * @param pdfFontSet    PDFFontSet being built.
     * @param adobeDir      Base path
     * @param fontPath      Path appended to base path
     * @param pref1         Preferred locale 
     * @param pref2         Preferred locale, reduced resolution
     */
    public static void loadFallBackFont(PDFFontSet pdfFontSet,
                                String adobeDir, 
                                String fontPath,
                                Locale pref1, 
                                Locale pref2) 
        throws PDFException{
                            
        // Construct each of the fallbacks individually
        FontLoader loader = new FontLoader();
        List exceptions = new ArrayList();
        // Loads this one file; on any load error nothing from it is added, even if some fonts
        // loaded.
        Font[] fbFont = loader.load(new File(adobeDir + fontPath), false, exceptions);
        
        if (exceptions.size() > 0) {
            Iterator exceptionIter = exceptions.iterator();
            while (exceptionIter.hasNext()) {
                Exception e = (Exception)exceptionIter.next();
                LOGGER.log(e, PDFMMsgSet.PDFM_W19006_ERROR_LOADING_FALLBACK_FONT, adobeDir + fontPath);
            }
        } else {
            // Add the fallback font for root locale and other desired locales.
            pdfFontSet.addFallbackFont(Locale.ROOT, fbFont);
            if (pref1 != null) {
                pdfFontSet.addFallbackFont(pref1, fbFont);
            }
            if (pref2 != null) {
                pdfFontSet.addFallbackFont(pref2, fbFont);
            }
        }
    }
    
    
    /**
     * Return true if font set does not contain any root fall back.
     * @param fallbackFontSet the font set to test
     * @return true if the test is true, false if not
     */
    private static boolean fallbackFontSetHasEmptyRoot(FallbackFontSet fallbackFontSet){
        // ULocale.ROOT is the library's own locale type, not java.util.Locale.
        Iterator iter = fallbackFontSet.getFallbackFonts(ULocale.ROOT);
        return ! iter.hasNext();
    }
}
