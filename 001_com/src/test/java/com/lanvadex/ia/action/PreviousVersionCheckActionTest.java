/*
 * Runs PreviousVersionCheckAction and checks the detection and migration variables it sets. With
 * one brand value on a '/' system, the results depend on files under fixed folders. So one test
 * derives its expectation from those files, and another plants a jar only when the folders are
 * absent. A different brand value gives set answers with no files involved.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;

import com.lanvadex.ia.HostFixture;

import java.io.File;

import org.junit.Assume;
import org.junit.Test;

public class PreviousVersionCheckActionTest
{
    @Test
    public void unixDetectionLooksAtTheDefaultFolders() throws Exception
    {
        Assume.assumeTrue(File.separatorChar == '/');
        // The expectation is computed from the same two jar paths, so the test holds on machines
        // with or without them.
        boolean mx7 = new File("/opt/coldfusionmx7/lib/cfusion.jar").isFile()
                || new File("/Applications/ColdFusionMX7/lib/cfusion.jar").isFile();
        HostFixture host = new HostFixture().set("INSTALLER_BRAND", "Adobe").set("IS_SERVER_INSTALLER_ENABLED", "true");
        host.run(PreviousVersionCheckAction.class);
        // An earlier version that is not found is reported as "unknown", not "false".
        assertEquals(mx7 ? "true" : "unknown", host.var("PREV_CFMX7_DETECTION"));
        assertEquals(String.valueOf(mx7), host.var("MIGRATE_CF7"));
        assertEquals(host.var("PREV_CF8_DETECTION"), host.var("PREV_CURRENT_CF_DETECTION"));
    }

    @Test
    public void unixMx6AloneIsMigrated() throws Exception
    {
        File jar = new File("/opt/coldfusionmx/lib/cfusion.jar");
        // Runs only if none of the three install folders exists and the jar's folder can be
        // created. No real install is touched, and the cleanup deletes only what the test made.
        Assume.assumeTrue(File.separatorChar == '/' && !new File("/opt/coldfusionmx").exists()
                && !new File("/opt/coldfusionmx7").exists() && !new File("/Applications/ColdFusionMX7").exists()
                && jar.getParentFile().mkdirs());
        try
        {
            jar.createNewFile();
            HostFixture host = new HostFixture().set("INSTALLER_BRAND", "Adobe").set("IS_SERVER_INSTALLER_ENABLED", "true");
            host.run(PreviousVersionCheckAction.class);
            assertEquals("true", host.var("MIGRATE_CF6"));
            // The location reported is the folder above lib.
            assertEquals("/opt/coldfusionmx", host.var("PREV_COLDFUSION_LOCATION"));
        }
        finally
        {
            // Deleting the jar, then lib, then its parent works because each directory is empty by
            // the time it is removed.
            jar.delete();
            jar.getParentFile().delete();
            jar.getParentFile().getParentFile().delete();
        }
    }

    @Test
    public void otherBrandsReportFixedResults() throws Exception
    {
        HostFixture host = new HostFixture().set("INSTALLER_BRAND", "Other").set("IS_SERVER_INSTALLER_ENABLED", "true");
        host.run(PreviousVersionCheckAction.class);
        assertEquals("true", host.var("PREV_CFMX7_DETECTION"));
        assertEquals("true", host.var("PREV_CF8_DETECTION"));
        assertEquals("true", host.var("PREV_JRUN4_DETECTION"));
        assertEquals("true", host.var("PREV_COLDFUSION_DETECTION"));
        assertEquals("false", host.var("MIGRATE_CF6"));
        assertEquals("true", host.var("MIGRATE_CF7"));
    }
}
