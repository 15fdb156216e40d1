/*
 * Builds and drives an installer panel where the user picks one of three install types: the
 * standalone server, the server bundled with an application server, or a deployment file as EAR or
 * WAR. setupUI reads installer variables, builds the components once, and refreshes the
 * descriptions on every call. CheckEnabled then enables or disables options, moving the selection
 * off any option it disables. It runs after each setupUI and after every item event from the three
 * top radios. okToContinue writes the final choice back as installer variables.
 */
package com.lanvadex.ia.panel;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;

public class InstallTypePanel extends BasePanel implements ItemListener {

  /**
   * Keys for the panel's localized text; each lookup through getValue also carries a built-in
   * fallback string.
   */
  String sInstallTypeChoice = "InstallType.InstallChoice";
  String sUpdaterTypeChoice = "InstallType.UpgradeChoice";
   String sAppServerChoice = "InstallType.ServerCheckbox";
   String sAppServerDesc = "InstallType.ServerDescription";
   String sAppServerDisabledDesc = "InstallType.ServerDisabledDescription";
   String sAppServerNotDetectedDesc = "InstallType.ServerNotDetectedDescription";
   String sJRunChoice = "InstallType.JRunCheckbox";
   String sJRunDesc = "InstallType.JRunDescription";
   String sJRunDisabledDesc = "InstallType.JRunDisabledDescription";
   String sJRunUpdaterDesc = "InstallType.JRunUpdaterDescription";
   String sJ2EEChoice = "InstallType.J2EECheckbox";
   String sJ2EEDesc = "InstallType.J2EEDescription";
   String sEarFileChoice = "InstallType.J2EEEarCheckbox";
   String sWarFileChoice = "InstallType.J2EEWarCheckbox";
   String sExpandEarWar="InstallType.ExpandEarWarCheckbox";
   /**
    * Flags copied from installer variables on each setupUI call; the enable rules in CheckEnabled
    * compare them as case-insensitive strings.
    */
   String sIsServerEnabled;
   String sUpdaterType;
   boolean bCurrentCFInstalled = false;
   boolean JRunInstalled = false;
  
   GridBagLayout gb;
   GridBagConstraints c;
  
   JRadioButton 	cbAppServer = null;
   JRadioButton	 	cbEarFile = null;
   JRadioButton	 	cbWarFile = null;
   JCheckBox	 	cbExpandEarWarFile = null;
   JRadioButton 	cbJRun = null;
   JRadioButton		cbJ2EE = null;
   JTextArea		topLabel = null;
   JTextArea 		serverText = null;
   JTextArea 		jrunText = null;
   JTextArea 		j2eeText = null;

   public InstallTypePanel() {
   	GeneralPrompt = "InstallType.Prompt";
    	GeneralTitle = "InstallType.Title";
   }

    public boolean setupUI(CustomCodePanelProxy proxy) {

  	sIsServerEnabled = (String)customCodePanelProxy.getVariable("$IS_SERVER_INSTALLER_ENABLED$");
	sUpdaterType = (String)customCodePanelProxy.getVariable("$UPDATER_TYPE$");
	// Both detection variables must be set before this panel shows, since equalsIgnoreCase is
	// called on them directly and a null would throw.
	bCurrentCFInstalled = ((String)proxy.getVariable("$PREV_CURRENT_CF_DETECTION$")).equalsIgnoreCase("true");
	JRunInstalled = ((String)proxy.getVariable("$PREV_JRUN4_DETECTION$")).equalsIgnoreCase("true");
	// Components are created only on the first call; later calls reuse them and refresh only the
	// texts and enabled states below.
	if (!doneInit) {
    	    sTitle = customCodePanelProxy.getValue(GeneralTitle);

            if (sTitle == null || sTitle.equals("")) {
                sTitle = "Northwind Custom Panel";
            }

            doneInit = true;

    	    gb = new GridBagLayout();
	    c = new GridBagConstraints();
	    c.anchor = c.WEST;
	    c.fill = c.BOTH;
	    c.gridwidth = c.REMAINDER;
	    c.gridx = 0;
	    c.gridy = 0;

    	    setLayout(gb);
	
	    ButtonGroup bg = new ButtonGroup();
	    ButtonGroup bg2 = new ButtonGroup();

	        
		topLabel  = getTextArea(
                	proxy.substitute(
                		getValue(sInstallTypeChoice, "Please choose one of the following")
                		+":"),
                	34, ZeroGFontMatrix.largeFont);
	    c.weightx = 1;
	    c.weighty = 1;
	    // A negative top inset pulls the heading up by two pixels.
	    c.insets = new Insets(-2,0,0,0);
	    add(topLabel, c);
	    c.weighty = 0;
	    c.weightx = 0;
		                		
	    cbAppServer =  getRadioButton(sAppServerChoice, "ColdFusion MX Server", true, bg);
            cbAppServer.setFont(ZeroGFontMatrix.boldBaseFont);

	    cbJRun =  getRadioButton(sJRunChoice, "ColdFusion MX with JRun 4 (J2EE Application Server)", false, bg);
            cbJRun.setFont(ZeroGFontMatrix.boldBaseFont);

	    // The deployment-file radio starts selected only when the server installer variable is
	    // "false".
	    cbJ2EE =  getRadioButton(sJ2EEChoice, "ColdFusion MX as a J2EE Deployment File", sIsServerEnabled.equalsIgnoreCase("false"), bg);
            cbJ2EE.setFont(ZeroGFontMatrix.boldBaseFont);
	    
	    // EAR and WAR sit in a second ButtonGroup, so choosing one of them never clears the
	    // top-level choice.
	    cbEarFile = getRadioButton(sEarFileChoice, "EAR Deployment", true, bg2);
	    cbEarFile.setFont(ZeroGFontMatrix.baseFont);

	    cbWarFile = getRadioButton(sWarFileChoice, "WAR Deployment", false, bg2);
	    cbWarFile.setFont(ZeroGFontMatrix.baseFont);
	    
	    cbExpandEarWarFile= getCheckBox(sExpandEarWar, "Expand Ear or War", false);
	    cbExpandEarWarFile.setFont(ZeroGFontMatrix.baseFont);
	    
	    // Rows alternate between a radio (1, 3, 5) and its description (2, 4, 6), which are added
	    // further down.
	    c.insets = new Insets(0,10,0,0);
	    c.gridy = 1;
	    add(cbAppServer, c);
	    c.gridy = 3;
	    add(cbJRun, c);
	    c.gridy = 5;
	    add(cbJ2EE, c);
	    // A width of one cell lets EAR and WAR share row 7, in columns 0 and 1.
	    c.gridwidth = 1;
	    c.insets = new Insets(0,30,0,0);
	    c.gridy = 7;
	    add(cbEarFile,c);
	    c.insets = new Insets(0,10,0,0);
	    c.gridx = 1;
	    c.gridwidth = c.REMAINDER;
	    add(cbWarFile,c);

	    // gridx has to go back to 0, or the expand checkbox would land under the WAR column.
	    c.gridx = 0;
	    c.insets = new Insets(0,30,0,0);
	    c.gridy = 8;
	    add(cbExpandEarWarFile, c);
	    
	    int lbWidth = 30;
	    
            Font descFont =  new Font("SansSerif", Font.PLAIN, 10);
            
	        
		serverText  = getTextArea( "", lbWidth, descFont);
		jrunText  = getTextArea( "", lbWidth, descFont);
		j2eeText  = getTextArea(proxy.substitute(getValue(sJ2EEDesc, "blah3")), lbWidth, descFont);
	    
	    c.insets = new Insets(0,30,0,0);
	    // Only the first two descriptions get weight, so extra vertical space goes to rows 2 and
	    // 4.
	    c.anchor = c.NORTHWEST;
	    c.weightx = 1;
	    c.weighty = 1;
	    c.gridy = 2; 
	    add(serverText, c);
	    c.gridy = 4; 
	    add(jrunText, c);
	    c.gridy = 6;
	    c.weightx = 0;
	    c.weighty = 0; 
	    add(j2eeText, c);

	    AddListeners();
	}

	// Type "0" marks a fresh install and "1" an upgrade. The server description explains why that
	// option is off when a current version is found on install, or none is found on upgrade.
	if (sUpdaterType.equalsIgnoreCase("0") && bCurrentCFInstalled) {
        	serverText.setText(proxy.substitute(getValue(sAppServerDisabledDesc, "blah1")));
	} else if (sUpdaterType.equalsIgnoreCase("1") && ! bCurrentCFInstalled) {
		serverText.setText(proxy.substitute(getValue(sAppServerNotDetectedDesc, "blah1")));
	} else {
        	serverText.setText(proxy.substitute(getValue(sAppServerDesc, "blah1")));
	}

	
	if (sUpdaterType.equalsIgnoreCase("0") && JRunInstalled) {
        	jrunText.setText(proxy.substitute(getValue(sJRunDisabledDesc, "blah2")));
	} else if (sUpdaterType.equalsIgnoreCase("1")) {
        	jrunText.setText(proxy.substitute(getValue(sJRunUpdaterDesc, "blah2")));
	} else {
        	jrunText.setText(proxy.substitute(getValue(sJRunDesc, "blah2")));
	}

	// The heading text is reset on every call because the updater type can change between visits.
	if (sUpdaterType.equalsIgnoreCase("0"))
                topLabel.setText(getValue(sInstallTypeChoice, "Please choose one of the following to Install:"));
        else
                topLabel.setText(getValue(sUpdaterTypeChoice, "Please choose one of the following to Upgrade:"));
                			
	CheckEnabled();
	return true;
    }

    protected void CheckEnabled() {

	// The server option is disabled under the same conditions that choose its description above.
	// If it was selected, the selection moves to the bundled option.
	if (sIsServerEnabled.equalsIgnoreCase("false") || (sUpdaterType.equalsIgnoreCase("0") && bCurrentCFInstalled) || (sUpdaterType.equalsIgnoreCase("1") && !bCurrentCFInstalled)) {
		if (cbAppServer.isSelected()) {
			cbJRun.setSelected(true);
		}
    		cbAppServer.setEnabled(false);
	} else {
    		cbAppServer.setEnabled(true);
	}

	// The bundled option stays enabled only for a fresh install with the server installer enabled
	// and no previous install detected. Because this block runs second, a selection can cascade.
	// For example, with the server installer "false" and the server selected, the first block
	// moves the selection to the bundled option and this block moves it on to the deployment file.
	if (!sIsServerEnabled.equalsIgnoreCase("true") || !sUpdaterType.equalsIgnoreCase("0") || JRunInstalled) {
		if (cbJRun.isSelected()) {
			cbJ2EE.setSelected(true);
		}
    		cbJRun.setEnabled(false);
	} else {
    		cbJRun.setEnabled(true);
	}

	// Each description is dimmed along with its radio.
	serverText.setEnabled(cbAppServer.isEnabled());
	jrunText.setEnabled(cbJRun.isEnabled());
	j2eeText.setEnabled(cbJ2EE.isEnabled());
		
	// The EAR, WAR and expand controls are usable only while the deployment-file option is
	// selected.
	cbEarFile.setEnabled(cbJ2EE.isSelected());
	cbWarFile.setEnabled(cbJ2EE.isSelected());
	cbExpandEarWarFile.setEnabled(cbJ2EE.isSelected());
	}
	
     /**
      * Only the top three radios notify the panel. The selection changes made in CheckEnabled also
      * fire events, which re-enter CheckEnabled until the states stop changing.
      */
     private void AddListeners() {
     	cbAppServer.addItemListener(this);  
     	cbJRun.addItemListener(this);  
    	cbJ2EE.addItemListener(this);  
    }

    public void itemStateChanged(ItemEvent e) {
    	CheckEnabled();
    }

    public boolean okToContinue() {

      // The choice maps to an installer type: the server is "0", an EAR deployment is "1", a WAR
      // deployment is "2", and the bundled option, the only remaining case, is "3".
      if (cbAppServer.isSelected()) {
    	customCodePanelProxy.setVariable("$INSTALLER_TYPE$", "0");
      } else if (cbJ2EE.isSelected()) {
    	if (cbEarFile.isSelected()) {
    		customCodePanelProxy.setVariable("$INSTALLER_TYPE$", "1");
	} else {
    		customCodePanelProxy.setVariable("$INSTALLER_TYPE$", "2");
	}
      } else {
    		customCodePanelProxy.setVariable("$INSTALLER_TYPE$", "3");
      }	
      // The expand flag is written from the checkbox state even when the deployment-file option is
      // not selected.
      if(cbExpandEarWarFile.isSelected())
      {  
          customCodePanelProxy.setVariable("$EXPAND_ARCHIVE$", "true");
      }else{
          customCodePanelProxy.setVariable("$EXPAND_ARCHIVE$", "false");
      }
      return true;
    }
}
