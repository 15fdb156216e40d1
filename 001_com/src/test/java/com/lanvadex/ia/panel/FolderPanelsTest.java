/*
 * Shows the install-folder and integration-location panels through PanelFixture and presses Next,
 * recording each message window a refusal opens. Variables are checked to be set only when Next is
 * accepted. The folder test checks the default, refusals for spaces and unwritable paths, and that
 * an accepted folder is stored trimmed but not created. The location tests check the standalone
 * default, the refusal of a folder without lib/neo-dotnet.xml, and the acceptance of one that has
 * it.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static com.lanvadex.ia.panel.PanelFixture.find;
import static com.lanvadex.ia.panel.PanelFixture.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import javax.swing.JCheckBox;

import org.junit.Test;

public class FolderPanelsTest
{
    @Test
    public void installFolderWithASpaceOrUnwritableIsRefused() throws Exception
    {
        PanelFixture f = new PanelFixture().set("IS_MAC_INSTALLER", "false").set("DEFAULT_INSTALL_FOLDER_NAME", "server8");
        CFMXInstallFolderPanel panel = f.show(CFMXInstallFolderPanel.class);
        // With IS_MAC_INSTALLER "false", the default is /opt followed by
        // DEFAULT_INSTALL_FOLDER_NAME.
        assertEquals("/opt/server8", panel.edDirectory.getText());

        // type also sends key events, so the panel's key listeners see the edit as if it were
        // typed.
        type(panel.edDirectory, f.host.tempDir + "/my server");
        assertFalse(f.pressNext(panel));
        File file = new File(f.host.tempDir, "file");
        assertTrue(file.createNewFile());
        // A folder under a plain file cannot be created, which gives the second message.
        type(panel.edDirectory, file + "/server");
        assertFalse(f.pressNext(panel));
        // messages holds the text of each message window in order, one per refused Next; neither
        // refusal sets USER_INSTALL_DIR.
        assertEquals(Arrays.asList("The folder name cannot contain spaces.", "The folder cannot be created or written to."), f.messages);
        assertNull(f.host.var("USER_INSTALL_DIR"));

        String folder = f.host.tempDir + "/server8";
        // The trailing space is trimmed, so the stored value is folder itself, and pressing Next
        // does not create it.
        type(panel.edDirectory, folder + " ");
        assertTrue(f.pressNext(panel));
        assertEquals(folder, f.host.var("USER_INSTALL_DIR"));
        assertFalse(new File(folder).exists());
    }

    @Test
    public void dotNetLocationStandaloneOrAnInstalledServer() throws Exception
    {
        PanelFixture f = new PanelFixture();
        GetCFInstallLocationPanel panel = f.show(GetCFInstallLocationPanel.class);
        // Without any click, Next accepts the standalone choice that is selected by default.
        assertTrue(f.pressNext(panel));
        assertEquals("true", f.host.var("JNBSTANDALONE"));
        assertEquals("false", f.host.var("FOUNDCF8"));

        // Checking the second choice enables the folder field.
        click((JCheckBox) find(panel, JCheckBox.class, "Install them for the server installed in this folder:"));
        assertTrue(panel.edDirectory.isEnabled());
        type(panel.edDirectory, f.host.tempDir.getPath());
        // tempDir has no lib/neo-dotnet.xml, so Next is refused with one message and CFMX8_ROOT
        // stays unset.
        assertFalse(f.pressNext(panel));
        assertEquals(1, f.messages.size());
        assertTrue(f.messages.get(0).startsWith("The folder is not a server install"));
        assertNull(f.host.var("CFMX8_ROOT"));
    }

    @Test
    public void dotNetLocationAcceptsAServerFolderOfThisMachine() throws Exception
    {
        PanelFixture f = new PanelFixture();
        GetCFInstallLocationPanel panel = f.show(GetCFInstallLocationPanel.class);
        File lib = new File(f.host.tempDir, "lib");
        assertTrue(lib.mkdir());
        // An empty lib/neo-dotnet.xml is enough for the folder to be accepted as a server install.
        assertTrue(new File(lib, "neo-dotnet.xml").createNewFile());
        click((JCheckBox) find(panel, JCheckBox.class, "Install them for the server installed in this folder:"));
        type(panel.edDirectory, f.host.tempDir.getPath());
        assertTrue(f.pressNext(panel));
        assertEquals(f.host.tempDir.getPath(), f.host.var("CFMX8_ROOT"));
        assertEquals("true", f.host.var("FOUNDCF8"));
        assertEquals("false", f.host.var("JNBSTANDALONE"));
    }

    @Test
    public void dotNetLocationNeedsOneOfTheTwoChoices() throws Exception
    {
        PanelFixture f = new PanelFixture();
        GetCFInstallLocationPanel panel = f.show(GetCFInstallLocationPanel.class);
        // Clicking the standalone box unchecks it, leaving neither choice selected, so Next is
        // refused and neither variable is set.
        click((JCheckBox) find(panel, JCheckBox.class, "Install the .NET integration services on their own"));
        assertFalse(f.pressNext(panel));
        assertNull(f.host.var("JNBSTANDALONE"));
        assertNull(f.host.var("FOUNDCF8"));
    }
}
