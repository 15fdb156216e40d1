/*
 * Drives the password panels through a PanelFixture: it types into the two password fields,
 * presses Next, and checks whether the step passed, which messages were shown and which installer
 * variables the panel left on the host. Both tests start from a fixture holding
 * LICENSE_MODE=trial.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static com.lanvadex.ia.panel.PanelFixture.find;
import static com.lanvadex.ia.panel.PanelFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import javax.swing.JCheckBox;

import org.junit.Test;

public class PasswordPanelsTest
{
    /**
     * Fills the entry field with password and the confirmation field with confirm; the tests pass
     * differing values here to reach the mismatch check.
     */
    private static void enter(BasePasswordPanel panel, String password, String confirm) throws Exception
    {
        type(panel.passwordField1, password);
        type(panel.passwordField2, confirm);
    }

    @Test
    public void blankOrMismatchedPasswordIsRefused() throws Exception
    {
        PanelFixture f = new PanelFixture().set("LICENSE_MODE", "trial");
        AdminPasswordPanel panel = f.show(AdminPasswordPanel.class);
        assertTrue(f.next);
        // Blank-only input in both fields must be refused with the first message in the list
        // checked below.
        enter(panel, "  ", "  ");
        assertFalse(f.pressNext(panel));
        // Non-blank but different entries give the second message; the expected list holds both
        // messages in the order they were raised.
        enter(panel, "secret1", "secret2");
        assertFalse(f.pressNext(panel));
        assertEquals(Arrays.asList("The password cannot be blank.",
            "The passwords do not match: type the same password in both fields."), f.messages);
        // After a refusal the first field is expected to read empty and ADMIN_PASSWORD to stay
        // unset, so a refused entry writes nothing to the host.
        assertEquals("", new String(panel.passwordField1.getPassword()));
        assertNull(f.host.var("ADMIN_PASSWORD"));

        enter(panel, "secret", "secret");
        assertTrue(f.pressNext(panel));
        // An accepted entry is expected under two variable names, and trial license mode gives the
        // placeholder JRun serial.
        assertEquals("secret", f.host.var("ADMIN_PASSWORD"));
        assertEquals("secret", f.host.var("ADMIN_PASSWORD_1"));
        assertEquals("YOUR_JRUN_TRIAL_SERIAL", f.host.var("JRUN_SERIALNUMBER"));
    }

    @Test
    public void rdsJmcAndRootPasswords() throws Exception
    {
        PanelFixture f = new PanelFixture().set("LICENSE_MODE", "trial");
        RDSPasswordPanel rds = f.show(RDSPasswordPanel.class);
        // With the check box clear, the password field is disabled and Next passes with ENABLE_RDS
        // set to false.
        assertFalse(rds.passwordField1.isEnabled());
        assertTrue(f.pressNext(rds));
        assertEquals("false", f.host.var("ENABLE_RDS"));
        // Clicking the panel's check box turns RDS on; the password typed after it is stored as
        // RDS_PASSWORD.
        click((JCheckBox) find(rds, JCheckBox.class, null));
        enter(rds, "rds", "rds");
        assertTrue(f.pressNext(rds));
        assertEquals("true", f.host.var("ENABLE_RDS"));
        assertEquals("rds", f.host.var("RDS_PASSWORD"));

        JMCPasswordPanel jmc = f.show(JMCPasswordPanel.class);
        enter(jmc, "jmc", "jmc");
        // A matching password alone is not enough for JMC: a blank user name is refused first.
        assertFalse(f.pressNext(jmc));
        assertEquals(Arrays.asList("The user name cannot be blank."), f.messages);
        // The surrounding spaces are expected to be trimmed, giving JMC_USERNAME admin.
        type(jmc.usernameField, " admin ");
        enter(jmc, "jmc", "jmc");
        assertTrue(f.pressNext(jmc));
        assertEquals("admin", f.host.var("JMC_USERNAME"));
        assertEquals("jmc", f.host.var("JMC_PASSWORD"));

        MacRootPasswordPanel root = f.show(MacRootPasswordPanel.class);
        // The Mac root panel passes with nothing typed and stores an empty string rather than
        // leaving the variable unset.
        assertTrue(f.pressNext(root));
        assertEquals("", f.host.var("MAC_ROOT_PASSWORD"));
    }
}
