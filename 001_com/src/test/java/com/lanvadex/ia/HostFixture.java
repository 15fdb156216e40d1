package com.lanvadex.ia;

import com.zerog.ia.api.pub.ConsoleUtils;
import com.zerog.ia.api.pub.IASys;
import com.zerog.ia.host.Installation;
import com.zerog.ia.host.Runner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One run of the installer host's runner for a test: variables in, plug-ins run through the
 * runner's proxies, answers from a string, output and variables out.
 */
public class HostFixture
{
    public final Installation installation = new Installation();
    public final Runner runner = new Runner(installation);
    public final File tempDir;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public HostFixture() throws Exception
    {
        runner.loadDefaultStrings();
        // Each fixture gets its own folder. deleteOnExit removes it only if it is empty by then.
        tempDir = Files.createTempDirectory("host-test").toFile();
        tempDir.deleteOnExit();
        // Tests can give paths as $INSTALLER_TEMP_DIR$/name.
        installation.setVariable("INSTALLER_TEMP_DIR", tempDir.getPath());
    }

    public HostFixture set(String name, Object value)
    {
        installation.setVariable(name, value);
        return this;
    }

    public HostFixture registry(String key, String valueName, String data)
    {
        // Keys and value names are stored lower-cased with Locale.ROOT, so mixed-case paths such
        // as HKEY_LOCAL_MACHINE\... give the same key whatever the default locale.
        Map<String, Object> values = installation.getRegistry().get(key.toLowerCase(Locale.ROOT));
        if (values == null)
            installation.getRegistry().put(key.toLowerCase(Locale.ROOT), values = new LinkedHashMap<String, Object>());
        values.put(valueName.toLowerCase(Locale.ROOT), data);
        return this;
    }

    /** The lines the user types, one answer a line. */
    public HostFixture answers(String lines)
    {
        // Each call replaces the earlier answers rather than adding to them.
        installation.setConsoleUtils(new ConsoleUtils(new StringReader(lines)));
        return this;
    }

    /** Runs the plug-ins in order; false if the install was aborted or the answers ran out. */
    public boolean run(Class... plugins) throws Exception
    {
        List<String> names = new ArrayList<String>();
        for (Class c : plugins)
            names.add(c.getName());
        // IASys streams are global, so they are swapped for the capture buffer only for this run.
        PrintStream savedOut = IASys.out;
        PrintStream savedErr = IASys.err;
        // The buffer is shared across runs, so output() holds every run of this fixture.
        PrintStream capture = new PrintStream(out, true);
        IASys.out = capture;
        IASys.err = capture;
        try
        {
            return runner.run(names);
        }
        finally
        {
            // Restored in finally so a throwing plug-in does not leave later tests printing into
            // this buffer.
            IASys.out = savedOut;
            IASys.err = savedErr;
        }
    }

    public String var(String name)
    {
        Object value = installation.getVariable(name);
        // Unset gives null; any other value is given as its toString, so Boolean.TRUE reads
        // "true".
        return (value == null) ? null : value.toString();
    }

    public String output()
    {
        return out.toString();
    }
}
