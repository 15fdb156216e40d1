package com.adobe.internal.pdfm;

/**
 * Thrown when a task run on a document fails.
 */
public class TaskException extends PDFMException
{
    private static final long serialVersionUID = 1L;

    public TaskException(String message)
    {
        super(message);
    }

    /**
     * Keeps the failure raised inside the task as the cause.
     */
    public TaskException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
