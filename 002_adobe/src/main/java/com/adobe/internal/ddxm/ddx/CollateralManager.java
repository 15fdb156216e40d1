package com.adobe.internal.ddxm.ddx;

import com.adobe.agl.text.Collator;
import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.util.SelectionSet;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataService;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.internal.pdfm.util.MatchKey;
import com.adobe.internal.pdfm.util.MatchKeyComparator;
import com.adobe.internal.pdfm.util.URLDataService;
import com.adobe.internal.pdfm.util.XMLUtil;
import com.adobe.internal.pdfm.xfa.ResolveAssetsType;
import com.adobe.internal.pdfm.xfa.XDPDocHandle;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.TransformerException;

public class CollateralManager implements
        com.adobe.internal.pdfm.CollateralManager {

    private final static PDFMLogger LOGGER = PDFMLogger
            .getPDFMLogger(CollateralManager.class);

    /**
     * Map of input name -> a Document, a handle, a List of Documents, or a
     * String holding an unresolved inputmap reference.
     */
    private Map<String, Object> inputs = new HashMap<String, Object>();

    /**
     * Map of names -> List of Documents, used for Document instances that
     * are read from external data services.
     */
    private Map<String, List<Document>> external = new HashMap<String, List<Document>>();

    /**
     * Map of names -> List of Documents that are read from external data
     * services, and specifically request recursion into subfolders.
     */
    private Map<String, List<Document>> externalSubfolders = new HashMap<String, List<Document>>();

    /**
     * Map of output name -> Document
     */
    private Map<String, Document> returnableResults = new HashMap<String, Document>();

    /**
     * Map of an output name -> Document for a transient result that should
     * be deleted as soon as DDXM is finished with it.
     */
    private Map<String, Document> transientResults = new HashMap<String, Document>();

    /**
     * Instance of DataServices available
     */
    private List<ExternalDataService> externalDataServices = new LinkedList<ExternalDataService>();

    /**
     * Map of a unique key -> Throwable recorded for this manager.
     */
    private Map<String, Throwable> throwables = new HashMap<String, Throwable>();

    private DDX ddx;

    /**
     * Constructor
     */
    public CollateralManager() {
    }

    /**
     * Constructor
     * 
     * @param ddx
     */
    public CollateralManager(DDX ddx) {
        this.ddx = ddx;
    }

    /**
     * Constructor
     * 
     * @param manager
     */
    public CollateralManager(
            CollateralManager manager)
    {
        // Only the maps and the service list are copied. The values are shared, and throwables and
        // ddx are not copied.
        this.external
                .putAll(manager.external);
        this.externalSubfolders
                .putAll(manager.externalSubfolders);
        this.externalDataServices
                .addAll(manager.externalDataServices);
        this.inputs.putAll(manager.inputs);
        this.returnableResults
                .putAll(manager.returnableResults);
        this.transientResults
                .putAll(manager.transientResults);
    }

    /**
     * Constructor
     * 
     * @param manager
     * @param ddx
     */
    public CollateralManager(
            CollateralManager manager, DDX ddx)
    {
        this.external
                .putAll(manager.external);
        this.externalSubfolders
                .putAll(manager.externalSubfolders);
        this.externalDataServices
                .addAll(manager.externalDataServices);
        this.inputs.putAll(manager.inputs);
        this.returnableResults
                .putAll(manager.returnableResults);
        this.transientResults
                .putAll(manager.transientResults);
        this.ddx = ddx;
    }

    /**
     * Stash a handle for an input document
     * 
     * @param name
     *            is the input file name
     * @param handle
     *            the handle containing the input file
     */
    public void putInput(String name, PDFMDocHandle handle)
    {
        inputs.put(name, handle);
    }

    /**
     * Stash a handle for an input document
     * 
     * @param name
     *            is the input file name
     * @param handle
     *            the handle containing the input file
     */
    public void putInput(String name, XDPDocHandle handle)
    {
        inputs.put(name, handle);
    }
    
    /**
     * Stash a handle for an input document
     * 
     * @param name
     *            is the input file name
     * @param handle
     *            the handle containing the input file
     */
    public void putInput(String name, Document handle)
    {
        inputs.put(name, handle);
    }

    /**
     * Delete all transient result documents.
     */
    public void cleanTransientResults()
    {
        // Each delete failure is logged and the loop goes on. The map is not cleared, so calling
        // this again retries every entry.
        Iterator<Map.Entry<String, Document>> itr = transientResults
                .entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, Document> entry = itr
                    .next();
            try
            {
                entry.getValue().delete();
            }
            catch (IOException e)
            {
                LOGGER.log(e,
                        DDXMMsgSet.DDXM_W00003_DOCUMENT_FAILED_TO_DELETE,
                        entry.getKey().toString());
            }
        }
    }

    /**
     * Delete all returnable result documents.
     */
    public void cleanReturnableResults()
    {
        Iterator<Map.Entry<String, Document>> itr = returnableResults
                .entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, Document> entry = itr
                    .next();
            try
            {
                entry.getValue().delete();
            }
            catch (IOException e)
            {
                LOGGER.log(e,
                        DDXMMsgSet.DDXM_W00003_DOCUMENT_FAILED_TO_DELETE,
                        entry.getKey().toString());
            }
            itr.remove();
        }
    }

    /**
     * Close all input documents
     */
    public void close()
    {
        // Only Documents are closed. Handles and unresolved Strings are left alone, as are results
        // and external documents.
        Iterator<Object> inputItr = inputs.values().iterator();
        while (inputItr.hasNext())
        {
            Object mapValue = inputItr.next();
            if (mapValue instanceof Collection)
            {
                Iterator docItr = ((Collection) mapValue).iterator();
                while (docItr.hasNext())
                {
                    Object n = docItr.next();
                    if (n instanceof Document)
                    {
                        Document doc = (Document) n;
                        doc.close();
                    }
                }
            }
            else if (mapValue instanceof Document)
            {
                Document doc = (Document) mapValue;
                doc.close();
            }
        }
    }

    /**
     * Return the max number of input documents matching name
     * 
     * @param name
     *            is the source of the documents we want
     * @return int is max number of documents, or 0 if none found by that
     *         name
     */
    public int countInputDocuments(String name)
    {
        return countInputDocuments(name, false);
    }

    /**
     * Return the max number of input documents matching name
     * 
     * @param name
     *            is the source of the documents we want
     * @return int is max number of documents, or 0 if none found by that
     *         name
     */
    public int countInputDocuments(String name,
            boolean includeSubFolders)
    {
        int count = 0;
        // The inputs map is checked first. Only when it gives no documents does counting fall back
        // to the external services.
        Object o = inputs.get(name);
        if (o != null)
        {
            if (o instanceof Handle)
            {
                // single Handle
                count++;
            }
            else if (o instanceof Document)
            {
                // singel Document
                count++;
            }
            else if (!(o instanceof String))
            {
                // a list of Documents
                List<Document> list = (List<Document>) o;
                count += list.size();
            }
        }
        if (count > 0) return count;
        List<InputStreamHandle> handles = new ArrayList<InputStreamHandle>();
        try
        {
            // Failures are ignored, so a lookup that fails counts as zero documents. External
            // lookups save their results, so a later fetch of the same name reuses them.
            findExternalInputStreamHandles(name, handles, includeSubFolders);
        }
        catch (IOException e)
        {

        }
        catch (CollateralNotFoundException e)
        {

        }
        count += handles.size();
        return count;
    }

    /**
     * Add the incoming inputs and normalize every entry of the inputs map,
     * dropping null, empty or unusable values.
     */
    public void installInputs(Map<String, Object> incoming)
    {
        // Incoming entries replace existing ones with the same name. The loop then normalizes
        // every entry, old and new.
        if (incoming != null) inputs.putAll(incoming);
        
        Iterator<Map.Entry<String, Object>> itr = inputs.entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, Object> entry = itr.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            // Null values are dropped with a warning, so later lookups never see a null value.
            if (value == null)
            {
                LOGGER.log(DDXMMsgSet.DDXM_W00008_NULL_INPUT_MAP_OBJECT, key);
                itr.remove();
            }
            // test if value is list of objects
            else if (value instanceof List)
            {
                List docList = (List) value;
                int size = docList.size();
                // Empty lists are dropped, so a name that is present always stands for at least
                // one document.
                if (size <= 0)
                {
                    LOGGER.log(DDXMMsgSet.DDXM_W00009_EMPTY_LIST_IN_INPUT_MAP,
                            key);
                    itr.remove();
                }
                else if (size == 1)
                {
                    LOGGER
                            .finer(
                                    "Initial inputsMap : simplify from List of size 1 to a single doc for \"",
                                    key, "\"");
                    Object oneDoc = ((List) value).get(0);
                    Object o = convertInputMapEntry(oneDoc, key);
                    if (o != null)
                    {
                        entry.setValue(o);
                    }
                    else
                    {
                        itr.remove();
                    }
                }
                else
                {
                    int index = 0;
                    ArrayList<Object> copyList = new ArrayList<Object>();
                    Iterator listItr = docList.iterator();
                    while (listItr.hasNext())
                    {
                        // Each element is named after its list index. For example, the second
                        // element of "docs" shows as "docs[1]".
                        String name = key + "[" + index + "]";
                        Object obj = listItr.next();
                        Object o = convertInputMapEntry(obj, name);
                        if (o != null)
                        {
                            copyList.add(o);
                        }
                        else
                        {
                            // Unusable elements are removed from the incoming list itself. The
                            // index still advances, so surviving elements keep their original
                            // indexed names.
                            listItr.remove();
                        }
                        index++;
                    }
                    // A list whose elements were all unusable is kept as an empty list instead of
                    // being removed.
                    entry.setValue(copyList);
                    LOGGER.finer("Initial inputsMap : \"", key,
                            "\" is a list of size ",
                            new Integer(copyList.size()));
                }
            }
            else
            // then <key, object>
            {
                Object o = convertInputMapEntry(value, key);
                if (o != null)
                {
                    entry.setValue(o);
                }
                else
                {
                    itr.remove();
                }
            }
        }
    }

    /**
     * Convert one inputs map value into the object kept in the map.
     * 
     * @param value
     *            the incoming value
     * @param displayName
     *            the name used for handles and log messages
     * @return the converted value, or null if the value is not usable
     */
    private Object convertInputMapEntry(Object value, String displayName)
    {
        Object result = null;
        if (value instanceof Document)
        {
            result = value;
        }
        else if (value instanceof PDFMDocHandle)
        {
            result = value;
            ((PDFMDocHandle) result).setDisplayName(displayName);
        }
        else if (value instanceof String)
        {
            String str = (String) value;
            if (URLDataService.URL_PATTERN.matcher(str).matches())
            {
                // inputmap references are rejected as values, so convertInputMapEntry returns null
                // and the entry is dropped.
                if (str.toLowerCase().startsWith("inputmap:"))
                {
                    // inputmap references are not accepted as values
                    result = null;
                }
                else
                {
                    try
                    {
                        // Other URL strings are resolved through the external data services when
                        // the inputs are installed.
                        result = ExternalDataUtil.getObject(
                                (String) value, getExternalDataServices());
                    }
                    catch (ExternalDataException e)
                    {
                        LOGGER.log(e,
                                DDXMMsgSet.DDXM_W00010_BAD_INPUT_MAP_OBJECT,
                                displayName, value.getClass().getName());
                    }
                    if (result != null)
                    {
                        LOGGER.finer("Initial inputsMap : \"", displayName,
                                "\" is a  ", result.getClass().getName());
                    }
                    else
                    {
                        // If resolution fails or returns nothing, the raw String is kept. Lookups
                        // then treat it as an unresolved reference and skip it.
                        result = value;
                    }
                }
            }
            else
            {
                // Non-URL strings are kept as they are, and later count as unresolved references.
                result = value;
            }
        }
        // Any value that is not a Document, PDFMDocHandle or String ends up null here, which drops
        // the entry.
        if (result != null)
        {
            return result;
        }
        else
        {
            LOGGER.log(DDXMMsgSet.DDXM_W00010_BAD_INPUT_MAP_OBJECT,
                    displayName, value == null ? null : value.getClass()
                            .getName());
            return null;
        }
    }

    /**
     * Returns the input FDFMDocHandle with the specified name.
     * 
     * If not inputs are listed for the given key, then an attempt is made to
     * load it as external data for the key. Any external loads are saved
     * for later retrieval on subsequent calls of the same key.
     * 
     * @param name
     *            of the required input
     * @return FDFDocHandle for the required input
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if no input or working data is found for the name
     */
    @Override
    public FDFDocHandle getFDFDocHandle(String name)
            throws IOException, CollateralNotFoundException
    {
        // getFDFDocHandles throws rather than return an empty list, so get(0) is safe.
        return getFDFDocHandles(name).get(0);
    }

    /**
     * Returns a List<FDFDocHandle> for a given input.
     * 
     * @param name
     *            desired input source
     * @return List<FDFDocHandle> with at least one element
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if none are found
     */
    @Override
    public List<FDFDocHandle> getFDFDocHandles(String name)
            throws IOException, CollateralNotFoundException
    {
        // Uses the same lookup order as getPDFMDocHandles. Handles found as inputs or results are
        // returned as they are, not cloned.
        List<FDFDocHandle> handles = new ArrayList<FDFDocHandle>();
        // check inputs
        findInputFDFDocHandles(name, handles);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check for external files with this name
        findExternalFDFDocHandles(name, handles);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check previous returnable results for this name
        if (returnableResults.containsKey(name))
        {
            Object o = returnableResults.get(name);
            if (o instanceof FDFDocHandle)
            {
                handles.add((FDFDocHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newFDFDocHandle());
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check transient results for this name
        if (transientResults.containsKey(name))
        {
            Object o = transientResults.get(name);
            if (o instanceof FDFDocHandle)
            {
                handles.add((FDFDocHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newFDFDocHandle());
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }

        throw new CollateralNotFoundException(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "FDFMDocHandle" + ": "
                        + name));
    }

    /**
     * Find matching input FDFDocHandle objects for the given name, and add
     * them all to the list of handles parameter.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     */
    private void findInputFDFDocHandles(String name,
            List<FDFDocHandle> handles)
    {
        if (!inputs.containsKey(name)) return;
        Object o = inputs.get(name);
        if (o instanceof String)
        {
            // skip this entry, its an inputmap reference to deferred
            // processing
            return;
        }
        else if (o instanceof FDFDocHandle)
        {
            handles.add((FDFDocHandle) o);
            return;
        }
        else if (o instanceof Document)
        {
            Document doc = (Document) o;
            handles.add(doc.newFDFDocHandle());
            return;
        }
        List<Document> c = (List<Document>) o;
        Iterator<Document> itr = c.iterator();
        while (itr.hasNext())
        {
            Document doc = itr.next();
            handles.add(doc.newFDFDocHandle());
        }
    }

    /**
     * Find external, matching FDFDocHandle objects for the given name.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     * @throws IOException
     */
    private void findExternalFDFDocHandles(String name,
            List<FDFDocHandle> handles) throws IOException
    {
        // FDF lookups never search subfolders, so they always use the flat external cache.
        boolean includeSubFolders = false;
        List<Document> list = getSavedExternalDocs(name,
                includeSubFolders);
        if (list != null)
        {
            Iterator<Document> itr = list.iterator();
            while (itr.hasNext())
            {
                handles.add(itr.next().newFDFDocHandle());
            }
            return;
        }
        try
        {
            Object value = ExternalDataUtil.getObject(name,
                    getExternalDataServices(), includeSubFolders);
            if (value != null)
            {
                List<Document> docs = new ArrayList<Document>();
                if (value instanceof Document)
                {
                    Document doc = (Document) value;
                    docs.add(doc);
                    FDFDocHandle handle = doc.newFDFDocHandle();
                    handles.add(handle);
                }
                else if (value instanceof List)
                {
                    List objects = (List) value;
                    Iterator itr = objects.iterator();
                    while (itr.hasNext())
                    {
                        Object o = itr.next();
                        if (o instanceof Document)
                        {
                            Document doc = (Document) o;
                            docs.add(doc);
                            FDFDocHandle handle = doc.newFDFDocHandle();
                            handles.add(handle);
                        }
                    }
                }
                saveExternalDocs(name, docs, includeSubFolders);
            }
        }
        catch (ExternalDataException e)
        {
            // A key no external service can resolve falls through to the result maps.
            LOGGER.fine("Key ", name, " was not external FDFDocHandle");
        }
    }

    /**
     * Returns the InputStreamHandle with the specified name.
     * 
     * If not inputs are listed for the given key, then an attempt is made to
     * load it as external data for the key. Any external loads are saved
     * for later retrieval on subsequent calls of the same key. Since
     * multiple would match, this version returns only the first matching
     * handle.
     * 
     * @param name
     *            of the required input
     * @return InputStreamHandle
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if no input or working data is found for the name
     * @see getInputStreamHandles
     */
    @Override
    public InputStreamHandle getInputStreamHandle(String name)
            throws IOException, CollateralNotFoundException {
        return getInputStreamHandle(name, false);
    }

    /**
     * Returns the InputStreamHandle with the specified name.
     * 
     * If not inputs are listed for the given key, then an attempt is made to
     * load it as external data for the key. Any external loads are saved
     * for later retrieval on subsequent calls of the same key. Since
     * multiple would match, this version returns only the first matching
     * handle.
     * 
     * @param name
     *            of the required input
     * @param includeSubFolders
     *            If files are returned from external loaders, should
     *            subfolders (subdirs) be explored.
     * @return InputStreamHandle
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if no input or working data is found for the name
     * @see getInputStreamHandles
     */
    @Override
    public InputStreamHandle getInputStreamHandle(String name,
            boolean includeSubFolders) throws IOException,
            CollateralNotFoundException
    {
        return getInputStreamHandles(name, includeSubFolders).get(0);
    }

    /**
     * Returns a List<InputStreamHandle> for a given input.
     * 
     * @param name
     *            desired input source
     * @param includeSubFolders
     *            If files are returned from external loaders, should
     *            subfolders (subdirs) be explored.
     * @return List<InputStreamHandle> with at least one element
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if none are found
     */
    @Override
    public List<InputStreamHandle> getInputStreamHandles(String name,
            boolean includeSubFolders) throws IOException,
            CollateralNotFoundException
    {
        List<InputStreamHandle> handles = new ArrayList<InputStreamHandle>();
        // check inputs
        findInputInputStreamHandles(name, handles);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check for external files with this name
        findExternalInputStreamHandles(name, handles, includeSubFolders);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check previous returnable results for this name
        if (returnableResults.containsKey(name))
        {
            Object o = returnableResults.get(name);
            if (o instanceof InputStreamHandle)
            {
                handles.add((InputStreamHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newInputStreamHandle());
            }
            else if (o instanceof Handle)
            {
                try
                {
                    // A result held only as a Handle has its Document acquired first, and a
                    // failure to acquire is reported as not found.
                    Document d = ((Handle) o).acquireDocument();
                    handles.add(d.newInputStreamHandle());
                }
                catch (DocumentException e)
                {
                    throw new CollateralNotFoundException(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND,
                            "InputStreamHandle" + ": " + name), e);
                }
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check transient results for this name
        if (transientResults.containsKey(name))
        {
            Object o = transientResults.get(name);
            if (o instanceof InputStreamHandle)
            {
                handles.add((InputStreamHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newInputStreamHandle());
            }
            else if (o instanceof Handle)
            {
                try
                {
                    Document d = ((Handle) o).acquireDocument();
                    handles.add(d.newInputStreamHandle());
                }
                catch (DocumentException e)
                {
                    throw new CollateralNotFoundException(MsgUtil.getMsg(
                            DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND,
                            "InputStreamHandle" + ": " + name), e);
                }
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }

        throw new CollateralNotFoundException(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "InputStreamHandle"
                        + ": " + name));
    }

    /**
     * Find matching input InputStreamHandle objects for the given name, and
     * add them all to the list of handles parameter.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     */
    private void findInputInputStreamHandles(String name,
            List<InputStreamHandle> handles)
    {
        if (!inputs.containsKey(name)) return;
        Object o = inputs.get(name);
        if (o instanceof String)
        {
            // skip this entry, its an inputmap reference to deferred
            // processing
            return;
        }
        else if (o instanceof InputStreamHandle)
        {
            handles.add((InputStreamHandle) o);
            return;
        }
        else if (o instanceof Document)
        {
            Document doc = (Document) o;
            // Only a single-Document input honours the environment's take-ownership flag.
            // Documents in a list get plain handles. This line needs ddx to be set, so the
            // no-argument constructor leaves it null here.
            boolean ownership = ddx.getEnvironment().isTakeOwnerShip();
            handles.add(doc.newInputStreamHandle(ownership));
            return;
        }
        List<Document> c = (List<Document>) o;
        Iterator<Document> itr = c.iterator();
        while (itr.hasNext())
        {
            Document doc = itr.next();
            handles.add(doc.newInputStreamHandle());
        }
    }

    /**
     * Find external, matching InputStreamHandle objects for the given name.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     * @throws IOException
     * @throws CollateralNotFoundException
     */
    private void findExternalInputStreamHandles(String name,
            List<InputStreamHandle> handles, boolean includeSubFolders)
            throws IOException, CollateralNotFoundException
    {
        // A cached list, even an empty one, is reused instead of calling the external services
        // again.
        List<Document> list = getSavedExternalDocs(name, includeSubFolders);
        if (list != null)
        {
            Iterator<Document> itr = list.iterator();
            while (itr.hasNext())
            {
                handles.add(itr.next()
                        .newInputStreamHandle());
            }
            return;
        }
        try
        {
            Object value = ExternalDataUtil.getObject(name,
                    getExternalDataServices(), includeSubFolders);
            if (value != null)
            {
                List<Document> docs = new ArrayList<Document>();
                convertInputStreamHandles(name, value, docs, handles,
                        includeSubFolders);
                saveExternalDocs(name, docs, includeSubFolders);
            }
        }
        catch (ExternalDataException e)
        {
            LOGGER.fine("Key ", name, " was not external PDFMDocHandles");
        }
    }

    /**
     * Create InputStreamHandle objects from several possible sources.
     * 
     * @param name
     *            the name for the data
     * @param value
     *            if a Document, or List of Document objects, make
     *            InputStreamHandle objects; for XML DOM documents make a
     *            Document from the serialized XML
     * @param docs
     *            the list of documents represented
     * @param handles
     *            the list of InputStreamHandles made
     * @param includeSubFolders
     *            whether nested Lists are included or not
     * @throws CollateralNotFoundException
     */
    private void convertInputStreamHandles(String name, Object value,
            List<Document> docs, List<InputStreamHandle> handles,
            boolean includeSubFolders) throws CollateralNotFoundException
    {
        try
        {
            if (value instanceof Document)
            {
                Document doc = (Document) value;
                docs.add(doc);
                InputStreamHandle handle = doc
                        .newInputStreamHandle();
                handles.add(handle);
            }
            else if (value instanceof org.w3c.dom.Document)
            {
                // XML DOM values are serialized into a new Document named after the key. These
                // Documents are added to docs, so they are cached with the others.
                byte[] buffer = XMLUtil
                        .convertXMLToBytes((org.w3c.dom.Document) value);
                Document doc = new Document(name, buffer);
                docs.add(doc);
                InputStreamHandle handle = doc
                        .newInputStreamHandle();
                handles.add(handle);
            }
            else if (value instanceof List)
            {
                List<Object> objects = (List<Object>) value;
                Iterator<Object> itr = objects.iterator();
                while (itr.hasNext())
                {
                    Object o = itr.next();
                    if (o instanceof Document)
                    {
                        Document doc = (Document) o;
                        docs.add(doc);
                        InputStreamHandle handle = doc
                                .newInputStreamHandle();
                        handles.add(handle);
                    }
                    else if (o instanceof org.w3c.dom.Document)
                    {
                        byte[] buffer = XMLUtil
                                .convertXMLToBytes((org.w3c.dom.Document) o);
                        Document doc = new Document(name, buffer);
                        docs.add(doc);
                        InputStreamHandle handle = doc
                                .newInputStreamHandle();
                        handles.add(handle);
                    }
                    else if (includeSubFolders && o instanceof List)
                    {
                        convertInputStreamHandles(name, o, docs, handles,
                                includeSubFolders);
                    }
                }
            }
        }
        catch (TransformerException e)
        {
            // A serialization failure is reported as not found for this name.
            throw new CollateralNotFoundException(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S00005_DOCUMENT_CONVERSION_ERROR, name), e);
        }
    }

    /**
     * Returns the PDFMDocHandle with the specified name. The
     * PDFMDocHandle will be cloned if it is found in the Inputs Map or
     * returnableResults Map.
     * 
     * @param name
     *            of the required input
     * @return PDFMDocHandle
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if no input or working data is found for the name
     */
    @Override
    public PDFMDocHandle getPDFMDocHandle(String name)
            throws IOException, CollateralNotFoundException
    {
        return getPDFMDocHandle(name, false);
    }

    /**
     * Returns the PDFMDocHandle with the specified name. The
     * PDFMDocHandle will be cloned if it is found in the Inputs Map or
     * returnableResults Map.
     * 
     * @param name
     *            of the required input
     * @param includeSubFolders
     *            If files are returned from external loaders, should
     *            subfolders (subdirs) be explored.
     * @return PDFMDocHandle
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if no input or working data is found for the name
     * @see getPDFMDocHandles
     */
    @Override
    public PDFMDocHandle getPDFMDocHandle(String name,
            boolean includeSubFolders) throws IOException,
            CollateralNotFoundException
    {
        return getPDFMDocHandles(name, includeSubFolders).get(0);
    }

    /**
     * Returns a List<PDFMDocHandle> for a given input.
     * 
     * @param name
     *            desired input source
     * @param includeSubFolders
     *            If files are returned from external loaders, should
     *            subfolders (subdirs) be explored.
     * @return List<PDFMDocHandle> with at least one element
     * @throws IOException
     * @throws CollateralNotFoundException
     *             if none are found
     */
    @Override
    public List<PDFMDocHandle> getPDFMDocHandles(String name,
            boolean includeSubFolders) throws IOException,
            CollateralNotFoundException
    {
        // Lookup order is inputs, then external data services, then returnable results, then
        // transient results. The first source that gives a non-empty list after empty documents
        // are removed wins, so an input hides a result of the same name.
        List<PDFMDocHandle> handles = new ArrayList<PDFMDocHandle>();
        try
        {
            // check inputs
            findInputPDFMDocHandles(name, handles);
            ignoreEmptyDocuments(handles, name);
            if (handles.size() > 0)
            {
                return handles;
            }
            // check for external files with this name
            findExternalPDFMDocHandles(name, handles, includeSubFolders);
            ignoreEmptyDocuments(handles, name);
            if (handles.size() > 0)
            {
                return handles;
            }
            // check previous returnable results for this name
            if (returnableResults.containsKey(name))
            {
                Object o = returnableResults.get(name);
                LOGGER.finer(" found in returnableResults map : ", name);
                if (o instanceof PDFMDocHandle)
                {

                    // Handles stored as results are cloned, so each caller gets its own handle
                    // rather than sharing the stored one.
                    PDFMDocHandle h = null;
                    h = (PDFMDocHandle) ((Handle) o)
                            .clone();
                    handles.add(h);
                }
                else if (o instanceof Document)
                {
                    handles.add(((Document) o).newPDFMDocHandle());
                }
            }
            ignoreEmptyDocuments(handles, name);
            if (handles.size() > 0)
            {
                return handles;
            }
            // check transient results for this name
            if (transientResults.containsKey(name))
            {
                Object o = transientResults.get(name);
                LOGGER.finer(" found in transientResults map : ", name);
                if (o instanceof PDFMDocHandle)
                {

                    PDFMDocHandle h = null;
                    h = (PDFMDocHandle) ((Handle) o)
                            .clone();
                    handles.add(h);
                }
                else if (o instanceof Document)
                {
                    handles.add(((Document) o).newPDFMDocHandle());
                }
            }

            ignoreEmptyDocuments(handles, name);
            if (handles.size() > 0)
            {
                return handles;
            }

        }
        catch (CloneNotSupportedException e)
        {
            // A clone failure is reported as not found, so callers handle a single exception type.
            throw new CollateralNotFoundException(MsgUtil.getMsg(
                    DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "PDFMDocHandle"
                            + ": " + name), e);
        }

        // Reached only when every source is empty. The returned list therefore always has at least
        // one element, which the get(0) callers rely on.
        throw new CollateralNotFoundException(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "PDFMDocHandle" + ": "
                        + name));
    }

    /**
     * Find matching input PDFMDocHandle objects for the given name, and add
     * them all to the list of handles parameter.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     * @throws CloneNotSupportedException
     */
    private void findInputPDFMDocHandles(String name,
            List<PDFMDocHandle> handles)
            throws CloneNotSupportedException
    {
        if (!inputs.containsKey(name)) return;
        Object o = inputs.get(name);
        if (o instanceof String)
        {
            // skip this entry, its an inputmap reference to deferred
            // processing
            return;
        }
        LOGGER.finer(" found in inputs map : ", name);
        if (o instanceof PDFMDocHandle)
        {
            // Stored input handles are also cloned, so each caller gets its own handle. Handles
            // made from a Document are new on every call.
            PDFMDocHandle h = (PDFMDocHandle) ((Handle) o).clone();
            handles.add(h);
            return;
        }
        else if (o instanceof Document)
        {
            Document doc = (Document) o;
            PDFMDocHandle pdfDoc = doc.newPDFMDocHandle();
            handles.add(pdfDoc);
            return;
        }
        List<Document> c = (List<Document>) o;
        Iterator<Document> itr = c.iterator();
        while (itr.hasNext())
        {
            Document doc = itr.next();
            handles.add(doc.newPDFMDocHandle());
        }
    }

    /**
     * Find external, matching PDFMDocHandle objects for the given name.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     * @throws IOException
     */
    private void findExternalPDFMDocHandles(String name,
            List<PDFMDocHandle> handles, boolean includeSubFolders)
            throws IOException
    {
        // A null cached list means this name was never fetched with this subfolder setting. An
        // empty cached list means it was fetched and found nothing, and it is not fetched again.
        List<Document> list = getSavedExternalDocs(name, includeSubFolders);
        if (list != null)
        {
            Iterator<Document> itr = list.iterator();
            while (itr.hasNext())
            {
                handles.add(itr.next()
                        .newPDFMDocHandle());
            }
            return;
        }
        try
        {
            Object value = ExternalDataUtil.getObject(name,
                    getExternalDataServices(), includeSubFolders);
            if (value != null)
            {
                List<Document> docs = new ArrayList<Document>();
                convertPDFMDocHandles(name, value, docs, handles,
                        includeSubFolders);
                // The raw Documents are cached, not the handles, so later calls make fresh
                // handles. Results with and without subfolders are cached in separate maps.
                saveExternalDocs(name, docs, includeSubFolders);
            }
        }
        catch (ExternalDataException e)
        {
            // A key that no external service can resolve is not an error here. The lookup just
            // moves on to the result maps.
            LOGGER.fine("Key ", name, " was not external PDFMDocHandles");
        }
    }

    /**
     * Create PDFMDocHandle objects from several possible sources.
     * 
     * @param name
     *            the name for the data
     * @param value
     *            if a Document, or List of Document objects, make
     *            PDFMDocHandle objects
     * @param docs
     *            the list of documents represented
     * @param handles
     *            the list of PDFMDocHandles made
     * @param includeSubFolders
     *            whether nested Lists are included or not
     */
    private void convertPDFMDocHandles(String name, Object value,
            List<Document> docs, List<PDFMDocHandle> handles,
            boolean includeSubFolders)
    {
        // Anything that is neither a Document nor a List is ignored. Nested Lists are walked only
        // when subfolders are requested, one level per recursion.
        if (value instanceof Document)
        {
            Document doc = (Document) value;
            docs.add(doc);
            PDFMDocHandle handle = doc.newPDFMDocHandle();
            handles.add(handle);
        }
        else if (value instanceof List)
        {
            List<Object> objects = (List<Object>) value;
            Iterator<Object> itr = objects.iterator();
            while (itr.hasNext())
            {
                Object o = itr.next();
                if (o instanceof Document)
                {
                    Document doc = (Document) o;
                    docs.add(doc);
                    PDFMDocHandle handle = doc.newPDFMDocHandle();
                    handles.add(handle);
                }
                else if (includeSubFolders && o instanceof List)
                {
                    convertPDFMDocHandles(name, o, docs, handles,
                            includeSubFolders);
                }
            }
        }
    }

    private final class FlattenedName
    {
        private String srcName = null;

        private int pos = -1;

        private FlattenedName(String nm, int p)
        {
            srcName = nm;
            pos = p;
        }
    }

    /**
     * Return the selected source documents for the node, taken from its
     * source attribute or, failing that, from its sourceMatch pattern.
     */
    public List<PDFMDocHandle> getOrderedSourceDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders)
            throws DDXMException, IOException
    {
        List<PDFMDocHandle> orderedInputDocs = new LinkedList<PDFMDocHandle>();

        // The source attribute is tried first. A URL source is resolved and filtered by
        // sourceMatch in one step. Any other source falls back to sourceMatch only when it yields
        // no documents.
        if (sourceNode.isSetSource())
        {
            String src = sourceNode
                    .getSource();
            // check if the input parameter is a URL
            if (URLDataService.URL_PATTERN.matcher(src).matches())
            {
                return getOrderedURLDocsList(sourceNode, sortLocale, selected,
                        includeSubFolders);
            }
            orderedInputDocs = getOrderedInputMapDocsList(sourceNode, selected,
                    includeSubFolders);
            // An empty result from the source attribute does not end the search. The sourceMatch
            // pattern, if set, gets a chance next.
            if (orderedInputDocs.size() > 0) return orderedInputDocs;
        }

        if (sourceNode.isSetSourceMatch())
        {
            orderedInputDocs = getOrderedSourceMatchDocsList(sourceNode,
                    sortLocale, selected, includeSubFolders);
        }
        return orderedInputDocs;
    }

    /**
     * Return the selected documents named by the source attribute of the
     * node.
     * 
     * @param sourceNode
     * @param selected
     * @param includeSubFolders
     * @return the selected handles
     * @throws DDXMException
     * @throws IOException
     */
    public List<PDFMDocHandle> getOrderedInputMapDocsList(
            OrderedSourceListNode sourceNode, SelectionSet selected,
            boolean includeSubFolders) throws DDXMException, IOException
    {
        String src = sourceNode.getSource();
        List<PDFMDocHandle> orderedInputDocs = new LinkedList<PDFMDocHandle>();
        List<PDFMDocHandle> initialOrder = new LinkedList<PDFMDocHandle>();

        try
        {
            List<PDFMDocHandle> handles = getPDFMDocHandles(src, includeSubFolders);
            initialOrder.addAll(handles);
        }
        catch (CollateralNotFoundException e)
        {
            LOGGER.fine("SourceNode source=", src, " had zero documents.");
        }

        // The selection is evaluated against the document count, and its positions are 1-based.
        // For example, 3 handles with positions {1,3} selected return the first and third handles.
        if (initialOrder.size() > 0)
        {
            selected.evaluate(initialOrder.size());
            // A complete selection keeps every handle in its original order without testing
            // positions one by one.
            if (selected.isComplete())
            {
                orderedInputDocs.addAll(initialOrder);
            }
            else
            {
                for (int position = 1; position <= initialOrder.size(); position++ )
                {
                    if (selected.contains(position))
                    {
                        orderedInputDocs.add(initialOrder.get(position - 1));
                    }
                }
            }
        }
        return orderedInputDocs;
    }

    /**
     * This method is used while getting source file for Selection sorting
     * 
     * @param sourceNode
     * @param sortLocale
     * @param selected
     * @return the selected handles
     * @throws DDXMException
     * @throws IOException
     */
    public List<PDFMDocHandle> getOrderedURLDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders)
            throws DDXMException, IOException
    {
        String src = sourceNode.getSource();

        List<PDFMDocHandle> initialOrder = new LinkedList<PDFMDocHandle>();
        try
        {
            List<PDFMDocHandle> handles = getPDFMDocHandles(src, includeSubFolders);
            initialOrder.addAll(handles);
        }
        catch (CollateralNotFoundException e)
        {
            LOGGER.fine("SourceNode source=", src, " had zero documents.");
        }
        // Documents at a URL are filtered and sorted by display name before the selection is
        // applied, so positions refer to the sorted order.
        initialOrder = filterDocsListBySourceMatch(sourceNode, initialOrder,
                sortLocale);
        List<PDFMDocHandle> orderedInputDocs = new LinkedList<PDFMDocHandle>();
        if (initialOrder.size() > 0)
        {
            selected.evaluate(initialOrder.size());

            if (selected.isComplete())
            {
                orderedInputDocs.addAll(initialOrder);
            }
            else
            {
                for (int position = 1; position <= initialOrder.size(); position++ )
                {
                    if (selected.contains(position))
                    {
                        orderedInputDocs.add(initialOrder.get(position - 1));
                    }
                }
            }
        }

        return orderedInputDocs;
    }

    /**
     * Use sourceNode SourceMatch for selecting the file . This method is
     * used while selecting of the file. Like select documenst based on alpha
     * order, or document name order.
     * 
     * @param sourceNode
     *            DDX node
     * @param sortLocale
     *            locale for collation purpuse
     * @param selected
     *            SelectionSet.
     * @return List PDFMDocHandle list.
     * @throws DDXMException
     * @throws IOException
     */
    public List<PDFMDocHandle> getOrderedSourceMatchDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders)
            throws DDXMException, IOException
    {
        String sourceNodeName = ((Node) sourceNode).getDDXElementName();

        List<PDFMDocHandle> orderedInputDocs = new LinkedList<PDFMDocHandle>();

        LOGGER.finer("using ", sourceNodeName, " sourceMatch=\"", sourceNode
                .getSourceMatch(), "\"");
        boolean include = sourceNode.getMatchMode().equals("Include");
        Collator collator = Collator.getInstance(sortLocale);
        // The TreeMap sorts match keys with the locale's collator. Names whose keys compare equal
        // share one list and keep their insertion order.
        Map<MatchKey, List<String>> map = new TreeMap<MatchKey, List<String>>(
                new MatchKeyComparator(collator));
        Pattern match = Pattern.compile(sourceNode.getSourceMatch());

        // find every matching source document then order then as
        // instructed.
        // Merge inputs and sourceMaps as a flat list of matching
        // document handles.
        accumulateMatchingInputs(map, match, include);
        // Results are added after inputs and skip a name already held as a value, so a name that
        // is both an input and a result is listed once. Results follow the match mode the same
        // way inputs do.
        accumulateMatchingResults(map, match, include, returnableResults);
        accumulateMatchingResults(map, match, include, transientResults);

        List <String> nameList = new LinkedList <String>();
        Iterator <List <String>> itr = map.values().iterator();
        while (itr.hasNext())
        {
            nameList.addAll(itr.next());
        }
        
        if (map.size() > 0)
        {
            // The flattened list is built only when at least one name matched. Otherwise the empty
            // list is returned and selected is never evaluated.
            List<FlattenedName> flat = makeFlattenedNameList(nameList,
                    sourceNode.getSortOrder().equals("Ascending"), includeSubFolders);

            // The selection is evaluated against the flattened document count, not the number of
            // names, so positions refer to individual documents.
            selected.evaluate(flat.size());
            orderedInputDocs = selectPDFMDocHandles(flat, selected, includeSubFolders);
        }
        LOGGER.finer("SourceMatch for ", sourceNodeName, " selected ",
                Integer.valueOf(orderedInputDocs.size()), " documents.");
        return orderedInputDocs;
    }

    /**
     * Look through a map of inputs and capture the keys of all objects that
     * match.
     * 
     * @param map accumulated match keys and objects
     * @param pattern the name matching pattern
     * @param include the sense of the match
     */
    private void accumulateMatchingInputs(
            Map<MatchKey, List<String>> map,
            Pattern pattern, boolean include)
    {
        Iterator <String> itr = inputs.keySet().iterator();
        while (itr.hasNext())
        {
            String entry = itr.next();
            // Ignore the unresolved inputs named from an InputMap key
            if (inputs.get(entry) instanceof String) continue;
            // process the name according to the match pattern
            Matcher m = pattern.matcher(entry);
            if (include && m.matches())
            {
                // Included names key on the matcher, so the collated order can use the captured
                // groups. Excluded names do not match, so they key on the whole name.
                putToMatchKeyMap(map, new MatchKey(m), entry);
            }
            else if (!include && !m.matches())
            {
                putToMatchKeyMap(map, new MatchKey(entry), entry);
            }
        }
    }

    /**
     * Look through a map of source documents and capture the keys of all
     * objects that match.
     * 
     * @param map accumulated match keys and objects
     * @param pattern the name matching pattern
     * @param include the sense of the match
     */
    private void accumulateMatchingResults(
            Map<MatchKey, List<String>> map,
            Pattern pattern, boolean include,
            Map<String, Document> sourceMap)
    {
        Iterator<String> itr = sourceMap.keySet().iterator();
        while (itr.hasNext())
        {
            String entry = itr.next();
            Matcher m = pattern.matcher(entry);
            // A name already held in any of the lists in the map is skipped.
            if (containsName(map, entry)) continue;
            if (include && m.matches())
            {
                putToMatchKeyMap(map, new MatchKey(m), entry);
            }
            else if (!include && !m.matches())
            {
                putToMatchKeyMap(map, new MatchKey(entry), entry);
            }
        }
    }

    private boolean containsName(Map<MatchKey, List<String>> map, String name)
    {
        for (List<String> names : map.values())
        {
            if (names.contains(name)) return true;
        }
        return false;
    }

    /**
     * Make a flattened list of {{name, pos}, ...}
     * 
     * @param nameList
     *            the ordered source names
     * @param ascending
     *            whether to walk the names in ascending order
     * @param includeSubFolders
     *            whether external subfolders are counted
     * @return the flattend list
     */
    private List<FlattenedName> makeFlattenedNameList(List<String> nameList, boolean ascending,
        boolean includeSubFolders)
    {
        // Each name expands to one entry per document it resolves to. A single-document name gets
        // pos -1 and the others get pos 0..n-1. For example, names [a, b] where b has 3 documents
        // give [(a,-1), (b,0), (b,1), (b,2)] ascending, and [(b,0), (b,1), (b,2), (a,-1)]
        // descending.
        LinkedList<FlattenedName> flat = new LinkedList<FlattenedName>();

        int position = 0;
        if (ascending)
            position = 1;
        else
            position = nameList.size();
        // Positions are 1-based, so a descending walk starts at size() and stops after position 1.
        // An empty nameList skips the loop in either direction.
        while (position > 0 && position <= nameList.size())
        {
            // Names that count zero documents get no entry, so they never use up a selection
            // position.
            int numDocs = countInputDocuments(nameList.get(position - 1), includeSubFolders);
            if (numDocs > 0)
            {
                if (numDocs == 1)
                {
                    flat.add(new FlattenedName(nameList.get(position - 1), -1));
                }
                else
                {
                    for (int ndx = 0; ndx < numDocs; ndx++ )
                    {
                        flat
                                .add(new FlattenedName(
                                        nameList.get(position - 1), ndx));
                    }
                }
            }

            if (ascending)
            {
                position++ ;
            }
            else
            {
                position-- ;
            }
        }
        LOGGER.finer("Selecting documents from ordered list : ");
        for (int ndx = 0; ndx < flat.size(); ndx++ )
        {
            LOGGER.finer(" [", Integer.toString(ndx + 1), "] ", flat.get(ndx).srcName);
        }
        return flat;
    }

    /**
     * Picks handles by 1-based position in the flattened list. A name that expands to several
     * documents is fetched once and cached in nameHandleMap, so later positions for the same name
     * index into the same list instead of fetching a new one. A name that yields nothing is logged
     * and skipped, so the result can be shorter than the number of selected positions.
     */
    private List<PDFMDocHandle> selectPDFMDocHandles(List<FlattenedName> flatList,
            SelectionSet selected, boolean includeSubFolders) throws IOException
    {
        List<PDFMDocHandle> list = new LinkedList<PDFMDocHandle>();
        Map<String, List<PDFMDocHandle>> nameHandleMap = new HashMap<String, List<PDFMDocHandle>>();
        for (int position = 1; position <= flatList.size(); position++ )
        {
            if (selected.contains(position))
            {
                LOGGER.finer("selected #", new Integer(position).toString());
                FlattenedName entry = flatList.get(position - 1);
                try
                {
                    /*
                     * Cache the list of handles returned by
                     * getPDFMDocHandles() per document name, so each name is
                     * fetched only once.
                     */
                    List<PDFMDocHandle> selectedList = null;
                    if (!nameHandleMap.containsKey(entry.srcName))
                    {
                        selectedList = getPDFMDocHandles(entry.srcName, includeSubFolders);
                        nameHandleMap.put(entry.srcName, selectedList);
                    }
                    else
                    {
                        // use the existing collection of handles
                        selectedList = nameHandleMap.get(entry.srcName);
                    }
                    // take one handle from the selectedList
                    if (entry.pos == -1)
                    {
                        // grab the first handle _in the list_
                        list.add(selectedList.get(0));
                    }
                    else
                    {
                        // pos is the 0-based index given by makeFlattenedNameList. It assumes
                        // getPDFMDocHandles returns at least as many handles as
                        // countInputDocuments counted for this name.
                        list.add(selectedList.get(entry.pos));
                    }
                }
                catch (CollateralNotFoundException e)
                {
                    LOGGER.fine("Possible error:", entry.srcName, " had zero documents.");
                }
            }
        }
        // cleanup
        nameHandleMap = null;
        return list;
    }

    /**
     * Filter the documents by the sourceMatch pattern of the node and sort
     * them by display name.
     * 
     * @param sourceNode
     *            DDX Node
     * @param docs
     *            PDFMDocHandle list
     * @param sortLocale
     *            ULocale
     * 
     * @return List PDFMDocHandle list
     */
    private List<PDFMDocHandle> filterDocsListBySourceMatch(
            OrderedSourceListNode sourceNode, List<PDFMDocHandle> docs,
            ULocale sortLocale)
    {
        boolean include = sourceNode.getMatchMode().equals("Include");
        Collator collator = Collator.getInstance(sortLocale);
        Map<MatchKey, List<PDFMDocHandle>> map = new TreeMap<MatchKey, List<PDFMDocHandle>>(
                new MatchKeyComparator(collator));
        // With no sourceMatch set, every document is kept and only the sort by display name
        // applies.
        if (sourceNode.isSetSourceMatch())
        {
            Pattern match = Pattern.compile(sourceNode.getSourceMatch());
            Iterator<PDFMDocHandle> itr = docs.iterator();
            while (itr.hasNext())
            {
                PDFMDocHandle handle = itr.next();
                Matcher m = match.matcher(handle.getDisplayName());
                if (include && m.matches())
                {
                    putToMatchKeyMap(map, new MatchKey(m), handle);
                }
                else if (!include && !m.matches())
                {
                    putToMatchKeyMap(map, new MatchKey(handle.getDisplayName()),
                            handle);
                }
            }
        }
        else
        {
            Iterator<PDFMDocHandle> itr = docs.iterator();
            while (itr.hasNext())
            {
                PDFMDocHandle handle = itr.next();
                putToMatchKeyMap(map, new MatchKey(handle.getDisplayName()), handle);
            }               
        }

        // Flattening the sorted map keeps the collator order. Handles with equal keys stay in the
        // order they were found.
        List<PDFMDocHandle> list = new ArrayList<PDFMDocHandle>(map.size());
        Iterator<List<PDFMDocHandle>> itr = map.values().iterator();
        while (itr.hasNext())
        {
            list.addAll(itr.next());
        }
        return list;
    }

    /**
     * Add the PDFMDocHandle to a MatchKey map
     * 
     * @param map
     *            the map of {MatchKey, List<PDFMDocHandle>} entries
     * @param key
     *            the MatchKey object to match
     * @param handle
     *            the handle to include
     */
    private void putToMatchKeyMap(Map<MatchKey, List<PDFMDocHandle>> map,
            MatchKey key, PDFMDocHandle handle)
    {
        // accumulate a list of all matches for the key
        List<PDFMDocHandle> list = map
                .get(key);
        if (list != null)
        {
            list.add(handle);
        }
        else
        {
            // Most keys hold one or two entries, so the list starts small.
            list = new ArrayList<PDFMDocHandle>(2);
            list.add(handle);
            map.put(key, list);
        }
    }

    /**
     * Put a handle name into a MatchKey, String map.
     * 
     * @param map
     *            the map being accumulated
     * @param key
     *            the MatchKey object to match
     * @param handleName
     *            the handle name
     */
    private void putToMatchKeyMap(Map<MatchKey, List<String>> map,
            MatchKey key, String handleName)
    {
        // accumulate a list of all matches for the key
        List<String> list = map
                .get(key);
        if (list != null)
        {
            list.add(handleName);
        }
        else
        {
            list = new ArrayList<String>(2);
            list.add(handleName);
            map.put(key, list);
        }
    }
    
    /**
     * Return all matching source documents for a given node. If the source
     * attribute names a known input or result, use it; otherwise find all
     * names matching the sourceMatch pattern.
     * 
     * @param sourceNode
     * @param includeSubFolders
     * @return List<Object> where each element is a PDFMDocHandle
     */
    public List<Object> getSourceDocsList(SourceListNode sourceNode, boolean includeSubFolders)
    {
        List<Object> docList = new LinkedList<Object>(); // we'll return
        // this
        String sourceNodeName = ((Node) sourceNode).getDDXElementName();
        Set<String> matchedNames = new TreeSet<String>();
        boolean sourceAttributeUsed = false;
        boolean sourceIsURL = false;

        if (sourceNode.isSetSource())
        {
            String src = sourceNode
                    .getSource();

            // A source that counts any input documents, including external ones, is used before
            // the result maps are checked.
            if (countInputDocuments(src, includeSubFolders) > 0)
            {
                LOGGER.finer(sourceNodeName, " inputs source=\"", src,
                        "\" is an input.");
                matchedNames.add(src);
                // A URL source has its resolved documents filtered by sourceMatch further down.
                if (URLDataService.URL_PATTERN.matcher(src).matches())
                {
                    sourceIsURL = true;
                }
                sourceAttributeUsed = true;
            }
            else if (returnableResults.containsKey(src))
            {
                LOGGER.finer(sourceNodeName, " previous source=\"", src,
                        "\" is a previous, returnable result.");
                matchedNames.add(src);
                sourceAttributeUsed = true;
            }
            else if (transientResults.containsKey(src))
            {
                LOGGER.finer(sourceNodeName, " previous source=\"", src,
                        "\" is a previous, transient result.");
                matchedNames.add(src);
                sourceAttributeUsed = true;
            }
        }
        // sourceMatch is used only when the source attribute found nothing.
        if (!sourceAttributeUsed && sourceNode.isSetSourceMatch())
        {
            LOGGER.finer("using ", sourceNodeName, " sourceMatch=\"",
                    sourceNode.getSourceMatch(), "\"");
            Pattern match = Pattern.compile(sourceNode.getSourceMatch());
            Iterator<String> itr = inputs.keySet().iterator();
            while (itr.hasNext())
            {
                String entry = itr.next();
                // Ignore the unresolved inputs named from an InputMap key
                if (inputs.get(entry) instanceof String) continue;
                // process the name according to the match pattern
                Matcher m = match.matcher(entry);
                // Because && binds tighter than ||, this reads (match and Include) or (no match
                // and Exclude).
                if (m.matches()
                        && sourceNode.getMatchMode().equals("Include")
                        || !m.matches()
                        && sourceNode.getMatchMode().equals("Exclude"))
                {
                    matchedNames.add(entry);
                    LOGGER.finer(sourceNodeName, " sourceMatch match \"",
                            entry, "\" is an input.");
                }
            }
            Iterator<String> itr1 = returnableResults.keySet()
                    .iterator();
            while (itr1.hasNext())
            {
                String entry = itr1.next();
                Matcher m = match.matcher(entry);
                if ((m.matches()
                        && sourceNode.getMatchMode().equals("Include") || !m
                        .matches()
                        && sourceNode.getMatchMode().equals("Exclude")))
                {
                    // The TreeSet already ignores duplicates. Its natural String order, not a
                    // locale collator, decides the output order.
                    if (!matchedNames.contains(entry))
                    {
                        matchedNames.add(entry);
                    }
                }
            }

            Iterator<String> itr2 = transientResults.keySet().iterator();
            while (itr2.hasNext())
            {
                String entry = itr2.next();
                Matcher m = match.matcher(entry);
                if ((m.matches()
                        && sourceNode.getMatchMode().equals("Include") || !m
                        .matches()
                        && sourceNode.getMatchMode().equals("Exclude")))
                {
                    if (!matchedNames.contains(entry))
                    {
                        matchedNames.add(entry);
                    }
                }
            }

            if (matchedNames.size() == 0)
            {
                LOGGER.finer("Failed to match any documents using sourceMatch for ",
                        sourceNodeName, " element.");
            }
        }
        // since each source may yield more than one match, accumulate all
        // of those in a regular List, in proper order.
        Iterator<String> itr = matchedNames.iterator();
        while (itr.hasNext())
        {
            String src = itr.next();
            try
            {
                List<PDFMDocHandle> list = getPDFMDocHandles(src, includeSubFolders);
                if (list != null && list.size() > 0)
                {
                    // Filtering by display name applies only to a URL source. It removes from the
                    // list returned by getPDFMDocHandles.
                    if (sourceIsURL && (sourceNode.isSetSourceMatch()))
                    {
                        Pattern match = Pattern.compile(sourceNode
                                .getSourceMatch());
                        boolean include = sourceNode.getMatchMode().equals("Include");
                        Iterator<PDFMDocHandle> itr2 = list.iterator();
                        while (itr2.hasNext())
                        {
                            PDFMDocHandle handle = itr2.next();
                            Matcher m = match.matcher(handle.getDisplayName());
                            if (!include && m.matches())
                            {
                                itr2.remove();
                            }
                            else if (include && !m.matches())
                            {
                                itr2.remove();
                            }
                        }
                    }
                }
                // A name that fails to resolve or to read adds nothing.
                docList.addAll(list);
            }
            catch (CollateralNotFoundException e)
            {
            }
            catch (IOException e)
            {
            }
        }
        return docList;
    }

    /**
     * @return Returns the externalDataService.
     */
    public List<ExternalDataService> getExternalDataServices()
    {
        return externalDataServices;
    }

    /**
     * @param externalDataServices
     *            The externalDataServices to set.
     */
    public void setExternalDataServices(
            List<ExternalDataService> externalDataServices)
    {
        // Keeps the caller's list, so later changes to it affect lookups here.
        this.externalDataServices = externalDataServices;
    }

    /**
     * @return the returnableResults
     */
    public Map<String, Document> getReturnableResults()
    {
        return returnableResults;
    }

    /**
     * @return the transientResults
     */
    public Map<String, Document> getTransientResults()
    {
        return transientResults;
    }

    /**
     * @return the throwables
     */
    public Map<String, Throwable> getThrowables()
    {
        return throwables;
    }
    
    /**
     * @see com.adobe.internal.pdfm.CollateralManager#getXDPDocHandle(java.lang.String)
     */
    @Override
    public XDPDocHandle getXDPDocHandle(String name)
            throws IOException,
            CollateralNotFoundException {
        return getXDPDocHandles(name, false).get(0);
    }

    @Override
    public XDPDocHandle getXDPDocHandle(String name, boolean includeSubFolders)
    throws IOException,
    CollateralNotFoundException
    {
        return getXDPDocHandles(name, includeSubFolders).get(0);        
    }
    
    /**
     * @see com.adobe.internal.pdfm.CollateralManager#getXDPDocHandles(java.lang.String, boolean)
     */
    @Override
    public List<XDPDocHandle> getXDPDocHandles(String name, boolean includeSubFolders)
            throws IOException,
            CollateralNotFoundException {
        return getXDPDocHandles(name, includeSubFolders, ResolveAssetsType.NONE);
    }

    public List<XDPDocHandle> getXDPDocHandles(String name, boolean includeSubFolders, ResolveAssetsType resolveAssetsType)
    throws IOException,
    CollateralNotFoundException {
        // Same lookup order as getPDFMDocHandles. New handles from Documents use the given asset
        // resolution mode, while stored handles are returned as they are.
        List<XDPDocHandle> handles = new ArrayList<XDPDocHandle>();
        // check inputs
        findInputXDPDocHandles(name, handles, resolveAssetsType);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check for external files with this name
        findExternalXDPDocHandles(name, handles, includeSubFolders, resolveAssetsType);
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check previous returnable results for this name
        if (returnableResults.containsKey(name))
        {
            Object o = returnableResults.get(name);
            if (o instanceof XDPDocHandle)
            {
                handles.add((XDPDocHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newXDPDocHandle(resolveAssetsType));
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }
        // check transient results for this name
        if (transientResults.containsKey(name))
        {
            Object o = transientResults.get(name);
            if (o instanceof XDPDocHandle)
            {
                handles.add((XDPDocHandle) o);
            }
            else if (o instanceof Document)
            {
                handles.add(((Document) o).newXDPDocHandle(resolveAssetsType));
            }
        }
        ignoreEmptyDocuments(handles, name);
        if (handles.size() > 0)
        {
            return handles;
        }

        throw new CollateralNotFoundException(MsgUtil.getMsg(
                DDXMMsgSet.DDXM_S00002_INPUT_NOT_FOUND, "XDPDocHandle" + ": "
                        + name));
    }

    
    /**
     * Find matching input XDPDocHandle objects for the given name, and add
     * them all to the list of handles parameter.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     */
    private void findInputXDPDocHandles(String name,
            List<XDPDocHandle> handles, ResolveAssetsType resolveAssetsType) 
            throws IOException 
    {
        if (!inputs.containsKey(name)) return;
        Object o = inputs.get(name);
        if (o instanceof String)
        {
            // skip this entry, its an inputmap reference to deferred
            // processing
            return;
        }
        else if (o instanceof XDPDocHandle)
        {
            handles.add((XDPDocHandle) o);
            return;
        }
        else if (o instanceof Document)
        {
            Document doc = (Document) o;
            handles.add(doc.newXDPDocHandle(resolveAssetsType));
            return;
        }
        
        List<Document> c = (List<Document>) o;
        Iterator<Document> itr = c.iterator();
        while (itr.hasNext())
        {
            Document doc = itr.next();
            handles.add(doc.newXDPDocHandle(resolveAssetsType));
        }
    }

    /**
     * Find external, matching XDPDocHandle objects for the given name.
     * 
     * @param name
     *            desired input source
     * @param handles
     *            list to hold possible results
     * @throws IOException
     */
    private void findExternalXDPDocHandles(String name,
            List<XDPDocHandle> handles, boolean includeSubFolders, ResolveAssetsType resolveAssetsType)
            throws IOException
    {
        List<Document> list = getSavedExternalDocs(name, includeSubFolders);
        if (list != null)
        {
            Iterator<Document> itr = list.iterator();
            while (itr.hasNext())
            {
                handles.add(itr.next().newXDPDocHandle(resolveAssetsType));
            }
            return;
        }
        try
        {
            Object value = ExternalDataUtil.getObject(name,
                    getExternalDataServices(), includeSubFolders);
            if (value != null)
            {
                List<Document> docs = new ArrayList<Document>();
                if (value instanceof Document)
                {
                    Document doc = (Document) value;
                    docs.add(doc);
                    XDPDocHandle handle = doc.newXDPDocHandle(resolveAssetsType);
                    handles.add(handle);
                }
                else if (value instanceof List)
                {
                    List objects = (List) value;
                    Iterator itr = objects.iterator();
                    while (itr.hasNext())
                    {
                        Object o = itr.next();
                        if (o instanceof Document)
                        {
                            Document doc = (Document) o;
                            docs.add(doc);
                            XDPDocHandle handle = doc.newXDPDocHandle(resolveAssetsType);
                            handles.add(handle);
                        }
                    }
                }
                saveExternalDocs(name, docs, includeSubFolders);
            }
        }
        catch (ExternalDataException e)
        {
            LOGGER.fine("Key ", name, " was not external XDPDocHandle");
        }
    }
    
    /**
     * see #getOrderedSourceDocsList
     */
    public List<XDPDocHandle> getOrderedXDPSourceDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders, ResolveAssetsType resolveAssetsType)
            throws DDXMException, IOException
    {
        List<XDPDocHandle> orderedInputDocs = new LinkedList<XDPDocHandle>();

        // Same flow as getOrderedSourceDocsList, passing the asset resolution mode through to the
        // source-attribute paths.
        if (sourceNode.isSetSource())
        {
            String src = sourceNode
                    .getSource();
            // check if the input parameter is a URL
            if (URLDataService.URL_PATTERN.matcher(src).matches())
            {
                return getOrderedURLXDPDocsList(sourceNode, sortLocale, selected,
                        includeSubFolders, resolveAssetsType);
            }
            orderedInputDocs = getOrderedInputMapXDPDocsList(sourceNode, selected,
                    includeSubFolders, resolveAssetsType);
            if (orderedInputDocs.size() > 0) return orderedInputDocs;
        }

        if (sourceNode.isSetSourceMatch())
        {
            // The sourceMatch path fetches handles without the caller's resolveAssetsType, so they
            // use ResolveAssetsType.NONE.
            orderedInputDocs = getOrderedXDPSourceMatchDocsList(sourceNode,
                    sortLocale, selected, includeSubFolders);
        }
        return orderedInputDocs;
    }

    /**
     * Return the selected XDP documents named by the source attribute of the
     * node, without resolving assets.
     * 
     * @param sourceNode
     * @param selected
     * @param includeSubFolders
     * @return the selected handles
     * @throws DDXMException
     * @throws IOException
     */
    public List<XDPDocHandle> getOrderedInputMapXDPDocsList(
            OrderedSourceListNode sourceNode, SelectionSet selected,
            boolean includeSubFolders) throws DDXMException, IOException
    {
        return getOrderedInputMapXDPDocsList(sourceNode, selected, includeSubFolders,
                ResolveAssetsType.NONE);
    }
    /**
     * Return the selected XDP documents named by the source attribute of the
     * node.
     * 
     * @param sourceNode
     * @param selected
     * @param includeSubFolders
     * @param resolvesAssetsType
     * @return the selected handles
     * @throws DDXMException
     * @throws IOException
     */
    public List<XDPDocHandle> getOrderedInputMapXDPDocsList(
            OrderedSourceListNode sourceNode, SelectionSet selected,
            boolean includeSubFolders, ResolveAssetsType resolvesAssetsType) throws DDXMException, IOException
    {
        String src = sourceNode.getSource();
        List<XDPDocHandle> orderedInputDocs = new LinkedList<XDPDocHandle>();
        List<XDPDocHandle> initialOrder = new LinkedList<XDPDocHandle>();
        
        try
        {
            List<XDPDocHandle> handles = getXDPDocHandles(src, includeSubFolders, resolvesAssetsType);
            initialOrder.addAll(handles);
        }
        catch (CollateralNotFoundException e)
        {
            LOGGER.fine("SourceNode source=", src, " had zero documents.");
        }
        
        if (initialOrder.size() > 0)
        {
            selected.evaluate(initialOrder.size());
            if (selected.isComplete())
            {
                orderedInputDocs.addAll(initialOrder);
            }
            else
            {
                for (int position = 1; position <= initialOrder.size(); position++ )
                {
                    if (selected.contains(position))
                    {
                        orderedInputDocs.add(initialOrder.get(position - 1));
                    }
                }
            }
        }
        return orderedInputDocs;
    }

    /**
     * This method is used while getting source file for Selection sorting
     * 
     * @param sourceNode
     * @param sortLocale
     * @param selected
     * @return the selected handles
     * @throws DDXMException
     * @throws IOException
     */
    public List<XDPDocHandle> getOrderedURLXDPDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders, ResolveAssetsType resolveAssetsType)
            throws DDXMException, IOException
    {
        String src = sourceNode.getSource();
        
        List<XDPDocHandle> initialOrder = new LinkedList<XDPDocHandle>();
        try
        {
            List<XDPDocHandle> handles = getXDPDocHandles(src, includeSubFolders, resolveAssetsType);
            initialOrder.addAll(handles);
        }
        catch (CollateralNotFoundException e)
        {
            LOGGER.fine("SourceNode source=", src, " had zero documents.");
        }
        initialOrder = filterXDPDocsListBySourceMatch(sourceNode, initialOrder,
                sortLocale);
        List<XDPDocHandle> orderedInputDocs = new LinkedList<XDPDocHandle>();
        if (initialOrder.size() > 0)
        {
            selected.evaluate(initialOrder.size());
            
            if (selected.isComplete())
            {
                orderedInputDocs.addAll(initialOrder);
            }
            else
            {
                for (int position = 1; position <= initialOrder.size(); position++ )
                {
                    if (selected.contains(position))
                    {
                        orderedInputDocs.add(initialOrder.get(position - 1));
                    }
                }
            }
        }

        return orderedInputDocs;
    }

    /**
     * Use sourceNode SourceMatch for selecting the file . This method is
     * used while selecting of the file. Like select documenst based on alpha
     * order, or document name order.
     * 
     * @param sourceNode
     *            DDX node
     * @param sortLocale
     *            locale for collation purpuse
     * @param selected
     *            SelectionSet.
     * @return List XDPDocHandle list.
     * @throws DDXMException
     * @throws IOException
     */
    public List<XDPDocHandle> getOrderedXDPSourceMatchDocsList(
            OrderedSourceListNode sourceNode, ULocale sortLocale,
            SelectionSet selected, boolean includeSubFolders)
            throws DDXMException, IOException
    {String sourceNodeName = ((Node) sourceNode).getDDXElementName();

    List<XDPDocHandle> orderedInputDocs = new LinkedList<XDPDocHandle>();

    LOGGER.finer("using ", sourceNodeName, " sourceMatch=\"", sourceNode
            .getSourceMatch(), "\"");
    boolean include = sourceNode.getMatchMode().equals("Include");
    Collator collator = Collator.getInstance(sortLocale);
    Map<MatchKey, List<String>> map = new TreeMap<MatchKey, List<String>>(
            new MatchKeyComparator(collator));
    Pattern match = Pattern.compile(sourceNode.getSourceMatch());

    // find every matching source document then order then as
    // instructed.
    // Merge inputs and sourceMaps as a flat list of matching
    // document handles.
    accumulateMatchingInputs(map, match, include);
    accumulateMatchingResults(map, match, include, returnableResults);
    accumulateMatchingResults(map, match, include, transientResults);

    List <String> nameList = new LinkedList <String>();
    Iterator <List <String>> itr = map.values().iterator();
    while (itr.hasNext())
    {
        nameList.addAll(itr.next());
    }
    
    if (map.size() > 0)
    {
        List<FlattenedName> flat = makeFlattenedNameList(nameList,
                sourceNode.getSortOrder().equals("Ascending"), includeSubFolders);

        selected.evaluate(flat.size());
        orderedInputDocs = selectXDPDocHandles(flat, selected, includeSubFolders);
    }
    LOGGER.finer("SourceMatch for ", sourceNodeName, " selected ",
            Integer.valueOf(orderedInputDocs.size()), " documents.");
    return orderedInputDocs;
    }
    
    private List<XDPDocHandle> selectXDPDocHandles(List<FlattenedName> flatList,
            SelectionSet selected, boolean includeSubFolders) throws IOException
    {
        List<XDPDocHandle> list = new LinkedList<XDPDocHandle>();
        Map<String, List<XDPDocHandle>> nameHandleMap = new HashMap<String, List<XDPDocHandle>>();
        for (int position = 1; position <= flatList.size(); position++ )
        {
            if (selected.contains(position))
            {
                LOGGER.finer("selected #", new Integer(position).toString());
                FlattenedName entry = flatList.get(position - 1);
                try
                {
                    /*
                     * Cache the list of handles returned by
                     * getXDPDocHandles() per document name, so each name is
                     * fetched only once.
                     */
                    List<XDPDocHandle> selectedList = null;
                    if (!nameHandleMap.containsKey(entry.srcName))
                    {
                        // Uses the two-argument getXDPDocHandles, which resolves no assets.
                        selectedList = getXDPDocHandles(entry.srcName, includeSubFolders);
                        nameHandleMap.put(entry.srcName, selectedList);
                    }
                    else
                    {
                        // use the existing collection of handles
                        selectedList = nameHandleMap.get(entry.srcName);
                    }
                    // take one handle from the selectedList
                    if (entry.pos == -1)
                    {
                        // grab the first handle _in the list_
                        list.add(selectedList.get(0));
                    }
                    else
                    {
                        // Like selectPDFMDocHandles, this assumes the name still yields at least
                        // as many handles as it counted.
                        list.add(selectedList.get(entry.pos));
                    }
                }
                catch (CollateralNotFoundException e)
                {
                    LOGGER.fine("Possible error:", entry.srcName, " had zero documents.");
                }
            }
        }
        // cleanup
        nameHandleMap = null;
        return list;
    }
    
    /**
     * Filter the documents by the sourceMatch pattern of the node and sort
     * them by display name.
     * 
     * @param sourceNode
     *            DDX Node
     * @param docs
     *            XDPDocHandle list
     * @param sortLocale
     *            ULocale
     * 
     * @return List XDPDocHandle list
     */
    private List<XDPDocHandle> filterXDPDocsListBySourceMatch(
            OrderedSourceListNode sourceNode, List<XDPDocHandle> docs,
            ULocale sortLocale)
    {
        boolean include = sourceNode.getMatchMode().equals("Include");
        Collator collator = Collator.getInstance(sortLocale);
        Map<MatchKey, List<XDPDocHandle>> map = new TreeMap<MatchKey, List<XDPDocHandle>>(
                new MatchKeyComparator(collator));
        if (sourceNode.isSetSourceMatch())
        {
            Pattern match = Pattern.compile(sourceNode.getSourceMatch());
            Iterator<XDPDocHandle> itr = docs.iterator();
            while (itr.hasNext())
            {
                XDPDocHandle handle = itr.next();
                Matcher m = match.matcher(handle.getDisplayName());
                if (include && m.matches())
                {
                    putXDPToMatchKeyMap(map, new MatchKey(m), handle);
                }
                else if (!include && !m.matches())
                {
                    putXDPToMatchKeyMap(map, new MatchKey(handle.getDisplayName()),
                            handle);
                }
            }
        }
        else
        {
            Iterator<XDPDocHandle> itr = docs.iterator();
            while (itr.hasNext())
            {
                XDPDocHandle handle = itr.next();
                putXDPToMatchKeyMap(map, new MatchKey(handle.getDisplayName()), handle);
            }               
        }

        List<XDPDocHandle> list = new ArrayList<XDPDocHandle>(map.size());
        Iterator<List<XDPDocHandle>> itr = map.values().iterator();
        while (itr.hasNext())
        {
            list.addAll(itr.next());
        }
        return list;
    }

    /**
     * Add the XDPDocHandle to a MatchKey map
     * 
     * @param map
     *            the map of {MatchKey, List<XDPDocHandle>} entries
     * @param key
     *            the MatchKey object to match
     * @param handle
     *            the handle to include
     */
    private void putXDPToMatchKeyMap(Map<MatchKey, List<XDPDocHandle>> map,
            MatchKey key, XDPDocHandle handle)
    {
        // accumulate a list of all matches for the key
        List<XDPDocHandle> list = map
                .get(key);
        if (list != null)
        {
            list.add(handle);
        }
        else
        {
            list = new ArrayList<XDPDocHandle>(2);
            list.add(handle);
            map.put(key, list);
        }
    }
    
    /**
     * Save a List<Document> keyed as name
     * 
     * @param name
     *            the name for the data
     * @param docs
     *            the list of Document objects
     * @param includeSubFolders
     *            whether nested Lists are included or not
     */
    private void saveExternalDocs(String name, List docs,
            boolean includeSubFolders)
    {
        // Results with and without subfolders are cached separately, so a flat lookup never
        // returns the deeper recursive set.
        if (includeSubFolders)
        {
            externalSubfolders.put(name, docs);
        }
        else
        {
            external.put(name, docs);
        }
    }

    /**
     * Return a List<Document> fetched or ingested for this key
     * 
     * @param name
     *            the key
     * @param includeSubFolders
     *            whether the NestedList should be accessed or not
     * @return the known external Document objects
     */
    private List getSavedExternalDocs(String name, boolean includeSubFolders)
    {
        List<Document> list = null;
        if (includeSubFolders)
        {
            if (externalSubfolders.containsKey(name))
            {
                list = externalSubfolders.get(name);
            }
        }
        else
        {
            if (external.containsKey(name))
            {
                list = external.get(name);
            }
        }
        return list;
    }

    /**
     * Return the map containing input objects
     */
    public Map<String, Object> getInputs() {
        return inputs;
    }

    /**
     * Remove the handles of empty documents from the list, logging each one.
     */
    private void ignoreEmptyDocuments(List handles, String source)
            throws IOException
    {
        // Removes handles in place, so the caller's emptiness checks see only non-empty documents.
        // Each handle must be a Handle, or the iteration fails with a ClassCastException.
        Iterator<Handle> itr = handles.iterator();
        while(itr.hasNext())
        {
            Handle handle = itr.next();
            if(handle.isEmptyDocument())
            {
                itr.remove();
                LOGGER.log(DDXMMsgSet.DDXM_W14006_EMPTY_SOURCE_DOCUMENT, 
                           handle.getDisplayName(), source);
            }
        }   
    }
}
