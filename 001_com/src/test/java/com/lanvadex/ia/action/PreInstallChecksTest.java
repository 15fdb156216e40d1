/*
 * Covers the checks made before an install. PreInstallCheckAction, run through the fixture,
 * derives OK_ADMIN, OK_SERVICES and SHOW_PRE_INSTALL_SCREEN from the user name, OS name and
 * IS_JAVA. Its registry checks are called directly through an InstallerProxy over the fixture's
 * in-memory registry and real files in the temp dir. SolarisCPUDetectionAction, CutBefore and
 * WindowsServiceCheckAction are checked too, the last over repeated runs that add registry
 * entries.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;
import com.zerog.ia.api.pub.InstallerProxy;

import java.io.File;

import org.junit.Assume;
import org.junit.Test;

public class PreInstallChecksTest
{
    /**
     * Each service key is this prefix followed by the service's name.
     */
    private static final String SERVICES = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\";

    @Test
    public void rootUserPassesThePreInstallCheck() throws Exception
    {
        // Runs only where the file separator is '/'.
        Assume.assumeTrue(File.separatorChar == '/');
        HostFixture host = new HostFixture().set("prop.user.name", "root").set("IS_JAVA", "false");
        host.run(PreInstallCheckAction.class);
        assertEquals("true", host.var("OK_ADMIN"));
        assertEquals("true", host.var("OK_SERVICES"));
        assertEquals("false", host.var("SHOW_PRE_INSTALL_SCREEN"));
        // The action also publishes the temp dir as a system property, which stays set in the JVM
        // after the test.
        assertEquals(host.tempDir.getPath(), System.getProperty("cfinstall.tempdir"));
    }

    @Test
    public void otherUsersSeeThePreInstallScreenUnlessJavaOnly() throws Exception
    {
        Assume.assumeTrue(File.separatorChar == '/');
        HostFixture host = new HostFixture().set("prop.user.name", "someone").set("IS_JAVA", "false");
        host.run(PreInstallCheckAction.class);
        assertEquals("false", host.var("OK_ADMIN"));
        assertEquals("true", host.var("SHOW_PRE_INSTALL_SCREEN"));

        // IS_JAVA set to true hides the screen even though the user is not an administrator.
        host = new HostFixture().set("prop.user.name", "someone").set("IS_JAVA", "true");
        host.run(PreInstallCheckAction.class);
        assertEquals("false", host.var("SHOW_PRE_INSTALL_SCREEN"));

        // With this OS name, a user other than root is still counted as an administrator.
        host = new HostFixture().set("prop.user.name", "someone").set("prop.os.name", "Mac OS X").set("IS_JAVA", "false");
        host.run(PreInstallCheckAction.class);
        assertEquals("true", host.var("OK_ADMIN"));
    }

    @Test
    public void registryChecksNeedTheServiceAndItsProgram() throws Exception
    {
        HostFixture host = new HostFixture();
        File program = new File(host.tempDir, "search.exe");
        program.createNewFile();
        // A proxy over the installation is enough to call the checks directly, without a runner
        // pass.
        InstallerProxy proxy = new InstallerProxy(host.installation);
        PreInstallCheckAction action = new PreInstallCheckAction();

        assertFalse(action.isVerityInstalled(proxy));
        // The image path is quoted and followed by an argument, so the check has to take the
        // program path from inside the quotes before looking for the file.
        host.registry(SERVICES + "ColdFusion 8 Search Server", "ImagePath", "\"" + program.getPath() + "\" -service");
        assertTrue(action.isVerityInstalled(proxy));

        host.registry(SERVICES + "ColdFusion 8 ODBC Server", "ImagePath", program.getPath());
        assertFalse("the agent service must be registered too", action.isODBCInstalled(proxy));
        // The agent's registry entry is required as well; the test creates no file for its path.
        host.registry(SERVICES + "ColdFusion 8 ODBC Agent", "ImagePath", "agent.exe");
        assertTrue(action.isODBCInstalled(proxy));

        // This entry points the .NET root at the temp dir; the asserts that follow add the service
        // entry and then the program file, one at a time.
        host.registry("HKEY_LOCAL_MACHINE\\SOFTWARE\\Adobe\\Install Data\\ColdFusion 8 .NET Integration Services",
                "DotNetExtensionRoot", host.tempDir.getPath());
        assertFalse("no service entry", action.isJNBInstalled(proxy));
        host.registry(SERVICES + "ColdFusion 8 .NET Service", "DisplayName", ".NET Service");
        assertFalse("no jnbproxy.exe under the root", action.isJNBInstalled(proxy));
        // The root and the file name are joined with a backslash, Windows style. On a '/' system
        // the backslash becomes part of the name, so the file lands beside the temp dir rather
        // than in it, and deleteOnExit removes it when the JVM ends.
        File proxyExe = new File(host.tempDir + "\\jnbproxy.exe");
        proxyExe.createNewFile();
        proxyExe.deleteOnExit();
        assertTrue(action.isJNBInstalled(proxy));
    }

    @Test
    public void registryChecksFindProgramsInFoldersWithSpaces() throws Exception
    {
        HostFixture host = new HostFixture();
        // A space in the folder name tests how the checks separate a program path from its
        // arguments.
        File folder = new File(host.tempDir, "Program Files");
        assertTrue(folder.mkdir());
        File program = new File(folder, "search.exe");
        program.createNewFile();
        InstallerProxy proxy = new InstallerProxy(host.installation);
        PreInstallCheckAction action = new PreInstallCheckAction();

        host.registry(SERVICES + "ColdFusion 8 Search Server", "ImagePath", "\"" + program.getPath() + "\" -service");
        assertTrue(action.isVerityInstalled(proxy));

        // This path is unquoted, with a space inside it and an argument after it. Cutting at the
        // first space alone would leave a path ending in "Program", which names no file, yet the
        // check still passes.
        host.registry(SERVICES + "ColdFusion 8 ODBC Server", "ImagePath", program.getPath() + " -service");
        host.registry(SERVICES + "ColdFusion 8 ODBC Agent", "ImagePath", "agent.exe");
        assertTrue(action.isODBCInstalled(proxy));
    }

    @Test
    public void withoutPsrinfoOneCpuIsCounted() throws Exception
    {
        // Skipped where os.name starts with SunOS; elsewhere the action is expected to count one
        // processor.
        Assume.assumeFalse(System.getProperty("os.name").startsWith("SunOS"));
        HostFixture host = new HostFixture();
        host.run(SolarisCPUDetectionAction.class);
        assertEquals("1", host.var("lax.nl.env.number_of_processors"));
    }

    @Test
    public void cutBeforeKeepsTheTextUpToTheCharacter()
    {
        // CutBefore keeps the text before the first occurrence of the character, and returns the
        // whole string when the character does not occur.
        assertEquals("C:\\app\\x.exe", PreInstallCheckAction.CutBefore("C:\\app\\x.exe -s", ' '));
        assertEquals("abc", PreInstallCheckAction.CutBefore("abc", ' '));
    }

    @Test
    public void windowsServiceCheckNeedsEveryServiceOfTheInstallerType() throws Exception
    {
        // Type 3 needs two service entries; with only this first one, SERVICES_OK is false.
        HostFixture host = new HostFixture().set("INSTALLER_TYPE", "3")
            .registry(SERVICES + "Macromedia JRun Admin Server", "DisplayName", "Admin Server");
        host.run(WindowsServiceCheckAction.class);
        assertEquals("false", host.var("SERVICES_OK"));

        host.registry(SERVICES + "Macromedia JRun CFusion Server", "DisplayName", "Server");
        // The second run on the same fixture overwrites SERVICES_OK.
        host.run(WindowsServiceCheckAction.class);
        assertEquals("true", host.var("SERVICES_OK"));

        // With no entries, type 0 fails the check while type 1 passes, so type 1 needs no
        // registered services.
        host = new HostFixture().set("INSTALLER_TYPE", "0");
        host.run(WindowsServiceCheckAction.class);
        assertEquals("false", host.var("SERVICES_OK"));

        host = new HostFixture().set("INSTALLER_TYPE", "1");
        host.run(WindowsServiceCheckAction.class);
        assertEquals("true", host.var("SERVICES_OK"));
    }
}
