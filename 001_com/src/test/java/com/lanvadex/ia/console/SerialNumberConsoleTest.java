/*
 * Runs the serial-number consoles with scripted answers and counts refusal messages. The tests
 * check that a made-up or empty serial is refused once, and that trial and developer modes set
 * LICENSE_MODE, SERIAL_NUMBER and related flags. They also check that a brand other than the one
 * host() sets takes PRE_SEEDED_SERIAL, and that an empty LDS serial selects the express edition.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import org.junit.Test;

public class SerialNumberConsoleTest
{
    private static final String INVALID = "The serial number you entered is invalid. (Press ENTER to continue)";
    private static final String LDS_INVALID = "Enter a valid serial number for LDS data services. (Press ENTER to continue)";

    private static HostFixture host(String answers) throws Exception
    {
        return new HostFixture().set("INSTALLER_BRAND", "Adobe").set("IS_SERVER_INSTALLER_ENABLED", "true")
            .set("PREV_CURRENT_CF_DETECTION", "false").answers(answers);
    }

    private static int count(String text, String part)
    {
        int n = 0;
        // Each search resumes one character past the previous match, so overlapping matches also
        // count; the result is 0 when part never occurs.
        for (int i = text.indexOf(part); i >= 0; i = text.indexOf(part, i + 1))
            n++;
        return n;
    }

    @Test
    public void madeUpSerialIsRefusedThenTrialIsChosen() throws Exception
    {
        // Trace: 1 chooses to enter a serial, the made-up serial is refused once, and the empty
        // line dismisses the message. Then 2 picks trial, which leaves SERIAL_NUMBER empty and
        // UPDATER_TYPE at "0".
        HostFixture host = host("1\nC7EE-1234-5678-9012-3456\n\n2\n");
        assertTrue(host.run(SerialNumberConsole.class));
        assertEquals(1, count(host.output(), INVALID));
        assertEquals("trial", host.var("LICENSE_MODE"));
        assertEquals("", host.var("SERIAL_NUMBER"));
        assertEquals("0", host.var("UPDATER_TYPE"));
    }

    @Test
    public void emptySerialIsAskedAgainAndDeveloperSetsItsSerial() throws Exception
    {
        // Only one of the empty lines is refused as a serial. The answer 3 then picks developer
        // mode, which sets the serial to "Developer" and the advanced-installer flag.
        HostFixture host = host("\n\n\n3\n");
        host.run(SerialNumberConsole.class);
        assertEquals(1, count(host.output(), INVALID));
        assertEquals("developer", host.var("LICENSE_MODE"));
        assertEquals("Developer", host.var("SERIAL_NUMBER"));
        assertEquals("true", host.var("IS_ADVANCED_INSTALLER"));
    }

    @Test
    public void otherBrandsTakeThePreSeededSerial() throws Exception
    {
        // These set calls come after answers but before run, so the console still sees them.
        HostFixture host = host("\n").set("INSTALLER_BRAND", "Other").set("PRE_SEEDED_SERIAL", "SEEDED-1");
        host.run(SerialNumberConsole.class);
        assertEquals("full", host.var("LICENSE_MODE"));
        assertEquals("SEEDED-1", host.var("SERIAL_NUMBER"));
    }

    @Test
    public void ldsSerialIsRefusedAndAnEmptyAnswerMeansExpress() throws Exception
    {
        // The made-up LDS serial is refused once, one empty line dismisses the message, and the
        // next empty answer selects express with an empty LDS serial.
        HostFixture host = host("LDS-1234-5678\n\n\n");
        host.run(LDSSerialNumberConsole.class);
        assertEquals(1, count(host.output(), LDS_INVALID));
        assertEquals("true", host.var("LDS_EXPRESS"));
        assertEquals("", host.var("LDS_SERIAL_NUMBER"));
    }
}
