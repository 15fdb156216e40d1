/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): one web server
 * entry the connector installer configures (IIS, Apache or iPlanet), with its folder and,
 * for Apache, the paths of its binary and control script.
 */
package jrunx.connectorinstaller;

public class WebServerInfo
{
    private String webServer = "";
    private String webServerDir = "";
    private String apacheBinPath = "";
    private String apacheScriptPath = "";

    public WebServerInfo()
    {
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
}
