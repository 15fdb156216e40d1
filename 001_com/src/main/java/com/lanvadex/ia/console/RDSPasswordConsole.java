/*
 * Asks whether to enable RDS, stores the answer in $ENABLE_RDS$, and reports it as
 * beforePassword's return value. When RDS is declined, afterPassword replaces the entered password
 * with the substituted $ADMIN_PASSWORD$.
 */
package com.lanvadex.ia.console;

import com.zerog.ia.api.pub.PreviousRequestException;

public class RDSPasswordConsole extends BasePasswordConsole {

    /**
     * Keys for the localized yes and no characters; the defaults are Y, y, N and n.
     */
    String YesUpper = "YesNo.YesUpperChar";
    String YesLower = "YesNo.YesLowerChar";
    String NoUpper = "YesNo.NoUpperChar";
    String NoLower = "YesNo.NoLowerChar";

    /**
     * Set by beforePassword and read by afterPassword, so beforePassword must run first in each
     * pass.
     */
    private boolean internalEnableRDS = true;

	public RDSPasswordConsole() {
		GeneralPrompt = "RDSPassword.Prompt";
		GeneralTitle = "RDSPassword.Title";
		PasswordResultVariable = "RDS_PASSWORD";
	}
    
    public boolean beforePassword() throws PreviousRequestException {

        // Reset on every call, so going back and answering again starts from enabled.
        internalEnableRDS = true;

        String yesupper = getStringValue(YesUpper,"Y");
        String yeslower = getStringValue(YesLower,"y");
        String noupper = getStringValue(NoUpper,"N");
        String nolower = getStringValue(NoLower,"n");
        
        String promptStr = getStringValue("RDSPassword.Enable","Enable RDS");
        
        String questionString = promptStr + " (" + yesupper + "/" + noupper + ")";

        String answerString = "";

        // Only an exact, case-sensitive match of the four strings ends the loop, so with the
        // defaults "yes" or an empty answer prompts again.
        while (!answerString.equals(yesupper) &&
               !answerString.equals(yeslower) &&
               !answerString.equals(noupper) &&
               !answerString.equals(nolower)) {
            answerString = consoleutils.promptAndGetValue(questionString);
        }

        if (answerString.equals(yesupper) ||
            answerString.equals(yeslower)) {
            cccp.setVariable("$ENABLE_RDS$","true");
        } else {
            internalEnableRDS = false;
            cccp.setVariable("$ENABLE_RDS$","false");
        }

        return internalEnableRDS;
    }

    public void afterPassword() throws PreviousRequestException {
        
        // without RDS the admin password is used instead
        if (!internalEnableRDS) {
            // substitute expands the variable reference into the admin password's current value.
            pwd = cccp.substitute("$ADMIN_PASSWORD$");
        }
    }
}
