package com.lanvadex.ia.panel;

import com.lanvadex.ia.common.InstallCompleteUtils;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.api.pub.GUIAccess;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

/*
 * InstallCompletePanel.java
 *
 * This class provides custom code for the install complete section of the installer.
 * This class is extended off BasePanel.java in order to make use of some of the utilities
 * that class provides.
 *
 *  Handles the situation where installer does not complete successfully.
 *  Offers to launch the ColdFusion MX Administrator.
 */

public class InstallCompletePanel extends BasePanel implements ItemListener
{
    public boolean setupUI(CustomCodePanelProxy cp)
    {
        if (!doneInit)
        {
            // The GUI service and the utility values are set up before super.setupUI, because
            // GeneralPrompt and GeneralTitle must already hold the utility's values at that point.
            gui = (GUIAccess) cp.getService(GUIAccess.class);
            icCode = new InstallCompleteUtils();
            icCode.init(cp, null);
            GeneralPrompt = icCode.GeneralPrompt;
            GeneralTitle = icCode.GeneralTitle;
            // DefaultHeight must be set before super.setupUI, which builds the base layout.
            DefaultHeight = 225;
            super.setupUI(cp);

            // On a failed install, only the acknowledgement checkbox is added. The Administrator
            // launch option is never offered in that case.
            if (cp.substitute("$INSTALL_SUCCESS$").indexOf("ERROR") > 0)
            {
                gb = new GridBagLayout();
                c = new GridBagConstraints();
                c.weighty= 0.0;
                bottomPanel = new Panel(gb);
                bottomPanel.setBackground(java.awt.Color.white);
                bottomPanel.setSize(370,100);
                add("Center", bottomPanel);

                cbClick = getCheckBox(sFailure, "Acknowledge installer failure (enable finish)", false);
                cbClick.addItemListener(this);
                placeComponent(cbClick, 1, gb, c, bottomPanel, GridBagConstraints.HORIZONTAL);
            }
            else
            {
                // The launch option is offered only for installer types "0" or "3" on Windows.
                if ((cp.substitute("$INSTALLER_TYPE$").equalsIgnoreCase("0")||cp.substitute("$INSTALLER_TYPE$").equalsIgnoreCase("3")) && cp.substitute("$IS_WINDOWS$").equalsIgnoreCase("true"))
                {
                    gb = new GridBagLayout();
                    c = new GridBagConstraints();
                    c.weighty= 0.0;
                    bottomPanel = new Panel(gb);
                    bottomPanel.setBackground(java.awt.Color.white);
                    bottomPanel.setSize(370,100);
                    add("Center", bottomPanel);

                    cbAdmin = getCheckBox(sLaunchAdmin, "Launch ColdFusion MX Administrator", true);
                    cbAdmin.setEnabled((icCode.websiteActive)&&(icCode.connectorsWorked));
                    // The box starts checked exactly when it is enabled, which needs both an
                    // active website and working connectors.
                    cbAdmin.setSelected(cbAdmin.isEnabled());
                    placeComponent(cbAdmin, 1, gb, c, bottomPanel, GridBagConstraints.HORIZONTAL);
                }
            }
        }
        return true;
    }

    public boolean okToContinue()
    {
        boolean retval = true;
        // When the failure checkbox exists, the panel can be left only after the user ticks it.
        // Otherwise continuing is always allowed.
        if (cbClick != null)
            retval = cbClick.isSelected();

        // The variable is reset to "false" first, so it is "true" only when the launch box exists,
        // is enabled and is selected.
        customCodePanelProxy.setVariable("$LAUNCH_ADMIN$", "false");
        if (cbAdmin != null)
        {
            if (cbAdmin.isSelected() && cbAdmin.isEnabled())
                customCodePanelProxy.setVariable("$LAUNCH_ADMIN$", "true");
        }
        return retval;
    }

    public void panelIsDisplayed()          // enable/disble the next button
    {
        // Next stays enabled unless a failure checkbox exists and is unticked. itemStateChanged
        // applies the same rule on every toggle.
        gui.setNextButtonEnabled((cbClick == null) || (cbClick.isSelected()));
    }

    public void itemStateChanged(ItemEvent e) // if the checkbox is turned on, then enable the next button
    {
        gui.setNextButtonEnabled((cbClick == null) || (cbClick.isSelected()));
    }

    String sFailure    = "InstallComplete.FailureCheckbox";
    String sLaunchAdmin    = "InstallComplete.LaunchAdmin";

    // Standard gui objects
    GridBagLayout gb;
    GridBagConstraints c;
    Panel bottomPanel = null;

    // Additional gui items
    JCheckBox cbClick = null;           // used if there was a failure
    JCheckBox cbAdmin = null;           // used to launch admin

    // Install Complete Utils
    InstallCompleteUtils icCode = null;

    // Utility values
    GUIAccess gui = null;               // used to enable/disable the next button if checkbox is enabled/disabled
}
