package com.adobe.internal.ddxm;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.DDX;
import com.adobe.internal.ddxm.ddx.InputmapDataService;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.ResultNode;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.ddx.pdf.PDFSource;
import com.adobe.internal.ddxm.model.ObjectFactory;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.ExternalDataService;
import com.adobe.internal.pdfm.util.FontSetBuilder;
import com.adobe.internal.pdfm.util.LocalFileDataService;
import com.adobe.internal.pdfm.util.URLDataService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Executive
 * 
 * Executive is the main DDXM entry point for the API 
 *
 */
public class Executive {

    private static final AdobeLogger  LOGGER = PDFMLogger.getAdobeLogger(Executive.class);

    /**
     * Built once per class load and shared by all instances. A JAXBContext may be shared across
     * threads, but the Unmarshallers it creates may not.
     */
    private static JAXBContext jaxbContext = null;

    private static Schema ddxSchema = null;

    static {
        // A failure here surfaces as a RuntimeException from class initialization, which makes
        // Executive unusable for the rest of the JVM's life.
        try {
            jaxbContext = JAXBContext.newInstance("com.adobe.internal.ddxm.model",
                    Executive.class.getClassLoader());
        } catch (JAXBException e) {
            throw new RuntimeException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S00004_CONTEXT_EXCEPTION), e);
        }
        try {
            SchemaFactory sf = SchemaFactory
                    .newInstance(javax.xml.XMLConstants.W3C_XML_SCHEMA_NS_URI);
            // Without this resolver, the import of the XML namespace schema in ddx.xsd would be
            // fetched from the network instead of being read from the bundled copy.
            sf.setResourceResolver(new XMLSchemaResourceResolver());
            URL schemaURL = Executive.class.getResource("ddx.xsd"); //$NON-NLS-1$
            ddxSchema = sf.newSchema(schemaURL);
        } catch (SAXException e) {
            throw new RuntimeException(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S00016_XML_SCHEMA_PARSE_ERROR), e);
        }

        // Every Handle created after Executive is loaded gets its documents from this factory.
        Handle.setDocumentFactory(new DocumentFactory());
    }

    public static JAXBContext getJaxbContext() {
        return jaxbContext;
    }

    /**
     * Per-instance list. Each call to execute() appends two more services, so reusing one
     * Executive for several jobs makes the list keep growing.
     */
    private List<ExternalDataService> externalDataServices = new LinkedList<ExternalDataService>();

    /**
     * executes the DDX defined process
     * 
     * @param ddxSource the DDX script
     * @param inputs the mapping of input names to input objects
     * @param env the DDX runtime environment
     * @return The results of applying the DDX to the inputs
     * @throws JAXBException for DDXM or DDX structure errors
     * @throws ValidationException for Schema and DDXM driven DDX validation errors
     */
    public Output execute(
        final InputSource ddxSource,
        final Map<String, Object> inputs,
        final Environment env) throws JAXBException, ValidationException {

        DDX ddx = null;
        startJobLog(env);

        LOGGER.entering(this.getClass().getName(), "unmarshal"); //$NON-NLS-1$
        try {
            // create a JAXB Unmarshaller instance
            // Unmarshaller is NOT thread safe, keep const in mind
            Unmarshaller u = getJaxbContext().createUnmarshaller();
            // The model ObjectFactory is passed through this JAXB RI-specific property so that
            // unmarshalling creates the DDX node subclasses; the cast to DDX below depends on it.
            u.setProperty("com.sun.xml.bind.ObjectFactory", new ObjectFactory()); //$NON-NLS-1$
            u.setSchema(ddxSchema);
            SchemaValidationHandler validationEvents = new SchemaValidationHandler();
            u.setEventHandler(validationEvents);

            try {
                // read DDX from the input source and create a DDX object
                ddx = (DDX) u.unmarshal(ddxSource);
            } catch (JAXBException je) {
                LOGGER.log(je,  DDXMMsgSet.DDXM_S00012_PARSING_FAILURE);
                throw je;
            }
            // The handler returns true on every event so that unmarshalling runs to the end and
            // every schema error gets logged; the failure is raised here, after all events are
            // counted.
            if (validationEvents.getEventCount() != 0) {
                throw new ValidationException(MsgUtil
                        .getMsg(DDXMMsgSet.DDXM_S00010_SCHEMA_VALIDATION_FAILED));
            }

            ddx.setEnvironment(env);

            //create and add service for local disk access
            getExternalDataServices().add(new LocalFileDataService());

            //create and add service for url disk access
            getExternalDataServices().add(new URLDataService(ddx.getTempFileManager()));

            ddx.getCollateralManager().setExternalDataServices(
                    getExternalDataServices());

            //add the input pdfs to the input handle manager to be retrieved as named documents
            ddx.getCollateralManager().installInputs(inputs);

            //create a service for accessing input docs from other collateral managers
            InputmapDataService imapService = new InputmapDataService(ddx.getCollateralManager().getInputs());
            // Inserted at index 0 so that named inputs are resolved before local files and URLs.
            getExternalDataServices().add(0, imapService);

        } finally {
            LOGGER.exiting(this.getClass().getName(), "unmarshal"); //$NON-NLS-1$
        }

        // establish a graph of how parameters and results are related
        // later on we identify how to get a parameter value
        try {
            LOGGER.entering(this.getClass().getName(), "identify"); //$NON-NLS-1$
            // identify must run before install and validate, because those steps rely on the
            // parameter/result graph built here.
            ddx.identify(null, ddx, "DDX");
        } finally {
            LOGGER.exiting(this.getClass().getName(), "identify"); //$NON-NLS-1$
        }

        try {
            LOGGER.entering(this.getClass().getName(), "install"); //$NON-NLS-1$
            ddx.install();
        } finally {
            LOGGER.exiting(this.getClass().getName(), "install"); //$NON-NLS-1$
        }

        try {
        	LOGGER.entering(this.getClass().getName(), "validate"); //$NON-NLS-1$
            ddx.validate();
        } finally {
            LOGGER.exiting(this.getClass().getName(), "validate"); //$NON-NLS-1$
        }

        /*
         * Don't continue if validation has added errors
         */
        if (!ddx.isValid()) {
            throw new ValidationException(MsgUtil
                    .getMsg(DDXMMsgSet.DDXM_S00003_SPEC_VALIDATION_FAILED));
        }
        
        /*
         * remove blocks which are neither returnable nor feed other returnable blocks
         */
        ddx.removeUnusedResultBlocks();

        // Validate-only requests stop after validation and unused-block removal and return an
        // empty Output, so no job log is attached.
        if (ddx.getEnvironment().isValidateOnly()) {
            return new Output();
        }

        try {
            LOGGER.entering(this.getClass().getName(), "prepare"); //$NON-NLS-1$
			Context context = new Context();
        	context.setTargetLocale(ddx.getEnvironment().getDefaultLocale());
        	ddx.prepare(context);
        } finally {
            LOGGER.exiting(this.getClass().getName(), "prepare"); //$NON-NLS-1$
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            ddx.debug();
        }
        
        // This returns normally even when blocks fail. Failures are recorded on the ddx, not
        // thrown.
        execute(ddx, false);

        //cleanup any reference to transient created objects
        ddx.getCollateralManager().cleanTransientResults();

        // With fail-on-error set, one failed block discards every returnable result, so the Output
        // reports block status but holds no documents.
        if    (ddx.getEnvironment().isFailOnError()
            && ddx.getFailedBlocksList().size() > 0
            ) {
            ddx.getCollateralManager().cleanReturnableResults();
        }
        
        //collect the returnable results and block status into the output
        Output output = makeOutputsMap(ddx);
        
        stopJobLog(output, env); 
        return output;
    }

    /**
     * Runs each top-level child through preExecute, execute and postExecute. A failure in a result
     * block is recorded and processing moves on. A failure in any other node is only logged.
     */
    private void execute(DDX ddx, boolean isPackageFileEdit) throws JAXBException,
            ValidationException {
        Iterator itr = ddx.getChildren().iterator();        // for every direct child...
        while (itr.hasNext()) {

            // The cast assumes convertChild always yields a Node; anything else throws
            // ClassCastException before the per-node try block.
            Node node = (Node) Node.convertChild(itr.next());

            try {

                if (node instanceof ResultNode) {

                    LOGGER.log( DDXMMsgSet.DDXM_N00000_PROCESSING_START
                    ,	 ((ResultNode)node).getResult() //the result block name
                   	); 
                }
                try {
                    LOGGER.entering(this.getClass().getName(), "preExecute"); //$NON-NLS-1$
                    node.preExecute();
                } finally {
                    LOGGER.exiting(this.getClass().getName(), "preExecute"); //$NON-NLS-1$
                }

                try {
                    LOGGER.entering(this.getClass().getName(), "execute"); //$NON-NLS-1$
                    node.execute();
                } finally {
                    LOGGER.exiting(this.getClass().getName(), "execute"); //$NON-NLS-1$
                }

                try {
                    LOGGER.entering(this.getClass().getName(), "postExecute"); //$NON-NLS-1$
                    node.postExecute();
                } finally {
                    LOGGER.exiting(this.getClass().getName(), "postExecute"); //$NON-NLS-1$
                }

                if (node instanceof ResultNode) {

                    ResultNode result = (ResultNode) node;

                    result.addResults();

                    // Bates numbering is closed off only for result blocks that succeeded.
                    ddx.getBatesStampManager().endResultBlock();

                    LOGGER.log(DDXMMsgSet.DDXM_N00001_PROCESSING_SUCCESS
                    ,	 ((ResultNode)node).getResult() //the result block name
                   	);
                }

            } catch (Throwable t) {

                if (node instanceof ResultNode) {

                    ResultNode result = (ResultNode) node;

                    LOGGER.log(t, DDXMMsgSet.DDXM_S00001_PROCESSING_RESULT_ERROR
                    ,	 ((ResultNode)node).getResult() //the result block name
                   	);
                    // Partial output from the failed block is dropped, and its throwable is keyed
                    // by the result name so that makeOutputsMap reports it.
                    result.discardResults();

                    ddx.getCollateralManager().getThrowables().put(result.getResult(), t);
                    ddx.addFailedBlock(result.getResult());

                    /*
                     * Stop processing further nodes when fail on error is set
                     * and the failed node is a returnable result.
                     */
                	if (ddx.getEnvironment().isFailOnError() && result.isReturn())
                        break;

                    continue;

                } else {
                    LOGGER.log(t,  DDXMMsgSet.DDXM_S00007_UNHANDLED_EXCEPTION_ON_NON_RESULT,
                            node);
                }
            }
        }        // for every direct child...

        // Closed once all nodes are done: later nodes still read the inputs, handles and temp
        // files (such as a fetched URL source) of earlier ones.
        // A package-file edit shares the collateral manager of the outer job, so closing
        // it here would break the enclosing run.
        if (!isPackageFileEdit) {
            ddx.getCollateralManager().close();
        }
        ddx.getHandleManager().close();
        ddx.getTempFileManager().close();
    }

    /**
     * Performs an edit to a package file attachment
     *
     * @param nameKey - the name to use for the pdf when it is added to the map of pdfs.
     *                      The key must satisfy the DDX naming convention.
     *
     * @param originalPackageFile - The PDF contained in the package
     *
     * @param packageFiles - The root package object
     *
     * @return a handle to the edited file - null if editing failed
     */
    public PDFMDocHandle executePackageFileEdit(String nameKey,
                                      PDFMDocHandle originalPackageFile,
                                      PackageFiles packageFiles) throws JAXBException, ValidationException {

    	// The "_editpkg_" prefix keeps this key apart from user input names within the cloned
    	// DDX's collateral map.
    	String mapName = new String("_editpkg_" + nameKey);
    	String originalName = originalPackageFile.getDisplayName();

        DDX pfeDdx = null;
        DDX origDdx = null;

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : create DDX"); //$NON-NLS-1$

            origDdx = packageFiles.getDdx();
            // A new DDX built from the original, with a single PDFResult whose source is the
            // package file and whose children are clones of the package modifiers.
            pfeDdx = new DDX(origDdx);

            pfeDdx.getCollateralManager().putInput(mapName,
                                                   originalPackageFile);

        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : create DDX"); //$NON-NLS-1$
        }

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : populate DDX"); //$NON-NLS-1$

            PDFResult pdfResult = new PDFResult(mapName);

            PDFSource pdfSource = new PDFSource(mapName);
            pdfSource.setAccess(packageFiles.getAccess());

            List<Node> pdfResultKids = new ArrayList<Node>();
            List<Node> ddxKids = new ArrayList<Node>();

            pdfResultKids.add(pdfSource);

            Iterator citer = packageFiles.getModifiers().iterator();
            while(citer.hasNext()) {
            	Node child = (Node)citer.next();
				try {
	            	// A modifier that cannot be cloned is logged and left out, so the edit goes
	            	// ahead without it.
	            	pdfResultKids.add((Node)child.clone());
	            } catch (CloneNotSupportedException e) {
	               	LOGGER.log(e,  DDXMMsgSet.DDXM_S00006_CLONE_EXCEPTION
	               		, child.getClass().getName()
	               	);
	            }
            }

            pdfResult.setChildren(pdfResultKids);

            ddxKids.add(pdfResult);

            pfeDdx.setChildren(ddxKids);

        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : populate DDX"); //$NON-NLS-1$
        }

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : identify"); //$NON-NLS-1$
            pfeDdx.identify(null, pfeDdx, "DDX"); //$NON-NLS-1$
        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : identify"); //$NON-NLS-1$
        }

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : install"); //$NON-NLS-1$
            pfeDdx.install();
        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : install"); //$NON-NLS-1$
        }

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : validate"); //$NON-NLS-1$
            pfeDdx.validate();
        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : validate"); //$NON-NLS-1$
        }

        if (!pfeDdx.isValid()) {
            if (LOGGER.isLoggable(Level.FINER)) {
                LOGGER.finer(
                        "Package file edit should not have failed validation - needs investigation.");
            }
            throw new ValidationException(MsgUtil
                .getMsg(DDXMMsgSet.DDXM_S00018_PACKAGE_FILE_EDIT_VALIDATION_FAILED
                , mapName
                )
            );
        }

        try {
            LOGGER.entering(this.getClass().getName(),
                            "package file edit : prepare"); //$NON-NLS-1$
            Context ctx = new Context();
        	ctx.setTargetLocale(pfeDdx.getEnvironment().getDefaultLocale());
            ctx.setFilenameEncoding(packageFiles.getContext().getFilenameEncodings());
            ctx.setTargetLocale(packageFiles.getContext().getTargetLocale());
        	pfeDdx.prepare(ctx);

        } finally {
            LOGGER.exiting(this.getClass().getName(),
                           "package file edit : prepare"); //$NON-NLS-1$
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            pfeDdx.debug();
        }
        
        execute(pfeDdx, true);

        Object pfeResult = pfeDdx.getCollateralManager().
        		getReturnableResults().get(mapName);

        // restore the original display name on the original package file
        originalPackageFile.setDisplayName(originalName);

        PDFMDocHandle modifiedPackageFile = null;
        if (pfeResult instanceof PDFMDocHandle) {
            modifiedPackageFile = (PDFMDocHandle)pfeResult;
            modifiedPackageFile.setDisplayName(originalName);
        }
        else if (pfeResult instanceof Document) {
        	modifiedPackageFile = ((Document)pfeResult).newPDFMDocHandle();
            modifiedPackageFile.setDisplayName(originalName);
        }

        if (pfeDdx.getCollateralManager().getThrowables().get(mapName) != null) {
            LOGGER.log(DDXMMsgSet.DDXM_N20001_UNABLE_TO_EDIT_PDF_PACKAGE_FILE,
                    mapName);
        }

        if (modifiedPackageFile != null) {
            // The edited copy is transient; its backing store is removed when the handle is
            // closed.
            modifiedPackageFile.getStore().setDeleteOnClose(true);
        }

        return modifiedPackageFile;
    }

    /**
     * Logging is set up per job only when an Environment with a log level is given; otherwise the
     * current logger setup stays as it is.
     */
    private void startJobLog(Environment env) {
       if    (env == null
           || env.getLogLevel() == null)
           return;

       Level logLevel = env.getLogLevel();
       PDFMLogger.startLog(env.getLogLevel());

       if (LOGGER.isLoggable(Level.FINER)) {
           LOGGER.finer("Setting LOG_LEVEL to " + env.getLogLevel());
       }
       // A level below INFO, for example FINE (500) against INFO (800), triggers a performance
       // warning.
       if (logLevel.intValue() < Level.INFO.intValue())
           LOGGER.log(DDXMMsgSet.DDXM_W00007_LOGGING_IMPACTS_PERFORMANCE
                   , logLevel);
   }

   private void stopJobLog(
           Output output
           , Environment env) {

       if    (env == null
           || env.getLogLevel() == null)
           return;

       File jobLog = PDFMLogger.getCurrentLog();

       // Attached only when startJobLog actually started a log, under the same null checks.
       output.setJobLog(new Document("_joblog.xml", jobLog)); //$NON-NLS-1$
   }

    /**
     * sets the location of font files
     *
     * @param customerDirs customer provided font file location
     * @param adobeDirs default adobe install location for fonts
     * @param systemDirs OS installed fonts
     **/
    public static void initFonts(List customerDirs, List adobeDirs, List systemDirs) {
        FontSetBuilder.initFonts(customerDirs, adobeDirs, systemDirs);
    }

    /*
     * builds the Output from the returnable results and the block status of the DDX
     */
    private Output makeOutputsMap(DDX ddx) {
        Map results = ddx.getCollateralManager().getReturnableResults();
        Output output = new Output();
        output.setNumRequestedBlocks(ddx.getNumRequested());
        output.setSuccessfulBlocks(ddx.getSuccessfulBlocksList());
        output.setFailedBlocks(ddx.getFailedBlocksList());
        output.setSuccessfulDocuments(ddx.getSuccessfulDocsList());
        output.setParentResultNames(ddx.getParentResultNameMap());
        output.setMultipleResultsBlocks(ddx.getMultipleResultsListMap());
        output.setLastBatesNumber(ddx.getBatesStampManager().getLastBatesNumber());
        output.setThrowables(ddx.getCollateralManager().getThrowables());

        Iterator itr = results.entrySet().iterator();

        while (itr.hasNext()) {
            Map.Entry entry = (Map.Entry) itr.next();
            String key = entry.getKey().toString();

            Object v = entry.getValue();
            if (v instanceof Throwable) {
                output.getThrowables().put(key, (Throwable)v);
            } else if (    v instanceof PDFMDocHandle
            		   && ! v.getClass().getName().equals(PDFMDocHandle.class.getName())) {
                //some results may have thrown exceptions
                //we want the catalogue to include only the PDFs (which are returnable)
            	if (! ddx.isFailedBlock(key)) {
                	output.getDocuments().put(key, v);
                	if (LOGGER.isLoggable(java.util.logging.Level.FINER)) {
                		LOGGER.finer("Put doc \"" + ((PDFMDocHandle)v).getName()
                				+ "\" in result map"
                				+ " with contentType of \""
                				+ ((PDFMDocHandle)v).getContentType().getContentType()
                				+ "\"");
                	}
                }

            } else if (v instanceof com.adobe.internal.pdfm.Document) {
                Document doc = (com.adobe.internal.pdfm.Document) v;
                if (! ddx.isFailedBlock(key)) {
	                output.getDocuments().put(entry.getKey().toString(), doc);
	                String dName = doc.getName() != null
	                		       ? doc.getName()
	                		       : doc.getDisplayName();
	                if (LOGGER.isLoggable(java.util.logging.Level.FINER)) {
	                	LOGGER.finer("Put doc \"" + dName
	                			+ "\" in result map\"");
	                }
                }

            } else {
                // save as doc with undefined format
                try {
                	// Values that are not Handles throw ClassCastException here, and the block is
                	// marked failed instead of exported.
                	Handle handle = (Handle)entry.getValue();
                	Document doc = handle.acquireDocument();
                	doc.getName();
                	if (! ddx.isFailedBlock(key)) {
		                output.getDocuments().put(entry.getKey().toString(), doc);
		                if (LOGGER.isLoggable(java.util.logging.Level.FINER)) {
		                	LOGGER.finer("Put doc \"" + doc.getName()
		                			+ "\" in result map\"");
		                }
                	}
                } catch (Exception e) {
                    LOGGER.log(e
                    ,    DDXMMsgSet.DDXM_S00005_DOCUMENT_CONVERSION_ERROR
                    ,	 entry.getKey().toString() //the block name
                   	);
                    output.markAsFailed(key, e);
                }
            }
        }
        return output;
    }

    /**
     * @return the externalDataServices
     */
    public List<ExternalDataService> getExternalDataServices() {
        return externalDataServices;
    }

/**
 * Runs finalization and GC at least 10 times, and then keeps going for as long as free memory
 * still grows between passes.
 */
public static void gc()
 {
    Runtime rt = Runtime.getRuntime();
    int count = 10;
    // repeat while free memory keeps growing, and at least count times
    for (long wasFree=0, isFree=rt.freeMemory();
      isFree>wasFree || count--> 0;
      wasFree=isFree, isFree=rt.freeMemory())
    {
      System.runFinalization();
      System.gc();
    }
  }
}
