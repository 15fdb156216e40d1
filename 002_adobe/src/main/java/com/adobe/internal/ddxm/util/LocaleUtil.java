package com.adobe.internal.ddxm.util;

import com.adobe.agl.util.ULocale;
import com.adobe.internal.ddxm.ddx.Context;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.logging.Level;

/** This class provides utilities for building and processing "locales". 
 *  
 *  A locale may include a <b>language code</b>, optionally followed by a <b>script code</b>, 
 *  optionally followed by a <b>country code</b>. Thus, the locale we typically write as "zh_CN"
 *  (Chinese writing system used in the People's Republic of China) would be written
 *  more explicitly as "zh_Hans_CN".
 *
 */
public final class LocaleUtil
{
	private static final AdobeLogger LOGGER = PDFMLogger
	.getAdobeLogger(Context.class);
	
    private LocaleUtil()
    {
    }
 
    /** Change locale values according to language for resource name construction.
     *   
     *   @param locale - the target locale
     *   @return locale with revised script or country codes according to language code for
     *    resource name construction.
     */
    public static ULocale fixLocale(ULocale locale)
    {
    	// initialize all variables to inbound values in case a locale not handled is actually input
    	String language = locale.getLanguage(); // ll
    	String script = locale.getScript(); // SSSS
    	String country = locale.getCountry(); // CC
    	ULocale newLocale = locale;
    	   	
    	// Language codes are matched case-insensitively; only the languages listed here are
    	// rewritten, and any other locale is returned as passed in.
    	if (language.equalsIgnoreCase("az"))
        {
    		newLocale = fixAZ(script, country);        
        }
    	
        else if (language.equalsIgnoreCase("be"))
        {
        	newLocale = fixBE(script, country);        	
        }
        
        else if (language.equalsIgnoreCase("bs"))
        {
        	newLocale = fixBS(script, country);        	
        }

        else if (language.equalsIgnoreCase("mn"))
        {
        	newLocale = fixMN(script, country);        	
        }
        
        else if (language.equalsIgnoreCase("sh"))
        {
        	newLocale = fixSH(script, country);        	
        }
        
        else if (language.equalsIgnoreCase("sr"))
        {
        	newLocale = fixSR(script, country);        	
        }     
        
        else if (language.equalsIgnoreCase("tg"))
        {
        	// no changes needed - just use specified locale
        }

        else if (language.equalsIgnoreCase("uz"))
        {
        	newLocale = fixUZ(script, country);        	
        }

        else if (language.equalsIgnoreCase("zh"))
        {
        	newLocale = fixZH(script, country);        	
        }
        
        // The guard keeps the string concatenations below from running when FINER logging is off.
        if(LOGGER.isLoggable(Level.FINER))
        {
	        LOGGER.finer("targetLocale (unfiltered)" + locale.toString());
	        LOGGER.finer(" ->language:" + language);
	        LOGGER.finer(" ->country:" + country);
	        LOGGER.finer(" ->script:" + script);
	        LOGGER.finer("adjustedLocale:" + newLocale.toString());
        }
        
        // Every fixXX method rebuilds the locale from "lang_script_country", so the result always
        // carries this method's lowercase language code.
        return newLocale;
    }
    
    /**
     * With no script, the script comes from the country: "az_IR" becomes "az_Arab_IR". With a
     * script but no country, the country comes from the script: "az_Arab" becomes "az_Arab_IR".
     * When both are given, the values pass through unchanged.
     */
    private static ULocale fixAZ(String script, String country)
    {
    	String newLang = "az";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, derive from country code
    	if (script.equalsIgnoreCase(""))
    	{
    		// Empty script and empty country leave both empty, so the string built below is
    		// "az__".
    		if (    country.equalsIgnoreCase("AF")
                 ||    country.equalsIgnoreCase("IQ")
                 ||    country.equalsIgnoreCase("IR")
                 ||    country.equalsIgnoreCase("SY"))
			{
    			newScript = "Arab";
			}
    		else if(country.equalsIgnoreCase("AZ"))
			{
				newScript = "Latn";
			}
    		else if (!country.equalsIgnoreCase(""))
			{
				// Any other country code; with no country code the script stays empty
				newScript = "Latn";
			}
		}
    	
    	// If country is not specified, derive from script code
    	else if (country.equalsIgnoreCase(""))
    	{
    		if (script.equalsIgnoreCase("Arab"))
			{
    			newCountry = "IR";
			}
    		else if (script.equalsIgnoreCase("Latn"))
			{
    			newCountry = "AZ";
			}
    		else  if (script.equalsIgnoreCase("Cyrl"))
			{
    			newCountry = "AZ";
			}
    		else 
			{
				// script not Arab, Latn or Cyrl
				newCountry = "AZ";
			}
		}
        
        // Empty parts keep their separators; for example, "az" with no country and no script gives
        // "az__".
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }

    /**
     * Unlike fixAZ and fixUZ, the script and country defaults here are independent, so plain "be"
     * becomes "be_Cyrl_BY".
     */
    private static ULocale fixBE(String script, String country)
    {
    	String newLang = "be";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, assume Cyrillic (SSSS = Cyrl)
    	if (script.equalsIgnoreCase(""))
    	{
    		newScript = "Cyrl";
		}
    	
    	// If country is not specified, assume BY (CC = BY)
    	if (country.equalsIgnoreCase(""))
    	{
    		newCountry = "BY";
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }    
    
    /**
     * Same pattern as fixBE: plain "bs" becomes "bs_Latn_BA".
     */
    private static ULocale fixBS(String script, String country)
    {
    	String newLang = "bs";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, assume Latin (SSSS = Latn)
    	if (script.equalsIgnoreCase(""))
    	{
    		newScript = "Latn";
		}
    	
    	// If country is not specified, assume BA (CC = BA)
    	if (country.equalsIgnoreCase(""))
    	{
    		newCountry = "BA";
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }
    
    /**
     * Same pattern as fixBE: plain "mn" becomes "mn_Cyrl_MN".
     */
    private static ULocale fixMN(String script, String country)
    {
    	String newLang = "mn";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, assume Cyrillic (SSSS = Cyrl)
    	if (script.equalsIgnoreCase(""))
    	{
    		newScript = "Cyrl";
		}
    	
    	// If country is not specified, assume MN (CC = MN)
    	if (country.equalsIgnoreCase(""))
    	{
    		newCountry = "MN";
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }
    
    /**
     * Same pattern as fixBE: plain "sh" becomes "sh_Latn_YU".
     */
    private static ULocale fixSH(String script, String country)
    {
    	String newLang = "sh";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, assume Latin (SSSS = Latn)
    	if (script.equalsIgnoreCase(""))
    	{
    		newScript = "Latn";
		}
    	
    	// If country is not specified, assume YU (CC = YU)
    	if (country.equalsIgnoreCase(""))
    	{
    		newCountry = "YU";
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }

    /**
     * Same pattern as fixBE: plain "sr" becomes "sr_Cyrl_RS".
     */
    private static ULocale fixSR(String script, String country)
    {
    	String newLang = "sr";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, assume Cyrillic (SSSS = Cyrl)
    	if (script.equalsIgnoreCase(""))
    	{
    		newScript = "Cyrl";
		}
    	
    	// If country is not specified, assume RS (CC = RS)
    	if (country.equalsIgnoreCase(""))
    	{
    		newCountry = "RS";
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }    
    
    /**
     * Only one of script or country is derived, and only when the other is present: "uz_AF"
     * becomes "uz_Arab_AF", and "uz_Latn" becomes "uz_Latn_TM". Plain "uz" stays "uz__".
     */
    private static ULocale fixUZ(String script, String country)
    {
    	String newLang = "uz";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, derive from country code
    	if (script.equalsIgnoreCase(""))
    	{
    		if (                   country.equalsIgnoreCase("") ) {
    			// nothing specified - the script stays empty
    		}else if (country.equalsIgnoreCase("AF") ) // Afghanistan
			{
    			newScript = "Arab";
			}
    		else if (    country.equalsIgnoreCase("CN")
			         ||    country.equalsIgnoreCase("TM")
			         ||    country.equalsIgnoreCase("TR")	) {
    			 newScript = "Latn";
    		 }
    		else if (    country.equalsIgnoreCase("UZ")) {
    			newScript = "Cyrl";
    		} else {
    			// any other non-empty country code
    			newScript = "Cyrl";
    		}
		}
    	// NOTE: If script code explicitly set, don't change.
    	// If country is not specified, derive from script code
    	else if (country.equalsIgnoreCase(""))
    	{
    		if (script.equalsIgnoreCase("Arab"))
			{
    			newCountry = "AF"; // Afghanistan
			} else if (script.equalsIgnoreCase("Latn")) { // Latin
				newCountry = "TM"; // Turkmenistan
			} else if (script.equalsIgnoreCase("Cyrl")) { // Cyrillic
    			newCountry = "UZ"; // Uzbekistan
			} else { // script not Arab, Latn or Cyrl
				newCountry = "UZ"; // Uzbekistan
			}
		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }
    
    /**
     * "zh_TW" becomes "zh_Hant_TW", and "zh_Hans" becomes "zh_Hans_CN". A country outside
     * TW/HK/MO/CN/SG keeps an empty script, for example "zh__US". A script other than Hant or Hans
     * keeps an empty country.
     */
    private static ULocale fixZH(String script, String country)
    {
    	String newLang = "zh";
    	String newScript = script;
    	String newCountry = country;
    	
    	// If script is not specified, derive from country code
    	if (script.equalsIgnoreCase(""))
    	{
    		if (                   country.equalsIgnoreCase("") ) {
    			// nothing specified - the script stays empty
    		}else if (    country.equalsIgnoreCase("TW")
                 ||    country.equalsIgnoreCase("HK")
                 ||    country.equalsIgnoreCase("MO")) {
    			newScript = "Hant"; // Traditional
    		}
    		else if(     country.equalsIgnoreCase("CN")	) {
				newScript = "Hans"; // Simplified
			}
    		else if(     country.equalsIgnoreCase("SG")	) {
				newScript = "Hans"; // Simplified
			}
    		// any other country code leaves the script empty
		}
    	// NOTE: If script code explicitly set, don't change.
    	// If country is not specified, derive from script code
    	else if (country.equalsIgnoreCase(""))
    	{
    		if (script.equalsIgnoreCase("Hant")) { // Traditional
    			newCountry = "HK";
    		} else if (script.equalsIgnoreCase("Hans")) { // Simplified
    			newCountry = "CN"; // PRC
    		}
  		}
        
        String localeStr = newLang + "_" + newScript + "_" + newCountry;
        
        return new ULocale(localeStr);
    }
    

}
