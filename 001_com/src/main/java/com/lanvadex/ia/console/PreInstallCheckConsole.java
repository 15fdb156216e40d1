/*
 * Prints a console summary of pre-installation checks whose outcomes were stored earlier as
 * installer variables, then waits for Enter. Each failed check prints a status line and its
 * details, and is logged as a warning with remedial text. getStatusString builds each status line
 * and sets the two display flags, and executeConsoleAction tests those flags right after each
 * call. customError is fetched at the start of executeConsoleAction, so logWarning works only
 * after that point.
 */
package com.lanvadex.ia.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

/**
 * 
 * Console-mode summary of the pre-installation checks. Failed checks are
 * printed with their details and logged as warnings.
 *  
 */
public class PreInstallCheckConsole extends CustomCodeConsoleAction {

	/**
	 * Resource keys looked up with cccp.getValue, which gives no fallback text.
	 */
	String GeneralTitle = "PreInstall.Title";
	String GeneralPrompt = "PreInstall.Prompt";
    String sOK = "PreInstall.OK";
    String sError = "PreInstall.Error";
    String sWarning = "PreInstall.Warning";
    String sAdminRights = "PreInstall.AdminRights";
    String sRootUser = "PreInstall.RootUser";
    String sMDAC = "PreInstall.MDAC";
	String sCPPRuntime = "PreInstall.CPPRuntime";
    String sCompatDetection = "PreInstall.CompatDetection";
    String sAdminRightsInformation = "PreInstall.AdminRightsInformation";
    String sRootUserInformation = "PreInstall.RootUserInformation";
    String sMDACInformation = "PreInstall.MDACInformation";
    String sCPPRuntimeInformation = "PreInstall.CPPRuntimeInformation";
    String sCompatInformation = "PreInstall.CompatInformation";
    String sMoreInformation = "PreInstall.MoreInformation";
    String sCanContinue = "PreInstall.CanContinue";
    String sAbortInstallation = "PreInstall.AbortInstallation";
    String sLibPath = "PreInstall.SetLibPath";
    String sLibPathInformation = "PreInstall.SetLibPathInformation";
    /**
     * Set by any failed check, which makes the general "more information" line print at the end;
     * it is reset at the start of every run.
     */
    boolean showMoreInformation = false;
    /**
     * Reflects only the latest getStatusString call, so each check tests it immediately after its
     * own call.
     */
    boolean showSpecificInfo = false;
    
    CustomError customError = null;

    /**
     * Gives "<status>: <check label>". For example, with checkResult "false" and statusFalse
     * sWarning, the result is the warning text, then ": ", then the sLibPath label, and both flags
     * are raised.
     */
    protected String getStatusString(String keyname, String checkResult, String statusFalse){
        String result;
        result = ": " + cccp.getValue(keyname);
        String resultStr = "";
        if (checkResult.equalsIgnoreCase("true")){
            resultStr = cccp.getValue(sOK);
            showSpecificInfo = false;
        } else {
            resultStr = cccp.getValue(statusFalse);
            showMoreInformation = true;
            showSpecificInfo = true;
        }
        return resultStr + result;
    }

    /**
     * Each warning is appended with code 98 under the fixed log description, with the check's
     * detail text as the remedy.
     */
    protected void logWarning(String message, String remedialText) {
        customError.appendError(message, 98);
        customError.setLogDescription("Pre-Installation Check");
        customError.setRemedialText(remedialText);
        customError.log();
    }

	public void executeConsoleAction() throws PreviousRequestException {
        customError = (CustomError) cccp.getService(CustomError.class);
        // Each of these variables must already be set, because calling toString on a null result
        // throws.
        String checkCompat = cccp.getVariable("$SHOW_COMPAT$").toString();
        String checkMDAC = cccp.getVariable("$SHOW_MDAC$").toString();
        String checkCPPRuntime = cccp.getVariable("$SHOW_CPPRUNTIME$").toString();
        String okCompat = cccp.getVariable("$OK_COMPAT$").toString();
        String okMDAC = cccp.getVariable("$OK_MDAC$").toString();
        String okCPPRuntime = cccp.getVariable("$OK_CPPRUNTIME$").toString();
        String userIsAdmin = cccp.getVariable("$OK_ADMIN$").toString();
        String libPathSet = cccp.getVariable("$OK_LDPATH$").toString();

		ConsoleUtils cu = (ConsoleUtils) consoleProxy.getService(ConsoleUtils.class);
        showMoreInformation = false;
        showSpecificInfo = false;
        boolean canContinue = true;
        IASys.out.println();        
        cu.wprintln(cccp.getValue(GeneralPrompt));        
        IASys.out.println();
        // The admin line prints only when the check failed, and a failed result always sets
        // showSpecificInfo.
        if (userIsAdmin.equalsIgnoreCase("false")){
            cu.wprintln(getStatusString(sRootUser, userIsAdmin, sError));
        }
        // Sits outside the admin test and relies on the reset above to stay false when the admin
        // check passed.
        if (showSpecificInfo){
            IASys.out.println();
            cu.wprintln(cccp.getValue(sRootUserInformation));
            // Log the Warning Messages
            logWarning(cccp.getValue(sRootUser),cccp.getValue(sRootUserInformation));
        }
        IASys.out.println();
        // The compatibility result is reported only when detection was enabled and also failed.
        if ((checkCompat.equalsIgnoreCase("true")) && (okCompat.equalsIgnoreCase("false"))){
            cu.wprintln(getStatusString(sCompatDetection, okCompat, sWarning));
            if (showSpecificInfo){
                IASys.out.println();
                cu.wprintln(cccp.getValue(sCompatInformation));
            // Log the Warning Messages
            logWarning(cccp.getValue(sCompatDetection),cccp.getValue(sCompatInformation));
            }
            IASys.out.println();
        }
        // The library-path warning applies only when os.name equals SunOS, ignoring case.
        if (System.getProperty("os.name").equalsIgnoreCase("SunOS")
            && libPathSet.equalsIgnoreCase("false")){
            cu.wprintln(getStatusString(sLibPath, libPathSet, sWarning));
            if (showSpecificInfo){
                IASys.out.println();
                cu.wprintln(cccp.getValue(sLibPathInformation));
                // Log the Warning Messages
                logWarning(cccp.getValue(sLibPath),cccp.getValue(sLibPathInformation));
            }
            IASys.out.println();
        }
        // True if any check above failed.
        if (showMoreInformation){
            cu.wprintln(cccp.getValue(sMoreInformation));
            IASys.out.println();
        }
        if (canContinue){
            cu.enterToContinue(cccp.getValue(sCanContinue));
        } else {
            cu.enterToContinue(cccp.getValue(sAbortInstallation));
            cccp.abortInstallation(0);
        }
        
	}
    
    /**
     * Read straight from GeneralTitle without substitution or a default.
     */
    public String getTitle() {
		String title = consoleProxy.getValue(GeneralTitle);
		return title;
	}
    
}
