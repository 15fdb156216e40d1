package com.lanvadex.fcs.common;

/**
 * One change of a shared object: its code and the slot name.
 */
public interface SyncInfo
{
    public String getCode();

    public String getName();
}
