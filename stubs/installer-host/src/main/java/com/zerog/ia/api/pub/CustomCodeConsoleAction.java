/*
 * Stand-in for the installer framework (com.zerog.*): a console screen. The host sets the static
 * proxy fields before it makes the screens.
 */
package com.zerog.ia.api.pub;

public abstract class CustomCodeConsoleAction
{
    public static CustomCodeConsoleProxy cccp;
    public static CustomCodeConsoleProxy consoleProxy;

    public abstract void executeConsoleAction() throws PreviousRequestException;

    /** The screen's title; a screen without one shows none. */
    public String getTitle()
    {
        return "";
    }
}
