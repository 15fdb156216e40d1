package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.DDXMException;
import com.adobe.internal.pdfm.PDFMException;

import java.io.IOException;

/**
 * <p>
 * Interface for determining if element is of type
 * result, resultList or optionalResult, so results
 * can be processed correctly.
 */
public interface ResultNode {
    
    /**
     * Get value of <code>result</code> attribute.
     * @return value.
     */
    public String getResult();
    
    /**
     * Get value of <code>return</code> attribute.
     * @return value.
     */
    public boolean isReturn();
    
    /**
     * Add the collected contents to the document.
     */
    public void addResults() throws DDXMException, PDFMException, IOException;
    
    /**
     * Remove the results of this result node
     */
    public void discardResults();
    
}
