/*
 * Tests the web server panel against Apache folders built on disk. The Add dialog is filled
 * through the fixture; bad entries give messages and keep Next off, and a good one yields the
 * port, the document root and the WEB_SERVER_LIST of server entries. A second test picks the
 * built-in server, which needs no entry.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static com.lanvadex.ia.panel.PanelFixture.find;
import static com.lanvadex.ia.panel.PanelFixture.findAll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import jrunx.connectorinstaller.WebServerInfo;

import org.junit.Test;

public class WebServerPanelTest
{
    /** An Apache folder: conf/httpd.conf with a Listen line, and a bin/httpd that tells its version. */
    private static File apache(File dir, String version) throws Exception
    {
        // conf gets httpd.conf with Listen 8088, the port the first test expects back.
        new File(dir, "conf").mkdirs();
        new File(dir, "bin").mkdirs();
        Files.write(new File(dir, "conf/httpd.conf").toPath(), "ServerRoot /srv\nListen 8088\n".getBytes());
        File httpd = new File(dir, "bin/httpd");
        // The script prints an Apache version line, which is how a 2.4.1 folder gets refused as
        // unsupported.
        Files.write(httpd.toPath(), ("#!/bin/sh\necho 'Server version: Apache/" + version + " (Unix)'\n").getBytes());
        // Without the execute bit the script could not be run.
        httpd.setExecutable(true);
        Files.write(new File(dir, "bin/apachectl").toPath(), "#!/bin/sh\n".getBytes());
        return dir;
    }

    /** Presses Add and fills the dialog: the folder, the binary and the script, then OK (or Cancel if it stays open). */
    private static void add(PanelFixture f, InstallerWSConfigPanel panel, File conf, File apacheDir) throws Exception
    {
        // The Add button is found by its label.
        JButton addButton = (JButton) find(panel, JButton.class, "Add...");
        // The first lambda answers the dialog that Add opens, and the second performs the click
        // that opens it.
        f.whileAnswering(dialog -> {
            List<JTextField> fields = findAll(dialog.getContentPane(), JTextField.class);
            String[] values = {conf.getPath(), apacheDir + "/bin/httpd", apacheDir + "/bin/apachectl"};
            for (int i = 0; i < values.length; i++)
            {
                fields.get(i).setText(values[i]);
                // Each field also gets a KEY_TYPED event, not only the new text, as if the user
                // had typed into it.
                fields.get(i).dispatchEvent(new KeyEvent(fields.get(i), KeyEvent.KEY_TYPED, 0L, 0, KeyEvent.VK_UNDEFINED, '\0'));
            }
            ((JButton) find(dialog.getContentPane(), JButton.class, "OK")).doClick();
            // A refused entry leaves the dialog open after OK; Cancel closes it so the test can go
            // on.
            if (dialog.isShowing())
                ((JButton) find(dialog.getContentPane(), JButton.class, "Cancel")).doClick();
        }, () -> {
            addButton.doClick();
            return null;
        });
    }

    @Test
    public void apacheEntryGivesThePortAndTheServerList() throws Exception
    {
        PanelFixture f = new PanelFixture().set("INSTALLER_TYPE", "0");
        InstallerWSConfigPanel panel = f.show(InstallerWSConfigPanel.class);
        assertFalse(f.next);

        // Two installs: 2.2.3 is accepted, and 2.4.1 is expected to be refused as unsupported.
        File good = apache(new File(f.host.tempDir, "apache"), "2.2.3");
        File old = apache(new File(f.host.tempDir, "apache24"), "2.4.1");
        // The temp folder has no conf/httpd.conf at its top, which gives the first message; the
        // 2.4.1 add gives the second.
        add(f, panel, f.host.tempDir, good);
        add(f, panel, new File(old, "conf"), old);
        assertEquals(Arrays.asList("The file httpd.conf was not found.",
            "This version of Apache is not supported by the web server connector."), f.messages);
        // Both refused adds leave no entry, so Next stays off.
        assertFalse(f.next);

        // Only this valid add reaches the list, so the list holds exactly one server.
        add(f, panel, new File(good, "conf"), good);
        assertTrue(f.next);
        assertTrue(f.pressNext(panel));
        assertEquals("custom", f.host.var("WEB_SERVER_SELECTION"));
        assertEquals("8088", f.host.var("APACHE_PORT_NUMBER"));
        assertEquals(":8088", f.host.var("PORT_NUMBER_STRING"));
        // The document root is expected to be htdocs under the Apache folder, and
        // PORT_NUMBER_STRING carries the port with a leading colon.
        assertEquals(new File(good, "htdocs").getPath(), f.host.var("USER_MAGIC_FOLDER_2"));
        List<?> servers = (List<?>) f.host.installation.getVariable("WEB_SERVER_LIST");
        assertEquals(1, servers.size());
        WebServerInfo apache = (WebServerInfo) servers.get(0);
        assertEquals("Apache", apache.getWebServer());
        assertEquals(new File(good, "conf").getPath(), apache.getWebServerDir());
        assertEquals(good + "/bin/httpd", apache.getApacheBinPath());
        // The entry carries the default mappings, with .cfm among them.
        assertTrue(apache.getDefaultMappingsVector().contains(".cfm"));
    }

    @Test
    public void builtInServerNeedsNoEntry() throws Exception
    {
        // With installer type 3, choosing the built-in server is expected to enable Next without
        // any Apache entry.
        PanelFixture f = new PanelFixture().set("INSTALLER_TYPE", "3");
        InstallerWSConfigPanel panel = f.show(InstallerWSConfigPanel.class);
        click((JRadioButton) find(panel, JRadioButton.class, "Built-in web server (for development only)"));
        assertTrue(f.next);
        assertTrue(f.pressNext(panel));
        assertEquals("internal", f.host.var("WEB_SERVER_SELECTION"));
        // The built-in server gives port 8300 and turns the web root chooser off.
        assertEquals(":8300", f.host.var("PORT_NUMBER_STRING"));
        assertEquals("false", f.host.var("DISPLAY_WEBROOT_CHOOSER"));
    }
}
