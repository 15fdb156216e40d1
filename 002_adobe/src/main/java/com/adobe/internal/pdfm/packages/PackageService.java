package com.adobe.internal.pdfm.packages;

import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteBufferByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.PasswordSecurityKey;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.docbuilder.Settings;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.internal.pdfm.packagefiles.PackageFilesException;
import com.adobe.internal.pdfm.packagefiles.PackageFilesHandler;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFile;
import com.adobe.internal.pdftoolkit.pdf.document.PDFEmbeddedFileInfo;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionColors;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFolder;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemData;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNavigator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSort;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSortItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSortIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSplit;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSubItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionUtil;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionView;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.internal.pdftoolkit.services.portfolio.PortfolioWriter;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

/**
 * PackageService processes all service level operations on the package specification in a PDF.
 */
public class PackageService
{
	/************************** CONSTANTS **************************/

	/** the logging instance for this class */
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(PackageService.class);
    /** Class name for loggers */
    private static final String CLASS_NAME = "PackageService";

    /************************** MEMBER VARIABLES **************************/
    
    private PackageFilesHandler packageFilesHandler = null;
    
    private AssemblyContext assemblyContext = null;
    
    private ArrayList<PortfolioFolder> portfolioFolders = new ArrayList<PortfolioFolder>();

    /** COVER_PAGE: Cover page document, FIRST_PACKAGE_FILE: First file in package in sorted order. */
    public enum InitialDocument
    {
        /**
         * COVER_PAGE clears the initial document name; FIRST_PACKAGE_FILE sets it to the first
         * sorted file.
         */
        COVER_PAGE, FIRST_PACKAGE_FILE
    };

    /** User interface views of a package: TOP, LEFT, CUSTOM and MINIMIZED. */
    public enum UIView
    {
        TOP, LEFT, CUSTOM, MINIMIZED
    }

	/************************** CONSTRUCTOR **************************/
    
    public PackageService(AssemblyContext newAssemblyContext) {
        assemblyContext = newAssemblyContext;
        // The files handler receives this service, so both exist together and the handler is never
        // replaced.
        packageFilesHandler = new PackageFilesHandler(this);
    }

    /************************** PUBLIC METHODS **************************/

    /**
     * Check to see whether the document associated with the given handle has a package (collection) specification.
     * 
     * @param docHandle
     *            handle for document
     * @return false if not a package, true if has a package specification
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public boolean isPackage(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "isPackage";
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            return (collection != null) ? true : false;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Check to see whether the handled is a Portfolio (a Package that supports navigation and presentation information)
     * and return the extended features.
     * 
     * @param docHandle
     *            handle for document
     * @param pkg
     *            for return information
     * @return false if no portfolio features, true if the package has portfolio features
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public boolean isPortfolio(PDFMDocHandle docHandle, Portfolio pkg) throws PDFMException, IOException
    {
        String methodName = "isPackage";
        boolean hasPortfolioFeatures = false;
        PDFDocument doc = null;
        PDFCollectionSplit split = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection != null)
            {
                if (collection.getNavigator() != null)
                {
                    hasPortfolioFeatures = true;
                    if (pkg != null)
                    {
                        pkg.setNavigator(new PortfolioNavigator(docHandle));
                    }
                }
                if (collection.getRootFolder() != null)
                {
                    hasPortfolioFeatures = true;
                    if (pkg != null)
                    {
                        pkg.setFolderSrcHandle(docHandle);
                    }
                }
                if (collection.getResources() != null)
                {
                    hasPortfolioFeatures = true;
                    if (pkg != null)
                    {
                        // Each resource entry is cast to a stream and read only when it is present.
                        if (collection.getResources().getEntry(PortfolioTemplate.WELCOMEPAGE_ASSTRING) != null
                            && ((PDFStream) collection.getResources().getEntry(PortfolioTemplate.WELCOMEPAGE_ASSTRING)).getCosObject() != null)
                            pkg.setWelcomepage(new PortfolioTemplate(docHandle));
                        if (collection.getResources().getEntry(PortfolioTemplate.HEADER_ASSTRING) != null
                            && ((PDFStream) collection.getResources().getEntry(PortfolioTemplate.HEADER_ASSTRING)).getCosObject() != null)
                            pkg.setHeader(new PortfolioTemplate(docHandle));
                    }
                }
                if (collection.getColors() != null)
                {
                    hasPortfolioFeatures = true;
                    if (pkg != null)
                    {
                        // Only colours the PDF defines are copied; the rest keep the instance
                        // defaults.
                        PortfolioColors colors = PortfolioColors.getInstance(null);
                        PDFCollectionColors pdfcolors = collection.getColors();
                        if (pdfcolors.hasPrimaryText()) colors.setPrimaryText(colors.new RGBColor(pdfcolors.getPrimaryText()));
                        if (pdfcolors.hasSecondaryText()) colors.setSecondaryText(colors.new RGBColor(pdfcolors.getSecondaryText()));
                        if (pdfcolors.hasBackground()) colors.setBackground(colors.new RGBColor(pdfcolors.getBackground()));
                        if (pdfcolors.hasCardBackground()) colors.setCardBackground(colors.new RGBColor(pdfcolors.getCardBackground()));
                        if (pdfcolors.hasCardBorder()) colors.setCardBorder(colors.new RGBColor(pdfcolors.getCardBorder()));
                    }
                }
            	// A split marks the package as a portfolio; a view alone does not.
            	if (collection.getSplit() != null)
            	{
            		hasPortfolioFeatures = true;
            		split = collection.getSplit();
            		if (pkg != null) {
            			pkg.setSplitDirection(split.getDirection());
            			pkg.setSplitPosition(split.getPostion());
            		}
            	}
                if (collection.getView() != null) {
                	if (pkg != null)
                	pkg.setView(collection.getView());
                }
            }
            return hasPortfolioFeatures;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Delete (and clean-up) the document's package specification. Take care to remove any per-embedded file collection
     * dictionaries.
     * 
     * @param docHandle
     *            handle for the document
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void deletePackageDescription(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "deletePDFPackageDescription";

        // The permission check happens before acquiring the document so nothing is changed when it
        // fails.
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                // no package description
                return;
            }
            // Delete package description
            catalog.setCollection(null);
            
            // Remove collection item dictionaries for all embedded files
            removeFieldCollectionItems(docHandle);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get PDFCollectionView for a package. Returns null if there is no view or no package.
     * 
     * @param docHandle
     *            for this document
     * @return PDFCollectionView for this package or null
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private PDFCollectionView getPDFCollectionView(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getView";
        PDFCollectionView view = null;
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();

            if (collection != null)
            {
                view = collection.getView();
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
        return view;
    }

    /**
     * Get UIView for a package. If the package doesn't have a presentation, return UIView.TOP.
     * 
     * @param docHandle
     *            for this document
     * @return UIView for this package
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public UIView getUIView(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        PDFCollectionView view = getPDFCollectionView(docHandle);
        if (view != null)
        {

            // Views map as details to top, hidden to minimized, tiles to left and custom to
            // custom; anything else is top.
            if (view.equals(PDFCollectionView.details))
            {
                return UIView.TOP;
            }
            else if (view.equals(PDFCollectionView.hidden))
            {
                return UIView.MINIMIZED;
            }
            else if (view.equals(PDFCollectionView.tiles))
            {
                return UIView.LEFT;
            }
            else if (view.equals(PDFCollectionView.custom))
            {
                return UIView.CUSTOM;
            }
        }
        return UIView.TOP;
    }

    /**
     * Set the PDFCollectionView for the package.
     * 
     * @param docHandle
     *            for this document
     * @param view
     *            - the view to set ("Left", "Minimized" or "Top")
     * @param splitDirection
     *            - the direction of the split ("SplitHorizontal" or "SplitVertical")
     * @param splitPosition
     *            - value for position, e.g., "50%"
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setUIView(PDFMDocHandle docHandle, String view, String splitDirection, String splitPosition)
        throws PDFMException, IOException
    {
        String methodName = "setView";

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                // no package description
                return;
            }
            // An existing split dictionary is edited; a new one is created only when a split value
            // is to be written.
            PDFCollectionSplit splitDict = collection.getSplit();
            // With a navigator the view is always custom, and the requested layout is expressed as
            // a split direction; an explicit direction wins over one derived from the view.
            if (collection.getNavigator() != null) {
            	// navigator present - the view is custom and the layout goes into the split dictionary
            	collection.setView(PDFCollectionView.custom);
            	if (view != null || splitDirection != null || splitPosition != null) {
            		if (splitDict == null) 
            			splitDict = PDFCollectionSplit.newInstance(doc);           	
	            	if ("SplitHorizontal".equals(splitDirection))
	            		splitDict.setDirection(ASName.k_H);
	            	else if ("SplitVertical".equals(splitDirection))
	            		splitDict.setDirection(ASName.k_V);
	            	else if ("Left".equals(view))
	            		splitDict.setDirection(ASName.k_V);
	            	else if ("Minimized".equals(view))
	            		splitDict.setDirection(ASName.k_N);
	            	else if ("Top".equals(view))
	            		splitDict.setDirection(ASName.k_H);
	            	
            	}
            }
            else {

            	// No navigator. Handle view and splitDirection directly
	            if (view != null)
	            {
	
	                if ("Left".equals(view))
	                {
	                    collection.setView(PDFCollectionView.tiles);
	                }
	                else if ("Minimized".equals(view))
	                {
	                    collection.setView(PDFCollectionView.hidden);
	                }
	                else if ("Top".equals(view))
	                {
	                	collection.setView(PDFCollectionView.details);
	                }
	            }
	            // Without a navigator, a split direction also changes an already set view so the
	            // two agree: horizontal gives details, vertical gives tiles.
	            if (splitDirection != null)
	            {
	                if (splitDict == null) splitDict = PDFCollectionSplit.newInstance(doc);
	            	if ("SplitHorizontal".equals(splitDirection))
	                {
	                    splitDict.setDirection(ASName.k_H);
	                    if (collection.getView() != null)
	                        collection.setView(PDFCollectionView.details);
	                }
	                else if ("SplitVertical".equals(splitDirection))
	                {
	                    splitDict.setDirection(ASName.k_V);
	                    if (collection.getView() != null)
	                        collection.setView(PDFCollectionView.tiles);
	                }
	            }            	
            }
            if (splitPosition != null)
            {
            	if (splitDict == null) splitDict = PDFCollectionSplit.newInstance(doc);
                double pos = 1.0;
                String posStr = splitPosition;
                // A trailing percent sign divides by 100, so "50%" becomes 0.5 and "0.5" is used
                // as given; an empty string or non-numeric text raises a runtime exception here.
                char lastChar = posStr.charAt(posStr.length() - 1);
                if (lastChar == '%')
                {
                    String temp = posStr.substring(0, posStr.length() - 1);
                    pos = Double.parseDouble(temp);
                    pos = pos / 100;
                }
                else
                {
                    pos = Double.parseDouble(posStr);
                }
                splitDict.setPosition(pos);
            }

            if (splitDict != null) {
            	collection.setSplit(splitDict);
            }
            
            catalog.setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }
    
    /**
     * Set the PDFCollectionView for the package.
     * @param docHandle
     *            for this document
     * @param view
     *            - the view to set
     * @param splitDirection
     *            - the direction of the split
     * @param splitPosition
     *            - value for position
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setUIView(PDFMDocHandle docHandle, PDFCollectionView view, ASName splitDirection, Double splitPosition)
        throws PDFMException, IOException
    {
        String methodName = "setView";

        // With nothing to change the method returns before checking permissions.
        if ((view == null) && (splitDirection == null) && (splitPosition == null))
            return;

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();

            if (collection == null)
            {
                // no package description
                return;
            }

            if (view != null)
            {
                collection.setView(view);
            }
    
            PDFCollectionSplit splitDict = collection.getSplit();
            if (splitDirection != null)
            {
            	if (splitDict == null) splitDict = PDFCollectionSplit.newInstance(doc);
                splitDict.setDirection(splitDirection);
            }
                
            if (splitPosition != null)
            {
            	if (splitDict == null) splitDict = PDFCollectionSplit.newInstance(doc);
                splitDict.setPosition(splitPosition);
            }
            
            if (splitDict != null) {
            	collection.setSplit(splitDict);
            }
            
            catalog.setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get the initial document name if set.
     * 
     * @return nameKey or null if not set
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public String getInitialDocumentNameKey(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getInitialDocumentNameKey";
        String initDocNameKey = null;
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection != null)
            {
                ASString nameKey = collection.getInitialDocumentName();
                if (nameKey != null)
                {
                    initDocNameKey = nameKey.toString();
                }
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
        return initDocNameKey;
    }

    /**
     * Set the document that opens when the package is opened. COVER_PAGE clears the initial document name;
     * FIRST_PACKAGE_FILE stores the name of the first package file in sorted order in
     * PDFCollection/InitialDocumentName, or clears it if that file is not a PDF.
     * 
     * @param docHandle
     *            for the document
     * @param init
     * 			  Whether cover page should be initial document or first package file
     * @param targetLocale
     *            the Locale used to sort the package files.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setInitialDocumentIndex(PDFMDocHandle docHandle, InitialDocument init, Locale targetLocale) throws PDFMException, IOException
    {
        String methodName = "setInitialDocumentIndex";
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return;
            }
            if (InitialDocument.COVER_PAGE.equals(init))
            {
            	// Remove any initial document entry
            	if (collection.getInitialDocumentName() != null) {
            		collection.setInitialDocumentName(null);
            		catalog.setCollection(collection);
            	}
            }
            else if (InitialDocument.FIRST_PACKAGE_FILE.equals(init))
            {
                // Files are sorted with the target locale so the initial document matches the
                // order the package is presented in.
                List<PDFTree.Entry> embFiles = assemblyContext.getPackageFilesService().sortPackageFiles(docHandle, targetLocale);

                if (embFiles != null)
                {
                    /** iterate over labels in the name tree */
                    PDFTree.Entry ef = null;
                    for (Iterator<PDFTree.Entry> iterator = embFiles.iterator(); iterator.hasNext();)
                    {
                        /** get next name/EF pair */
                        ef = iterator.next();
                        // The loop stops at the first entry with a value; if every value is null,
                        // the last entry is used below.
                        if (ef.getValue() != null)
                        {
                            // not null - can break
                            break;
                        }
                    }

                    // Check if this entry is a PDF
                    String mimeType = ((PDFFileSpecification) ef.getValue()).getEmbeddedFile().getMIMEType();
                    // A missing MIME type is accepted as a PDF.
                    if (mimeType != null && !mimeType.equals("application/pdf"))
                    {
						// The first document in the sorted list is not a PDF
						// document. Clearing package initial document entry.
						LOGGER.log( PDFMMsgSet.PDFM_W22017_INITIALDOC_FIRST_SORTED_DOCUMENT_NOT_PDF);
						collection.setInitialDocumentName(null);
						catalog.setCollection(collection);
                        return;
                    }

                    // The name key is copied into a new string so the collection does not share
                    // the tree's key object.
                    byte[] name = ((ASString) ef.getKey()).getBytes();
                    ASString asStr = new ASString(name);
                    collection.setInitialDocumentName(asStr);
                    catalog.setCollection(collection);
                }
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get the entire schema description for the package, including hidden fields.
     * 
     * @param docHandle
     *            for the document
     * @return a list of schema fields or null if not a package or no schema.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public List<SchemaField> getPackageSchema(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getPackageSchema";
        // An empty list is returned for a schema with only the Type entry, while null means no
        // package or no schema.
        List<SchemaField> schemaList = new LinkedList<SchemaField>();
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return null;
            }
            PDFCollectionSchema pdfSchema = collection.getSchema();
            if (pdfSchema == null)
            {
                return null;
            }
            /** collection dictionary keys are in unsorted order, iterate over them */
            PDFCollectionNameIterator iter = pdfSchema.getKeyIterator();
            String t = new String("Type");
            while (iter.hasNext())
            {
                ASName key = (ASName) iter.nextKey();
                if (t.equals(key.asString()))
                {
                    continue;
                }
                /** get current key's value */
                PDFCollectionField field = (PDFCollectionField) pdfSchema.get(key);
                String uiname = field.getName();
                boolean visible = field.getVisibility();
                boolean editable = field.getAllowEdit();
                ASName fieldName = key;
                PDFCollectionFieldType fieldType = field.getFieldType();
                SchemaField schema = new SchemaField(fieldName, uiname, fieldType, visible, editable);
                schemaList.add(schema);
            }
            return schemaList;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Set the entire schema for the package, including hidden fields. An empty schema list creates the default
     * package specification.
     * 
     * Can be called on a Portfolio, in which case the navigator and its schema fields are imported.
     * 
     * @param docHandle
     *            for the document
     * @param pdfPackage
     *            package whose schema is applied to the document
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPackageSchema(PDFMDocHandle docHandle, Package pdfPackage) throws PDFMException, IOException
    {
        String methodName = "setPackageSchema";
        
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        
        List schemaList = pdfPackage.getSchema();
        Locale locale = pdfPackage.getLocale();
        
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            
            PDFCollectionSchema docSchema = null;
            PDFPortableCollection navCollection = null;
            PDFCollectionSchema navSchema = null;
            
            if (collection != null) {
            	docSchema = collection.getSchema();
            }
            
            if (pdfPackage instanceof Portfolio) {
            	Portfolio pdfPortfolio = (Portfolio) pdfPackage;

            	// Import the navigator and its schema if present
            	if (pdfPortfolio.getNavigator() != null) {
            		// The navigator and its schema are imported into the document; the returned
            		// collection supplies both.
            		navCollection = pdfPortfolio.getNavigator().obtainNavigatorAndSchema(docHandle, pdfPackage);
            		if (navCollection != null) {
	            		navSchema = navCollection.getSchema();
            		}
            	}
            }
           	if (collection == null) collection = navCollection;
           	else {
           		// Only a navigator is taken from the imported collection, which makes the view
           		// custom and requires the higher PDF version.
           		if (navCollection != null && navCollection.getNavigator() != null) { 
	           		collection.setNavigator(navCollection.getNavigator());
	           		collection.setView(PDFCollectionView.custom);
	           		doc.requireCatalog().setCollection(collection);
	           		// Required by spec
	           		docHandle.setMinimumVersion(PDFVersion.v1_7_e3);
           		}
           	}
            // With no fields at all, an existing collection is kept unchanged and otherwise an
            // empty one is created.
            if (schemaList == null && navSchema == null)
            {
            	// No fields to add to schema; keep an existing collection
                if (collection != null)
                {
                	return;
                }
                // Create an empty collection
                removeFieldCollectionItems(docHandle);
                collection = PDFPortableCollection.newInstance(doc);
                doc.requireCatalog().setCollection(collection);
                docHandle.setMinimumVersion(PDFVersion.v1_7);
                return;
            }

            // An empty schema list means the default package specification, followed by
            // re-indexing and a validity check.
            if (schemaList != null && schemaList.size() == 0)
            {
                DefaultPackage.newDefaultPackageSpecification(collection, pdfPackage);
                assemblyContext.getPackageService().setPackage(docHandle, pdfPackage);
                assemblyContext.getPackageFilesService().reIndexPackageFilesAfterSorting(docHandle, locale);
                checkPackageValidity(docHandle, pdfPackage);  // Do final clean-up of package
                // Required by spec
                docHandle.setMinimumVersion(PDFVersion.v1_7);
                return;
            }

            // Schema to create
            PDFCollectionSchema schema;
            // The existing schema is kept in the array so newly generated keys do not clash with
            // keys still used by collection items.
            PDFCollectionSchema[] schemaArray = null;
            int numSchemas = 0;
            if (docSchema != null) {
            	numSchemas++;
           		schemaArray = new PDFCollectionSchema[2];
           		schemaArray[0] = docSchema;
            }
            else schemaArray = new PDFCollectionSchema[1];
            
            schema = PDFCollectionSchema.newInstance(doc);
            schema.setDictionaryNameValue(ASName.k_Type, PDFCollectionSchema.k_CollectionSchema);
            schemaArray[numSchemas] = schema;

            // Add navigator fields to new schema first to "reserve" the names
            if (navSchema != null) {
	            PDFCollectionNameIterator navItr = navSchema.getKeyIterator();
                String t = new String("Type");
	            while (navItr.hasNext()) {
	            	ASName key = (ASName) navItr.nextKey();
                    if (t.equals(key.asString()))
                    {
                        continue;
                    }
	            	schema.set(key, navSchema.get(key));
	            }
            }
            
            if (schemaList != null) {
	            for (Iterator iter = schemaList.iterator(); iter.hasNext();)
	            {
	                SchemaField entry = (SchemaField) iter.next();
	                PDFCollectionField field = PDFCollectionField.newInstance(doc, 
	                		entry.getType(), entry.getDisplayName());
	                field.setAllowEdit(entry.isEditable());
	                field.setVisibility(entry.isVisible());
	                // Use the existing field key or create a unique one for a new field
	                ASName fieldKey = entry.getFieldKey();
	                // Fields without a key get a new key that is unique in both the existing and
	                // the new schema.
	                if (fieldKey == null) 
	                	fieldKey = PackageUtil.generateUniqueFieldKey(schemaArray);
	                schema.set(fieldKey, field);
	            }
            }

            // A new collection starts without collection items; an existing one has its items
            // renamed to the new schema.
            if (collection == null) {
            	removeFieldCollectionItems(docHandle); // Remove any field collection items in the embedded files.
                collection = PDFPortableCollection.newInstance(doc);
                collection.setSchema(schema);
                doc.requireCatalog().setCollection(collection);
                // Required by spec
                docHandle.setMinimumVersion(PDFVersion.v1_7);                
            }
            else {
            	// -1 tells the update that no index offset applies.
            	updateFieldCollectionItems(docHandle, schema, -1);
            	collection.setSchema(schema);
            	doc.requireCatalog().setCollection(collection);
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get a map of field keys in a schema to fields in a new schema matched by field type or UI field name. If
     * <b>add</b> is true, fields not matched are added to the newSchema with the original field properties under new
     * unique keys.
     * 
     * @param schema
     *            - in the context of aggregation this is the source schema to merge into the newSchema
     * @param newSchema
     *            - this is the destination schema that values are mapped to
     * @param add
     *            if true then add unmatched fields to the destination schema and to the map.
     * @param newDocHandle
     *            used when adding to a newSchema, null otherwise.
     * @return Map with the schema keys mapped to the keys in newSchema; keys that are equal are not in the map.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private Map<ASName, ASName> getNewFieldMappings(PDFCollectionSchema schema, PDFCollectionSchema newSchema, boolean add,
                                        PDFMDocHandle newDocHandle) throws PDFMException, IOException
    {
        String methodName = "getNewFieldMappings";
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            PDFDocument newDoc = null; 
            if (newDocHandle != null) {
                newDoc = newDocHandle.acquirePDF();
            }
            PDFCollectionNameIterator newSchemaIter = newSchema.getKeyIterator();
            String typeStr = "Type";

            ASName newCreationDateKey = null;
            ASName newModDateKey = null;
            ASName newFileSpecKey = null;
            ASName newDescKey = null;
            ASName newSizeKey = null;
            ASName newIndexKey = null;
            int maxDestFieldOrder = -1;
            while (newSchemaIter.hasNext()) {
            	ASName key = (ASName) newSchemaIter.nextKey();
                if (typeStr.equals(key.asString())) {
                    continue;
                }
                PDFCollectionField field = (PDFCollectionField) newSchema.get(key);
                PDFCollectionFieldType fieldType = field.getFieldType();
                if (fieldType == PDFCollectionFieldType.CreationDate)
                    newCreationDateKey = key;
                else if (fieldType == PDFCollectionFieldType.ModDate)
                    newModDateKey = key;
                else if (fieldType == PDFCollectionFieldType.file)
                    newFileSpecKey = key;
                else if (fieldType == PDFCollectionFieldType.Desc)
                    newDescKey = key;
                else if (fieldType == PDFCollectionFieldType.size)
                	newSizeKey = key;
                else if (fieldType == PDFCollectionFieldType.compressedSize)
                	newSizeKey = key;
                else if (DefaultPackage.isIndex(field.getName()))
                    newIndexKey = key;
                // The largest display order already in the destination is tracked so that added
                // source fields can be shifted past it; for example a destination maximum of 3
                // becomes an offset of 4 after the increment, and a source order of 0 is stored as
                // 4.
                if (field.hasOrder() && maxDestFieldOrder < field.getOrder())
                	maxDestFieldOrder = field.getOrder();
            }
            maxDestFieldOrder++;
            
            PDFCollectionNameIterator schemaIter = schema.getKeyIterator();
            // A LinkedHashMap keeps the source iteration order, which callers rely on when they
            // copy the key set into arrays and walk it by position.
            Map<ASName, ASName> keyMap = new LinkedHashMap<ASName, ASName>();
            // Both schemas are passed to the key generator so a newly created key collides with
            // neither the source keys still present nor the destination keys.
            PDFCollectionSchema[] schemaArray = new PDFCollectionSchema[2];
            schemaArray[0] = schema;
            schemaArray[1] = newSchema;

            while (schemaIter.hasNext()) {
                ASName srcKey = (ASName) schemaIter.nextKey();
                if (typeStr.equals(srcKey.asString())) {
                    continue;
                }
                
                PDFCollectionField field = (PDFCollectionField) schema.get(srcKey);
                String fieldName = field.getName();
                PDFCollectionFieldType srcFieldType = field.getFieldType();
                boolean keyAdd = false;
               
                // Standard field types match by type alone, so one destination field of that type
                // absorbs the source field regardless of its UI name; equal keys need no mapping
                // and are left out of the map.
                if (srcFieldType == PDFCollectionFieldType.CreationDate && newCreationDateKey != null) {
                    if (!srcKey.equals(newCreationDateKey)) {
                        keyMap.put(srcKey, newCreationDateKey);
                    }
                }
                else if (srcFieldType == PDFCollectionFieldType.ModDate && newModDateKey != null) {
                    if (!srcKey.equals(newModDateKey)) {
                        keyMap.put(srcKey, newModDateKey);  
                    }
                }
                else if (srcFieldType == PDFCollectionFieldType.file  && newFileSpecKey != null) {
                    if (!srcKey.equals(newFileSpecKey)) {
                        keyMap.put(srcKey, newFileSpecKey);
                    }
                }
                else if (srcFieldType == PDFCollectionFieldType.Desc && newDescKey != null) {
                    if (!srcKey.equals(newDescKey)) {
                        keyMap.put(srcKey, newDescKey);  
                    }
                }
                else if (srcFieldType == PDFCollectionFieldType.size && newSizeKey != null) {
                    if (!srcKey.equals(newSizeKey)) {
                        keyMap.put(srcKey, newSizeKey);  
                    }
                }
                else if (srcFieldType == PDFCollectionFieldType.compressedSize && newSizeKey != null) {
                    if (!srcKey.equals(newSizeKey)) {
                        keyMap.put(srcKey, newSizeKey);  
                    }
                }
                else if (DefaultPackage.isIndex(fieldName) && newIndexKey != null)  {
                    if (!srcKey.equals(newIndexKey)) {
                        keyMap.put(srcKey, newIndexKey);  
                    }
                }
                else {
                    // map collection field if needed
                    SchemaField newField = new SchemaField(fieldName);
                    ASName newKey = newField.getFieldKey(newSchema);
                    if (newKey == null) {
                    	keyAdd = true;
                   }
                   else {
                       PDFCollectionFieldType destFieldType = newField.getType();
                       if (destFieldType != srcFieldType)
                    	   keyAdd = true;
                       else if (!srcKey.equals(newKey)) {
                           keyMap.put(srcKey, newKey);
                        }
                   }
                }
               
               // Without add, unmatched fields produce no mapping and the source keeps its own key
               // for them.
               if (add && keyAdd) {
            	   // No mapping: add a new key and add it to the map 
            	   ASName newKey = PackageUtil.generateUniqueFieldKey(schemaArray);
            	   PDFCollectionField newField = PDFCollectionField.newInstance(newDoc, field.getFieldType(), field.getName());
            	   if (field.hasOrder()) newField.setOrder(field.getOrder() + maxDestFieldOrder);
            	   newField.setAllowEdit(field.getAllowEdit());
            	   newField.setVisibility(field.getVisibility());
            	   newSchema.set(newKey, newField);
            	   keyMap.put(srcKey, newKey);
               }
            }
            return keyMap;
       }
       catch (PDFException e)
       {
           // The message reads newDocHandle, which is null when add is false.
           throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, 
        		   newDocHandle.getDisplayName()), e);
       }
       finally {
           // The destination document is released only when it was acquired above, which happens
           // only for a non-null newDocHandle.
           if (newDocHandle != null)
           {
               newDocHandle.releasePDF();
           }
           LOGGER.exiting( CLASS_NAME, methodName);
       }
    }

        /*----------------------------------------------------------------------------
         * Removes the collection items from the embedded files and the non-root folders.
         *----------------------------------------------------------------------------*/
        private void removeFieldCollectionItems(PDFMDocHandle docHandle) throws PDFMException, IOException {
          String methodName = "removeFieldCollectionItems";
          PortfolioFolderService folderSvc = null;
          try
          {
              LOGGER.entering(CLASS_NAME, methodName);
              PDFDocument doc = docHandle.acquirePDF();
              folderSvc = PortfolioFolderService.newInstance(docHandle);
              
              PDFCatalog catalog = doc.requireCatalog();
              // Remove collection dictionaries from embedded files and portfolio folders 
              PDFNameDictionary nameDict = catalog.getNameDictionary();
              if (nameDict == null)
              {
                  return;
              }
              PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();
              if (embFiles == null)
              {
                  return;
              }
              /** iterate over labels in the name tree */
              for (Iterator iter = embFiles.iterator(); iter.hasNext();)
              {
                  /** get next name/EF pair */
                  PDFTree.Entry embeddedFileEntry = (PDFTree.Entry) iter.next();
                  PDFFileSpecification fileSpec = (PDFFileSpecification) embeddedFileEntry.getValue();
                  if (fileSpec != null) {
                      PDFCollectionItem citem = fileSpec.getCollectionItem();
                      if (citem != null)
                      {
                          fileSpec.setCollectionItem(null);
                      }
                  }
              }
              for (Iterator fiter = folderSvc.getFolderIterator(); fiter.hasNext();)
              {
                  PDFCollectionFolder folder = (PDFCollectionFolder) fiter.next();
                  // The root folder has ID 0 and keeps its collection item; only subfolders are
                  // cleared.
                  if (folder.getID() == 0) {
                      continue; // Root
                  }
                  PDFCollectionItem citem2 = folder.getCollectionItem();
                  if (citem2 != null)
                  {
                      folder.setCollectionItem(null);
                  }
              }
          }
          catch (PDFException e)
          {
              throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                  e);
          }
          finally
          {
              // The folder service is closed before the document is released, and the release runs
              // even when an early return left the name dictionary or tree missing.
              if (folderSvc != null) folderSvc.close();
              docHandle.releasePDF();
              LOGGER.exiting( CLASS_NAME, methodName);
          }
      }

    /**
     * Update the collection items of the source document to the destination document's schema, or remove them if the
     * destination has no schema.
     * 
     * @param destDocHandle
     *            handle of the destination package
     * @param srcDocHandle
     *            handle of the source package
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void updateCollectionItems(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle) throws PDFMException, IOException
    {
        String methodName = "updateCollectionItems";
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            // The maximum index is read before the destination is acquired here, so the source's
            // index values can be offset past the destination's.
            int lastIndex = DefaultPackage.getMaxIndexInCollectionItems(destDocHandle);
            PDFDocument doc = destDocHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            if (catalog.getCollection() == null)
            {
                return;
            }
            PDFCollectionSchema destSchema = catalog.getCollection().getSchema();
            if (destSchema == null)
            {
                // Without a destination schema, collection items have no meaning in either
                // document, so they are removed from both.
                removeFieldCollectionItems(srcDocHandle);
                removeFieldCollectionItems(destDocHandle);
            }
            else
            {
                updateFieldCollectionItems(srcDocHandle, destSchema, lastIndex);
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, srcDocHandle
                .getDisplayName()), e);
        }
        finally
        {
            // The release in finally runs unconditionally because the acquire happens before any
            // return in the try.
            destDocHandle.releasePDF();
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Update/synchronize the collection items with a new schema. Updates the collection items in both embedded files
     * and pdf collection Folders.
     * 
     * @param docHandle
     *            of the source handle to remap to schema name mappings.
     * @param newSchema
     *            - the new schema mapping to destination document and package.
     * @param maxDestDocIndex
     *            Maximum index in destination docHandle or -1 if it is not a package. The index of the docHandle is adjusted by an offset when a index is present.             
     * @throws PackageException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void updateFieldCollectionItems(PDFMDocHandle docHandle, PDFCollectionSchema newSchema, int maxDestDocIndex)
        throws PDFMException, IOException
    {
        String methodName = "updatePackageFilesCollectionItems";

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            
            PDFCatalog catalog = doc.requireCatalog();
            if (catalog.getCollection() == null)
            {
                return;
            }
            PDFPortableCollection collection = catalog.getCollection();
            PDFCollectionSchema schema = catalog.getCollection().getSchema();
            if (schema == null)
            {
                return;
            }
            
            boolean docHasDefaultSchema = DefaultPackage.hasDefaultPackageSpecification(docHandle);
           
            // Maps this document's own schema keys onto newSchema without adding fields; an empty
            // map means nothing needs renaming.
            Map keyMap = getNewFieldMappings(schema, newSchema, false, null);
            if (!keyMap.isEmpty()) {
                Set keySet = keyMap.keySet();
                Object[] keys = keySet.toArray();
                PDFCollectionSort sort = collection.getSort();
                ASName sortNames [] = null;
                if (sort != null )  {
                    sortNames = sort.getNames();
                }
               // The field objects are captured before any schema edit, because a source key may
               // also be the target key of another mapping and would be overwritten when that
               // mapping is applied.
               PDFCollectionField fields [] = new PDFCollectionField[keySet.size()];
                boolean removeSrcKey [] = new boolean [keySet.size()];
                for (int i = 0; i < keySet.size(); i++) {
                    ASName srcKey = (ASName) keys[i]; 
                    fields[i] = (PDFCollectionField) schema.get(srcKey);
                    // Do not remove a new key later used by another field
                    removeSrcKey[i] = true;
                    // A source key that is also some other field's new key must not be removed, or
                    // the moved field would be deleted; for example with A to B and B to C, key B
                    // is kept and overwritten by the field from A.
                    for (int j = 0; j < keySet.size(); j++) {
                        if (srcKey.equals(keyMap.get(keys[j])))
                            removeSrcKey[i] = false;
                    }
                }
                for (int i = 0; i < keySet.size(); i++) {
                    ASName srcKey = (ASName) keys[i]; 
                    ASName newKey = (ASName) keyMap.get(srcKey);
                    if (removeSrcKey[i])
                        schema.remove(srcKey);
                    schema.set(newKey, fields[i]);
                    // Sort entries naming a renamed key are rewritten so the sort still refers to
                    // fields that exist in the schema.
                    if (sortNames != null) {
                        for (int j = 0; j < sortNames.length; j++) {
                            if (srcKey.equals(sortNames[j])) {
                                sortNames[j] = newKey;
                            }
                        }
                        sort.setNames(sortNames);
                        collection.setSort(sort);
                    }
                }
                collection.setSchema(schema);
                catalog.setCollection(collection);
                
                // Collection item data in files and folders is renamed to follow the schema
                // changes made above.
                updateCollectionItemsinPackageFiles(docHandle, keyMap, docHasDefaultSchema, maxDestDocIndex);
                updateCollectionItemsinFolders(docHandle, keyMap);
            }
 
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }
    
    /**
     * Update the collection items in the source package on docHandle.
     * @param docHandle - the source package
     * @param keyMap
     *            - mappings from the source keys to the destination keys
     * @param docHasDefaultSchema - source package has the default schema
     * @param maxDestDocIndex
     *            - max dest document index of field collection items to offset the source index
     * @throws PackageException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */ 
    private void updateCollectionItemsinPackageFiles(PDFMDocHandle docHandle, Map keyMap, boolean docHasDefaultSchema, int maxDestDocIndex)
        throws PDFMException, IOException
    {
        String methodName = "updateCollectionItemsinPackageFiles";
        
        if (docHandle == null)
            return;
        
        // A source whose smallest index is 0 gets one extra step so it does not collide with the
        // destination's maximum; for example minimum 0, destination maximum 5, source index 0
        // becomes 6, while a 1-based source index 1 also becomes 6.
        int minSrcIndex = DefaultPackage.getMinIndexInCollectionItems(docHandle);
        int addSrcIndex = (minSrcIndex == 0) ? 1 : 0;  // A 0-based source index needs a +1.
        
        PDFDocument doc = null;
        try
        {
            doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog().getCollection();
            if (collection == null) {
                return;
            }

            List embeddedFiles = PDFCollectionUtil.getEmbeddedFilesFromPDFDoc(doc);
            if (embeddedFiles == null)
            {
                return;
            }

            for (Iterator iterator = embeddedFiles.iterator(); iterator.hasNext();)
            {
                PDFTree.Entry embeddedFileEntry = (PDFTree.Entry) iterator.next();
                PDFFileSpecification fileSpec = (PDFFileSpecification) embeddedFileEntry.getValue();
                if (fileSpec != null)
                {
                    PDFCollectionItem citem = fileSpec.getCollectionItem();
                    if (citem != null)
                    {
                        // Keys are moved as data or as subitem according to their kind; keys in
                        // the map that the item does not hold are skipped.
                        if (keyMap != null && !keyMap.isEmpty()) {
                            Set keySet = keyMap.keySet();
                            Object[] keys = keySet.toArray();
                            for (int i = 0; i < keySet.size(); i++) {
                                ASName srcKey = (ASName) keys[i];
                                ASName newKey = (ASName) keyMap.get(srcKey);
                                if (citem.containsElement(srcKey)) {
                                    if (citem.isData(srcKey)) {
                                        PDFCollectionItemData cData = citem.getData(srcKey);
                                        citem.removeData(srcKey);
                                        citem.setData(newKey, cData);
                                    }
                                    else if (citem.isSubItem(srcKey)) {
                                        PDFCollectionSubItem cData = citem.getSubItem(srcKey);
                                        citem.removeSubItem(srcKey);
                                        citem.setSubItem(newKey, cData);
                                    }
                                }
                            }
                        }
                        // The index offset applies only when the source uses the default schema
                        // and the destination is a package, signalled by a non-negative maximum.
                        if (docHasDefaultSchema && maxDestDocIndex >= 0) {
                        	ASName indexKey = DefaultPackage.getASNameForIndex(docHandle);
                        	if (indexKey != null && citem.containsElement(indexKey)) {
                        		// update doc index with new offset
                        		PDFCollectionItemData oldData = citem.getData(indexKey);
                        		Number newIndex = oldData.getNumber().intValue() + maxDestDocIndex + addSrcIndex;  // Adjust for new merged package
                        		PDFCollectionItemData cData = PDFCollectionItemData.newInstance(doc, newIndex, indexKey);
                        		citem.setData(indexKey, cData);
                        	}
                        }
                        fileSpec.setCollectionItem(citem);
                    }
                }
            }
        }
        catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }        
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
                doc = null;
            }
        }
    }
    /**
     * Update the Folders on docHandle.
     * 
     * @param docHandle
     *            of source package
     * @param keyMap
     *            - mappings from the source keys to the destination keys
     * @throws PackageException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void updateCollectionItemsinFolders(PDFMDocHandle docHandle, Map keyMap) throws PDFMException, IOException
    {
        String methodName = "updateCollectionItemsinFolders";
        if (docHandle == null)
        {
            return;
        }
        PDFDocument doc = null;
        PortfolioFolderService folderSvc = null;
        try
        {
            doc = docHandle.acquirePDF();
            folderSvc = PortfolioFolderService.newInstance(docHandle);
            for (Iterator fiter = folderSvc.getFolderIterator(); fiter.hasNext();)
            {
                PDFCollectionFolder folder = (PDFCollectionFolder) fiter.next();
                // The root folder, ID 0, is skipped; only subfolders carry collection items that
                // are renamed.
                if (folder.getID() == 0) {
                    continue; // Root
                }
                PDFCollectionItem citem2 = folder.getCollectionItem();
                if (citem2 != null)
                {
                    if (keyMap != null && !keyMap.isEmpty()) {
                        Set keySet = keyMap.keySet();
                        Object[] keys = keySet.toArray();
                        for (int i = 0; i < keySet.size(); i++) {
                            ASName srcKey = (ASName) keys[i];
                            ASName newKey = (ASName) keyMap.get(srcKey);
                            if (citem2.containsElement(srcKey)) {
                                if (citem2.isData(srcKey)) {
                                    PDFCollectionItemData cData = citem2.getData(srcKey);
                                    citem2.removeData(srcKey);
                                    citem2.setData(newKey, cData);
                                }
                                else if (citem2.isSubItem(srcKey)) {
                                    PDFCollectionSubItem cData = citem2.getSubItem(srcKey);
                                    citem2.removeSubItem(srcKey);
                                    citem2.setSubItem(newKey, cData);
                                }
                            }
                        }
                    }
                    folder.setCollectionItem(citem2);
                }
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
                doc = null;
            }
            if (folderSvc != null) folderSvc.close();
        }
    }

    /**
     * Replace the Collection/Schema dictionary with a copy of the given schema, creating the collection if it does not
     * exist. All entries except "Type" are copied. A null or empty schema removes the schema.
     * 
     * @param docHandle
     *            handle a document
     * @param schema
     *            to set
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPDFCollectionSchema(PDFMDocHandle docHandle, PDFCollectionSchema schema) throws PDFMException, IOException
    {
        String methodName = "setCollectionFields";

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            // A missing collection is created, so this call also turns a plain document into a
            // package with the given schema.
            if (collection == null) {
                collection = PDFPortableCollection.newInstance(doc);
            }
            // A null or empty schema clears the schema but keeps or creates the collection.
            if ((schema == null) || schema.isEmpty())
            {
            	collection.setSchema(null);
            	catalog.setCollection(collection);
                docHandle.setMinimumVersion(PDFVersion.v1_7);
            }
            else
            {
                /** Create new PDFCollectionSchema */
                PDFCollectionSchema newSchema = PDFCollectionSchema.newInstance(doc);
                /** collection dictionary keys are in unsorted order, iterate over them */
        	newSchema.setDictionaryNameValue(ASName.k_Type, PDFCollectionSchema.k_CollectionSchema);
                PDFCollectionNameIterator iter = schema.getKeyIterator();
                // The Type entry is rebuilt above with the schema type name, so it is skipped in
                // the copy.
                ASName t = ASName.create("Type");
                
                while (iter.hasNext())
                {
                    ASName key = (ASName) iter.nextKey();
                    if (key.equals(t)) continue;
                    PDFCollectionField field = (PDFCollectionField) schema.get(key);
                    /** get current key's value */
                    if (field != null)
                    {
                    	// Fields are copied into new objects owned by this document, so the source
                    	// schema may come from another document.
                    	PDFCollectionField newField = PDFCollectionField.newInstance(doc, field.getFieldType(), field.getName());
                        newField.setAllowEdit(field.getAllowEdit());
                        newField.setVisibility(field.getVisibility());
                        if (field.hasOrder()) newField.setOrder(field.getOrder());
                        newSchema.set(key, newField);
                    }
                }
                collection.setSchema(newSchema);
                catalog.setCollection(collection);
                docHandle.setMinimumVersion(PDFVersion.v1_7);
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()), e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * get DisplayOrder for a package.
     * 
     * @param docHandle
     *            for the document
     * @return a list of field names with an order, in display order, an empty list if the
     *         schema is not present and null if the document isn't a package.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public List<String> getPackageDisplayOrder(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getPackageDisplayOrder";
        PDFDocument doc = null;
        List<String> displayOrderList = new ArrayList<String>();

        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();

            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();

            if (collection == null)
            {
                return null;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema != null)
            {
                /** collection dictionary keys are in unsorted order, iterate over them */
                PDFCollectionNameIterator iter = schema.getKeyIterator();
                // Fields are keyed by their order number, so two fields with the same order keep
                // only the last one read, and fields without an order are left out of the list.
                SortedMap<Integer, String> keyMap = new TreeMap<Integer, String>();
                String t = new String("Type");
                while (iter.hasNext())
                {
                    ASName key = (ASName) iter.nextKey();
                    if (t.equals(key.asString()))
                    {
                        continue;
                    }
                    /** get current key's value */
                    PDFCollectionField field = (PDFCollectionField) schema.get(key);
                    if (field.hasOrder())
                    {
                        Integer i = new Integer(field.getOrder());
                        keyMap.put(i, field.getName());
                    }
                }
                
                displayOrderList = new ArrayList<String>(keyMap.values());
            }
            return displayOrderList;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    private List<ASName> getPackageDisplayOrderASName(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getPackageDisplayOrder";
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return null;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null)
            {
                return null;
            }
            PDFCollectionNameIterator iter = schema.getKeyIterator();
            SortedMap<Integer, ASName> keyMap = new TreeMap<Integer, ASName>();
            String t = new String("Type");
            while (iter.hasNext())
            {
                ASName key = (ASName) iter.nextKey();
                if (t.equals(key.asString()))
                {
                    continue;
                }
                /** get current key's value */
                PDFCollectionField field = (PDFCollectionField) schema.get(key);
                if (field.hasOrder())
                {
                    Integer i = new Integer(field.getOrder());
                    keyMap.put(i, key);
                }
            }
            Collection c = keyMap.values();
            // The returned list has fixed size because it is backed by an array.
            List displayOrderList = Arrays.asList(c.toArray());
            return displayOrderList;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Set the package's display ordering whose values must match the schema. Sets order values for schema entries. The
     * order is from least to greatest (0,1,..).
     * Deletes order for fields in schema map but not in displayOrderList.
     * 
     * @param docHandle
     *            for the document
     * @param displayOrderList
     *            to apply to the schema or null to delete the current order.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPackageDisplayOrder(PDFMDocHandle docHandle, List displayOrderList) throws PDFMException, IOException
    {
        setPackageDisplayOrder(docHandle, displayOrderList, false);
    }

    /**
     * Set the package's display ordering whose values must match the schema. Sets order values for schema entries. The
     * order is from least to greatest (0,1,..).
     * Deletes order for fields in schema map but not in displayOrderList.
     * 
     * @param docHandle
     *            for the document
     * @param displayOrderList
     *            to apply to the schema or null to delete the current order.
     * @param asNameList
     *            process the display order list as ASNames to be used.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void setPackageDisplayOrder(PDFMDocHandle docHandle, List displayOrderList, boolean asNameList)
        throws PDFMException, IOException
    {
        String methodName = "setPackageDisplayOrder";

        // The existing order is always cleared first, so a null list leaves the schema without any
        // display order.
        deletePackageDisplayOrder(docHandle);

        if (displayOrderList == null)
        {
            return;
        }

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog().getCollection();
            if (collection == null)
            {
                LOGGER.log( PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG,
                    docHandle.getDisplayName());
                return;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null)
            {
                LOGGER.log( PDFMMsgSet.PDFM_W22006_DOC_HAS_EMPTY_SCHEMA,
                    docHandle.getDisplayName());
                return;
            }
            Iterator iter = displayOrderList.iterator();
            // Orders are assigned consecutively from 0 in list order; names not found in the
            // schema are skipped and take no number.
            int i = 0;
            while (iter.hasNext())
            {
                ASName fieldKey;
                if (!asNameList)
                {
                    String name = (String) iter.next();
                    SchemaField entry = new SchemaField(name);
                    fieldKey = entry.getFieldKey(docHandle);
                    if (fieldKey == null)
                    {
                        LOGGER.log( PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                            docHandle.getDisplayName(), name);
                        continue;
                    }
                }
                else
                {
                    fieldKey = (ASName) iter.next();
                }
                // Only the ASName path can pass a key that is not in the schema, in which case the
                // field lookup returns null.
                PDFCollectionField field = (PDFCollectionField) schema.get(fieldKey);
                field.setOrder(i);
                i++;
                schema.set(fieldKey, field);
            }
            collection.setSchema(schema);

            doc.requireCatalog().setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Set the Portfolio's custom header and welcome page templates.
     * 
     * @param docHandle
     *            for the document
     * @param header
     *            PortfolioTemplate to apply to the Portfolio or null to leave it unchanged.
     * @param welcomepage
     *            PortfolioTemplate to apply to the Portfolio or null to leave it unchanged.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPortfolioResources(PDFMDocHandle docHandle, PortfolioTemplate header, PortfolioTemplate welcomepage)
        throws PDFMException, IOException
    {
        String methodName = "setPortfolioResources";

        // With no templates there is nothing to check or write.
        if (header == null && welcomepage == null) return;

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog().getCollection();
            if (collection == null)
            {
                collection = PDFPortableCollection.newInstance(doc);
            }
            PDFMDocHandle headerHandle = null;
            PDFMDocHandle welcomepageHandle = null;

            if (header != null) 
            	header.embedTemplate(docHandle, collection);
            
            if (welcomepage != null) 
            	welcomepage.embedTemplate(docHandle, collection);
            
            doc.requireCatalog().setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Set the Portfolio's custom colors if set by the user.
     * 
     * @param docHandle
     *            for the document
     * @param colors
     *            - the custom portfolio colors.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPortfolioColors(PDFMDocHandle docHandle, PortfolioColors colors)
        throws PDFMException, IOException
    {
        String methodName = "setPackageColors";

        // if colors are not set by user, return
        if (colors == null)
            return;

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog().getCollection();
            if (collection == null)
            {
                collection = PDFPortableCollection.newInstance(doc);
            }

            // Set the RGB colors for the custom user template if chosen by user
            PDFCollectionColors colColors = collection.getColors();
            if (colColors == null)
                colColors = PDFCollectionColors.newInstance(doc);

            // Colours missing in the request clear the matching entry in the PDF.
            if (colors.getPrimaryText() != null)
                colColors.setPrimaryText(colors.getPrimaryText().asArray());
            else colColors.setPrimaryText(null);

            if (colors.getSecondaryText() != null)
                colColors.setSecondaryText(colors.getSecondaryText().asArray());
            else colColors.setSecondaryText(null);

            if (colors.getBackground() != null)
                colColors.setBackground(colors.getBackground().asArray());
            else colColors.setBackground(null);

            if (colors.getCardBackground() != null)
                colColors.setCardBackground(colors.getCardBackground().asArray());
            else colColors.setCardBackground(null);

            if (colors.getCardBorder() != null)
                colColors.setCardBorder(colors.getCardBorder().asArray());
            else colColors.setCardBorder(null);

            collection.setColors(colColors);

            doc.requireCatalog().setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Delete the package's display order. If not a package, nothing happens.
     * 
     * @param docHandle
     *            for the document
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void deletePackageDisplayOrder(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "deletePackageDisplayOrder";

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null)
            {
                return;
            }
            // A new schema dictionary is built with every field except order copied, rather than
            // editing the fields in place.
            PDFCollectionSchema newSchema = PDFCollectionSchema.newInstance(doc);
            /** Create new PDFCollectionSchema */
            // Preserve other entries in the schema. (Remove order only)
            /** collection dictionary keys are in unsorted order, iterate over them */
        	newSchema.setDictionaryNameValue(ASName.k_Type, PDFCollectionSchema.k_CollectionSchema);
            // A schema is present at this point.
            PDFCollectionNameIterator iter = schema.getKeyIterator();
            String t = new String("Type"); 
            while (iter.hasNext())
            {
                ASName key = (ASName) iter.nextKey();
                if (t.equals(key.asString())) continue;
                /** get current key's value */
                PDFCollectionField field = (PDFCollectionField) schema.get(key);
                if (field.hasOrder())
                {
                    field.removeOrder();
                }
                newSchema.set(key, field);
            }
            collection.setSchema(newSchema);
            catalog.setCollection(collection);
            docHandle.setMinimumVersion(PDFVersion.v1_7);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
            e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get the package sort order from the pdf document. If there is no sort but the document has the default package
     * specification, the index field in ascending order is returned.
     * 
     * @param docHandle
     *            for the document
     * @return sort order for this package.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public List<SortField> getPackageSortOrder(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "getPackageSortOrder";
        List<SortField> sortOrderList = new LinkedList<SortField>();
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return sortOrderList;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null)
            {
                return sortOrderList;
            }
            PDFCollectionSort sort = collection.getSort();  
            // A missing sort on a default package reports the index field ascending, so callers
            // see the default sorting.
            if (sort == null) {
                // Use the index field if the document is using the default schema.
                if (DefaultPackage.hasDefaultPackageSpecification(docHandle)) {       		
                    ASName field = DefaultPackage.getASNameForIndex(docHandle);
                    String displayName = DefaultPackage.getDisplayNameForIndex(docHandle); // get display name
                    SortField sortEntry = new SortField(field, true, displayName);
                    sortOrderList.add(sortEntry);
                }
                return sortOrderList;
            }

            PDFCollectionSortIterator iter = sort.getSortIterator();
            while (iter.hasNext())
            {
                PDFCollectionSortItem sortItem = (PDFCollectionSortItem) iter.nextItem();
                ASName name = sortItem.getName();
                boolean ascending = sortItem.getOrder();
                // Sort entries whose key is not in the schema are logged and dropped from the
                // result.
                PDFCollectionField field = (PDFCollectionField) schema.get(name);
                if (field == null)
                {
                    LOGGER.log( PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                        docHandle.getDisplayName(), name.asString());
                    continue;
                }
                SortField sortEntry = new SortField(name, ascending, field.getName());
                sortOrderList.add(sortEntry);
            }
            return sortOrderList;
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Sets the package's sort order whose values must match the schema.
     * 
     * @param docHandle
     *            for the document
     * @param sortOrderList
     *            to apply to the schema or null to delete the current order.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void setPackageSortOrder(PDFMDocHandle docHandle, List sortOrderList) throws PDFMException, IOException
    {
        String methodName = "setPackageSortOrder";
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        // The current sort is always deleted first; an empty or fully unmatched list therefore
        // leaves the package without a sort.
        deletePackageSortOrder(docHandle);
        if (sortOrderList == null)
        {
            return;
        }
        PDFDocument doc = null;
        ASName fieldKey = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                LOGGER.log( PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG,
                    docHandle.getDisplayName());
                return;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null)
            {
                LOGGER.log( PDFMMsgSet.PDFM_W22006_DOC_HAS_EMPTY_SCHEMA,
                    docHandle.getDisplayName());
                return;
            }

            Iterator iter = sortOrderList.iterator();
            LinkedList<PDFCollectionSortItem> list = new LinkedList<PDFCollectionSortItem>();
            while (iter.hasNext())
            {
                SortField entry = (SortField) iter.next();
                // Sort fields are matched to schema keys through their display name, not any field
                // key they carry.
                String name = entry.getDisplayName();
                SchemaField fieldEntry = new SchemaField(name);
                fieldKey = fieldEntry.getFieldKey(docHandle);
                if (fieldKey == null)
                {
                    LOGGER.log( PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                        docHandle.getDisplayName(), name);
                    continue;
                }
                PDFCollectionField field = (PDFCollectionField) schema.get(fieldKey);
                if (field == null)
                {
                    LOGGER.log( PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                        docHandle.getDisplayName(), name);
                    continue;
                }
                PDFCollectionSortItem item = new PDFCollectionSortItem(fieldKey, entry.isAscending());
                list.add(item);
            }
            if (list.size() > 0)
            {
                int s = list.size();
                ASName[] names = new ASName[s];
                boolean[] order = new boolean[s];
                iter = list.iterator();
                int i = 0;
                while (iter.hasNext())
                {
                    PDFCollectionSortItem item = (PDFCollectionSortItem) iter.next();
                    names[i] = item.getName();
                    order[i] = item.getOrder();
                    i++;
                }
                PDFCollectionSort pdfSort = PDFCollectionSort.newInstance(doc, names);
                pdfSort.setOrder(order);
                collection.setSort(pdfSort);
                catalog.setCollection(collection);
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Delete the package's sort order.
     * 
     * @param docHandle
     *            for the document
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void deletePackageSortOrder(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        String methodName = "deletePackageSortOrder";
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null)
            {
                return;
            }
            collection.setSort(null);
            catalog.setCollection(collection);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            docHandle.releasePDF();
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Get the package data from the pdf document. Returns null with no exception if there is no Package dictionary in
     * the current specified document.
     * 
     * @param docHandle
     *            for the document
     * @return the package object for the PDF which is a Portfolio if it has portfolio features
     * or null if no package specification.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public Package getPackage(PDFMDocHandle docHandle) throws PDFMException, IOException
    {
        // isPackage and each getter acquire and release the document separately.
        if (!isPackage(docHandle))
        {
            return null;
        }
        
        List<SchemaField> schema = getPackageSchema(docHandle);
        List<SortField> sortOrder = getPackageSortOrder(docHandle);
        List<String> displayOrder = getPackageDisplayOrder(docHandle);

        // A Portfolio is built first so isPortfolio can fill its extended features; if there are
        // none the plain Package replaces it.
        Package pkg = new Portfolio(null, schema, displayOrder, sortOrder);
        if (!isPortfolio(docHandle, (Portfolio) pkg))
        	// PDFPortableCollection did not have a Portfolio feature.
        	pkg = new Package(schema, displayOrder, sortOrder);
        	
        return pkg;
    }

    /**
     * Set the package data: schema, display order and sort order.
     * 
     * Sets a document as a Portfolio if using a Portfolio object.
     * 
     * @param docHandle
     *            for the document
     * @param pkg
     *            the package to set
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void setPackage(PDFMDocHandle docHandle, Package pkg) throws PDFMException, IOException
    {
        // The schema must be set first, because display and sort order are resolved by looking up
        // names in the schema just written.
        setPackageSchema(docHandle, pkg);
        if (pkg.getDisplayOrder() != null)
        {
            setPackageDisplayOrder(docHandle, pkg.getDisplayOrder(), false);
        }
        setPackageSortOrder(docHandle, pkg.getSortOrder());
    }
    
    /**
     * Add Portfolio folders to destination document from the source document, for Portfolio aggregation. 
     * 
     * @param destHandle the handle of the destination Portfolio.
     * @param srcHandle the handle of the source Portfolio.
     * 
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void aggregatePortfolioFolders(PDFMDocHandle destHandle, PDFMDocHandle srcHandle)
    throws PDFMException, IOException {
    	
    	checkPackageFilesPermissions(destHandle, ObjectOperations.DOC_MODIFY);

    	PDFDocument destDoc = null;
    	PDFDocument srcDoc = null;
    	PortfolioFolderService destFolders = null;
    	PortfolioFolderService srcFolders = null;
        try
        {
            destDoc = destHandle.acquirePDF();
            srcDoc = srcHandle.acquirePDF();
            srcFolders = PortfolioFolderService.newInstance(srcHandle);
            if (srcFolders.getRootFolder() != null) {
            	destFolders = PortfolioFolderService.newInstance(destHandle);
            	for (Iterator fiter = srcFolders.getFolderIterator(); fiter.hasNext();)
            	{
            		PDFCollectionFolder pdfFolder = (PDFCollectionFolder) fiter.next();
            		// The root folder is skipped; every other source folder is recreated in the
            		// destination by its path.
            		if (pdfFolder.getID() == 0) continue; // no root
            		String pathname = srcFolders.getPDFFolderPath(pdfFolder);
            		destFolders.addFolder(new PortfolioFolder(pathname));
            	}
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, srcHandle
                .getDisplayName()), e);
        }
        finally
        {
            if (destDoc != null)
            {
                destHandle.releasePDF();
            }
            if (srcDoc != null)
            {
                srcHandle.releasePDF();
            }
            if (destFolders != null)
            {
                destFolders.close();
            }
            if (srcFolders != null)
            {
                srcFolders.close();
            }
        }
    }
    
    /**
     * Aggregate the source package information containing schema, display order, and sort order with a
     * destination package. The source data is updated to match the destination document.
     * <p>
     * @param destDocHandle for the destination package.
     * @param srcDocHandle for the document appended to the destination package.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void aggregatePackage(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle)
    throws PDFMException, IOException {
        boolean defPkg = false;
          
        // The default package flags are stored on both handles before merging, because the sort
        // merge reads them after the schema merge may have changed the schemas.
        defPkg = DefaultPackage.hasDefaultPackageSpecification(destDocHandle);
        destDocHandle.setDefaultPackage(defPkg);
          
        defPkg = DefaultPackage.hasDefaultPackageSpecification(srcDocHandle);
        srcDocHandle.setDefaultPackage(defPkg);
          
        aggregatePackageSchemaAndDisplayOrder(destDocHandle, srcDocHandle);
        aggregatePackageSortOrder(destDocHandle, srcDocHandle);
    }
    
    /**
     * Aggregate the source package information containing schema, display order, and sort order with a
     * destination document. If the destination is not a package, the package is set on it.
     * <p>
     * @param destDocHandle for the destination document.
     * @param pkg
     *            source package with information to aggregate into the destination package.
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void aggregatePackage(PDFMDocHandle destDocHandle, Package pkg)
    throws PDFMException, IOException {
    	
    	if (pkg == null) return;
    	
    	// A destination that is not a package simply takes the given package in full.
    	if (!isPackage(destDocHandle)) {
    		setPackage(destDocHandle, pkg);
    		return;
    	}
    	
        boolean isDefaultPkg = DefaultPackage.hasDefaultPackageSpecification(destDocHandle);
        destDocHandle.setDefaultPackage(isDefaultPkg);
        
    	// get known fields and remove from pkg display order and sort order
    	List knownFields = aggregatePackageSchema(destDocHandle, pkg.getSchema());
        if (knownFields != null) {
        	for (Iterator kIter = knownFields.iterator(); kIter.hasNext();) {
        		String kName = (String) kIter.next();
	        	if (pkg.getDisplayOrder() != null) {
	        		for (Iterator dIter = pkg.getDisplayOrder().iterator(); dIter.hasNext();) {
	        			String dName = (String) dIter.next();
	        			if (dName.equals(kName)) dIter.remove();
	        		}
	        	}
	        	if (pkg.getSortOrder() != null) {
	        		for (Iterator sIter = pkg.getSortOrder().iterator(); sIter.hasNext();) {
	        			SortField sField = (SortField) sIter.next();
	        			String sName = sField.getDisplayName();
	        			if (sName.equals(kName)) sIter.remove();
	        		}
	        	}
        	}
        }
        
    	List <ASName> asNameDisplayOrderList = new LinkedList<ASName>(); 
        // Display and sort order are read again here; a missing list is skipped.
        if (pkg.getDisplayOrder() != null)
        for (Iterator dIter = pkg.getDisplayOrder().iterator(); dIter.hasNext();) {
        	String dName = (String) dIter.next();
        	SchemaField field = SchemaField.findFieldInSchemaList(pkg.getSchema(), dName);
        	if (field == null) // Create temp field to get ASName in existing schema
        		field = new SchemaField(dName);
        	// Names are resolved against the destination after its schema was extended, so fields
        	// added above are found; unresolved names are dropped.
        	ASName fieldKey = field.getFieldKey(destDocHandle);
        	if (fieldKey != null)
        		asNameDisplayOrderList.add(fieldKey);
        }
        aggregatePackageDisplayOrder(destDocHandle, asNameDisplayOrderList);
        if (pkg.getSortOrder() != null)
        for (Iterator sIter = pkg.getSortOrder().iterator(); sIter.hasNext();) {
        	SortField sField = (SortField) sIter.next();
        	SchemaField field = SchemaField.findFieldInSchemaList(pkg.getSchema(), sField.getDisplayName());
        	if (field == null) // Create temp field to get ASName in existing schema
        		field = new SchemaField(sField.getDisplayName());
        	ASName fieldKey = field.getFieldKey(destDocHandle);
        	if (fieldKey != null) {
        		sField.setFieldKey(fieldKey);
        	}
        }
        aggregatePackageSortOrder(destDocHandle, pkg.getSortOrder());
    }
   
	/**
	 * Check if a field is known by the pre-existing package schema.
	 * 
	 * @return true if the input field has a field type in the pre-existing
	 *         schema.
	 * @param field
	 *            from the package schema
	 */
	private boolean isPreExistingPackageFieldKey(SchemaField field) {
		PDFCollectionFieldType fieldType = field.getType();
		if (fieldType == PDFCollectionFieldType.CreationDate
				|| fieldType == PDFCollectionFieldType.ModDate
				|| fieldType == PDFCollectionFieldType.Desc
				|| fieldType == PDFCollectionFieldType.file
				|| fieldType == PDFCollectionFieldType.size
				|| fieldType == PDFCollectionFieldType.compressedSize)
			return true;

		return false;
	}

   /**
   * Add the fields of the source schema that are not known in the destination schema. Known fields are those
   * matched by type or by UI field name and type.
   * 
   * @param docHandle
   *            handle to the destination package
   * @param schema
   *            source schema list to aggregate with destination
   * @throws PDFMException
   *             if a package exception occurs
   * @throws IOException
   *             if an I/O exception occurs
   * @return names of the known fields, to be removed from the package display and sort order entries, or null
   *         if the destination had no schema.
   */
   private List aggregatePackageSchema(PDFMDocHandle docHandle, List schema) throws PDFMException, IOException
    {
        String methodName = "aggregatePackageSchema";
        if (schema == null)
        {
            return null;
        }
        List<String> knownFields = new LinkedList<String>();
        PDFDocument doc = null;
        try
        {
        	LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFPortableCollection destCollection = doc.requireCatalog().getCollection();
        	Package pkg = new Package(schema);
            // A destination without a collection takes the whole schema, and the known list stays
            // empty.
            if (destCollection == null)
            {
                setPackageSchema(docHandle, pkg);
                if (DefaultPackage.hasDefaultPackageSpecification(docHandle)) {
            		DefaultPackage.reIndexPackageFiles(docHandle);
            	}
            	return knownFields;
            }
            PDFCollectionSchema docSchema = doc.requireCatalog().getCollection().getSchema();
            if (docSchema != null)
            {
            	// Only the destination schema is passed to the key generator, since the source
            	// here is a list with no keys.
            	PDFCollectionSchema[] schemaArray = new PDFCollectionSchema[1];
            	schemaArray[0] = docSchema;
                Iterator schemaListIter = schema.iterator();
                ASName t = ASName.create("Type");
                
                ASName newCreationDateKey = null;
                ASName newModDateKey = null;
                ASName newFileSpecKey = null;
                ASName newDescKey = null;
                ASName newSizeKey = null;
                ASName newIndexKey = null;
            	
                int maxDestFieldOrder = -1;
                PDFCollectionNameIterator nameIter = docSchema.getKeyIterator();
                while (nameIter.hasNext()) {
                	ASName key = (ASName) nameIter.nextKey();
                	if (key.equals(t)) continue;
                	PDFCollectionField field = (PDFCollectionField) docSchema.get(key);
                	PDFCollectionFieldType fieldType = field.getFieldType();
                    if (fieldType == PDFCollectionFieldType.CreationDate)
                        newCreationDateKey = key;
                    else if (fieldType == PDFCollectionFieldType.ModDate)
                        newModDateKey = key;
                    else if (fieldType == PDFCollectionFieldType.file)
                        newFileSpecKey = key;
                    else if (fieldType == PDFCollectionFieldType.Desc)
                        newDescKey = key;
                    else if (fieldType == PDFCollectionFieldType.size)
                    	newSizeKey = key;
                    else if (fieldType == PDFCollectionFieldType.compressedSize)
                    	newSizeKey = key;
                    else if (DefaultPackage.isIndex(field.getName()))
                        newIndexKey = key;
                	if (field.hasOrder() && maxDestFieldOrder < field.getOrder()) {
                		maxDestFieldOrder = field.getOrder();
                	}
                }
                while (schemaListIter.hasNext())
                {
                    SchemaField newField = (SchemaField) schemaListIter.next();

                    String srcName = newField.getDisplayName();
                    PDFCollectionFieldType srcFieldType = newField.getType();
                    boolean addField = false;
                    if (srcFieldType == PDFCollectionFieldType.CreationDate && newCreationDateKey != null) {
                    	knownFields.add(srcName);
                    }
                    else if (srcFieldType == PDFCollectionFieldType.ModDate && newModDateKey != null)
                    	knownFields.add(srcName);
                    else if (srcFieldType == PDFCollectionFieldType.file  && newFileSpecKey != null)
                    	knownFields.add(srcName);
                    else if (srcFieldType == PDFCollectionFieldType.Desc && newDescKey != null)
                    	knownFields.add(srcName);
                    else if (srcFieldType == PDFCollectionFieldType.size && newSizeKey != null)
                    	knownFields.add(srcName);
                    else if (srcFieldType == PDFCollectionFieldType.compressedSize && newSizeKey != null)
                    	knownFields.add(srcName);
                    else if (DefaultPackage.isIndex(srcName) && newIndexKey != null)
                    	knownFields.add(srcName);
                    else {
                    	// Non-standard fields are matched by UI name in the destination; a
                    	// matching name with a different type is added as a separate field.
                    	ASName newKey = newField.getFieldKey(docSchema);
                    	if (newKey == null) {
                    		addField = true;
                    	}
                    	else {
                    		PDFCollectionFieldType destFieldType = newField.getType();
                    		if (destFieldType != srcFieldType)
                    			addField = true;
                    		else
                    			knownFields.add(srcName);
                    	}

                    }

                    // Only add if not known
                    if (addField) {
	                    ASName newKey = PackageUtil.generateUniqueFieldKey(schemaArray);
	                    PDFCollectionField newPDFField = PDFCollectionField.newInstance(doc, newField.getType(),
	                        newField.getDisplayName());
	                    newPDFField.setAllowEdit(newField.isEditable());
	                    newPDFField.setVisibility(newField.isVisible());
	                    // Added fields get no order value, unlike fields added during document
	                    // aggregation.
	                    docSchema.set(newKey, newPDFField);
                    }
                }
                doc.requireCatalog().getCollection().setSchema(docSchema);
            	return knownFields;
            }
            // A collection without a schema takes the given schema; null is returned so no names
            // are removed from the orders.
            setPackageSchema(docHandle, pkg);
            if (DefaultPackage.hasDefaultPackageSpecification(docHandle)) {
        		DefaultPackage.reIndexPackageFiles(docHandle);
        	}  
            return null;
        }
        catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);        }
        finally
        {
            // The release is unconditional because acquire comes before any return in the try.
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, methodName);
        }
    }
        

    /**
     * Append display order entries to the destination display order, preserving the destination order first.
     * 
     * @param destDocHandle
     *            for package to aggregate schema to
     * @param displayOrder
     *            for src pdf doc
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void aggregatePackageDisplayOrder(PDFMDocHandle destDocHandle, List<ASName> displayOrder) throws PDFMException, IOException
    {
        if (displayOrder == null)
        {
            return;
        }
        List <ASName> docDisplayOrder = getPackageDisplayOrderASName(destDocHandle);
        if (docDisplayOrder == null)
        {
            setPackageDisplayOrder(destDocHandle, displayOrder, true);
            return;
        }
        // New order has destination keys first and source keys second
        List <ASName> newDisplayOrder = new LinkedList<ASName>();
        newDisplayOrder.addAll(docDisplayOrder);
        newDisplayOrder.addAll(displayOrder);
        setPackageDisplayOrder(destDocHandle, newDisplayOrder, true);
    }

    /** Append sort order entries to the destination sort order, preserving the destination order first.
     * 
     * @param destDocHandle
     *            for package to aggregate schema to
     * @param sortOrder
     *            for src pdf doc
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    private void aggregatePackageSortOrder(PDFMDocHandle destDocHandle, List<SortField> sortOrder) throws PDFMException, IOException
    {
        if (sortOrder == null)
        {
            return;
        }
        List <SortField> docSortOrder = getPackageSortOrder(destDocHandle);
        // getPackageSortOrder never returns null, so the destination list is always taken first
        // and then the source entries appended.
        if (docSortOrder == null)
        {
            setPackageSortOrder(destDocHandle, sortOrder);
            return;
        }
        
        // New order has destination keys first and source keys second
        List <SortField> newSortOrder = new LinkedList<SortField>();
        newSortOrder.addAll(docSortOrder);
        newSortOrder.addAll(sortOrder);
        setPackageSortOrder(destDocHandle, newSortOrder);
    }
    
    /**
     * Aggregate the source document schema and display order with a destination document. Unmatched source fields
     * are added to the destination schema and the source data is updated to match the destination keys.
     * Does nothing if no package exists in the source document.
     * 
     * @param destDocHandle
     *            handle for new merged pdf doc.
     * @param srcDocHandle
     *            for the source pdf doc to merge
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void aggregatePackageSchemaAndDisplayOrder(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle)
        throws PDFMException, IOException
    {
        String methodName = "aggregatePackageSchemaAndDisplayOrder";
        checkPackageFilesPermissions(destDocHandle, ObjectOperations.DOC_MODIFY);

        // Create merged schema by mapping source to updated destination
        Map keyMap = null;
        PDFDocument destDoc = null;
        PDFDocument srcDoc = null;
        
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            destDoc = destDocHandle.acquirePDF();
            srcDoc = srcDocHandle.acquirePDF();

            PDFCatalog destCatalog = destDoc.requireCatalog();
            PDFCatalog srcCatalog = srcDoc.requireCatalog();

            PDFPortableCollection destCollection = destCatalog.getCollection();
            PDFPortableCollection srcCollection = srcCatalog.getCollection();            

            // Update source keys to match updated destination keys in schema 
            if (srcCollection == null) {
                return;
            }
            if (destCollection == null) {
            	// A destination with no collection takes a copy of the source schema, and the
            	// default index is rebuilt if the result is the default schema.
            	setPDFCollectionSchema(destDocHandle, srcCollection.getSchema());
            	if (DefaultPackage.hasDefaultPackageSpecification(destDocHandle)) {
            		DefaultPackage.reIndexPackageFiles(destDocHandle);
            	}

                
            }
            else { 
	            PDFCollectionSchema destSchema = destCollection.getSchema();
	            PDFCollectionSchema srcSchema = srcCollection.getSchema();
	            if (srcSchema == null) {
	                return;
	            }
	            if (destSchema == null) {
	                setPDFCollectionSchema(destDocHandle, srcSchema);
	            }
	            else {
	                // add new field definitions to destination destSchema
	                keyMap = getNewFieldMappings(srcSchema, destSchema, true, destDocHandle);
	                destCollection.setSchema(destSchema);
	                destCatalog.setCollection(destCollection);
	                
	                if (keyMap != null && !keyMap.isEmpty()) {
	                    Set keySet = keyMap.keySet();
	                    Object[] keys = keySet.toArray();
	                    PDFCollectionSort srcSort = srcCollection.getSort();
	                    ASName sortNames [] = null;
	                    if (srcSort != null )  {
	                        sortNames = srcSort.getNames();
	                    }
	                    PDFCollectionField fields [] = new PDFCollectionField[keySet.size()];
	                    boolean removeSrcKey [] = new boolean [keySet.size()];
	                    for (int i = 0; i < keySet.size(); i++) {
	                        ASName srcKey = (ASName) keys[i]; 
	                        fields[i] = (PDFCollectionField) srcSchema.get(srcKey);
	                        // Do not remove a new key later used by another field
	                        removeSrcKey[i] = true;
	                        for (int j = 0; j < keySet.size(); j++) {
	                            if (srcKey.equals(keyMap.get(keys[j])))
	                            	removeSrcKey[i] = false;
	                        }
	                    }
	                    for (int i = 0; i < keySet.size(); i++) {
	                        ASName srcKey = (ASName) keys[i]; 
	                        ASName newKey = (ASName) keyMap.get(srcKey);
	                        if (removeSrcKey[i])
	                            srcSchema.remove(srcKey);
	                        // The source schema is renamed to the destination keys so the sort
	                        // merge later finds matching fields.
	                        srcSchema.set(newKey, fields[i]);
	                    }
	                    srcCollection.setSchema(srcSchema);
	                    
	                    if (sortNames != null) {
	                        // Each sort name is rewritten at most once, so a chain such as A to B
	                        // and B to C does not carry A on to C.
	                        boolean changed[] = new boolean[sortNames.length];
	                        for (int j = 0; j < sortNames.length; j++)
	                        	changed[j] = false;
	                        for (int i = 0; i < keySet.size(); i++) {
	                            ASName srcKey = (ASName) keys[i]; 
	                            ASName newKey = (ASName) keyMap.get(srcKey);
	                            for (int j = 0; j < sortNames.length; j++) {
	                                if (srcKey.equals(sortNames[j])) {
	                                    if (changed[j])
	                                    	continue;
	                                    else {
	                                    	changed[j] = true;
	                                    	sortNames[j] = newKey;
	                                    }
	                                }
	                            }
	                        }
	                        srcSort.setNames(sortNames);
	                        srcCollection.setSort(srcSort);
	                    }
	                    srcCatalog.setCollection(srcCollection);
	                }
	            }
        	}
           // Collection items are updated even when keyMap is null, so the index offset is still
           // applied to default-schema sources.
           int lastIndex = DefaultPackage.getMaxIndexInCollectionItems(destDocHandle);                   
           boolean docHasDefaultSchema = DefaultPackage.hasDefaultPackageSpecification(srcDocHandle);
           updateCollectionItemsinPackageFiles(srcDocHandle, keyMap, docHasDefaultSchema, lastIndex);
           updateCollectionItemsinFolders(srcDocHandle, keyMap);
           
           destDocHandle.setMinimumVersion(PDFVersion.v1_7);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, srcDocHandle
                .getDisplayName()), e);
        }
        finally
        {
            if (destDoc != null)
            {
                destDocHandle.releasePDF();
            }
            if (srcDoc != null)
            {
                srcDocHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Aggregate the source document sort order with a destination document sort order and create a new one if it does
     * not exist. Destination sort entries keep precedence; source entries not already present are appended.
     * 
     * @param destDocHandle
     *  handle for new merged pdf doc.
     * @param srcDocHandle
     *            for the source pdf document to merge
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void aggregatePackageSortOrder(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle) throws PDFMException, IOException
    {
        String methodName = "aggregatePackageSortOrder";
        checkPackageFilesPermissions(destDocHandle, ObjectOperations.DOC_MODIFY);
        PDFDocument destDoc = null;
        PDFDocument srcDoc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            destDoc = destDocHandle.acquirePDF();
            srcDoc = srcDocHandle.acquirePDF();

            PDFCatalog destCatalog = destDoc.requireCatalog();
            PDFCatalog srcCatalog = srcDoc.requireCatalog();

            PDFPortableCollection destCollection = destCatalog.getCollection();
            PDFPortableCollection srcCollection = srcCatalog.getCollection();            

            if ((srcCollection == null)  || (destCollection == null))
            {
                return;
            }
            PDFCollectionSchema destSchema = destCollection.getSchema();
            PDFCollectionSchema srcSchema = srcCollection.getSchema();            

            if ((srcSchema == null) || (destSchema == null))
            {
                return;
            }
            PDFCollectionSort srcSort = srcCollection.getSort();
            // When the source has no sort, the default package sort order is used for it unless
            // the destination is a default package.
            if (srcSort == null && !destDocHandle.isDefaultPackage()) { 	
                // use the sort order of the default package if any
            	srcSort = DefaultPackage.getSortOrderIfDefaultPackage(srcDocHandle);
            }
                
            PDFCollectionSort destSort = destCollection.getSort();
            if (destSort == null && !srcDocHandle.isDefaultPackage()) { 	
                // use the sort order of the default package if any
            	destSort = DefaultPackage.getSortOrderIfDefaultPackage(destDocHandle);
            }
            
            // Without a source sort there is nothing to add, and the destination sort is left
            // unchanged.
            if (srcSort == null) { 	
                // Nothing to add
                return;            
            }
            // List in order with first having precedence
            List <ASName> namesList = new LinkedList<ASName> ();
            List <Boolean> orderList = new LinkedList<Boolean> ();
            
            if (destSort != null) {
                ASName[] names = destSort.getNames();
                boolean[] order = destSort.getOrder();
                
                for (int i = 0; i < names.length; i++) {
                	namesList.add((ASName) names[i]);
                }
                
                if (order != null) {  
	                for (int i = 0; i < order.length; i++) {
	                	Boolean b = new Boolean(order[i]);
	                	orderList.add(b);
	                }
                } 
                else {
                	// Assume ascending if not set
                    for (int i = 0; i < names.length; i++) {
                    	orderList.add(new Boolean(true));
                    }
                }
            }
            
            // Add src collection sort elements. The new one has lower precedence
            PDFCollectionSortIterator iter = srcSort.getSortIterator();
            String t = new String("Type");

            while (iter.hasNext())
            {
                PDFCollectionSortItem srcSortItem = (PDFCollectionSortItem) iter.nextItem();
                ASName srcKey = srcSortItem.getName();
                if (srcKey.equals(t)) continue;
                PDFCollectionField srcField = (PDFCollectionField) srcSchema.get(srcKey);
                // Not an error if the package doesn't have this field
                if (srcField == null) {
                    continue;
                }
               
                String srcName = srcField.getName();
                PDFCollectionFieldType srcType = srcField.getFieldType();

                SchemaField field = new SchemaField(srcName, srcType);
                // The source field is matched in the destination by UI name and type.
                ASName destKey = field.getFieldKey(destDocHandle);
                
                if (destKey != null) {
                	// Add to list 
                	boolean inDestSort = false;
                	for (Iterator nIter = namesList.iterator(); nIter.hasNext();) {
                		ASName key = (ASName) nIter.next();
                		// Keys are compared by identity, which assumes ASName instances are shared
                		// for equal names.
                		if (key == destKey) {
                			inDestSort = true;
                			break;  // Key already in dest sort
                		}
                	}
                	if (! inDestSort) {
                		namesList.add(destKey);
                		orderList.add(new Boolean(srcSortItem.getOrder()));
                	}
                }
            }
            
            // Set the values as the destination sort order.
            int length = namesList.size();
            
            ASName[] newNames = new ASName[length];
            boolean[] newOrder = new boolean[length];
            
            int i = 0;
            for (Iterator iter1 = namesList.iterator(); iter1.hasNext();) {
            	ASName key = (ASName) iter1.next();
            	newNames[i++] = key;
            }
            i = 0;
            for (Iterator iter1 = orderList.iterator(); iter1.hasNext();) {
            	Boolean b = (Boolean) iter1.next();
            	newOrder[i] = b.booleanValue();
            	i++;
            }
            // The merged sort replaces the destination sort: destination entries first, then
            // source entries not already present.
            PDFCollectionSort newSort = PDFCollectionSort.newInstance(destDoc,  newNames);
            newSort.setOrder(newOrder);
            destCollection.setSort(newSort);
            destCatalog.setCollection(destCollection);
            destDocHandle.setMinimumVersion(PDFVersion.v1_7);
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, srcDocHandle
                .getDisplayName()), e);
        }
        finally
        {
            if (destDoc != null)
            {
                destDocHandle.releasePDF();
            }
            if (srcDoc != null)
            {
                srcDocHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

    /**
     * Check a package for validity and repair invalid data: creates the default schema if none exists, makes all
     * fields visible if none is, removes collection item entries not in the schema and clears an initial document
     * name that no longer exists.
     * @param docHandle
     *            referencing the PDF to update
     * @param pkgSpec
     *            from UI or merge processes with the metadata
     * @throws PDFMException
     *             if a package exception occurs
     * @throws IOException
     *             if an I/O exception occurs
     */
    public void checkPackageValidity(PDFMDocHandle docHandle, Package pkgSpec) throws PDFMException, IOException {
        String methodName = "checkPackageValidity";
        Locale targetLocale = pkgSpec.getLocale();
        PDFDocument doc = null;
        try
        {
            LOGGER.entering(CLASS_NAME, methodName);
            doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }
            getCollectionLocale(collection, targetLocale);
            
            PDFCollectionSchema schema = collection.getSchema();
            // Without a schema, the default package specification is applied and the files are
            // re-indexed, then the handle's own orders are restored.
            if (schema == null) {
            	// Set default schema over existing package specification
            	DefaultPackage.newDefaultPackageSpecification(null, pkgSpec);
            	assemblyContext.getPackageService().setPackage(docHandle, pkgSpec);
            	DefaultPackage.reIndexPackageFiles(docHandle);                // Set collection items with index
            	
             	// Restore the display order and sort order of the handle's package
            	if (docHandle.getPackage() != null && docHandle.getPackage().getDisplayOrder() != null) {
            	    setPackageDisplayOrder(docHandle, docHandle.getPackage().getDisplayOrder());
            	}
            	if (docHandle.getPackage() != null && docHandle.getPackage().getSortOrder() != null) {
            	    setPackageSortOrder(docHandle, docHandle.getPackage().getSortOrder());
            	}
            	return;
             }
            
            // Pending field values are applied before the orders are restored.
            getAssemblyContext().getPackageFilesService().processPendingFieldValues(docHandle);
            
        	// Restore the display order and sort order of the handle's package
            if (docHandle.getPackage() != null && docHandle.getPackage().getDisplayOrder() != null) {
                setPackageDisplayOrder(docHandle, docHandle.getPackage().getDisplayOrder());
            }
            if (docHandle.getPackage() != null && docHandle.getPackage().getSortOrder() != null) {
                setPackageSortOrder(docHandle, docHandle.getPackage().getSortOrder());
            }
           
            // Check that at least one field is visible in the schema.
            boolean fieldVisible = true;
            PDFCollectionNameIterator schemaIter = schema.getKeyIterator();
            fieldVisible = false;
            String t = new String("Type");
            // The scan stops at the first visible field; a field without a visibility entry counts
            // as visible.
            while (schemaIter.hasNext() && !fieldVisible) {
                ASName key = (ASName) schemaIter.nextKey();
                if (t.equals(key.asString())) {
                    continue;
                }
                PDFCollectionField field = (PDFCollectionField) schema.get(key);
                if (field != null) {
                	if (field.hasVisibility())
                		fieldVisible = field.getVisibility();
                	else fieldVisible = true;
                }
            }
            if (! fieldVisible) {
            	// No field is visible. Make all fields visible and log warning.
                schemaIter = schema.getKeyIterator();
                // The loop condition is on fieldVisible, which is still false here, so all fields
                // are made visible.
                while (schemaIter.hasNext() && !fieldVisible) {
                    ASName key = (ASName) schemaIter.nextKey();
                    if (t.equals(key.asString())) {
                        continue;
                    }
                    PDFCollectionField field = (PDFCollectionField) schema.get(key);
                    if (field != null) {
                    	field.setVisibility(true);
                    }
                    
                }
                LOGGER.log( PDFMMsgSet.PDFM_W22008_NO_FIELD_VISIBLE_ERROR, docHandle.getDisplayName());
            }

            // Remove keys from collection items that are not in the schema (except Type).
            PDFNameDictionary nameDict = doc.requireCatalog().getNameDictionary();
            if (nameDict == null) {
                return; // no embedded files
            }
            PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();
            if (embFiles == null) {
                return; // no embedded files
            }
            /** iterate over labels in the name tree */
            for (Iterator iter = embFiles.iterator(); iter.hasNext();)  {
                /** get next name/EF pair */
                PDFTree.Entry embeddedFileEntry = (PDFTree.Entry) iter.next();
                PDFFileSpecification fileSpec = (PDFFileSpecification) embeddedFileEntry.getValue();
                if (fileSpec == null)
                    continue;
                PDFCollectionItem citem = fileSpec.getCollectionItem();
                if (citem == null) {
                    continue;
                }

                PDFCollectionNameIterator citer = citem.getKeyIterator();
                while (citer.hasNext()) {
                    ASName key = (ASName) citer.nextKey();
                    if (t.equals(key.asString())) {
                        continue;
                    }
                    // Collection item keys not in the schema are removed through the iterator so
                    // the walk stays valid.
                    if (schema.get(key) == null) {
                        citer.remove();
                    }
                }
                fileSpec.setCollectionItem(citem);
            }
            // Clear the initial document name if that embedded file no longer exists.
            ASString initialDocName = collection.getInitialDocumentName();
            if (initialDocName != null) {
	      	   // An initial document name whose file no longer exists in the embedded files tree
	      	   // is cleared.
	      	   PDFFileSpecification fileSpec = embFiles.getEntry(initialDocName);
	           if (fileSpec == null) {
	        	   collection.setInitialDocumentName(null);
	           }  
            }
        }
        catch (PDFException e)
        {
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, docHandle.getDisplayName()),
                e);
        }
        finally
        {
            if (doc != null)
            {
                docHandle.releasePDF();
            }
            LOGGER.exiting( CLASS_NAME, methodName);
        }
    }

	/**
	 * Every modifying entry point calls this before acquiring the PDF, so a permission failure
	 * surfaces as a PackageFilesException carrying the PDFM_S22004 message instead of the raw
	 * PDFMException, and no document state has been touched yet.
	 */
	private void checkPackageFilesPermissions(PDFMDocHandle docHandle, ObjectOperations attachOperation)
			throws PDFMException, IOException {
		try {
			PDFMPermissionsManager pm = new PDFMPermissionsManager(docHandle);
			pm.assertPermitted(attachOperation);
		} catch (PDFMException e) {
			throw new PackageFilesException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22004_PERMISSIONS_FAILURE, docHandle.getName()), e);
		}
	}
	
	/**
	 * @param destHandle
	 *            the destination handle
	 * @param srcHandle
	 *            to take a copy from
	 * @return whether inserting the srcHandle into destHandle is allowed based
	 *         on permissions and encryption
	 */
	private boolean canAssemblePackageFile(PDFMDocHandle destHandle, PDFMDocHandle srcHandle) {
		try {
			// Any exception from the checks is logged and turns into false, so the file is
			// attached instead of aborting flattening.
			if (!assemblyContext.getDocAssembler().canAssemble(destHandle, srcHandle))
				return false;
			checkPackageFilesPermissions(destHandle, ObjectOperations.PAGE_INSERT);
			checkPackageFilesPermissions(srcHandle, ObjectOperations.PAGE_EXPORT);
			return true;
		} catch (PDFMException e) {
			LOGGER.log(e, PDFMMsgSet.PDFM_W22018_PKG_FLATTEN_FILE_CANNOT_BE_ASSEMBLED_EXCEPTION);
			return false;
		} catch (IOException e) {
			LOGGER.log(e, PDFMMsgSet.PDFM_W22018_PKG_FLATTEN_FILE_CANNOT_BE_ASSEMBLED_EXCEPTION);
			return false;
		}
	}
	
    public AssemblyContext getAssemblyContext() {
        return assemblyContext;
    }
      
	/**
	 * Flattens the package of the docHandle into one PDF document. If the docHandle is not a package it is returned
	 * unchanged. Package files that cannot be assembled are kept as file attachments of the result.
	 * 
	 * @param docHandle
	 *            handle to the document with a source package.
	 * @param bookmarkPackageFiles
	 *            whether package files should be bookmarked separately with their file names.
	 * @param inEncodings
	 *            containing the filename encodings from which to extract the filename from the filespec of the package
	 *            files. If null, default encodings are used.
	 * @param targetLocale
	 *            to sort the package files.
	 * @param password
	 *            for the package files. All files are assumed to be encrypted with same password.
	 * @param settings
	 *            to use for any document assembly.
	 * @throws PDFMException
	 *             if a package exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 * @return handle to the flattened document
	 */
	public PDFMDocHandle flattenPackage(PDFMDocHandle docHandle, boolean bookmarkPackageFiles,
			FilenameEncodings inEncodings, Locale targetLocale, char[] password, Settings settings) throws PDFMException, IOException {
        String methodName = "flattenPackage";
       
		FilenameEncodings encodings = inEncodings;
		if (encodings == null)
			encodings = new FilenameEncodings();
		PDFDocument resultDoc = null;
		
		if (!isPackage(docHandle)) {
			return docHandle;
		}
		
		// An implicit cover document is not kept in the result
		PDFMDocHandle resultDocHandle = docHandle;
		if (resultDocHandle != null && resultDocHandle.isImplicitCoverDoc()) {
			resultDocHandle = null;
		}
		// The permission check runs only when the package document itself becomes the result; an
		// implicit cover document is never modified, so it is not checked here.
		if (resultDocHandle != null) checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

		try {
			LOGGER.entering(CLASS_NAME, methodName);
			resultDoc = (resultDocHandle != null) ? resultDocHandle.acquirePDF() : null;
			List<PDFTree.Entry> embFiles = assemblyContext.getPackageFilesService().sortPackageFiles(docHandle, targetLocale);
			// The package description is removed from the result before files are assembled into
			// it, so collection items of the cover document do not travel into the assembled
			// pages; it is removed again at the end because assembly may bring a collection back.
			if (resultDocHandle != null) deletePackageDescription(resultDocHandle);
			// With no embedded files, a real cover document is returned as the flattened result,
			// while an implicit cover leaves nothing to return and is an error.
			if (embFiles == null) {
				if (resultDocHandle == null)
					throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22018_FLAT_PACKAGE_NO_PAGES));
				return resultDocHandle;
			}
			
			int numFileAttachments = 0;
			// Records per name tree entry whether the file must be kept as an attachment (true) or
			// was merged into the result pages (false); the second pass over embFiles reads this
			// map and relies on every entry having been put.
			Map<PDFTree.Entry, Boolean> fileAttachmentMap = new HashMap<PDFTree.Entry, Boolean>();
			String resultDocBookmarkTitle = null;  // bookmark for the first pages of the result
			
			/** iterate over the embedded files in the name tree */
			for (Iterator iterator = embFiles.iterator(); iterator.hasNext();) {
				/** get next name/EF pair */
				PDFTree.Entry ef = (PDFTree.Entry) iterator.next();
				PDFFileSpecification fileSpec = (PDFFileSpecification) ef.getValue();
				// An entry with no file specification cannot be opened or assembled, so it is
				// marked for attachment; it is not counted in numFileAttachments, so it is only
				// re-attached if some other file forces the attachment pass.
				if (fileSpec == null) {
					fileAttachmentMap.put(ef, true);
					continue;
				}
				ASString nameStr = new ASString(((ASString) ef.getKey()).getBytes());

				// Get the filename from the file specification
				String fileName = FileUtil.getFileSpecFileName(fileSpec, encodings);
				boolean usingEFfilename = true;
				// A file specification without a usable filename falls back to the name tree key,
				// and usingEFfilename records this so a bookmark built from it can be warned about
				// below.
				if(fileName == null || fileName.length() == 0) {
					// Fall back to the name tree key
					fileName = nameStr.asString();
					usingEFfilename = false;
				}

				PDFMDocHandle newDocHandle = PDFMDocHandle.getPDFMDocHandleFromFileSpec(fileSpec, fileName);
				// All package files are opened with the same password, as the method contract
				// states; a file encrypted differently will fail to acquire or assemble and end up
				// as an attachment.
				if (newDocHandle != null) newDocHandle.setSecurityKey(new PasswordSecurityKey(password));
				// With an implicit cover document, the first package file that opens becomes the
				// result document into which later files are assembled.
				if (newDocHandle != null && resultDocHandle == null) {  
					resultDocHandle = newDocHandle;
					try {
						resultDoc = resultDocHandle.acquirePDF(); 
					}
					// If acquiring the PDF fails, keep the file as an attachment
					catch (IOException ioe) {
						resultDocHandle = null;
						numFileAttachments++;
						fileAttachmentMap.put(ef, true);
						continue;
					}
					catch (DocumentException docEx) {
						resultDocHandle = null;
						numFileAttachments++;
						fileAttachmentMap.put(ef, true);
						continue;
					}
					// This second acquire is balanced by the single releasePDF in the finally
					// block, while the acquire above stays held until the end of flattening;
					// changing either side alters the hold count on the result.
					resultDocHandle.acquirePDF();
					checkPackageFilesPermissions(resultDocHandle, ObjectOperations.DOC_MODIFY);
					fileAttachmentMap.put(ef, false);
					// The result's own pages get their bookmark only when the next file is
					// assembled onto them, since a bookmark title can only be set on a component
					// document.
					resultDocBookmarkTitle = fileName;
				}
				// check if an attachment is allowed to be assembled
				else if (newDocHandle != null && canAssemblePackageFile(resultDocHandle, newDocHandle)) {
					ComponentDocument[] compDocs = { 
							new ComponentDocument(resultDocHandle),
							new ComponentDocument(newDocHandle) 
							};        					
					// The pending title for the result's first pages is used once, on the first
					// assembly, and then cleared so later assemblies do not re-bookmark the
					// accumulated result.
					if (resultDocBookmarkTitle != null) {
						compDocs[0].setBookmarkTitle(resultDocBookmarkTitle);
						resultDocBookmarkTitle = null;
					}
					if (bookmarkPackageFiles) {
						compDocs[1].setBookmarkTitle(fileName);
						if (!usingEFfilename) {
							LOGGER.log( PDFMMsgSet.PDFM_W22015_PKG_FILENAME_ENCODING_FOR_BOOKMARK_FAILED, 
									encodings.getImportEncoding());
						}
					}
					assemblyContext.getDocAssembler().assemble(compDocs, null, targetLocale, settings);
					fileAttachmentMap.put(ef, false);
					// Remove embedded file entry in result document
					if (!docHandle.isImplicitCoverDoc())
						resultDoc.requireCatalog().getNameDictionary().getNamedEmbeddedFiles().removeEntry(nameStr);
				} else {
					// Flatten file not assembled
					numFileAttachments++;
					fileAttachmentMap.put(ef, true);
					LOGGER.log(Level.WARNING, MsgUtil.getMsg(PDFMMsgSet.PDFM_W22016_PKG_FLATTEN_FILE_NOT_ASSEMBLED, fileName));
				}
			}
			
			// Reached when no package file could be opened and there was no real cover document,
			// so there is nothing to return.
			if (resultDocHandle == null) {
				throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22023_NOT_ABLE_TO_FLATTEN_PACKAGE));
			}
			
			if (numFileAttachments > 0) {
				PDFNameDictionary resultNameDictionary = resultDoc.requireCatalog().getNameDictionary();
				PDFNamedEmbeddedFiles resultEmbFiles = null;
				// requiresFileSpec is true only when the result had no embedded files tree and one
				// had to be created; in that case file specifications from the package are rebuilt
				// inside the result document rather than added as they are.
				boolean requiresFileSpec = false;
				if (resultNameDictionary != null) {
					resultEmbFiles = resultNameDictionary.getNamedEmbeddedFiles();
				} else {
					resultNameDictionary = resultDoc.requireCatalog().procureNameDictionary();
				}
				if (resultEmbFiles == null) {
					resultEmbFiles = resultNameDictionary.procureNamedEmbeddedFiles();
					requiresFileSpec = true;
				}
				for (Iterator iterator = embFiles.iterator(); iterator.hasNext();) {
					PDFTree.Entry ef = (PDFTree.Entry) iterator.next();
					// fileAttachmentMap holds an entry for every element of embFiles after the
					// first loop, so the unboxing here does not meet a null.
					if (fileAttachmentMap.get(ef).booleanValue()) {
						
						PDFFileSpecification fileSpec = (PDFFileSpecification) ef.getValue();
						if (fileSpec != null) {
							/*
							 * When the result document has no embedded files tree, the file specification is
							 * copied into the result document, including the embedded file info so that
							 * creation date and mod date are preserved.
							 */
							PDFFileSpecification newFileSpec = null ;
							if (requiresFileSpec) {
							    newFileSpec = PDFFileSpecification.newSkeletonInstance(resultDoc);

							    if (fileSpec.hasFilename()) newFileSpec.setFileName(fileSpec.getFilename());
							    if (fileSpec.getDescription() != null) newFileSpec.setDescription(fileSpec.getDescription());
							    if (fileSpec.getFSType() != null) newFileSpec.setFSType(fileSpec.getFSType());
							    if (fileSpec.getMacFilename() != null) newFileSpec.setMacFileName(fileSpec.getMacFilename().getBytes());
							    if (fileSpec.getDOSFilename() != null) newFileSpec.setDOSFileName(fileSpec.getDOSFilename().getBytes());
							    if (fileSpec.getUnixFilename() != null) newFileSpec.setUnixFileName(fileSpec.getUnixFilename().getBytes());
							    if (fileSpec.getUnicodeName() != null) newFileSpec.setUnicodeName(fileSpec.getUnicodeName());
								 if (fileSpec.hasEmbeddedFile())									
								 {
					                PDFEmbeddedFile embFile = fileSpec.getEmbeddedFile();
					                PDFEmbeddedFileInfo newInfo = null;

					                // Create the corresponding new PDFEmbeddedFileInfo object and copy over size, creation and mod date.
					                if (embFile.hasFileInfo())
					                {
					                	PDFEmbeddedFileInfo info = embFile.getFileInfo();
										int size = info.getSize();
										ASDate asCreationDate = info.getCreationDate();
										ASDate asModDate = info.getModificationDate();
										newInfo = PDFEmbeddedFileInfo.newInstance(resultDoc, size, asCreationDate, asModDate);
					                }
					                
					                // Copy over the file data contents onto newEmbFile.
					                ByteArrayByteWriter dev = new ByteArrayByteWriter();
					                embFile.getFileData(dev);
					                ByteReader br = IOMonitor.newByteReader(new ByteBufferByteReader(dev.toByteArray()), null);
					                PDFEmbeddedFile newEmbFile = PDFEmbeddedFile.newInstance(resultDoc, newInfo, br);
									newFileSpec.setEmbeddedFile(newEmbFile);
								 }
							}

							// Collection item data belongs to the package schema that is being
							// deleted, so it is removed from each attached file.
							fileSpec.setCollectionItem(null);
							ASString nameKey = new ASString(((ASString)ef.getKey()).getBytes());

							// Only add the file if its name key is not yet in the result
							byte[] keyBytes = resultEmbFiles.findKey(nameKey.asString());
							if (keyBytes.length == 0) {
								if (newFileSpec == null)
									packageFilesHandler.addEmbeddedFile(resultEmbFiles, nameKey.asString(), fileSpec);
								else
									packageFilesHandler.addEmbeddedFile(resultEmbFiles, nameKey.asString(), newFileSpec);
							}
						}
					}
				}				
			}

			// The package description is deleted once more after assembly and attachment, so the
			// returned result is a plain PDF with no collection dictionary.
			deletePackageDescription(resultDocHandle);
			return resultDocHandle;
		} catch (PDFException e) {
			throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, 
					resultDocHandle.getDisplayName()), e);
		} finally {
			// The finally block releases only the result handle; the caught exception message also
			// reads resultDocHandle, which at that point may still be the one assigned in the
			// loop.
			if (resultDocHandle != null) {
				resultDocHandle.releasePDF();
			}
			LOGGER.exiting(CLASS_NAME, methodName);
		}
	}
    /**
     * Get the locale of the navigator of the collection.
     * 
     * @param collection
     *            the portable collection
     * @param targetLocale
     *            a suggested Locale when locale not in navigator
     * @return Locale from navigator or targetLocale if not available or navigator does not exist.
     */
	public static Locale getCollectionLocale(PDFPortableCollection collection, Locale targetLocale) {
		Locale locale = targetLocale;
		try {
			if (collection != null) {
				// Portfolio has locale in navigator, not on the collection
				PDFCollectionNavigator navigator = collection.getNavigator();
				// A navigator locale overrides the target locale; any PDF failure while reading it
				// keeps the target locale.
				if (navigator != null && navigator.getLocale() != null) {
					locale = navigator.getLocale();
				}
			}
		} catch (PDFException e) {
			// Keep the target locale
		}
		return locale;
	}

	/**
	 * Loads the navigator into a ByteWriter
	 * 
	 * @param docHandle of the Portfolio with the navigator
	 * @param navByteWriter the ByteWriter for the navigator
	 * @throws PDFMException
	 *             if a package exception occurs
	 * @throws IOException
	 *             if an I/O exception occurs
	 */
	public static boolean getNAV(PDFMDocHandle docHandle, ByteArrayByteWriter navByteWriter)
			throws PDFMException, IOException {
        PDFDocument pdf = null;
        try {
            pdf = docHandle.acquirePDF();
            PDFPortableCollection collection = pdf.requireCatalog().getCollection();
            // A missing collection or navigator is an error, not a false return.
            if (collection == null || collection.getNavigator() == null) {
            	throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22026_PORTFOLIO_NAVIGATOR_DOES_NOT_EXIST, 
            			docHandle.getDisplayName()));
            }
            return PortfolioWriter.exportNavigator(collection, navByteWriter);
       }
       catch (PDFException e) {
           throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22025_PORTFOLIO_NAVIGATOR_FAILED_EXTRACTION, 
        		   docHandle.getDisplayName()), e);
       }
       finally {

           if (pdf != null) {
               docHandle.releasePDF();
           }
       }
	}
	
    public ArrayList<PortfolioFolder> getPortfolioFolders() {
    	return portfolioFolders;
    }

    public PackageFilesHandler getPackageFilesHandler() {
        return packageFilesHandler;
    }
}
