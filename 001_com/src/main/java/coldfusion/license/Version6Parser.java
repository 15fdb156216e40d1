/*
 * Validates 24-character serial keys against a fixed registry. The constructor registers each
 * known product number with its expected edition, platform, server, vendor, trial, shared and
 * alternate settings. decodeAndCheck runs parseSerial, reads edition, clustering, variant and
 * platform from the key, and accepts it only if the registry entry has the same edition and
 * platform. validateKey, getLicenseInfo and isEvalKey add a vendor check on top.
 */
package coldfusion.license;

public class Version6Parser extends LicenseValidator
{
    /**
     * Serial key that is always treated as an evaluation key.
     */
    public static String evalKey = "CED600-6EXT45-85439-19336";

    /**
     * The base constructor has already created the table, so registration here completes before
     * any lookup.
     */
    public Version6Parser()
    {
        registerLicenses();
    }

    private void registerLicenses()
    {
  // standalone
        addEntry(804, LicenseInfo.LEVEL_ONE, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, false, false, new LicenseInfo(false));
        // The standalone entries cover every trial and shared combination per edition. Trial
        // entries carry an alternate built with family MODE_FIVE or MODE_SIX, and non-trial
        // entries an invalid marker.
        addEntry(214, LicenseInfo.LEVEL_ONE, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, false, true, new LicenseInfo(false));
        addEntry(721, LicenseInfo.LEVEL_ONE, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, false, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_ONE));
        addEntry(568, LicenseInfo.LEVEL_ONE, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, true, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_ONE));
        addEntry(419, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, false, false, new LicenseInfo(false));
        addEntry(757, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, false, true, new LicenseInfo(false));
        addEntry(516, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, false, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_TWO));
        addEntry(80, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, true, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_TWO));

        addEntry(163, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, false, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_ONE));
        addEntry(356, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, true, new LicenseInfo(LicenseInfo.MODE_FIVE, LicenseInfo.LEVEL_ONE));

        addEntry(878, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, false, new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_ONE));
        addEntry(293, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_STANDALONE, LicenseInfo.VENDOR_STANDALONE, true, true, new LicenseInfo(LicenseInfo.MODE_SIX, LicenseInfo.LEVEL_ONE));

        // jrun
        addEntry(381, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_JRUN, LicenseInfo.VENDOR_MACROMEDIA, false, false, new LicenseInfo(false));
        // Application-server entries store a vendor constant distinct from their server value, and
        // vendorMatches compares the caller's vendor against that stored vendor.
        addEntry(821, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_JRUN, LicenseInfo.VENDOR_MACROMEDIA, false, true, new LicenseInfo(false));

        // websphere
        addEntry(606, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_WEBSPHERE, LicenseInfo.VENDOR_MACROMEDIA, false, false, new LicenseInfo(false));
        addEntry(15, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_WEBSPHERE, LicenseInfo.VENDOR_MACROMEDIA, false, true, new LicenseInfo(false));

        // sun one
        addEntry(470, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_SUNONE, LicenseInfo.VENDOR_MACROMEDIA, false, false, new LicenseInfo(false));
        addEntry(665, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_SUNONE, LicenseInfo.VENDOR_MACROMEDIA, false, true, new LicenseInfo(false));

        // oracle
        addEntry(174, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_ORACLE, LicenseInfo.VENDOR_MACROMEDIA, false, false, new LicenseInfo(false));
        addEntry(693, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_ORACLE, LicenseInfo.VENDOR_MACROMEDIA, false, true, new LicenseInfo(false));
 
        // weblogic
        addEntry(533, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_WEBLOGIC, LicenseInfo.VENDOR_MACROMEDIA, false, false, new LicenseInfo(false));
        addEntry(836, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_WEBLOGIC, LicenseInfo.VENDOR_MACROMEDIA, false, true, new LicenseInfo(false));

        // Product 297 reuses an earlier server value but registers a different vendor constant,
        // the one EnterpriseLicenseInfo.getLimit tests.
        addEntry(297, LicenseInfo.LEVEL_TWO, LicenseInfo.MODE_SIX, LicenseInfo.VENDOR_WEBSPHERE, LicenseInfo.VENDOR_IBM, false, false, new LicenseInfo(false));
    }

    public boolean validateKey(String sn, String vendor)
    {
        // Only the vendor is masked before logging; the key is logged as given.
        logMessage("validating key: " + sn + ", vendor: " + safeHexEncode(vendor));
        LicenseInfo li = decodeAndCheck(sn);
        // The vendor check runs even after a failed decode. An invalid record has product number
        // 0, which is not registered, so the result is false.
        if (!vendorMatches(li, vendor))
        {
            return false;
        }
        return li.isValid();
    }

    public LicenseInfo getLicenseInfo(String sn, String vendor)
    {
        logMessage("getting info for key: " + sn + ", vendor: "
            + safeHexEncode(vendor));
        LicenseInfo li = decodeAndCheck(sn);
        if (!vendorMatches(li, vendor))
        {
            return new LicenseInfo(false);
        }
        return li;
    }

    public boolean isEvalKey(String sn, String vendor)
    {
        logMessage("is eval key: " + sn + ", vendor: "
            + safeHexEncode(vendor));
        // The fixed evalKey is accepted by exact, case-sensitive comparison before any parsing or
        // vendor check. Otherwise a valid key counts only when clustered, i.e. its character at
        // index 7 is '6'. A null sn throws NullPointerException.
        if (sn.equals(evalKey))
        {
            return true;
        }
        LicenseInfo li = getLicenseInfo(sn, vendor);
        if (li.isValid() && li.isClustered())
        {
            return true;
        }
        return false;
    }

    private boolean vendorMatches(LicenseInfo li, String vendor)
    {
        // Uses the registry's vendor and lowercases the caller's, so "Standalone" matches
        // "standalone". A null vendor throws only when the product is registered.
        LicenseInfo result = getEntry(li.getProductNumber());
        if (result != null)
        {
            String regVendor = result.getVendor();
            String keyVendor = vendor.toLowerCase();
            if (regVendor.equals(keyVendor))
            {
                return true;
            }
            // The standalone vendor value and the vendor constant used by the application-server
            // entries accept each other in either direction.
            if ((regVendor.equals(LicenseInfo.VENDOR_STANDALONE)
                    && keyVendor.equals(LicenseInfo.VENDOR_MACROMEDIA))
                || (regVendor.equals(LicenseInfo.VENDOR_MACROMEDIA)
                    && keyVendor.equals(LicenseInfo.VENDOR_STANDALONE)))
            {
                return true;
            }
            return false;
        }
        return false;
    }

    private LicenseInfo decodeAndCheck(String sn)
    {
        LicenseInfo li = parseSerial(sn);
        if (!li.isValid())
        {
            return li;
        }

        // The first prefix letter may be c or C. The second and third letters are matched
        // case-sensitively below, so lowercase letters there are rejected.
        if (!li.getProductPrefix().substring(0, 1).equalsIgnoreCase("C"))
        {
            logMessage("CF60: Not a ColdFusion serial key");
            return new LicenseInfo(false);
        }

        char editionCode = li.getProductPrefix().charAt(1);
        int edition = 0;
        // P gives LEVEL_ONE, E and F both give LEVEL_TWO, and any other letter an invalid record.
        switch (editionCode)
        {
          case 'P' :
            edition = LicenseInfo.LEVEL_ONE;
            break;

          case 'E' :
            edition = LicenseInfo.LEVEL_TWO;
            break;

          case 'F' :
            edition = LicenseInfo.LEVEL_TWO;
            break;

          default :
            logMessage("Not a ColdFusion serial key");
            return new LicenseInfo(false);
        }
        li.setEdition(edition);

        // Index 7 holds the license-code digit parseSerial already read, so code 6 marks the key
        // clustered.
        if (sn.charAt(7) == '6')
        {
            li.setClustered(true);
        }
        else
        {
            li.setClustered(false);
        }

        // Codes 0 and 3 give STATE_ONE, 1 and 4 give STATE_TWO, and 2 sets warned. Codes 5 to 9
        // leave variant 0; code 9 was already made perpetual by the constructor.
        switch (li.getLicCode())
        {
          case 0 :
          case 3 :
            li.setVariant(LicenseInfo.STATE_ONE);
            break;

          case 1 :
          case 4 :
            li.setVariant(LicenseInfo.STATE_TWO);
            break;

          case 2 :
            li.setWarned(true);
            break;
        }

        char platformCode = li.getProductPrefix().charAt(2);
        int platform = 0;
        // W, L, S, H, M and D map to codes 1 to 6, the order in which getPlatformName names them.
        switch (platformCode)
        {
          case 'W' :
            platform = LicenseInfo.LEVEL_ONE;
            break;

          case 'L' :
            platform = LicenseInfo.LEVEL_TWO;
            break;

          case 'S' :
            platform = LicenseInfo.LEVEL_THREE;
            break;

          case 'H' :
            platform = LicenseInfo.MODE_FOUR;
            break;

          case 'M' :
            platform = LicenseInfo.MODE_FIVE;
            break;

          case 'D' :
            platform = LicenseInfo.MODE_SIX;
            break;

          default :
            logMessage("Not a ColdFusion platform");
            return new LicenseInfo(false);
        }
        li.setPlatform(platform);

        // Every entry is registered with MODE_SIX, so only platform letter D can pass. For
        // example, product 419 with prefix CED passes, while CEW fails.
        LicenseInfo result = getEntry(li.getProductNumber());
        if (result != null)
        {
            if ((result.getEdition() == li.getEdition())
                && (result.getPlatform() == li.getPlatform()))
            {
                // Trial, shared, alternate, server, vendor and server type come only from the
                // registry entry, never from the key.
                li.setTrial(result.isTrial());
                li.setShared(result.isShared());
                li.setAlternate(result.getAlternate());
                li.setServer(result.getServer());
                li.setVendor(result.getVendor());
                li.setServerType(result.getServerType());
                return li;
            }
            return new LicenseInfo(false);
        }
        else
        {
            return new LicenseInfo(false);
        }
    }
}
