/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): one web server
 * entry the connector installer configures (IIS, Apache or iPlanet), with its folder and,
 * for Apache, the paths of its binary and control script; for IIS, whether the connector is an
 * ISAPI filter or a list of mapped extensions; and the connector's logging settings.
 */
package jrunx.connectorinstaller;

import java.util.Locale;
import java.util.Vector;

public class WebServerInfo
{
    private String webServer = "";
    private String webServerDir = "";
    private String apacheBinPath = "";
    private String apacheScriptPath = "";
    private boolean useIISFilter = true;
    private Vector<String> mappings = new Vector<String>();
    private boolean verboseLogging = false;
    private boolean apialloc = false;

    public WebServerInfo()
    {
        mappings.add(".jsp");
        mappings.add(".jws");
    }

    /** The kind ("IIS", "Apache" or "iPlanet") of a web server as the dialogs list it. */
    public String getSelectedWebServer(Object listed) throws ConnectorInstallerException
    {
        String name = String.valueOf(listed);
        if (name.indexOf("IIS") >= 0)
            return "IIS";
        if (name.indexOf("Apache") >= 0)
            return "Apache";
        if (name.indexOf("iPlanet") >= 0)
            return "iPlanet";
        throw new ConnectorInstallerException("Unknown web server: " + name);
    }

    /** The platform of this machine as the connector names it, e.g. "ppc-macosx", "x86_64-linux". */
    public String getPlatform()
    {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT).replace(" ", "");
        if (os.startsWith("windows"))
            os = "win32";
        return System.getProperty("os.arch") + "-" + os;
    }

    /** "IIS", "Apache" or "iPlanet". */
    public String getWebServer()
    {
        return webServer;
    }

    public void setWebServer(String webServer)
    {
        this.webServer = webServer;
    }

    /** The configuration folder (Apache, iPlanet) or the web site (IIS). */
    public String getWebServerDir()
    {
        return webServerDir;
    }

    public void setWebServerDirectory(String dir)
    {
        webServerDir = dir;
    }

    public String getApacheBinPath()
    {
        return apacheBinPath;
    }

    public void setApacheBinPath(String path)
    {
        apacheBinPath = path;
    }

    public String getApacheScriptPath()
    {
        return apacheScriptPath;
    }

    public void setApacheScriptPath(String path)
    {
        apacheScriptPath = path;
    }

    public String getWebServerDisplay()
    {
        return webServer;
    }

    /** The folder as shown to the user. */
    public String formatWebServerDir()
    {
        return webServerDir;
    }

    public boolean getUseIISFilter()
    {
        return useIISFilter;
    }

    public void setUseIISFilter(boolean useIISFilter)
    {
        this.useIISFilter = useIISFilter;
    }

    /** A copy of the extensions mapped to the connector (at first the default ones). */
    public Vector getDefaultMappingsVector()
    {
        return new Vector<String>(mappings);
    }

    public void setMappingsVector(Vector mappings)
    {
        this.mappings = new Vector<String>(mappings);
    }

    public boolean getVerboseLogging()
    {
        return verboseLogging;
    }

    public void setVerboseLogging(boolean verboseLogging)
    {
        this.verboseLogging = verboseLogging;
    }

    public boolean getApialloc()
    {
        return apialloc;
    }

    public void setApialloc(boolean apialloc)
    {
        this.apialloc = apialloc;
    }
}
