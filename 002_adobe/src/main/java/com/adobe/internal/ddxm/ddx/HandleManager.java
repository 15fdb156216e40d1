/*
 * Collects document handles so they can be closed together. close walks the list and closes each
 * handle, logging any DocumentException or IOException with the handle's name rather than
 * stopping, then empties the list.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.pdfm.DocumentException;
import com.adobe.internal.pdfm.Handle;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedList;

public class HandleManager extends LinkedList<Handle>
{
	private static final long serialVersionUID = 1L;

	private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(HandleManager.class);

	public void close()
	{
        Iterator<Handle> itr = iterator();
        while (itr.hasNext())
        {
        	Handle handle = itr.next();
        	try
        	{
        		handle.close();
        	}
        	catch (DocumentException e)
        	{
				LOGGER.log(e, DDXMMsgSet.DDXM_S00007_UNHANDLED_EXCEPTION_ON_NON_RESULT, handle.getName());
        	}
        	catch (IOException e)
        	{
        		LOGGER.log(e, DDXMMsgSet.DDXM_S00007_UNHANDLED_EXCEPTION_ON_NON_RESULT, handle.getName());
        	}
        }
        // Clearing after the loop means a second close finds nothing to close again, including
        // handles whose close failed.
        clear();
	}
}
