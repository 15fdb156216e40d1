package com.adobe.asneu;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * This class reads ".sif" files.
 *
 * Public methods are some basics like getFileName, getError, getInstallerProductInfo
 *
 * Private methods
 * getSifContent, getIPI, and a bunch of
 * supportive readInt, etc. for reading in A1 ".sif" file
 */
public class AsnSif {

	/**
	 * 0 means no error. Any other value is the code also thrown as AsnException.
	 */
	private int m_nErr = 0x0000; // keeps the last asn errno
	private String m_strFileName;
	private byte[] m_bBuf;
	private ArrayList m_alIPI;
	private int m_nPos; //current byte pos

	/*-----------------------------------------------------------------------------------------------------------*/
	// length of file id in header
	private static final int g_hFileIdLen = 0x0010;

	// file ID in header
	private static final byte g_kFileId[] = {
		(byte)0x41, // 'A'
		(byte)0x64, // 'd'
		(byte)0x6F, // 'o'
		(byte)0x62, // 'b'
		(byte)0x65, // 'e'
		(byte)0x20, // ' '
		(byte)0x41, // 'A'
		(byte)0x53, // 'S'
		(byte)0x4E, // 'N'
		(byte)0x20, // ' '
		(byte)0x53, // 'S'
		(byte)0x49, // 'I'
		(byte)0x46, // 'F'
		(byte)0x20, // ' '
		(byte)0x20, // ' '
		(byte)0x20  // ' '
	};

	// version identifier in header

	private static final int g_kMajorVer = 0x00000001;
	/**
	 * The header must match 1.0.0 exactly, or checkHeader throws 15.
	 */
	private static final int g_kMinorVer = 0x00000000;
	private static final int g_kRevision = 0x00000000;

	/**
	 * Reads the .sif file and puts the IPI structures in an ArrayList.
	 * @param strFileName file whose contents are read and parsed
	 */

	public AsnSif(String strFileName) throws AsnException
	{
		m_nErr = 0;
		m_strFileName = strFileName;
		m_bBuf = null;
		m_alIPI = new ArrayList();
		// -1 means no data has been read yet. checkHeader sets it to 0 before any read.
		m_nPos = -1;
		getSifContent();
		getAllInstallerProductInfo();
		AsnLog.println("S-C: sif OK");
	}

	/**
	 * This constructor parses an in-memory buffer directly and skips the file read, so
	 * m_strFileName stays null.
	 */
	public AsnSif(byte[] bBuf) throws AsnException
	{
		m_nErr = 0;
		m_strFileName = null;
		m_bBuf = bBuf;
		m_alIPI = new ArrayList();
		m_nPos = -1;
		getAllInstallerProductInfo();
		AsnLog.println("S-C1: sif OK");
	}
	
	public String getFileName()
	{
		return m_strFileName;
	}
	
	public int getError()
	{
		return m_nErr;
	}
	
	/**
	 * Returns the first info with the given installer scenario key.
	 * @param nScenarioKey installer scenario key
	 * @return the matching info; an exception is thrown if there is none
	 */
	public AsnInstallerProductInfo getInstallerProductInfo(int nScenarioKey) throws AsnException
	{
		AsnLog.println("S-GIPI : k = " + nScenarioKey);	
		int nCount;
		nCount = m_alIPI.size();
		// With no records loaded, this throws with m_nErr, which can be 0.
		if (m_nErr != 0 || nCount <= 0)
		{
		 throw new AsnException(m_nErr);
		}
		for (int i = 0; i < nCount; i++)
		{
			AsnInstallerProductInfo ipi = (AsnInstallerProductInfo)m_alIPI.get(i);
			AsnLog.println("S-GIPI : k" + i + " = " + ipi.installerScenarioKey);	
			if (ipi.installerScenarioKey == nScenarioKey)
			{
				return ipi;
			}
		}
		AsnLog.println("S-GIPI : returning null");
		// Code 16 means no record has this key. When several records share a key, the first in
		// file order wins.
		throw new AsnException(16);
	}

	/**
	 * Copies the info with the given scenario key into ipi.
	 * @return 0 on success
	 */
	public int getInstallerProductInfo(int nScenarioKey, AsnInstallerProductInfo ipi) throws AsnException
	{
		// The lookup throws rather than returning null, so reaching the copy means a record was
		// found.
		AsnInstallerProductInfo tmp = getInstallerProductInfo(nScenarioKey);
		if (tmp == null || m_nErr != 0)
		{
			throw new AsnException(m_nErr);
		}
		ipi.copy(tmp);
		return 0;
	}


	private void getSifContent() throws AsnException
	{
		AsnLog.println("S-GSC: begin");
		m_nErr = 0;
		File f = null;
		try
		{ f = new File(m_strFileName);
		} catch (RuntimeException e) {
			throw new AsnException(17);
		}
		// The length is cast to int. An empty or missing file gives 0 and is reported as 12.
		int n = (int)f.length();
		if (n <= 0)
		{
			m_nErr = 12;
			throw new AsnException(12);
		}
		try {
			m_bBuf = new byte[n];
		} catch (RuntimeException e) {
			throw new AsnException(17);
		}
		try
		{
			FileInputStream in = new FileInputStream(f);
			// A single read call fills the buffer, which was sized to the file length.
			in.read(m_bBuf);
			in.close();
		} catch (FileNotFoundException e) {
			m_nErr = 12;
			throw new AsnException(12);
		} catch (IOException e) {
			m_nErr = 13;
			throw new AsnException(13);
		}
		m_nPos = 0;
		AsnLog.println("S-GSC: end, " + m_bBuf.length);
	}
	private void getAllInstallerProductInfo() throws AsnException
	{
		checkHeader();
		// Records follow the header back to back until the buffer is used up. A trailing partial
		// record makes a reader throw 4.
		m_alIPI.clear();
		while (m_nPos < m_bBuf.length)
		{
			if(m_nErr != 0)
			{
				break;
			}
			AsnInstallerProductInfo ipi = getIPI();
			if (ipi == null || m_nErr != 0) {
				throw new AsnException(2);
			}
			m_alIPI.add(ipi);
		}
	}
	
	/**
	 * Reads and checks the header of the A1 ".sif" data.
	 */
	private void checkHeader() throws AsnException
	{
		AsnLog.println("S-CH: begin");		
		int nMajorVersion = 0;
		int nMinorVersion = 0;
		int nRevision = 0;

		if (m_nErr != 0)
		{
			throw new AsnException(m_nErr);
		}

		// The position is reset here, so the byte-array constructor's -1 start never reaches the
		// readers.
		m_nPos = 0;
		// read only "Adobe ASN SIF   "
		byte []fileId = new byte[g_hFileIdLen];
		readBytes(fileId);
		for (int i=0; i < g_hFileIdLen; i++)
		{
			if (fileId[i] != g_kFileId[i])
			{
				m_nErr = 14;
				throw new AsnException(14);
			}
		}
		nMajorVersion = readInt();
		nMinorVersion = readInt();
		nRevision = readInt();
		if (nMajorVersion != g_kMajorVer
			|| nMinorVersion != g_kMinorVer
			|| nRevision != g_kRevision)
		{
			m_nErr = 15;
			throw new AsnException(15);
		}
		// The fourth header int is read only to move past it; its value is not checked.
		readInt(); // skipped header field
		AsnLog.println("S-CH: end, "+nMajorVersion+"."+nMinorVersion+"."+nRevision);
	}

	private AsnInstallerProductInfo getIPI() throws AsnException
	{
		AsnLog.println("S-GI: begin");
		// A leading int in each record is read and discarded before the scenario key.
		readInt();
		AsnInstallerProductInfo ipi = null;
		try {
			ipi = new AsnInstallerProductInfo();
		} catch (RuntimeException e) {
			throw new AsnException(17);
		}
		// The field order here must match the on-disk layout exactly. Each read moves m_nPos
		// forward, and nothing is skipped using structureSize.
		ipi.installerScenarioKey = readInt();
		ipi.structureSize = readInt();
		ipi.productIdentifier = readShort();
		ipi.productRevision = readInt();
		ipi.productPlatformsControlValue = readShort();
		ipi.productPlatformsBitmap = readBitmap64();
		ipi.productLocalesControlValue = readShort();
		ipi.productLocalesBitmap = readBitmap64();
		ipi.defaultProductLocaleControlValue = readShort();
		ipi.defaultProductLocaleBitmap = readBitmap64();
		ipi.seatNumber = readInt();
		ipi.productAttributesControlValue = readShort();
		ipi.productAttributesBitmap = readBitmap64();
		ipi.deliveryMethodsControlValue = readShort();
		ipi.deliveryMethodsBitmap = readBitmap64();
		ipi.expirationType = readShort();
		ipi.expirationValue = readInt();
		ipi.customerAttributesControlValue = readShort();
		ipi.customerAttributesBitmap = readBitmap64();
		ipi.customerIdentifier = readShort();
		ipi.oemIdentifier = readShort();
		ipi.oemRelease = readShort();
		AsnLog.println("S-GI: end");
		return ipi;
	}
	
	//----------------------------------------------------------------//
	//---------------------------AsnFileRead--------------------------//
	private void readBytes(byte[] b) throws AsnException
	{
		int len = b.length;
		// Every reader checks the remaining length first, sets m_nErr to 4 and throws, so m_nPos
		// never moves past the end.
		if (m_bBuf.length < m_nPos + len)
		{
			m_nErr = 4;
            throw new AsnException(4);
		}
		for (int i = 0; i < len; i++)
		{
			b[i] = m_bBuf[m_nPos + i];
		}
		m_nPos += len;
	}

	private int readInt() throws AsnException
	{
		int nSize = 4;
		if (m_bBuf.length < m_nPos + nSize)
		{
			m_nErr = 4;
            throw new AsnException(4);
		}
		int nVal = 0;
		for (int i = 0; i < nSize; i++)
		{
			int x = m_bBuf[m_nPos + i];
			// Bytes are little-endian, and each signed byte is made unsigned first. For example,
			// bytes FF 00 00 00 give 255, not -1.
			nVal |= ((x < 0 ? 256+x : x) << i * 8);
		}
		m_nPos += nSize;
		return nVal;
	}

	private short readShort() throws AsnException
	{
		int nSize = 2;
		if (m_bBuf.length < m_nPos + nSize)
		{
			m_nErr = 4;
            throw new AsnException(4);
		}
		int nVal = 0;
		for (int i = 0; i < nSize; i++)
		{
			int x = m_bBuf[m_nPos + i];
			nVal |= ((x < 0 ? 256+x : x) << i * 8);
		}
		m_nPos += nSize;
		// The 16-bit value is cast to short, so 0xFFFF becomes -1.
		return (short)nVal;
	}

	private long readBitmap64() throws AsnException
	{
		int nSize = 8;
		if (m_bBuf.length < m_nPos + nSize)
		{
			m_nErr = 4;
            throw new AsnException(4);
		}
		long nVal = 0;
		for (int i = 0; i < nSize; i++)
		{
			// The byte is widened to long before shifting, so the shifts of 32 to 56 bits keep the
			// upper bytes.
			long x = m_bBuf[m_nPos + i];
			nVal |= ((x < 0 ? 256+x : x) << i * 8);
		}
		m_nPos += nSize;
		return nVal;
	}

}
