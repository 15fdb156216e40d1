package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFFileSpecification;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNamedEmbeddedFiles;
import com.adobe.internal.pdftoolkit.pdf.document.PDFTree;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemData;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSort;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Utility methods for accessing/setting the default package specification for a
 * package object, and for keeping the "Index" field of the collection items
 * up-to-date.
 * 
 * Default Package - A package that contains a portfolio collection with a
 * schema and the following fields:
 *     "Index" (a number field named with a localized index name)
 *     "File"
 *     "Desc"
 *     "ModDate" 
 *     "Size" 
 * ,and optionally, CompressedSize.
 */

public final class DefaultPackage {

    /**
     * Our logger
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DefaultPackage.class);

    /**
     * Class name for logging
     */
    private static final String CLASS_NAME = "DefaultPackage";

    /**
     * The total number of default package fields.
     */
    private static final int TOTAL_NUM_DEFAULT_FIELDS = 5;
    
    /**
     * Default locale used when no locale is provided.
     */
    public static final Locale DEFAULT_LOCALE = Locale.ENGLISH;
    
    /**
     * Set of Default Package field "Index" names for each supported locale.
     */
    
    private static LinkedList<String> indexNamesList = null;
    static{
        indexNamesList = new LinkedList<String>();
        // Runs once when the class loads. If either bundle or the DN-Index key is missing, the
        // class fails to initialise and every method here becomes unusable.
        ResourceBundle resources = ResourceBundle.getBundle(DefaultPackage.class.getPackage().getName() + ".SupportedLocales");
        Enumeration<String> e = resources.getKeys();
        while (e.hasMoreElements()) {
            String localeStr = e.nextElement();
            // Each key in SupportedLocales is a locale string; its value is not used.
            ULocale locale = new ULocale(localeStr);
            ResourceBundle defaultResources = ResourceBundle.getBundle(DefaultPackage.class.getName(), locale.toLocale());
            // Collects the localized Index field name for every supported locale, so isIndex can
            // recognise an Index field whatever locale made the portfolio.
            indexNamesList.add(defaultResources.getString("DN-Index"));
        }
    }
    
    /**
     * Not instantiable.
     */
    private DefaultPackage() {
    }
    
    /**
     * Fills the package specification with the default schema fields and display order.
     *  @param  navCollection         PDFCollection representing the navigation collection.
     * @param pkgSpec                  Package representing the Package Specification.
     * @exception PDFMException        Invalid PDFM error.
     * @exception java.io.IOException  COS Layer throws this
     */
    public static void newDefaultPackageSpecification (PDFPortableCollection navCollection, Package pkgSpec)
    throws PDFMException, java.io.IOException{
        String methodName = "newDefaultPackageSpecification";
        Locale locale = pkgSpec.getLocale();
        LinkedList<SchemaField> schemaList = new LinkedList<SchemaField>();
        PDFCollectionSchema navSchema = null;
        
        // Gives pkgSpec a locale even when there is no navigator, because the display bundle below
        // needs one.
        if( locale == null )
        {
            locale = DEFAULT_LOCALE;
            pkgSpec.setLocale(locale);
        }
        
        if (navCollection != null){
            try{
                if (navCollection.getNavigator() != null && navCollection.getNavigator().getLocale() != null){
                    // A navigator locale overrides both the package's own locale and the default,
                    // so the field names match the navigator's language.
                    locale = navCollection.getNavigator().getLocale();
                    pkgSpec.setLocale(locale);
                }
                if (navCollection.getSchema() != null){
                    navSchema = navCollection.getSchema();
                }
            }catch(PDFException e){
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                        "newDefaultPackageSpecification"), e);
            }
        }
        

        // Field and display names come from this locale's bundle. They must match the bundle text
        // exactly, or isIndex will not recognise the Index field later.
        ResourceBundle displayStrings = ResourceBundle.getBundle(DefaultPackage.class.getName(), locale);
        
        // Default schema fields to be added to the package specification,
        // mapped to their display string keys.
        LinkedHashMap<PDFCollectionFieldType, String> defaultsToAdd = new LinkedHashMap<PDFCollectionFieldType, String>();
        // Insertion order sets the order of the schema fields built below. Keys are field types,
        // so each type can appear once.
        defaultsToAdd.put(PDFCollectionFieldType.number,        "DN-Index");
        defaultsToAdd.put(PDFCollectionFieldType.file,          "DN-Filename");
        defaultsToAdd.put(PDFCollectionFieldType.Desc,          "DN-Desc");
        defaultsToAdd.put(PDFCollectionFieldType.ModDate,       "DN-ModDate");
        defaultsToAdd.put(PDFCollectionFieldType.size,          "DN-Size");
        if ( pkgSpec instanceof Portfolio){
            // Only a Portfolio gets the compressed-size field; plain packages have just the five
            // fields.
            defaultsToAdd.put(PDFCollectionFieldType.compressedSize,"DN-CompSize");
        }
        
        // If present, remove from default schema those fields whose types are
        // already found in the navigator schema
        if (navSchema != null){
            PDFCollectionNameIterator schemaIter = navSchema.getKeyIterator();
            while (schemaIter.hasNext()){
                ASName key = schemaIter.nextKey();
                // The schema dictionary's Type entry is not a field and must be skipped before
                // get().
                if (key.equals(ASName.k_Type)){
                    continue;
                }
                PDFCollectionField field = navSchema.get(key);
                PDFCollectionFieldType navFieldType = null;
                try{
                    navFieldType = field.getFieldType();
                }catch(PDFException e){
                    throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                            "newDefaultPackageSpecification"), e);
                }
                Iterator<PDFCollectionFieldType> itr = defaultsToAdd.keySet().iterator();
                while(itr.hasNext()){
                    PDFCollectionFieldType defaultType = itr.next();
                	// Drops at most one default per navigator field. Types the navigator already
                	// defines are not added twice, but they still stay in the display order below.
                	if (defaultType.equals(navFieldType)){
                	    itr.remove();
                	    break;
                	}
                }
            }
        }
                                
        // Add to the package specification schema those fields that are
        // remaining after accounting for those in the navigation collection schema.
        Iterator<PDFCollectionFieldType> itr = defaultsToAdd.keySet().iterator();
        while(itr.hasNext()){
            PDFCollectionFieldType fieldType = itr.next();
            String s = defaultsToAdd.get(fieldType);
            boolean visible;
            // The Index field is hidden from view. Only the filename and description fields are
            // editable.
            if (s.equals("DN-Index")){
                visible = false;
            }else{
                visible = true;
            }
            boolean editable;
            if (s.equals("DN-Filename") || s.equals("DN-Desc")){
                editable = true;
            }else{
                editable = false;
            }
            SchemaField field = new SchemaField(displayStrings.getString(s),
                    fieldType, visible, editable);
            schemaList.add(field);
        }

        // Always lists every default name, even ones dropped from schemaList because the navigator
        // already has that field type.
        LinkedList<String> displayList = new LinkedList<String>();
        displayList.add(displayStrings.getString("DN-Index"));
        displayList.add(displayStrings.getString("DN-Filename"));
        displayList.add(displayStrings.getString("DN-Desc"));
        displayList.add(displayStrings.getString("DN-ModDate"));
        displayList.add(displayStrings.getString("DN-Size"));
       // Keeps the display order in step with the optional compressed-size field added above.
       if ( pkgSpec instanceof Portfolio ){
           displayList.add(displayStrings.getString("DN-CompSize"));
        }
        pkgSpec.setSchema(schemaList);
        pkgSpec.setDisplayOrder(displayList);
    }

    /**
     * Checks if the Portfolio is of type Default Package.
     *
     * @param  docHandle               PDF Doc handle.
     * @return boolean                 true if it is an Default Package,
     *                                 else false.
     * @exception PDFMException        Internal Error.
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static boolean hasDefaultPackageSpecification(PDFMDocHandle docHandle)
    throws  PDFMException,  java.io.IOException{
        String methodName = "hasDefaultPackageSpecification";
        ASName indexKey =null;
        boolean hasDefaultSchema = true;
        try{
            LOGGER.entering(CLASS_NAME, "hasDefaultPackageSpecification");

            // Each acquirePDF is paired with the releasePDF in finally, including on the early
            // returns.
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if(collection == null){
                return false;
            }

            PDFCollectionSchema pdfSchema = collection.getSchema();
            if(pdfSchema == null){
                return false;
            }

            PDFCollectionNameIterator iter = pdfSchema.getKeyIterator();
            String t = new String("Type");
            PDFCollectionField field;
            ASName key;
            PDFCollectionFieldType type;
            int numFields = 0;
            while (iter.hasNext()){
                key = iter.nextKey();
                // Skips the schema's Type entry, as in newDefaultPackageSpecification.
                if( t.equals(key.asString()) )
                    continue;
                field = pdfSchema.get(key);
                type = field.getFieldType();

                // The four required non-index fields each count once. Any other field type makes
                // this a non-default schema.
                if (type == PDFCollectionFieldType.Desc||
                        type == PDFCollectionFieldType.size ||
                        type == PDFCollectionFieldType.file||
                        type == PDFCollectionFieldType.ModDate) {
                    numFields++;
                } else if (type == PDFCollectionFieldType.compressedSize) {
                    // optional field, not counted
                } else if (type == PDFCollectionFieldType.number && isIndex(field.getName())){
                    numFields++;
                    indexKey = key;
                } else{
                    hasDefaultSchema = false;
                    break;
                }
            }

            if ( hasDefaultSchema == false) {
                return false;
            }
            
            // have we found enough default field ?
            if (numFields == TOTAL_NUM_DEFAULT_FIELDS){
                // no sort, or an ascending sort on the index field only
                PDFCollectionSort sort = collection.getSort();
                if (sort == null){
                    return true;
                }else{
                    ASName[] sortNames = sort.getNames();
                    boolean[] order = sort.getOrder();
                    if(sortNames.length == 1){
                        // Compares by reference, which relies on ASName instances being shared. A
                        // null or empty order array counts as ascending.
                        if (sortNames[0] == indexKey && (order == null || order[0]==true))
                            return true;
                    }
                }
            }
            return false;
            }catch(PDFException e){
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                        "hasDefaultPackageSpecification"), e);
            }finally{
                docHandle.releasePDF();
                LOGGER.exiting(CLASS_NAME, "hasDefaultPackageSpecification");
            }

    }
    /**
    * Returns ASName object on schema on default Index field.
    * Return null if the document has no collection or no schema; if no
    * index field is found, the last schema key is returned.
    * @param  docHandle               PDF Doc handle.
    * @return ASName                  Reference to the ASName Object
    * @exception PDFMException        Internal Error.
    * @exception java.io.IOException  COS Layer throws this exception.
    **/

    public static ASName getASNameForIndex(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
        String methodName = "getASNameForIndex";
        try{
            LOGGER.entering(CLASS_NAME, "getASNameForIndex");
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if(collection == null){
                return null;
            }

            PDFCollectionSchema pdfSchema = collection.getSchema();
            if(pdfSchema == null){
                return null;
            }

            PDFCollectionNameIterator iter = pdfSchema.getKeyIterator();
            String t = new String("Type");
            PDFCollectionField field;
            ASName key = null;
            while (iter.hasNext()){
                key = iter.nextKey();
                if( t.equals(key.asString()))
                    continue;
                field = pdfSchema.get(key);
                if(field.getFieldType() == PDFCollectionFieldType.number && isIndex(field.getName())){
                    return key;
                }
            }
            // With no Index field found, this returns the last non-Type key seen. If Type is the
            // final key, that key is Type itself. Callers can get a non-index key here.
            return key;
            }catch(PDFException e){
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                        "getASNameForIndex"), e);
            }finally{
                docHandle.releasePDF();
                LOGGER.exiting(CLASS_NAME, "getASNameForIndex");
            }

    }
    
    /**
     * Returns the maximum "Index" value in the package collection items.
     * Return -1 if there is no index key, no embedded files, or no valid
     * index value.
     * @param  docHandle               PDF Doc handle.
     * @return                         int maximum index, or -1
     * @exception PDFMException        Internal Error.
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static int getMaxIndexInCollectionItems(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
        String methodName = "getMaxIndexInCollectionItems";
        int lastIndex= -1, currentIndex;
        PDFCollectionItemData citemData;
        PDFDocument doc = null;
        try{
            LOGGER.entering(CLASS_NAME, "getMaxIndexInCollectionItems");
            doc = docHandle.acquirePDF();
            PDFCollectionItem citem;

            // Get Schema Key -"Index" with corresponding ASName
            ASName key = getASNameForIndex(docHandle);
            if (key == null) {
                return lastIndex;
            }
            PDFCatalog catalog = doc.requireCatalog();

            if (catalog.getNameDictionary() == null) {
                return lastIndex;
            }
            PDFNamedEmbeddedFiles embFiles =
                catalog.getNameDictionary().getNamedEmbeddedFiles();
            if (embFiles == null) {
                return lastIndex;
            }
            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                PDFTree.Entry entry = (PDFTree.Entry)iter.next();
                if (entry == null)
                    continue;
                PDFFileSpecification fileSpec = (PDFFileSpecification)entry.getValue();
                if (fileSpec == null) {
                    continue;
                }
                citem = fileSpec.getCollectionItem();
                // Skips files with no item, no entry under the key, or a non-data entry under the
                // key.
                if (citem == null || 
                        (citem.containsElement(key) == false || citem.isData(key) == false)) {
                    continue;
                }
                citemData = citem.getData(key);
                if ((citemData.isValid() == true) && (citemData.isNumber() == true)) {
                    // intValue truncates fractional indexes, so 2.7 counts as 2.
                    currentIndex = citemData.getNumber().intValue();
                    if(currentIndex > lastIndex)
                        lastIndex = currentIndex;
                }
            }
            return lastIndex;
        }catch(PDFException e){
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                    "getMaxIndexInCollectionItems"), e);
        }finally{
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, "getMaxIndexInCollectionItems");
        }

    }

        /**
     * Get the minimum index value in the document collection items.
     * @param  docHandle
     * @return The min index in the file, or Integer.MAX_VALUE if there is none
     * @exception PDFMException
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static int getMinIndexInCollectionItems(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
        String methodName = "getMinIndexInCollectionItems";
        // MAX_VALUE stands for "no index found"; callers must check for it before doing arithmetic
        // with the result.
        int minIndex = Integer.MAX_VALUE, currentIndex;
        PDFDocument doc = null;
        try{
            LOGGER.entering(CLASS_NAME, "getMinIndexInCollectionItems");
            doc = docHandle.acquirePDF();
            PDFCollectionItem citem;
            PDFCollectionItemData citemData;

            // Get Schema Key -"Index" with corresponding ASName
            ASName key = getASNameForIndex(docHandle);
            if (key == null) {
                return minIndex;
            }
            PDFCatalog catalog = doc.requireCatalog();

            if (catalog.getNameDictionary() == null) {
                return minIndex;
            }
            PDFNamedEmbeddedFiles embFiles =
                catalog.getNameDictionary().getNamedEmbeddedFiles();
            if (embFiles == null) {
                return minIndex;
            }
            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                PDFTree.Entry entry = (PDFTree.Entry)iter.next();
                if (entry == null)
                    continue;
                PDFFileSpecification fileSpec = (PDFFileSpecification)entry.getValue();
                if (fileSpec == null) {
                    continue;
                }
                citem = fileSpec.getCollectionItem();
                if (citem == null || 
                        (citem.containsElement(key) == false || citem.isData(key) == false)) {
                    continue;
                }
                citemData = citem.getData(key);
                if ((citemData.isValid() == true) && (citemData.isNumber() == true)) {
                    currentIndex = citemData.getNumber().intValue();
                    if(currentIndex < minIndex)
                        minIndex = currentIndex;
                }
            }
            return minIndex;
        }catch(PDFException e){
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                    "getMinIndexInCollectionItems"), e);
        }finally{
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, "getMinIndexInCollectionItems");
        }
    }
 
        /**
     * Method to reIndex the attachments.
     * Return true if it has a Default Schema 
     * @param  docHandle               PDF Doc handle.
     * @return Its success              boolean 
     * @exception PDFMException        Internal Error.
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static boolean reIndexPackageFiles(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
        String methodName = "reIndexPackageFiles";
        PDFDocument doc = null;
        PDFFileSpecification fileSpec;
        PDFCollectionItem citem;
        PDFCollectionItemData citemData = null;
        // Checks the package first, outside the try, so its own acquire and release finish before
        // this method acquires.
        if(hasDefaultPackageSpecification(docHandle) == false){
            return false;
        }        
        try{
            LOGGER.entering(CLASS_NAME, "reIndexPackageFiles");
            doc = docHandle.acquirePDF();
            citem = null;
            // Get Schema Key -"Index" with corresponding ASName
            ASName key = getASNameForIndex(docHandle);
            // Numbering restarts at 1 and follows embedded-file tree order. For files A, B and C
            // it gives 1, 2, 3, whatever indexes they had before.
            int index = 1;
            // No schema index key in the PDF.
            if(key == null) {
                return false;
            }
            PDFCatalog catalog = doc.requireCatalog();
            if(catalog.getNameDictionary() == null){
                return true;
            }
            PDFNamedEmbeddedFiles embFiles =
                catalog.getNameDictionary().getNamedEmbeddedFiles();
            if (embFiles == null)
                return true;
            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                PDFTree.Entry entry = (PDFTree.Entry)iter.next();
                if (entry == null)
                    continue;
                fileSpec = (PDFFileSpecification)entry.getValue();
                if (fileSpec == null) {
                    continue;
                }
                Number num = new Double(index);
                // Replaces each file's whole collection item, so any other field values stored in
                // it are lost.
                citem = PDFCollectionItem.newInstance(doc);
                citemData = PDFCollectionItemData.newInstance(doc,num,key);
                citem.setData(key,citemData);
                fileSpec.setCollectionItem(citem);
                index++;
            }
            return true;
        }catch(PDFException e){
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                    "reIndexPackageFiles"), e);
        }finally{
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, "reIndexPackageFiles");
        }

    }
    /**
     * Adds an index, following the current maximum index, to each embedded
     * file that has no collection item.
     * Return false if the document is not a default package.
     * @param  docHandle               PDF Doc handle.
     * @return Its success              boolean
     * @exception PDFMException
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static boolean addIndexToPackageFiles(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
    	String methodName = "addIndexToPackageFiles";
        PDFCollectionItem citem;
        PDFDocument doc = null;
        if(hasDefaultPackageSpecification(docHandle) == false){
            return false;
        }
        try{
            LOGGER.entering(CLASS_NAME, "addIndexToPackageFiles");
            doc = docHandle.acquirePDF();


            // Get Schema Key -"Index" with corresponding ASName
            ASName key = getASNameForIndex(docHandle);
            if(key == null) {
                // No schema index key in the PDF.
                return false;
            }

            PDFCatalog catalog = doc.requireCatalog();
            if(catalog.getNameDictionary() == null){
                return true;
            }
            PDFNamedEmbeddedFiles embFiles =
                catalog.getNameDictionary().getNamedEmbeddedFiles();
            if (embFiles == null)
                return true;
                Iterator iter = embFiles.iterator();
                // Nested acquire and release again, inside this method's acquire.
                int lastIndex = getMaxIndexInCollectionItems(docHandle);
                // With no existing index, new files start at 1. With a maximum of 4, the first
                // file without an item gets 5.
                int index = (lastIndex == -1 ? 0: lastIndex);
            while (iter.hasNext()) {
                PDFTree.Entry entry = (PDFTree.Entry)iter.next();
                if (entry == null)
                    continue;
                PDFFileSpecification fileSpec = (PDFFileSpecification)entry.getValue();
                if (fileSpec == null) {
                    continue;
                }
                citem = fileSpec.getCollectionItem();
                // Only files with no collection item at all are numbered. A file whose item lacks
                // the Index entry is left as it is.
                if(citem == null) {
                	++index;
                    Number num = new Double(index);
                    citem = PDFCollectionItem.newInstance(doc);
                    PDFCollectionItemData citemData = PDFCollectionItemData.newInstance(doc,num,key);
                    citem.setData(key,citemData);
                    fileSpec.setCollectionItem(citem);
                }
            }
            return true;
        }catch(PDFException e){
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                    "addIndexToPackageFiles"), e);
        }finally{
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, "addIndexToPackageFiles");
        }

    }

    /**
     * Method to Get the SortOrder on the DefaultPackage
     * return null if it is not default package
     * @param docHandle                PDFDocHandle.
     * @return PDFCollectionSort       PDFCollectionSort
     * @exception PDFMException
     * @exception java.io.IOException  COS Layer throws this exception.
     */
    public static PDFCollectionSort getSortOrderIfDefaultPackage( PDFMDocHandle docHandle)
        throws PDFMException, java.io.IOException{
        String methodName = "getSortOrderIfDefaultPackage";
        // Proceeds if either the handle is flagged as a default package or the schema checks out.
        if (docHandle.isDefaultPackage() == false &&
            hasDefaultPackageSpecification(docHandle) == false) {
            return null;
        }

        try{
            LOGGER.entering(CLASS_NAME, "getSortOrderIfDefaultPackage");
            PDFDocument doc = docHandle.acquirePDF();
            ASName[] keys = new ASName[1];
            // Can be null when the document has no collection or schema, and can be a non-index
            // key, as getASNameForIndex describes.
            ASName IndexKey  = getASNameForIndex(docHandle);
    	    keys[0] = IndexKey;

            PDFCollectionSort sort = PDFCollectionSort.newInstance(doc,keys);
            boolean[] order = new boolean[1];
            // true means ascending, the same sort that hasDefaultPackageSpecification accepts.
            order[0] = true;
            sort.setOrder(order);
            return sort;
        }catch(PDFException e){
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                    "getSortOrderIfDefaultPackage"), e);
        }finally{
            docHandle.releasePDF();
            LOGGER.exiting(CLASS_NAME, "getSortOrderIfDefaultPackage");
        }
    }

    /**
     * Returns fieldName of base name "Index" field.
     * Return null if the document has no such field
     * @param  docHandle               PDF Doc handle.
     * @return the display name of the index field, or null
     * @exception PDFMException        Internal Error.
     * @exception java.io.IOException  COS Layer throws this exception.
     **/
    public static String getDisplayNameForIndex(PDFMDocHandle docHandle)
    throws PDFMException, java.io.IOException{
        String methodName = "getASNameForIndex";
        try{
            LOGGER.entering(CLASS_NAME, "getASNameForIndex");
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if(collection == null){
                return null;
            }

            PDFCollectionSchema pdfSchema = collection.getSchema();
            if(pdfSchema == null){
                return null;
            }

            PDFCollectionNameIterator iter = pdfSchema.getKeyIterator();
            String t = new String("Type");
            PDFCollectionField field;
            ASName key = null;
            while (iter.hasNext()){
                key = iter.nextKey();
                if( t.equals(key.asString()))
                    continue;
                field = pdfSchema.get(key);
                if(field.getFieldType() == PDFCollectionFieldType.number && isIndex(field.getName())){
                    // Returns the field's localized display name, not its schema key.
                    return field.getName();
                }
            }
            return null;
            }catch(PDFException e){
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR,
                        "getASNameForIndex"), e);
            }finally{
                docHandle.releasePDF();
                LOGGER.exiting(CLASS_NAME, "getASNameForIndex");
            }

    }
    
    /**
     * Exact, case-sensitive match against the Index names loaded for all supported locales.
     */
    public static boolean isIndex(String str){
    	return indexNamesList.contains(str);
    }
}
