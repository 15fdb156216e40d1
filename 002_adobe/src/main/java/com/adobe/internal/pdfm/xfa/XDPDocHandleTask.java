package com.adobe.internal.pdfm.xfa;

import com.adobe.internal.pdfm.TaskException;

import java.io.IOException;

/**
 * A task executed on a xdp.
 *
 * Tasks can be called during a document save by first adding it to the XDPDocHandle
 * using <code> addPresaveTask(XDPDocHandleTask task) </code>.  the
 * <code> execute(XDPDocHandle) </code> method is then called on all the
 * task immediately before the handle is actually saved.
 *
 */
public interface XDPDocHandleTask
{
    /**
     * Tasks are executed on a xdp.
     *
     * @param xdpDocHandle the xdp document handled by this task
     *
     * @throws IOException
     * @throws TaskException
     *          if this task can't be performed
     */
    public void execute(XDPDocHandle xdpDocHandle) throws IOException, TaskException;
}
