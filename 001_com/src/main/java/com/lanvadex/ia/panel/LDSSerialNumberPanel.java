/*
 * Collects a serial number in a single text field under a substituted prompt and stores it in the
 * installer variable named by LDSSerialNumberVariable. setupUI builds the widgets once.
 * okToContinue then decides whether the panel may be left: a blank entry stores the fixed default
 * string, a non-blank entry must pass validateLicense (a StandardLicense check that shows an error
 * window on failure), and anything else keeps the user here. `$LDS_EXPRESS$` is written as "false"
 * on every okToContinue call.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import flex.messaging.license.StandardLicense;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class LDSSerialNumberPanel extends BasePanel implements KeyListener{ 

/**
 * These are resource keys resolved through the proxy's getValue, not the displayed text itself.
 */
String	sLDSSerialNumberPrompt 			= "LDSSerialNumber.LDSSerialNumberPrompt";
String	sLDSMessage 						= "LDSSerialNumber.LDSMessage";
String	sErrorTitle 						= "SerialNumber.ErrorTitle";
String	sLDSErrorTitle 					= "LDSSerialNumber.LDSErrorTitle";
String	sLDSExpressPrompt 				= "LDSSerialNumber.LDSExpress";
String	sLDSSerialPrompt 				= "LDSSerialNumber.LDSSerial";

/**
 * Name of the installer variable that okToContinue fills; it is static, so all instances and
 * subclasses share the same name.
 */
protected static String LDSSerialNumberVariable = "$LDS_SERIAL_NUMBER$";

Panel 					bottomPanel;
JCheckBox			cbLDSExpress;
JCheckBox			cbLDSSerial;
JTextArea				LDSSerialNumber;
JTextField			edLDSSerialNumber;
Label					lblLDSSerialNumber;

/**
 * Only sets inherited keys and the height; widgets are built later in setupUI.
 */
public LDSSerialNumberPanel() {
	GeneralPrompt = "LDSSerialNumber.Prompt";
	GeneralTitle = "LDSSerialNumber.Title";
	DefaultHeight = 120;
}


/**
 * doneInit is set right after super.setupUI, so repeated calls skip construction and still return
 * true. Both components use a REMAINDER grid width, so each takes a full row of bottomPanel, with
 * the prompt text stacked above the entry field.
 */
public boolean setupUI(CustomCodePanelProxy ccpp) {
	if (!doneInit) {
		super.setupUI(ccpp);
		doneInit = true;
		Panel p = new Panel(new BorderLayout());
		add("Center", p);

		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;
		c.weightx = 1.0;
		c.gridheight = 1;
		bottomPanel = new Panel(gb);
		p.add("North", bottomPanel);

		// The prompt value is passed through substitute, so installer variables inside the
		// resource text are resolved before display.
		LDSSerialNumber = getTextArea(ccpp.substitute(ccpp.getValue(sLDSSerialNumberPrompt)), 34, ZeroGFontMatrix.largeFont);
		c.insets = new Insets(5, 0, 0, 0);
		gb.setConstraints(LDSSerialNumber, c);
		bottomPanel.add(LDSSerialNumber);
		
		edLDSSerialNumber = new JTextField();
		edLDSSerialNumber.setMargin(new Insets(2, 3, 2, 3));
		c.insets = new Insets(5, 0, 0, 0);
		gb.setConstraints(edLDSSerialNumber, c);
		edLDSSerialNumber.setEnabled(true);
		edLDSSerialNumber.setEditable(true);
		edLDSSerialNumber.setBackground(Color.white);
		bottomPanel.add(edLDSSerialNumber);

		// Listener and focus setup run only after the field has been added to bottomPanel.
		AddListeners();
	}
	return true;
}

/**
 * Registers this panel as the field's key listener; the three key handlers below are empty, so
 * typing triggers no checks until okToContinue runs.
 */
private void AddListeners(){
	edLDSSerialNumber.addKeyListener(this);
	edLDSSerialNumber.grabFocus();
}

public void keyTyped(KeyEvent e) {
}

public void keyPressed(KeyEvent e) {
}

public void keyReleased(KeyEvent e) {
}

/**
 * Builds a StandardLicense from the raw string with 0L and false. When isValid is false, an OK
 * window is shown using localized title and message keys with English fallbacks. The returned
 * result comes from a second isValid call.
 */
public boolean validateLicense(String numberValue){
	String stringToCheck = numberValue;
	
	StandardLicense lss = new StandardLicense(stringToCheck, 0L, false);
	if (!lss.isValid()){
		getOkWindow(getValue(sErrorTitle,"Error"), getValue(sLDSErrorTitle,"Enter a valid license for LiveCycle Data Services"));
	}
	return lss.isValid();
}

public boolean okToContinue(){
	// an empty entry falls back to the default serial number
	boolean ReEnter = edLDSSerialNumber.getText().trim().equalsIgnoreCase("");
	// The same trimmed text is both tested and stored, so an entry of " ABCD " is saved as "ABCD".
	String SerialNumber = edLDSSerialNumber.getText().trim();
	// This runs before any branch, so the variable is reset even when the method returns false.
	customCodePanelProxy.setVariable("$LDS_EXPRESS$","false");
	if (ReEnter){
		customCodePanelProxy.setVariable(LDSSerialNumberVariable, "XXXX-XXXX-XXXX-XXXX-XXXX-XXXX");
		return true;
	}else if (validateLicense(SerialNumber)){
		customCodePanelProxy.setVariable(LDSSerialNumberVariable, SerialNumber);
		return true;
	}else{
		// An invalid, non-blank entry leaves the serial variable unchanged and keeps the panel
		// open.
		return false;
	}
	
}

}
