/*
 * Stand-in for the connector library's advanced-settings dialog (jrunx.connectorinstaller.gui).
 * 001_com uses it only as the anchor of its resource bundle (resources.properties in this package).
 */
package jrunx.connectorinstaller.gui;

public class AdvDialog
{
}
