/*
 * Runs the completion console over a HostFixture seeded with install variables, then checks its
 * output and the port variables it sets. The host helper seeds a successful install on a given
 * internal port and supplies one empty answer line. Each test then overrides a variable or binds
 * loopback sockets, so that the success screen, the failure screen, or a prompt chosen by port
 * probes is shown. Output checks go through text() because the console wraps long lines, which
 * could split an expected phrase across a newline.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.Assume;
import org.junit.Test;

public class InstallCompleteConsoleTest
{
    /**
     * Each call builds a fresh host. The port becomes INTERNAL_PORT_NUMBER, which both the
     * expected administrator URL and the site probe in the second test depend on.
     */
    private static HostFixture host(int port) throws Exception
    {
        return new HostFixture().set("INSTALL_SUCCESS", "SUCCESS").set("INSTALLER_TYPE", "0")
            .set("INSTALLER_BRAND", "Adobe").set("INTERNAL_PORT_NUMBER", String.valueOf(port))
            .set("USER_INSTALL_DIR", "/opt/server").answers("\n");
    }

    /** The output with the console's line wrapping undone. */
    private static String text(HostFixture host)
    {
        return host.output().replace('\n', ' ');
    }

    @Test
    public void unixInstallShowsTheAdministratorUrl() throws Exception
    {
        // The test is skipped unless the path separator is '/', since the URL check is made only
        // for Unix-style installs.
        Assume.assumeTrue(File.separatorChar == '/');
        HostFixture host = host(18500);
        host.run(InstallCompleteConsole.class);
        assertTrue(host.output().contains("Installation Complete"));
        assertTrue(text(host).contains("http://localhost:18500/CFIDE/administrator/index.cfm"));
        // The console is expected to set these two port variables to fixed values for this install
        // type.
        assertEquals("2930", host.var("JNDI_PORT"));
        assertEquals("51800", host.var("JRUN_PROXY_PORT"));
    }

    @Test
    public void portProbesChooseThePrompt() throws Exception
    {
        // Port 0 lets the system choose a free loopback port for the site socket, so the test
        // needs no fixed site port.
        ServerSocket site = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        ServerSocket server;
        try
        {
            // 2930 is the same port the first test expects in JNDI_PORT. If it is busy, the site
            // socket is closed and the test is skipped rather than failed.
            server = new ServerSocket(2930, 5, InetAddress.getLoopbackAddress());
        }
        catch (Exception e)
        {
            site.close();
            Assume.assumeNoException("port 2930 is taken on this machine", e);
            return;
        }
        try
        {
            HostFixture host = host(site.getLocalPort()).set("prop.os.name", "Mac OS X");
            host.run(InstallCompleteConsole.class);
            // With both sockets listening, the full running message is expected.
            assertTrue(text(host).contains("The server was installed and is running. To finish"));

            // Closing the site socket and then the server socket walks the three outcomes in
            // order: both answer, only the server answers, neither answers. getLocalPort keeps
            // returning the bound port after close.
            site.close();
            host = host(site.getLocalPort()).set("prop.os.name", "Mac OS X");
            host.run(InstallCompleteConsole.class);
            assertTrue(text(host).contains("but its web site (port " + site.getLocalPort() + ") does not answer"));

            server.close();
            host = host(site.getLocalPort()).set("prop.os.name", "Mac OS X");
            host.run(InstallCompleteConsole.class);
            assertTrue(text(host).contains("but it does not answer on port 2930"));
        }
        finally
        {
            // Both sockets may already be closed here; closing a closed ServerSocket has no
            // effect.
            site.close();
            server.close();
        }
    }

    @Test
    public void failedInstallShowsTheFailure() throws Exception
    {
        // Replacing the success value with FATAL_ERROR switches the console to its failure screen.
        HostFixture host = host(18500).set("INSTALL_SUCCESS", "FATAL_ERROR");
        host.run(InstallCompleteConsole.class);
        assertTrue(host.output().contains("Installation Failed"));
        assertTrue(host.output().contains("The install did not complete."));
    }
}
