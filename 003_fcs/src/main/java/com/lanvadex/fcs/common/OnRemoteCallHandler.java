package com.lanvadex.fcs.common;

/**
 * Answers calls the server makes to the client by method name.
 */
public interface OnRemoteCallHandler
{
    /**
     * Throws NoSuchMethodException when the name is not answered.
     */
    public Object onResolve(String methodName, Object[] args) throws NoSuchMethodException;
}
