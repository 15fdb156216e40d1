/*
 * Password panel using the AdminPassword keys. On continue, it stores a JRun serial in
 * $JRUN_SERIALNUMBER$, derived from $LICENSE_MODE$ and whether the installer or user language is
 * Japanese.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.GetJRunWithCFMXSerial;

public class AdminPasswordPanel extends BasePasswordPanel {
	public AdminPasswordPanel() {
		GeneralPrompt="AdminPassword.Prompt";
		GeneralTitle="AdminPassword.Title";

		PasswordResultVariable="ADMIN_PASSWORD";
	}

	/**
	* Function checks the suspect variable to see if it equals ja.
	*/
	private boolean checkJapaneseVariable( String variableName )
		{
		Object variableValue= customCodePanelProxy.getVariable( variableName  );
		boolean isJapanese = false;
		// Comparing from the literal returns false for a null or non-String value instead of
		// throwing.
		if ( "ja".equals( variableValue ) )
			{
			isJapanese = true;
			}
		return isJapanese;
		}

	public boolean ExtraContinueCheck() {
		boolean isJapanese = checkJapaneseVariable( "$INSTALLER_LOCALE$" );
		isJapanese = isJapanese || checkJapaneseVariable( "$prop.user.language$" );

		customCodePanelProxy.setVariable("$JRUN_SERIALNUMBER$", GetJRunWithCFMXSerial.getJRunSerial((String) customCodePanelProxy.getVariable("$LICENSE_MODE$"), isJapanese));
		// Always allows continuing; the call exists only to set the JRun serial.
		return true;
	}
}
