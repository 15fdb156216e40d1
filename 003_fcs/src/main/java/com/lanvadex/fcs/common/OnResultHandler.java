package com.lanvadex.fcs.common;

/**
 * Receives the answer to one remote call: its result, or the status of an error.
 */
public interface OnResultHandler
{
    public void onResult(Object result);

    /**
     * Errors of the call come here instead of onResult.
     */
    public void onStatus(StatusInfo info);
}
