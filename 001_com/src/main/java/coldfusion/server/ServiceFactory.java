package coldfusion.server;

/**
 * Hands out the server's services.
 */
public class ServiceFactory
{
	private static LicenseService licenseService = null;

	/**
	 * The licence service for the serial number in the setting LicenseService.SERIAL_SETTING; it is
	 * built again when that setting changes.
	 */
	public static synchronized LicenseService getLicenseService()
	{
		// Read on every call, so changing the property between calls swaps the licence. The empty
		// default is the developer case.
		String serial = System.getProperty(LicenseService.SERIAL_SETTING, "");
		if (licenseService == null || !licenseService.getLicenseKey().equals(serial))
		{
			licenseService = new LicenseService(serial);
		}
		return licenseService;
	}
}
