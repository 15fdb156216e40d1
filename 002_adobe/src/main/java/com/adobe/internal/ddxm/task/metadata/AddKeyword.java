/*
 * Adds keywords to a document's metadata. execute reaches the document handle through the Keywords
 * node's parent DocNode and builds a Metadata service on it. It clears existing keywords when the
 * mode asks for it, then adds the value of each child keyword element in iteration order. The mode
 * decides whether the new keywords replace or extend those already present.
 */
package com.adobe.internal.ddxm.task.metadata;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.ddxm.ddx.DocNode;
import com.adobe.internal.ddxm.ddx.Node;
import com.adobe.internal.ddxm.ddx.metadata.Keywords;
import com.adobe.internal.ddxm.model.KeywordsType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.io.IOException;
import java.util.Iterator;
import java.util.logging.Level;

/**
 * This class represents a task that adds a keyword to a {@link com.adobe.internal.ddxm.model.PDF}.
 */
public class AddKeyword extends Task {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(AddKeyword.class);

    /**
     * Task constructor.
     * 
     * @param keyword Keyword
     */
    public AddKeyword(Keywords keyword) {
        super(keyword);
    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#execute()
     */
    public void execute() throws DDXMException, PDFMException, IOException{

        if(LOGGER.isLoggable(Level.FINER))
            LOGGER.finer(toString());

        DocNode docNode = (DocNode) getNode().getParent();
        PDFMDocHandle handle = (PDFMDocHandle) docNode.getDocument();
        Metadata metadataService = new Metadata(handle);

        // getMode is dereferenced directly, so a null mode throws NullPointerException. The
        // comparison is case-sensitive, so only the exact string "Set" clears keywords and any
        // other value keeps them.
        String mode = ((Keywords) this.getNode()).getMode();        
        
        // If we are set then first clear out the previous keywords
        if (mode.equals("Set")) {
            metadataService.removeKeywords();
        }

        // Add all the new keywords 
        Iterator itr = ((Keywords) this.getNode()).getChildren().iterator();
        while (itr.hasNext()) { 
            // Each child is converted before the cast, and a child that does not convert to a
            // KeywordsType.Keyword throws ClassCastException. Keywords added before that point are
            // not removed.
            KeywordsType.Keyword keyword = (KeywordsType.Keyword) Node.convertChild(itr.next());
            String value = keyword.getValue();
            metadataService.addKeyword(value);
        } 

    }

    /**
     * @see com.adobe.internal.ddxm.task.Task#toString()
     */
    public String toString() {
        return "{" + super.toString() + "}";
    }

}
