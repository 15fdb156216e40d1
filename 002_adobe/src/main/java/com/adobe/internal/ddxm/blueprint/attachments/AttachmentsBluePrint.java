/*
 * Builds the blueprint for a file-attachments result: the constructor marks assembly as required
 * and queues one ExportAttachments task, with file-data extraction off unless the result asks to
 * extract. toString feeds the debug log inherited from BluePrint.
 */
package com.adobe.internal.ddxm.blueprint.attachments;

import com.adobe.internal.ddxm.blueprint.Segment;
import com.adobe.internal.ddxm.blueprint.pdf.PDFBluePrint;
import com.adobe.internal.ddxm.ddx.attachments.FileAttachmentsResult;
import com.adobe.internal.ddxm.task.BluePrintTask;
import com.adobe.internal.ddxm.task.attachments.ExportAttachments;
import com.adobe.internal.pdfm.AssemblyContext;

import java.util.Iterator;

/**
 * BluePrint for an attachments segment. Based off the PDFBluePrint but only uses it's Node and DocHandle.
 */
@SuppressWarnings("serial")
public class AttachmentsBluePrint extends PDFBluePrint
{
    private static final long serialVersionUID = 1L;

    private FileAttachmentsResult fileAttachResult;

    public AttachmentsBluePrint (final FileAttachmentsResult result)
    {
        super(result, new AssemblyContext());
        setAssemblyRequired(true);
        this.fileAttachResult = result;
        ExportAttachments exportAttachments = new ExportAttachments(getNode());
        if (!result.isExtract())
        {
            exportAttachments.setExtractFileData(false);
        }
        // This is the node's post-task list, not this blueprint's getPostTasks list that
        // BluePrint.postExecute runs.
        getNode().getPostTasks().add(exportAttachments);

    }

    /**
     * Returns a text representation of the BluePrint and its containing Segments.
     */
    @Override
    public String toString ()
    {
        // Segments come first, then main tasks only, one per line; post tasks such as the export
        // above are left out, and an empty blueprint yields an empty string.
        String lineSeparator = System.getProperty("line.separator");
        StringBuffer buffer = new StringBuffer();
        Iterator<Segment> itr = iterator();

        while (itr.hasNext())
        {
            buffer.append(itr.next() + lineSeparator);
        }
        Iterator<BluePrintTask> itr1 = getTasks().iterator();

        while (itr1.hasNext())
        {
            buffer.append(itr1.next() + lineSeparator);
        }
        return buffer.toString();
    }

    public FileAttachmentsResult getFileAttachResult ()
    {
        return fileAttachResult;
    }

    /**
     * Swapping the result leaves the task queued by the constructor unchanged.
     */
    public void setFileAttachResult (final FileAttachmentsResult fileAttachResult)
    {
        this.fileAttachResult = fileAttachResult;
    }
}
