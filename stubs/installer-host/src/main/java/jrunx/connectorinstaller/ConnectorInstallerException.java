/*
 * Stand-in for the web-server connector library (jrunx.connectorinstaller): a connector setting
 * that cannot be used; its message is shown to the user.
 */
package jrunx.connectorinstaller;

public class ConnectorInstallerException extends RuntimeException
{
    public ConnectorInstallerException(String message)
    {
        super(message);
    }
}
