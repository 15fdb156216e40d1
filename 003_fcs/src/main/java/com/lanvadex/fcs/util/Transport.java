package com.lanvadex.fcs.util;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;

/**
 * A connection served by the Connector's selector thread.
 */
public interface Transport
{
    public void register(Selector sel);

    public void unregister(Selector sel);

    public void onInterestOps();

    /**
     * Receives the selection key of this transport.
     */
    public void onSelection(SelectionKey key);

    public void abort();
}
