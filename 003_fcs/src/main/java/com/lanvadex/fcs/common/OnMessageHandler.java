package com.lanvadex.fcs.common;

/**
 * Receives raw messages; onMessage returns false when it did not take the message.
 */
public interface OnMessageHandler
{
    /**
     * Returns false when the message was not taken.
     */
    public boolean onMessage(Message message);

    public void onUnhandledMessage(Message message);
}
