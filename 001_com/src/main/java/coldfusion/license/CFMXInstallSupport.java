/*
 * Parses a serial string once, in the constructor, into a LicenseInfo, choosing the parser from
 * the serial's shape. Every query method reads that stored license, and most return true only when
 * it is also valid. isValidKeyPair compares two parsed serials to decide whether an upgrade serial
 * may build on an older one. main runs that flow from command-line arguments and prints the
 * results.
 */
package coldfusion.license;

public class CFMXInstallSupport {
  private LicenseInfo license = null;
  private String serial = null;
  private static final String VENDOR_KEY = "examplevendor";

  public CFMXInstallSupport(String serial)
  {
    this.serial = serial;
    // A default LicenseInfo(false) means a null serial, or a 'C' serial whose fourth character is
    // neither 6 nor 7, still leaves a license object for the queries to call.
    this.license = new LicenseInfo(false);

    if (serial == null)
      return;
    // Serials of at least four characters starting with 'C' are routed by the character at index
    // 3, for example '7' goes to ColdFusionKeyValidator; every other non-null serial goes to the
    // legacy parser.
    if ((serial.length() >= 4) && (serial.charAt(0) == 'C')) {
      if (serial.substring(3, 4).equalsIgnoreCase("6"))
        this.license = new Version6Parser().getLicenseInfo(serial, "examplevendor");
      else if (serial.substring(3, 4).equalsIgnoreCase("7")) {
        this.license = new ColdFusionKeyValidator().getLicenseInfo(serial, "examplevendor");
      }
    } else {
      this.license = new LegacySerialParser().getLicenseInfo(serial);
    }
  }

  public static boolean isValidKeyPair(CFMXInstallSupport previousSupport, CFMXInstallSupport upgradeSupport)
  {
    // The argument order matters: only the second license is checked for isTrial and a family of
    // 8.
    return isUpgradeCompatible(previousSupport.license, upgradeSupport.license);
  }

  public boolean isValid()
  {
    return this.license.isValid();
  }

  public String getEdition() {
    String str = null;
    // Edition codes 1 to 3 map to names; any other code returns null.
    switch (this.license.getEdition()) {
    case 1:
      str = "standard";
      break;
    case 2:
      str = "enterprise";
      break;
    case 3:
      str = "reportpack";
      break;
    }

    return str;
  }

  public boolean isUpgrade()
  {
    return (isValid()) && (this.license.isTrial());
  }

  public boolean isVolume()
  {
    return (isValid()) && (this.license.isPerpetual());
  }

  public boolean isEnterprise()
  {
    return (isValid()) && (this.license.getEdition() == 2);
  }

  public boolean isCF8()
  {
    return (isValid()) && (this.license.getFamily() == 8);
  }

  // An upgrade license for version 8 must match the edition and version of the license it upgrades.
  protected static boolean isUpgradeCompatible(LicenseInfo previousLicense, LicenseInfo upgradeLicense)
  {
    if ((previousLicense == null) || (upgradeLicense == null) || (!previousLicense.isValid()) || (!upgradeLicense.isValid()) || (!upgradeLicense.isTrial()))
    {
      return false;
    }
    if ((previousLicense.getFamily() < 6) || (upgradeLicense.getFamily() != 8))
    {
      return false;
    }

    // The upgrade's alternate license holds the edition and family that the upgrade may replace.
    if (upgradeLicense.getAlternate().getEdition() != previousLicense.getEdition())
    {
      return false;
    }

    int previousVersion = upgradeLicense.getAlternate().getFamily();

    // An alternate family of 8 accepts only a previous family of 8, and 6 accepts 6 or 7; for
    // example, previous 7 with alternate 6 passes, but previous 7 with alternate 8 fails.
    return ((previousVersion == 8) && (previousLicense.getFamily() == 8)) || ((previousVersion == 6) && ((previousLicense.getFamily() == 6) || (previousLicense
      .getFamily() == 7)));
  }

  public static void main(String[] args) throws Exception
  {
    String serial = "";
    String previousSerial = "";

    if (args.length >= 1) serial = args[0];

    if (args.length >= 2) {
      previousSerial = args[1];
    }

    CFMXInstallSupport support = new CFMXInstallSupport(serial);

    boolean serialGood = support.isCF8();
    boolean enterprise = support.isEnterprise();
    boolean upgrade = support.isUpgrade();
    boolean previousSerialGood = false;

    if (upgrade) {
      // The older serial is paired only for upgrade serials, and one shorter than four characters
      // is rejected without parsing.
      if (previousSerial.length() >= 4)
        previousSerialGood = isValidKeyPair(new CFMXInstallSupport(previousSerial), support);
      else {
        previousSerialGood = false;
      }
    }System.out.println(serial + " " + previousSerial);

    System.out.println("SerialGood: " + serialGood + " PrevSerialGood: " + previousSerialGood + " Enterprise: " + enterprise + " Upgrade:" + upgrade);
  }
}
