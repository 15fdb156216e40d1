/*
 * Filters a PDF's annotations by a Comments descriptor without writing any output. execute finds
 * the document through the parent blueprint, falling back to the node's own blueprint when that
 * handle is null. It reuses a service handed over on the node or builds a new one. Both the
 * resulting list and the still-open service are set on the destination, which takes over closing
 * it.
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.comments.Comments;
import com.adobe.internal.ddxm.ddx.comments.CommentsNode;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.internal.pdftoolkit.pdf.interactive.annotation.PDFAnnotationList;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * Implementation of FilterComments task <br>
 * Filters the annotations of the comments node and hands the resulting list
 * and annotations service on to the destination node.
 */

public class FilterComments extends BluePrintTask {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(FilterComments.class);

    /**
     * Holds the result of the last execute; it stays null until execute runs and can be replaced
     * through the setter.
     */
    private PDFAnnotationList annotationsList = null;
    private CommentsNode destination = null;

    public FilterComments(PDFBluePrint blueprint, CommentsNode destination) {
        super(blueprint);

        this.destination = destination;
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        Comments comments = (Comments) getNode();
        // The parent cast still requires the node to sit under a BluePrintNode, even when the
        // fallback below is used.
        PDFMDocHandle handle = ((PDFBluePrint)((BluePrintNode)comments.getParent()).getBluePrint()).getDocHandle();
        if(handle == null){ // fall back to the comments node's own blueprint
        	handle = ((PDFBluePrint)comments.getBluePrint()).getDocHandle();
        }
        
        PageSet ps = new PageSet("1-last");
        Annotations annotsSvc = null;
        
        if(comments.getAnnotationsService() != null) {
        	annotsSvc = comments.getAnnotationsService();
        } else {
        	annotsSvc = new Annotations(handle);
        }
        AnnotsFilter af = CommentsTaskUtil.generateCommentsFilter(comments);
        af.setPageSet(ps);
        // A list left by an earlier filter step is narrowed further, so chained filters each cut
        // down the previous result; otherwise the whole document is filtered.
        if(comments.getAnnotationsList() == null){
			annotationsList = annotsSvc.filterAnnotationsToList(af);
	    }else{
			annotationsList = annotsSvc.filterAnnotationsFromList(af,comments.getAnnotationsList());
	    }
        
        destination.setAnnotationsList(annotationsList);
        // This task does not close the service; ExportComments closes whatever service it finds on
        // its node and then clears the reference.
        destination.setAnnotationsService(annotsSvc);
    }

    public PDFAnnotationList getAnnotationsList() {
        return annotationsList;
    }

    public void setAnnotationsList(PDFAnnotationList annotationsList) {
        this.annotationsList = annotationsList;
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }
}
