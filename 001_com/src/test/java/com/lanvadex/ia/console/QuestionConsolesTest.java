/*
 * Drives a chain of question consoles with scripted answers and checks the install variables they
 * leave. Yes/no answers are stored as "true"/"false" or as "0"/"1", depending on the variable. The
 * sub-component menu toggles options by number and continues on its last number. Answering "back"
 * returns to the previous screen, whose answer is then replaced.
 */
package com.lanvadex.ia.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import org.junit.Test;

public class QuestionConsolesTest
{
    @Test
    public void existingInstallQuestionsAndSubComponents() throws Exception
    {
        HostFixture host = new HostFixture()
            .set("IS_SERVER_INSTALLER_ENABLED", "true").set("IS_MAC_INSTALLER", "false").set("INSTALLER_TYPE", "0")
            .set("INSTALL_SAMPLES", "true").set("INSTALL_LDS", "false").set("INSTALL_VERITY", "true")
            .set("CONFIGURE_SYSTEM_INIT", "false")
            // "yes" is asked again; 2 and 1 toggle options, 7 is no option, 5 continues
            .answers("yes\nY\nn\ny\n2\n1\n7\n5\nN\n");
        // Answer trace: Y sets the detection flag, and n and y answer the two existing-install
        // consoles, each setting a pair of 0/1 flags. In the menu, 2 turns LDS from false to true,
        // 1 turns samples from true to false, 7 is ignored and 5 continues. Finally, N stores 0
        // for system init.
        assertTrue(host.run(CFMXQuestionConsole.class, ExistingCFMXStandaloneConsole.class,
                ExistingCFMXMultiserverConsole.class, CFMXSubOptionConsole.class, SystemInitQuestionConsole.class));

        assertEquals("true", host.var("PREV_CURRENT_CF_DETECTION"));
        assertEquals("0", host.var("CFMX_INSTALLED_QUESTION_BOOLEAN_1"));
        assertEquals("1", host.var("CFMX_INSTALLED_QUESTION_BOOLEAN_2"));
        assertEquals("1", host.var("JRUN4_INSTALLED_QUESTION_BOOLEAN_1"));
        assertEquals("0", host.var("JRUN4_INSTALLED_QUESTION_BOOLEAN_2"));
        assertEquals("false", host.var("INSTALL_SAMPLES"));
        assertEquals("true", host.var("INSTALL_LDS"));
        assertEquals("true", host.var("INSTALL_VERITY"));
        assertEquals("0", host.var("CONFIGURE_SYSTEM_INIT"));
        // "[ ]" marks an unchecked option; samples shows it once toggled off.
        assertTrue(host.output().contains("[ ] 1) Sample applications and documentation"));
        // Continue follows the listed options, so it is 5 here and 3 in the next test, where fewer
        // options are shown.
        assertTrue(host.output().contains("    5) Continue with installation"));
    }

    @Test
    public void startupOptionIsHiddenAndOffForOtherInstallerTypes() throws Exception
    {
        HostFixture host = new HostFixture()
            .set("IS_SERVER_INSTALLER_ENABLED", "true").set("IS_MAC_INSTALLER", "true").set("INSTALLER_TYPE", "1")
            .set("INSTALL_SAMPLES", "true").set("INSTALL_LDS", "false").set("CONFIGURE_SYSTEM_INIT", "true")
            .answers("3\n");
        host.run(CFMXSubOptionConsole.class);
        // For installer type 1, the startup option is hidden and CONFIGURE_SYSTEM_INIT is forced
        // to "false" even though it was seeded "true".
        assertEquals("false", host.var("CONFIGURE_SYSTEM_INIT"));
        assertTrue(host.output().contains("    3) Continue with installation"));
        // the sub-components' own title and prompt
        assertTrue(host.output().contains("\nSub-components\n"));
        assertTrue(host.output().contains("Choose the sub-components to install: "));
    }

    @Test
    public void backReturnsToThePreviousScreen() throws Exception
    {
        // Trace: y answers the first screen and "back" on the system-init screen returns to it.
        // "n" then overwrites the first answer with "false", and "y" sets system init to 1.
        HostFixture host = new HostFixture().answers("y\nback\nn\ny\n");
        host.run(CFMXQuestionConsole.class, SystemInitQuestionConsole.class);
        assertEquals("false", host.var("PREV_CURRENT_CF_DETECTION"));
        assertEquals("1", host.var("CONFIGURE_SYSTEM_INIT"));
    }
}
