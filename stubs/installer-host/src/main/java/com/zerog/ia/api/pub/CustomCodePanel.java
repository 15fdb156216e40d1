/*
 * Stand-in for the installer framework (com.zerog.*): a custom panel, one screen of the
 * installer's wizard. The host sets the static proxy before it makes the panels, calls
 * setupUI each time before it shows the panel, then panelIsDisplayed once it is on screen,
 * and okToContinue when the user presses Next.
 */
package com.zerog.ia.api.pub;

import java.awt.Panel;

public abstract class CustomCodePanel extends Panel
{
    public static CustomCodePanelProxy customCodePanelProxy;

    /** Builds or refreshes the panel before it is shown; false leaves it out of the wizard. */
    public abstract boolean setupUI(CustomCodePanelProxy proxy);

    /** Called when the user presses Next; false keeps the wizard on this panel. */
    public boolean okToContinue()
    {
        return true;
    }

    /** Called once the panel is on screen. */
    public void panelIsDisplayed()
    {
    }

    /** The title the wizard shows above the panel. */
    public String getTitle()
    {
        return "";
    }
}
