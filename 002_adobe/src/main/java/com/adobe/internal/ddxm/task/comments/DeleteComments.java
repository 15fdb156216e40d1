/*
 * Deletes the annotations on the pages of the PDF owned by the task's parent blueprint node.
 * execute opens an Annotations service on that document and passes it a filter whose only setting
 * is the page set "1-last". The service is closed in a finally block even when deletion fails.
 */
package com.adobe.internal.ddxm.task.comments;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.annotations.Annotations;
import com.adobe.internal.pdfm.annotations.AnnotsFilter;
import com.adobe.internal.pdfm.util.PageSet;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

public class DeleteComments extends Task {
    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(DeleteComments.class);
  
    public DeleteComments (Node node)
    {
        super(node);
    }

    public void execute() throws DDXMException, PDFMException, IOException {
    	if (LOGGER.isLoggable(Level.FINER)) {
    		LOGGER.finer(toString());
    	}
        PDFMDocHandle dest = ((PDFBluePrint)((BluePrintNode)getNode().getParent()).getBluePrint()).getDocHandle();
        PageSet ps = new PageSet("1-last");
        Annotations annotsSvc = null; 
		try {
	        annotsSvc = new Annotations(dest);
	        AnnotsFilter af = new AnnotsFilter();
	        af.setPageSet(ps);
	        
			annotsSvc.deleteAnnotations(af);
		}finally {
			// The null check covers a failure inside the Annotations constructor, where no service
			// exists to close.
			if (annotsSvc != null) {
				annotsSvc.close();
			}	
		}
    }

    public String toString() {
        return "{" + super.toString() + "}";
    }

}
