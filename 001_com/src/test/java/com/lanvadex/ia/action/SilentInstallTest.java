/*
 * Checks how SilentInstallAction turns SILENT_* variables into the variables the install uses, and
 * how SerialNumberCheckAction settles LICENSE_MODE, SERIAL_NUMBER and UPDATER_TYPE. silent gives
 * each case a fresh fixture with a brand, a locale, no current version detected and the server
 * installer on, plus the license mode and serial under test.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.util.List;

import org.junit.Test;

public class SilentInstallTest
{
    private static HostFixture silent(String licenseMode, String serial) throws Exception
    {
        return new HostFixture()
            .set("INSTALLER_BRAND", "Adobe")
            .set("INSTALLER_LOCALE", "en")
            .set("PREV_CURRENT_CF_DETECTION", "false")
            .set("IS_SERVER_INSTALLER_ENABLED", "true")
            .set("SILENT_LICENSE_MODE", licenseMode)
            .set("SILENT_SERIAL_NUMBER", serial);
    }

    @Test
    public void silentSettingsAreMappedAndAMadeUpSerialFallsBackToDeveloper() throws Exception
    {
        // The serial has the shape of a real one but is not accepted, so the check falls back to
        // developer mode with "Developer" as the serial.
        HostFixture host = silent("full", "C7EE-1234-5678-9012-3456")
            .set("SILENT_INSTALLER_TYPE", "war")
            .set("SILENT_INSTALL_VERITY", "true")
            .set("SILENT_INSTALL_SAMPLES", "false")
            .set("SILENT_INSTALL_LDS", "true")
            .set("SILENT_LDS_SERIALNUMBER", "LDS-1234-5678")
            .set("SILENT_CONFIGURE_SYSTEM_INIT", "true");
        // The runner runs the two actions in the order listed.
        host.run(SilentInstallAction.class, SerialNumberCheckAction.class);

        // "war" maps to type 2; the last test maps "multi" to 3 and "ear" to 1.
        assertEquals("2", host.var("INSTALLER_TYPE"));
        assertEquals("true", host.var("INSTALL_VERITY"));
        assertEquals("false", host.var("INSTALL_SAMPLES"));
        assertEquals("true", host.var("INSTALL_LDS"));
        assertEquals("the LDS licence is refused", "true", host.var("LDS_EXPRESS"));
        // The system init setting is kept only on '/' systems, even though the silent settings ask
        // for it.
        assertEquals(String.valueOf(File.separatorChar == '/'), host.var("CONFIGURE_SYSTEM_INIT"));
        // No web servers gives an empty list, not an unset variable.
        assertEquals(0, ((List) host.installation.getVariable("WEB_SERVER_LIST")).size());
        assertEquals("YOUR_JRUN_FULL_SERIAL", host.var("JRUN_SERIALNUMBER"));
        assertEquals("developer", host.var("LICENSE_MODE"));
        assertEquals("Developer", host.var("SERIAL_NUMBER"));
        assertEquals("0", host.var("UPDATER_TYPE"));
    }

    @Test
    public void licenseModesOfTheSerialNumberCheck() throws Exception
    {
        HostFixture host = silent("trial", "");
        host.run(SerialNumberCheckAction.class);
        assertEquals("trial", host.var("LICENSE_MODE"));
        assertEquals("", host.var("SERIAL_NUMBER"));

        host = silent("developer", "");
        host.run(SerialNumberCheckAction.class);
        assertEquals("developer", host.var("LICENSE_MODE"));

        // With SILENT_UPDATER set, full mode becomes updater mode and UPDATER_TYPE becomes 1
        // instead of 0.
        host = silent("full", "").set("SILENT_UPDATER", "true");
        host.run(SerialNumberCheckAction.class);
        assertEquals("updater", host.var("LICENSE_MODE"));
        assertEquals("1", host.var("UPDATER_TYPE"));

        // Under another brand, the pre-seeded serial is taken as is and full mode is kept.
        host = silent("full", "").set("INSTALLER_BRAND", "Other").set("PRE_SEEDED_SERIAL", "SEEDED-1");
        host.run(SerialNumberCheckAction.class);
        assertEquals("full", host.var("LICENSE_MODE"));
        assertEquals("SEEDED-1", host.var("SERIAL_NUMBER"));
        assertEquals("false", host.var("IS_ADVANCED_INSTALLER"));
    }

    @Test
    public void silentInstallTypesAndWindowsOnlyParts() throws Exception
    {
        // An empty license mode gives developer mode.
        HostFixture host = silent("", "").set("SILENT_INSTALLER_TYPE", "multi")
            .set("SILENT_INSTALL_ODBC", "true").set("SILENT_INSTALL_JALVIVIK", "true");
        host.run(SilentInstallAction.class);
        assertEquals("3", host.var("INSTALLER_TYPE"));
        assertEquals("developer", host.var("LICENSE_MODE"));
        // These two parts are only installed where the separator is '\'.
        String windows = String.valueOf(File.separatorChar == '\\');
        assertEquals(windows, host.var("INSTALL_ODBC"));
        assertEquals(windows, host.var("INSTALL_JALVIVIK"));

        // With the server installer disabled, INSTALL_VERITY is false despite the silent setting.
        host = silent("trial", "").set("SILENT_INSTALLER_TYPE", "ear")
            .set("IS_SERVER_INSTALLER_ENABLED", "false").set("SILENT_INSTALL_VERITY", "true");
        host.run(SilentInstallAction.class);
        assertEquals("1", host.var("INSTALLER_TYPE"));
        assertEquals("false", host.var("INSTALL_VERITY"));
        // Trial mode picks the trial placeholder serial, just as full mode picked the full one.
        assertEquals("YOUR_JRUN_TRIAL_SERIAL", host.var("JRUN_SERIALNUMBER"));
    }
}
