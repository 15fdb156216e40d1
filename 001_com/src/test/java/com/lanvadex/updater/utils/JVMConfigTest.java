/*
 * Tests JVMConfig, which copies a jvm.config to a new file and appends a value to one key's line
 * unless that line already holds it. A second test runs the tool in a separate JVM to read its
 * exit code when the output cannot be written.
 */
package com.lanvadex.updater.utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JVMConfigTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<String> run(String key, String value) throws Exception
    {
        // The tool's arguments are the original file, the output file, the key and the value.
        File orig = tmp.newFile();
        File out = new File(tmp.getRoot(), orig.getName() + ".new");
        Files.write(orig.toPath(), Arrays.asList("# jvm.config", "java.home=/opt/jre",
            "java.args=-server -Xmx512m -Dfile.encoding=UTF-8", "java.library.path=lib"));
        JVMConfig.main(new String[] {orig.getPath(), out.getPath(), key, value});
        return Files.readAllLines(out.toPath());
    }

    @Test
    public void appendsValueToKeyLineOnce() throws Exception
    {
        List<String> lines = run("java.args", "-Xss256k");
        assertEquals(Arrays.asList("# jvm.config", "java.home=/opt/jre",
            "java.args=-server -Xmx512m -Dfile.encoding=UTF-8 -Xss256k", "java.library.path=lib"), lines);
        // -Xmx512m is already in java.args, so it is not appended again; a key that is absent
        // leaves java.home untouched.
        assertEquals("java.args=-server -Xmx512m -Dfile.encoding=UTF-8", run("java.args", "-Xmx512m").get(2));
        assertEquals("java.home=/opt/jre", run("java.vendor", "x").get(1));
    }

    @Test
    public void aNewFileThatCannotBeWrittenEndsWithAnError() throws Exception
    {
        File orig = tmp.newFile();
        Files.write(orig.toPath(), Arrays.asList("java.args=-server"));
        // The missing folder makes the output path unwritable.
        File out = new File(tmp.getRoot(), "missing/jvm.config");
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Runs in a child JVM on the same class path, so the tool's exit status can be read from
        // the process.
        Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), JVMConfig.class.getName(),
            orig.getPath(), out.getPath(), "java.args", "-Xss256k").redirectErrorStream(true).start();
        // The merged output is drained so the child cannot block on a full pipe before it exits.
        p.getInputStream().readAllBytes();
        assertEquals(1, p.waitFor());
    }
}
