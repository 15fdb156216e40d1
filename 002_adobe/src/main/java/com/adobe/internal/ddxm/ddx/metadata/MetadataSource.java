/*
 * Represents a metadata source element. validate logs an invalid message when the source name
 * matches more than one input document. It also flags the source if the source names a transient
 * result. prepare puts an ImportMetadata task at the front of the parent's post tasks. getDocument
 * fetches the source's input stream handle once and caches it.
 */
package com.adobe.internal.ddxm.ddx.metadata;

import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.internal.ddxm.ddx.SourceNode;
import com.adobe.internal.ddxm.model.MetadataSourceType;
import com.adobe.internal.ddxm.task.Task;
import com.adobe.internal.ddxm.task.metadata.ImportMetadata;
import com.adobe.internal.pdfm.CollateralNotFoundException;
import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

public class MetadataSource extends MetadataSourceType implements SourceNode {
	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(MetadataSource.class);
	
    private InputStreamHandle doc;

    public MetadataSource() {
        super();
    }

    public void validate() {
        super.validate();

        /* Make sure there is only one source document */
        if (this.getSource() != null &&
                this.getDdx().getCollateralManager().countInputDocuments(this.getSource()) > 1) {
            this.getDdx().logInvalidMessage(
                    MsgUtil.getMsg(DDXMMsgSet.DDXM_S00013_MULTIPLE_INPUTS_FOUND,
                            this.getSource(), "<Metadata>"), LOGGER);
        }

        /* If there is a source, see if it is a result */
        if (this.isSetSource())
        {
            /* Flag it if it is a result that has not been defined yet */
            this.getDdx().noteIfSourceUsesTransientResult(this.getSource());
        }
    }

    public void prepare(Context context) {
        super.prepare(context);

        Task importMetadata = new ImportMetadata(this);
        (this.getParent()).getPostTasks().add(0, importMetadata);
    }

    public InputStreamHandle getDocument()
            throws CollateralNotFoundException, IOException {
        /* fetch the handle once and keep it */
        if (this.doc == null) {
            // A null handle is not cached, so a later call retries the lookup.
            this.doc = this.getDdx().getCollateralManager()
                    .getInputStreamHandle(this.getSource());
        }

        return this.doc;
    }

    public String toString() {
        return "{MetadataSource=" + this.getSource() + "}";
    }
}
