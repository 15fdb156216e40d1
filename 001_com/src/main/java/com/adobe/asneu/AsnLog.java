package com.adobe.asneu;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace of the ASN readers, written through java.util.logging at level FINE.
 */
class AsnLog
{
	private static final Logger logger = Logger.getLogger("com.adobe.asneu");

	static void println(String s)
	{
		// Dropped unless the com.adobe.asneu logger is set to FINE or finer.
		logger.log(Level.FINE, s);
	}
}
