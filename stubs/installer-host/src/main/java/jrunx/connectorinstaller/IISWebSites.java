/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): facts about the
 * IIS of this machine.
 */
package jrunx.connectorinstaller;

public class IISWebSites
{
    /** IIS 6 is the IIS of Windows Server 2003. */
    public static boolean isIIS6()
    {
        return System.getProperty("os.name").equalsIgnoreCase("Windows 2003");
    }
}
