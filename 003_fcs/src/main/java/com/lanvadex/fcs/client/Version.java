/*
 * Client library version split into major, minor and micro parts, here 0.9.12.
 */
package com.lanvadex.fcs.client;

public interface Version
{
    public static final int MAJOR = 0;
    public static final int MINOR = 9;
    public static final int MICRO = 12;
}
