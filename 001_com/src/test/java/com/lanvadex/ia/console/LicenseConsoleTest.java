/*
 * Runs the license console followed by the existing-install question console. The tests check that
 * the agreement text and Y/N prompt are shown and that a yes answer reaches the next screen. They
 * also check that a no answer aborts the install with code 0 and stops the chain.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import org.junit.Test;

public class LicenseConsoleTest
{
    private static HostFixture host(String answers) throws Exception
    {
        return new HostFixture().set("LICENSE_AGGREMENT_FILE", "license.txt").set("INSTALLER_LOCALE", "en")
            .answers(answers);
    }

    @Test
    public void agreementIsShownAndYesGoesOn() throws Exception
    {
        // "maybe" is neither yes nor no and must not end the screen. The first Y accepts the
        // license, and the second Y answers the next console, which then sets
        // PREV_CURRENT_CF_DETECTION to "true".
        HostFixture host = host("maybe\nY\nY\n");
        assertTrue(host.run(LicenseConsole.class, CFMXQuestionConsole.class));
        assertTrue(host.output().contains("SOFTWARE LICENSE AGREEMENT (SAMPLE)"));
        assertTrue(host.output().contains("DO YOU ACCEPT THE TERMS OF THIS LICENSE AGREEMENT?\n (Y/N) "));
        assertFalse(host.installation.isAborted());
        assertEquals("true", host.var("PREV_CURRENT_CF_DETECTION"));
    }

    @Test
    public void noAbortsTheInstall() throws Exception
    {
        HostFixture host = host("n\nY\n");
        // run returns false when the chain stops on an abort. The trailing Y is never used,
        // because the next screen is not shown.
        assertFalse(host.run(LicenseConsole.class, CFMXQuestionConsole.class));
        assertTrue(host.installation.isAborted());
        assertEquals(0, host.installation.getAbortCode());
        assertNull("the next screen is not shown", host.var("PREV_CURRENT_CF_DETECTION"));
    }
}
