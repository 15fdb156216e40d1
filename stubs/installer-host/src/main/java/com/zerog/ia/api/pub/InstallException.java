/*
 * Stand-in for the installer framework (com.zerog.*): an action's failure; the host logs it and goes on.
 */
package com.zerog.ia.api.pub;

public class InstallException extends Exception
{
    public InstallException()
    {
    }

    public InstallException(String message)
    {
        super(message);
    }
}
