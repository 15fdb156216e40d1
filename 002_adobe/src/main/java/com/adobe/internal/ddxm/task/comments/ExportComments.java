/*
 * Exports the annotations of a PDF blueprint as FDF or XFDF and attaches the result to the task's
 * Comments node. An earlier step may hand over an annotation service and a pre-filtered list
 * through that node; otherwise a new service is built on the blueprint's document. The handed-over
 * service is closed and cleared from the node at the end.
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.FDFDocHandle;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.internal.pdftoolkit.services.fdf.FDFDocument;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;

/**
 * Implementation of ExportComments task
 *
 */
public class ExportComments extends BluePrintTask {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ExportComments.class);
	private static final String XFDF = "XFDF";
	private static final String FDF = "FDF";

    public ExportComments(PDFBluePrint blueprint) {
        super(blueprint);
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        Comments comments = (Comments) getNode();
        PDFMDocHandle handle = ((PDFBluePrint)getBluePrint()).getDocHandle();

        // Fails only when there is neither a document nor a handed-over service, because either
        // one is enough to export from.
        if(handle == null && comments.getAnnotationsService() == null) {
            throw new DDXMException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S05001_PDFDOCUMENT_NULL));
        }

        Annotations annotsSvc = null;

        FileOutputStream os = null;
        File file = null;
        try {
        	PageSet ps = new PageSet("1-last");
	
	        FDFDocument fdfOut = null;
	        // The temp file is reserved even on FDF paths, which write nothing to it and delete it
	        // once an FDF result exists.
	        file = getNode().getDdx().getTempFileManager().getTempFile("comment");
	        
	        if(comments.getAnnotationsService() != null) {
	        	annotsSvc = comments.getAnnotationsService();
	        } else {
	        	annotsSvc = new Annotations(handle);
	        }
	         
	        // In the implicit export/import scenario, the handed-over list is always written as
	        // XFDF and the node's format is set to XFDF. ImportComments then takes its non-FDF
	        // path.
	        if(comments.isImplicitExportImportScenario()) {
	            PDFAnnotationList srcComments = comments.getAnnotationsList();
		        if(srcComments == null) {
					// If no list was handed over, a warning is logged and no document is set, but
					// the finally block still closes the service.
					LOGGER.log(DDXMMsgSet.DDXM_W05001_FILTEREDCOMMENTS_NULL);
		            return;
		        }
		        os = new FileOutputStream(file);
	            annotsSvc.exportFilteredAnnotationsToXFDF(os, srcComments);
	            InputStreamHandle is = new InputStreamHandle(file);
	            is.setContentType(FileType.XFDF);
	        	comments.setDocument(is);
	        	comments.setFormat(XFDF);
	        	getNode().getDdx().getTempFileManager().remove(file);
	        	return;
	        }
	        
	        // Export the (optionally filtered) annotations in the requested format.
	        PDFAnnotationList filteredComments = comments.getAnnotationsList();
	        
	        // With a filter, the document is filtered directly when no list exists, or the
	        // existing list is narrowed first; without a filter, an existing list is exported as
	        // is.
	        if(comments.getFilter()!= null){
	    		AnnotsFilter af = CommentsTaskUtil.generateCommentsFilter(comments);
	    		af.setPageSet(ps);
	        	if(filteredComments == null){
	        		if(comments.getFormat().equals(FDF)){
	        			fdfOut = annotsSvc.exportAnnotationsToFDF(af);
	        		}else{
	        			os = new FileOutputStream(file);
	        			annotsSvc.exportAnnotationsToXFDF(os,af);
	        		}
    			}else{
					PDFAnnotationList refinedList = annotsSvc.filterAnnotationsFromList(af,filteredComments);
	        		if(comments.getFormat().equals(FDF)){
	        			fdfOut = annotsSvc.exportFilteredAnnotationsToFDF(refinedList);
	        		}else{
	        			os = new FileOutputStream(file);
	        			annotsSvc.exportFilteredAnnotationsToXFDF(os,refinedList);
	        		}
	        	}
	        }else if(filteredComments != null){
				if(comments.getFormat().equals(FDF)){
	    			fdfOut = annotsSvc.exportFilteredAnnotationsToFDF(filteredComments);
	    		}else{
	        		os = new FileOutputStream(file);
	        		annotsSvc.exportFilteredAnnotationsToXFDF(os, filteredComments);
	        	}
	        }else if(comments.getFilter() == null && filteredComments == null){
	        		AnnotsFilter annotsFilter = new AnnotsFilter();
	        		annotsFilter.setPageSet(new PageSet("1-last"));
				if(comments.getFormat().equals(FDF)){
	    			fdfOut = annotsSvc.exportAnnotationsToFDF(annotsFilter);
	    		}else{
	        		os = new FileOutputStream(file);
	        		annotsSvc.exportAnnotationsToXFDF(os, annotsFilter);
	        	}
	        }
	    
	        // FDF output is kept in memory, so the temp file is deleted and the document is
	        // wrapped in a handle named exportComments.fdf.
	        if(comments.getFormat().equals(FDF) && (fdfOut!= null)){
			getNode().getDdx().getTempFileManager().deleteFile(file);
			FDFDocHandle fdf = new FDFDocHandle(fdfOut, "exportComments.fdf");
			comments.setDocument(fdf);
			}else if(comments.getFormat().equals(XFDF)){
	            InputStreamHandle is = new InputStreamHandle(file);
	            is.setContentType(FileType.XFDF);
				comments.setDocument(is);
				getNode().getDdx().getTempFileManager().remove(file);
			}
        }
		finally {
			if(annotsSvc != null) {
				annotsSvc.close();
			}
			if(os != null) {
				os.close();
			}
	        // Clearing the reference stops a later task from picking up the service that was
	        // closed above.
	        if(comments.getAnnotationsService() != null) {
	        	comments.setAnnotationsService(null);
	        }
		}
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
