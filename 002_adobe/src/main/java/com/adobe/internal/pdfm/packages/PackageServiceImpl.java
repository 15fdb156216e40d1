/*
 * Reads and edits the portable-collection (package) parts of PDF documents reached through
 * PDFMDocHandle: the view, the initial document, the field schema, the display and sort orders,
 * and each embedded file's collection item. It also merges one package into another and flattens a
 * package into a single document. Methods that touch a document acquire its PDF from the handle
 * and release it in a finally block, and most edits check DOC_MODIFY permission first. Merging
 * relies on getNewFieldMappings, whose map from source to destination field keys is applied to
 * schemas, sort names and every file's collection item, with new keys coming from
 * generateUniqueFieldKey.
 */
package com.adobe.internal.pdfm.packages;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.io.ByteBufferByteReader;
import com.adobe.internal.io.ByteReader;
import com.adobe.internal.pdfm.PDFM7Factory;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.assembly.ComponentDocument;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;
import com.adobe.internal.pdfm.io.IOMonitor;
import com.adobe.internal.pdfm.util.DecodeResults;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.FilenameEncodings;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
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
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionField;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionFieldType;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionItemData;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionNameIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSchema;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSort;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSortItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSortIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionSubItem;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFCollectionView;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.collection.PDFPortableCollection;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

/**
 * The only instance state is the embedded-files handler made in the constructor. All document
 * state is reached through the PDFMDocHandle arguments, which each method acquires and releases
 * itself, so results depend only on the handles passed in.
 */
public class PackageServiceImpl implements PackageService {

    /** Logger */
    private static final AdobeLogger logger = PDFMLogger
            .getAdobeLogger(PackageServiceImpl.class);
    /**
     * Class name passed to the logger's entering and exiting calls, paired with each method's own
     * methodName string.
     */
    private static final String sClassName = "PackageServiceImpl";

    /**
     * Shared by the aggregation and flattening code, which use it to add file specifications to an
     * embedded-files name tree under a given key.
     */
    private EmbeddedFilesHandler embeddedFilesHandler = null;

    public PackageServiceImpl() {
        embeddedFilesHandler = new EmbeddedFilesHandler(true);
    }

    /**
     * A document counts as a package exactly when its catalog holds a collection dictionary. Its
     * schema, sort and files are not inspected, so an empty collection still makes this return
     * true.
     */
    public boolean isPackage(PDFMDocHandle docHandle) throws PDFMException,
            IOException {
        String methodName = "isPackage"; //$NON-NLS-1$
        try {
            logger.entering(sClassName, methodName);

            // Each acquirePDF in this class is matched by a releasePDF in the method's finally
            // block, so the PDF is released on early returns and on exceptions alike.
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            return collection != null;
        } catch (PDFException e) {
            // Only PDFException is translated into a PackageException carrying the internal-error
            // message and the method name; IOException passes through unchanged because the method
            // declares it. The same pattern recurs in most methods below.
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Turns a package back into a plain document with attachments. The collection dictionary is
     * dropped from the catalog, and then every embedded file loses its collection item, so no
     * per-field values keyed by the removed schema stay behind. A document without a collection is
     * left as it is.
     */
    public void deletePackageDescription(PDFMDocHandle docHandle)
            throws PDFMException, IOException {
        String methodName = "deletePDFPackageDescription"; //$NON-NLS-1$

        // The permission check runs before the try, so a denial is thrown before the PDF is
        // acquired and before the entering log call.
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {
            logger.entering(sClassName, methodName);
            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }
            catalog.setCollection(null);
            // Works on the embedded-files name tree, not on the collection, so it still finds the
            // file specs after the collection was set to null just above.
            removePackageFilesCollectionItems(docHandle);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Returns null when the document has no collection; otherwise it returns whatever view the
     * collection reports. getUIView turns a null into the details view.
     */
    private PDFCollectionView getPDFCollectionView(PDFMDocHandle docHandle)
            throws PDFMException, IOException {
        String methodName = "getView"; //$NON-NLS-1$
        PDFCollectionView view = null;
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection != null) {
                view = collection.getView();
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
        return view;
    }

    private void setPDFCollectionView(PDFMDocHandle docHandle,
            PDFCollectionView view) throws PDFMException, IOException {
        String methodName = "setView"; //$NON-NLS-1$

        // Checks DOC_MODIFY even though setUIView has already checked it, because this helper can
        // be reached on its own path.
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }
            collection.setView(view);
            // The edited collection is stored back on the catalog after each change. This
            // write-back pattern is used throughout the class whenever a collection, schema or
            // sort is modified.
            catalog.setCollection(collection);
            // Any write to a collection raises the handle's minimum PDF version to 1.7, because
            // collections are a PDF 1.7 feature.
            docHandle.setMinimumVersion(PDFVersion.v1_7);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    public int getUIView(PDFMDocHandle docHandle) throws PDFMException,
            IOException {
        // Maps the stored view to the integer codes used by callers. A missing collection, a
        // missing view or any view other than the three known ones all come out as 1. For example,
        // a document that is not a package reports 1.
        PDFCollectionView view = getPDFCollectionView(docHandle);

        // 1 = details, 2 = tiles, 3 = hidden
        if (view != null) {
            if (view.equals(PDFCollectionView.details)) {
                return 1;
            } else if (view.equals(PDFCollectionView.hidden)) {
                return 3;
            } else if (view.equals(PDFCollectionView.tiles)) {
                return 2;
            }
        }
        return 1;
    }

    public void setUIView(PDFMDocHandle docHandle, int view)
            throws PDFMException, IOException {

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        // Details is the fallback, so any code other than 1, 2 or 3 writes the details view. For
        // example, setUIView(handle, 7) stores details. Nothing is written when the document has
        // no collection, because setPDFCollectionView returns early in that case.
        PDFCollectionView PDFview = PDFCollectionView.details;
        switch (view) {
        case 1:
            PDFview = PDFCollectionView.details;
            break;
        case 2:
            PDFview = PDFCollectionView.tiles;
            break;
        case 3:
            PDFview = PDFCollectionView.hidden;
            break;
        default:
            break;
        }
        setPDFCollectionView(docHandle, PDFview);
    }

    /**
     * Returns the initial document's name-tree key as a string. It returns null when there is no
     * collection or when the collection names no initial document.
     */
    public String getInitialDocumentNameKey(PDFMDocHandle docHandle)
            throws PDFMException, IOException {
        String methodName = "getInitialDocumentNameKey"; //$NON-NLS-1$
        String initDocNameKey = null;
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection != null) {
                ASString ASinitDocNameKey = collection
                        .getInitialDocumentName();
                if (ASinitDocNameKey != null) {
                    initDocNameKey = ASinitDocNameKey.toString();
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }

        return initDocNameKey;
    }

    /**
     * Only two index values have an effect. 0 clears the initial document, and 1 picks the first
     * file in sorted order. Any other value, or a document that is not a package, leaves the
     * collection untouched.
     */
    public void setInitialDocumentIndex(PDFMDocHandle docHandle, int index,
            ULocale locale) throws PDFMException, IOException {

        String methodName = "setInitialDocumentIndex"; //$NON-NLS-1$

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }
            // 0 = no initial document, 1 = first sorted document
            if (index == 0
                    && collection.getInitialDocumentName() != null) {
                // The name is cleared only when one is set, so calling with 0 on a collection that
                // has no initial document writes nothing back to the catalog.
                collection.setInitialDocumentName(null);
                catalog.setCollection(collection);
            } else if (index == 1) {
                // The locale-dependent sort comes from the package-files service, so the first
                // entry follows the package's own sort rules. A null result leaves the initial
                // document unchanged.
                PDFNamedEmbeddedFiles.Entry[] embFiles = PDFM7Factory
                        .getPackageFilesService().sortPackageFiles(docHandle,
                                locale);
                if (embFiles != null) {
                    String mimeType = embFiles[0].getValue()
                            .getEmbeddedFile().getMIMEType();
                    // A first file whose MIME type is set to something other than application/pdf
                    // is rejected: a warning is logged and the initial document is cleared. A file
                    // with no MIME type is accepted as if it were PDF.
                    if (mimeType != null && !mimeType.equals("application/pdf")) { //$NON-NLS-1$
                        logger
                                .log(PDFMMsgSet.PDFM_W22017_INITIALDOC_FIRST_SORTED_DOCUMENT_NOT_PDF);
                        collection.setInitialDocumentName(null);
                        catalog.setCollection(collection);
                    } else {
                        // The raw key bytes of the name-tree entry are used as the initial
                        // document name, so it matches the embedded-files key exactly, without
                        // passing through a string encoding.
                        byte[] name = embFiles[0].getKey();
                        ASString asStr = new ASString(name);
                        collection.setInitialDocumentName(asStr);
                        catalog.setCollection(collection);
                    }
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    public List getPackageSchema(PDFMDocHandle docHandle) throws PDFMException,
            IOException {
        String methodName = "getPackageSchema"; //$NON-NLS-1$
        // A package with a schema yields a list, possibly empty, while a missing collection or
        // schema yields null. Callers can use this to tell "no schema" apart from "schema with no
        // fields".
        List schemaList = new LinkedList();
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return null;
            }
            PDFCollectionSchema pdfSchema = collection.getSchema();
            if (pdfSchema == null) {
                return null;
            }
            PDFCollectionNameIterator iter = pdfSchema.getKeyIterator();

            // The schema dictionary's Type entry is not a field and is skipped. The same check
            // appears in every loop over schema or collection-item keys in this class.
            String t = new String("Type"); //$NON-NLS-1$
            while (iter.hasNext()) {
                ASName key = iter.nextKey();
                if (t.equals(key.asString())) {
                    continue; // skip Type
                }

                PDFCollectionField field = pdfSchema.get(key);
                String uiname = field.getName();
                boolean visible = field.getVisibility();
                boolean editable = field.getAllowEdit();
                ASName fieldName = key;
                PDFCollectionFieldType fieldType = field.getFieldType();
                // Each SchemaField keeps the field's dictionary key next to its display name, so
                // setPackageSchema can later write it back under the same key. Field order is not
                // carried here; getPackageDisplayOrder reads it separately.
                SchemaField schema = new SchemaField(fieldName, uiname,
                        fieldType, visible, editable);
                schemaList.add(schema);
            }
            return schemaList;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    public void setPackageSchema(PDFMDocHandle docHandle, List schemaList,
            ULocale locale) throws PDFMException, IOException {

        String methodName = "setPackageSchema"; //$NON-NLS-1$

        // The list acts as a command with three cases: null, empty, or fields. Each case is
        // handled below and ends in its own return.
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();

            PDFPortableCollection collection = doc.requireCatalog()
                    .getCollection();
            // A null list only makes sure a collection exists. An existing package, with its
            // schema and items, is left untouched. For a non-package, any stray collection items
            // are removed first and then an empty collection is created.
            if (schemaList == null) {
                // null argument creates an empty collection if the document
                // has none yet
                if (collection != null) {
                    return;
                }
                removePackageFilesCollectionItems(docHandle);
                collection = PDFPortableCollection.newInstance(doc);
                doc.requireCatalog().setCollection(collection);
                docHandle.setMinimumVersion(PDFVersion.v1_7);
                return;
            }

            // An empty list swaps any custom schema for the default package specification. Files
            // are then re-indexed for the locale's sort order.
            if (schemaList.size() == 0) {
                /*
                 * treat empty schema as a deletion of the package
                 * specification, in favor of a default specification
                 */
                DefaultPackage.setDefaultPackageSpecification(docHandle, locale);
                DefaultPackage.reIndexPackageFilesAfterSorting(docHandle, locale);

                /*
                 * make sure at least one field is visible and drop collection
                 * item entries not in the schema
                 */
                checkPackageValidity(docHandle, locale);
                // Reached only on the empty-list path, after checkPackageValidity has made at
                // least one field visible and pruned item entries outside the new default schema.
                docHandle.setMinimumVersion(PDFVersion.v1_7);
                return; // done
            }
            // Collect pre-existing fields from original schema
            PDFCollectionSchema[] schemaArray = null;
            // numSchemas tells where the schema under construction sits in schemaArray. With an
            // old schema the array is [old, new] and numSchemas is 1; without one the array is
            // [new] and numSchemas is 0.
            int numSchemas = 0;
            // The current schema takes part in key generation so that a new field never gets a key
            // still used by the old schema. Collection items keyed by that old field could
            // otherwise be mistaken for the new field's values.
            if ((collection != null) && (collection.getSchema() != null)) {
                numSchemas++;
                schemaArray = new PDFCollectionSchema[1 + numSchemas];
                // Add schema to array for field key uniqueness
                schemaArray[0] = collection.getSchema();
            } else {
                schemaArray = new PDFCollectionSchema[1];
            }

            PDFCollectionSchema schema = PDFCollectionSchema.newInstance(doc);
            Iterator iter = schemaList.iterator();
            while (iter.hasNext()) {
                SchemaField entry = (SchemaField) iter.next();
                PDFCollectionField field = PDFCollectionField.newInstance(doc);
                field.setFieldType(entry.getType());
                field.setName(entry.getDisplayName());
                field.setAllowEdit(entry.isEditable());
                field.setVisibility(entry.isVisible());
                ASName fieldKey = entry.getFieldKey();
                // Entries that carry a key keep it, so fields read through getPackageSchema
                // round-trip unchanged. A null key marks a new field.
                if (fieldKey == null) { // new field
                    // Last schema-array element must be newly set schema
                    schemaArray[numSchemas] = schema;
                    // The key must be free in both the old schema and the fields added so far. For
                    // example, if the old schema holds field0 and field1 and this loop has already
                    // set field2, the next new field gets field3.
                    fieldKey = generateUniqueFieldKey(schemaArray);
                }
                schema.set(fieldKey, field);
            }
            // Without a collection, stale items are removed and a fresh collection gets the
            // schema. With a collection, updatePackageFilesCollectionItems runs before setSchema
            // because it reads the schema still on the catalog as the source of its key mapping.
            // The -1 it receives turns off index renumbering.
            if (collection == null) {
                removePackageFilesCollectionItems(docHandle);
                collection = PDFPortableCollection.newInstance(doc);
                collection.setSchema(schema);
                doc.requireCatalog().setCollection(collection);
                docHandle.setMinimumVersion(PDFVersion.v1_7);
            } else {
                // update schema
                updatePackageFilesCollectionItems(docHandle, schema, -1);
                collection.setSchema(schema);
                doc.requireCatalog().setCollection(collection);
            }

        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * New schema is always the destination schema, hence we need field keys from new schema
     */
    private Map getNewFieldMappings(PDFCollectionSchema schema,
            PDFCollectionSchema newSchema, boolean add, PDFMDocHandle newDocHandle) throws PDFMException,
            IOException {
        // Maps each field key of schema to the key of the matching field in newSchema. Only keys
        // that differ, or fields newly copied in, get an entry. Built-in types (creation date,
        // modification date, file name, description, size) and the index field match by type
        // alone. Other fields match by display name, and a match is rejected when the reported
        // type differs. With add set, unmatched fields are copied into newSchema under fresh keys.
        String methodName = "getNewFieldMappings"; //$NON-NLS-1$
        try {
            logger.entering(sClassName, methodName);

            PDFDocument newDoc = null;
            // The destination PDF is needed only as the owner of new PDFCollectionField objects,
            // so it is acquired only when a handle is given. The non-adding call passes null, and
            // newDoc is then never used.
            if (newDocHandle != null)
                newDoc = newDocHandle.acquirePDF();

            PDFCollectionNameIterator newSchemaIter = newSchema.getKeyIterator();

            String t = new String("Type"); //$NON-NLS-1$
            ASName newCreationDateKey = null;
            ASName newModDateKey = null;
            ASName newFileSpecKey = null;
            ASName newDescKey = null;
            ASName newSizeKey = null;
            ASName newIndexKey = null;
            // Starts at -1 so that, after the increment below, it becomes an order offset of 0
            // when no destination field has an order.
            int maxDestFieldOrder = -1;

            while (newSchemaIter.hasNext()) {
                ASName key = newSchemaIter.nextKey();
                if (t.equals(key.asString())) {
                    continue; // Type
                }
                PDFCollectionField field = newSchema.get(key);
                PDFCollectionFieldType fieldType = field.getFieldType();

                // If a schema held several fields of one built-in type, the last one met by the
                // iterator would be the match target.
                if (fieldType == PDFCollectionFieldType.CreationDate) {
                    newCreationDateKey = key;
                } else if (fieldType == PDFCollectionFieldType.ModDate) {
                    newModDateKey = key;
                } else if (fieldType == PDFCollectionFieldType.file) {
                    newFileSpecKey = key;
                } else if (fieldType == PDFCollectionFieldType.Desc) {
                    newDescKey = key;
                } else if (fieldType == PDFCollectionFieldType.size) {
                    newSizeKey = key;
                } else if (DefaultPackage.isIndex(field.getName())) {
                    newIndexKey = key;
                }
                if (field.hasOrder() && (maxDestFieldOrder < field.getOrder())) {
                    maxDestFieldOrder = field.getOrder();
                }
            }
            // Copied fields get their order shifted past the destination's highest order. For
            // example, destination orders 0 to 3 give an offset of 4, so source orders 0 and 2
            // become 4 and 6 and follow the destination's fields in display order.
            maxDestFieldOrder++;
            PDFCollectionNameIterator schemaIter = schema.getKeyIterator();
            // Insertion order follows the source schema's key iteration. Callers index the keys
            // array in that order when they apply the mapping.
            Map keyMap = new LinkedHashMap();
            PDFCollectionSchema[] schemaArray;
            // Generated keys must be free in both schemas. The source side is renamed to these
            // keys later, and a key already used in either schema would overwrite a field there.
            schemaArray = new PDFCollectionSchema[2];
            schemaArray[0] = schema;
            schemaArray[1] = newSchema;

            while (schemaIter.hasNext()) {
                ASName srcKey = schemaIter.nextKey();
                if (t.equals(srcKey.asString())) {
                    continue; // Type
                }

                PDFCollectionField field = schema.get(srcKey);
                String fieldName = field.getName();
                PDFCollectionFieldType srcFieldType = field.getFieldType();
                boolean keyAdd = false;
                // A built-in type matches by type, whatever its display name, when the destination
                // has a field of that type. If the destination lacks that type, the field goes on
                // to name matching in the final else branch.
                if (srcFieldType == PDFCollectionFieldType.CreationDate
                        && newCreationDateKey != null) {
                    // Add an entry to mapping array
                    if (!srcKey.equals(newCreationDateKey))
                        keyMap.put(srcKey, newCreationDateKey);
                } else if (srcFieldType == PDFCollectionFieldType.ModDate
                        && newModDateKey != null) {
                    if (!srcKey.equals(newModDateKey))
                        keyMap.put(srcKey, newModDateKey);
                } else if (srcFieldType == PDFCollectionFieldType.file
                        && newFileSpecKey != null) {
                    if (!srcKey.equals(newFileSpecKey))
                        keyMap.put(srcKey, newFileSpecKey);
                } else if (srcFieldType == PDFCollectionFieldType.Desc
                        && newDescKey != null) {
                    if (!srcKey.equals(newDescKey))
                        keyMap.put(srcKey, newDescKey);
                } else if (srcFieldType == PDFCollectionFieldType.size
                        && newSizeKey != null) {
                    if (!srcKey.equals(newSizeKey))
                        keyMap.put(srcKey, newSizeKey);
                } else if (DefaultPackage.isIndex(fieldName)
                        && newIndexKey != null) {
                    if (!srcKey.equals(newIndexKey))
                        keyMap.put(srcKey, newIndexKey);
                } else {
                    // Collect pre-existing fields from the original schema
                    SchemaField newField = new SchemaField(fieldName);
                    // The destination key is looked up by display name in newSchema; null means no
                    // field there has that name. The type compared just below is the one this
                    // SchemaField reports after the lookup.
                    ASName newKey = newField.getFieldKey(newSchema);
                    if (newKey == null) {
                        keyAdd = true;
                    } else {
                        // Do the types match?
                        PDFCollectionFieldType destFieldType = newField.getType();
                        // A same-named field with a different type is treated as distinct, so with
                        // add set it is added as a separate field rather than merging values of
                        // different types.
                        if (destFieldType != srcFieldType) {
                            keyAdd = true;
                        } else if (!srcKey.equals(newKey)) {
                            // Add an entry to mapping array
                            keyMap.put(srcKey, newKey);
                        }
                    }
                }
                // Only the aggregation path passes add as true. The schema-update path just maps
                // keys and never changes newSchema.
                if (add && keyAdd) {
                    ASName newKey = generateUniqueFieldKey(schemaArray);

                    {
                        // Crie um novo campo e coloque-o no esquema de destino
                        PDFCollectionField newField = PDFCollectionField.newInstance(newDoc);
                        newField.setName(field.getName());
                        newField.setFieldType(field.getFieldType());
                        // Fields without an order stay unordered, so they do not appear in the
                        // display-order list derived from the merged schema.
                        if(field.hasOrder())
                            newField.setOrder(field.getOrder()+maxDestFieldOrder);
                        newField.setAllowEdit(field.getAllowEdit());
                        newField.setVisibility(field.getVisibility());
                        // newSchema is changed in place. The caller stores it on its collection
                        // after this method returns.
                        newSchema.set(newKey, newField);
                    }

                    // Add an entry to mapping array
                    keyMap.put(srcKey, newKey);
                }
            }
            // An empty map means every source field already sits under the same key in the
            // destination, and callers then skip all renaming.
            return keyMap;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            if (newDocHandle != null)
                newDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Clears the collection item of every file spec in the embedded-files name tree. The
     * collection dictionary itself is left alone. A missing name dictionary or name tree means
     * there is nothing to clear.
     */
    private void removePackageFilesCollectionItems(PDFMDocHandle docHandle)
            throws PDFMException, IOException {

        String methodName = "updatePackageFilesCollectionItems"; //$NON-NLS-1$

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFNameDictionary nameDict = catalog.getNameDictionary();
            if (nameDict == null) {
                return;
            }
            PDFNamedEmbeddedFiles embFiles = nameDict
                    .getNamedEmbeddedFiles();
            if (embFiles == null) {
                return;
            }

            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                PDFNamedEmbeddedFiles.Entry embeddedFileEntry = (PDFNamedEmbeddedFiles.Entry) iter.next();
                PDFFileSpecification fileSpec = embeddedFileEntry
                        .getValue();
                if (fileSpec != null) {
                    PDFCollectionItem citem = fileSpec.getCollectionItem();
                    if (citem != null) {
                        // set collection item to null
                        fileSpec.setCollectionItem(null);
                    }
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Prepares the source document's files for merging into a destination package. Either every
     * collection item is stripped from both documents, when the destination has no schema, or the
     * source items are rekeyed to the destination schema with index values offset past the
     * destination's highest index.
     */
    public void updateCollectionItems(PDFMDocHandle destDocHandle,
            PDFMDocHandle srcDocHandle) throws PDFMException, IOException {
        String methodName = "updateCollectionItems";

        try {
            logger.entering(sClassName, methodName);

            // Read before the destination PDF is acquired here; the helper works through the
            // handle on its own.
            int lastIndex = DefaultPackage
                    .getMaxIndexInCollectionItems(destDocHandle);

            PDFDocument doc = destDocHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            // A destination that is not a package leaves both documents untouched.
            if (catalog.getCollection() == null) {
                return;
            }
            PDFCollectionSchema destSchema = catalog.getCollection()
                    .getSchema();
            if (destSchema == null) {
                removePackageFilesCollectionItems(srcDocHandle);
                removePackageFilesCollectionItems(destDocHandle);
            } else {
                // The source handle is rekeyed against the destination's schema, and lastIndex
                // makes the source's index values continue after the destination's highest one.
                updatePackageFilesCollectionItems(srcDocHandle, destSchema,
                        lastIndex);
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            destDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }

    }

    /**
     * Renames the field keys of the document's own schema, sort and collection items to match
     * newSchema, without adding fields. When lastIndex is 0 or more and the document has a default
     * schema, each item's index value is also shifted by lastIndex. All work happens only when at
     * least one key needs renaming.
     */
    private void updatePackageFilesCollectionItems(PDFMDocHandle docHandle,
            PDFCollectionSchema newSchema, int lastIndex) throws PDFMException, IOException {

        String methodName = "updatePackageFilesCollectionItems"; //$NON-NLS-1$

        try {

            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();

            if (catalog.getCollection() == null) {
                return;
            }
            PDFPortableCollection collection = catalog.getCollection();
            PDFCollectionSchema schema = catalog.getCollection().getSchema();
            if (schema == null) {
                return;
            }
            // Read before the schema is rekeyed, because the renaming below could change what the
            // default-package check sees.
            boolean docHasDefaultSchema = DefaultPackage.hasDefaultPackageSpecification(docHandle);
            // Called without a destination handle and with add false, so newSchema is only read
            // and unmatched fields get no mapping.
            Map keyMap = getNewFieldMappings(schema, newSchema, false, null);

            // if no changes then done
            if (!keyMap.isEmpty()) {
                // update current sort
                {
                    // Mapping array has stuff to change
                    Set keySet = keyMap.keySet();
                    // The keys are fixed into an array so the loops below can compare mappings
                    // pairwise by position and walk them in the same order for every file.
                    Object[] keys = keySet.toArray();
                    PDFCollectionSort sort = collection.getSort();
                    ASName[] sortNames = null;
                    if (sort != null)
                        sortNames = sort.getNames();
                    PDFCollectionField[] fields = new PDFCollectionField[keySet
                                    .size()];
                    boolean[] removeSrcKey = new boolean[keySet.size()];

                    // All field objects are taken before any key is touched, and a key is marked
                    // for removal only if no mapping targets it. For example, with field0 mapped
                    // to field1 and field1 mapped to field2, field1 is kept as a target, and
                    // afterwards field1 holds the old field0, field2 holds the old field1, and
                    // field0 is gone.
                    for (int i=0; i < keySet.size(); i++) {
                        ASName srcKey = (ASName) keys[i];
                        fields[i] = (PDFCollectionField) schema.get(keys[i]);
                        // Remove srcKey only if it doesn't exist as a key in the keymap
                        removeSrcKey[i] = true;
                        for (int j=0; j < keySet.size(); j++) {
                            if (srcKey.equals(keyMap.get(keys[j]))) {
                                removeSrcKey[i] = false;
                            }
                        }
                    }

                    for (int i=0; i < keySet.size(); i++) {
                        ASName srcKey = (ASName) keys[i];
                        ASName newKey = (ASName) keyMap.get(srcKey);

                        // Removing a key that is also another mapping's target would drop the
                        // field that mapping writes there, which is why removeSrcKey was computed
                        // first.
                        if (removeSrcKey[i]) {
                            // Delete entry with key srcKey
                            schema.remove(srcKey);
                        }
                        schema.set(newKey, fields[i]);

                        // Sort names are rewritten in place, so sorting keeps referring to the
                        // same fields under their new keys. The sort is written back after each
                        // key.
                        if (sortNames != null) {
                            for(int j=0; j<sortNames.length;j++) {
                                if (srcKey.equals(sortNames[j])) {
                                    sortNames[j] = newKey;
                                }
                            }
                            // update sort
                            sort.setNames(sortNames);
                            collection.setSort(sort);
                        }
                    }
                    // The rekeyed schema and sort are saved before the items are touched, so
                    // catalog and items end up consistent once the loop below finishes.
                    collection.setSchema(schema);
                    catalog.setCollection(collection);

                    /*
                     * Iterate over the embedded files and modify the collection
                     * item
                     */
                    int minSrcIndex = DefaultPackage.getMinIndexInCollectionItems(docHandle);
                    // Shifts zero-based indices one extra step, so both numbering schemes continue
                    // after lastIndex. With lastIndex 5, items 0, 1, 2 become 6, 7, 8; with
                    // minimum 1, items 1, 2, 3 become 6, 7, 8.
                    int addSrcIndex = (minSrcIndex == 0)? 1 : 0;
                    PDFNameDictionary nameDict = catalog.getNameDictionary();
                    if (nameDict == null) {
                        return;
                    }
                    PDFNamedEmbeddedFiles embFiles = nameDict
                            .getNamedEmbeddedFiles();
                    if (embFiles == null) {
                        return;
                    }

                    Iterator iter = embFiles.iterator();
                    while (iter.hasNext()) {
                        /*
                         * Move the item data to the new keys, and then put
                         * citem back onto current embedded files.
                         */
                        PDFNamedEmbeddedFiles.Entry embeddedFileEntry = (PDFNamedEmbeddedFiles.Entry) iter
                                .next();
                        PDFFileSpecification fileSpec = embeddedFileEntry
                                .getValue();
                        if (fileSpec != null) {
                            PDFCollectionItem citem = fileSpec
                                    .getCollectionItem();

                            if (citem == null) {
                                continue;
                            }
                            // Each item value, whether plain data or a sub-item, is removed under
                            // the old key and set under the new one, and items without that key
                            // are skipped.
                            for (int i = 0; i < keySet.size(); i++) {
                                ASName srcKey = (ASName) keys[i];
                                ASName newKey = (ASName) keyMap.get(srcKey);
                                if (citem.containsElement(srcKey)) {
                                    if (citem.isData(srcKey)) {
                                        PDFCollectionItemData cData = citem
                                                .getData(srcKey);
                                        citem.removeData(srcKey);
                                        citem.setData(newKey, cData);
                                    } else if (citem.isSubItem(srcKey)) {
                                        PDFCollectionSubItem cData = citem
                                                .getSubItem(srcKey);
                                        citem.removeSubItem(srcKey);
                                        citem.setSubItem(newKey, cData);
                                    }
                                }
                            }

                            // Renumbering applies only to default-schema documents and only when a
                            // non-negative lastIndex is given; setPackageSchema passes -1 to turn
                            // it off.
                            if (docHasDefaultSchema && lastIndex >= 0) {
                                ASName indexKey = DefaultPackage.getASNameForIndex(docHandle);
                                if (indexKey != null && citem.containsElement(indexKey)) {
                                    PDFCollectionItemData oldData = citem.getData(indexKey);

                                    // The new value is written under the same index key, replacing
                                    // the old one.
                                    Number newIndex = new Integer(
                                            oldData.getNumber().intValue()
                                            + lastIndex + addSrcIndex);
                                    PDFCollectionItemData cData = PDFCollectionItemData.newInstance(doc, newIndex, indexKey);
                                    citem.setData(indexKey, cData);
                                }
                            }
                            // The changed item is set back on the file spec so the edit is stored
                            // with the embedded file.
                            fileSpec.setCollectionItem(citem);
                        }
                    }
                }
                // The non-empty-map case ends here.
                return;
            }

            if (keyMap.isEmpty()) {
                return;
            }
            /*
             * Iterate over the embedded files and modify the collection item
             */
            Set keySet = keyMap.keySet();
            Object[] keys = keySet.toArray();
            PDFNameDictionary nameDict = catalog.getNameDictionary();
            if (nameDict == null) {
                return;
            }
            PDFNamedEmbeddedFiles embFiles = nameDict
                    .getNamedEmbeddedFiles();
            if (embFiles == null) {
                return;
            }

            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                /*
                 * Move the item data to the new keys, and then put citem back
                 * onto current embedded files.
                 */
                PDFNamedEmbeddedFiles.Entry embeddedFileEntry = (PDFNamedEmbeddedFiles.Entry) iter.next();
                PDFFileSpecification fileSpec = embeddedFileEntry
                        .getValue();
                if (fileSpec != null) {
                    PDFCollectionItem citem = fileSpec.getCollectionItem();

                    if (citem == null) {
                        continue;
                    }
                    if (docHasDefaultSchema && lastIndex >= 0) {
                        ASName indexKey = DefaultPackage.getASNameForIndex(docHandle);
                        if (indexKey != null) {
                            PDFCollectionItemData oldData = citem.getData(indexKey);

                            Number newIndex = new Integer(oldData.getNumber().intValue()
                                                + lastIndex + 1);

                            PDFCollectionItemData cData = PDFCollectionItemData.newInstance(doc, newIndex, indexKey);
                            citem.setData(indexKey, cData);
                        }
                    }
                    for (int i=0; i < keySet.size(); i++) {
                        ASName srcKey = (ASName) keys[i];
                        ASName newKey = (ASName) keyMap.get(srcKey);
                        if (citem.containsElement(srcKey))
                        {
                            if (citem.isData(srcKey))
                            {
                                PDFCollectionItemData cData = citem
                                        .getData(srcKey);
                                citem.removeData(srcKey);
                                citem.setData(newKey, cData);
                            }
                            else
                            {
                                PDFCollectionSubItem cData = citem
                                        .getSubItem(srcKey);
                                citem.removeSubItem(srcKey);
                                citem.setSubItem(newKey, cData);
                            }
                        }
                    }

                    fileSpec.setCollectionItem(citem);
                }
            }

        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Installs a copy of the given schema, field by field, on this document, and creates a
     * collection first when there is none. Copying with PDFCollectionField.newInstance(doc) makes
     * the fields belong to this document, which matters because callers pass schemas read from
     * another document. A null schema clears the schema but still leaves a collection, so the
     * document becomes a package.
     */
    public void setPDFCollectionSchema(PDFMDocHandle docHandle,
            PDFCollectionSchema schema) throws PDFMException, IOException {

        String methodName = "setCollectionFields"; //$NON-NLS-1$

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {

            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                collection = PDFPortableCollection.newInstance(doc);
            }

            if (schema == null) {
                collection.setSchema(null);
            } else {
                // Keys are kept as they are, so items in the document that already use these keys
                // stay valid. Null fields are skipped.
                PDFCollectionSchema newSchema = PDFCollectionSchema
                        .newInstance(doc);
                PDFCollectionNameIterator iter = schema.getKeyIterator();
                // the "Type" key is not significant in this instance
                ASName t = ASName.create("Type"); //$NON-NLS-1$
                while (iter.hasNext()) {
                    ASName key = iter.nextKey();
                    if (key.equals(t)) {
                        continue;
                    }
                    PDFCollectionField field = schema.get(key);
                    if (field != null) {
                        PDFCollectionField newField = PDFCollectionField
                                .newInstance(doc);
                        newField.setAllowEdit(field.getAllowEdit());
                        newField.setVisibility(field.getVisibility());
                        // Order is copied only when present, so unordered fields stay out of the
                        // display order.
                        if (field.hasOrder()) {
                            newField.setOrder(field.getOrder());
                        }
                        newField.setName(field.getName());
                        newField.setFieldType(field.getFieldType());
                        newSchema.set(key, newField);
                    }
                }
                collection.setSchema(newSchema);

            }
            // Stored even when the collection was just created above, which is how a non-package
            // becomes a package here.
            catalog.setCollection(collection);
            docHandle.setMinimumVersion(PDFVersion.v1_7);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Returns field display names sorted by their order values, or null when there is no
     * collection or schema. For example, orders field2=0, field1=1, field0=3 give the names of
     * field2, field1, field0. Fields without an order are left out, and if two fields share an
     * order the one iterated last wins.
     */
    public List getPackageDisplayOrder(PDFMDocHandle docHandle)
            throws PDFMException, IOException {

        String methodName = "getPackageDisplayOrder"; //$NON-NLS-1$

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return null;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                return null;
            }

            PDFCollectionNameIterator iter = schema.getKeyIterator();
            SortedMap keyMap = new TreeMap();

            String t = new String("Type"); //$NON-NLS-1$
            while (iter.hasNext()) {
                ASName key = iter.nextKey();
                if (t.equals(key.asString())) {
                    continue; // do not care about Type
                }
                PDFCollectionField field = schema.get(key);

                if (field.hasOrder()) {
                    Integer i = new Integer(field.getOrder());
                    keyMap.put(i, field.getName());
                }
            }

            Collection c = keyMap.values();
            // Arrays.asList gives a fixed-size list, so callers can replace elements but not add
            // or remove them.
            List displayOrderList = Arrays.asList(c.toArray());
            return displayOrderList;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Same ordering as getPackageDisplayOrder but returns the field keys, which the aggregation
     * path needs because display names may differ between documents.
     */
    private List getPackageDisplayOrderASName(PDFMDocHandle docHandle)
            throws PDFMException, IOException {

        String methodName = "getPackageDisplayOrder"; //$NON-NLS-1$

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return null;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                return null;
            }
            PDFCollectionNameIterator iter = schema.getKeyIterator();
            SortedMap keyMap = new TreeMap();

            String t = new String("Type"); //$NON-NLS-1$
            while (iter.hasNext()) {
                ASName key = iter.nextKey();
                if (t.equals(key.asString())) {
                    continue; // do not care about Type
                }
                PDFCollectionField field = schema.get(key);

                if (field.hasOrder()) {
                    Integer i = new Integer(field.getOrder());
                    keyMap.put(i, key);
                }
            }

            Collection c = keyMap.values();
            List displayOrderList = Arrays.asList(c.toArray());
            return displayOrderList;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Public entry point that takes display names; key lists are reserved for the private
     * overload.
     */
    public void setPackageDisplayOrder(PDFMDocHandle docHandle,
            List displayOrderList) throws PDFMException, IOException {
        setPackageDisplayOrder(docHandle, displayOrderList, false);
    }

    /**
     * Rewrites all order numbers: every order is cleared first, then the listed fields get 0, 1, 2
     * and so on in list order. With asNameList false, entries are display names resolved through
     * SchemaField; names not found are logged and skipped without using up a number. For example,
     * Name, Size, Missing, Desc give Name 0, Size 1, Desc 2.
     */
    private void setPackageDisplayOrder(PDFMDocHandle docHandle,
            List displayOrderList, boolean asNameList) throws PDFMException,
            IOException {

        String methodName = "setPackageDisplayOrder"; //$NON-NLS-1$

        // Runs before the null check, so a null list clears every field's order and leaves the
        // package without a display order.
        deletePackageDisplayOrder(docHandle);
        if (displayOrderList == null) {
            return;
        }
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog().getCollection();
            if (collection == null) {
                logger.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG, docHandle.getName());
                return;
            }

            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                logger.log(PDFMMsgSet.PDFM_W22006_DOC_HAS_EMPTY_SCHEMA, docHandle.getName());
                return;
            }
            Iterator iter = displayOrderList.iterator();
            int i = 0;

            while (iter.hasNext()) {
                ASName fieldKey;
                // The flag picks how list elements are read. Display names are resolved against
                // the document, while ASName elements are used directly as schema keys.
                if (!asNameList) {
                    String name = (String) iter.next();
                    SchemaField entry = new SchemaField(name);
                    fieldKey = entry.getFieldKey(docHandle);
                    if (fieldKey == null) {
                        logger.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                                docHandle.getName(), name);
                        continue;
                    }
                } else {
                    fieldKey = (ASName) iter.next();
                }
                PDFCollectionField field = schema
                        .get(fieldKey);
                // Numbers advance only for fields that were found. Fields left out of the list
                // keep no order, because deletePackageDisplayOrder cleared them.
                field.setOrder(i++);

                // re-insert modified field into schema
                schema.set(fieldKey, field);
            }
            collection.setSchema(schema);
            doc.requireCatalog().setCollection(collection);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }

    }

    /**
     * Builds a replacement schema holding the same field objects, each with its order removed. No
     * collection or no schema means nothing to clear.
     */
    private void deletePackageDisplayOrder(PDFMDocHandle docHandle)
            throws PDFMException, IOException {

        String methodName = "deletePackageDisplayOrder"; //$NON-NLS-1$

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }

            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                return;
            }

            PDFCollectionSchema newSchema = PDFCollectionSchema
                    .newInstance(doc);

            PDFCollectionNameIterator iter = schema.getKeyIterator();
            String t = new String("Type"); //$NON-NLS-1$
            while (iter.hasNext()) {
                ASName key = iter.nextKey();
                if (t.equals(key.asString())) {
                    continue; // do not care about Type
                }
                PDFCollectionField field = schema.get(key);
                if (field.hasOrder()) {
                    field.removeOrder();
                }
                // re-insert modified field into schema
                newSchema.set(key, field);
            }

            collection.setSchema(newSchema);
            catalog.setCollection(collection);
            docHandle.setMinimumVersion(PDFVersion.v1_7);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Never returns null; a missing collection or schema gives an empty list. Each result entry
     * pairs a field key, its direction and its display name.
     */
    public List getPackageSortOrder(PDFMDocHandle docHandle)
            throws PDFMException, IOException {
        String methodName = "getPackageSortOrder"; //$NON-NLS-1$
        List sortOrderList = new LinkedList();
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return sortOrderList;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                return sortOrderList;
            }
            PDFCollectionSort sort = collection.getSort();
            // With no sort entry, a default package reports one ascending sort on its index field,
            // which matches how default packages list files. Other packages report an empty list.
            if (sort == null) {
                // return the default sort order
                if( DefaultPackage.hasDefaultPackageSpecification(docHandle))
                {
                    ASName field = DefaultPackage.getASNameForIndex(docHandle);
                    String displayName = DefaultPackage.getDisplayNameForIndex(docHandle);
                    SortField sortEntry;
                    sortEntry = new SortField(field, true, displayName);
                    sortOrderList.add(sortEntry);
                }
                return sortOrderList;
            }
            PDFCollectionSortIterator iter = sort.getSortIterator();
            while (iter.hasNext()) {
                PDFCollectionSortItem sortItem = iter.nextItem();
                ASName name = sortItem.getName();
                boolean ascending = sortItem.getOrder();
                PDFCollectionField field = schema
                        .get(name);
                // Sort entries that name a key missing from the schema are logged and dropped from
                // the result.
                if (field == null) {
                    logger.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC,
                            docHandle.getName(), name.asString());
                    continue;
                }
                SortField sortEntry = new SortField(name, ascending, field
                        .getName());
                sortOrderList.add(sortEntry);
            }
            return sortOrderList;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Replaces the collection's sort with one built from the SortField list, resolving each entry
     * by its display name. Entries that cannot be resolved are logged and skipped.
     */
    private void setPackageSortOrder(PDFMDocHandle docHandle,
            List sortOrderList) throws PDFMException, IOException {

        String methodName = "setPackageSortOrder"; //$NON-NLS-1$

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        // The old sort is cleared first, so a null list, or one with no resolvable entries, leaves
        // the package with no sort at all.
        deletePackageSortOrder(docHandle);

        if (sortOrderList == null) {
            return;
        }
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                logger.log(PDFMMsgSet.PDFM_W22001_DOC_NOT_A_PKG, docHandle.getName());
                return;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                logger.log(PDFMMsgSet.PDFM_W22006_DOC_HAS_EMPTY_SCHEMA, docHandle.getName());
                return;
            }

            Iterator iter = sortOrderList.iterator();
            LinkedList list = new LinkedList();
            ASName fieldKey = null;
            while (iter.hasNext()) {
                SortField entry = (SortField) iter.next();
                String displayName = entry.getDisplayName();
                SchemaField FieldEntry = new SchemaField(displayName);
                // Only the display name is used to find the key, so a key already stored on the
                // SortField does not decide which field is sorted.
                fieldKey = FieldEntry.getFieldKey(docHandle);
                if (fieldKey == null) {
                    logger.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC, docHandle
                                    .getName(), displayName);
                    continue;
                }
                PDFCollectionField field = schema
                        .get(fieldKey);
                if (field == null) {
                    logger.log(PDFMMsgSet.PDFM_W22007_FIELD_MISSING_IN_DOC, docHandle
                                    .getName(), displayName);
                    continue;
                }

                // add (name, order) to list
                PDFCollectionSortItem item = new PDFCollectionSortItem(
                        fieldKey, entry.isAscending());
                list.add(item);
            }
            // Names and directions are written as two parallel arrays, so position i of each
            // describes the same sort key.
            if (list.size() > 0) {
                // create the sort
                int s = list.size();
                ASName[] names = new ASName[s];
                boolean[] order = new boolean[s];
                iter = list.iterator();
                int i = 0;
                while (iter.hasNext()) {
                    PDFCollectionSortItem item = (PDFCollectionSortItem) iter
                            .next();
                    names[i] = item.getName();
                    order[i] = item.getOrder();
                    i++;
                }
                PDFCollectionSort pdfSort = PDFCollectionSort
                        .newInstance(doc);
                pdfSort.setNames(names);
                pdfSort.setOrder(order);
                collection.setSort(pdfSort);
                catalog.setCollection(collection);
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Removes the sort entry from the collection, which makes getPackageSortOrder fall back to the
     * default-package rule.
     */
    private void deletePackageSortOrder(PDFMDocHandle docHandle)
            throws PDFMException, IOException {

        String methodName = "deletePackageSortOrder"; //$NON-NLS-1$

        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFCatalog catalog = doc.requireCatalog();
            PDFPortableCollection collection = catalog.getCollection();
            if (collection == null) {
                return;
            }
            collection.setSort(null);
            catalog.setCollection(collection);
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Snapshot of a package's settings. Each of the three reads acquires and releases the PDF
     * separately. Non-packages give null rather than an empty package.
     */
    public Package getPackage(PDFMDocHandle docHandle) throws PDFMException,
            IOException {
        if (!isPackage(docHandle)) {
            return null;
        }
        List schema = getPackageSchema(docHandle);
        List sortOrder = getPackageSortOrder(docHandle);
        List displayOrder = getPackageDisplayOrder(docHandle);
        Package pkg = new Package(schema, displayOrder, sortOrder);
        return pkg;
    }

    /**
     * The schema is set first so that display and sort names are resolved against the new schema's
     * fields.
     */
    public void setPackage(PDFMDocHandle docHandle, Package pkg)
            throws PDFMException, IOException {
        setPackageSchema(docHandle, pkg.getSchema(), pkg.getLocale());
        if (pkg.getDisplayOrder() != null) {
            setPackageDisplayOrder(docHandle, pkg.getDisplayOrder(), false);
        }
        // Applied even when the sort list is null, in which case the document ends up with no
        // sort.
        setPackageSortOrder(docHandle, pkg.getSortOrder());
    }

    public void aggregatePackage(PDFMDocHandle destDocHandle,
            PDFMDocHandle srcDocHandle) throws PDFMException, IOException {
        // The default-package flags are recorded on both handles before anything changes, because
        // aggregatePackageSortOrder reads them from the handles after the schema merge has altered
        // the schemas.
        boolean defPkg = DefaultPackage
                .hasDefaultPackageSpecification(destDocHandle);
        destDocHandle.setDefaultPackage(defPkg);

        defPkg = DefaultPackage.hasDefaultPackageSpecification(srcDocHandle);
        srcDocHandle.setDefaultPackage(defPkg);

        // Schema and files are merged first so the source's sort keys already match destination
        // keys when the sort merge maps them by name.
        aggregatePackageSchemaAndDisplayOrder(destDocHandle, srcDocHandle);
        aggregatePackageSortOrder(destDocHandle, srcDocHandle);
    }

    /**
     * Merges a package description, rather than a document, into the destination. A destination
     * that is not yet a package simply takes the description through setPackage.
     */
    public void aggregatePackage(PDFMDocHandle destDocHandle, Package pkg)
            throws PDFMException, IOException {

        if (pkg == null) {
            return;
        }

        // null packages were handled above.
        if (!isPackage(destDocHandle)) {
            setPackage(destDocHandle, pkg);
            return;
        }
        boolean isDefaultPkg = DefaultPackage
                .hasDefaultPackageSpecification(destDocHandle);
        destDocHandle.setDefaultPackage(isDefaultPkg);

        // The returned names are fields that already exist in the destination. Their display and
        // sort entries are dropped from pkg's lists through the lists' iterators, so only new
        // fields are added to the destination's orders.
        List knownFields = aggregatePackageSchema(destDocHandle, pkg
                .getSchema());
        /*
         * knownFields is a list of String display names, which are already part
         * of the destination doc. If such names exist, we want to delete them
         * from the display order, and the sort order
         */
        if (knownFields != null) {
            Iterator kIter = knownFields.iterator();
            while (kIter.hasNext()) {
                String kName = (String) kIter.next();
                if (pkg.getDisplayOrder() != null) {
                    Iterator dIter = pkg.getDisplayOrder().iterator();
                    while (dIter.hasNext()) {
                        String dName = (String) dIter.next();
                        if (dName.equals(kName)) {
                            dIter.remove();
                        }
                    }
                }
                if (pkg.getSortOrder() != null) {
                    Iterator sIter = pkg.getSortOrder().iterator();
                    while (sIter.hasNext()) {
                        SortField sField = (SortField) sIter.next();
                        String sName = sField.getDisplayName();
                        if (sName.equals(kName)) {
                            sIter.remove();
                        }
                    }
                }
            }
        }
        /*
         * we are left with display / sort fields, that are NOT in the doc
         * schema. the aggregatePackageDisplayOrder and aggregatePackageSortOrder
         * take ASNames, so this requires we know doc field names.
         * build display order list of new fields
         */
        List asNameDisplayOrderList = new LinkedList();
        // Each display name is resolved through pkg's own SchemaField when one exists, falling
        // back to a bare name, and the key found in the destination is collected.
        Iterator dIter = (pkg.getDisplayOrder() != null) ? pkg.getDisplayOrder().iterator() : new LinkedList().iterator();
        while (dIter.hasNext()) {
            String dName = (String) dIter.next();
            SchemaField field = SchemaField.findFieldInSchemaList(pkg
                    .getSchema(), dName);
            if (field == null) {
                field = new SchemaField(dName);
            }
            ASName fieldKey = field.getFieldKey(destDocHandle);

            if (fieldKey != null) {
                asNameDisplayOrderList.add(fieldKey);
            }
            // display names without keys are not kept in the display
            // order list
        }
        aggregatePackageDisplayOrder(destDocHandle, asNameDisplayOrderList);

        // build sort order list of new fields
        Iterator sIter = (pkg.getSortOrder() != null) ? pkg.getSortOrder().iterator() : new LinkedList().iterator();
        while (sIter.hasNext()) {
            SortField sField = (SortField) sIter.next();
            SchemaField field = SchemaField.findFieldInSchemaList(pkg
                    .getSchema(), sField.getDisplayName());
            if (field == null) {
                field = new SchemaField(sField.getDisplayName());
            }
            // Keys found are stored on the SortField. setPackageSortOrder still resolves each
            // entry by display name, so unresolved entries are logged and skipped there.
            ASName fieldKey = field.getFieldKey(destDocHandle);
            if (fieldKey != null) {
                sField.setFieldKey(fieldKey);
            }
        }
        aggregatePackageSortOrder(destDocHandle, pkg.getSortOrder());

    }

    private boolean isPreExistingPackageFieldKey(SchemaField field) {
        PDFCollectionFieldType fieldType = field.getType();
        if (fieldType == PDFCollectionFieldType.CreationDate || fieldType == PDFCollectionFieldType.ModDate ||
                fieldType == PDFCollectionFieldType.Desc || fieldType == PDFCollectionFieldType.file ||
                fieldType == PDFCollectionFieldType.size)
            return true;
        return false;
    }

    /**
     * Adds the fields of a SchemaField list to the destination's schema and returns the display
     * names of fields already present. A destination with no collection gets the whole list as a
     * new schema and an empty result; one with a collection but no schema gets the same and a null
     * result.
     */
    private List aggregatePackageSchema(PDFMDocHandle docHandle, List schema)
            throws PDFMException, IOException {
        String methodName = "aggregatePackageSchema"; //$NON-NLS-1$

        if (schema == null) {
            return null;
        }
        List knownFields = new LinkedList();

        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFPortableCollection destCollection = doc.requireCatalog().getCollection();
            // setPackageSchema acquires the same handle again while this method holds it; the
            // finally blocks keep acquire and release calls in pairs.
            if (destCollection == null) {
                setPackageSchema(docHandle, schema, null);
                if(DefaultPackage.hasDefaultPackageSpecification(docHandle))
                    DefaultPackage.reIndexPackageFiles(docHandle);
                return knownFields;
            }
            PDFCollectionSchema docSchema = doc.requireCatalog().getCollection().getSchema();
            if (docSchema != null) {
                // Add schema to array for field key uniqueness
                PDFCollectionSchema[] schemaArray = new PDFCollectionSchema[1];
                // Only the destination schema is consulted for uniqueness. Because new fields are
                // added to it as they are created, each generated key is also free among the
                // fields added so far.
                schemaArray[0] = docSchema;
                Iterator schemaListIter = schema.iterator();

                ASName t = ASName.create("Type"); //$NON-NLS-1$
                ASName newCreationDateKey = null;
                ASName newModDateKey = null;
                ASName newFileSpecKey = null;
                ASName newDescKey = null;
                ASName newSizeKey = null;
                ASName newIndexKey = null;
                int maxDestFieldOrder = -1;

                PDFCollectionNameIterator nameIter =
                    docSchema.getKeyIterator();
                // Same classification as getNewFieldMappings: record the destination's key for
                // each built-in type and for the index field.
                while (nameIter.hasNext()) {
                    ASName key = nameIter.nextKey();
                    if (key.equals(t)) {
                        continue;
                    }
                    PDFCollectionField field = docSchema.get(key);
                    PDFCollectionFieldType fieldType = field.getFieldType();
                    if (fieldType == PDFCollectionFieldType.CreationDate) {
                        newCreationDateKey = key;
                    } else if (fieldType == PDFCollectionFieldType.ModDate) {
                        newModDateKey = key;
                    } else if (fieldType == PDFCollectionFieldType.file) {
                        newFileSpecKey = key;
                    } else if (fieldType == PDFCollectionFieldType.Desc) {
                        newDescKey = key;
                    } else if (fieldType == PDFCollectionFieldType.size) {
                        newSizeKey = key;
                    } else if (DefaultPackage.isIndex(field.getName())) {
                        newIndexKey = key;
                    }
                    if (field.hasOrder() && (maxDestFieldOrder < field.getOrder())) {
                        maxDestFieldOrder = field.getOrder();
                    }
                }
                while (schemaListIter.hasNext()) {
                    SchemaField newField = (SchemaField) schemaListIter.next();
                    String srcName = newField.getDisplayName();
                    PDFCollectionFieldType srcFieldType = newField.getType();
                    boolean addField = false;
                    // A list field whose built-in type, or index role, already exists in the
                    // destination is reported as known and not duplicated.
                    if (srcFieldType == PDFCollectionFieldType.CreationDate
                            && newCreationDateKey != null) {
                        knownFields.add(srcName);
                    } else if (srcFieldType == PDFCollectionFieldType.ModDate
                            && newModDateKey != null) {
                        knownFields.add(srcName);
                    } else if (srcFieldType == PDFCollectionFieldType.file
                            && newFileSpecKey != null) {
                        knownFields.add(srcName);
                    } else if (srcFieldType == PDFCollectionFieldType.Desc
                            && newDescKey != null) {
                        knownFields.add(srcName);
                    } else if (srcFieldType == PDFCollectionFieldType.size
                            && newSizeKey != null) {
                        knownFields.add(srcName);
                    } else if (DefaultPackage.isIndex(srcName) &&
                            newIndexKey != null) {
                        knownFields.add(srcName);
                    } else {
                        ASName newKey = newField.getFieldKey(docSchema);
                        if (newKey == null) {
                            addField = true;
                        } else {
                            // Do the types match?
                            PDFCollectionFieldType destFieldType =
                                newField.getType();
                            // A same-named field with a matching type is known. A type clash makes
                            // the list field a separate new field.
                            if (destFieldType != srcFieldType) {
                                addField = true;
                            } else {
                                knownFields.add(srcName);
                            }
                        }
                    }
                    if (addField) {
                        ASName newKey = generateUniqueFieldKey(schemaArray);
                        // Add new field to docSchema
                        {
                            PDFCollectionField newPDFField = PDFCollectionField.newInstance(doc);
                            newPDFField.setName(newField.getDisplayName());
                            newPDFField.setFieldType(newField.getType());
                            newPDFField.setAllowEdit(newField.isEditable());
                            newPDFField.setVisibility(newField.isVisible());
                            // Added fields get no order, so they stay out of the display order
                            // until aggregatePackage appends them.
                            docSchema.set(newKey, newPDFField);
                        }
                    }
                }
                // The schema was changed in place, and setting it again stores it on the
                // collection.
                doc.requireCatalog().getCollection().setSchema(docSchema);
                return knownFields;
            } else {
                setPackageSchema(docHandle, schema, null);
                if(DefaultPackage.hasDefaultPackageSpecification(docHandle))
                    DefaultPackage.reIndexPackageFiles(docHandle);
            }
            return null;
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Appends field keys to the destination's display order: current keys first, then the new
     * ones, all renumbered from 0. For example, current field0, field2 plus new field5 give
     * field0=0, field2=1, field5=2.
     */
    private void aggregatePackageDisplayOrder(PDFMDocHandle destDocHandle,
            List displayOrder) throws PDFMException, IOException {

        if (displayOrder == null) {
            return;
        }

        // null means the destination has no collection or schema. The keys are then set alone, and
        // setPackageDisplayOrder logs that the document is not a package or has no schema.
        List docDisplayOrder = getPackageDisplayOrderASName(destDocHandle);
        if (docDisplayOrder == null) {
            setPackageDisplayOrder(destDocHandle, displayOrder, true);
            return;
        }
        // A key in both lists is numbered twice, and the later, higher number is the one kept.
        List newDisplayOrder = new LinkedList();
        newDisplayOrder.addAll(docDisplayOrder);
        newDisplayOrder.addAll(displayOrder);

        setPackageDisplayOrder(destDocHandle, newDisplayOrder, true);
    }

    /**
     * Appends new sort entries after the destination's current ones and rewrites the sort, with
     * every entry resolved by display name.
     */
    private void aggregatePackageSortOrder(PDFMDocHandle destDocHandle,
            List sortOrder) throws PDFMException, IOException {

        if (sortOrder == null) {
            return;
        }
        // getPackageSortOrder returns an empty list rather than null, so this path merges, and a
        // default package's implicit index sort becomes an explicit first entry.
        List docSortOrder = getPackageSortOrder(destDocHandle);
        if (docSortOrder == null) {
            setPackageSortOrder(destDocHandle, sortOrder);
            return;
        }
        List newSortOrder = new LinkedList();
        newSortOrder.addAll(docSortOrder);
        newSortOrder.addAll(sortOrder);

        setPackageSortOrder(destDocHandle, newSortOrder);
    }

    /**
     * Merges a source package's schema into the destination's and rewrites the source so its files
     * fit that schema. Unmatched source fields are added to the destination. Remapped keys are
     * renamed in the source's schema, sort and collection items, and index values are offset past
     * the destination's highest index. The source's embedded-files name tree is then rebuilt. The
     * files stay in the source document; only their metadata changes.
     */
    public void aggregatePackageSchemaAndDisplayOrder(PDFMDocHandle destDocHandle,
                    PDFMDocHandle srcDocHandle) throws PDFMException, IOException {
        String methodName = "aggregatePackageSchemaAndDisplayOrder"; //$NON-NLS-1$

        checkPackageFilesPermissions(destDocHandle, ObjectOperations.DOC_MODIFY);
        Map keyMap = null;

        try {
            logger.entering(sClassName, methodName);

            PDFDocument destDoc = destDocHandle.acquirePDF();
            // Both documents stay acquired for the whole merge, and the finally block releases
            // both.
            PDFDocument srcDoc  = srcDocHandle.acquirePDF();
            PDFCatalog destCatalog = destDoc.requireCatalog();
            PDFCatalog srcCatalog = srcDoc.requireCatalog();
            PDFPortableCollection destCollection = destCatalog.getCollection();
            PDFPortableCollection srcCollection = srcCatalog.getCollection();

            // A source that is not a package contributes nothing.
            if (srcCollection == null) {
                return;
            }

            // A destination with no collection takes a copy of the source schema made by
            // setPDFCollectionSchema, and its own files are re-indexed if the result is a default
            // package. The source files are still processed below with an empty key map.
            if (destCollection == null) {
                setPDFCollectionSchema(destDocHandle, srcCollection.getSchema());
                if(DefaultPackage.hasDefaultPackageSpecification(destDocHandle))
                    DefaultPackage.reIndexPackageFiles(destDocHandle);
            } else {

                PDFCollectionSchema destSchema = destCollection.getSchema();
                PDFCollectionSchema srcSchema = srcCollection.getSchema();

                // Without a source schema there is nothing to map, and the method returns before
                // the file processing below.
                if (srcSchema == null) {
                    return;
                }
                if (destSchema == null) {
                    setPDFCollectionSchema(destDocHandle, srcSchema);
                } else {
                    // Collect pre-existing fields from original schema
                    keyMap = getNewFieldMappings(srcSchema, destSchema, true, destDocHandle);

                    // getNewFieldMappings has added the unmatched source fields to destSchema in
                    // place; this stores the changed schema on the destination.
                    destCollection.setSchema(destSchema);
                    destCatalog.setCollection(destCollection);

                    /*
                     * Rename the remapped keys in the source schema
                     */
                    if (keyMap != null && !keyMap.isEmpty()) {
                        // Mapping array has stuff to change
                        Set keySet = keyMap.keySet();
                        // From here the source document is rewritten so its keys equal the
                        // destination's. The source stays a package, but its schema now uses
                        // destination keys.
                        Object[] keys = keySet.toArray();
                        // update current sort in source document
                        PDFCollectionSort srcSort = srcCollection.getSort();
                        ASName[] sortNames = null;
                        if (srcSort != null)
                            sortNames = srcSort.getNames();

                        PDFCollectionField[] fields = new PDFCollectionField[keySet.size()];
                        // Remove srcKey only if it doesn't exist as a key in the keymap
                        boolean[] removeSrcKey = new boolean[keySet.size()];

                        // Same two-step rename as updatePackageFilesCollectionItems: fields are
                        // taken first, and a key that some mapping targets is kept rather than
                        // removed.
                        for (int i=0; i < keySet.size(); i++) {
                            ASName srcKey = (ASName) keys[i];
                            fields[i] = (PDFCollectionField) srcSchema.get(keys[i]);
                            removeSrcKey[i] = true;
                            for (int j=0; j < keySet.size(); j++) {
                                if (srcKey.equals(keyMap.get(keys[j])))
                                    removeSrcKey[i] = false;
                            }
                        }

                        for (int i=0; i < keySet.size(); i++) {
                            ASName srcKey = (ASName) keys[i];
                            ASName newKey = (ASName) keyMap.get(srcKey);

                            // Delete entry with key srcKey
                            if(removeSrcKey[i])
                                srcSchema.remove(srcKey);
                            srcSchema.set(newKey, fields[i]);
                        }
                        srcCollection.setSchema(srcSchema);

                        // changed makes sure each sort slot is renamed at most once. With
                        // sortNames field0, field1 and mappings field0 to field1, field1 to
                        // field2, slot 0 becomes field1 and is then skipped, and slot 1 becomes
                        // field2, giving field1, field2 instead of renaming slot 0 twice.
                        if (sortNames != null) {
                            boolean changed[] = new boolean[sortNames.length];
                            for(int j=0; j<sortNames.length;j++) {
                                changed[j] = false;
                            }
                            for (int i=0; i < keySet.size(); i++) {
                                ASName srcKey = (ASName) keys[i];
                                ASName newKey = (ASName) keyMap.get(srcKey);
                                for(int j=0; j<sortNames.length;j++) {
                                    if (srcKey.equals(sortNames[j]) && !changed[j]) {
                                        sortNames[j] = newKey;
                                        changed[j] = true;
                                    }
                                }
                            }
                            // update sort
                            srcSort.setNames(sortNames);
                            srcCollection.setSort(srcSort);
                        }
                        srcCatalog.setCollection(srcCollection);
                    }
                }
            }

            // Read after the schema merge; it sets the offset that makes source index values
            // continue after the destination's highest one.
            int lastIndex = DefaultPackage.getMaxIndexInCollectionItems(destDocHandle);
            boolean docHasDefaultSchema = DefaultPackage.hasDefaultPackageSpecification(srcDocHandle);
            int minSrcIndex = DefaultPackage.getMinIndexInCollectionItems(srcDocHandle);
            // Zero-based source numbering gets one extra step so that the first source file comes
            // right after lastIndex, as in updatePackageFilesCollectionItems.
            int addSrcIndex = (minSrcIndex == 0)? 1 : 0;

            /*
             * Iterate over the embedded files and modify the collection item
             */
            PDFNamedEmbeddedFiles.Entry [] embeddedFiles = srcCollection.getEmbeddedFiles();
            // Entries come from the source collection. When there are none, the source name tree
            // is left as it is.
            if(embeddedFiles != null){
                 // A fresh name tree in the source document is filled with the processed entries
                 // and then replaces the old tree. Entries whose file spec is null are not carried
                 // over.
                 PDFNamedEmbeddedFiles embFiles = PDFNamedEmbeddedFiles.newInstance(srcDoc);

                 for (int j=0; j< embeddedFiles.length; j++) {
                     //Move the item data to the new keys, and then put citem back
                     //onto current embedded files.
                     PDFNamedEmbeddedFiles.Entry embeddedFileEntry = embeddedFiles[j];

                     byte [] name = embeddedFileEntry.getKey();

                     PDFFileSpecification fileSpec = embeddedFileEntry.getValue();
                     if (fileSpec != null) {
                         PDFCollectionItem citem = fileSpec.getCollectionItem();
                         if (citem != null) {
                             if (keyMap != null && !keyMap.isEmpty()) {
                                 // Mapping array has stuff to change
                                 Set keySet = keyMap.keySet();
                                 Object[] keys = keySet.toArray();

                                 // Item values are moved in two passes, all lifted out first and
                                 // then written back, so a key that is both source and target is
                                 // not overwritten before its own value has moved. For example,
                                 // field0=A, field1=B with mappings field0 to field1 and field1 to
                                 // field2 ends as field1=A, field2=B.
                                 PDFCollectionItemData[] cItemDataArray = new PDFCollectionItemData[keySet.size()];
                                 PDFCollectionSubItem[] cSubItemDataArray = new PDFCollectionSubItem[keySet.size()];
                                 boolean[] citemHasData = new boolean[keySet.size()];
                                 boolean[] citemHasSubItem = new boolean[keySet.size()];
                                 for (int i=0; i < keySet.size(); i++) {
                                     citemHasData[i] = false;
                                     citemHasSubItem[i] = false;
                                 }
                                 for (int i=0; i < keySet.size(); i++) {
                                     ASName srcKey = (ASName) keys[i];
                                     if (citem.containsKey(srcKey))
                                     {
                                         if (citem.isData(srcKey))
                                         {
                                              cItemDataArray[i] = citem.getData(srcKey);
                                              citem.removeData(srcKey);
                                              citemHasData[i] = true;
                                         }
                                         else if (citem.isSubItem(srcKey))
                                         {
                                             cSubItemDataArray[i] = citem.getSubItem(srcKey);
                                             citem.removeSubItem(srcKey);
                                             citemHasSubItem[i] = true;
                                         }
                                     }
                                 }
                                 for (int i=0; i < keySet.size(); i++) {
                                     ASName srcKey = (ASName) keys[i];
                                     ASName newKey = (ASName) keyMap.get(srcKey);
                                     if (citemHasData[i]) {
                                         citem.setData(newKey, cItemDataArray[i]);
                                     }
                                     else if (citemHasSubItem[i])
                                     {
                                         citem.setSubItem(newKey, cSubItemDataArray[i]);

                                     }
                                 }
                             }
                             // Index renumbering uses the source's default-package status and the
                             // destination's highest index.
                             if (docHasDefaultSchema && lastIndex >= 0) {
                                 ASName indexKey = DefaultPackage.getASNameForIndex(srcDocHandle);
                                 if (indexKey != null && citem.containsElement(indexKey)) {
                                     PDFCollectionItemData oldData = citem.getData(indexKey);

                                     Number newIndex = new Integer(oldData.getNumber().intValue() +
                                                             lastIndex + addSrcIndex);
                                     PDFCollectionItemData cData = PDFCollectionItemData.newInstance(srcDoc, newIndex, indexKey);
                                     citem.setData(indexKey, cData);
                                 }
                             }
                                 // The changed item is stored back on the file spec before the
                                 // spec is added to the new tree.
                                 fileSpec.setCollectionItem(citem);
                         }
                         ASString keyNameStr = new ASString(name);
                         // findKey returns an empty array when the key is absent from the tree
                         // being built. A repeated key in the source entries gets a unique name
                         // from EmbeddedFilesHandler instead of replacing the earlier file.
                         if ((embFiles.findKey(keyNameStr.asString())).length>0) {
                             String uniqueNameStr = EmbeddedFilesHandler.generateUniqueAttachmentName(embFiles, keyNameStr.asString());
                             embeddedFilesHandler.addEmbeddedFile(embFiles, uniqueNameStr, fileSpec);
                         } else {
                                 embeddedFilesHandler.addEmbeddedFile(embFiles, keyNameStr.asString(), fileSpec);
                         }
                     }
                 }
                 srcCatalog.getNameDictionary().setNamedEmbeddedFiles(embFiles);
            }
            // The destination's version is raised because its collection may have gained fields;
            // the source is not raised here.
            destDocHandle.setMinimumVersion(PDFVersion.v1_7);

        } catch (Exception e) {
            // Catches every exception, including IOException and exceptions from the nested calls,
            // and rethrows it as a PackageException with the internal-error message.
            throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            destDocHandle.releasePDF();
            srcDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Appends the source's sort keys, translated to destination keys, after the destination's own
     * sort entries and writes the result as the destination's sort. Both documents need a
     * collection and a schema. Source keys whose field has no destination counterpart, or whose
     * counterpart is already sorted on, are skipped.
     */
    public void aggregatePackageSortOrder(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle)
                throws PDFMException, IOException {
            String methodName = "aggregatePackageSortOrder"; //$NON-NLS-1$

            checkPackageFilesPermissions(destDocHandle, ObjectOperations.DOC_MODIFY);

            try {
                logger.entering(sClassName, methodName);

                PDFDocument destDoc = destDocHandle.acquirePDF();
                PDFDocument srcDoc  = srcDocHandle.acquirePDF();
                PDFCatalog destCatalog = destDoc.requireCatalog();
                PDFCatalog srcCatalog = srcDoc.requireCatalog();
                PDFPortableCollection destCollection = destCatalog.getCollection();
                PDFPortableCollection srcCollection = srcCatalog.getCollection();

                if (srcCollection == null || destCollection == null) {
                    return;
                }

                PDFCollectionSchema destSchema = destCollection.getSchema();
                PDFCollectionSchema srcSchema = srcCollection.getSchema();

                if (srcSchema == null || destSchema == null) {
                    return;
                }

                // In a mixed merge a default package has no explicit sort. Its implicit index sort
                // is borrowed only when the other side is not a default package, so merging two
                // default packages adds no explicit sort.
                PDFCollectionSort srcSort = srcCollection.getSort();
                /*
                 * In case of mixed aggregation involving default and custom
                 * package, use the default sort of the source document if it
                 * has no sort of its own and the destination document is not
                 * a default package
                 */
                if (srcSort == null && !destDocHandle.isDefaultPackage()) {
                    srcSort = DefaultPackage.getSortOrderIfDefaultPackage(srcDocHandle);
                }
                PDFCollectionSort destSort = destCollection.getSort();
                if (destSort == null && !srcDocHandle.isDefaultPackage()) {
                    /*
                     * Check if the destination doc has default schema even though
                     * there is no  explicit specification. If so, read the sort order.
                     */
                    destSort = DefaultPackage.getSortOrderIfDefaultPackage(destDocHandle);
                }
                // With no source sort, even after the fallback, the destination keeps its sort
                // unchanged.
                if (srcSort == null) {
                    return;
                }

                // The destination's current entries come first, so they keep priority over the
                // appended source keys.
                List namesList = new LinkedList();
                List orderList = new LinkedList();
                if (destSort != null) {
                    ASName[] names = destSort.getNames();
                    boolean[] order = destSort.getOrder();
                    for(int i = 0; i<names.length; i++) namesList.add(names[i]);
                    for(int i = 0; i<order.length; i++)
                    {
                        Boolean b = new Boolean(order[i]);
                        orderList.add(b);
                    }
                }

                PDFCollectionSortIterator iter = srcSort.getSortIterator();

                String t = new String("Type"); //$NON-NLS-1$
                while (iter.hasNext())
                {
                    PDFCollectionSortItem srcSortItem = iter.nextItem();
                    ASName srcKey = srcSortItem.getName();
                    if (srcKey.equals(t))
                    {
                        continue;
                    }
                    PDFCollectionField srcField = srcSchema.get(srcKey);
                    if (srcField == null)
                    {
                         continue;
                    }
                    String srcName = srcField.getName();
                    PDFCollectionFieldType srcType = srcField.getFieldType();
                    // The destination key is found from the source field's display name and type
                    // together, so a same-named field of another type is not used.
                    SchemaField field = new SchemaField(srcName, srcType);
                    ASName destKey = field.getFieldKey(destDocHandle);
                    if(destKey!=null)
                    {
                        // Check if dest sort already has an entry for this sort key
                        boolean inDestSort = false;
                        Iterator nIter = namesList.iterator();
                        while (nIter.hasNext()) {
                             ASName key = (ASName) nIter.next();
                             if(key == destKey) {
                                 inDestSort = true;
                                 break;
                             }
                        }
                        // A destination key already in the list is not added a second time, so its
                        // existing direction is kept.
                        if(!inDestSort) {
                             namesList.add(destKey);
                             Boolean b = new Boolean(srcSortItem.getOrder());
                             orderList.add(b);
                        }
                    }
                }
                // A new sort object owned by the destination replaces the old one, with names and
                // directions copied from the two parallel lists.
                PDFCollectionSort newSort = PDFCollectionSort.newInstance(destDoc);

                int length;
                length = namesList.size();
                ASName[] newNames = new ASName[length];
                boolean[] newOrder = new boolean[length];

                Iterator iter1 = namesList.iterator();
                int i=0;
                while (iter1.hasNext()) {
                     newNames[i++] = (ASName) iter1.next();
                }
                iter1 = orderList.iterator();
                i=0;
                while (iter1.hasNext()) {
                     Boolean b = (Boolean) iter1.next();
                     newOrder[i] = b.booleanValue();
                     i++;
                }

                newSort.setNames(newNames);
                newSort.setOrder(newOrder);
                destCollection.setSort(newSort);
                destCatalog.setCollection(destCollection);
                destDocHandle.setMinimumVersion(PDFVersion.v1_7);
            } catch (PDFException e) {
                throw new PackageException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
            } finally {
                destDocHandle.releasePDF();
                srcDocHandle.releasePDF();
                logger.exiting(sClassName, methodName);
            }

        }

    /**
     * Repairs a package after edits. A missing schema is replaced by the default specification,
     * and the handle's stored display and sort orders are applied. Then at least one field is made
     * visible, collection item keys not in the schema are dropped, and an initial document name
     * that no longer names a file is cleared. Non-packages are left alone.
     */
    public void checkPackageValidity(PDFMDocHandle docHandle, ULocale locale)
            throws PDFMException, IOException {

        String methodName = "checkPackageValidity"; //$NON-NLS-1$
        try {
            logger.entering(sClassName, methodName);

            PDFDocument doc = docHandle.acquirePDF();
            PDFPortableCollection collection = doc.requireCatalog()
                    .getCollection();

            if (collection == null) {
                return;
            }
            PDFCollectionSchema schema = collection.getSchema();
            if (schema == null) {
                // For a package with no schema, the default specification and file re-indexing are
                // installed before the handle's orders are applied, so those orders can be
                // resolved against the default fields.
                DefaultPackage.setDefaultPackageSpecification(docHandle, locale);
                DefaultPackage.reIndexPackageFiles(docHandle);

                // Apply the handle's package display and sort order
                if ((docHandle.getPackage() != null)
                        && (docHandle.getPackage().getDisplayOrder() != null)) {
                    setPackageDisplayOrder(docHandle, docHandle.getPackage()
                            .getDisplayOrder());
                }
                if ((docHandle.getPackage() != null)
                        && (docHandle.getPackage().getSortOrder() != null)) {
                    setPackageSortOrder(docHandle, docHandle.getPackage()
                            .getSortOrder());
                }
                // The no-schema path ends here, so the visibility and item checks below run only
                // on schemas that were already there.
                return;
            }

            // Apply the handle's package display and sort order
            if ((docHandle.getPackage() != null)
                    && (docHandle.getPackage().getDisplayOrder() != null)) {
                setPackageDisplayOrder(docHandle, docHandle.getPackage()
                        .getDisplayOrder());
            }
            if ((docHandle.getPackage() != null)
                    && (docHandle.getPackage().getSortOrder() != null)) {
                setPackageSortOrder(docHandle, docHandle.getPackage()
                        .getSortOrder());
            }

            // check if field visible is false
            boolean fieldVisible = true;
            // The search stops at the first visible field. A field with no visibility entry counts
            // as visible, so only a schema whose fields all say not visible leads to the change
            // below.
            PDFCollectionNameIterator schemaIter = schema.getKeyIterator();
            fieldVisible = false;
            String t = new String("Type"); //$NON-NLS-1$
            while (schemaIter.hasNext() && !fieldVisible) {
                ASName key = schemaIter.nextKey();
                if (t.equals(key.asString())) {
                    continue;
                }
                PDFCollectionField field = schema
                        .get(key);
                if (field != null) {
                    if (field.hasVisibility()) {
                        fieldVisible = field.getVisibility();
                    } else {
                        // default visibility is true
                        fieldVisible = true;
                    }
                }
            }
            // if no field is visible, make all fields visible
            if (!fieldVisible) {
                // fieldVisible stays false inside this loop, so every non-Type field is set
                // visible, not just the first one.
                schemaIter = schema.getKeyIterator();

                while (schemaIter.hasNext() && !fieldVisible) {
                    ASName key = schemaIter.nextKey();
                    if (t.equals(key.asString())) {
                        continue;
                    }
                    PDFCollectionField field = schema
                            .get(key);
                    if (field != null) {
                        field.setVisibility(true);
                    }
                }
                // A warning names the document whose fields were made visible.
                logger.log(PDFMMsgSet.PDFM_W22008_NO_FIELD_VISIBLE_ERROR, docHandle.getName());
            }

            // Pruning and the initial-document check need the embedded-files name tree; without
            // one the method ends here.
            PDFNameDictionary nameDict = doc.requireCatalog()
                    .getNameDictionary();
            if (nameDict == null) {
                return;
            }
            PDFNamedEmbeddedFiles embFiles = nameDict.getNamedEmbeddedFiles();
            if (embFiles == null) {
                return;
            }
            Iterator iter = embFiles.iterator();
            while (iter.hasNext()) {
                PDFNamedEmbeddedFiles.Entry embeddedFileEntry = (PDFNamedEmbeddedFiles.Entry) iter.next();
                PDFFileSpecification fileSpec = embeddedFileEntry
                        .getValue();
                if (fileSpec != null) {
                    PDFCollectionItem citem = fileSpec.getCollectionItem();

                    if (citem == null) {
                        continue;
                    } else {
                        // drop item entries whose keys are not in the schema
                        PDFCollectionNameIterator citer = citem
                                .getKeyIterator();
                        // Item entries whose key is not in the schema are removed through the
                        // iterator, for example values left under a key that a schema edit
                        // removed. The Type entry is kept.
                        while (citer.hasNext()) {
                            ASName key = citer.nextKey();
                            if (t.equals(key.asString())) {
                                continue;
                            }
                            if (schema.get(key) != null) {
                                continue;
                            }
                            citer.remove();
                        }
                        fileSpec.setCollectionItem(citem);
                    }
                }
            }

            // If the initial document name no longer names a file in the name tree, the initial
            // document is cleared.
            ASString initialDocName = collection.getInitialDocumentName();
            if (initialDocName != null) {
                PDFFileSpecification fileSpec = embFiles
                        .get(initialDocName);
                if (fileSpec == null) {
                    collection.setInitialDocumentName(null);
                }
            }
        } catch (PDFException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            docHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }


    // Creates a field key that is not present in any of the given schemas
    private ASName generateUniqueFieldKey(PDFCollectionSchema[] schema) {
        // Tries field0, field1, field2 and so on, and returns the first key absent from every
        // schema in the array. For example, schemas holding field0, field1 and field3 give field2.
        // A null array gives field0 without checking anything.
        boolean found = false;
        String prefix = "field"; //$NON-NLS-1$
        int j=0;
        String key = prefix + j;
        if (schema != null) {
            do {
                key = prefix+j;
                int i;
                for(i=0; i< schema.length; i++)
                {
                     if(schema[i].get(ASName.create(key))!=null)
                     {
                         found = true;
                         break;
                     }
                }
                // The loop ran to the end only when no schema had the key, so found is reset for
                // this candidate. Otherwise found would stay true from an earlier candidate.
                if(i==schema.length) {
                    found = false;
                }
                j++;
            } while (found);
        }
        return ASName.create(key);
    }

    /**
     * Turns a package into one document. Files are taken in the package's sort order; each PDF
     * that can be assembled is appended to a result document, and each file that cannot is kept as
     * an attachment of the result. The package description is then removed. Non-packages come back
     * unchanged.
     */
    public PDFMDocHandle flattenPackage(PDFMDocHandle docHandle,
            boolean bookmarkPackageFiles, FilenameEncodings encodings, ULocale locale) throws PDFMException,
            IOException {
        String methodName = "flattenPackage"; //$NON-NLS-1$
        if (!isPackage(docHandle)) {
            return docHandle;
        }
        // For an implicit cover document the package itself is not used as the result. The first
        // file that can be opened as a PDF becomes the base instead, and the cover is dropped.
        PDFMDocHandle resultDocHandle = docHandle.isImplicitCoverDoc() ?
            null : docHandle;

        PDFDocument resultDoc = null;

        // DOC_MODIFY is checked on the package only when it will itself be the result; a chosen
        // base file is checked when it is picked below.
        if (resultDocHandle != null) {
        checkPackageFilesPermissions(docHandle, ObjectOperations.DOC_MODIFY);
    }

        try {

            logger.entering(sClassName, methodName);

            resultDoc = resultDocHandle != null ?
                resultDocHandle.acquirePDF() : null;

            // Collect all the embedded files entries from the name tree,
            // sort them according to the schema, and add files in order to
            // cover doc so they get added in the right sort order
            PDFNamedEmbeddedFiles.Entry[] embFiles = PDFM7Factory.getPackageFilesService()
                    .sortPackageFiles(docHandle, locale);

            // Delete the package description right after getting the sorted entries
            if (resultDocHandle != null) {
                // The sorted entries are already held, and they point to file specs that stay in
                // the name tree, so the collection can be removed before the files are processed.
                deletePackageDescription(resultDocHandle);
            }

            // With no sorted entries there are no files to flatten. The package document, stripped
            // of its description, is returned, or, for an implicit cover, there are no pages and
            // an error is thrown.
            if (embFiles == null) {
                if (resultDocHandle == null) {
                    throw new PackageException(
                            MsgUtil
                                    .getMsg(PDFMMsgSet.PDFM_S22018_FLAT_PACKAGE_NO_PAGES));
                }
                return resultDocHandle;
            }
            // fileAttachment[i] marks entries that are attached rather than assembled, and
            // numFileAttachments counts them for the second pass below.
            int numFileAttachments = 0;
            boolean[] fileAttachment = null;
            if ( embFiles.length > 0 ) {
                fileAttachment = new boolean[embFiles.length];
            }
            String resultDocBookmarkTitle = null;
            for (int i=0; i<embFiles.length; i++) {
                PDFNamedEmbeddedFiles.Entry ef = embFiles[i];
                PDFFileSpecification fileSpec = ef.getValue();

                // The Unicode name is preferred for bookmarks and log messages; the raw filename
                // bytes are used when it is missing.
                String ufKeyValue = fileSpec.getUnicodeName();
                byte[] filename = fileSpec.getFilename().getBytes();

                PDFMDocHandle newDocHandle = PDFMDocHandle
                        .getPDFMDocHandleFromFileSpec(fileSpec);

                // While no result exists, the first file that opens becomes the result. If
                // acquiring its PDF fails, that file is marked for attachment and the next file is
                // tried.
                if (newDocHandle != null && resultDocHandle == null) {
                    resultDocHandle = newDocHandle;
                    try {
                        resultDoc = resultDocHandle.acquirePDF();
                    } catch (Exception e ) {
                        resultDocHandle = null;
                        numFileAttachments++;
                        fileAttachment[i] = true;
                        continue;
                    }
                    resultDocHandle.acquirePDF();

                    checkPackageFilesPermissions(resultDocHandle,
                                    ObjectOperations.DOC_MODIFY);

                    fileAttachment[i] = false;
                    // The base file's bookmark title is held back until the next file is assembled
                    // onto it, so the first component is also bookmarked.
                    resultDocBookmarkTitle = ufKeyValue;
                }
                else if (newDocHandle != null &&
                         canAssemblePackageFile(resultDocHandle, newDocHandle)) {
                    // Use docassembly to flatten
                    ComponentDocument[] compDocs = new ComponentDocument[2];
                    // Each assembly joins the current result with one new file, so files are
                    // appended one at a time in sorted order.
                    compDocs[0] = new ComponentDocument(resultDocHandle, null);

                    if (resultDocBookmarkTitle != null) {
                        compDocs[0].setBookmarkTitle(resultDocBookmarkTitle);
                        resultDocBookmarkTitle = null;
                    }
                    compDocs[1] = new ComponentDocument(newDocHandle, null);
                    // The Unicode name is used when present. Otherwise the filename bytes are
                    // decoded with the import encoding, falling back to the platform default
                    // charset and a warning when the decoding reports a bad conversion.
                    if(bookmarkPackageFiles) {
                        if (ufKeyValue != null) {
                            compDocs[1].setBookmarkTitle(ufKeyValue);
                        } else {
                            if(encodings == null) {
                                encodings = new FilenameEncodings();
                            }
                            // decode filename using the import encoding
                            String fileStr = "";
                            DecodeResults decodeResults
                                                        = FileUtil.getDecodedBytes(filename,
                                                                                   encodings.getImportEncoding());
                            if(decodeResults.isBadConversion()) {
                                logger.log(PDFMMsgSet.PDFM_W22015_PKG_FILENAME_ENCODING_FOR_BOOKMARK_FAILED,
                                                encodings.getImportEncoding());
                                fileStr = new String(filename);
                            } else {
                                fileStr = decodeResults.getDecodedString();
                            }
                            compDocs[1].setBookmarkTitle(fileStr);

                        }
                    }

                    // With no options given, the assembler appends the second component's pages to
                    // the first component's document.
                    PDFM7Factory.getDocAssembler().assemble(compDocs, null);
                    fileAttachment[i] = false;

                    // When the package document is the result, the assembled file's entry is
                    // deleted from its name tree, so a file ends up either as pages or as an
                    // attachment, not both.
                    if (!docHandle.isImplicitCoverDoc()) {
                        ASString nameStr = new ASString(ef.getKey());
                        resultDoc.requireCatalog().getNameDictionary()
                                 .getNamedEmbeddedFiles().deleteValue(nameStr);
                    }
                } else {
                    // Attach as is
                    numFileAttachments++;
                    fileAttachment[i] = true;
                    String pkgFilename = ""; //$NON-NLS-1$
                    if(ufKeyValue != null) {
                        pkgFilename = ufKeyValue;
                    }
                    else {
                        pkgFilename = new String(filename);
                    }

                    logger.log(Level.WARNING, MsgUtil.getMsg(
                                    PDFMMsgSet.PDFM_W22016_PKG_FLATTEN_FILE_NOT_ASSEMBLED,
                                    pkgFilename));
                }
            }

            // No file could become the result, so there are no pages to return.
            if (resultDocHandle == null) {
                throw new PackageException(
                                MsgUtil.getMsg(PDFMMsgSet.PDFM_S22018_FLAT_PACKAGE_NO_PAGES));
            }

            if (numFileAttachments > 0 ) {
                PDFNameDictionary resultNameDictionary = resultDoc.requireCatalog()
                                .getNameDictionary();
                PDFNamedEmbeddedFiles resultEmbFiles = null;

                // requiresFileSpec is set when the result had no embedded-files tree, which is the
                // case for a result made from a component file. File specs are then copied into
                // the result document; when the result already had a tree, the package's own specs
                // are reused.
                boolean requiresFileSpec = false;
                if (resultNameDictionary != null) {
                    resultEmbFiles =
                        resultNameDictionary.getNamedEmbeddedFiles();
                } else {
                    resultNameDictionary =
                        resultDoc.requireCatalog().procureNameDictionary();
                }
                if (resultEmbFiles == null) {
                    resultEmbFiles =
                            resultNameDictionary.procureNamedEmbeddedFiles();
                    requiresFileSpec = true;
                }

                // Attach unassembled files
                for (int i=0; i< embFiles.length; i++) {
                    if (fileAttachment[i]) {
                        PDFNamedEmbeddedFiles.Entry embeddedFileEntry = embFiles[i];
                        PDFFileSpecification fileSpec =
                            embeddedFileEntry.getValue();

                            PDFFileSpecification newFileSpec = null;

                            // The skeleton copy takes the filenames, description, FS type and
                            // platform-specific names from the original spec, copying each one
                            // that is present.
                            if(requiresFileSpec) {
                                newFileSpec = PDFFileSpecification.newSkeletonInstance(resultDoc);
                                if(fileSpec.hasFilename())
                                     newFileSpec.setFileName(fileSpec.getFilename());
                                if (fileSpec.getDescription() != null)
                                     newFileSpec
                                         .setDescription(fileSpec.getDescription());
                                if (fileSpec.getFSType() != null)
                                    newFileSpec.setFSType(fileSpec.getFSType());

                                if (fileSpec.getMacFilename() != null)
                                    newFileSpec
                                            .setMacFileName(fileSpec.getMacFilename()
                                                            .getBytes());
                                if (fileSpec.getDOSFilename() != null)
                                    newFileSpec.setDOSFileName(fileSpec.getDOSFilename()
                                                            .getBytes());
                                if (fileSpec.getUnixFilename() != null)
                                    newFileSpec
                                            .setUnixFileName(fileSpec.getUnixFilename()
                                                            .getBytes());
                                if (fileSpec.getUnicodeName() != null)
                                    newFileSpec.setUnicodeName(fileSpec.getUnicodeName());

                                // File data is read fully into memory and written into a new
                                // embedded file in the result document. Size and dates are copied
                                // when the original has file info.
                                if (fileSpec.hasEmbeddedFile()) {

                                    /*
                                     * Copy the embedded file data into the
                                     * result document through a
                                     * ByteBufferByteReader.
                                     */
                                    PDFEmbeddedFile embFile = fileSpec.getEmbeddedFile();
                                    PDFEmbeddedFileInfo newInfo = null;
                                    if (embFile.hasFileInfo()) {
                                        PDFEmbeddedFileInfo info = embFile.getFileInfo();
                                        int size = info.getSize();
                                        ASDate asCreationDate = info.getCreationDate();
                                        ASDate asModDate = info.getModificationDate();
                                        newInfo = PDFEmbeddedFileInfo.newInstance(resultDoc, size, asCreationDate,
                                                asModDate);
                                    }
                                    ByteArrayByteWriter byteWriter = new ByteArrayByteWriter();
                                    embFile.getFileData(byteWriter);
                                    ByteReader br = IOMonitor.newByteReader(
                                            new ByteBufferByteReader(byteWriter.toByteArray()), null);
                                    PDFEmbeddedFile newEmbFile = PDFEmbeddedFile
                                            .newInstance(resultDoc, newInfo, br, true);
                                    newFileSpec.setEmbeddedFile(newEmbFile);
                            }
                        }

                        // The collection item is cleared because the result is no longer a package
                        // and keeps no per-field values.
                        fileSpec.setCollectionItem(null);
                                ASString nameKey = new ASString(embFiles[i].getKey());
                                byte [] keyBytes = resultEmbFiles.findKey(nameKey.asString());
                                // findKey returns an empty array when the key is absent. Keys
                                // already in the result's tree keep their current file, which
                                // covers the package document's own entries when it is the result.
                                if(keyBytes.length==0) // add only if the key is not already present
                                {
                                    if(newFileSpec == null)
                                        embeddedFilesHandler.addEmbeddedFile(resultEmbFiles,
                                                        nameKey.asString() ,fileSpec);
                                    else
                                        embeddedFilesHandler.addEmbeddedFile(resultEmbFiles,
                                                        nameKey.asString() ,newFileSpec);

                                }

                    }
                }
            }

            // Remove the collection item from the final resultDoc
            deletePackageDescription(resultDocHandle);
            return resultDocHandle;
        } catch (Exception e) {
            // Catches every exception, including PackageException from nested calls, and rethrows
            // it as a PackageException with the internal-error message.
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22003_INTERNAL_ERROR, methodName), e);
        } finally {
            resultDocHandle.releasePDF();
            logger.exiting(sClassName, methodName);
        }
    }

    /**
     * Permission check for the given package file handle and operation.
     */
    private void checkPackageFilesPermissions(PDFMDocHandle handle,
            ObjectOperations operation) throws PDFMException {
        // A new permissions manager is built for the handle on each call. An IOException or
        // PDFMException raised while asserting the operation becomes a PackageException whose
        // message names the handle.
        try {
            new PDFMPermissionsManager(handle).assertPermitted(operation);
        } catch (IOException | com.adobe.internal.pdfm.PDFMException e) {
            throw new PackageException(MsgUtil.getMsg(
                    PDFMMsgSet.PDFM_S22004_PERMISSIONS_FAILURE, handle.getName()), e);
        }
    }

    /**
     * Decides whether a file is assembled during flattening. The assembler must accept the pair,
     * the result must allow page insertion and the file must allow page export.
     */
    private boolean canAssemblePackageFile(PDFMDocHandle destDocHandle, PDFMDocHandle srcDocHandle) {
        try {

            if(!PDFM7Factory.getDocAssembler().canAssemble(destDocHandle,
                    srcDocHandle)) {
                return false;
            }

            checkPackageFilesPermissions(destDocHandle,
                            ObjectOperations.PAGE_INSERT);

            checkPackageFilesPermissions(srcDocHandle,
                            ObjectOperations.PAGE_EXPORT);

            return true;
        } catch (Exception e ) {
            // Any failure, including a permission denial, is logged and reported as false, so
            // flattening attaches that file instead of stopping.
            logger.log(e, PDFMMsgSet.PDFM_W22018_PKG_FLATTEN_FILE_CANNOT_BE_ASSEMBLED_EXCEPTION);
            return false;
        }
    }

}
