/*
 * Checks that the password consoles ask again when the confirmation differs and store only the
 * pair finally entered. It also checks that the RDS console either takes its own password or falls
 * back to ADMIN_PASSWORD.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import org.junit.Test;

public class PasswordConsolesTest
{
    private static final String MISMATCH = "The password and confirmation did not match";

    @Test
    public void mismatchedConfirmationIsRefused() throws Exception
    {
        HostFixture host = new HostFixture().set("LICENSE_MODE", "trial").set("INSTALLER_LOCALE", "en")
            .answers("secret1\nsecret2\nsecret\nsecret\nroot\nroot\n");
        // Answer trace: secret1/secret2 is the one mismatch, secret/secret is then accepted as the
        // admin password, and root/root is accepted as the root password.
        assertTrue(host.run(AdminPasswordConsole.class, MacRootPasswordConsole.class));
        // split with limit -1 keeps trailing empty strings, so the number of pieces minus one
        // equals the number of occurrences, even when the message ends the output.
        assertEquals(1, host.output().split(MISMATCH, -1).length - 1);
        assertEquals("secret", host.var("ADMIN_PASSWORD"));
        assertEquals("secret", host.var("ADMIN_PASSWORD_1"));
        // In trial LICENSE_MODE, the serial variable is expected to hold the trial placeholder.
        assertEquals("YOUR_JRUN_TRIAL_SERIAL", host.var("JRUN_SERIALNUMBER"));
        assertEquals("root", host.var("MAC_ROOT_PASSWORD"));
    }

    @Test
    public void rdsTakesItsOwnPasswordOrTheAdminPassword() throws Exception
    {
        // "x" is not a yes/no answer and is expected to be asked again. "y" enables RDS, then
        // "rds" is entered and confirmed.
        HostFixture host = new HostFixture().set("ADMIN_PASSWORD", "admin").answers("x\ny\nrds\nrds\n");
        host.run(RDSPasswordConsole.class);
        assertEquals("true", host.var("ENABLE_RDS"));
        assertEquals("rds", host.var("RDS_PASSWORD"));

        // Answering N disables RDS, and the RDS password is expected to copy the seeded
        // ADMIN_PASSWORD.
        host = new HostFixture().set("ADMIN_PASSWORD", "admin").answers("N\n");
        host.run(RDSPasswordConsole.class);
        assertEquals("false", host.var("ENABLE_RDS"));
        assertEquals("admin", host.var("RDS_PASSWORD"));
    }
}
