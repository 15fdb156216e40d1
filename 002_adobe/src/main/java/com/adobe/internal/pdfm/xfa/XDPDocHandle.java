package com.adobe.internal.pdfm.xfa;

import com.adobe.internal.pdfm.AssetResolveException;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.NotAnXDPException;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.io.FileStore;
import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.FileUtil;
import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.internal.pdfm.util.Util;
import com.adobe.internal.xmp.XMPDateTime;
import com.adobe.internal.xmp.XMPDateTimeFactory;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.adobe.xfa.AppModel;
import com.adobe.xfa.DOMSaveOptions;
import com.adobe.xfa.Node;
import com.adobe.xfa.StringAttr;
import com.adobe.xfa.XFA;
import com.adobe.xfa.configuration.ConfigurationModelFactory;
import com.adobe.xfa.connectionset.ConnectionSetModelFactory;
import com.adobe.xfa.data.DataModelFactory;
import com.adobe.xfa.localeset.LocaleSetModelFactory;
import com.adobe.xfa.service.href.HrefService;
import com.adobe.xfa.service.image.TemplateUnfolder;
import com.adobe.xfa.template.TemplateModel;
import com.adobe.xfa.template.TemplateModelFactory;
import com.adobe.xfa.ut.ExFull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

/**
 * A handle for a Adobe(r) designer (X)ML Data Package (XDP) document.
 * This class wraps an XFA document object.
 * 
 */
public class XDPDocHandle extends Handle implements Cloneable
{
    /**
     * Marker string carried as a static constant; the code here never reads it.
     */
    static final String Adobe_patent_B1081 = "AdobePatentID=\"B1081\"";
	
    /**
     * One shared logger for all handles; open and save log entry and exit through it.
     */
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(XDPDocHandle.class);

    /**
     * an .xdp file extension
     */
    public static final String XDP_EXTENSION = ".xdp";

    /**
     * the XFA fragment (optional)
     */
    private String fragment = null;

    /**
     * shows if the XDP was already stitched with fragments
     */
    private boolean stitched = false;

    /**
     * A base URL for this XDP
     */
    private String        baseURL = null;
    
    /**
     * list of XDPDocHandleTask that is executed during a save
     */
    private List<XDPDocHandleTask> presaveTasks = new ArrayList<XDPDocHandleTask>();
    
    /**
     * the types of assets to be resolved/unfolded from this XDP
     */
    private ResolveAssetsType resolveAssetsType = ResolveAssetsType.NONE;
    
    /**
     * Constructs an XDP handle.
     *
     */
    protected XDPDocHandle()
    {
    }

    /**
     * Constructs an XDP handle with a <code>Document</code> as a 
     * pre-existing Document owner.
     *
     * @param document the Document owner
     */
    public XDPDocHandle(Document document)
    {
        // The document's content type is kept; when it is unknown, open sniffs the store and
        // rejects anything that is not an XDP.
        super(document);
    }

    /**
     * Constructs an XDP handle with a <code>Document</code> as a 
     * pre-existing Document owner. If any assets are to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     *
     * @param document the Document owner
     * @param _resolveAssetsType the type of assets to be resolved when opening this XDP
     */
    public XDPDocHandle(Document document, ResolveAssetsType _resolveAssetsType)
    {
        super(document);
        // Only this overload and the ones like it take a resolve type; the plain overloads keep
        // NONE, so open never unfolds assets for them.
        resolveAssetsType = _resolveAssetsType;
    }
    
    /**
     * Constructs an XDP Handle with an XFA DOM Document and a store name.
     * The DOM is expected to be fully populated and resident in memory.
     * The name and stream are only used if and when the XDP is saved by the
     * caller. The store name will be used as the default display name for
     * the Document and can be changed using <code>setDisplayName()</code>.
     *
     * @param xdp the XFA DOM Document
     * @param fragment the XFA fragment
     * @param name the name for the document
     */
    public XDPDocHandle(com.adobe.xfa.Document xdp, String fragment, String name)
    {
        // The DOM is already in memory, so open is not needed to parse it.
        super(xdp, name);

        this.fragment = fragment;
        setContentType(FileType.XDP);
    }

    /**
     * Constructs an XDP Handle with an XFA DOM Document and a store name. 
     * The DOM is expected to be fully populated and resident in memory.
     * The name and stream are only used if and when the XDP is saved by the
     * caller. The store name will be used as the default display name for
     * the Document and can be changed using <code>setDisplayName()</code>.
     * If any assets are to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     * 
     * @param xdp the XFA DOM Document
     * @param fragment the XFA fragment
     * @param name the name for the document
     * @param _resolveAssetsType the type of assets to be resolved when opening this XDP
     */
    public XDPDocHandle(com.adobe.xfa.Document xdp, String fragment, String name, ResolveAssetsType _resolveAssetsType)
    {
        super(xdp, name);

        this.fragment = fragment;
        setContentType(FileType.XDP);
        resolveAssetsType = _resolveAssetsType;
    }
    
    /**
     * Constructs an XDP handle with a File Handle.
     *
     * @param file the file
     * 
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(File file) throws IOException
    {
        // The content type is not set here; open sniffs the store and rejects anything that is not
        // an XDP.
        super(file,null);
    }

    /**
     * Constructs an XDP handle with a File Handle. If any assets are 
     * to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     *
     * @param file the file
     * 
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(File file, ResolveAssetsType _resolveAssetsType) throws IOException
    {
        super(file,null);
        resolveAssetsType = _resolveAssetsType;
    }
    
    /**
     * Constructs an XDP handle with a File Handle and a name.
     *
     * @param file the file
     * 
     * @param absoluteUri the name of the file
     * 
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(File file, String absoluteUri) throws IOException
    {
        super(file,absoluteUri);
    }

    /**
     * Constructs an XDP handle with a File Handle and a name. If any 
     * assets are to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     *
     * @param file the file
     * 
     * @param absoluteUri the name of the file
     * 
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(File file, String absoluteUri, ResolveAssetsType _resolveAssetsType) throws IOException
    {
        super(file,absoluteUri);
        resolveAssetsType = _resolveAssetsType;
    }
    
    /**
     * Constructs an XDP Handle with an InputStream and a name.
     *
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(InputStream is, String name) throws IOException
    {
        super(is, name);
    }

    /**
     * Constructs an XDP Handle with an InputStream and a name. If any 
     * assets are to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     *
     * @exception java.io.IOException
     *			Input/output error
     */
    public XDPDocHandle(InputStream is, String name, ResolveAssetsType _resolveAssetsType) throws IOException
    {
        super(is, name);
        resolveAssetsType = _resolveAssetsType;
    }
    
    
    /**
     * Constructs an XDP Handle with a byte array and a name.
     */
    public XDPDocHandle(byte[] bytes, String name)
    {
        super(bytes, name);
    }

    /**
     * Constructs an XDP Handle with a byte array and a name. If any 
     * assets are to be resolved they will be
     * resolved using the provided ResolveAssetsType.
     */
    public XDPDocHandle(byte[] bytes, String name, ResolveAssetsType _resolveAssetsType)
    {
        super(bytes, name);
        resolveAssetsType = _resolveAssetsType;
    }
    
    /**
     * Clones this handle, copying the fragment and the list of presave tasks.
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
    	XDPDocHandle that = (XDPDocHandle)super.clone();
    	// The fragment is a String, so sharing the reference is enough.
    	that.fragment = this.fragment;

    	// clone the presave tasks
    	that.presaveTasks = new ArrayList<XDPDocHandleTask>();
    	// A new list is built so that adding or running tasks on the clone leaves this handle's
    	// list alone. The task objects themselves are shared between both handles.
    	that.presaveTasks.addAll(this.presaveTasks);
    	
    	return that;
    }
    
    /**
     * Adds an XDPDocHandleTask that is called during the execution of the save
     * method.
     * 
     * @param task the task that will be executed during save
     */
    public void addPresaveTask(XDPDocHandleTask task)
    {
        presaveTasks.add(task);
    }
    
    /**
     * Removes all tasks of the given class from the list of presave tasks
     * that are executed during save.
     * 
     * @param match a class object used to determine the class type of a task
     */
    public void removePresaveTask(Class match)
    {
        // search for the task to remove
        Iterator<XDPDocHandleTask> itr = presaveTasks.iterator();
        while (itr.hasNext())
        {
            XDPDocHandleTask task = itr.next();
            // Matching is by exact class name, so subclasses of the given class are not removed.
            // Every matching task goes, not just the first one.
            if (task.getClass().getName().equals(match.getName()))
            {
                itr.remove();
            }
        }
    }
    
    /**
     * Find out if a specific presave task is contained by this handle.
     * 
     * @param match a class object used to determine the class type of a task
     * @return <code>true</code> if the task is found, <code>false</code>otherwise
     */
    public boolean containsPresaveTask(Class match)
    {
        // search for the task
        Iterator<XDPDocHandleTask> itr = presaveTasks.iterator();
        while (itr.hasNext())
        {
            XDPDocHandleTask task = itr.next();
            // Uses the same exact-class-name rule as removePresaveTask.
            if (task.getClass().getName().equals(match.getName()))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Retrieves the list of allowed insertion points in the dataset.
     * These point represent valid places where data can be inserted using rdp files.
     * @return a list containing allowed insertion point names
     * @throws XFAServiceException if anything goes wrong
     */
    public List<String> findInsertionPoints() throws XFAServiceException
    {
        List<String> insertionPoints = new ArrayList<String>();
        // The stitch service fills the list in place. An empty list means it added no names.
        XFAStitchService.findInsertionPoints(this, insertionPoints);
        return insertionPoints;
	}

    /**
     * Returns the XFA DOM Document object wrapped by this handle.
     *
     * @return the wrapped XFA DOM Document
     */
    protected com.adobe.xfa.Document getXDPDocument()
    {
        // The counted object is assumed to be the XFA Document; any other type would fail this
        // cast.
        return (com.adobe.xfa.Document) getCountedObject();
    }
    
    /**
     * Sets the XFA DOM Document object to be wrapped by this handle.
     *
     * @param xdp the XFA DOM Document
     */
    protected void setXDPDocument(com.adobe.xfa.Document xdp)
    {
        setContentType(FileType.XDP);
        setCountedObject(xdp);
    }
	
    /**
     * Returns the stitch state of the document.
     *
     * @return stitched status
     */
    public boolean isStitched()
    {
    	return stitched;
    }

    /**
     * Sets the stitch state of the document.
     *
     * @param stitched boolean stitched or not
     */
    public void setStitched(boolean stitched)
    {
    	this.stitched = stitched;
    }
    
    /**
     * Opens the XDPDoc for operations.
     *
     * @exception java.io.IOException Input/Output error
     * @exception com.adobe.internal.pdfm.DocumentException if this handle does not point to an XDP file.
     */
    @Override
    protected void open() throws IOException, DocumentException
    {
        LOGGER.entering(XDPDocHandle.class.getName(), "open", getName());

        // get a reader to the new store and make sure this is an XDP file
        getStore().openByteReader();

        // The byte reader must be open before sniffing, since the sniff reads from the store.
        sniffContentType();
        if (FileType.XDP.equals(getContentType()))
        {
            // make sure the XFA magic is loaded
            XFAStitchService.registerProtocols();
            
            // load the xdp
            com.adobe.xfa.Document xdpDocument = loadXFADocument(getStore().newInputStream());

            // handle unfolding if necessary
            unfoldXDPDocument(xdpDocument);
            
            // set our internal references
            setXDPDocument(xdpDocument);
            // Set again after setXDPDocument, so the handle ends typed as XDP even if sniffing
            // changed it.
            setContentType(FileType.XDP);

            LOGGER.exiting(XDPDocHandle.class.getName(), "open", getName());
        }
        else
        {
            // Thrown when the sniffed type is anything other than XDP, so no DOM is loaded for
            // non-XDP content.
            throw new NotAnXDPException(getName(), getContentType());
        }
    }
    
    /**
     * If the XDP needs to have assets resolved then this will invoke the unfolding
     * 
     * @param xdpDocument the xdp document to unfold
     * 
     * @return the unfolded xdp document
     */
    private com.adobe.xfa.Document unfoldXDPDocument(com.adobe.xfa.Document xdpDocument)
    {
        // if no resolve asset type then just return the passed in doc
        if (resolveAssetsType.equals(ResolveAssetsType.NONE)) {
            // The template is changed in place, so every path returns the same document object it
            // was given.
            return xdpDocument;
        }
        
        // get the template model
        TemplateModel xdpTemplate = TemplateModel.getTemplateModel(xdpDocument.getAppModel(), false);
        if (xdpTemplate == null) {
            // A document with no template has nothing to unfold, and this is not treated as an
            // error.
            return xdpDocument;
        }
        
        // compute the base URL associated with this XDP document
        String baseURL = computeBaseURL();
        
        try {
            
            // invoke the appropriate template unfolding depending on the resolve
            // asset type
            switch (resolveAssetsType)
            {
                case ABSOLUTE:
                    TemplateUnfolder.unfoldTemplate(xdpTemplate, baseURL, EnumSet.of(TemplateUnfolder.TemplateUnfoldOptions.UNFOLD_ABSOLUTE_ASSETS));
                    break;
                case RELATIVE:
                    TemplateUnfolder.unfoldTemplate(xdpTemplate, baseURL, EnumSet.of(TemplateUnfolder.TemplateUnfoldOptions.UNFOLD_RELATIVE_ASSETS));
                    break;
                case ALL:
                    // ALL turns on every unfold option the unfolder knows about, not just the
                    // absolute and relative ones.
                    TemplateUnfolder.unfoldTemplate(xdpTemplate, baseURL, EnumSet.allOf(TemplateUnfolder.TemplateUnfoldOptions.class));
                    break;
                // NONE already returned above, so no case reaches default today.
                default:
                    break;
            }
            
            return xdpDocument;
        } catch (ExFull ex) {
            // Unfold failures are rethrown as AssetResolveException carrying only the text of the
            // original exception.
            throw new AssetResolveException(ex.toString());
        }
    }
    
	/**
	 * Loads the contents of a XFA stream into an XFA Document.
	 *
	 * @param inputStream the XDP stream
	 *
	 * @return an XFA Document object.
	 */
    private com.adobe.xfa.Document loadXFADocument(InputStream inputStream)
    {
        // create and set up the model factories we use
        AppModel appModel = createAppModel();

        // and now load the document
        com.adobe.xfa.Document document = new com.adobe.xfa.Document(appModel);
        try
        {
            document.load(inputStream, null, false);
        }
        catch (ExFull loadException) {
            LOGGER.warning("XFA Load Exception " + loadException.toString());

            // Log all the errors in the error List
            List<ExFull> errs = appModel.getErrorList();
            // The load exception is rethrown only when the app model recorded errors. With an
            // empty error list it is logged and the partly loaded document is still returned.
            if (errs.size() > 0)
            {
                ExFull ex = null;
                for(int i=0; i<errs.size(); i++)
                {
                    ex = errs.get(i);
                    // Each error is resolved before logging so its message text is complete.
                    ex.resolve();
                    LOGGER.warning(ex.toString());
                }

                // Cleared so the same errors are not logged again by a later load on this model.
                appModel.clearErrorList();
                
                // finally rethrow the load exception
                throw loadException;
            }
        }
         
        return document;
    }

    /**
     * Creates and returns an AppModel configured for this particular XDP document.
     * 
     * @return the AppModel
     */
    private AppModel createAppModel()
    {
        AppModel appModel = new AppModel(null);
        
        // add the template model factory
        TemplateModelFactory templateModelFactory = new TemplateModelFactory();
        // Template fixups are switched on before the factory is registered, so they apply to every
        // template this model loads.
        templateModelFactory.applyFixups(true);
        appModel.addFactory(templateModelFactory);

        // add model factory for the Data set
        appModel.addFactory(new DataModelFactory());

        // add model factory for the Config DOM
        appModel.addFactory(new ConfigurationModelFactory());

        // add model factory for the Locale DOM
        appModel.addFactory(new LocaleSetModelFactory());

        // add model factory for connectionset DOM
        appModel.addFactory(new ConnectionSetModelFactory());
        
        // add the href service
        Node noContext = null;
        // Named as a timeout but passed to HrefService as 50 * 1024 = 51200.
        final int FETCH_TIMEOUT_KB = 50 * 1024;
        HrefService hrefService =  new HrefService(noContext, FETCH_TIMEOUT_KB);
   
        // determine baseURL and set it
        String baseURL = this.computeBaseURL();
        // Uses the same base URL as unfolding, so both resolve relative hrefs against the same
        // location.
        hrefService.setBaseUrl(baseURL);
            
        appModel.setHrefHandler(hrefService);
        
        return appModel;
    }
    
    /**
     * Does nothing.
     */
    public void closingTransient() {
    	 
    }
    
    /**
     * Closes this XDPDocHandle.
     *
     * @exception java.io.IOException
     *			Input/output error
     * @exception com.adobe.internal.pdfm.DocumentException 
     * 		if closing fails
     */
    @Override
    public void close() throws IOException, DocumentException
    {
    	super.close();
    }

    /**
     * Disconnects from the referenced XDP. The store, if any, is told not to
     * delete itself on close and its byte reader and writer are cleared.
     *
     * @exception java.io.IOException
     *			Input/output error
     * @exception com.adobe.internal.pdfm.DocumentException
     *          if disconnecting fails
     */
    @Override
    public void disconnect() throws IOException, DocumentException
    {
        System.out.println("Called disconnect");
    	Store store = getStore();
    	if (store != null) {
    		// The store is kept on disk and cut off from its reader and writer before the parent
    		// disconnects.
    		store.setDeleteOnClose(false);
    		store.setByteReader(null);
    		store.setByteWriter(null);
    	}
    	super.disconnect();
    }
    
    /**
     * Acquires the XFA Document.
     *
     * @return The XFA Document object.
     *
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *          if unable to open the XDPDoc
     */
    @Override
    public Object acquire() throws IOException, DocumentException
    {
        Object existing = super.acquire();
        com.adobe.xfa.Document xdp = null;
        
        // A null from super.acquire means no pooled object exists yet, so open parses the store
        // into a fresh DOM.
        if (existing == null)
       {
           // it wasn't pooled, create it by opening the XDP
           open();
       }
       xdp = getXDPDocument();
       return xdp;
    }

   /**
     * Acquires the XFA Document a type safe form of acquire.
     * @see #acquire
     * @return The XFA Document object.
     *
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *          if unable to open the XDPDoc
     */
    public com.adobe.xfa.Document acquireXDP() throws IOException, DocumentException
    {
        return (com.adobe.xfa.Document) acquire();
    }
    
    /**
     * Releases the XFA Document.
     *
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *          if releasing fails
     */
    @Override
    public void release() throws IOException, DocumentException
    {
        super.release();
    }
    
    /**
     * Releases the XDP Document.
     *
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *          if releasing fails
     */
    public void releaseXDP() throws IOException, DocumentException
    {
        release();       
    }
    
    /**
     * Saves the XDPDocument to a File.
     *
     * @param file the file to save the XDP document to
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *		    Save failed
     */
    @Override
    public void save(File file) throws IOException, DocumentException 
    {
    	LOGGER.entering(XDPDocHandle.class.getName(), "save", getName());

    	try {
           FileStore newStore = new FileStore(file,null);

           save(newStore);
    	}
    	catch(PDFMException e) {
    		throw new DocumentException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
    	}
    }

    /**
     * Saves the XDPDocument into the given store and makes it the store of this handle.
     *
     * @param newStorage the store to save the XDP document to
     * @exception IOException
     *			Input/output error
     * @exception DocumentException
     *		    Save failed
     */
    @Override
    public void save(FileStore newStorage) throws IOException, DocumentException 
    {
    	LOGGER.entering(XDPDocHandle.class.getName(), "save", getName());

    	com.adobe.xfa.Document xdp = null;
    	FileStore newStore = newStorage;
    	try
    	{
            // get a handle to the XFA document we're to save
	        xdp = acquireXDP();

	        // execute any user specified presave tasks
	        executePresaveTasks();

	        // remove the uuid attribute
	        xdp.getAppModel().removeAttr(null, "uuid");

            //set the timeStamp
            XMPDateTime timeStamp=XMPDateTimeFactory.getCurrentDateTime();
            timeStamp=XMPDateTimeFactory.convertToUTCTime(timeStamp);
            // The ISO 8601 string is cut to its first 19 characters, "yyyy-MM-ddTHH:mm:ss". That
            // drops the fraction and the zone, and a "Z" is added after. Example:
            // "2020-01-02T03:04:05.678+00:00" becomes "2020-01-02T03:04:05Z".
            String timeStampString =timeStamp.getISO8601String().substring(0, 19);
            timeStampString = timeStampString + "Z";
            // Written after the presave tasks run, so a task cannot leave its own timeStamp in
            // place.
            xdp.getAppModel().setAttribute( new StringAttr("timeStamp",timeStampString), XFA.TIMESTAMPTAG );
            
            // set up the DOM save options
	        DOMSaveOptions options = new DOMSaveOptions();
	        options.setDisplayFormat(2);

            // The stream is closed only if saveAs returns normally. An exception leaves it open.
            OutputStream outputStream = new FileOutputStream(newStore.getFile());	
            xdp.saveAs(outputStream, null, options);
            outputStream.close();

            // close the current store
            if (getStore() != null)
            {
                // The old store is closed only after the new file is fully written. A failed write
                // leaves the handle on its old store.
                getStore().close();
            }

            // set the new store on this handle
            setStore(newStore);
            // Cleared once ownership passes to the handle.
            newStore = null;
    	}
    	catch(PDFMException e)
    	{
    		throw new DocumentException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
    	}
    	finally
    	{
    		// release the xdp acquired above
    		if(xdp != null)
    		{
    			// Release only when acquire succeeded, so the acquire/release count stays
    			// balanced.
    			releaseXDP();
    		}
            
            LOGGER.exiting(XDPDocHandle.class.getName(), "save", getName());
    	}
    }
    
    /**
     * Method that executes all the {@link XDPDocHandleTask}s associated with this 
     * handle.
     * 
     * @throws IOException
     * @throws DocumentException
     */
    private void executePresaveTasks() throws IOException, DocumentException
    {
    	Iterator<XDPDocHandleTask> iter = presaveTasks.iterator();
    	while (iter.hasNext()) {
    		XDPDocHandleTask task = iter.next();
            
            // remove from the list before executing.  that way if we fail we
            // won't try again forever
            iter.remove();
    		
    		try {
    			task.execute(this);
    		}
    		catch(PDFMException e) {
    			throw new DocumentException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S00008_SAVE_FAILED, getName()), e);
    		}
    	}
    }
    
	/**
	 * Get the name of the XDP: the display name of the handle, or its name if no
	 * display name was set, made safe and ending with the .xdp extension.
	 * 
	 * @return the XDP name
	 */
	public String getXDPName() {
		String xdpname = null;
		
		// first look for the display name and use that
		if (this.getDisplayName() != null) {
			// The display name wins over the store name.
			xdpname = new String(getDisplayName());
		} else {
			xdpname = new String(getName());
		}
		
		// A null or empty name is returned as is, with no extension and no sanitizing.
		if (xdpname != null && xdpname.length() > 0) {
			String lcname = xdpname.toLowerCase();
			
			// make sure we end with .xdp
			String ext = XDP_EXTENSION.toLowerCase();
			// The check ignores case: "Form.XDP" is kept as is, while "form" becomes "form.xdp".
			if (!lcname.endsWith(ext)) {
				xdpname = xdpname.concat(XDP_EXTENSION);
			}
			
			xdpname = FileUtil.safeName(xdpname);	
		}
		 
		return xdpname;
	}
	
    /**
     * Save the current XDP document as a xdp result
     *
     * @param resultName the name of the XDP result
     * @param isReturn unused
     *
     * @exception IOException
     * @exception PDFMException
     *				Save failed
     */
    public void saveXdpResult(String resultName, boolean isReturn) throws IOException, PDFMException {
    	
    	// get a temp file to save the xdp result to
		TempFileManager tfm = new TempFileManager();
    	// The result name is made safe before it is used to build the temp file path.
    	File file = tfm.getTempFile(FileUtil.safeName(resultName));

    	try
    	{
	    	this.save(file);
	
	    	// Set to null once saved, so the finally block deletes the temp file only when the
	    	// save failed.
	    	file = null;
    	}
    	finally
    	{
    		// This release pairs with the pooled document still held after save. The handle must
    		// then count as released, or the method fails with an internal error.
    		releaseXDP();

			if (!isReleased()) {

				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.debug("This handle should have been released by now "
							+ toString());
				}

				throw new PDFMException(MsgUtil.getMsg(
						PDFMMsgSet.PDFM_S00017_INTERNAL_ERROR,
						"saveXdpResult"));
			}
			
			if (file != null)
			{
				tfm.deleteFile(file);
			}
    	}
    }
    
    /*
     * Getter and setter methods.
     */
    public String getFragment() 
    {
		return fragment;
	}

	public void setFragment(String fragment) 
	{
		this.fragment = fragment;
	}

	public String getBaseURL() {
		return baseURL;
	}

	public void setBaseURL(String baseURL) {
		this.baseURL = baseURL;
	}
	
  /**
     * Getter for the type of assets that should be resolved when opening
     * this XDP.
     */
    public ResolveAssetsType getResolveAssetsType() 
    {
        return resolveAssetsType;
    }

    /**
     * Setter for the type of assets that should be resolved when opening
     * this XDP.
     */
    public void setResolveAssetsType(ResolveAssetsType resolveAssetsType) 
    {
        this.resolveAssetsType = resolveAssetsType;
    }
    
    /**
     * Computes the base URL associated with this XDP document from the Name
     * of the XDP document or from the path of its file store. Returns an
     * empty string if neither applies.
     */
    private String computeBaseURL()
    { 
        String baseURL = null;
        
        // For a URL name, the base is everything before the last "/", with no trailing slash
        // added.
        if (XFAStitchService.isURLFileName(getName())) {
            // get the base URL from the name
            baseURL = getName().substring(0, getName().lastIndexOf("/"));
        } else if (getStore() instanceof FileStore) {
            // base URL is the path of the file
            baseURL = ((FileStore)getStore()).getFile().getAbsolutePath();
             
            // replace all \ with / to make sure the base Url has the right format
            baseURL = baseURL.replaceAll("\\\\","/");
        
            // strip off the file name
            if (baseURL != null) {
               // After the file name is cut off, a trailing "/" is always added. Example:
               // "C:\a\b.xdp" becomes "C:/a/".
               baseURL = baseURL.substring(0,baseURL.lastIndexOf("/"));
               if (!baseURL.endsWith("/")) {
                  baseURL = baseURL + "/";
               }
            }
        }
        
        if (baseURL != null) {
            baseURL = Util.encodeURL(baseURL);
        } else {
            // An empty string rather than null, so callers can pass the result straight to
            // setBaseUrl and the unfolder.
            baseURL = "";
        }
        
        return baseURL;
    }
}
