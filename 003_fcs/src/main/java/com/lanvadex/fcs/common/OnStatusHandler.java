package com.lanvadex.fcs.common;

/**
 * Receives the status events of a connection, stream or shared object.
 */
public interface OnStatusHandler
{
    public void onStatus(StatusInfo info);
}
