/*
 * Sets up the base password panel for the Mac root password, stored in MAC_ROOT_PASSWORD with
 * blank entries allowed, and focuses the first password field whenever the panel is displayed.
 */
package com.lanvadex.ia.panel;

public class MacRootPasswordPanel extends BasePasswordPanel {
	public MacRootPasswordPanel() {
		GeneralPrompt = "MacRootPassword.Prompt";
		GeneralTitle = "MacRootPassword.Title";
		PasswordResultVariable = "MAC_ROOT_PASSWORD";
		allowBlankPassword = true;
	}
	public void panelIsDisplayed() {
		super.panelIsDisplayed();
		passwordField1.grabFocus();
	}
}
