package coldfusion.license;

/**
 * Checks Report Pack serial keys in the same way ColdFusionKeyValidator checks server keys,
 * against a table of four entries. parseKey decodes the serial, reads the edition and platform
 * from the prefix and cross-checks them against the entry for the product number. validateKey and
 * getLicenseInfo then require the vendor to match that entry.
 */
public class ReportPackValidator extends LicenseValidator
{
    public ReportPackValidator() 
    {
        registerKeys();   
    }
    
    /**
     * All four entries use edition code 3, which parseKey assigns only to an 'R' second prefix
     * character, and platform 6, which it assigns only to a 'D' third character.
     */
    private void registerKeys()
    {
        // 3 is Report Pack
        // 1 is professional
        // 2 is enterprise

        addEntry(758,3,6,"standalone","standalone",false,false,new LicenseInfo(false));
        addEntry(151,3,6,"standalone","standalone",false,false,new LicenseInfo(false));
        addEntry(767,3,6,"standalone","standalone",false,true,new LicenseInfo(false));
        addEntry(378,3,6,"standalone","standalone",false,true,new LicenseInfo(false));
    }
    
    /**
     * Both the parse and the vendor must pass; a null vendor throws at toLowerCase once an entry
     * is found.
     */
    public boolean validateKey(String key,String vendor)
    {  
    	logMessage("validating report pack key: " + key + ", vendor: " + safeHexEncode(vendor));
		LicenseInfo info = parseKey(key);

		if (!matchesVendor(info,vendor)) return false;
		
		return info.isValid();
    }

    /**
     * A vendor mismatch returns an invalid LicenseInfo, never null.
     */
    public LicenseInfo getLicenseInfo(String key,String vendor)
    {
    	logMessage("getting info for report pack key: " + key + ", vendor: " + safeHexEncode(vendor));
		LicenseInfo info = parseKey(key);
		if (!matchesVendor(info,vendor)) return new LicenseInfo(false);
		return info;
    	
    }

    /**
     * Only the caller's vendor is lower-cased; the two literal names in the alias test count as
     * equal in either direction. An unknown product number gives false.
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
     * Runs the same steps as the server validator: serial parse, product letter, edition,
     * license-code flags and platform. The result is accepted only if the table entry agrees.
     */
    private LicenseInfo parseKey(String key) 
    {
    	LicenseInfo info = parseSerial(key);
    	
    	if (!info.isValid()) return info;
    	
    	int tmp = 0;
    	
        // charAt(2) below needs the prefix to have at least three characters.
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

    	info.setEdition(tmp);
    	
        // Code 0 sets the instance count to 2; codes 1, 2 and 6 set demo; code 4 sets expired.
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
        
        info.setPlatform(tmp);
        
        // Example: "CRD" with product number 758 gives edition 3 and platform 6, which matches the
        // entry, so the key passes. "CED" gives edition 2 and is rejected here.
        LicenseInfo li = getEntry(info.getProductNumber());
		if (li != null)
		{
		
			if (li.getEdition() != info.getEdition() || 
				li.getPlatform() != info.getPlatform())
			{
				return new LicenseInfo(false);
			}
			
			// These fields are taken from the table entry, replacing whatever the serial parse
			// produced.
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
