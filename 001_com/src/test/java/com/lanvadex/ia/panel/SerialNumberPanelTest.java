/*
 * Tests the serial number panels. A made-up serial must be refused with a message and with no
 * license variables written, while the trial and developer choices and an empty LDS serial are
 * accepted with fixed values. Each case types or clicks, presses Next and reads back the host
 * variables the panel set.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static com.lanvadex.ia.panel.PanelFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class SerialNumberPanelTest
{
    /**
     * Presets the three variables the main serial panel is shown with in these tests.
     */
    private static PanelFixture fixture() throws Exception
    {
        return new PanelFixture().set("INSTALLER_BRAND", "Adobe").set("PREV_CURRENT_CF_DETECTION", "false")
            .set("IS_SERVER_INSTALLER_ENABLED", "true");
    }

    @Test
    public void madeUpSerialIsRefusedTrialAndDeveloperAreTaken() throws Exception
    {
        PanelFixture f = fixture();
        SerialNumberPanel panel = f.show(SerialNumberPanel.class);
        type(panel.edSerialNumber, "ABCD-1234-EFGH-5678");
        assertFalse(f.pressNext(panel));
        assertEquals(Arrays.asList("The serial number you entered is invalid."), f.messages);
        // A refused serial leaves LICENSE_MODE unset.
        assertNull(f.host.var("LICENSE_MODE"));

        // Choosing trial disables the serial field and is expected to store an empty
        // SERIAL_NUMBER.
        click(panel.cbTrial);
        assertFalse(panel.edSerialNumber.isEnabled());
        assertTrue(f.pressNext(panel));
        assertEquals("trial", f.host.var("LICENSE_MODE"));
        assertEquals("", f.host.var("SERIAL_NUMBER"));

        // Developer and trial exclude each other: clicking developer clears trial, and the serial
        // becomes the literal Developer with UPDATER_TYPE 0.
        click(panel.cbDeveloper);
        assertFalse(panel.cbTrial.isSelected());
        assertTrue(f.pressNext(panel));
        assertEquals("developer", f.host.var("LICENSE_MODE"));
        assertEquals("Developer", f.host.var("SERIAL_NUMBER"));
        assertEquals("0", f.host.var("UPDATER_TYPE"));
    }

    @Test
    public void ldsSerialIsRefusedAnEmptyOneTakesThePlaceholder() throws Exception
    {
        PanelFixture f = new PanelFixture();
        LDSSerialNumberPanel panel = f.show(LDSSerialNumberPanel.class);
        // A well-formed but made-up LDS serial is refused.
        type(panel.edLDSSerialNumber, "1234-5678-9012-3456");
        assertFalse(f.pressNext(panel));
        assertEquals(Arrays.asList("Enter a valid serial number for LDS data services."), f.messages);
        assertNull(f.host.var("LDS_SERIAL_NUMBER"));

        // A blank-only entry counts as empty and is replaced by the placeholder serial, with
        // LDS_EXPRESS false.
        type(panel.edLDSSerialNumber, " ");
        assertTrue(f.pressNext(panel));
        assertEquals("XXXX-XXXX-XXXX-XXXX-XXXX-XXXX", f.host.var("LDS_SERIAL_NUMBER"));
        assertEquals("false", f.host.var("LDS_EXPRESS"));
    }
}
