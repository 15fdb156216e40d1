package coldfusion.license;

import coldfusion.util.RB;

/**
 * Developer edition that answers each capability query with a fixed value. Only validity, time
 * limit and platform name are read from the LicenseInfo it wraps.
 */
public class DeveloperEdition extends LicenseEdition
{
	LicenseInfo license = null;
	
	/**
	 * Wraps a LicenseInfo built with all-zero arguments, so isValid reports whatever that object
	 * reports.
	 */
	DeveloperEdition()
	{
		license = new LicenseInfo(0,0,0,false);
	}
	
	DeveloperEdition(LicenseInfo li)
	{
		this.license = li;
	}
	
	public boolean isValid() 
	{
		return license.isValid();
	}

	public int getCpuLimit() 
	{
		return 6;
	}

	public String getEditionName() 
	{
		return RB.getString(this,"License.Edition-d");
	}

	public boolean isTimeLimited() 
	{
		return license.isTrial();
	}

	public String getLevel() 
	{
		return "Warning";
	}

	/**
	 * Maps the platform codes set by the validators (1 to 6) to resource-bundle names; an unknown
	 * code gives an empty string.
	 */
	public String getPlatformName() 
	{
		switch(license.getPlatform()) 
		{
			case 1:
				return RB.getString(this,"License.Platform.Win");
	
			case 2:
				return RB.getString(this,"License.Platform.Lin");
	
			case 3:
				return RB.getString(this,"License.Platform.Sol");
	
			case 4:
				return RB.getString(this,"License.Platform.Hpux");
			
			case 5:	
				return RB.getString(this,"License.Platform.Mac");
			
			case 6:	
				return RB.getString(this,"License.Platform.Multi");
			
			default: return "";
		}		
		
	}

	public String getServerName() 
	{
		return "";
	}

	public long getLimit() 
	{
		return 10000L;
	}
	
	public boolean allowsRemoteAccess() 
	{
		return true;
	}

	public boolean allowsDebugging() 
	{
		return true;
	}

	public int getEditionType() 
	{
		return 1;
	}

	public boolean isVolume() 
	{
		return true;
	}	
	
	public boolean isWebServer()
	{
		return true;
	}
	
	public boolean isTrialKey()
	{
		return true;
	}
}
