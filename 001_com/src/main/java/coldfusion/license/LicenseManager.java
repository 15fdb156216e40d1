/*
 * Gates server features on the current license by asking the LicenseService returned by
 * ServiceFactory, fetched afresh on every call. Each public check or get method delegates to a
 * private helper. The require helpers throw when the service denies a feature, and the read
 * helpers return the service's answer unchanged. A denial carries a feature label, looked up
 * through RB from a per-feature resource key, together with the license edition. An IP denial
 * carries the allowed and the requested addresses. All members are static and the constructor is
 * private, so the class is never instantiated.
 */
package coldfusion.license;

import coldfusion.runtime.NeoException;
import coldfusion.server.LicenseService;
import coldfusion.server.ServiceFactory;
import coldfusion.util.RB;

public class LicenseManager
{
  private LicenseManager()
  {
  }

  public static void checkJSP() throws LicenseIllegalAccessException
  {
    requireJSP();
  }

  public static void checkCFImport() throws LicenseIllegalAccessException
  {
    requireCFImport();
  }

  public static void checkAdvMgmt() throws LicenseIllegalAccessException
  {
    requireAdvMgmt();
  }

  public static long getVerityLimit()
  {
    return readVerityLimit();
  }

  public static boolean checkSandboxSecurity()
  {
    return readSandboxSecurity();
  }

  public static int getCPUNumber()
  {
    return readCPUNumber();
  }

  public static boolean isSingleIP()
  {
    return readSingleIP();
  }

  public static void checkValidIP(String ipAddress) throws LicenseInvalidIPException
  {
    requireValidIP(ipAddress);
  }

  public static void checkOracleOEM() throws LicenseIllegalAccessException
  {
    requireOracleOEM();
  }

  public static void checkSybaseOEM() throws LicenseIllegalAccessException
  {
    requireSybaseOEM();
  }

  public static void checkInformixOEM() throws LicenseIllegalAccessException
  {
    requireInformixOEM();
  }

  public static void checkDB2OEM() throws LicenseIllegalAccessException
  {
    requireDB2OEM();
  }

  public static boolean checkFastMail()
  {
    return readFastMail();
  }

  private static void requireJSP()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    // Only the JSP check tolerates a missing service and treats it as allowed; the other helpers
    // call the service directly.
    if (licenseService == null)
    {
      return;
    }

    // The label comes from RB for the key LicenseService.feature.jsp, and the service's edition is
    // attached so the caller can report which edition lacks the feature.
    if (!licenseService.allowJSP())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.jsp"), licenseService.getEdition());
  }

  private static void requireCFImport()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowCFImport())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.cfimport"), licenseService.getEdition());
  }

  private static void requireAdvMgmt()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowAdvMgmt())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.advmgmt"), licenseService.getEdition());
  }

  /**
   * The service's limit is passed through as is, with no bound applied here.
   */
  private static long readVerityLimit()
  {
    return ServiceFactory.getLicenseService().getVerityLimit();
  }

  private static boolean readSandboxSecurity()
  {
    return ServiceFactory.getLicenseService().allowSandboxSecurity();
  }

  private static int readCPUNumber()
  {
    return ServiceFactory.getLicenseService().getCPUNumber();
  }

  private static boolean readSingleIP()
  {
    return ServiceFactory.getLicenseService().isSingleIP();
  }

  private static void requireOracleOEM()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowOracleOEM())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.oracle"), licenseService.getEdition());
  }

  private static void requireSybaseOEM()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowSybaseOEM())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.sybase"), licenseService.getEdition());
  }

  private static void requireInformixOEM()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowInformixOEM())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.informix"), licenseService.getEdition());
  }

  private static void requireDB2OEM()
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    if (!licenseService.allowDB2OEM())
      throw new LicenseIllegalAccessException(RB.getString(licenseService, "LicenseService.feature.db2"), licenseService.getEdition());
  }

  private static void requireValidIP(String ipAddress)
  {
    LicenseService licenseService = ServiceFactory.getLicenseService();

    // A rejected address raises an exception that holds the service's allowed IP first and the
    // requested address second.
    if (!licenseService.isValidIP(ipAddress))
      throw new LicenseInvalidIPException(licenseService.getAllowedIp(), ipAddress);
  }

  private static boolean readFastMail()
  {
    return ServiceFactory.getLicenseService().allowFastMail();
  }

  /**
   * Holds the looked-up name of the denied feature and the current edition in public fields for
   * the caller to report.
   */
  public static class LicenseIllegalAccessException extends NeoException
  {
    public String feature;
    public String edition;

    public LicenseIllegalAccessException(String feature, String edition)
    {
      this.feature = feature;
      this.edition = edition;
    }
  }

  /**
   * Holds the address the license allows and the address of the rejected request.
   */
  public static class LicenseInvalidIPException extends NeoException
  {
    public String allowedipaddr;
    public String requestipaddr;

    public LicenseInvalidIPException(String allowedipaddr, String requestipaddr)
    {
      this.allowedipaddr = allowedipaddr;
      this.requestipaddr = requestipaddr;
    }
  }
}
