package coldfusion.server;

import coldfusion.license.CFMXInstallSupport;
import coldfusion.util.IPAddressUtils;

/**
 * Holds the licence read from the serial number in the setting coldfusion.license.serial and
 * answers what it allows. Without a valid serial the server runs as the developer edition: it
 * serves this machine and the one address in the setting coldfusion.license.allowedip, with the
 * developer limits and none of the enterprise features.
 */
public class LicenseService
{
	public static final String SERIAL_SETTING = "coldfusion.license.serial";
	public static final String ALLOWED_IP_SETTING = "coldfusion.license.allowedip";

	private final String licenseKey;
	private final CFMXInstallSupport license;
	private final String allowedIp;

	LicenseService(String licenseKey)
	{
		this.licenseKey = licenseKey;
		this.license = new CFMXInstallSupport(licenseKey);
		// Read only when the service is built, so a changed allowed address takes effect only once
		// ServiceFactory builds a new service, which it does when the serial changes.
		this.allowedIp = System.getProperty(ALLOWED_IP_SETTING, "127.0.0.1");
	}

	public String getLicenseKey()
	{
		return licenseKey;
	}

	public String getEdition()
	{
		// An invalid licence has no edition of its own, so it reports "developer".
		return license.isValid() ? license.getEdition() : "developer";
	}

	public boolean isVolume()
	{
		return license.isVolume();
	}

	// The enterprise features
	public boolean allowJSP()
	{
		return license.isEnterprise();
	}

	public boolean allowCFImport()
	{
		return license.isEnterprise();
	}

	public boolean allowAdvMgmt()
	{
		return license.isEnterprise();
	}

	public boolean allowSandboxSecurity()
	{
		return license.isEnterprise();
	}

	public boolean allowOracleOEM()
	{
		return license.isEnterprise();
	}

	public boolean allowSybaseOEM()
	{
		return license.isEnterprise();
	}

	public boolean allowInformixOEM()
	{
		return license.isEnterprise();
	}

	public boolean allowDB2OEM()
	{
		return license.isEnterprise();
	}

	public boolean allowFastMail()
	{
		// Any valid licence allows fast mail, not only enterprise.
		return license.isValid();
	}

	/**
	 * The limits of the enterprise, professional and developer editions (coldfusion.license).
	 */
	public long getVerityLimit()
	{
		// Enterprise 250000, any other valid licence 125000, no valid licence 10000.
		if (license.isEnterprise()) return 250000L;
		return license.isValid() ? 125000L : 10000L;
	}

	public int getCPUNumber()
	{
		// An invalid serial gets 6, the same as a valid non-enterprise licence.
		return license.isEnterprise() ? 8 : 6;
	}

	public boolean isSingleIP()
	{
		return !license.isValid();
	}

	public boolean isValidIP(String ipAddress)
	{
		return !isSingleIP() || IPAddressUtils.isLocalHost(ipAddress) || allowedIp.equals(ipAddress);
	}

	public String getAllowedIp()
	{
		return allowedIp;
	}
}
