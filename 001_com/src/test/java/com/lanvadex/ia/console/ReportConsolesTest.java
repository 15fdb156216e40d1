/*
 * Runs the pre-install check and confirmation consoles and checks their summaries. The first test
 * runs PreInstallCheckAction before its console, so the action's result reaches the report through
 * the shared host, and reads logged errors from the CustomError service. confirmation() seeds
 * install choices, a web server list and a required disk size before running the confirmation
 * console. This lets the summary layout and the disk-space flag be checked for a small and an
 * impossible requirement.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;
import com.lanvadex.ia.action.PreInstallCheckAction;
import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.InstallerResources;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jrunx.connectorinstaller.WebServerInfo;

import org.junit.Assume;
import org.junit.Test;

public class ReportConsolesTest
{
    @Test
    public void preInstallReportShowsTheFailedCheck() throws Exception
    {
        // Skipped unless the path separator is '/', since the root-user error is only checked
        // there.
        Assume.assumeTrue(File.separatorChar == '/');
        // A user name other than root fails one check. The report still lets the install continue,
        // and exactly one error is logged.
        HostFixture host = new HostFixture().set("prop.user.name", "someone").set("IS_JAVA", "false").answers("\n");
        assertTrue(host.run(PreInstallCheckAction.class, PreInstallCheckConsole.class));
        assertTrue(host.output().contains("Pre-Installation Summary"));
        assertTrue(host.output().contains("ERROR: Root (administrator) user"));
        assertTrue(host.output().contains("You may continue the install."));
        CustomError errors = (CustomError) host.installation.getService(CustomError.class);
        assertEquals(1, errors.getLogged().size());

        // Run as root, the same check passes and no ERROR line appears.
        host = new HostFixture().set("prop.user.name", "root").set("IS_JAVA", "false").answers("\n");
        host.run(PreInstallCheckAction.class, PreInstallCheckConsole.class);
        assertFalse(host.output().contains("ERROR"));
    }

    /**
     * required is the byte count given to InstallerResources as required disk space. The returned
     * host holds the console's output and variables.
     */
    private static HostFixture confirmation(long required) throws Exception
    {
        HostFixture host = new HostFixture()
            .set("INSTALLER_TYPE", "0").set("LICENSE_MODE", "developer")
            .set("USER_INSTALL_DIR", "/opt/server").set("USER_MAGIC_FOLDER_3_1", "/var/www/html")
            .set("WEB_SERVER_SELECTION", "external").set("APACHE_PORT_NUMBER", "8080")
            .set("INSTALL_VERITY", "true").set("INSTALL_LDS", "true").set("LDS_EXPRESS", "true")
            .answers("\n");
        WebServerInfo apache = new WebServerInfo();
        apache.setWebServer("Apache");
        apache.setWebServerDirectory("/etc/apache2");
        List<WebServerInfo> servers = new ArrayList<WebServerInfo>();
        servers.add(apache);
        // The list holds one WebServerInfo, whose name and directory the summary shows as "name
        // (directory)".
        host.set("WEB_SERVER_LIST", servers);
        ((InstallerResources) host.installation.getService(InstallerResources.class)).setRequiredDiskSpace(required);
        // The console runs only after the list and disk size are set, so it reads both.
        host.run(CFMXConfirmationConsole.class);
        return host;
    }

    @Test
    public void confirmationSummarizesTheChoicesAndDiskSpace() throws Exception
    {
        HostFixture host = confirmation(1000L);
        String out = host.output();
        // The title is expected between a line ending in '=' and a line starting with '-'.
        assertTrue(out.contains("=\nPre-Installation Summary\n-"));
        assertTrue(out.contains("Licensing:\n  Developer Edition"));
        assertTrue(out.contains("  Product: /opt/server\n  Web root: /var/www/html"));
        assertTrue(out.contains("  Web Server: Apache (/etc/apache2)\n  Port: 8080"));
        assertTrue(out.contains("  LDS : Installed ( Express edition )"));
        // The required size is grouped with commas: 1000 is shown as "1,000 bytes".
        assertTrue(out.contains("  Required: 1,000 bytes"));
        // Only the label is checked, since free space depends on the machine.
        assertTrue(out.contains("  Available: "));
        assertEquals("false", host.var("INSTALLER_DISK_SPACE_INSUFFICIENT"));

        // Long.MAX_VALUE exceeds any available space, so the flag becomes "true".
        host = confirmation(Long.MAX_VALUE);
        assertEquals("true", host.var("INSTALLER_DISK_SPACE_INSUFFICIENT"));
    }

    @Test
    public void confirmationOfAFullInstallShowsItsSerial() throws Exception
    {
        // the pre-seeded serial of an unbranded install, which the licence decoder refuses
        HostFixture host = new HostFixture().set("INSTALLER_TYPE", "0").set("LICENSE_MODE", "full")
            .set("SERIAL_NUMBER", "SEEDED-1").set("USER_INSTALL_DIR", "/opt/server").set("WEB_SERVER_SELECTION", "0").answers("\n");
        // In full mode, the summary shows the edition and the serial exactly as seeded.
        assertTrue(host.run(CFMXConfirmationConsole.class));
        assertTrue(host.output().contains("Licensing:\n  Standard Edition\n  Serial number: SEEDED-1"));
        assertTrue(host.output().contains("Disk Space Information"));
    }
}
