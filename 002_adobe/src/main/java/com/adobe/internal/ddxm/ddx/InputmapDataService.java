/*
 * Resolves inputmap: URLs against a caller-supplied map of named inputs, for reading only. read
 * parses the URL with a handler that opens no connection, strips a leading slash from the path,
 * and returns the mapped object. write rejects inputmap URLs and passes on all others.
 */
package com.adobe.internal.ddxm.ddx;

import com.adobe.internal.pdfm.io.Store;
import com.adobe.internal.pdfm.util.ExternalDataException;
import com.adobe.internal.pdfm.util.ExternalDataResult;
import com.adobe.internal.pdfm.util.ExternalDataService;
import com.adobe.internal.pdfm.util.FileType;
import com.adobe.internal.pdfm.util.NoConnectionURLStreamHandler;
import com.adobe.logging.MsgUtil;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.DDXMMsgSet;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.logging.Level;

public class InputmapDataService implements ExternalDataService
{
    private static final PDFMLogger LOGGER = PDFMLogger.getPDFMLogger(InputmapDataService.class);

    public static final String PROTOCOL = "inputmap:";
    
	/**
	 *   Map of results passed to the service.
	 */
	private Map<String, Object> inputs = null;
    
    /**
     * The map is kept by reference, so entries added to it later are visible to read.
     */
    public InputmapDataService(Map<String, Object> inputs)
    {
    	this.inputs = inputs;
    }

	@Override
	public ExternalDataResult read(String srcURL) throws ExternalDataException
	{
		return read(srcURL, false);
	}

	@Override
	public ExternalDataResult read(String srcURL, boolean includeSubFolders) throws ExternalDataException
	{
		ExternalDataResult result = new ExternalDataResult();
		
        // The prefix check ignores case, so "INPUTMAP:a" is also claimed; any other scheme gets
        // the fresh result back untouched, signalling another service should handle it.
        if (!srcURL.toLowerCase().startsWith(PROTOCOL))
        {
        	// Not our url.
            return result;
        }
        
        
        URL parsedURL;

            try
            {
                parsedURL = new URL(null, srcURL, new NoConnectionURLStreamHandler());
                
                // Handled is set only after parsing succeeds, so a malformed inputmap URL comes
                // back unhandled and is logged only at FINE.
                result.setHandled(true);
                
                String key = new String(parsedURL.getPath());
                
                
                	// For example, "inputmap:/doc1" has path "/doc1" and is looked up as "doc1"; a
                	// missing key leaves the result handled but unsuccessful, with no object.
                	if (key.startsWith("/"))
                		key = key.substring(1);
                	
                	// find the input to return

                	if (!inputs.containsKey(key))
                		return result;

                	result.setObject(inputs.get(key));
                	result.setSuccessful(true);
            }
            catch (MalformedURLException e)
            {
                if (LOGGER.isLoggable(Level.FINE))
                    LOGGER.fine("\"" + srcURL + "\" is not a valid inputmap URL : " + e.getMessage());
            }

        return result;
	}

	/**
	 * inputmap is read-only.
	 */
	@Override
	public ExternalDataResult write(String url, Store store, FileType type) throws ExternalDataException
	{
		ExternalDataResult result = new ExternalDataResult();
		
        if (!url.toLowerCase().startsWith(PROTOCOL))
        {
        	// Not our url.
            return result;
        }

        // Any inputmap URL makes write throw, naming the store and URL in the message.
        throw new ExternalDataException(MsgUtil.getMsg(DDXMMsgSet.DDXM_S19009_URL_WRITE_ERROR, store.getName(), url));
	}

}
