package coldfusion.license;

import coldfusion.util.RB;

/**
 * Professional edition that keeps an explicit LicenseInfo and derives validity, time limit,
 * flagging, the alternate info, platform name, request limit and special-edition status from it.
 * Remote access, evaluation, debugging, services, clustering, multiple instances and unlimited
 * users are all refused.
 */
public class ProfessionalEdition extends LicenseEdition
{
	LicenseInfo license = null;
	
	ProfessionalEdition(LicenseInfo li)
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
		return RB.getString(this,"License.Edition-p");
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
	 * A license whose table entry carries the shared flag is reported as flagged.
	 */
	public boolean isFlagged() 
	{
		return license.isShared();
	}

	/**
	 * Returns the alternate info that the validator copied from the table entry, not the key's own
	 * info.
	 */
	public LicenseInfo getInfo() 
	{
		return license.getAlternate();
	}

	/**
	 * Uses the same platform code numbering (1 to 6) as the validators' third prefix character; an
	 * unknown code gives "".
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

	/**
	 * A perpetual license gives 67500 unless its vendor equals the excluded literal; otherwise
	 * 125000.
	 */
	public long getLimit() 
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
	
	public boolean allowsRemoteAccess() 
	{
		return false;
	}

	public boolean allowsEvaluation() 
	{
		return false;
	}

	public boolean allowsDebugging() 
	{
		return false;
	}

	public int getEditionType() 
	{
		return 2;
	}

	public boolean isVolume() 
	{
		return false;
	}	
	
	public boolean isWebServer()
	{
		return false;
	}
	
	public boolean isTrialKey()
	{
		return false;
	}

	public boolean allowsServices()
	{
		return false;
	}
	
	public boolean allowsClustering()
	{
		return false;
	}
	
	public boolean allowsMultipleInstances()
	{
		return false;
	}
	
	public boolean allowsUnlimitedUsers()
	{
		return false;
	}
	
	/**
	 * The validators set no flags for license code 5, so this test is the only place that code has
	 * an effect here.
	 */
	public boolean isSpecialEdition()
	{
		return license.getLicCode() == 5;
	}
	
}
