package com.adobe.internal.pdfm.annotations;

import com.adobe.internal.io.ByteArrayByteReader;
import com.adobe.internal.io.ByteArrayByteWriter;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdfm.util.PDFProperties;
import com.adobe.internal.pdfm.util.PageID;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFInvalidXMLException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASDate;
import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFOpenOptions;
import com.adobe.internal.pdftoolkit.pdf.document.PDFStream;
import com.adobe.internal.pdftoolkit.pdf.document.PDFVersion;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotation;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationIterator;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationMarkup;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFInteractiveForm;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFXFAArray;
import com.adobe.internal.pdftoolkit.pdf.page.PDFPage;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;
import com.adobe.internal.pdftoolkit.services.fdf.FDFService;
import com.adobe.internal.pdftoolkit.services.fdf.impl.FDFDocumentImpl;
import com.adobe.internal.pdftoolkit.services.xfa.XFAService;
import com.adobe.internal.pdftoolkit.services.xfdf.XFDFService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The Annotations class provides methods to import, export, filter and remove annotations from a PDF document.
 * 
 */
public class Annotations
{
	/** The logger **/
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Annotations.class);
	
	/** Class name for Logging */
	private static final String CLASS_NAME = "AnnotationsImpl";
	
	/** Widget SubType */
	private static final String WIDGET_SUBTYPE = "Widget";
	
	/** Link SubType */
	private static final String LINK_SUBTYPE = "Link";
		
	/** xfdf packet name */
	private static final ASString XFDF_PACKET = new ASString("xfdf");
	
	/** xml contents - annots tag name */
	private static final String ANNOTS_TAG = new String("annots");
	
	/** DOM XFAElement that represents the root node of the XFDF data for the libraries XFA-API */
	private static final XFAService.XFAElement XFDF_XFAELEMENT = new XFAService.XFAElement("http://ns.adobe.com/xfdf/","xfdf",false);
	
	/** Resource holding the XSL that removes fields from XFDF data */
	private static final String REMOVE_FIELDS_XSL 				= "Annotations.resource";
		
	/** PDF of this Annotation */
	private PDFDocument pdf 						= null;
	
	/** PDF Document Handle of the this Annotation */
	private PDFMDocHandle pdfDocHandle 				= null;
		
	/** PDF Properties of this Document */
	private PDFProperties pdfProperties 			= null;
	
	/** XSL InputStream to remove fields from a given XFDF */
	private InputStream removeFieldsXSL				= null;
	
	/**
	 * Calls the method close() before this Object is garbage collected.
	 **/
	protected void finalize() throws Throwable
	{
		// close() is called here so a forgotten Annotations object still releases its PDF;
		// super.finalize() runs even if close throws.
		try
		{
			close();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Release the PDF Document and PDFMDocHandle associated with this object
	 * Once close() is called, this Annotations object should not be used. 
	 * To access the PDF Document again, another Annotations must be created.
	 * 
	 * @throws PDFMException if the PDF Document Handle associated with this Annotation
	 * object is no longer valid. 
	 */
	public void close() throws PDFMException,IOException
	{
		// A second close is harmless, because the handle is cleared after its first release.
		if( pdfDocHandle != null )
		{
		    pdfDocHandle.releasePDF();
		    pdfDocHandle = null;
		    pdf = null;
		}
	}
			
	// -- public constructor for an existing PDF -- 
    
	/**
	* Constructor for PDFMDocHandle
	* @param pdfDocHandle Handle of the PDF 
	* @throws IOException if the hanlde is invalid
	*/
	public Annotations(PDFMDocHandle pdfDocHandle) throws IOException, PDFMException
	{
		// The PDF is acquired before the handle is stored, so a failed acquire leaves nothing for
		// close() to release.
		this.pdf = pdfDocHandle.acquirePDF();
		this.pdfDocHandle = pdfDocHandle ;
		this.pdfProperties = new PDFProperties( 65280, 
				                                this.pdf, 
				                                this.pdfDocHandle.getName() );
	}
	
	// -- Export Methods
		
    /**
     * This method exports all the annotations from the current PDF Document into an XFDF file.
     * 
     * @param xmlStream Output stream for XFDF XML data.
     * @throws PDFMException if the export process failed.
     * @throws PDFMException if permission failed.
     * @throws PDFMException if this Document contains invalid XFDF XML.
     */
    public void exportAnnotationsToXFDF( OutputStream xmlStream ) 
    	throws PDFMException
    {
    	final String methodName = "exportAnnotationsToXFDF";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);
		
		// XFDF held in the XFA packet is first merged into the page annotations so the export
		// includes it.
		updatePDFAnnotswithXFDFfromXFA();

		try
		{	
            // If nothing in the PDF, this method will not fail.
			XFDFService.exportAnnotations(getPdf(), xmlStream );
		}
        catch (PDFInvalidXMLException e)
        {
            throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
        }
        finally
		{
		    LOGGER.exiting( CLASS_NAME , methodName );
		}
    }
    
    /**
     * This method exports all the annotations from the current PDF Document into an FDFDocument object.
     * <p>
     * If no annotations are found, then an empty FDFDocument will be created and returned.
     * 
     * @return  The FDF Document.
     * @throws PDFMException if the export process failed.
     * @throws PDFMException if permission failed.
     */
    public FDFDocument exportAnnotationsToFDF() 
		throws PDFMException
	{
    	final String methodName = "exportAnnotationsToFDF";
		LOGGER.entering( CLASS_NAME , methodName );

		checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);
		
		updatePDFAnnotswithXFDFfromXFA();
		
		FDFDocument fdfOutput = null;
		
		FDFService fdfService = new FDFService(getPdf()) ;
		try
		{
			// FDFService will not fail if no annots
			fdfOutput = fdfService.exportAnnotations(null);
			
			// A null result means no annotations were exported; an empty FDF is returned instead,
			// so callers never get null here.
			if(fdfOutput == null)
            {
                fdfOutput = generateEmtpyFDF();
            }
		}
		catch (PDFException e)
	    {
	      throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01003_EXPORT_ANNOTS_FDF_FAILED), e);  
	    }
		finally
		{
            LOGGER.exiting( CLASS_NAME , methodName );
		}
		
		return fdfOutput;
	}
    
    /**
     * This method exports relevant annotations from the current PDF Document into an XFDF file.
     * based on the filtering variables specified in the AnnotsFilter parameter.
     * If the filter is null, all annotations are exported.
     * 
     * @param xmlStream Output stream for XFDF XML data.
     * @param filter Filters to be applied for retrieving the annotations.
     * 
     * @throws PDFMException if the export process failed.
     */
    public void exportAnnotationsToXFDF( OutputStream xmlStream, AnnotsFilter filter ) 
		throws PDFMException
	{
    	final String methodName = "exportAnnotationsToXFDF - with filter";
		LOGGER.entering( CLASS_NAME , methodName );

		checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);
		
		// A null filter exports everything; the permission was already checked once above and is
		// checked again by the call.
		if (filter == null)
		{
			exportAnnotationsToXFDF(xmlStream);
			return;
		}
		else
		{
			try
			{
				updatePDFAnnotswithXFDFfromXFA();

				// Make sure the PageSet is initialized with the PDF,
				// instead of with a constant such as "1-last".
				if (filter.getPageSet() != null)
				    filter.getPageSet().setDocument(getPdf());
				
				PDFAnnotationList exportAnnotsList = filterAnnotationsToList(filter);
				
				exportFilteredAnnotationsToXFDF( xmlStream, exportAnnotsList);
			}
			finally
			{
			    LOGGER.exiting( CLASS_NAME , methodName );
			}
		}
	}
    
    /**
     * Export a previously filtered list of annotations as XFDF.
     * <p>
     * Nothing is written if the list is null.
     * 
     * @param outputStream Output for XFDF XML data
     * @param annotsList Previously filtered list of annotations
     ** 
     * @throws PDFMException if permission failed.
     * @throws PDFMException if the annotations failed to export.
     */
    public void exportFilteredAnnotationsToXFDF( OutputStream outputStream, PDFAnnotationList annotsList ) 
    	throws PDFMException
    {
    	final String methodName = "exportAnnotationsToXFDF - with list";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);
		
    	// A null list writes nothing, and the method returns without logging its exit.
    	if ( annotsList != null )
    	{
			try
			{
			    // If there are not annots in the PDF, this method will not fail.
				XFDFService.exportAnnotations(annotsList, outputStream );
			}
			catch (PDFException e)
			{
	            throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01005_EXPORT_SELECTED_ANNOTS_XFDF_FAILED), e);
			}
			finally
			{
			    LOGGER.exiting( CLASS_NAME , methodName );
			}
    	}
     }
 
    /**
     * This method exports relevant annotations from the current PDF Document into an FDFDocument object.
     * based on the filtering variables specified in the AnnotsFilter parameter.
     * <p>
     * If no annotations are found, then an empty FDFDocument will be created and returned.
     *
     * @param filter Filters to be applied for retrieving the annotations.
     * 
     * 
     * @return The FDF Document.
     * 
     * @throws PDFMException if the export process failed.
     */
    public FDFDocument exportAnnotationsToFDF( AnnotsFilter filter )
    	throws PDFMException
    {
    	final String methodName = "exportAnnotationsToFDF - with filter";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);
		
		updatePDFAnnotswithXFDFfromXFA();

		// Make sure the PageSet is initialized with the PDF,
		// instead of with a constant such as "1-last".
		if (filter.getPageSet() != null)
		    filter.getPageSet().setDocument(getPdf());		 
    	
        try
        {
    		PDFAnnotationList annotsList = filterAnnotationsToList( filter );
            return exportFilteredAnnotationsToFDF( annotsList );
        }
        finally
        {
            LOGGER.exiting( CLASS_NAME , methodName );
        }
    }
    
	/**
     * Export a previously filtered list of annotations into an FDFDocument object.
     * <p>
     * If no annotations are found, then an empty FDFDocument will be created and returned.
     * If the list is null, null is returned.
     *
     * @param annotsList Previously filtered list of annotations
     * 
     * @return The FDF Document.
     * 
     * @throws PDFMException if permission failed.
     * @throws PDFMException if the annotations failed to export.
     */
    public FDFDocument exportFilteredAnnotationsToFDF( PDFAnnotationList annotsList )
    	throws  PDFMException
    {
    	final String methodName = "exportFilteredAnnotationsToFDF";
		LOGGER.entering( CLASS_NAME , methodName );
		
		FDFDocument fdfOutput = null ;
		
		// A null list returns null without checking permissions; a non-empty result is never null.
		if (annotsList != null )
		{
			checkAnnotPermissions(ObjectOperations.ANNOT_EXPORT);

	        FDFService fdfService = new FDFService(getPdf()) ;
			try
			{
				fdfOutput = fdfService.exportAnnotations(null, annotsList);
	            if ( fdfOutput == null )
	            {
	                fdfOutput = generateEmtpyFDF();
	            }
			}
			catch (PDFException e)
			{
				throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01011_EXPORT_SELECTED_ANNOTS_FDF_FAILED), e);
			}
	        finally
	        {
	        	LOGGER.exiting( CLASS_NAME , methodName );
	        }
		}
		
		return fdfOutput;
    }
    
	// -- Import Methods
	
	/**
     * This method imports annotations from Handle with content of XFDF data
     * into this PDF document. 
     * <p>
     * If this Document contains Static XFA, then the method also imports 
     * the XFDF to the XFDF packet in the Static XFA
     * 
     * @param inHandle Handle containing the XFDF data
     * 
     * @throws PDFMException if this Document contains dynamic XFA.
     * @throws PDFMException if permission failed.
     * @throws PDFMException if the annotations failed to import.
     */
    public void importAnnotationsFromXFDF( Handle inHandle ) 
    	throws PDFMException, IOException
	{
    	final String methodName = "importAnnotationsFromXFDF";
		LOGGER.entering( CLASS_NAME , methodName );
		
		InputStream inXfdf = null;

		// A static XFA shell is allowed even when it also reports dynamic XFA; only a purely
		// dynamic XFA document is refused.
		if( !getPdfProperties().isStaticXFAShell() && getPdfProperties().isDynamicXFA() )
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01013_ANNOTS_DYNAMICXFA_FAILURE, getPdfDocHandle().getDisplayName()));
		
        checkAnnotPermissions(ObjectOperations.ANNOT_IMPORT);
        
		try
		{
	        // The XFA packet is updated before the page annotations so both hold the same XFDF
	        // after a successful import.
	        if( getPdfProperties().isStaticXFAShell() )
	        	updateXFAwithImportXFDF( inHandle );

	        // The handle must be an InputStreamHandle; any other Handle type fails here with a
	        // ClassCastException.
	        inXfdf = ((InputStreamHandle)inHandle).acquireInputStream();
	        XFDFService.importAnnotations(getPdf(), inXfdf );
	        
	        // Imported annotations raise the saved document to at least PDF 1.6.
	        getPdfDocHandle().setMinimumVersion(PDFVersion.v1_6);
		}
		catch (PDFException e)
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01006_IMPORT_ANNOTS_XFDF_FAILED), e);
		}
		catch (IOException e)
		{
            throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01006_IMPORT_ANNOTS_XFDF_FAILED), e);
		}
		finally
		{
			// The stream is released only if it was acquired, so a failure before acquisition does
			// not release an unowned stream.
			if( inXfdf != null )
				((InputStreamHandle)inHandle).releaseInputStream();
	        LOGGER.exiting( CLASS_NAME , methodName );
		}
	}
	
	/**
     * This method imports annotations from FDFDocument into this PDF Document.
     * <p>
     * If this Document contains Static or Dynamic XFA, then no changes will be made to
     * the XFA Packet even if there are Annotations to import from the Provided FDF
     * content.
     *  
     * @param fdf FDFDocument
     * @throws PDFMException if this Document contains Dynamic XFA.
     * @throws PDFMException if the annotations failed to import.
     */
	public void importAnnotationsFromFDF( FDFDocument fdf )
		throws PDFMException
	{
    	final String methodName = "importAnnotationsFromFDF";
		LOGGER.entering( CLASS_NAME , methodName );

		// Unlike the XFDF import, any dynamic XFA, including a static shell that reports dynamic
		// XFA, is refused, and the XFA packet is not touched.
		checkXFA();
		
		checkAnnotPermissions(ObjectOperations.ANNOT_IMPORT);
        
		FDFService fdfService = new FDFService(getPdf()) ;
		try
		{
            fdfService.importAnnotations(fdf) ;
		}
        catch (PDFException e)
        {
            throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01007_IMPORT_ANNOTS_FDF_FAILED), e);
        }
        finally
        {
            LOGGER.exiting( CLASS_NAME , methodName );
        }
        
        // Runs only when the import succeeded, because any PDFException was rethrown above.
        getPdfDocHandle().setMinimumVersion(PDFVersion.v1_6);
	}
	
	
	// -- Delete Methods
	
	/**
	* Deletes the annotations of all pages, except Widget, Link and 3D annotations.
	* <p>
	* CautIon should be used when calling this method
	*	to prevent deleting more annotations than intended.
	* 
	* @throws PDFMException if permission failed.
	* @throws PDFMException if the annotations failed to be deleted.
	*
	*/
	public void deleteAnnotations() 
		throws PDFMException
	{
        final String methodName = "deleteAnnotations";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_DELETE);
		
		// The XFDF packet is removed first so its annotations do not return through
		// updatePDFAnnotswithXFDFfromXFA on a later export.
		removeXFDFFromXFA();
		
		try
		{
            // Page indexes are zero based here: 0 to numPages - 1.
            int numPages = getPdf().requirePages().getNumPages() ;
            for (int i=0;i<numPages;i++)
            {             
                PDFPage pdfPage = getPdf().requirePages().getPage(i) ;
                
                PDFAnnotationList annotations = pdfPage.getAnnotationList();
                if( annotations != null )
                {
                    PDFAnnotationIterator annotIterator = annotations.iterator();
                    while( annotIterator.hasNext() ) 
                    {
                        PDFAnnotation annot = annotIterator.next();
                        // Widget, Link and 3D annotations are kept
                        if( !annot.getSubtype().equals( ASName.k_Widget ) && 
                            !annot.getSubtype().equals( ASName.k_Link ) &&
                            !annot.getSubtype().equals( ASName.k_3D) )
                        {
                            // Removal goes through the iterator so the list can be changed while
                            // it is walked.
                            annotIterator.remove() ;
                        }
                    }
                    
                    // If no more annots delete annot list
                    if( annotations.isEmpty() )
                        pdfPage.removeAnnotationList();
                }
            }
        }
        catch (PDFException e)
        {
            throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01008_DELETE_ANNOTS_FAILED), e);
        }
        finally
        {
            LOGGER.exiting( CLASS_NAME , methodName );
        }
	}
	
	/**
	* Deletes the annotations that match the given filter.
	* If the PageSet of the filter is not specified it is defaulted to "1-last".
	* 
	* @param filter filters to be applied deleting annotations
	* 
	* @throws PDFMException if permission failed.
	* @throws PDFMException if the annotations failed to be deleted.
	* 
	*/
	public void deleteAnnotations( AnnotsFilter filter )
			throws PDFMException
	{
    	final String methodName = "deleteAnnotations - with filter";
		LOGGER.entering( CLASS_NAME , methodName );
		
		try
		{
			checkAnnotPermissions(ObjectOperations.ANNOT_DELETE);
			
			// Make sure the PageSet is initialized with the PDF,
			// instead of with a constant such as "1-last".
			if (filter.getPageSet() != null)
			    filter.getPageSet().setDocument(getPdf());		    
			// Use FilterAnnotations to find the list of target annotations.
			Map<PDFPage, Vector<PDFAnnotation>> deleteAnnotsByPage = 
						filterAnnotations( filter );
			// A null filter fails earlier at filter.getPageSet() with a NullPointerException.
			deleteFilteredAnnotations( deleteAnnotsByPage );
		}
		finally
		{
		    LOGGER.exiting( CLASS_NAME , methodName );
		}
	}
	

    /**
        * This method deletes annotations from the pdf document, 
        * given a map of pages to the annotations to delete on them, 
        * as returned by filterAnnotations.
        * <p>
        * Widget, Popup and 3D annotations in the map are not deleted.
        * 
        * @param annotsByPage map of pages to the annotations to delete
        * 
        * @throws PDFMException if permission failed.
        * @throws PDFMException if the annotations failed to be deleted.
	 *
	*/

	public void deleteFilteredAnnotations(
		Map<PDFPage, Vector<PDFAnnotation>> annotsByPage )
		throws PDFMException
	{
    	final String methodName = "deleteFilteredAnnotations";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_DELETE);

		removeXFDFFromXFA();

		try 
		{
			Iterator<?> si;
			si = annotsByPage.entrySet().iterator();
			while (si.hasNext())
			{
				Map.Entry<PDFPage, Vector<PDFAnnotation>> annotsEntry = (Map.Entry<PDFPage, Vector<PDFAnnotation>>) si.next();
			    PDFPage currentPage = (PDFPage) annotsEntry.getKey();
			    Vector<PDFAnnotation> deleteAnnots = annotsEntry.getValue();
			    // The size is read once, before any removals; only the page annotation list
			    // changes in the loop, not this vector.
			    int numDeletes = deleteAnnots.size();
			    for ( int i = 0; i < numDeletes; i++ )
			    {
                    PDFAnnotation annotToDelete = (PDFAnnotation)deleteAnnots.get(i);
					// Do not delete Widget, Popup and 3D annotations
					if(!annotToDelete.getSubtype().equals(ASName.k_Widget) && !annotToDelete.getSubtype().equals( ASName.k_Popup )
							&& !annotToDelete.getSubtype().equals( ASName.k_3D ))
					{
						// A page in the map had annotations when filtered; if an earlier iteration
						// removed the list, getAnnotationList may return null here.
						PDFAnnotationList annotations = currentPage.getAnnotationList();
						if( annotations.contains( annotToDelete ))
						{
                            // Markup annotations that have a popup
                            // delete the popup first.
							PDFAnnotation popupAnnot = null;
							if( annotToDelete instanceof PDFAnnotationMarkup )
							{
								PDFAnnotationMarkup markupAnnot = (PDFAnnotationMarkup)annotToDelete;
								if( markupAnnot.hasPopup() )
								{
									popupAnnot = markupAnnot.getPopup();
									// The popup of a markup annotation is removed before the
									// annotation itself, so removing the parent leaves no orphan
									// popup on the page.
									annotations.remove( annotations.indexOf( popupAnnot ));
								}
							}
							
							// The index is looked up again after the popup was removed, because
							// that removal can shift positions.
							int annotIndex = annotations.indexOf( annotToDelete );
							annotations.remove( annotIndex );
						}
						
						// An empty annotation list is removed from the page rather than left as an
						// empty array.
						if( annotations.isEmpty() )
							currentPage.removeAnnotationList();
					}
			    }
			}
		}
		catch (PDFException e)
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01009_DELETE_SELECTED_ANNOTS_FAILED), e);
		}
		finally
		{
            LOGGER.exiting( CLASS_NAME , methodName );
		}
	}

	/**
	 * This method deletes a list of annotations passed into the method.  This method
	 * should be used when as associated list of pages are not given.
	 * 
	 * @param annotsList The list of annotations to delete
	 * 
	 * @throws PDFMException if the annotations failed to be deleted.
	 */
	public void deleteAnnotationsFromList( PDFAnnotationList annotsList )
		throws PDFMException
	{
        final String methodName = "deleteAnnotationsFromList";
		LOGGER.entering( CLASS_NAME , methodName );
		
		checkAnnotPermissions(ObjectOperations.ANNOT_DELETE);
		
		removeXFDFFromXFA();
		
		try
		{
	        PDFAnnotation annot ;
	        int numPages = getPdf().requirePages().getNumPages() ;
	        for (int i=0;i<numPages;i++)
	        {             
	            PDFPage pdfPage = getPdf().requirePages().getPage(i) ;
	            
	            PDFAnnotationList pageAnnotList = pdfPage.getAnnotationList();
	            if( pageAnnotList != null )
	            {
	            	// Every page is matched against the whole given list, so an annotation is
	            	// removed from whichever page holds it, with no check on subtype.
	            	PDFAnnotationIterator annotIterator = annotsList.iterator();
	            	while( annotIterator.hasNext() )
	            	{
	            		annot = annotIterator.next();
	            		if( pageAnnotList.contains( annot ))
	            			pageAnnotList.remove( annot ); 
	            	}

	            	// If no more annots delete annot list
	            	if( pageAnnotList.isEmpty() )
	            		pdfPage.removeAnnotationList();
	            }
	        }
		}
		catch (PDFException e)
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01009_DELETE_SELECTED_ANNOTS_FAILED), e);
		}
		finally
		{
		    LOGGER.exiting( CLASS_NAME , methodName );
		}
	}
	
	// -- Filter Methods

    /**
        * Filter annotations to find the ones the user is interested in.
        * <p>
        * The pages of the filter's PageSet are searched; if no PageSet is
        * set, it is defaulted to "1-last".
        * 
        * @param filter Filters to be applied for retrieving the annotations.
      * @return a map containing pages as keys, and a vector of the annotations
      * that passed the filter on that key page.
      * 
      * @throws PDFMException if the filter annotations failed to complete.
     * 
     */
    public Map<PDFPage, Vector<PDFAnnotation>> filterAnnotations( AnnotsFilter filter ) 
    	throws PDFMException
    {
    	final String methodName = "filterAnnotations";
		LOGGER.entering( CLASS_NAME , methodName );
		
		Map<PDFPage, Vector<PDFAnnotation>> annotsByPage = new HashMap<PDFPage, Vector<PDFAnnotation>>();

		//Add support for blank filter and defaulting to "all"
		PageSet ps = filter.getPageSet();
		// With no PageSet the filter is given "1-last" and keeps it, so the caller's filter object
		// is changed.
		if ( ps == null )
		{
			ps = new PageSet( "1-last" );
			filter.setPageSet( ps );
		}
        ps.setDocument(pdf);
        
        Iterator<PageID> pageIt = filter.getPageSet().getPageIDIterator(getPdf());
        //for all the pages find the annotations based on the users Vector of pages
        while (pageIt.hasNext()) 
        { 
        	PageID pageID = pageIt.next() ;
        	PDFPage pdfPage = pageID.getPDFPage() ;
	    	try
	    	{	// get the AnnotationList
	            PDFAnnotationList annotations = pdfPage.getAnnotationList() ;
	            // Pages without annotations are skipped and get no map entry.
	            if (annotations == null) 
	                continue ;
		        Vector<PDFAnnotation> annotsList = new Vector<PDFAnnotation>() ;
	        	PDFAnnotationIterator annotIterator = annotations.iterator();
	        	while( annotIterator.hasNext() )
	        	{
	        		PDFAnnotation pdfAnnotation = annotIterator.next() ;
	        		if( isAnnotationFiltered( filter, pdfAnnotation ))
	        			annotsList.add( pdfAnnotation );
	            }
	            // Only pages with at least one matching annotation become map keys, so an empty
	            // map means no matches.
	            if (!annotsList.isEmpty()) 
	                annotsByPage.put(pdfPage,annotsList) ;
	    	}
	    	catch (PDFException e)
	    	{
	    		throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01004_FILTER_ANNOTS_FAILED), e);
	    	}
	    	finally
	    	{
			    // The exit is logged once per page visited, not once per call.
			    LOGGER.exiting( CLASS_NAME , methodName );
	    	}
        }
        
      return annotsByPage;
    }

    /**
     * Filters the annotations of the document into a single list.
     * If the PageSet is not specified it is defaulted to "1-last".
     * <p>
     * Note, this method filters out Widget annotations in order to be consistent with 
     * other annotation export and import methods.
     *
     * @param filter Filters to be applied for retrieving the annotations.
     * 
     * @return an AnnotationList containing annotations that have been filtered.
     * 
     * @throws PDFMException if the filter annotations failed to complete.
     *
     */
    public PDFAnnotationList filterAnnotationsToList( AnnotsFilter filter )
    	throws PDFMException
    {
	    // Make sure the PageSet is initialized with the PDF,
	    // instead of with a constant such as "1-last".
	    if (filter.getPageSet() != null)
	        filter.getPageSet().setDocument(getPdf());		 

		Map<PDFPage, Vector<PDFAnnotation>> annotsMap = filterAnnotations( filter );
		// Annotations are gathered in HashMap order, so the list is not in page order.
		return generateAnnotationsList( annotsMap );
    }

    
    /**
     * This method will apply the filter to the list of annotations passed into the
     * method.  This method should be used when the API has the list
     * of annotations but not an associated list of pages.
     * <p>
     * Note, this method filters out Widget annotations in order to be consistent with 
     * other annotation export and import methods.
     *
     * @param filter Annotation filter properties
     * @param annotsList The list of annotations to apply the filter
     * 
     * @return returns a list of the annotations that passed the filter
     * 
     * @throws PDFMException if the filter failed to complete.
     */
    public PDFAnnotationList filterAnnotationsFromList( AnnotsFilter filter, 
                                                        PDFAnnotationList annotsList )
    	throws PDFMException
    {
    	final String methodName = "filterAnnotationsFromList";
		LOGGER.entering( CLASS_NAME , methodName );

	    // Make sure the PageSet is initialized with the PDF,
	    // instead of with a constant such as "1-last".
	    if (filter.getPageSet() != null)
	        filter.getPageSet().setDocument(getPdf());		 
	    try
	    {
	    	PDFAnnotationList filteredAnnotsList = PDFAnnotationList.newInstance(getPdf());
	    	boolean includeAnnot = false;
	    	PDFAnnotationIterator annotIterator = annotsList.iterator();
	    	while( annotIterator.hasNext() )
	    	{
	    		PDFAnnotation pdfAnnotation = annotIterator.next();
	    		includeAnnot = isAnnotationFiltered( filter, pdfAnnotation );
	    		if( includeAnnot )
	    			filteredAnnotsList.add( pdfAnnotation );
	    	}
	    	
	    	return filteredAnnotsList;
	    }
	    catch( PDFException e )
	    {
	    	throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01004_FILTER_ANNOTS_FAILED), e);
	    }
	    finally
	    {
		    LOGGER.exiting( CLASS_NAME , methodName );
	    }
    	
    }
    
    
    // -- private methods
		
	/**
	 * Returns an Annotation list of annotations based on the Map of Annotations
	 * Passed in
	 * 
	 * @param annotsMap Map of annotations
	 * @return list of all annotations in the map
	 * @throws PDFMException
	 */
	private PDFAnnotationList generateAnnotationsList( Map<PDFPage, Vector<PDFAnnotation>> annotsMap )
		throws PDFMException
	{
    	final String methodName = "generateAnnotationsList";
		LOGGER.entering( CLASS_NAME , methodName );
		
		try 
		{
		    PDFAnnotationList annotList = PDFAnnotationList.newInstance(getPdf());
			PDFAnnotation filteredAnnot ;
			Iterator<?> si;
			si = annotsMap.values().iterator();
			while (si.hasNext())
			{
				Vector<PDFAnnotation> annots = (Vector<PDFAnnotation>) si.next();
				for ( Iterator<PDFAnnotation> vi = annots.iterator(); vi.hasNext(); )
				{
				    filteredAnnot = vi.next();
					annotList.add( (PDFAnnotation) filteredAnnot );
				}
			}
			return annotList;
		}
		catch( PDFException e )
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01010_ANNOTS_LIST_GENERATION_FAILED), e);
		}
		finally
		{
		    LOGGER.exiting( CLASS_NAME , methodName );
		}
	}
	
	/**
	 * Return true if the filtered annotation passes the filter test
	 * 
	 * @param filter
	 * @param pdfAnnotation
	 * @return true if the annotation is to be included
	 * @throws PDFMException
	 */
	private boolean isAnnotationFiltered( AnnotsFilter filter,
										  PDFAnnotation pdfAnnotation ) 
		throws PDFMException
	{
    	final String methodName = "isAnnotationFiltered";
		LOGGER.entering( CLASS_NAME , methodName );
		
		try
		{
			boolean includeAnnot = false;
			ASName asLink = ASName.create( LINK_SUBTYPE );
			boolean ignoreLinks = true;
			
			// check for correct annotations
			includeAnnot = !filter.isIncludeComment() ;
			// filter is dereferenced just above, so a null filter throws before this test; with no
			// criteria set, every annotation matches.
			if ( (filter==null) ||
				 ( filter.getAnnotTypes().size()==0 && 
				   filter.getCategories().size()==0 &&
				   filter.getAuthor().length()==0 &&
				   filter.getAfterModDate()==null &&
				   filter.getBeforeModDate()==null ) )
			{
				includeAnnot = filter.isIncludeComment() ;
			}
			else
			{
				// check annotation type
				Vector<String> annotTypes = filter.getAnnotTypes();
				// Annotation types are tested only when no categories are given; with categories
				// present, only the categories decide the type.
				if( annotTypes.size()!= 0 && filter.getCategories().size() == 0 )
				{
					for ( Iterator<String> atIt = annotTypes.iterator(); atIt.hasNext(); )
					{
						String filterType = atIt.next();
						// Naming Link among the types or categories is the only way Link
						// annotations are returned.
						if( filterType.equals( LINK_SUBTYPE ))
							ignoreLinks = false;
						if ( filterType.equals( pdfAnnotation.getSubtype().asString() ))
						{
								includeAnnot = filter.isIncludeComment() ;
						}
					}
				}
					
				// check categories
				Vector<AnnotsCategory> categories = filter.getCategories();
				for ( Iterator<AnnotsCategory> catIt = categories.iterator(); catIt.hasNext(); )
				{
					AnnotsCategory filterCat = catIt.next();
					if( filterCat.containsAnnotType( LINK_SUBTYPE ))
						ignoreLinks = false;
						
					if( filterCat.containsAnnotType(
						pdfAnnotation.getSubtype().asString() ))
					{
						includeAnnot = filter.isIncludeComment() ;
						break;
					}
				}
					
				// check author
				String annotAuthor = filter.getAuthor();
				// The author matches the markup title exactly and with the same case; annotations
				// that are not markup never match on author.
				if ( (annotAuthor != null && annotAuthor.length()>0) 
		              && (pdfAnnotation instanceof PDFAnnotationMarkup) ) 
				{
					PDFAnnotationMarkup markupAnnot = (PDFAnnotationMarkup)pdfAnnotation;					
					if( annotAuthor.equals( markupAnnot.getTitle()) )
					{
						includeAnnot = filter.isIncludeComment() ;
					}
				}

				// check modified date
				Calendar filterBeforeDate = filter.getBeforeModDate();
				Calendar filterAfterDate = filter.getAfterModDate();
				if ( (filterBeforeDate != null || filterAfterDate != null ) )
				{
					ASDate annotModDate = pdfAnnotation.getModificationDate();
					// An annotation without a modification date never matches on date.
					if( annotModDate != null )
					{
						Calendar annotModCal = Calendar.getInstance();
						annotModCal.setTime( annotModDate.toDate());
						
						// Matching is strict: an annotation modified exactly at a bound does not
						// match that bound. Criteria are OR-ed, so one matching test is enough.
						if( filterAfterDate != null  && annotModCal.after( filterAfterDate ))
							includeAnnot = filter.isIncludeComment();
							
						if( filterBeforeDate != null && annotModCal.before( filterBeforeDate ))
							includeAnnot = filter.isIncludeComment() ;
					}
				}
			}
			
			// Link annotations are only included if Link has been specified
			if( includeAnnot && pdfAnnotation.getSubtype().equals(asLink) && ignoreLinks )
				includeAnnot = false;
				
			// Skip Widget annotations
			if( includeAnnot && pdfAnnotation.getSubtype().asString().equals( WIDGET_SUBTYPE ))
				includeAnnot = false;

			return includeAnnot;		
		} 
		catch( PDFException e )
		{
			// A PDFException here is wrapped without a message key, unlike the other failures in
			// this class.
			throw new AnnotationsException( e );
		}
		finally
		{
		    LOGGER.exiting( CLASS_NAME , methodName );
		}
	}

	/**
	 * Check the permissions to do a specific operation
	 * 
	 * @param annotOperation ObjectOperations.ANNOT_EXPORT, ObjectOperations.ANNOT_IMPORT or ObjectOperations.ANNOT_DELETE
	 * 
	 * @throws PDFMException if permissions manager is unable to accept permissions
	 * @throws PDFMException if the user does not have permission to perform the operation
	 */
	private void checkAnnotPermissions( ObjectOperations annotOperation )
		throws PDFMException
	{
		try
		{
			// A new permissions manager is built for each check from the current handle; after
			// close() the handle is null.
			PDFMPermissionsManager pm = new PDFMPermissionsManager( pdfDocHandle );
			pm.assertPermitted( annotOperation );
		} 
		catch( PDFMException e ) 
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01012_ANNOTS_PERMISSIONS_FAILURE), e);
		}
		catch (IOException e )
		{
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01012_ANNOTS_PERMISSIONS_FAILURE), e);
		}
	}
	
	/**
	 * Check if the document is an XFA File, if it is an XFA file
	 * throw an exception unless it is a Static XFA
	 * 
	 * @throws PDFMException
	 */
	private void checkXFA()
		throws PDFMException
	{
		// Do not allow dynamic XFA documents to be input
		if( getPdfProperties().isDynamicXFA() )
			throw new AnnotationsException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01013_ANNOTS_DYNAMICXFA_FAILURE, getPdfDocHandle().getDisplayName()));
	}
	
	/**
	 * This method removes the XFDF packet from the XFA
	 * hierarchy in this PDFDocument when that packet
	 * contains annotations.
	 * 
	 * @throws PDFMException
	 */
	private void removeXFDFFromXFA()
		throws PDFMException
	{
		if ( getPdfProperties().isAnyXFA())
		{
			try
			{
                // Extract the XFDF Stream from the XFA (if it exists).
                // Parse the XFDF Data to see if it contains any annots.
                // If the XFDF contains Annots, then remove the Stream from the XFA; 
                PDFInteractiveForm iForm =
                	getPdf().getInteractiveForm();
                
				PDFXFAArray xfaArray = iForm.getXFAAsArray();			   			 
			   
			   	// Unlike updatePDFAnnotswithXFDFfromXFA, xfaArray is not checked for null here, so
			   	// a document marked as XFA must provide an XFA array.
			   	int n = xfaArray.find(XFDF_PACKET);
				if (n!=-1) 
				{
				    PDFStream stream = xfaArray.getStream(n);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
				    stream.getStreamData(baos);
                    
                    //parse XML to see if there are annotations.
                    Document xfdfDoc = getXFDFDocument( baos.toByteArray() );
                    NodeList list = xfdfDoc.getElementsByTagName(ANNOTS_TAG);
					if ( list != null && list.getLength() > 0 ) 
					{
						if (list.item(0).hasChildNodes()) 
						{
							// There are annots, so remove XFDF packet.
                            xfaArray.removePacket(XFDF_PACKET);
						}
					}
				}
			}
            catch (PDFException e)
            {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
            }
		}
	}
	
	/**
	 * Update the XFA Hierarchy of this PDF Document with the XFDF Data from
	 * the Input Handle.
	 * <p>
	 * The XFDF is first transformed with the XSL resource to remove fields;
	 * if that fails, the untransformed XFDF is imported.
	 * 
	 * @param inHandle Input Handle containing the XFDF Data
	 * 
     * @throws PDFMException
     * @throws IOException
	 */
	private void updateXFAwithImportXFDF( Handle inHandle )
		throws PDFMException,
			   IOException
	{
	    InputStream inXfdf = null ;
		InputStream transformedXfdf = null ;
		InputStream xfdfToTransform = null;
		try {
			inXfdf = ((InputStreamHandle)inHandle).acquireInputStream();
			
			//create a copy of InputStream
			xfdfToTransform = inHandle.getStore().newInputStream();
			
			//Get the XSL from the jar
			removeFieldsXSL = Annotations.class.getResourceAsStream(REMOVE_FIELDS_XSL);
			
            StreamSource transformInput  = new StreamSource( xfdfToTransform );
            StreamSource transformXSLT = new StreamSource( removeFieldsXSL );
            ByteArrayOutputStream transformOutStream = new ByteArrayOutputStream();
            StreamResult transformOutput = new StreamResult( transformOutStream );
            TransformerFactory transFactory = SAXTransformerFactory.newInstance();
            // Do not load external DTDs or entities of the input XFDF
            transFactory.setAttribute( XMLConstants.ACCESS_EXTERNAL_DTD, "" );
            try
            {
                // If the XSL resource is absent or the transform fails, the TransformerException
                // is swallowed, transformedXfdf stays null and the untransformed XFDF is imported
                // instead.
                Transformer transformer = transFactory.newTransformer( transformXSLT );
                transformer.transform( transformInput, transformOutput );
                transformedXfdf = new ByteArrayInputStream( transformOutStream.toByteArray() );
            }
            catch( TransformerException te )
            {
            }
            
            if( LOGGER.isLoggable( Level.FINER ))
            {
            	if( transformedXfdf != null )
            		LOGGER.finer("XFDF was transformed to remove fields.");
            	else
            		LOGGER.finer("No transformed XFDF available.  annotsXfdf is null.");
            }
            
            if( transformedXfdf != null )
            {   
                // The transformed XFDF, with fields removed, replaces the xfdf element of the XFA.
                XFAService.importElement(getPdf(), XFDF_XFAELEMENT, transformedXfdf);
            }
            else
            {
                // inXfdf is null only if acquireInputStream returned null; then the XFA is left
                // unchanged.
                if( inXfdf != null )
                {
                    XFAService.importElement(getPdf(), XFDF_XFAELEMENT, inXfdf);
                }
            }       
		}
		catch (PDFException e)
		{	
			throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
		}
        finally
        {
            // The handle's stream is released only when it was acquired, matching
            // acquireInputStream.
            if( inXfdf != null )
            	((InputStreamHandle)inHandle).releaseInputStream();
        }
		
	}
	
	/**
	 * Update the Annotations of the PDF Document from the XFA
	 * hierarchy of this PDF Document. 
	 * <p>
	 * The Method is called before a Method that relies on the
	 * existing Annotations in the PDF Document.  Consequently,
	 * this method will only update the Annotations of the Document
	 * if the XFA Hierarchy contains XFDF Data.
	 * 
	 * @throws PDFMException
	 */
	private void updatePDFAnnotswithXFDFfromXFA()
		throws PDFMException
	{
		if ( getPdfProperties().isAnyXFA())
		{
            try
            {
                // Extract the XFDF Stream from the XFA (if it exists).
                // Parse the XFDF Data to see if it contains any annots.
                // If the XFDF contains Annots, then update Annots of PDF.                 
                PDFInteractiveForm iForm =
                	getPdf().getInteractiveForm();
                
                PDFXFAArray xfaArray = iForm.getXFAAsArray();

                // A document marked as XFA may still report no XFA array; in that case there is
                // nothing to sync and the method returns quietly.
                if ( xfaArray != null )
                {
                    // find returns -1 when no xfdf packet is present, so a document without one
                    // leaves the page annotations unchanged.
                    int n = xfaArray.find(XFDF_PACKET);
                    if (n!=-1) 
                    {
                        PDFStream stream = xfaArray.getStream(n);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        stream.getStreamData(baos);
                    
                        //parse XML to see if there are annotations.
                        Document xfdfDoc = getXFDFDocument( baos.toByteArray() );
                        NodeList list = xfdfDoc.getElementsByTagName(ANNOTS_TAG);
                        if ( list != null && list.getLength() > 0 ) 
                        {
                            // Only the first annots element is tested; an annots element with no
                            // child nodes counts as holding no annotations, and nothing is
                            // imported.
                            if (list.item(0).hasChildNodes()) 
                            {
                                // There are annots, so import XFDF packet.
                                ByteArrayInputStream bais = new ByteArrayInputStream( baos.toByteArray() );		
                                // Re-enters the public import, which checks ANNOT_IMPORT
                                // permission and, for a static XFA shell, writes the same XFDF
                                // back into the XFA packet before importing it into the page
                                // annotations.
                                importAnnotationsFromXFDF( new InputStreamHandle( bais )) ;
                            }
                        }
                    }    
                }
            }
            catch (IOException e)
            {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
            }
            catch (PDFException e)
            {
                throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
            }
		}

	}
	
    /**
     * Generates a W3C org.w3c.dom.Document from a byte array.
     * 
     * @param xfdfBytes Byte array representing XFDF Data.
     * @return org.w3c.dom.Document XFDF Document 
     * 
     * @throws PDFMException If there is a problem with the XFDF Data.
     */        
    private Document getXFDFDocument( byte[] xfdfBytes )
    	throws PDFMException
    {
        ByteArrayInputStream is = new ByteArrayInputStream( xfdfBytes );
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware( true );
        
        DocumentBuilder builder = null;
    
        try
        {
            // Do not resolve external entities or DTDs of the XFDF data
            dbf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            dbf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            dbf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
            builder = dbf.newDocumentBuilder();
        }
        catch( ParserConfigurationException e )
        {
        	// The parser configuration failure is reported by message only; the cause is not
        	// chained.
        	throw new PDFMException("Problem instantiating DocumentBuilder " + e.getMessage());
        }
    
        try
        {
            Document xfdfDoc = builder.parse( is );
            return xfdfDoc;
        }
        catch( SAXException e )
        {
            throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
        }
        catch( IOException e )
        {
        	throw new PDFMException(MsgUtil.getMsg(PDFMMsgSet.PDFM_S01001_INVALID_XFDF_XML), e);
        }
    }
	/**
	 * Generates an empty FDF document, used when no annotations were found to export.
	 * 
	 * */
	private FDFDocument generateEmtpyFDF () throws PDFException
	{
		LOGGER.log(PDFMMsgSet.PDFM_N01001_NO_ANNOTS_FOUND_FDF);
		PDFOpenOptions openOptions=null;
		FDFDocumentImpl fdfDocImpl=null;
		ByteArrayByteWriter fdfByteWriter = null;
		byte[] fdfBytes =null;
		ByteArrayByteReader fdfByteReader=null;
		openOptions=PDFOpenOptions.newInstance();
		fdfDocImpl=FDFDocumentImpl.newFDFInstance(openOptions);
		fdfByteWriter= new ByteArrayByteWriter();
		// A new FDF with no annotations is saved to bytes and reopened, giving a standalone
		// FDFDocument backed by its own byte array.
		fdfDocImpl.save(fdfByteWriter);
		fdfBytes = fdfByteWriter.toByteArray();
		fdfByteReader=new ByteArrayByteReader(fdfBytes);
		return FDFDocument.newInstance(fdfByteReader);
	}
		
// Internal getters/setters

	private PDFProperties getPdfProperties()
	{
		return pdfProperties;
	}
	
	private PDFMDocHandle getPdfDocHandle()
	{
		return pdfDocHandle;
	}
	
	private PDFDocument getPdf()
	{
		return pdf;
	}
    
}
