package com.adobe.internal.pdfm.attachments;

import com.adobe.internal.pdfm.AssemblyContext;
import com.adobe.internal.pdfm.embeddedfiles.EmbeddedFilesHandler;

/**
 * Handler for file attachments, based on the embedded files handler.
 * 
 */
public class FileAttachmentsHandler extends EmbeddedFilesHandler
{
	/**
	 * Default Constructor, creates an Empty FileAttachmentsHandler.
	 */
	public FileAttachmentsHandler()
	{
		// The handler adds no behaviour of its own. All embedded-file handling is inherited, so
		// attachments follow the same rules as embedded files.
		super();
	}

	/**
	 * Constructor for FileAttachmentsHandler with the AssemblyContext.
	 * 
	 * @param ac
	 *             the AssemblyContext to use.
	 */
	public FileAttachmentsHandler(AssemblyContext ac)
	{
		super(ac);
	}
}
