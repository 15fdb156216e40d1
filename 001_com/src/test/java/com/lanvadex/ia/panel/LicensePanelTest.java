/*
 * Checks that the license panel shows the agreement text and that Next is enabled and accepted
 * only while the yes choice is selected.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LicensePanelTest
{
    @Test
    public void nextOnlyAfterAccepting() throws Exception
    {
        PanelFixture f = new PanelFixture().set("LICENSE_AGGREMENT_FILE", "license.txt");
        LicensePanel panel = f.show(LicensePanel.class);
        assertTrue(panel.panel.getText().contains("LICENSE AGREEMENT"));
        // f.next mirrors the Next state the panel sets through the proxy; it starts off, and
        // pressing Next is refused as well.
        assertFalse(f.next);
        assertFalse(f.pressNext(panel));

        click(panel.rbYes);
        assertTrue(f.next);
        assertTrue(f.pressNext(panel));

        // Switching to no turns Next off again.
        click(panel.rbNo);
        assertFalse(f.next);
    }
}
