package coldfusion.license;

/**
 * Checks serial keys against a fixed table of product entries that the constructor fills. parseKey
 * first lets the inherited parseSerial decode the key. It then reads the edition and platform from
 * the second and third prefix characters and sets flags from the license code. It rejects the key
 * unless the table entry for its product number has the same edition and platform, and then copies
 * the rest of that entry onto the result. isValid, getLicenseInfo and getEvalDays add a vendor
 * check on top, so a key passes only when both its parse and its vendor agree with the table.
 */
final class ColdFusionKeyValidator extends LicenseValidator
{
	/**
	 * The table must be filled before any lookup, because parseKey and matchesVendor both treat a
	 * missing entry as an invalid key.
	 */
	public ColdFusionKeyValidator() 
	{
		registerKeys();   
	}
	
	/**
	 * Registers 28 entries: 20 with the enterprise code and 8 with the professional code. Each
	 * combination of the two boolean flags appears twice under different product numbers. The
	 * third argument is 6 in every entry, the same value parseKey assigns for a 'D' third prefix
	 * character.
	 */
	private void registerKeys()
	{
		// 1 is professional
		// 2 is enterprise
		
		addEntry(608,2,6,"standalone","standalone",false,false,new LicenseInfo(false));
		addEntry(217,2,6,"standalone","standalone",false,false,new LicenseInfo(false));
		addEntry(834,2,6,"standalone","standalone",true,false,new LicenseInfo(6,2));
		addEntry(113,2,6,"standalone","standalone",true,false,new LicenseInfo(6,2));
		addEntry(737,2,6,"standalone","standalone",true,false,new LicenseInfo(6,1));
		addEntry(402,2,6,"standalone","standalone",true,false,new LicenseInfo(6,1));
		addEntry(191,2,6,"standalone","standalone",true,false,new LicenseInfo(7,1));
		addEntry(594,2,6,"standalone","standalone",true,false,new LicenseInfo(7,1));
		addEntry(257,2,6,"standalone","standalone",true,false,new LicenseInfo(7,3));
		addEntry(683,2,6,"standalone","standalone",true,false,new LicenseInfo(7,3));
		addEntry(144,2,6,"standalone","standalone",false,true,new LicenseInfo(false));
		addEntry(798,2,6,"standalone","standalone",false,true,new LicenseInfo(false));
		addEntry(265,2,6,"standalone","standalone",true,true,new LicenseInfo(6,2));
		addEntry(678,2,6,"standalone","standalone",true,true,new LicenseInfo(6,2));
		addEntry(312,2,6,"standalone","standalone",true,true,new LicenseInfo(6,1));
		addEntry(838,2,6,"standalone","standalone",true,true,new LicenseInfo(6,1));
		addEntry(421,2,6,"standalone","standalone",true,true,new LicenseInfo(7,1));
		addEntry(584,2,6,"standalone","standalone",true,true,new LicenseInfo(7,1));
		addEntry(180,2,6,"standalone","standalone",true,true,new LicenseInfo(7,3));
		addEntry(390,2,6,"standalone","standalone",true,true,new LicenseInfo(7,3));
		
		addEntry(364,1,6,"standalone","standalone",false,false,new LicenseInfo(false));
		addEntry(718,1,6,"standalone","standalone",false,false,new LicenseInfo(false));
		addEntry(879,1,6,"standalone","standalone",true,false,new LicenseInfo(6,1));
		addEntry(229,1,6,"standalone","standalone",true,false,new LicenseInfo(6,1));
		addEntry(475,1,6,"standalone","standalone",false,true,new LicenseInfo(false));
		addEntry(713,1,6,"standalone","standalone",false,true,new LicenseInfo(false));
		addEntry(367,1,6,"standalone","standalone",true,true,new LicenseInfo(6,1));
		addEntry(808,1,6,"standalone","standalone",true,true,new LicenseInfo(6,1));
	}
	
	/**
	 * The vendor check runs even when parsing failed; either failure gives false. A null vendor
	 * throws NullPointerException at toLowerCase once an entry is found.
	 */
	boolean isValid(String key,String vendor)
	{
		logMessage("validating key: " + key + ", vendor: " + safeHexEncode(vendor));
		LicenseInfo info = parseKey(key);

		if (!matchesVendor(info,vendor)) return false;
		
		return info.isValid();
	}

	/**
	 * Returns an invalid LicenseInfo instead of null on a vendor mismatch, so callers can always
	 * call isValid on the result.
	 */
	LicenseInfo getLicenseInfo(String key,String vendor)
	{
		logMessage("getting info for key: " + key + ", vendor: " + safeHexEncode(vendor));
		LicenseInfo info = parseKey(key);
		if (!matchesVendor(info,vendor)) return new LicenseInfo(false);
		return info;
	}

	/**
	 * Maps license code 1 to 30 days and 2 to 60 days, and anything else to 0. Code 6 also sets
	 * the demo flag in parseKey, yet still yields 0 here.
	 */
	int getEvalDays(String key,String vendor) 
	{
		logMessage("is eval key: " + key + ", vendor: " + safeHexEncode(vendor));
		LicenseInfo info = getLicenseInfo(key,vendor);
		if (info.isValid() && info.isEvaluation())
		{
			int t = info.getLicCode();
			if (t == 1) return 30;
			if (t == 2) return 60;
		}
		return 0;
	}

    /**
     * Only the caller's vendor is lower-cased; the stored code is compared as it is. The two
     * literal names in the alias test match each other in either direction.
     */
    private boolean matchesVendor(LicenseInfo info,String vendor) 
    {
		LicenseInfo li = getEntry(info.getProductNumber());
		if (li != null)
		{
			String vcode = li.getVendor();
			vendor = vendor.toLowerCase();
			
			if (vcode.equals(vendor)) return true;
			
			if ((vcode.equals("standalone") && vendor.equals("macromedia")) ||
				(vcode.equals("macromedia") && vendor.equals("standalone")))
			{
				return true;
			}
			
			return false;
		}
		return false;
	}
    
    /**
     * Steps run in order: serial parse, product letter, edition, license-code flags, platform,
     * then the table cross-check. Any failed step returns a fresh invalid LicenseInfo rather than
     * the partly filled one.
     */
    private LicenseInfo parseKey(String key) 
    {
    	LicenseInfo info = parseSerial(key);
    	
    	if (!info.isValid()) return info;
    	
    	int tmp = 0;
    	
        // The prefix needs at least three characters, since charAt(2) is read below.
        if(!info.getProductPrefix().substring(0,1).equalsIgnoreCase("C")) 
        {
			logMessage("CF70: Not a ColdFusion serial key");
			return new LicenseInfo(false);
        }
        
        // level from the second key character
        switch(info.getProductPrefix().charAt(1)) 
        {
        case 'E':
			tmp =  2;
            break;

        case 'F':
			tmp =  2;
            break;

        case 'P':
			tmp =  1;
            break;

        case 'R':
			tmp =  3;
            break;

        default:
			logMessage("Not a ColdFusion serial key");
			return new LicenseInfo(false);
        }   

    	// The edition is stored now because tmp is reused for the platform code below.
    	info.setEdition(tmp);
    	
        // Code 0 sets the instance count to 2; codes 1, 2 and 6 set demo; code 4 sets expired.
        // Other codes leave the flags as parsed.
        switch(info.getLicCode()) 
        {
	        case 0:
				info.setInstanceCount(2);
				break;
				
			case 1: 
				info.setDemo(true);
			    break;
			    
			case 2:
			    info.setDemo(true);
			    break;
			    
			case 4:
			    info.setExpired(true);
			    break;
			    
			case 6:
				info.setDemo(true);
				break;
			    
			default:
				break;
        }
        
        // platform code from the third key character
        switch(info.getProductPrefix().charAt(2)) 
        {
            case 'L':
            	tmp = 2;
                break;
    
            case 'M':
            	tmp = 5;
                break;
    
            case 'W':
            	tmp = 1;
                break;
    
            case 'S':
            	tmp = 3;
                break;
    
            case 'H':
            	tmp = 4;
                break;
            
            case 'D': 
            	tmp = 6;
            	break;
    
            default:
				logMessage("Not a ColdFusion platform");
				return new LicenseInfo(false);
        }        
        
        // Codes run 1 to 6 for 'W', 'L', 'S', 'H', 'M' and 'D', the same numbering the edition
        // classes use for their platform names.
        info.setPlatform(tmp);
        
        // Example: the prefix "CED" gives edition 2 and platform 6; product number 608 finds an
        // entry registered with 2 and 6, so the key passes. With "CEW" the platform becomes 1 and
        // no entry here matches.
        LicenseInfo li = getEntry(info.getProductNumber());
		if (li != null)
		{
		
			if (li.getEdition() != info.getEdition() || 
				li.getPlatform() != info.getPlatform())
			{
				return new LicenseInfo(false);
			}
			
			// These fields come from the table entry, not from the key, so editing the table
			// changes them for existing keys.
			info.setTrial(li.isTrial());
			info.setShared(li.isShared());
			info.setAlternate(li.getAlternate());
			info.setExpiryDate(li.getExpiryDate());
			info.setVendor(li.getVendor());
			info.setCustomer(li.getCustomer());
			
			return info;
		}
		else
		{
			return new LicenseInfo(false);
		}
    }    
}
