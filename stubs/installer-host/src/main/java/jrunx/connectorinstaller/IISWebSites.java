/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): facts about the
 * IIS of this machine. The stand-in cannot read an IIS configuration, so it finds no web site
 * to configure (the add dialog then shows its "no configured web sites" entry).
 */
package jrunx.connectorinstaller;

import java.util.ArrayList;
import java.util.List;

public class IISWebSites
{
    private final List<WebSite> configurable = new ArrayList<WebSite>();

    /** Lists the web sites of this machine's IIS. */
    public IISWebSites(boolean configurableOnly)
    {
    }

    /** The web sites a connector can be configured for (WebSite items). */
    public List<WebSite> getConfigurable()
    {
        return configurable;
    }

    /** IIS 6 is the IIS of Windows Server 2003. */
    public static boolean isIIS6()
    {
        return System.getProperty("os.name").equalsIgnoreCase("Windows 2003");
    }
}
