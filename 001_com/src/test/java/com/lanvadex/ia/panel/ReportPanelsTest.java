/*
 * Checks the report panels: the pre-install check, the confirmation summary, the completion screen
 * and the error screens. Each test presets the installer variables the panel reads, shows it, and
 * then asserts on Next, on the text the panel renders or on the variables it writes back.
 */
package com.lanvadex.ia.panel;

import static com.lanvadex.ia.panel.PanelFixture.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zerog.ia.api.pub.CustomError;

import org.junit.Test;

public class ReportPanelsTest
{
    /**
     * Only the compatibility check is shown, and it fails; the other checks pass, and the services
     * result and its override come from the arguments.
     */
    private static PanelFixture checked(String okServices, String override) throws Exception
    {
        return new PanelFixture().set("SHOW_COMPAT", "true").set("SHOW_MDAC", "false").set("SHOW_CPPRUNTIME", "false")
            .set("OK_COMPAT", "false").set("OK_MDAC", "true").set("OK_CPPRUNTIME", "true").set("OK_ADMIN", "true")
            .set("OK_SERVICES", okServices).set("SERVICE_EXIT_OVERRIDE", override);
    }

    @Test
    public void preInstallReportBlocksOnlyOnServices() throws Exception
    {
        // Services fail with no override, so Next is expected off and two errors are logged
        // through the CustomError service.
        PanelFixture f = checked("false", "false");
        f.show(PreInstallCheckPanel.class);
        assertFalse(f.next);
        CustomError log = (CustomError) f.host.installation.getService(CustomError.class);
        assertEquals(2, log.getLogged().size());

        // The same failures with SERVICE_EXIT_OVERRIDE true leave Next on, so the failed
        // compatibility check alone does not block.
        f = checked("false", "true");
        f.show(PreInstallCheckPanel.class);
        assertTrue(f.next);
    }

    @Test
    public void confirmationSummarisesTheChoices() throws Exception
    {
        PanelFixture f = new PanelFixture().set("INSTALLER_TYPE", "0").set("LICENSE_MODE", "developer")
            .set("SERIAL_NUMBER", "Developer").set("USER_INSTALL_DIR", "/opt/server8")
            .set("WEB_SERVER_SELECTION", "internal").set("INTERNAL_PORT_NUMBER", "8500");
        CFMXConfirmationPanel panel = f.show(CFMXConfirmationPanel.class);
        // The summary must mention the install folder and the internal port taken from the preset
        // variables.
        String summary = panel.textPane.getText();
        assertTrue(summary, summary.contains("/opt/server8"));
        assertTrue(summary, summary.contains("8500"));
        // Showing the panel again must not append a second copy of the summary, so the text length
        // has to stay the same.
        f.redisplay(panel);
        assertEquals(summary.length(), panel.textPane.getText().length());
        assertTrue(f.next);
    }

    @Test
    public void failedInstallMustBeAcknowledged() throws Exception
    {
        // An INSTALL_SUCCESS value containing ERROR is expected to give the failure title and to
        // keep Next off until the check box is clicked.
        PanelFixture f = new PanelFixture().set("INSTALL_SUCCESS", "install ERROR").set("INSTALLER_TYPE", "0")
            .set("USER_INSTALL_DIR", "/opt/server8");
        InstallCompletePanel panel = f.show(InstallCompletePanel.class);
        assertEquals("Installation Failed", panel.getTitle());
        assertFalse(f.next);
        assertFalse(f.pressNext(panel));
        click(panel.cbClick);
        assertTrue(f.next);
        assertTrue(f.pressNext(panel));
        // After the failure is acknowledged, LAUNCH_ADMIN is expected to be false.
        assertEquals("false", f.host.var("LAUNCH_ADMIN"));
    }

    @Test
    public void errorScreensKeepNextOff() throws Exception
    {
        // No variables are preset; both error panels must leave Next off as soon as they are
        // shown.
        PanelFixture f = new PanelFixture();
        f.show(DisplayErrorPanel.class);
        assertFalse(f.next);
        f.show(DotNetErrorPanel.class);
        assertFalse(f.next);
    }
}
