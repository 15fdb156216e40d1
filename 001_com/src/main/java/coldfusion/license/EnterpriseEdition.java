package coldfusion.license;

import coldfusion.util.RB;

/**
 * Enterprise edition that holds a LicenseInfo and derives validity, time limit, platform name and
 * request limit from it; every other answer is fixed.
 */
final class EnterpriseEdition extends LicenseEdition
{
	LicenseInfo license = null;
	
	EnterpriseEdition()
	{
		license = new LicenseInfo(0,0,0,false);
	}
	
	EnterpriseEdition(LicenseInfo li)
	{
		this.license = li;
	}
	
	boolean isValid() 
	{
		return license.isValid();
	}

	int getCpuLimit() 
	{
		return 8;
	}

	String getEditionName() 
	{
		return RB.getString(this,"License.Edition-e");
	}

	boolean isTimeLimited() 
	{
		return license.isTrial();
	}

	/**
	 * A single multi-platform name is shown whatever the platform code, and only for a valid
	 * license.
	 */
	String getPlatformName() 
	{
		if (isValid()) return RB.getString(this,"License.Platform.Multi");
		
		return "";
	}

	String getServerName() 
	{
		return "";
	}

	/**
	 * A perpetual license gives 125000 unless its vendor equals the excluded literal; any other
	 * case gives 250000.
	 */
	long getLimit() 
	{
		if (license.isPerpetual() && !license.getVendor().equals("ibm"))
		{
			return 125000L;
		}
		else
		{
			return 250000L;
		}
	}
	
	boolean allowsRemoteAccess() 
	{
		return true;
	}

	boolean allowsDebugging() 
	{
		return true;
	}

	int getEditionType() 
	{
		return 2;
	}

	boolean isVolume() 
	{
		return false;
	}
	
	boolean isTrialKey()
	{
		return true;
	}
	
	boolean isRestricted()
	{
		return true;
	}
	
	boolean isDemo()
	{
		return true;
	}
	
	boolean isWebServer()
	{
		return true;
	}
}
