/*
 * Tests WizardConfig, which takes a setup.xml path and three flag values. Missing flag elements
 * are added and existing ones set, while a file without a setupconfig element is refused and left
 * untouched.
 */
package com.lanvadex.ia.util;

import static com.lanvadex.ia.util.ToolFiles.eval;
import static com.lanvadex.ia.util.ToolFiles.read;
import static com.lanvadex.ia.util.ToolFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class WizardConfigTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void addsMissingFlagsAndSetsMxMigration() throws Exception
    {
        File f = write(new File(tmp.getRoot(), "setup.xml"), "<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE setupconfig SYSTEM \"setupconfig.dtd\">\n<setupconfig>"
            + "<runmigrationwizard>false</runmigrationwizard><runmxmigrationwizard>false</runmxmigrationwizard></setupconfig>");
        // runsetupwizard is missing from the input and is expected to be added as true;
        // runmigrationwizard stays false, and runmxmigrationwizard is set to lower-case true.
        WizardConfig.main(new String[] {f.getPath(), "true", "true", "TRUE"});
        Document d = read(f);
        assertEquals("true", eval(d, "/setupconfig/runsetupwizard"));
        assertEquals("false", eval(d, "/setupconfig/runmigrationwizard"));
        assertEquals("true", eval(d, "/setupconfig/runmxmigrationwizard"));
        // The count proves the existing element was updated rather than a second one appended.
        assertEquals("1", eval(d, "count(//runmxmigrationwizard)"));
    }

    @Test
    public void fileWithoutSetupConfigIsRefused() throws Exception
    {
        File f = write(new File(tmp.getRoot(), "other.xml"), "<config/>");
        try
        {
            WizardConfig.main(new String[] {f.getPath(), "true", "false", "false"});
            fail("no exception for a file without setupconfig");
        }
        catch (WizardConfig.NoSuchNodeTransformerException e)
        {
            // The refused file must stay byte for byte as it was written.
            assertEquals("<config/>", new String(java.nio.file.Files.readAllBytes(f.toPath()), "UTF-8"));
        }
    }
}
