/*
 * Asks which kind of install to perform. For the full install under the Adobe brand, it also reads
 * and validates a serial number, plus a previous serial when that number is an upgrade key.
 * executeConsoleAction takes the default choice and default serials from installer variables and
 * loops until a choice passes validation through CFMXInstallSupport. It then writes
 * $SERIAL_NUMBER$, $PREV_SERIAL_NUMBER$, $IS_ADVANCED_INSTALLER$, $UPDATER_TYPE$ and
 * $LICENSE_MODE$ back. getValue turns resource keys into displayed text, and the console helper is
 * fetched through loadClass on the first call.
 */
package com.lanvadex.ia.console;

import coldfusion.license.CFMXInstallSupport;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

import java.util.Vector;

public class SerialNumberConsole extends CustomCodeConsoleAction {
	protected ConsoleUtils consoleutils = null;

	/**
	 * Resource keys resolved through getValue; each call site supplies its own English fallback
	 * text.
	 */
	String sPrompt = "SerialNumber.Prompt";
	String sTitle = "SerialNumber.Title";
	String sTrialEdition = "SerialNumber.TrialEdition";
	String sDeveloperEdition = "SerialNumber.DeveloperEdition";
	String sUpdaterEdition = "SerialNumber.Updater";
	String sNewInstaller = "SerialNumber.NewInstaller";
	String sSerialNumberPrompt = "SerialNumber.ConsoleSerialNumberPrompt";
	String sPreviousNumberPrompt = "SerialNumber.ConsolePreviousSerialNumberPrompt";
	String sChoice = "SerialNumber.ConsoleChoice";
	String sDefault = "SerialNumber.Default";
	String sErrorTitle = "SerialNumber.ErrorTitle";
	String sInvalidSerialNumber = "SerialNumber.InvalidSerialNumber";
	String sInvalidUpgradeSerialNumber = "SerialNumber.InvalidUpgradeSerialNumber";
	String sEnterToContinue = "SerialNumber.EnterToContinue";
	String sStandardInstall = "SerialNumber.StandardUpgrade";

	/**
	 * Guards the one-time lookup of consoleutils, so the service is requested once per instance.
	 */
	boolean doneInit = false;
	boolean bCurrentCFInstalled = false;

	public SerialNumberConsole() {}
	
	/**
	 * Looks up the text for needle and falls back to defaultValue when it is missing or empty. It
	 * then substitutes variables into whichever text was chosen, so fallbacks may also contain
	 * installer variables.
	 */
	public String getValue(String needle, String defaultValue) {
            String value="";
            value = consoleProxy.getValue(needle);
            if (value==null || value.equals("")) {
                    value=defaultValue;
            }
            value = consoleProxy.substitute(value);

	    return value;
	}
	
	public void executeConsoleAction () 
											throws PreviousRequestException {
		// The Trial and Developer choices and the serial prompt exist only under the Adobe brand;
		// otherwise the list holds only the full installer and the serial comes from
		// $PRE_SEEDED_SERIAL$.
		boolean bAdobeLicensing = 
				(cccp.getVariable("$INSTALLER_BRAND$").toString().equalsIgnoreCase("Adobe"));
        // When this reads "false", or on SunOS (checked later), only enterprise-edition serials
        // pass validation.
        boolean bServerInstallerDisabled = ((String) cccp.getVariable("$IS_SERVER_INSTALLER_ENABLED$")).equalsIgnoreCase("false");
		String bFindExistingCurrentCFInstalled = (String) consoleProxy.getVariable("$PREV_CURRENT_CF_DETECTION$");
		bCurrentCFInstalled = bFindExistingCurrentCFInstalled.equalsIgnoreCase("true");
		int newChoice = -1;
		String prevSerialNumber="";
		String serialNumber="";
		// Starts as "true" and becomes "false" only when a valid non-enterprise serial is
		// accepted.
		String is_Advanced_Installer = "true";

		if ( !doneInit ) {
			Class c;
			doneInit=true;

			c = loadClass("com.zerog.ia.api.pub.ConsoleUtils");
			consoleutils=(ConsoleUtils)consoleProxy.getService(c);
		}

		String prompt = getValue(sPrompt,"What kind of ColdFusion MX do you want to install?");
		int choice = 0;
		int count=1;

		// the default serial number
		Object temp = consoleProxy.getVariable("$PREV_SERIAL_NUMBER$");
		if (temp!=null) prevSerialNumber=consoleProxy.substitute(temp.toString());
		
		temp = consoleProxy.getVariable("$SERIAL_NUMBER$");
		if (temp!=null) serialNumber=consoleProxy.substitute(temp.toString());

		String serial;

		Object license_mode=null;
		Object update_type=null;

		// Maps the stored mode to a zero-based default list index: full is 0, trial 1, developer
		// 2. Any other or missing value falls back to 0 below.
		license_mode = consoleProxy.getVariable("$LICENSE_MODE$");
		if (license_mode!=null) {
			if (license_mode.toString().equals("full")) {
				//default choice is the intial install
				newChoice=0;
			} else if (license_mode.toString().equals("trial")) {
				// must be a trial path
				newChoice=1;
			} else if (license_mode.toString().equals("developer")) {
				// developer
				newChoice=2;
			}
		}
		Vector choices = new Vector(0);
		choices.add(getValue(sNewInstaller,"Full Installer"));
		if ( bAdobeLicensing ) 
		{
			choices.add(getValue(sTrialEdition,"Trial"));
			choices.add(getValue(sDeveloperEdition,"Developer"));
		}
		if (newChoice==-1) newChoice=0;
		boolean bMakeChoice = true;
		while (bMakeChoice) 
		{
			consoleutils.wprintlnWithBreaks(prompt);
			IASys.out.println();

			// The returned index becomes the next default, so a rejected serial redisplays the
			// list with the same entry preselected. choice is then made one-based, e.g. index 0
			// (Full Installer) becomes 1.
			choice = consoleutils.createChoiceListAndGetValue(getValue(sChoice,"Installation Choice"),choices,newChoice);
			newChoice=choice;
			bMakeChoice = false;
			choice++;

			if ((choice==1) && (bAdobeLicensing)) {
				IASys.out.println();

				// With no stored serial the user must type one; otherwise an empty answer keeps
				// the stored value, which the prompt shows as the default.
				if (serialNumber.equals("")) {
					serialNumber=consoleutils.promptAndGetValue(getValue(sSerialNumberPrompt,"Serial Number"),false);
				} else {
					String saveDefault=serialNumber;
					serial=consoleutils.promptAndGetValue(getValue(sSerialNumberPrompt,"Serial Number")+" ("+getValue(sDefault,"DEFAULT")+": "+serialNumber+")",false);

					if (serial==null || serial.equals("")) {
						serialNumber=saveDefault;
					} else {
						serialNumber=serial;
					}
				}
				serialNumber=serialNumber.trim();

				CFMXInstallSupport serialNumberTest=null;
				final String osName = System.getProperty("os.name");
				final boolean bIsSolaris = osName.equalsIgnoreCase("SunOS");
				boolean bServerInstaller = (bIsSolaris)||
										   (bServerInstallerDisabled);
				boolean bForceServerInstaller = false;
								
				// Serials of three characters or fewer are never parsed, so serialNumberTest stays
				// null and the check below rejects them.
				if (serialNumber.length()>3) {
					serialNumberTest=new CFMXInstallSupport(serialNumber);
				}
				// Rejected when unparsed, invalid, not a CF8 key, or not enterprise when a server
				// installer applies. The serial is cleared so the next pass prompts with no
				// default.
				if (serialNumberTest==null || !serialNumberTest.isValid()  ||  !serialNumberTest.isCF8() ||
					( (bServerInstaller||bForceServerInstaller) && !serialNumberTest.getEdition().equals("enterprise")) ) {
					// invalid serial number
					bMakeChoice=true;
					serialNumber="";
					IASys.out.println();
					consoleutils.enterToContinue(getValue(sInvalidSerialNumber,"Invalid Serial Number")+" ("+getValue(sEnterToContinue,"Press ENTER to continue")+")");
				} else {
					// valid serial number, additionally check updaters
					if ((serialNumberTest.getEdition().equals("enterprise"))) {
						is_Advanced_Installer = "true";
					} else {
						is_Advanced_Installer = "false";
					}
					// An upgrade key needs a previous serial and the two are checked as a pair. A
					// failing pair clears only the previous serial and repeats the whole choice.
					if (serialNumberTest.isUpgrade()) {
						IASys.out.println();

						// well get them a second one, here is where we do the test
						if (prevSerialNumber.equals("")) {
							prevSerialNumber=consoleutils.promptAndGetValue(getValue(sPreviousNumberPrompt,"Previous Serial Number"),false);
						} else {
							String saveDefault=prevSerialNumber;
							serial=consoleutils.promptAndGetValue(getValue(sPreviousNumberPrompt,"Previous Serial Number")+" ("+getValue(sDefault,"DEFAULT")+": "+prevSerialNumber+")",false);

							if (serial==null || serial.equals("")) {
								prevSerialNumber=saveDefault;
							} else {
								prevSerialNumber=serial;
							}

							prevSerialNumber=prevSerialNumber.trim();
						}

						CFMXInstallSupport prevSerialNumberTest=null;

						if (prevSerialNumber.length()>3)
							{
							prevSerialNumberTest=new CFMXInstallSupport(prevSerialNumber);
							}
						if (!CFMXInstallSupport.isValidKeyPair(prevSerialNumberTest, serialNumberTest) ) {
							bMakeChoice=true;
							prevSerialNumber="";
							consoleutils.enterToContinue(getValue(sInvalidUpgradeSerialNumber,"Invalid Previous Serial Number")+" ("+getValue(sEnterToContinue,"Press ENTER to continue")+")");
						}
					} else {
						prevSerialNumber="";
					}
				}
			} else {
				// Trial, developer and every non-Adobe choice skip the serial prompts, so both
				// serials are cleared and the loop ends.
				prevSerialNumber="";
				serialNumber="";
				bMakeChoice=false;
			}

			// The decrement has no lasting effect because choice is reassigned on the next pass;
			// only an accepted choice reaches the switch.
			if (bMakeChoice) {
				choice--;
				IASys.out.println();
				IASys.out.println();
			}
		}

		// For non-Adobe builds, the serial cleared in the loop is replaced by the pre-seeded one.
		if (!bAdobeLicensing) serialNumber=cccp.getVariable("$PRE_SEEDED_SERIAL$").toString();
		consoleProxy.setVariable("$IS_ADVANCED_INSTALLER$", is_Advanced_Installer);
		consoleProxy.setVariable("$PREV_SERIAL_NUMBER$", prevSerialNumber);
		consoleProxy.setVariable("$SERIAL_NUMBER$", serialNumber);

		// get the variable default to full install
		consoleProxy.setVariable("$UPDATER_TYPE$","0");
		// choice is one-based: 1 is full, 2 is trial, and any other value is developer with the
		// serial forced to "Developer". Case 0 is reached only if the helper returned -1; it marks
		// an updater install and forces the advanced-installer flag.
		switch (choice) {
			case 1: {
				consoleProxy.setVariable("$LICENSE_MODE$","full");
				break;
			}
			case 2: {
				consoleProxy.setVariable("$LICENSE_MODE$","trial");
				break;
			}
			default: {
				consoleProxy.setVariable("$LICENSE_MODE$","developer");
				consoleProxy.setVariable("$SERIAL_NUMBER$","Developer");
				break;
			}
			case 0: {
				// updater install
				consoleProxy.setVariable("$LICENSE_MODE$","updater");
				consoleProxy.setVariable("$UPDATER_TYPE$","1");
				consoleProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
				break;
			}
		}
	}

	public String getTitle() {
		String result="";

		result = getValue(sTitle,"Licensing Version");
		return result;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so callers need no
	 * catch block.
	 */
	static Class loadClass( String className ) {
		Class result = null;

		try{
			result = Class.forName( className );
		}catch(ClassNotFoundException x) {
			throw new NoClassDefFoundError( x.getMessage() );
    	}

		return result;
	} // end loadClass

}
