package com.adobe.internal.pdfm.util;

import com.adobe.xfa.protocol.AuthenticationHandler;
import com.adobe.xfa.protocol.Protocol;
import com.adobe.xfa.ut.ExFull;
import com.adobe.xfa.ut.MsgFormat;
import com.adobe.xfa.ut.ResId;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;

public class RepositoryProtocol implements Protocol
{
	protected final AuthenticationHandler authHandler;

	/**
	 * This scheme name is what scheme() reports when the protocol is registered.
	 */
	public static String PROTOCOL = "repository";
	
	protected final URLStreamHandler urlHandler = new RepositoryURLStreamHandler();

	
	public RepositoryProtocol() { this.authHandler = null; }
	
	public RepositoryProtocol(AuthenticationHandler authenticationHandler) { this.authHandler = authenticationHandler; }
	
	/**
	 * Retrieves the given resource corresponding to given url and returns an InputStream for the URL.
	 * 
	 * @param sUrl the URL.
	 * @return the corresponding InputStream obtained from URL.
	 */
	public InputStream get(String sUrl)
	{
		// Steps: 
		// 1. Create URL from the sUrl string passed.
		// 2. Get the connection from the URL.
		// 3. Get the input stream for the connection.
		// 4. return the above input stream.
		URL url = null;
		InputStream iStream = null;
		URLConnection connection = null;
		
		try
		{
			// Passing urlHandler lets the "repository" scheme be opened even though no stream
			// handler is registered globally for it.
			url = new URL(null, sUrl, urlHandler);
			
			connection = url.openConnection();
			// Caching is turned on for each connection, so repeated reads of the same URL can be
			// served from cache.
			connection.setUseCaches(true);

			iStream = connection.getInputStream();
			return iStream;
		}
		catch (IOException e)
		{
			ExFull oEx = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_READ, sUrl) );
			ExFull oSysEx = new ExFull( new MsgFormat(ResId.PROTOCOL_ERR_SYS, e.getMessage()) );
			// The system error message is nested under the read error, so callers see both the
			// failing URL and the I/O cause.
			oEx.insert( oSysEx, true);
			throw oEx;
		}
	}

	/** {@inheritDoc} */
	public AuthenticationHandler getAuthenticationHandler()
	{
		return this.authHandler;
	}

	/** {@inheritDoc} */
	public URLStreamHandler getURLStreamHandler()
	{
		return this.urlHandler;
	}

	/** {@inheritDoc} */
	public boolean isTrusted(String url, TrustType trustType, boolean fFailIfRemotePolicyUnavailable)
	{
		// Every URL is reported as trusted for every trust type, whatever the flag says.
		return true;
	}

	/** {@inheritDoc} */
	public void put(String url, String content) {

		// Not supported by this protocol.
	}

	/** {@inheritDoc} */
	public void put(InputStream stream, String url) {
		// Not supported by this protocol.
	}

	/** {@inheritDoc} */
	public PostRsvp post(List<? extends MultiPartDesc> parts, String url) {

		return null;
	}

	/** {@inheritDoc} */
	public PostRsvp post(SimplePostData simpleData, String url) {

		return null;
	}

	/** {@inheritDoc} */
	public String scheme()
	{
		return PROTOCOL;
	}

	/** {@inheritDoc} */
	public boolean isUrlEncoded(String url)
	{
		return false;
	}
	
} // end of RepositoryProtocol.java
