/*
 * Reports failed pre-installation checks whose results arrive as `$OK_…$` and `$SHOW_…$` installer
 * variables, and blocks the installer when a services check fails without an override. setupUI
 * reads the variables, extracts three icons to files, and calls AddStatusMessage for each failing
 * check in a fixed order. AddStatusMessage adds rows through the shared gb, c and bottomPanel and
 * logs each failure through CustomError. The flags it and setupUI set, showMoreInformation and
 * canContinue, decide whether a footer text is added and whether panelIsDisplayed enables Next.
 */
package com.lanvadex.ia.panel;

import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.CustomError;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class PreInstallCheckPanel extends BasePanel {

    /**
     * setupUI replaces these resource paths with the paths of extracted files. An IOException is
     * swallowed, leaving the failing path and every later one at its resource value.
     */
    String OKImagePath = "coldfusion/install/images/ok.gif";
    String WarningImagePath = "coldfusion/install/images/warning.gif";
    String ErrorImagePath = "coldfusion/install/images/cancel.gif";

    /**
     * Resource keys resolved through getValue; the Information keys supply the indented
     * explanation shown under a failed check.
     */
    String sAdminRights = "PreInstall.AdminRights";
    String sError = "PreInstall.Error";
    String sWarning = "PreInstall.Warning";
    String sRootUser = "PreInstall.RootUser";
    String sMarkedServices = "PreInstall.MarkedServices";
    String sMDAC = "PreInstall.MDAC";
    String sCPPRuntime = "PreInstall.CPPRuntime";
    String sCompatDetection = "PreInstall.CompatDetection";
    String sAdminRightsInformation = "PreInstall.AdminRightsInformation";
    String sRootUserInformation = "PreInstall.RootUserInformation";
    String sMDACInformation = "PreInstall.MDACInformation";
    String sCPPRuntimeInformation = "PreInstall.CPPRuntimeInformation";
    String sCompatInformation = "PreInstall.CompatInformation";
    String sMarkedServicesInformation = "PreInstall.MarkedServicesInformation";
    String sMoreInformation = "PreInstall.MoreInformation";

    /**
     * Shared layout state for bottomPanel: c.gridy always holds the next free row, and
     * AddStatusMessage advances it.
     */
    GridBagLayout gb = null;
    GridBagConstraints c = null;
    JPanel bottomPanel = null;

    boolean showMoreInformation = false;
    /**
     * Starts true and is cleared only by a services failure without the exit override.
     */
    boolean canContinue = true;

    CustomError customError = null;
    
    public PreInstallCheckPanel() {
        GeneralTitle = "PreInstall.Title";
        GeneralPrompt = "PreInstall.Prompt";
    }

    /**
     * Appends the title with the given code, uses a fixed log description and passes the
     * explanation as remedial text before logging.
     */
    protected void logWarning(String title, String prompt) {
        customError.appendError(title, 98);
        customError.setLogDescription("Pre-Installation Check");
        customError.setRemedialText(prompt);
        customError.log();
    }

    public boolean setupUI(CustomCodePanelProxy customCodePanelProxy) {
        if (!doneInit) {
            // Set before super.setupUI runs on the first call.
            DefaultHeight = 50;

            customError = (CustomError) customCodePanelProxy.getService(CustomError.class);

            // These variables are dereferenced with toString directly, so each must be set. Only
            // `$SERVICE_EXIT_OVERRIDE$` tolerates null, which it maps to "".
            String showCompat = customCodePanelProxy.getVariable("$SHOW_COMPAT$").toString();
            String showMdac = customCodePanelProxy.getVariable("$SHOW_MDAC$").toString();
            String showCppRuntime = customCodePanelProxy.getVariable("$SHOW_CPPRUNTIME$").toString();
            Object serviceExitOverrideObj = customCodePanelProxy.getVariable("$SERVICE_EXIT_OVERRIDE$");
            String serviceExitOverride = (serviceExitOverrideObj != null) ? serviceExitOverrideObj.toString() : "";

            String okCompat = customCodePanelProxy.getVariable("$OK_COMPAT$").toString();
            String okMdac = customCodePanelProxy.getVariable("$OK_MDAC$").toString();
            String okCppRuntime = customCodePanelProxy.getVariable("$OK_CPPRUNTIME$").toString();
            String okAdmin = customCodePanelProxy.getVariable("$OK_ADMIN$").toString();
            String okServices = customCodePanelProxy.getVariable("$OK_SERVICES$").toString();

            // The installer variables are read before super.setupUI, and doneInit is set only
            // after it returns.
            super.setupUI(customCodePanelProxy);
            doneInit = true;

            try {
                OKImagePath = customCodePanelProxy.saveURLContentToFile(customCodePanelProxy.getResource(OKImagePath)).getPath();
                ErrorImagePath = customCodePanelProxy.saveURLContentToFile(customCodePanelProxy.getResource(ErrorImagePath)).getPath();
                WarningImagePath = customCodePanelProxy.saveURLContentToFile(customCodePanelProxy.getResource(WarningImagePath)).getPath();

            } catch (IOException ioe) {}

            gb = new GridBagLayout();
            c = new GridBagConstraints();
            c.anchor = GridBagConstraints.WEST;
            c.fill = GridBagConstraints.BOTH;
            c.weighty = 0.0;
            c.gridx = 0;
            c.gridy = 0;

            bottomPanel = new JPanel(gb);
            bottomPanel.setBackground(Color.white);

            JScrollPane bottomScroller = new JScrollPane(bottomPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
            bottomScroller.setBorder(null);
            add("Center", bottomScroller);

            // AddStatusMessage sets this to true for each failed check, and the footer test below
            // reads it.
            showMoreInformation = false;
            if (okAdmin.equalsIgnoreCase("false")) {
                // A backslash separator selects the admin rights keys; any other separator selects
                // the root user keys. Both cases are warnings that do not block continuing.
                if (File.separatorChar == '\\') {
                    AddStatusMessage(sAdminRights, okAdmin, sAdminRightsInformation, WarningImagePath, sWarning);
                } else {
                    AddStatusMessage(sRootUser, okAdmin, sRootUserInformation, WarningImagePath, sWarning);
                }
            }

            // A services failure always uses the error icon. With `$SERVICE_EXIT_OVERRIDE$` equal
            // to "true" in any case, it is labelled a warning and continuing stays allowed;
            // otherwise it is labelled an error and canContinue becomes false.
            if (okServices.equalsIgnoreCase("false")) {
                if (serviceExitOverride.equalsIgnoreCase("true")) {
                    AddStatusMessage(sMarkedServices, okServices, sMarkedServicesInformation, ErrorImagePath, sWarning);
                } else {
                    AddStatusMessage(sMarkedServices, okServices, sMarkedServicesInformation, ErrorImagePath, sError);
                    canContinue = false;
                }
            }
            // These three checks appear only when their show flag is "true" and their ok flag is
            // "false". Both comparisons ignore case, so "TRUE" and "False" count.
            if (showCompat.equalsIgnoreCase("true") && okCompat.equalsIgnoreCase("false")) {
                AddStatusMessage(sCompatDetection, okCompat, sCompatInformation, WarningImagePath, sWarning);
            }

            if (showMdac.equalsIgnoreCase("true") && okMdac.equalsIgnoreCase("false")) {
                AddStatusMessage(sMDAC, okMdac, sMDACInformation, WarningImagePath, sWarning);
            }

            if (showCppRuntime.equalsIgnoreCase("true") && okCppRuntime.equalsIgnoreCase("false")) {
                AddStatusMessage(sCPPRuntime, okCppRuntime, sCPPRuntimeInformation, WarningImagePath, sWarning);
            }

            // The footer goes to the South region of the panel, below the scrolling list of
            // checks.
            if (showMoreInformation) {
                add(getTextArea(customCodePanelProxy.getValue(sMoreInformation), 45, new Font("SansSerif", Font.PLAIN, 12)), "South");
            }
        }
        return true;
    }

    /**
     * When okString is "true", it adds one row with the OK icon and plain text and logs nothing.
     * Otherwise it adds a "Severity: message" label with the given icon, an indented explanation
     * row beneath it, and a log entry. Example: a failed check starting at gridy 0 uses rows 0 and
     * 1 and leaves gridy at 2.
     */
    protected void AddStatusMessage(String statusMessage, String okString, String infoMessage, String imageNameFile, String severityString) {
        JLabel l = null;
        JTextArea prompt = null;

        if (okString.equalsIgnoreCase("true")) {
            l = new JLabel(customCodePanelProxy.getValue(statusMessage), new ImageIcon(OKImagePath), javax.swing.SwingConstants.LEFT);
        } else {
            String message = customCodePanelProxy.getValue(severityString) + ": " + customCodePanelProxy.getValue(statusMessage);
            l = new JLabel(message, new ImageIcon(imageNameFile), javax.swing.SwingConstants.LEFT);

            prompt = getTextArea(customCodePanelProxy.getValue(infoMessage), 38, new Font("SansSerif", Font.PLAIN, 10));
            showMoreInformation = true;
        }
        c.insets = new Insets(5, 0, 0, 0);
        gb.setConstraints(l, c);
        bottomPanel.add(l);

        if (prompt != null) {
            c.gridy++;
            // Only explanation rows get weight 1.0 so they take the full width; the weight is
            // reset to 0 so following labels are unaffected.
            c.weightx = 1.0;
            c.insets = new Insets(5, 20, 0, 0);
            gb.setConstraints(prompt, c);
            bottomPanel.add(prompt);
            c.weightx = 0.0;

            // Do log warning
            logWarning(customCodePanelProxy.getValue(statusMessage), customCodePanelProxy.getValue(infoMessage));
        }
        c.gridy++;
    }
    
    /**
     * gui comes from the base class. Next is disabled only when a blocking services failure was
     * found during setupUI.
     */
    public void panelIsDisplayed() {
        gui.setNextButtonEnabled(canContinue);
    }

}
