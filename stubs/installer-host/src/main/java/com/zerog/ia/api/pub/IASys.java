/*
 * Stand-in for the installer framework (com.zerog.*): the installer's output and error streams.
 */
package com.zerog.ia.api.pub;

import java.io.PrintStream;

public class IASys
{
    public static PrintStream out = System.out;
    public static PrintStream err = System.err;
}
