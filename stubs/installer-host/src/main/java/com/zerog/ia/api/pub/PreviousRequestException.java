/*
 * Stand-in for the installer framework (com.zerog.*): the user asked (by typing "back") to go
 * back to the previous console screen.
 */
package com.zerog.ia.api.pub;

public class PreviousRequestException extends Exception
{
    public PreviousRequestException()
    {
    }
}
