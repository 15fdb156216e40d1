/*
 * Checks that the sub-component panel writes one variable per option from its check boxes, and
 * that a panel rebuilt for another installer type drops an option it no longer offers.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SubOptionPanelTest
{
    /**
     * Windows, .NET and the already-installed checks are all off, so only the installer type and
     * the Mac flag vary between tests.
     */
    private static PanelFixture fixture(String installerType, String mac) throws Exception
    {
        return new PanelFixture().set("INSTALLER_TYPE", installerType).set("IS_SERVER_INSTALLER_ENABLED", "true")
            .set("IS_MAC_INSTALLER", mac).set("IS_WIN", "false").set("DOTNETINSTALLED", "false")
            .set("OK_JNBINSTALLED", "false").set("OK_VERITYINSTALLED", "false").set("OK_ODBCINSTALLED", "false");
    }

    @Test
    public void checkedSubComponentsAreSet() throws Exception
    {
        PanelFixture f = fixture("0", "false");
        CFMXSubOptionPanel panel = f.show(CFMXSubOptionPanel.class);
        // With these presets the ODBC and .NET boxes are expected not to be created at all.
        assertNull(panel.cbODBC);
        assertNull(panel.cbDotNet);
        // Samples starts checked, so one click clears it; the other options keep their defaults,
        // expected true for Verity and LDS and false for ODBC.
        click(panel.cbSamples);
        assertTrue(f.pressNext(panel));
        assertEquals("false", f.host.var("INSTALL_SAMPLES"));
        assertEquals("true", f.host.var("INSTALL_VERITY"));
        assertEquals("true", f.host.var("INSTALL_LDS"));
        assertEquals("false", f.host.var("INSTALL_ODBC"));
        assertEquals("true", f.host.var("CONFIGURE_SYSTEM_INIT"));
    }

    @Test
    public void rebuiltPanelDropsOptionNoLongerOffered() throws Exception
    {
        PanelFixture f = fixture("3", "true");
        CFMXSubOptionPanel panel = f.show(CFMXSubOptionPanel.class);
        // Installer type 3 on Mac offers the Unix startup option, already checked.
        assertTrue(panel.cbUnixStartup.isSelected());
        // Switching to type 1 and redisplaying must rebuild the panel, so the startup box that was
        // checked no longer sets CONFIGURE_SYSTEM_INIT.
        f.set("INSTALLER_TYPE", "1");
        f.redisplay(panel);
        assertTrue(f.pressNext(panel));
        assertEquals("false", f.host.var("CONFIGURE_SYSTEM_INIT"));
    }
}
