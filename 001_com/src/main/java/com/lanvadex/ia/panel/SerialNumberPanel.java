/*
 * Collects the license choice on an installer panel. setupUI builds, inside the doneInit guard, a
 * grid of serial-number fields, status icons, trial and developer check boxes and two radio
 * buttons, then re-syncs enabled state on every call. Key releases in either serial field run
 * CheckSerialNumber, which validates through CFMXInstallSupport, stores the result in SerialGood,
 * PrevSerialGood, isEnterprise and isUpgrade, and swaps OK/Cancel icons. Item events run
 * setSerialsEnabled, which derives from those same flags which fields are usable. okToContinue
 * turns the selected mode and flags into installer variables such as $LICENSE_MODE$ and
 * $SERIAL_NUMBER$, or shows an error and returns false; the fields and check boxes exist only for
 * one brand, so both methods test cbTrial for null to detect the reduced layout.
 */
package com.lanvadex.ia.panel;

import coldfusion.license.CFMXInstallSupport;

import com.lanvadex.ia.util.ZeroGFontMatrix;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.IASys;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class SerialNumberPanel extends BasePanel implements ItemListener, KeyListener {


    /********************************************************************
        Image Paths
    ********************************************************************/
    // UI Image paths
    String OKImagePath = "com/lanvadex/ia/images/ok.gif";
    /**
     * Together with OKImagePath above, these start as resource paths inside the installer and are
     * replaced by extracted file paths in setupUI before any icon is built.
     */
    String CancelImagePath = "com/lanvadex/ia/images/cancel.gif";
    String OKDisabledImagePath = "com/lanvadex/ia/images/okdisabled.gif";
    String CancelDisabledImagePath = "com/lanvadex/ia/images/canceldisabled.gif";


    /********************************************************************
        State Members
    ********************************************************************/
    boolean SerialGood = false;
    /**
     * Validation results written by CheckSerialNumber and read by setSerialsEnabled and
     * okToContinue; isEnterprise and isUpgrade come from the same CFMXInstallSupport parse as
     * SerialGood.
     */
    boolean PrevSerialGood = false;
    boolean isEnterprise = false;
    boolean isUpgrade = false;


    /********************************************************************
        Resource Keys
    ********************************************************************/
    String    sTrialVersion = "SerialNumber.TrialVersion";
    /**
     * Resource keys resolved through the proxy or getValue; okToContinue supplies English fallback
     * text for the error keys.
     */
    String    sDeveloperVersion = "SerialNumber.DeveloperVersion";
    String    sUpdaterEdition = "SerialNumber.Updater";
    String    sNewInstaller = "SerialNumber.NewInstaller";
    String    sSerialNumberPrompt = "SerialNumber.SerialNumberPrompt";
    String    sPreviousNumberPrompt = "SerialNumber.PreviousSerialNumberPrompt";
    String    sErrorTitle = "SerialNumber.ErrorTitle";
    String    sInvalidSerialNumber = "SerialNumber.InvalidSerialNumber";
    String    sInvalidUpgradeSerialNumber = "SerialNumber.InvalidUpgradeSerialNumber";
    String    sStandardInstall = "SerialNumber.StandardUpgrade";





    /********************************************************************
        Main Members
    ********************************************************************/
    GridBagLayout gb;

    /**
     * A single constraints object reused for every component added directly to bottomPanel.
     */
    GridBagConstraints c;
    Panel bottomPanel;
    /**
     * Both radio buttons share one ButtonGroup, so selecting one deselects the other.
     */
    JRadioButton cbUpdater;
    JRadioButton cbNewInstall;
    JCheckBox cbTrial;
    JCheckBox cbDeveloper;

    Label lblSerialNumber;
    JLabel lblSerialImage;
    JTextField edSerialNumber;

    Label lblPrevSerialNumber;
    JLabel lblPrevSerialImage;
    JTextField edPrevSerialNumber;



    /********************************************************************
        Other Members
    ********************************************************************/
    boolean bSkipNext = false;
    /**
     * bCurrentCFInstalled is re-read from $PREV_CURRENT_CF_DETECTION$ on each setupUI call;
     * bAllowUpdater, when false, hides both radio buttons.
     */
    boolean bCurrentCFInstalled = false;
    boolean bAllowUpdater = false;


    /********************************************************************
        Constructor
    ********************************************************************/
    public SerialNumberPanel() {
        // Sets the BasePanel resource keys for this panel's prompt and title and its default
        // height; the components themselves are built later in setupUI.
        super();
        GeneralPrompt = "SerialNumber.Prompt";
        GeneralTitle = "SerialNumber.Title";
        DefaultHeight = 80;
    }

    /********************************************************************
    	Setup UI
    ********************************************************************/
    public boolean setupUI(CustomCodePanelProxy ccpp) {
        // The brand decides the whole layout: only a case-insensitive match builds the serial
        // fields, check boxes and listeners below; any other brand gets just the radio buttons.
        String installerBrand = ccpp.getVariable("$INSTALLER_BRAND$").toString();
        boolean isZeroGBanner=false;
        if (installerBrand.equalsIgnoreCase("Adobe"))
            isZeroGBanner=true;

        String bCF = (String)(ccpp.getVariable("$PREV_CURRENT_CF_DETECTION$"));
        // Read outside the doneInit guard, so it reflects the current detection result each time
        // the panel is shown.
        bCurrentCFInstalled = bCF.equalsIgnoreCase("true");

		// Components are built only on the first pass; later calls skip to setSerialsEnabled, so
		// typed serials and validation flags persist between visits.
		if (!doneInit) {
			super.setupUI(ccpp);


            // GET UI IMAGES FROM JAR
            try {
                URL src;
                File dest;
                // Each image is copied from the installer resources to a file and its field
                // overwritten with that file path, because ImageIcon(String) loads from a file
                // name. If an IOException occurs, the remaining fields keep their resource paths.
                src = ccpp.getResource(OKImagePath);
                dest = ccpp.saveURLContentToFile(src);
                OKImagePath = dest.getPath();
                src = ccpp.getResource(OKDisabledImagePath);
                dest = ccpp.saveURLContentToFile(src);
                OKDisabledImagePath = dest.getPath();
                src = ccpp.getResource(CancelImagePath);
                dest = ccpp.saveURLContentToFile(src);
                CancelImagePath = dest.getPath();
                src = ccpp.getResource(CancelDisabledImagePath);
                dest = ccpp.saveURLContentToFile(src);
                CancelDisabledImagePath = dest.getPath();
            } catch (IOException e) {
            }



            gb = new GridBagLayout();
            c = new GridBagConstraints();
            // These margins apply only to rows placed through placeComponent; the serial rows
            // below set c.insets directly.
            Insets margins = new Insets(10, 5, 10, 5);
            c.weighty = 0.0;

            bottomPanel = new Panel(gb);
            bottomPanel.setBackground(Color.white);
            add("Center", bottomPanel);


            // CREATE BUTTON GROUP FOR THE RADIO BUTTONS
            ButtonGroup bggroup = new ButtonGroup();

            // NEW INSTALL RADIO BUTTON
            cbNewInstall = getRadioButton(sNewInstaller, "Install new version of ColdFusion MX", true, bggroup);
            placeComponent(cbNewInstall, 0, gb, c, bottomPanel, 2, margins);

            // The new install button is always disabled
            cbNewInstall.setEnabled(false);

            // The hidden radio keeps its place, and a blank label is added with the same arguments
            // so the spacing above the serial rows stays; the button's selection still gates
            // setSerialsEnabled.
            if (!this.bAllowUpdater) {
                cbNewInstall.setVisible(false);
                placeComponent(new JLabel(" "), 0, gb, c, bottomPanel, 2, margins);
            }

		    if ( isZeroGBanner ) {

                // INSTALLER SERIAL NUMBER LABEL
			    c.gridheight = 1;
			    c.gridwidth = 1;

    			String sSerialNumberS = (String)ccpp.substitute(ccpp.getValue(sSerialNumberPrompt));
                lblSerialNumber = new Label(sSerialNumberS);
                lblSerialNumber.setFont(ZeroGFontMatrix.boldBaseFont);
                lblSerialNumber.setEnabled(false);
                c.anchor = GridBagConstraints.EAST;
                c.fill = GridBagConstraints.BOTH;
                c.weightx = 0.0;
                c.gridx = 0;
                c.gridy = 1;
                c.insets = new Insets(5, 5, 0, 5);
                gb.setConstraints(lblSerialNumber, c);
                bottomPanel.add(lblSerialNumber);

                // INSTALLER SERIAL NUMBER IMAGE
                lblSerialImage = new JLabel(new ImageIcon(CancelImagePath));
                lblSerialImage.setDisabledIcon(new ImageIcon(CancelDisabledImagePath));

                c.gridx = 2;
                c.insets = new Insets(5, 0, 0, 0);
                gb.setConstraints(lblSerialImage, c);
                bottomPanel.add(lblSerialImage);

                // UPGRADE SERIAL NUMBER LABEL
    			String sPrevSerialNumberS = (String)ccpp.substitute(ccpp.getValue(sPreviousNumberPrompt));
                lblPrevSerialNumber = new Label(sPrevSerialNumberS);
                lblPrevSerialNumber.setFont(ZeroGFontMatrix.boldBaseFont);
                // Starts disabled; setSerialsEnabled enables this row only for a good upgrade
                // serial.
                lblPrevSerialNumber.setEnabled(false);
                c.gridx = 0;
                c.gridy = 2;
                c.insets = new Insets(10, 5, 0, 5);
                gb.setConstraints(lblPrevSerialNumber, c);
                bottomPanel.add(lblPrevSerialNumber);

                // UPGRADE SERIAL NUMBER IMAGE
                lblPrevSerialImage = new JLabel(new ImageIcon(CancelImagePath));
                lblPrevSerialImage.setDisabledIcon(new ImageIcon(CancelDisabledImagePath));
                // Stays hidden until setSerialsEnabled sees isUpgrade.
                lblPrevSerialImage.setVisible(false);

                c.gridx = 2;
                c.insets = new Insets(10, 0, 0, 0);
                gb.setConstraints(lblPrevSerialImage, c);
                bottomPanel.add(lblPrevSerialImage);

                // INSTALLER SERIAL NUMBER TEXT FIELD
                edSerialNumber = new JTextField();
                edSerialNumber.setMargin(new Insets(2, 3, 2, 3));
                edSerialNumber.setBackground(Color.lightGray);
                c.anchor = GridBagConstraints.WEST;
                c.weightx = 0.0;
                c.gridx = 1;
                c.gridy = 1;
                c.insets = new Insets(5, 0, 0, 5);
                gb.setConstraints(edSerialNumber, c);
                bottomPanel.add(edSerialNumber);

                // UPGRADE SERIAL NUMBER TEXT FIELD
                edPrevSerialNumber = new JTextField();
                edPrevSerialNumber.setMargin(new Insets(2, 3, 2, 3));
                edPrevSerialNumber.setEnabled(false);
                edPrevSerialNumber.setBackground(Color.lightGray);
                // gridx 1 and the WEST anchor carry over from the serial field above; only the row
                // and insets change.
                c.gridy = 2;
                c.insets = new Insets(10, 0, 0, 5);
                gb.setConstraints(edPrevSerialNumber, c);
                bottomPanel.add(edPrevSerialNumber);

                // CREATE TRIAL PANEL
                JPanel tempPanel = new JPanel(new BorderLayout());
                tempPanel.setBackground(Color.white);
                c.gridy = 3;
                c.gridx = 0;
                c.gridwidth = 3;
                c.anchor = GridBagConstraints.EAST;
                c.insets = new Insets(5, 0, 0, 100);
                // The wrapper spans all three columns with a 100 pixel right inset, and the
                // BorderLayout EAST slot below puts the two check boxes on its right side.
                bottomPanel.add(tempPanel, c);

                // SET UP PANEL FOR TRIAL INFO
                JPanel trialPanel = new JPanel(new GridLayout(2, 1));
                tempPanel.add(trialPanel, BorderLayout.EAST);

                // TRIAL CHECK BOX
                cbTrial = getCheckBox(sTrialVersion, "I want a Trial version", false);
                cbTrial.setEnabled(false);
                trialPanel.add(cbTrial);

                // DEVELOPER CHECK BOX
                cbDeveloper = getCheckBox(sDeveloperVersion, "I want a Trial version", false);
                cbDeveloper.setEnabled(false);
                trialPanel.add(cbDeveloper);
            }
            // Created in both layouts because okToContinue reads cbUpdater.isSelected()
            // unconditionally; this class never enables it.
            cbUpdater = getRadioButton(sUpdaterEdition, "Update ColdFusion MX 6.0 to 6.1", false, bggroup);
            cbUpdater.setEnabled(false);
            if (!this.bAllowUpdater)
                cbUpdater.setVisible(false);
            placeComponent(cbUpdater, 4, gb, c, bottomPanel, 2, margins);

            // Listeners are attached only in the branded layout, since AddListeners dereferences
            // the check boxes and text fields that exist only there.
            if (isZeroGBanner) {
                AddListeners();
            }
            if ((File.separatorChar == '/') && isZeroGBanner) {
            }
		}
        if ((File.separatorChar == '/') && isZeroGBanner && (!bCurrentCFInstalled))
        {
        }
        // Runs on every call so enabled states, field colours, icon visibility and focus match the
        // current selections.
        this.setSerialsEnabled();
		return true;
    }

    /********************************************************************
										Methods
    ********************************************************************/
    private void setSerialsEnabled() {

        // cbTrial is null in the reduced layout, where none of these fields exist, so nothing is
        // done.
        if (cbTrial != null) {

            // Example: new install selected with Developer checked gives false, greying the serial
            // field and locking the upgrade row too, since the second stage ANDs onto this value.
            boolean bEnabled = (cbNewInstall.isSelected() && !cbTrial.isSelected() && !cbDeveloper.isSelected());

            Color bgColor = null;

            lblSerialNumber.setEnabled(bEnabled);
            edSerialNumber.setEnabled(bEnabled);
            lblSerialImage.setEnabled(bEnabled);
            if (bEnabled) {
                edSerialNumber.setBackground(Color.white);
            } else {
                edSerialNumber.setBackground(Color.lightGray);
            }

            // The upgrade row needs the first stage plus a serial that CheckSerialNumber found
            // good and flagged as upgrade; a valid non-upgrade serial leaves the row disabled and
            // its icon hidden.
            bEnabled = bEnabled && SerialGood && isUpgrade;
            lblPrevSerialNumber.setEnabled(bEnabled);
            edPrevSerialNumber.setEnabled(bEnabled);
            lblPrevSerialImage.setEnabled(bEnabled);
            // Visibility follows isUpgrade alone, so the icon can show while the row is disabled,
            // as when an upgrade serial fails the server/enterprise check and SerialGood drops to
            // false.
            lblPrevSerialImage.setVisible(isUpgrade);
            if (bEnabled) {
                edPrevSerialNumber.setBackground(Color.white);
            } else {
                edPrevSerialNumber.setBackground(Color.lightGray);
            }

            cbTrial.setEnabled(cbNewInstall.isSelected());
            cbDeveloper.setEnabled(cbNewInstall.isSelected());

            // Focus goes to the first enabled field that is still empty, serial field first; if
            // both are filled, focus is left where it is.
            if(edSerialNumber.isEnabled() && edSerialNumber.getText().trim().equals("")){
                edSerialNumber.grabFocus();
            } else if(edPrevSerialNumber.isEnabled() && edPrevSerialNumber.getText().trim().equals("")){
                edPrevSerialNumber.grabFocus();
            }
        }
    }

    // need itemListener to change enabled/disabled state of components
    // when radio buttons change state
    public void itemStateChanged(ItemEvent e) {
        // Registered on the two radio buttons only; the check boxes use their own listeners in
        // AddListeners.
        this.setSerialsEnabled();
    }

    public void keyTyped(KeyEvent e) {}

    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {
        // Validation runs after every key release in either serial field, so icons and the upgrade
        // row update while typing.
        CheckSerialNumber();
    }

    // add listeners to the radio buttons, check boxes and serial number fields
    private void AddListeners() {
        cbUpdater.addItemListener(this);
        cbNewInstall.addItemListener(this);
        // TRIAL
        cbTrial.addItemListener
                    (
                        new ItemListener() {
                        public void itemStateChanged(ItemEvent e) {
                            // bSkipNext stops the developer listener, fired by setSelected below,
                            // from re-entering and clearing this box; the flag is reset before
                            // setSerialsEnabled so the next user click is handled normally.
                            if (!bSkipNext) {
                                bSkipNext = true;
                                cbDeveloper.setSelected(false);
                                bSkipNext = false;
                                setSerialsEnabled();
                                }
                            }
                        }
                    );
        // DEVELOPER
        cbDeveloper.addItemListener
                    (
                        new ItemListener() {
                            public void itemStateChanged(ItemEvent e) {
                                // Mirrors the trial listener: any change to Developer clears
                                // Trial, keeping the two boxes exclusive.
                                if (!bSkipNext) {
                                    bSkipNext = true;
                                    cbTrial.setSelected(false);
                                    bSkipNext = false;
                                    setSerialsEnabled();
                                    }
                            }
                        }
                    );
        // keyReleased on this panel validates both fields, whichever one was typed in.
        edSerialNumber.addKeyListener(this);
        edPrevSerialNumber.addKeyListener(this);
    }

    // validates the serial numbers and updates the status icons
    protected void CheckSerialNumber() {

        // Snapshot the flags from before this check; comparing them with the updated flags below
        // decides whether the icons are swapped.
        boolean newSerialGood = SerialGood;
        boolean newPrevSerialGood = PrevSerialGood;
        boolean isServer=false;
        // isServer becomes true only when this variable reads "false"; it then rejects any serial
        // that is not enterprise.
        String serverInstaller=(String)customCodePanelProxy.getVariable("$IS_SERVER_INSTALLER_ENABLED$");
        if (serverInstaller.equalsIgnoreCase("false"))
        {
            isServer=true;
        }

        String serialString = edSerialNumber.getText().trim();

        // Serials under 4 characters after trimming are not parsed; the else branch treats them as
        // bad.
        if (serialString.length() >= 4) {
            CFMXInstallSupport csnA = new CFMXInstallSupport(serialString);
            SerialGood = csnA.isCF8();
            isEnterprise = csnA.isEnterprise();
            isUpgrade = csnA.isUpgrade();
            // PrevSerialGood is recomputed only for upgrade serials and keeps its earlier value
            // otherwise. The previous serial must itself reach 4 characters and form a valid pair
            // with the current one.
            if (isUpgrade) {
                String prevSerialString = edPrevSerialNumber.getText().trim();
                if (prevSerialString.length() >= 4) {
                    PrevSerialGood = CFMXInstallSupport.isValidKeyPair(new CFMXInstallSupport(prevSerialString),csnA);
                } else {
                    PrevSerialGood = false;
                }
            }
            // Applied after parsing, so a non-enterprise serial fails even when isCF8 accepted it,
            // while isUpgrade stays as parsed.
            if ((isServer) && (!isEnterprise)) {
                SerialGood = false;
                PrevSerialGood = false;
            }
            // Refreshes the layout only when the upgrade row's enabled state is out of date: it is
            // enabled but the serial is now bad, or it is disabled and the serial is now an
            // upgrade.
            if ((edPrevSerialNumber.isEnabled() && !SerialGood) || (!edPrevSerialNumber.isEnabled() && isUpgrade)) {
                setSerialsEnabled();
            }
        } else {

            // Setting the snapshots to true while the flags go false forces both icon comparisons
            // below to fire, so a short entry always resets both icons to Cancel. Example: typing
            // "ab" after a good serial gives snapshot true, SerialGood false, so the Cancel icon
            // is set.
            newSerialGood = true;
            newPrevSerialGood = true;
            SerialGood = false;
            PrevSerialGood = false;
            isUpgrade = false;
            setSerialsEnabled();
        }

        // Logs the flags to the installer error stream after each check; the IsJava label prints
        // isServer.
        IASys.err.println("SerialGood: " + SerialGood + " PrevSerialGood: " +  PrevSerialGood + " Enterprise: " +  isEnterprise + " Upgrade:" + isUpgrade + " IsJava: " + isServer);
        // Icons change only when a flag changed, and both the enabled and disabled images are
        // replaced so the icon matches whatever state setSerialsEnabled gives the label.
        if (newSerialGood != SerialGood) {
            if (SerialGood) {
                lblSerialImage.setIcon(new ImageIcon(OKImagePath));
                lblSerialImage.setDisabledIcon(new ImageIcon(OKDisabledImagePath));
            } else {
                lblSerialImage.setIcon(new ImageIcon(CancelImagePath));
                lblSerialImage.setDisabledIcon(new ImageIcon(CancelDisabledImagePath));
            }
        }

        if (newPrevSerialGood != PrevSerialGood) {
            if (PrevSerialGood) {
                lblPrevSerialImage.setIcon(new ImageIcon(OKImagePath));
                lblPrevSerialImage.setDisabledIcon(new ImageIcon(OKDisabledImagePath));
            } else {
                lblPrevSerialImage.setIcon(new ImageIcon(CancelImagePath));
                lblPrevSerialImage.setDisabledIcon(new ImageIcon(CancelDisabledImagePath));
            }
        }
    }

    /********************************************************************
        okToContinue
    ********************************************************************/
	public boolean okToContinue() {
        boolean bProceed = true;

        // "0" marks a new install and "1" the updater; the value is written to $UPDATER_TYPE$
        // whether or not the panel proceeds.
        String sType = "0"; // new 0
        // Checked first, so the updater choice wins over any trial, developer or serial state.
        if (cbUpdater.isSelected()) {
            customCodePanelProxy.setVariable("$LICENSE_MODE$", "updater");
            customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
            sType = "1"; // update 1
        } else if (cbTrial == null) {
            customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "false");
            customCodePanelProxy.setVariable("$LICENSE_MODE$", "full");
            customCodePanelProxy.setVariable("$PREV_SERIAL_NUMBER$", "");
            customCodePanelProxy.setVariable("$SERIAL_NUMBER$", customCodePanelProxy.getVariable("$PRE_SEEDED_SERIAL$"));
        } else {
            // Trial is tested before Developer; their listeners normally keep only one of them
            // checked.
            if (cbTrial.isSelected()) {
                customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
                customCodePanelProxy.setVariable("$LICENSE_MODE$", "trial");
                customCodePanelProxy.setVariable("$PREV_SERIAL_NUMBER$", "");
                customCodePanelProxy.setVariable("$SERIAL_NUMBER$", "");
            } else if (cbDeveloper.isSelected()) {
                customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
                customCodePanelProxy.setVariable("$LICENSE_MODE$", "developer");
                customCodePanelProxy.setVariable("$PREV_SERIAL_NUMBER$", "");
                customCodePanelProxy.setVariable("$SERIAL_NUMBER$", "Developer");
            } else {
                // A good serial suffices when the upgrade row is disabled; when it is enabled the
                // previous serial must also pair. Example: a valid upgrade serial with an empty
                // previous field fails here and bProceed becomes false.
                if (SerialGood && (!edPrevSerialNumber.isEnabled() || PrevSerialGood) ) {
                    if (isEnterprise) {
                        customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "true");
                    } else {
                        customCodePanelProxy.setVariable("$IS_ADVANCED_INSTALLER$", "false");
                    }
                    // Upgrade mode is chosen from PrevSerialGood itself, not from whether the
                    // upgrade row is enabled.
                    if (PrevSerialGood) {
                        customCodePanelProxy.setVariable("$LICENSE_MODE$", "upgrade");
                        customCodePanelProxy.setVariable("$PREV_SERIAL_NUMBER$", edPrevSerialNumber.getText().trim());
                    } else {
                        customCodePanelProxy.setVariable("$LICENSE_MODE$", "full");
                        customCodePanelProxy.setVariable("$PREV_SERIAL_NUMBER$", "");
                    }
                    // The trimmed text is stored, the same form CheckSerialNumber validated.
                    customCodePanelProxy.setVariable("$SERIAL_NUMBER$", edSerialNumber.getText().trim());
                } else {
                    bProceed = false;
                }
            }
        }
        customCodePanelProxy.setVariable("$UPDATER_TYPE$", sType);

        // SHOW ERROR MESSAGE
        if (!bProceed) {
            // The message follows the first failing enabled field; the last message is used when
            // neither applies, e.g. the serial field is disabled because the new-install radio is
            // not selected.
            if (edSerialNumber.isEnabled() && !SerialGood) {
                getOkWindow(getValue(sErrorTitle, "Error"), getValue(sInvalidSerialNumber, "The serial number you entered is invalid"));
                edSerialNumber.grabFocus();
            } else if (edPrevSerialNumber.isEnabled() && !PrevSerialGood) {
                getOkWindow(getValue(sErrorTitle, "Error"), getValue(sInvalidUpgradeSerialNumber, "The previous ColdFusion serial number you entered is invalid"));
                edPrevSerialNumber.grabFocus();
            } else {
                getOkWindow(getValue(sErrorTitle, "Error"), getValue(sStandardInstall, "You have a previous version of ColdFusion installed.  You cannot install a new version of ColdFusion MX 6.1 Standard.  You must either either upgrade your current installation or install a Trial/Developer version of ColdFusion MX 6.1."));
            }
        }

        // False is returned only from the failed serial branch above, after its error window.
        return bProceed;
	}

}
