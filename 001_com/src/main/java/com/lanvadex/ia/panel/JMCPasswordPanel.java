/*
 * Adds a username field to the password panel from BasePasswordPanel, placing it at the row the
 * base class passes to beforePasswordInsert. On continue it refuses a blank username. Otherwise it
 * stores the trimmed username and a serial number, looked up from $LICENSE_MODE$, in installer
 * variables.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.GetJRunWithCFMXSerial;

import javax.swing.JLabel;
import javax.swing.JTextField;

public class JMCPasswordPanel extends BasePasswordPanel {

    String JMCUserNamePrompt = "JMCPassword.UserNamePrompt";
    String JMCUserNameBlank = "JMCPassword.UserNameBlank";
    JTextField usernameField = null;
    boolean displayedBefore = false;

    public JMCPasswordPanel() {
        GeneralPrompt = "JMCPassword.Prompt";
        GeneralTitle = "JMCPassword.Title";

        // needed for the basepasswordpanel
        PasswordResultVariable = "JMC_PASSWORD";
    }

    /**
     * Places the label and field at the given row and returns the next row index, so the caller's
     * following content goes below them.
     */
    public int beforePasswordInsert(int line) {
        String JMCPrompt = getValue(this.JMCUserNamePrompt, "Username") + ":";

        JLabel jLabel = new JLabel(JMCPrompt);
        usernameField = new JTextField(20);
        placeStuff(jLabel, usernameField, line);
        return ++line;
    }

    /**
     * A blank or whitespace-only username shows a message and blocks continuing; otherwise the
     * trimmed text is stored.
     */
    public boolean ExtraContinueCheck() {
        if (usernameField.getText().trim().equals("")) {
            getOkWindow(getValue(this.JMCUserNameBlank, "The JMC username cannot be blank."));
            return false;
        }
        customCodePanelProxy.setVariable("$JMC_USERNAME$", usernameField.getText().trim());
        customCodePanelProxy.setVariable("$JRUN_SERIALNUMBER$", GetJRunWithCFMXSerial.getJRunSerial((String) customCodePanelProxy.getVariable("$LICENSE_MODE$")));
        return true;
    }

    /**
     * Focuses the username field only the first time the panel is shown, so focus is not moved on
     * later returns to the panel.
     */
    public void panelIsDisplayed() {
        if (!displayedBefore)
            usernameField.grabFocus();
        displayedBefore = true;
    }
}
