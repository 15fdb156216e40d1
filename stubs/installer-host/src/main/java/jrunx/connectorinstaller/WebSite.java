/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): one IIS web site.
 */
package jrunx.connectorinstaller;

public class WebSite
{
    private final String siteName;

    public WebSite(String siteName)
    {
        this.siteName = siteName;
    }

    public String getSiteName()
    {
        return siteName;
    }
}
