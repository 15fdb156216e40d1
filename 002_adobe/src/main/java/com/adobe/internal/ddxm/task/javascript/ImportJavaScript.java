/*
 * Imports a script into the PDF of the enclosing blueprint. execute takes the document handle from
 * the parent node's PDFBluePrint and reads the script name and body from the JavaScript node. It
 * then hands the name and body to a JavaScriptService built on that handle. The task keeps no
 * state beyond the node given to the constructor, so that node must already have a BluePrintNode
 * parent whose blueprint is a PDFBluePrint.
 */
package com.adobe.internal.ddxm.task.javascript;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.BluePrintNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.javascript.JavaScript;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.javascript.JavaScriptService;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.logging.Level;

/**
 * This class represents a task that imports a JavaScript in to a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class ImportJavaScript extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(ImportJavaScript.class);
    
    /**
     * Task constructor.
     * 
     * @param node JavaScript node
     */
    public ImportJavaScript(Node node) {
        super(node);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException{
        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());
        
        // These casts throw ClassCastException if the parent is not a BluePrintNode or its
        // blueprint is not a PDFBluePrint.
        BluePrintNode bpNode = (BluePrintNode) this.getNode().getParent();
        PDFMDocHandle  doc = ((PDFBluePrint)bpNode.getBluePrint()).getDocHandle();
        JavaScript  jsNode = (JavaScript)this.getNode();
        InputStreamHandle jsInStream = jsNode.getDocument();
       
        JavaScriptService jsService = new JavaScriptService(doc);
        // The script is stored under the node's name, and the document handle is not released in
        // this task.
        jsService.setJavaScript(jsNode.getName(), jsInStream);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }
}
