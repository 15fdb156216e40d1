/*
 * Mutable record of what a license key grants. It holds identity fields taken from a serial (key,
 * prefix, version, license code, serial and product numbers) and edition, platform, vendor,
 * server, trial, clustering and related flags that parsers set after construction. Constructors
 * range from a bare valid or invalid marker, through a family-and-edition form and product-number
 * forms used for registries, to forms fed from a parsed key.
 */
package coldfusion.license;

import java.util.Date;

public class LicenseInfo
{
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;

    public static final int MODE_FOUR = 4;
    public static final int MODE_FIVE = 5;
    public static final int MODE_SIX = 6;
    public static final int MODE_SEVEN = 7;
    public static final int MODE_EIGHT = 8;

    /**
     * Default for server and vendor until a constructor or parser sets them.
     */
    public static final String UNKNOWN_NAME = "unknown";

    public static final String VENDOR_STANDALONE = "standalone";
    public static final String VENDOR_JRUN = "jrun";
    public static final String VENDOR_WEBSPHERE = "websphere";
    public static final String VENDOR_SUNONE = "sunone";
    public static final String VENDOR_ORACLE = "oracle";
    public static final String VENDOR_WEBLOGIC = "weblogic";
    public static final String UNKNOWN_VENDOR = "unknown";
    public static final String DEFAULT_VENDOR = VENDOR_STANDALONE;

    public static final String VENDOR_MACROMEDIA = "macromedia";
    
    public static final String VENDOR_IBM = "ibm";

    /**
     * Server-type codes: the eight-argument constructor picks CODE_ONE for a standalone server and
     * CODE_TWO otherwise.
     */
    public static final int CODE_ONE = 1;
    public static final int CODE_TWO = 2;

    /**
     * Starts true, so only LicenseInfo(false) yields an invalid record; every other constructor
     * leaves it valid.
     */
    private boolean valid = true;

    private String serialKey;
    private String productPrefix;
    private int version;
    private int serialNumber;
    private int licCode;
    private int productNumber;
    private boolean trial = false;
    private boolean perpetual = false;
    /**
     * Zero means unset for platform and edition; none of the named level or mode codes is 0.
     */
    private int platform = 0;
    private int edition = 0;
    private boolean clustered = false;
    private int graceDays = 0;
    private String server = UNKNOWN_NAME;
    private String vendor = UNKNOWN_NAME;
    private int serverType = CODE_ONE;
    private int variant = 0;
    private boolean warned = false;
    private int family = 0;
    private boolean shared = false;
    private LicenseInfo alternate;
    private boolean demo = false;
    private boolean expired = false;
    private int instanceCount = 1;
    private Date expiryDate = null;
    private String customer = null;


    LicenseInfo(boolean valid)
    {
        this.valid = valid;
    }

    /**
     * Stores the first argument as family, not platform, and leaves product number 0.
     */
    LicenseInfo(int family, int edition)
    {
        this.valid = true;
        this.family = family;
        this.edition = edition;
    }

    LicenseInfo(int productNumber, int edition, int platform, boolean trial)
    {
        this.productNumber = productNumber;
        this.edition = edition;
        this.platform = platform;
        this.trial = trial;
    }

    LicenseInfo(int productNumber, int edition,
                int platform, String server, String vendor, boolean trial,
                boolean shared, LicenseInfo alternate)
    {
        this.productNumber = productNumber;
        this.edition = edition;
        this.platform = platform;
        this.server = server;
        this.vendor = vendor;
        this.trial = trial;
        this.shared = shared;
        this.alternate = alternate;
        // The server type follows the server argument, not the vendor. Only a server equal to
        // VENDOR_STANDALONE gives CODE_ONE, and a null server throws NullPointerException.
        if (server.equals(VENDOR_STANDALONE))
        {
            this.serverType = CODE_ONE;
        } else
        {
            this.serverType = CODE_TWO;
        }
    }

    LicenseInfo (String serialKey, String productPrefix, int version, int licCode,
                 int serialNumber, int productNumber)
    {
        this.serialKey = serialKey;
        this.productPrefix = productPrefix;
        this.version = version;
        this.licCode = licCode;
        this.serialNumber = serialNumber;
        this.productNumber = productNumber;
        // Family is the version divided by 100 with truncation, so versions 600 and 650 both give
        // family 6. License code 9 marks the record perpetual.
        this.family = this.version / 100;
        if (this.licCode == 9)
        {
            perpetual = true;
        }
    }

    LicenseInfo (String serialKey, int version, int productNumber)
    {
        this.serialKey = serialKey;
        this.version = version;
        this.productNumber = productNumber;
        // This form divides by 1000000 instead, so 8000000 gives family 8. The license code stays
        // 0.
        this.family = this.version / 1000000;
    }

    public boolean matches(LicenseInfo li)
    {
        // Compares only product number, edition and platform, ignoring validity, vendor and flags.
        // A null argument throws NullPointerException.
        return (productNumber == li.getProductNumber()
            && edition == li.getEdition()
            && platform == li.getPlatform());
    }

    public void setTrial(boolean trial)
    {
        this.trial = trial;
    }

    public boolean isTrial()
    {
        return trial;
    }

    public boolean isValid()
    {
        return valid;
    }

    public String getProductPrefix()
    {
        return productPrefix;
    }

    public void setEdition(int edition)
    {
        this.edition = edition;
    }

    public int getEdition()
    {
        return edition;
    }

    public void setPlatform(int platform)
    {
        this.platform = platform;
    }

    public int getPlatform()
    {
        return platform;
    }

    public void setServer(String server)
    {
        this.server = server;
    }

    public String getServer()
    {
        return server;
    }

    public void setServerType(int serverType)
    {
        this.serverType = serverType;
    }

    public int getServerType()
    {
        return serverType;
    }

    public void setVendor(String vendor)
    {
        this.vendor = vendor;
    }

    public String getVendor()
    {
        return vendor;
    }

    public int getVersion()
    {
        return version;
    }

    public int getLicCode()
    {
        return licCode;
    }

    public void setVariant(int variant)
    {
        this.variant = variant;
    }

    public int getVariant()
    {
        return variant;
    }

    public void setWarned(boolean warned)
    {
        this.warned = warned;
    }

    public boolean isWarned()
    {
        return warned;
    }

    public int getSerialNumber()
    {
        return serialNumber;
    }

    public int getProductNumber()
    {
        return productNumber;
    }

    public int getFamily()
    {
        return family;
    }

    public void setShared(boolean shared)
    {
        this.shared = shared;
    }

    public boolean isShared()
    {
        return shared;
    }

    public void setAlternate(LicenseInfo alternate)
    {
        this.alternate = alternate;
    }

    public LicenseInfo getAlternate()
    {
        return alternate;
    }

    public void setClustered(boolean clustered)
    {
        this.clustered = clustered;
    }

    public boolean isClustered()
    {
        return clustered;
    }

    public void setPerpetual(boolean perpetual)
    {
        this.perpetual = perpetual;
    }

    public boolean isPerpetual()
    {
        return perpetual;
    }

    public void setGraceDays(int days)
    {
        this.graceDays = days;
    }

    public int getGraceDays()
    {
        return graceDays;
    }

    public void setDemo(boolean demo)
    {
        this.demo = demo;
    }

    /**
     * True for a key whose type marks it a demo, which runs as an evaluation.
     */
    public boolean isEvaluation()
    {
        return demo;
    }

    public void setExpired(boolean expired)
    {
        this.expired = expired;
    }

    public void setInstanceCount(int instanceCount)
    {
        this.instanceCount = instanceCount;
    }

    public void setExpiryDate(Date expiryDate)
    {
        this.expiryDate = expiryDate;
    }

    public Date getExpiryDate()
    {
        return expiryDate;
    }

    public void setCustomer(String customer)
    {
        this.customer = customer;
    }

    public String getCustomer()
    {
        return customer;
    }

    public String toString()
    {
        // Joins twelve fields with '|' in a fixed order, leaving out alternate, clustering,
        // perpetual and expiry data. For example, an invalid marker prints as
        // false|null|null|0|0|unknown|unknown|0|0|0|0|false.
        return (new StringBuffer())
            .append(valid).append("|")
            .append(serialKey).append("|")
            .append(productPrefix).append("|")
            .append(edition).append("|")
            .append(platform).append("|")
            .append(server).append("|")
            .append(vendor).append("|")
            .append(version).append("|")
            .append(licCode).append("|")
            .append(serialNumber).append("|")
            .append(productNumber).append("|")
            .append(trial).toString();
    }

}
