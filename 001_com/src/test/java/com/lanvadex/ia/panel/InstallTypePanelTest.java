/*
 * Shows the install-type panel with seeded detection flags and checks the INSTALLER_TYPE and
 * EXPAND_ARCHIVE values it sets on Next. It also checks that the choices for products already
 * detected are disabled.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class InstallTypePanelTest
{
    /**
     * cfInstalled and jrunInstalled seed the two previous-install detection flags with "true" or
     * "false".
     */
    private static PanelFixture fixture(String cfInstalled, String jrunInstalled) throws Exception
    {
        return new PanelFixture().set("IS_SERVER_INSTALLER_ENABLED", "true").set("UPDATER_TYPE", "0")
            .set("PREV_CURRENT_CF_DETECTION", cfInstalled).set("PREV_JRUN4_DETECTION", jrunInstalled);
    }

    @Test
    public void chosenTypeAndArchiveAreSet() throws Exception
    {
        PanelFixture f = fixture("false", "false");
        InstallTypePanel panel = f.show(InstallTypePanel.class);
        assertTrue(f.pressNext(panel));
        // The default choice gives type 0, with no archive expansion.
        assertEquals("0", f.host.var("INSTALLER_TYPE"));
        assertEquals("false", f.host.var("EXPAND_ARCHIVE"));

        // Choosing J2EE with a WAR file and expansion gives type 2 and sets EXPAND_ARCHIVE to
        // "true".
        click(panel.cbJ2EE);
        click(panel.cbWarFile);
        click(panel.cbExpandEarWarFile);
        assertTrue(f.pressNext(panel));
        assertEquals("2", f.host.var("INSTALLER_TYPE"));
        assertEquals("true", f.host.var("EXPAND_ARCHIVE"));
    }

    @Test
    public void installedProductsTakeTheirChoicesAway() throws Exception
    {
        PanelFixture f = fixture("true", "false");
        InstallTypePanel panel = f.show(InstallTypePanel.class);
        // With one product detected, cbAppServer is disabled and Next yields type 3. With both
        // detected, cbJRun is disabled and type 1 is expected.
        assertFalse(panel.cbAppServer.isEnabled());
        assertTrue(f.pressNext(panel));
        assertEquals("3", f.host.var("INSTALLER_TYPE"));

        f = fixture("true", "true");
        panel = f.show(InstallTypePanel.class);
        assertFalse(panel.cbJRun.isEnabled());
        assertTrue(f.pressNext(panel));
        assertEquals("1", f.host.var("INSTALLER_TYPE"));
    }
}
