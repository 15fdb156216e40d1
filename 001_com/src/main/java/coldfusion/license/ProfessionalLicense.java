package coldfusion.license;

import coldfusion.util.RB;

/**
 * Professional license variant with a CPU limit of 8. It shows the multi-platform name for any
 * valid license, and refuses the same capabilities as ProfessionalEdition.
 */
final class ProfessionalLicense extends LicenseEdition
{
	LicenseInfo license = null;
	
	ProfessionalLicense(LicenseInfo li)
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
		return RB.getString(this,"License.Edition-p");
	}

	boolean isTimeLimited() 
	{
		return license.isTrial();
	}

	/**
	 * Ignores the platform code and shows the multi-platform name for any valid license.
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
	 * A perpetual license gives 67500 unless its vendor equals the excluded literal; any other
	 * case gives 125000.
	 */
	long getLimit() 
	{
		if (license.isPerpetual() && !license.getVendor().equals("ibm"))
		{
			return 67500L;
		}
		else
		{
			return 125000L;
		}
	}
	
	boolean allowsRemoteAccess() 
	{
		return false;
	}

	boolean allowsEvaluation() 
	{
		return false;
	}

	boolean allowsDebugging() 
	{
		return false;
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
		return false;
	}
	
	boolean isWebServer()
	{
		return false;
	}

	boolean allowsServices()
	{
		return false;
	}
	
	boolean allowsClustering()
	{
		return false;
	}
	
	boolean allowsMultipleInstances()
	{
		return false;
	}
	
	boolean allowsUnlimitedUsers()
	{
		return false;
	}
	
}
