/*
 * Tests two installer actions run through HostFixture. HostFixture holds the install variables,
 * runs the given action classes in order, and exposes the installation state and output. The first
 * test has a launch action copy a file through a bar-separated command, then has an abort action
 * stop the run before a later action. The second test checks that a command which exits with an
 * error, or cannot start, is reported as an install error.
 */
package com.lanvadex.updater.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.nio.file.Files;

import org.junit.Assume;
import org.junit.Test;

public class LaunchAndAbortTest
{
    @Test
    public void launchesTheBarSeparatedCommandThenAbortStopsTheInstall() throws Exception
    {
        // Skips the test, rather than failing it, on hosts without an executable /bin/cp.
        Assume.assumeTrue(new File("/bin/cp").canExecute());
        HostFixture host = new HostFixture();
        File from = new File(host.tempDir, "my file.txt");
        File to = new File(host.tempDir, "my copy.txt");
        Files.write(from.toPath(), "copied".getBytes());
        // Bars separate the arguments, so paths containing spaces stay single arguments. The
        // target uses $INSTALLER_TEMP_DIR$, which the assertions expect to resolve to
        // host.tempDir.
        host.set("CUSTOMCODE_LAUNCH_COMMAND", "/bin/cp|" + from.getPath() + "|$INSTALLER_TEMP_DIR$/my copy.txt")
            .set("CUSTOMCODE_LAUNCH_COMMAND_SLEEP", "0")
            .set("GETFILE_FILE_PATH", "/a/b.txt");

        // run returns false once the abort action stops the install. GetFile is listed only to
        // show that nothing after the abort runs.
        assertFalse(host.run(LaunchProcess.class, AbortInstallAction.class, GetFile.class));

        assertTrue(to.isFile());
        assertEquals("copied", new String(Files.readAllBytes(to.toPath())));
        assertTrue(host.installation.isAborted());
        assertEquals(-1, host.installation.getAbortCode());
        assertNull("nothing runs after the abort", host.var("GETFILE_FILE_NAME"));
    }

    @Test
    public void aCommandThatFailsOrCannotStartFailsTheAction() throws Exception
    {
        Assume.assumeTrue(new File("/bin/ls").canExecute());
        // The first command starts but exits with an error, and the second cannot be started at
        // all.
        for (String command : new String[] { "/bin/ls|/no/such/dir", "/no/such/command" })
        {
            HostFixture host = new HostFixture();
            host.set("CUSTOMCODE_LAUNCH_COMMAND", command).set("CUSTOMCODE_LAUNCH_COMMAND_SLEEP", "0");
            host.run(LaunchProcess.class);
            assertTrue(host.output(), host.output().contains("Install error in " + LaunchProcess.class.getName()));
        }
    }
}
