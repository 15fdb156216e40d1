package com.lanvadex.fcs.common;

/**
 * One change of a shared object: its code, the slot name and the value it had before.
 */
public interface SyncInfo
{
    public String getCode();

    public String getName();

    public Object getOldValue();
}
