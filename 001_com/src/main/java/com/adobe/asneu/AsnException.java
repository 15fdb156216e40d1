package com.adobe.asneu;

/**
 * Carries an ASN error code, the same code AsnSif keeps as its last error.
 */
public class AsnException extends Exception
{
	private int m_nErr;

	public AsnException(int nErr)
	{
		// The message includes the code, e.g. "ASN error 5".
		super("ASN error " + nErr);
		m_nErr = nErr;
	}

	public int getError()
	{
		return m_nErr;
	}
}
