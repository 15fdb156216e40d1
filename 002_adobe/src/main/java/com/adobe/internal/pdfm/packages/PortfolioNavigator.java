package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigatorStringsTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionResourcesTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.internal.pdftoolkit.services.portfolio.PortfolioCopier;
import com.adobe.internal.pdftoolkit.services.portfolio.PortfolioReader;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 *  Manipulate Portfolio navigator.
 *     - read portfolio navigator from a PDF.
 *     - verify the locale
 */
public class PortfolioNavigator {
    
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PortfolioNavigator.class);
    
    private static final String CLASS_NAME = "PortfolioNavigator";

    /** Navigator document. */
    private Handle navDoc = null;
    /** Navigator locale. */
    private Locale locale = null;
    
    private PDFPortableCollection navCollection = null;

    /** collection of the resources used by navigator */
    private Map<String, Handle> navResources = new LinkedHashMap<String, Handle>();
    /** collection of the strings used by navigator */
    private Map<String, String> navStrings = new LinkedHashMap<String, String>();
    
    /** Default locale to use if locale specified is not available. */
    private Locale defaultLocale = Locale.US;
    
    /**
     * Constructs a PortfolioNavigator object for a given navigator document.
     * 
     * @param navDoc the navigator document handle
     */
    public PortfolioNavigator(Handle navDoc) {
        this.navDoc = navDoc;
    }

    /**
     * Constructs a new PortfolioNavigator with navigator doc,resources and strings.
     * 
     * @param navDoc the navigator document handle.
     * @param navResources the navigator resources mapping.
     * @param navStrings the navigator strings mapping.
     */
    public PortfolioNavigator(Handle navDoc, Map<String, Handle> navResources, Map<String, String> navStrings) {
        this.navDoc = navDoc;
        this.navResources.clear();
        this.navResources.putAll(navResources);
        this.navStrings.clear();
        this.navStrings.putAll(navStrings);
    }
    
    /**
     * Returns the navigator collection obtained earlier, if any.
     * Else it embeds the navigator of the navigator document into the document.
     * Resources and strings will be added to the navigators.
     * 
     * @param docHandle the document to be saved
     * @param pdfPackage the package
     * @return initial collection(if exists) 
     * @throws PDFMException If an internal error occurs
     * @throws IOException If an I/O error occurs
     */
    public PDFPortableCollection obtainNavigatorAndSchema(PDFMDocHandle docHandle, Package pdfPackage)
    	throws PDFMException, IOException {
    	// Once navCollection is set, later calls return it without re-reading the navigator
    	// document or re-applying resources and strings, so maps changed after the first call are
    	// not applied.
    	String methodName = "obtainNavigatorAndSchema";

        /*
         * Already obtained, return the cached collection
         */
        if (navCollection != null) {
            return navCollection;
        }

        // nav doc
        Handle navHandle = getNavDoc();

        // These three are kept at method scope so the finally block can release exactly what was
        // acquired, whichever branch ran.
        PDFDocument doc = null;
        PDFDocument navPdf = null;
        ByteReader navBR = null;
        try {
        	LOGGER.entering(CLASS_NAME, methodName);
        	// get central pdf from handle
            doc = docHandle.acquirePDF();

            // if nav doc has value
            if (navHandle != null) {
                // A PDF handle already holds a navigator inside a collection, so it is copied; any
                // other handle is read as a navigator file through a byte reader.
                if (navHandle instanceof PDFMDocHandle) {
                    navPdf = ((PDFMDocHandle) navHandle).acquirePDF();
                    // if nav pdf has navigator, copy it.  
                    if (hasNavigator(navPdf)) {
                        // If the PDF has no navigator, navCollection stays null and the resource
                        // and string updates below fall back to the catalog collection of the
                        // target document.
                        navCollection = PortfolioCopier.copyNavigator(navPdf, doc);
                    }
                } else {
                    // nav doc is standard nav , embedNavigator() only
                    // accept byteReader, So convert handle to byteReader.
                    navBR = navHandle.createByteReader("gethav_" + navHandle.getDisplayName());

                    // if locale is null, embed the first navigator in the
                    // file
                    if (getLocale() == null) {
                        // The reader is given to embedNavigator and the local is cleared at once,
                        // so the finally block never closes a reader it no longer owns.
                        navCollection = PortfolioReader.embedNavigator(navBR, PDFPortableCollection
                                .newInstance(doc), null);
                        navBR = null;
                    } else {
                        // embed the navigator per locale;
                        navCollection = PortfolioReader.embedNavigator(navBR, PDFPortableCollection
                                .newInstance(doc), ULocale.forLocale(getLocale()));
                        navBR = null;

                        // didn't find navigator per locale (en_IN)
                        if (!requestedLocale(navCollection, getLocale())) {
                            // check the default locale too.
                            if (!requestedLocale(navCollection, getDefaultLocale())) {
                                // if the default locale differs, embed the navigator for the default locale.
                                if (!getDefaultLocale().equals(getLocale())) {
                                    // The first reader was consumed by the previous embed, so a
                                    // new reader with a different name is opened for the second
                                    // pass.
                                    navBR = navHandle.createByteReader("getnav2_" + navHandle.getDisplayName());
                                    navCollection = PortfolioReader.embedNavigator(navBR, PDFPortableCollection
                                            .newInstance(doc), ULocale.forLocale(getDefaultLocale()));
                                    navBR = null;
                                }
                                // This warning is logged whenever neither locale matched, also
                                // when no second embed ran because the default equals the
                                // requested locale.
                                Locale navLocale = navCollection.getNavigator().getLocale();
                                LOGGER.log(PDFMMsgSet.PDFM_W22019_NAVIGATOR_LOCALE_UNAVAILABLE, getLocale(), navHandle
                                        .getDisplayName(), (navLocale == null) ? "default" : navLocale);
                            }
                        }
                    }
                }
            }

            // Empty initial-field and schema entries are removed, so a schema holding only Type is
            // not written into the output.
            if ((navCollection != null) && (navCollection.getNavigator() != null)) {
            	PDFCollectionNavigator nav = navCollection.getNavigator();
            	if(isSchemaReallyEmpty(nav.getInitialFields()))
            		nav.setInitialFields(null);
            	if(isSchemaReallyEmpty(navCollection.getSchema()))
            		navCollection.setSchema(null);
            	Locale navLocale = navCollection.getNavigator().getLocale();
                // The package locale is set only when the navigator states a locale and the caller
                // has not already set one, so an explicit package locale always wins.
                if ((navLocale != null) && !pdfPackage.isSetLocale()) {
                    pdfPackage.setLocale(navLocale);
                }
                // Navigator-based portfolios need at least PDF 1.7 extension level 3.
                docHandle.setMinimumVersion(PDFVersion.v1_7_e3);
            }

            // Update the collection with the navigator resources, if there are any.
            updateNavResources(docHandle, navCollection);

            // Update the collection with the navigator strings, if there are any.
            updateNavStrings(docHandle, navCollection);
            
            return navCollection;
        } catch (PDFException e) {
            // Only PDFException is wrapped here; PDFMException and IOException pass through
            // unchanged.
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        } finally {
            if (doc != null) {
                docHandle.releasePDF();
            }

            if (navPdf != null) {
                ((PDFMDocHandle) navHandle).releasePDF();
            }
            // navBR is non-null here only when an exception came before embedNavigator took it.
            if (navBR != null) {
                navBR.close();
            }
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }

    /**
     * Updates the CollectionNavigator with the resources given by the
     * navResources field.
     * 
     * @param pdfHandle - PDF into which the navigator resources are added.
     * @param docCollection - The CollectionNavigator of this PDF is updated with resources.
     * @throws PDFMException - PDFM cannot handle the operation
     * @throws IOException - An I/O error occurred while reading a resource
     */
    private void updateNavResources(PDFMDocHandle pdfHandle, PDFPortableCollection docCollection)
        throws PDFMException, IOException {
        PDFDocument pdf = null;

        try {
            PDFPortableCollection collection = docCollection;

            pdf = pdfHandle.acquirePDF();
            
            // Do whatever we can even if the docCollection is null
            if (collection == null) {
            	collection = pdf.requireCatalog().getCollection();
            	if (collection == null)
            		return;
            }

            PDFCollectionNavigator nav = collection.getNavigator();
            // An empty navResources map is a no-op, even when the navigator has no resource tree
            // yet.
            if ((nav == null) || (getNavResources().size() == 0)) {
                return;
            }

            PDFCollectionResourcesTree resTree = nav.getResources();
            if (resTree == null) {
                // A missing resource tree is created and attached before use, so the first
                // resource always has a target.
                resTree = PDFCollectionResourcesTree.newInstance(pdf);
                nav.setResources(resTree);
            }
            // Passing true makes PDF-handle resources be read from the source navigator's resource
            // tree, not from the collection's tree.
            PortfolioResource.updateResources(pdfHandle, resTree, getNavResources(), true);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, pdfHandle.getDisplayName()), e);
        } catch (IOException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, pdfHandle.getDisplayName()), e);
        } finally {
            if (pdf != null) {
                pdfHandle.releasePDF();
            }
        }
    }

    /**
     * Updates the CollectionNavigator with the strings given by the
     * navStrings field.
     * 
     * @param pdfHandle - PDF into which the navigator strings are added.
     * @param docCollection - The CollectionNavigator of this PDF is updated with strings.
     * @throws PDFMException - PDFM cannot handle the operation
     * @throws IOException - An I/O error occurred while reading a resource
     */
    private void updateNavStrings(PDFMDocHandle pdfHandle, PDFPortableCollection docCollection)
        throws PDFMException, IOException {
        PDFDocument pdf = null;

        try {
            PDFPortableCollection collection = docCollection;

            pdf = pdfHandle.acquirePDF();
            // Do whatever we can even if the docCollection is null
            if (collection == null) {
            	// With no collection passed in, the one already in the target catalog is used; if
            	// the document is not a portfolio, nothing is done.
            	collection = pdf.requireCatalog().getCollection();
            	if (collection == null)
            		return;
            }

            PDFCollectionNavigator nav = collection.getNavigator();
            if ((nav == null) || (getNavStrings().size() == 0)) {
                return;
            }

            PDFCollectionNavigatorStringsTree strTree = nav.getStrings();
            if (strTree == null) {
                strTree = PDFCollectionNavigatorStringsTree.newInstance(pdf);
                nav.setStrings(strTree);
            }

            Iterator<Map.Entry<String, String>> itr = getNavStrings().entrySet().iterator();
            while (itr.hasNext()) {
                Map.Entry entry = itr.next();
                String name = (String) entry.getKey();
                String text = (String) entry.getValue();
                ASString key = new ASString(name);
                PDFText value = PDFText.createString(pdf, text);

                // Duplicate keys are handled by trying addEntry and replacing on PDFException, so
                // a given string overrides any existing one of the same name.
                try {
                    strTree.addEntry(key, value);
                } catch (PDFException e) {
                    // Already exists. Replace the string value.
                    strTree.replaceEntry(key, value);
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, pdfHandle.getDisplayName()), e);
        } catch (IOException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, pdfHandle.getDisplayName()), e);
        } finally {
            if (pdf != null) {
                pdfHandle.releasePDF();
            }
        }
    }
    
 	// A schema counts as empty if it has no entries,
 	// or if its only entry is Type.
 	private boolean isSchemaReallyEmpty(PDFCollectionSchema schema) {
 		// A schema holding only its Type entry has no fields, so it is treated the same as a
 		// missing schema.
 		if (schema == null || schema.size() == 0)
 			return true;
 		else if (schema.size() == 1 && schema.containsKey(ASName.k_Type))
 			return true;
 		else
 			return false;
 	}

    /**
     * Tells whether the navigator of the collection matches the requested locale.
     * 
     * @return <code>true</code> if the navigator matches the requested locale
     */
    public boolean requestedLocale(PDFPortableCollection collection, Locale reqLocale) {
    	boolean matches = false;
    	Locale navLocale;
    	
    	// A null requested locale never matches, even when the navigator itself has no locale.
    	if(reqLocale == null) {
    		return false;
    	}
    	
    	try
    	{
    	if((collection == null) || (collection.getNavigator() == null)) {
    		return false;
    	}

    	PDFCollectionNavigator nav = collection.getNavigator();
    	    	
    	navLocale = nav.getLocale();
    	
    	// The locale on the navigator is null then we just match the requested locale
    	if(navLocale == null) {
    		// A navigator with no locale is treated as matching every requested locale.
    		matches = true;
    	}
    	// The locale on the navigator matches the requested locale exactly
    	else if(navLocale.equals(reqLocale)) {
    		matches = true;
    	}
    	// The requested locale is the fallback of the nav locale.
    	else {
    		// Only one fallback step is checked: a navigator for fr_CA matches a request for fr,
    		// but a navigator for fr does not match fr_CA.
    		if(ULocale.forLocale(navLocale).getFallback().equals(ULocale.forLocale(reqLocale))) {
    			matches = true;
    		}
    	}
    	   	
    	
    	}
        catch (PDFException e) {
            // A navigator that cannot be read counts as no match, so the caller goes on to try the
            // default locale.
            matches = false;
        }
     
        return matches;
    }
    
       
    /**
     * Tells if a specified document has an Navigator.
     * 
     * @param pdf PDF to be checked
     * @return <code>true</code> if a document has an Navigator
     */
    public boolean hasNavigator(PDFDocument pdf) {
        // A null PDF or a catalog read failure both give false, never an exception.
        boolean hasNav = false;
        try {
            if (pdf != null) {
                PDFPortableCollection collection = pdf.requireCatalog().getCollection();
                if ((collection != null) && (collection.getNavigator() != null)) {
                    hasNav = true;
                }
            }
        } catch (PDFException e) {
            hasNav = false;
        }
        return hasNav;
    }

    /**
     * @return the navigator
     */
    public Handle getNavDoc() {
        return navDoc;
    }
    
    /** 
     * Gets navigator's internal resources.
     * 
     * @return navigator's internal resources
     */
    public Map<String,Handle> getNavResources() {
        return navResources;
    }

    /** 
     * Gets navigator's custom strings
     * 
     * @return navigator's custom strings
     */
    public Map<String, String> getNavStrings() {
        return navStrings;
    }

    /**
     * get locale of navigator
     * @return locale of navigator
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * set locale for navigator
     * @param locale locale to  set for navigator
     */
    public void setLocale(Locale locale) {
    	// Plain English is stored as Locale.US so it matches the default locale. A null argument
    	// throws NullPointerException.
    	if(locale.equals(Locale.ENGLISH)) this.locale = Locale.US; else this.locale = locale;
    }

    /**
     * get default locale of navigator
     * @return default locale
     */
    public Locale getDefaultLocale() {
    	// defaultLocale starts as Locale.US, so this branch runs only after
    	// setDefaultLocale(null); it then uses the current locale, or Locale.US if none is set.
    	if (defaultLocale == null) {
    		if (locale != null) {
    			setDefaultLocale(this.locale);
    		} else {
    			setDefaultLocale(Locale.US);
    		}
    	}
		return defaultLocale;
	}

    /**
     * set default locale for navigator
     * @param defaultLocale default locale
     */    
	public void setDefaultLocale(Locale defaultLocale) {
		this.defaultLocale = defaultLocale;
	}
}
