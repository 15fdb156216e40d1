package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.ddxm.model.AboutType;
import com.adobe.internal.ddxm.task.query.GetAboutInfo;
import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

import javax.xml.bind.annotation.XmlTransient;

/**
 * Result node that collects information about the DDX and returns it as an XML result.
 */
public class About extends AboutType implements ResultNode {
    private static final AdobeLogger LOGGER = PDFMLogger
            .getAdobeLogger(About.class);
    
    /**file that results from executing the "about" node tree */
    @XmlTransient
    private InputStreamHandle resultXML = null;
    
    @Override
    public void prepare(Context context) {
        // The task only runs after this node's children finish, and it is expected to set
        // resultXML through setResultXML before addResults runs.
        GetAboutInfo getDDXinfo = new GetAboutInfo(this);
        getPostTasks().add(getDDXinfo);
    }
    
    public void setResultXML(InputStreamHandle resultXml) {
        this.resultXML = resultXml;
    }
    
    /**
     * Precondition: resultXML must already be set, or acquireDocument throws a
     * NullPointerException; the result name is used for both the returnable map key and the
     * success lists.
     */
    @Override
    public void addResults() throws DocumentException, IOException {

        // Now add the results to CollateralManager
        getDdx().getCollateralManager().getReturnableResults().put(getResult(),
                this.resultXML.acquireDocument());
        // Add the inner result to the DDX list of successful blocks 
        getDdx().addSuccessfulDoc(getResult());
        getDdx().addSuccessfulBlock(getResult());
    }
    
    @Override
    public void discardResults() {
        // Cleanup never throws; a discard failure is only logged, so one failed discard cannot
        // abort cleanup of other results.
        try {            
            if (resultXML != null) {
                resultXML.discard();
            }
        } catch (DocumentException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
        } catch (IOException e) {
            LOGGER.log(e, DDXMMsgSet.DDXM_S00017_CLEANUP_ERROR, getResult());
        }
    }

    @Override
    public String toString() {
    	String result = getResult();
    	return "{AboutDDX result=" + result + "}";
    }

    /**
     * Always true, so the about XML is always handed back as a returnable result.
     */
    @Override
    public boolean isReturn() {
        return true;
    }
    
}
