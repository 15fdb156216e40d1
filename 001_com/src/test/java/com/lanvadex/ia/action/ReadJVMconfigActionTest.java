/*
 * Runs ReadJVMconfigAction against an old and a new property file in the temp dir. It compares the
 * comma-separated values of the property named in JVMCONFIG_PROPERTY_READ, and stores in
 * JVMCONFIG_PROPERTY_RETURN the old values that the new file lacks, each preceded by a comma.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class ReadJVMconfigActionTest
{
    @Test
    public void returnsTheOldValuesTheNewFileLacks() throws Exception
    {
        HostFixture host = new HostFixture();
        File old = new File(host.tempDir, "old.config");
        File neu = new File(host.tempDir, "new.config");
        Files.write(old.toPath(), "java.args=-server,-Xmx512m,-Dfoo=1,-Dbar=2\n".getBytes());
        Files.write(neu.toPath(), "java.args=-server,-Xmx1024m,-Dfoo=1\n".getBytes());
        // The $INSTALLER_TEMP_DIR$ placeholders resolve to the fixture's temp dir.
        host.set("JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/old.config")
            .set("NEW_JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/new.config")
            .set("JVMCONFIG_PROPERTY_READ", "java.args");
        host.run(ReadJVMconfigAction.class);
        // -server and -Dfoo=1 appear in both files and are dropped. -Xmx512m is not matched by
        // -Xmx1024m, and -Dbar=2 has no counterpart, so both remain: ",-Xmx512m,-Dbar=2".
        assertEquals(",-Xmx512m,-Dbar=2", host.var("JVMCONFIG_PROPERTY_RETURN"));
    }

    @Test
    public void aPropertyMissingFromOneFileStillGivesAResult() throws Exception
    {
        HostFixture host = new HostFixture();
        File old = new File(host.tempDir, "old.config");
        File neu = new File(host.tempDir, "new.config");
        Files.write(old.toPath(), "java.args=-server,-Dbar=2\n".getBytes());
        Files.write(neu.toPath(), "java.home=/opt/jre\n".getBytes());
        host.set("JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/old.config")
            .set("NEW_JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/new.config")
            .set("JVMCONFIG_PROPERTY_READ", "java.args");
        host.run(ReadJVMconfigAction.class);
        // The new file lacks java.args, so every old value is returned.
        assertEquals(",-server,-Dbar=2", host.var("JVMCONFIG_PROPERTY_RETURN"));

        host.set("JVMCONFIG_PROPERTY_READ", "java.home");
        host.run(ReadJVMconfigAction.class);
        // The old file lacks java.home, so the result is an empty string rather than unset.
        assertEquals("", host.var("JVMCONFIG_PROPERTY_RETURN"));
    }

    @Test
    public void aMissingFileSetsNoResult() throws Exception
    {
        // Neither file exists in this test, so the result variable stays unset.
        HostFixture host = new HostFixture()
            .set("JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/old.config")
            .set("NEW_JVMCONFIG_FILE_PATH", "$INSTALLER_TEMP_DIR$/none.config")
            .set("JVMCONFIG_PROPERTY_READ", "java.args");
        host.run(ReadJVMconfigAction.class);
        assertNull(host.var("JVMCONFIG_PROPERTY_RETURN"));
    }
}
