/*
 * Answers the LicenseEdition queries for a second edition by wrapping a LicenseInfo. Validity,
 * trial status, shared flag, alternate record, platform name, limit and the special-edition test
 * come from the record. The remaining capabilities are constants, mostly false.
 */
package coldfusion.license;

import coldfusion.util.RB;

class EnterpriseLicenseInfo extends LicenseEdition{
    LicenseInfo licenseInfo = null;

    /**
     * The zero-filled record keeps the field default valid = true, so a default instance reports
     * valid.
     */
    EnterpriseLicenseInfo(){
        this.licenseInfo = new LicenseInfo(0,0,0,false);
    }

    EnterpriseLicenseInfo(LicenseInfo l){
        this.licenseInfo = l;
    }

    public boolean isValid(){
        return licenseInfo.isValid();
    }

    public int getCpuLimit(){
        return 7;
    }

    public String getEditionName(){
        return RB.getString(this, "License.Edition-p");
    }

    public boolean isTimeLimited(){
        return licenseInfo.isTrial();
    }

    public String getLevel(){
        return "Warning";
    }

    /**
     * Reports the record's shared flag, which Version6Parser copies from the registry entry for
     * the key's product number.
     */
    public boolean isFlagged(){
        return licenseInfo.isShared();
    }

    public LicenseInfo getAlternate(){
        return licenseInfo.getAlternate();
    }

    public String getPlatformName(){
        switch (licenseInfo.getPlatform()){
            case LicenseInfo.LEVEL_ONE:
                return RB.getString(this, "License.Platform.Win");
            case LicenseInfo.LEVEL_TWO:
                return RB.getString(this, "License.Platform.Lin");
            case LicenseInfo.LEVEL_THREE:
                return RB.getString(this, "License.Platform.Sol");
            case LicenseInfo.MODE_FOUR:
                return RB.getString(this, "License.Platform.Hpux");
            case LicenseInfo.MODE_FIVE:
                return RB.getString(this, "License.Platform.Mac");
            case LicenseInfo.MODE_SIX:
                return RB.getString(this, "License.Platform.Multi");
            default:
                return "";
        }
    }

    public String getServerName(){
        return "";
    }

    /**
     * Chooses between two limits. A perpetual record whose vendor differs from the constant
     * compared here gets 67500, and everything else gets 125000. A record with no vendor set
     * carries "unknown", so a perpetual one of those gets 67500.
     */
    public long getLimit(){
        if(licenseInfo.isPerpetual() && !licenseInfo.getVendor().equals(LicenseInfo.VENDOR_IBM))
            return 67500L;
        else
            return 125000L;
    }

    public boolean allowsRemoteAccess(){
        return false;
    }

    public boolean allowsEvaluation(){
        return false;
    }

    public boolean allowsDebugging(){
        return false;
    }

    public int getEditionType(){
        return 2;
    }

    public boolean isVolume(){
        return false;
    }

    public boolean isUnlimited(){
        return true;
    }

    public boolean isTrialKey(){
        return false;
    }

    public boolean allowsServices(){
        return false;
    }

    public boolean allowsClustering(){
        return false;
    }

    public boolean allowsMultipleInstances(){
        return false;
    }

    public boolean allowsUnlimitedUsers(){
        return false;
    }
    
    public boolean isSpecialEdition(){
        // True only when the wrapped record's license code is 5. Records parsed from a
        // 24-character key carry the digit read from the key, and other records keep 0.
        return (this.licenseInfo.getLicCode() == 5);
    }
}
