/*
 * Adapts an Encryptor to the PDFMDocHandleTask interface so that encryption can run as a task on a
 * document handle. execute delegates to applyEncryption.
 */
package com.adobe.internal.ddxm.task.security;

import com.adobe.internal.ddxm.ddx.security.Encryptor;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMDocHandleTask;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.TaskException;
import com.adobe.logging.MsgUtil;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;

public class ApplyEncryptionTask implements PDFMDocHandleTask {

    private Encryptor encryptor;

    public ApplyEncryptionTask( Encryptor encryptor)
    {
        this.encryptor = encryptor;
    }

    @Override
    public void execute(PDFMDocHandle handle) throws IOException, TaskException
    {
        try
        {
            encryptor.applyEncryption(handle);
        }
        catch (PDFMException e)
        {
            // A PDFMException is rethrown as a TaskException whose message names this task and the
            // handle's display name, while an IOException passes through unchanged.
            String task = "ApplyEncryptionTask";
            String msg = MsgUtil.getMsg(DDXMMsgSet.DDXM_S00008_DOCUMENT_TASK_ERROR,
                                        task,
                                        handle.getDisplayName());
            throw new TaskException( msg, e );
        }
    }
}
