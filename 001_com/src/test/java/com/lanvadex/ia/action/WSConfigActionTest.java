/*
 * Runs WSConfigAction with a list of WebServerInfo entries and checks two outputs: the argument
 * words it stores as WSCONFIG_ARGLINE00 onward, and the lines that the connector script from the
 * /ant test resources writes to connectors.txt in the temp dir, one line per server. setUp gives
 * every test one server entry with a directory and a binary path.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import jrunx.connectorinstaller.WebServerInfo;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

public class WSConfigActionTest
{
    private HostFixture host;
    private List<WebServerInfo> servers;

    @Before
    public void setUp() throws Exception
    {
        // An assumption that fails in @Before skips every test in the class.
        Assume.assumeTrue("the connector script of this host is the Unix one", File.separatorChar == '/');
        host = new HostFixture();
        // The action finds its script in this resource dir; getResource returns null if /ant is
        // not on the test class path.
        host.installation.setResourceDir(new File(getClass().getResource("/ant").toURI()));
        WebServerInfo apache = new WebServerInfo();
        apache.setWebServer("Apache");
        apache.setWebServerDirectory("/etc/apache2");
        apache.setApacheBinPath("/usr/sbin/apache2");
        servers = new ArrayList<WebServerInfo>();
        servers.add(apache);
        host.set("INSTALLER_TYPE", "0").set("IS64BIT", "false").set("INSTALL_LDS", "false")
            .set("USER_MAGIC_FOLDER_3_1", "/var/www/html")
            .set("WEB_SERVER_LIST", servers);
    }

    private List<String> connectorLines() throws Exception
    {
        return Files.readAllLines(new File(host.tempDir, "connectors.txt").toPath());
    }

    @Test
    public void apacheConnectorRunsTheScriptWithItsArgumentLine() throws Exception
    {
        host.run(WSConfigAction.class);
        assertEquals(Boolean.TRUE, host.installation.getVariable("DID_CONNECTORS"));
        // The ten words of the line are stored from 00 to 09, and 10 is empty.
        assertEquals("-server", host.var("WSCONFIG_ARGLINE00"));
        assertEquals("coldfusion", host.var("WSCONFIG_ARGLINE01"));
        assertEquals("-v", host.var("WSCONFIG_ARGLINE09"));
        assertEquals("", host.var("WSCONFIG_ARGLINE10"));
        // "0 of 0" is this server's index followed by the last index in the list; the first
        // server's name appears in lower case.
        assertEquals("0 of 0: java -server coldfusion -ws apache -dir /etc/apache2 -bin /usr/sbin/apache2 -coldfusion -v",
                connectorLines().get(0).trim());
    }

    @Test
    public void eachConnectorGetsItsOwnRunAndOptions() throws Exception
    {
        WebServerInfo iplanet = new WebServerInfo();
        iplanet.setWebServer("iPlanet");
        iplanet.setWebServerDirectory("/opt/iplanet/config");
        servers.add(iplanet);
        // Type 3 turns the second word into cfusion, and IS64BIT adds -ws64 to each server's line.
        host.set("INSTALLER_TYPE", "3").set("IS64BIT", "true");
        host.run(WSConfigAction.class);
        List<String> lines = connectorLines();
        assertEquals("0 of 1: java -server cfusion -ws apache -dir /etc/apache2 -bin /usr/sbin/apache2 -ws64 -coldfusion -v",
                lines.get(0).trim());
        // The second server has no binary path, so its line has no -bin pair, and its name keeps
        // its case.
        assertEquals("1 of 1: java -server cfusion -ws iPlanet -dir /opt/iplanet/config -ws64 -coldfusion -v",
                lines.get(1).trim());
    }

    @Test
    public void noWebServersRunsNoScript() throws Exception
    {
        // An empty string in place of a list counts as no servers, yet DID_CONNECTORS is still
        // set.
        host.set("WEB_SERVER_LIST", "");
        host.run(WSConfigAction.class);
        assertEquals(Boolean.TRUE, host.installation.getVariable("DID_CONNECTORS"));
        assertFalse(new File(host.tempDir, "connectors.txt").exists());
    }
}
