package com.lanvadex.fcs.common;

import java.util.List;

/**
 * Receives the list of SyncInfo changes of a shared object.
 */
public interface OnSyncHandler
{
    /**
     * The list is raw; its elements are SyncInfo changes.
     */
    public void onSync(List list);
}
