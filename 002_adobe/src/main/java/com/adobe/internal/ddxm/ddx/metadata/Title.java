/*
 * Handles a Title metadata element in two phases. validate logs an invalid message unless the
 * parent is a PDFResult or PackageFiles. It then tries to resolve the value through external data
 * services and replaces it with any non-empty result. prepare registers this element on the
 * context as the title and appends a SetTitle task to the parent's post tasks, so both see the
 * value validate left.
 */
package com.adobe.internal.ddxm.ddx.metadata;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.packages.PackageFiles;
import com.adobe.internal.ddxm.ddx.pdf.PDFResult;
import com.adobe.internal.ddxm.model.TitleType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.metadata.SetTitle;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataUtil;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.util.logging.Level;

public class Title extends TitleType {
	private final static AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Title.class);

    public Title() {
        super();
    }

    public void validate() {
        // The parent check only logs; validation continues and the value is still resolved.
        if (!(this.getParent() instanceof PDFResult) &&
                !(this.getParent() instanceof PackageFiles)) {
            this.getDdx().logInvalidMessage(  
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S10001_METADATA_WRONG_PARENT),
                    LOGGER);
        }

        String theTitle = null;

        try {
            theTitle =
                (String) ExternalDataUtil.getTypedObject(getValue(), 
                        String.class, 
                        this.getDdx()
                            .getCollateralManager()
                            .getExternalDataServices());

            // A null or empty result keeps the original value; for example, a value that resolves
            // to "" stays as written.
            if (theTitle != null && theTitle.length() != 0) {
                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.finer(
                            "Title" +
                            " value=\"" + 
                            this.getValue() + 
                            "\" resolved to" +
                            " \"" + 
                            theTitle +
                            "\".");
                }
                this.setValue(theTitle);
            }

        } catch (ExternalDataException e) {
            // An unresolved value is kept as it is.
        }
    }

    public void prepare(Context context) {
        super.prepare(context);
        // The context holds this element itself, so it reflects whatever value the element carries
        // when the context is read.
        context.setTitle(this);
        Task setTitle = new SetTitle(this);
        (this.getParent()).getPostTasks().add(setTitle); 
    }
    
}
