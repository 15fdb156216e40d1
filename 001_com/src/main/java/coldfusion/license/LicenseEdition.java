package coldfusion.license;

import java.util.Date;

/**
 * Base edition whose methods return the default answers that each edition subclass overrides. It
 * also holds the static helpers that obscure stored time stamps by swapping their 32-bit halves
 * and XORing with a fixed seed.
 */
class LicenseEdition 
{
	/**
	 * The hex literal is an int with its top bit set, so widening sign-extends it and the upper 32
	 * bits of this long are all ones.
	 */
	private static final long seed = 0xcafebabe;
	
	boolean isValid()
	{
		return true;
	}
	
	int getCpuLimit()
	{
		return 6;
	}
	
	/**
	 * Returns the current time on each call, not a stored date.
	 */
	Date getExpiryDate()
	{
		return new Date();
	}
	
	int getEvalDays()
	{
		return 30;
	}
	
	long getInstanceCount()
	{
		return 1;
	}
	
	boolean isLocked()
	{
		return false;
	}
	
	String getEditionName()
	{
		return "Eval";
	}
	
	boolean isTimeLimited()
	{
		return false;
	}
	
	String getLevel()
	{
		return "Warning";
	}
	
	boolean isFlagged()
	{
		return false;
	}

	String getPlatformName()
	{
		return "Windows";
	}

	String getServerName()
	{
		return "JRun";
	}

	long getLimit()
	{
		return 125000L;
	}

	boolean allowsRemoteAccess()
	{
		return true;
	}

	boolean allowsEvaluation()
	{
		return true;
	}

	boolean allowsDebugging()
	{
		return true;
	}
	
	int getEditionType()
	{
		return 1;
	}
	
	boolean isVolume()
	{
		return true;
	}
	
	boolean isSpecialEdition()
	{
		return false;
	}
	
	boolean isUnlimited()
	{
		return false;
	}
	
	boolean isTrialKey()
	{
		return false;
	}
	
	boolean allowsServices()
	{
		return true;
	}
	
	boolean allowsClustering()
	{
		return true;
	}
	
	boolean allowsMultipleInstances()
	{
		return true;
	}
	
	boolean allowsUnlimitedUsers()
	{
		return true;
	}
	
	boolean isRestricted()
	{
		return false;
	}
	
	boolean isDemo()
	{
		return false;
	}
	
	boolean isWebServer()
	{
		return false;
	}
	
	// stamps are stored xored with the seed and with their 32-bit halves swapped
	final static Date decodeStamp(long stamp) 
	{
		// Undoes encodeStamp in reverse order: XOR first, then swap halves. A stamp of 0 gives
		// null, so a time whose encoding is 0 cannot round-trip.
		Date d = null;
		if (stamp != 0) 
		{
			stamp ^= seed;
			long lo = stamp >>> 32;
			long hi = stamp << 32;
			d = new Date(hi | lo);
		}
		return d;
	}   
	
	/**
	 * Example: for the time 0x0000000100000002 the halves swap to 0x0000000200000001, which is
	 * then XORed with the seed; decodeStamp reverses this.
	 */
	static long encodeStamp(long time) 
	{
		long lo = time << 32;
		long hi = time >>> 32;
		return seed ^ (hi | lo);
	}

}
