/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): reads the web-server
 * connectors configured so far, which the connector records in
 * $jrun.home/lib/wsconfig/wsconfig.properties (jrun.home a system property). One entry per
 * number n: n.server (IIS, Apache, iPlanet), n.dir, n.bin, n.script, n.servername, n.hostheader.
 * With no such file there is no entry.
 */
package jrunx.connectorinstaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertyFileEditor
{
    private final Properties entries = new Properties();
    private int next = 1;

    public PropertyFileEditor() throws IOException
    {
        String home = System.getProperty("jrun.home");
        if (home == null)
            return;
        File file = new File(home, "lib" + File.separator + "wsconfig" + File.separator + "wsconfig.properties");
        if (!file.isFile())
            return;
        InputStream in = new FileInputStream(file);
        try
        {
            entries.load(in);
        }
        finally
        {
            in.close();
        }
    }

    /** The next entry: {WebServerInfo, server name, host header}; null after the last one. */
    public Object[] nextFullEntry()
    {
        String n = String.valueOf(next);
        String server = entries.getProperty(n + ".server");
        if (server == null)
            return null;
        next++;
        WebServerInfo info = new WebServerInfo();
        info.setWebServer(server);
        info.setWebServerDirectory(entries.getProperty(n + ".dir", ""));
        info.setApacheBinPath(entries.getProperty(n + ".bin", ""));
        info.setApacheScriptPath(entries.getProperty(n + ".script", ""));
        return new Object[] {info, entries.getProperty(n + ".servername", "localhost"), entries.getProperty(n + ".hostheader", "")};
    }
}
