/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): the Apache part of
 * the connector installer. Only the version check its callers use: it runs the Apache binary
 * with -v and reads the version from the "Apache/x.y" it prints.
 */
package jrunx.connectorinstaller;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApacheInstaller
{
    /** The Apache versions the connector has a module for. */
    static final String[] SUPPORTED = {"1.3", "2.0", "2.2"};

    /** True if the binary runs and reports a supported Apache version. */
    public static boolean isValidVersion(String apacheBinPath)
    {
        try
        {
            Process p = new ProcessBuilder(apacheBinPath, "-v").redirectErrorStream(true).start();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = p.getInputStream();
            in.transferTo(out);
            if (!p.waitFor(10, TimeUnit.SECONDS))
            {
                p.destroy();
                return false;
            }
            Matcher m = Pattern.compile("Apache/(\\d+\\.\\d+)").matcher(out.toString());
            if (!m.find())
                return false;
            for (int i = 0; i < SUPPORTED.length; i++)
                if (SUPPORTED[i].equals(m.group(1)))
                    return true;
            return false;
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
