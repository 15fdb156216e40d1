/*
 * Adapts a LicenseInfo to the LicenseEdition queries, mostly with fixed answers. Only validity,
 * time limit and platform name are read from the wrapped record. CPU limit, level, limit, edition
 * type and the permission flags are constants.
 */
package coldfusion.license;

import coldfusion.util.RB;

final class BasicLicenseInfo extends LicenseEdition{
    LicenseInfo licenseInfo = null;

    /**
     * The zero-filled record keeps the field default valid = true, because this constructor form
     * never sets it, so isValid reports true.
     */
    BasicLicenseInfo(){
        this.licenseInfo = new LicenseInfo(0,0,0,false);
    }

    BasicLicenseInfo(LicenseInfo l){
        this.licenseInfo = l;
    }

    @Override
    boolean isValid(){
        return licenseInfo.isValid();
    }

    @Override
    int getCpuLimit(){
        return 7;
    }

    @Override
    String getEditionName(){
        return RB.getString(this, "License.Edition-d");
    }

    @Override
    boolean isTimeLimited(){
        return licenseInfo.isTrial();
    }

    @Override
    String getLevel(){
        return "Warning";
    }

    @Override
    String getPlatformName(){
        // Maps the platform code to a localized name from the resource bundle. Codes 1 to 6 each
        // have a key, and any other code, including the unset value 0, gives an empty string.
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

    @Override
    String getServerName(){
        return "";
    }

    @Override
    long getLimit(){
        return 10000L;
    }

    @Override
    boolean allowsRemoteAccess(){
        return true;
    }

    @Override
    boolean allowsDebugging(){
        return true;
    }

    @Override
    int getEditionType(){
        // Fixed edition type 1; EnterpriseLicenseInfo returns 2.
        return 1;
    }

    @Override
    boolean isVolume(){
        return true;
    }

    @Override
    boolean isWebServer(){
        return true;
    }

    @Override
    boolean isTrialKey(){
        return true;
    }

}
