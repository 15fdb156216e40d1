/*
 * Asks the console user for an optional serial number and records the result in installer
 * variables. Input is accepted either when it passes the license check or when it is empty. A
 * valid number sets $LDS_EXPRESS$ to "false" and stores the number; an empty answer sets it to
 * "true" and clears the number. getValue resolves each localized message, falling back to a
 * default, and executeConsoleAction fetches the console helper on its first run.
 */
package com.lanvadex.ia.console;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.CustomCodeConsoleAction;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.api.pub.PreviousRequestException;

import flex.messaging.license.StandardLicense;

/**
 * 
 * This console code acts similiarly to a serial number console code, except
 * instead of requiring a serial number, it allows a user to press enter or
 * enter a serial number if they have one.
 *  
 */
public class LDSSerialNumberConsole extends CustomCodeConsoleAction {
	/**
	 * Null until the first executeConsoleAction call fetches it; the prompt and the error message
	 * both depend on it.
	 */
	protected ConsoleUtils consoleutils = null;

	/**
	 * Resource keys resolved through getValue; the default text for each is supplied where it is
	 * used.
	 */
	String GeneralPrompt = "LDSSerialNumber.Prompt";
	String GeneralTitle = "LDSSerialNumber.Title";
	String sLDSSerialNumberPrompt = "LDSSerialNumber.LDSSerialNumberPrompt";
	String sLDSMessage = "LDSSerialNumber.LDSMessage";
	String sLDSErrorTitle = "LDSSerialNumber.LDSErrorTitle";
	String sLDSExpressPrompt = "LDSSerialNumber.LDSExpress";
	String sLDSSerialPrompt = "LDSSerialNumber.LDSSerial";
	String sLDSChoice = "LDSSerialNumber.LDSChoice";
    String sEnterToContinue = "SerialNumber.EnterToContinue";
    
	/**
	 * Static, so every instance writes the accepted serial number to the same installer variable.
	 */
	protected static String LDSSerialNumberVariable = "$LDS_SERIAL_NUMBER$"; 
    
    /**
     * Makes the ConsoleUtils lookup happen once per instance.
     */
    boolean doneInit = false;

	/**
	 * A missing or empty resource falls back to defVal, and substitution is applied afterwards to
	 * whichever string was chosen, so a default containing installer variables is expanded too.
	 */
	public String getValue(String key, String defVal) {
		String value = consoleProxy.getValue(key);
		if (value == null || value.equals(""))
			value = defVal;
		return consoleProxy.substitute(value);
	}

	/**
	 * The result is whatever StandardLicense.isValid reports for the trimmed input, built with 0L
	 * and false; it runs on every answer, including an empty one.
	 */
	public boolean validateLicense(String serialNumber) {
		StandardLicense license = new StandardLicense(serialNumber, 0L, false);
		return (license.isValid());
	}

	public void executeConsoleAction() throws PreviousRequestException {

		if (!this.doneInit) {
			this.doneInit = true;
			this.consoleutils = 
                (ConsoleUtils)consoleProxy.getService(ConsoleUtils.class);
		}

		String title = getValue(GeneralTitle, "Subcomponent installation"); 
		String prompt = getValue(GeneralPrompt, "Select an option");

		//Prompt String 
		consoleutils.wprintlnWithBreaks(getValue(GeneralPrompt, "Select an option to install."));
	
		String userchoice = "";				
		IASys.out.println();
    
		boolean choiceMade = false;
		while (choiceMade == false) {
			
			// an empty answer selects the express edition
            userchoice = consoleutils.promptAndGetValue(getValue(sLDSSerialNumberPrompt, "LDS Serial Number"), false).trim();
            // The license check comes before the empty-answer test, so an empty answer reaches the
            // express branch only after validation rejects it.
            if (validateLicense(userchoice)) {
				consoleProxy.setVariable("$LDS_EXPRESS$", "false");
                consoleProxy.setVariable(LDSSerialNumberVariable, userchoice);
                choiceMade = true;
            } else if (userchoice.equalsIgnoreCase("")) {
                choiceMade = true;
                consoleProxy.setVariable("$LDS_EXPRESS$", "true");
                consoleProxy.setVariable(LDSSerialNumberVariable, "");
            } else {
                choiceMade = false;
                // A rejected non-empty answer waits for Enter, and then the loop asks again.
                consoleutils.enterToContinue(getValue(sLDSErrorTitle, "Invalid Serial Number")
                        + " (" + getValue(sEnterToContinue,"Press ENTER to continue") + ")");
            }
        }
	}
}
