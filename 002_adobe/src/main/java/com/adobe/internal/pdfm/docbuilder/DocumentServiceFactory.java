package com.adobe.internal.pdfm.docbuilder;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.util.logging.Level;

/**
Factory class that returns factory object for the client 
of the pdfdoc_builder. All clients should use this 
class to obtain references to the various factory objects
in order to be environment friendly.

The system property com.adobe.docbuilder.DocumentServiceFactory controls the factory
implementation class.  If not set or nonexistent then DocumentServiceFactoryImpl 
will be used.
 */
public abstract class DocumentServiceFactory {

    //Logger.
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DocumentServiceFactory.class);	
	
	/** Property which contains the name of the implementing class that will be loaded.  **/
	public static final String IMPL_CLASSNAME_PROPERTY = "com.adobe.docbuilder.DocumentServiceFactory";	
	
    /**
     * Set exactly once, by the static block below, and never reassigned, so every caller of
     * getInstance shares this one factory.
     */
    private static DocumentServiceFactory factory = null;
    
    static {
        // A null property makes Class.forName throw NullPointerException, which is caught below
        // and quietly selects the default factory.
        String classname = System.getProperty(IMPL_CLASSNAME_PROPERTY);
        // Any lookup or instantiation failure falls back to DocumentServiceFactoryImpl and logs a
        // warning naming the class that failed, the property and the fallback. A class that loads
        // but is not a DocumentServiceFactory throws ClassCastException, which is not caught here
        // and fails class initialization.
        try {
        	Class providerClass = Class.forName(classname);
        	Object o = providerClass.newInstance();
        	factory = (DocumentServiceFactory) o;
        } catch (ClassNotFoundException e) {
            factory = new DocumentServiceFactoryImpl();
        	LOGGER.log(e, PDFMMsgSet.PDFM_W25001_FACTORY_INIT_ERROR, classname, IMPL_CLASSNAME_PROPERTY, factory.getClass().getName());
        }
        catch (InstantiationException e) {
        	factory = new DocumentServiceFactoryImpl();
        	LOGGER.log(e, PDFMMsgSet.PDFM_W25001_FACTORY_INIT_ERROR, classname, IMPL_CLASSNAME_PROPERTY, factory.getClass().getName());
        }
        catch (IllegalAccessException e) {
        	factory = new DocumentServiceFactoryImpl();
        	LOGGER.log(e, PDFMMsgSet.PDFM_W25001_FACTORY_INIT_ERROR, classname, IMPL_CLASSNAME_PROPERTY, factory.getClass().getName());
        }
        catch (NullPointerException e) {
        	// property not set
        	factory = new DocumentServiceFactoryImpl();
        }
        // Reached on every path, so the fine log always reports the class that was actually
        // chosen.
        if (LOGGER.isLoggable(Level.FINE))
        	LOGGER.fine("Using class " + factory.getClass().getName() + " for " + IMPL_CLASSNAME_PROPERTY);
        
    }

    /**
     * Returns the factory instance selected when the class was loaded.
     */
    public static DocumentServiceFactory getInstance() {
    	return factory;
    }
    
    /**
     * Each getter may throw DocBuilderException when the implementation offers no such service, so
     * callers must be ready for that on every lookup.
     */
    public abstract ReaderExtensionsService getReaderExtensionsService() throws DocBuilderException;
    public abstract PDFGeneratorService getPDFGeneratorService() throws DocBuilderException;
    public abstract FormsService getFormsService() throws DocBuilderException;
    public abstract OutputService getOutputService() throws DocBuilderException;
    public abstract SignatureService getSignatureService() throws DocBuilderException;
    public abstract IOUtilService getIOUtilService() throws DocBuilderException;
}
