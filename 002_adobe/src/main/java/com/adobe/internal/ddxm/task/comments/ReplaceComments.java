/*
 * Replaces the annotations in a blueprint's output PDF with the comments carried by a Comments
 * node. execute finds the output document through the node's parent blueprint node. It deletes the
 * annotations matched by a freshly constructed AnnotsFilter, then imports the new ones from FDF or
 * XFDF depending on the node's format. The annotation service is closed in a finally block
 * whichever way the method exits.
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

public class ReplaceComments extends Task
{
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ReplaceComments.class);

	public ReplaceComments(Node comments)
	{
		super(comments);
	}

	public void execute() throws DDXMException, IOException, PDFMException
	{
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.finer(toString());

		// The node given to the constructor must be a Comments whose parent is a BluePrintNode
		// holding a PDFBluePrint; otherwise these casts throw ClassCastException.
		Comments comments = (Comments)getNode();
		PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode)comments.getParent()).getBluePrint()).getDocHandle();

		// If the pdf document is null then throw an exception
		Annotations annotsSvc = null;
		// The null check throws before the service exists, so the outer finally only closes
		// annotsSvc when it was actually constructed.
		try
		{
			if(dest == null)
			{
				throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05001_PDFDOCUMENT_NULL));
			}
	        
			// Create the annotation service
	        annotsSvc = new Annotations(dest);	        
	        AnnotsFilter af = new AnnotsFilter();
	        
	        // Delete all the existing comments
	        annotsSvc.deleteAnnotations(af);	        
	        
	        // Add the new comments
	        if (comments.getFormat().equals("FDF"))
	        {
	        	// Only the exact format string "FDF" takes this branch, and its document must then
	        	// be an FDFDocHandle; any other format falls through to the XFDF branch.
	        	FDFDocHandle handle = (FDFDocHandle)comments.getDocument();
	        	FDFDocument fdfDocument = null;
	        	try
	        	{
					fdfDocument = handle.acquireFDF();
					annotsSvc.importAnnotationsFromFDF(fdfDocument);
	        	}
	        	finally
	        	{
	        		// The release runs only when acquireFDF returned a document, so a failed
	        		// acquire is not followed by a release.
	        		if (fdfDocument != null)
	        			handle.releaseFDF();
	        	}
	        }	        	
	        else
	        {
	        	InputStreamHandle handle = (InputStreamHandle)comments.getDocument();	        	
	        	InputStream xfdfData = null;
	        	try
	        	{
					// The importer receives the handle, not xfdfData; xfdfData only records that
					// the acquire succeeded, so the finally block releases only in that case.
					xfdfData = handle.acquireInputStream();
					annotsSvc.importAnnotationsFromXFDF(handle);
					
	        	}
	        	finally
	        	{
	        		if (xfdfData!=null)
	        			handle.releaseInputStream();	
	        	}
	        }        	
		}
		finally
		{
			if (annotsSvc != null)
				annotsSvc.close();
		}
	}

	/**
	 * Wraps the inherited description in braces; execute logs it at FINER.
	 */
	public String toString()
	{
		return "{" + super.toString() + 
			"}";
	}
}
