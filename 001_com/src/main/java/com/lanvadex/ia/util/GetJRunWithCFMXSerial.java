/*
 * Picks one of a fixed set of serial strings from the license type and the locale. The
 * one-argument form calls the two-argument form with the Japanese flag off.
 */
package com.lanvadex.ia.util;

import java.util.Locale;

/** 
 * Retrieves JRun with ColdFusion MX serial number.  
 */
public class GetJRunWithCFMXSerial 
{
	public static String getJRunSerial(String type)
	{
		return (GetJRunWithCFMXSerial.getJRunSerial(type, false));
	}

	public static String getJRunSerial(String type, boolean japanese)
	{
		String serialNumber = "";
		// The Japanese strings are used when the default locale equals ja_JP or plain ja, or when
		// the caller passes true. Type matching is case-sensitive, so any type other than trial,
		// upgrade or full returns the empty string.
		if ( Locale.getDefault().equals(Locale.JAPAN) || Locale.getDefault().equals(Locale.JAPANESE) || japanese )
		{		
			if ( type.equals("trial") )
			{
				serialNumber = "YOUR_JRUN_JA_TRIAL_SERIAL";
			}
			else if ( type.equals("upgrade") || type.equals("full") )
			{
				serialNumber = "YOUR_JRUN_JA_FULL_SERIAL";
			}
		}
		else
		{
			if ( type.equals("trial") )
			{
				serialNumber = "YOUR_JRUN_TRIAL_SERIAL";
			}
			else if ( type.equals("upgrade") || type.equals("full") )
			{
				serialNumber = "YOUR_JRUN_FULL_SERIAL";
			}
		}
		return serialNumber;
	}

}
