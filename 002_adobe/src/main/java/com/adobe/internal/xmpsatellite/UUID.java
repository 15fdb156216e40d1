package com.adobe.internal.xmpsatellite;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.util.Random;

/**
 * Generates random UUIDs in the "uuid:" URI form.
 */
public final class UUID
{
	/**
	 * Random source for both the node id and every per-call field.
	 */
	static private Random mSeeder = null;
	
	static
	{
		try
		{
			// Asks for the named algorithm from the named provider; if either is not installed,
			// the default SecureRandom is used instead.
			mSeeder = SecureRandom.getInstance("FIPS186PRNG", "JsafeJCE");
		}
		catch (NoSuchAlgorithmException e)
		{
			mSeeder = new SecureRandom();
		}
		catch (NoSuchProviderException e)
		{
			mSeeder = new SecureRandom();
		}	
	}
	
	/** Random 48 bit node ID used in place of the host's real MAC address,
	 so no native code is needed to look it up. Generated once and reused. */
	private static String mFakeMACAddress = null;
	
	/** Private constructor prevents instantiation */
	private UUID()
	{}
	
	/** @return a random (version 4) UUID as a URI of the form "uuid:...".
	 The node id is a random 48 bit number instead of the host LAN address.
	 SecureRandom is used as the source of the random bits.
	 */
	public static String createUUID()
	{
		byte [] timeLow = null;
		byte [] timeMid = null;
		byte [] timeHighAndVersion = null;
		byte [] clockSeqHiAndReserved = null;
		byte [] clockSeqLow = null;
		
		if(mFakeMACAddress == null)
		{
			// 6 bytes give the 48 bit node id.
			byte [] tmpArray = new byte[6];
			BigInteger bi = null;
			
			mSeeder.nextBytes(tmpArray);
			// Signum 1 keeps the value non-negative whatever the top bit, so no '-' appears in the
			// hex text.
			bi = new BigInteger(1, tmpArray);
			tmpArray = bi.toString(16).getBytes();
			
			// toString(16) drops leading zeros, so the text is left-padded to 12 digits;
			// 0x00000000ab12 gives "ab12" and then "00000000ab12".
			mFakeMACAddress = new StringBuffer()
				.append(padHex(new String(tmpArray), 12))
				.append(new String(tmpArray)).toString();
		}
		
		timeLow = new byte[4];
		timeMid = new byte[2];
		timeHighAndVersion = new byte[2];
		clockSeqHiAndReserved = new byte[1];
		clockSeqLow = new byte[1];
		
		mSeeder.nextBytes(timeLow);
		mSeeder.nextBytes(timeMid);
		mSeeder.nextBytes(timeHighAndVersion);
		mSeeder.nextBytes(clockSeqHiAndReserved);
		mSeeder.nextBytes(clockSeqLow);
		
		// variant bits 10xxxxxx
		clockSeqHiAndReserved[0] &= 63;
		clockSeqHiAndReserved[0] |= 128;
		// version 4 in the high nibble
		timeHighAndVersion[0] &= 15;
		timeHighAndVersion[0] |= 64;

		// 41 chars: 5 for "uuid:" plus 36 for the dashed hex form.
		StringBuffer uuid = new StringBuffer(41);
		uuid.append("uuid:");
		uuid.append(hexFormat(getInt(timeLow), 8));
		uuid.append("-");
		uuid.append(hexFormat(getInt(timeMid), 4));
		uuid.append("-");
		uuid.append(hexFormat(getInt(timeHighAndVersion), 4));
		uuid.append("-");
		uuid.append(hexFormat(getInt(clockSeqHiAndReserved), 2));
		uuid.append(hexFormat(getInt(clockSeqLow), 2));
		uuid.append("-");
		uuid.append(mFakeMACAddress);
		
		return uuid.toString();
	}
	
	/**
	 * Packs up to 4 bytes big-endian into an int; {0x12, 0xAB} gives 0x12AB.
	 */
	private static int getInt(byte[] ba)
	{
		int result = 0;
		// remaining number of shifts
		int b = 8 * (ba.length - 1);
		
		for(int i = 0; b >= 0; b -= 8, i++)
		{
			// converting byte to unsigned int
			int unsigned = (int)ba[i] & 0x000000FF;
			result += (unsigned << b); 
		}
		
		return result;
	}
	
	/**
	 * Lower-case hex left-padded with zeros to len; hexFormat(0x1a, 4) gives "001a".
	 */
	private static String hexFormat(int val, int len)
	{
		String tmp = Integer.toHexString(val);

		return new StringBuffer().append(padHex(tmp, len))
			.append(tmp).toString();
	}

	/**
	 * Returns only the zeros still needed, not the padded string; the caller appends the input
	 * itself. Input already len or longer yields "".
	 */
	private static String padHex(String input, int len)
	{
		StringBuffer tmpBuffer = new StringBuffer();
		
		if(input.length() < len)
		{
			for(int i = 0; i < (len - input.length()); i++)
			{
				tmpBuffer.append('0');
			}
		}
		
		return tmpBuffer.toString();
	}
}
