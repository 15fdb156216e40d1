/*
 * Adds a checkbox to the base password panel that turns password entry on or off, and records the
 * choice in installer variables. beforePasswordInsert creates and places the checkbox at the row
 * it is given, and afterPasswordInsert attaches its listener. setupUI and the listener apply the
 * same enable and background rules to both fields and labels. setupUI also disables and clears the
 * checkbox when report builder or extensions installation is "true". ExtraContinueCheck writes
 * `$ENABLE_RDS$` and clears `$RDS_PASSWORD$` when the box is unchecked.
 */
package com.lanvadex.ia.panel;

import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;

public class RDSPasswordPanel extends BasePasswordPanel {

private String		RDSPasswordEnable = "RDSPassword.Enable";
private JCheckBox RDSEnable = null;

public RDSPasswordPanel() {
	GeneralPrompt = "RDSPassword.Prompt";
	GeneralTitle = "RDSPassword.Title";
	PasswordResultVariable = "RDS_PASSWORD";
	DefaultHeight = 180;
}

/**
 * There is no doneInit guard here, so super.setupUI and the state refresh run on every call. The
 * null check skips the refresh until the checkbox exists.
 */
public boolean setupUI(CustomCodePanelProxy ccpp) {
	super.setupUI(ccpp);
	if (RDSEnable != null) {
		// The comparisons are exact and case-sensitive. If either variable substitutes to "true",
		// the checkbox is disabled and then forced unchecked, which also disables the password
		// inputs.
		RDSEnable.setEnabled(!ccpp.substitute("$INSTALL_REPORTBUILDER$").equals("true")
				&& !ccpp.substitute("$INSTALL_EXTENSIONS$").equals("true"));
		if (!RDSEnable.isEnabled()) RDSEnable.setSelected(false);

		passwordField1.setEnabled(RDSEnable.isSelected());
		passwordField2.setEnabled(RDSEnable.isSelected());
		passwordLabel1.setEnabled(RDSEnable.isSelected());
		passwordLabel2.setEnabled(RDSEnable.isSelected());
		if (RDSEnable.isSelected()) {
			passwordField1.setBackground(Color.white);
		} else {
			passwordField1.setBackground(Color.lightGray);
		}
		// The second field always copies the first field's background: white when enabled, light
		// gray when disabled.
		passwordField2.setBackground(passwordField1.getBackground());
		RDSEnable.grabFocus();
	}
	return true;
}

public int beforePasswordInsert(int currentRow) {
	topScroller.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	topScroller.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
	// The checkbox starts unchecked. placeStuff receives currentRow and the value is then
	// incremented, so the returned row is the next free one.
	RDSEnable = getCheckBox(RDSPasswordEnable, "Enable RDS", false);
	placeStuff(RDSEnable, currentRow++);
	RDSEnable.grabFocus();
	return currentRow;
}

public void afterPasswordInsert(int currentRow) {
	AddListeners();
}

private void AddListeners(){
	// The listener repeats the setupUI refresh for each toggle and moves focus to the first
	// password field.
	RDSEnable.addItemListener(new ItemListener(){
		public void itemStateChanged(ItemEvent e) {
			passwordField1.setEnabled(RDSEnable.isSelected());
			passwordField2.setEnabled(RDSEnable.isSelected());
			passwordLabel1.setEnabled(RDSEnable.isSelected());
			passwordLabel2.setEnabled(RDSEnable.isSelected());
			if (RDSEnable.isSelected()) {
				passwordField1.setBackground(Color.white);
			} else {
				passwordField1.setBackground(Color.lightGray);
			}
			passwordField2.setBackground(passwordField1.getBackground());
			passwordField1.grabFocus();
		}
	});
}

/**
 * Always returns true. Unchecked sets `$ENABLE_RDS$` to "false" and empties `$RDS_PASSWORD$`;
 * checked sets "true" and leaves the password to the base panel's handling.
 */
public boolean ExtraContinueCheck() {
	if (!RDSEnable.isSelected()) {
		customCodePanelProxy.setVariable("$ENABLE_RDS$", "false");
		customCodePanelProxy.setVariable("$RDS_PASSWORD$", "");
	} else{
		customCodePanelProxy.setVariable("$ENABLE_RDS$", "true");
	}
	return true;
}

}
