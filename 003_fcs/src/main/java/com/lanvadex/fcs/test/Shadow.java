/*
 * Long-running service that opens one blocking connection, registers itself for status and sync
 * events, and parks its main thread in wait() until stop() calls notify. run is synchronized, and
 * wait releases that lock, which is what lets stop acquire the same monitor and wake it.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.SyncNetConnection;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.OnSyncHandler;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.common.SyncInfo;

import java.util.Iterator;
import java.util.List;

public class Shadow
    implements OnStatusHandler, OnSyncHandler
{

    SyncNetConnection _nc;

    public Shadow()
    {
        _nc = new SyncNetConnection();
    }

    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    /**
     * Prints the count, then each SyncInfo. The print sits in the for-update, so it runs after
     * each assignment and prints every element exactly once.
     */
    public void onSync(List list)
    {
        System.out.println("onSync: " + list.size());
        SyncInfo syncinfo;
        for(Iterator iterator = list.iterator(); iterator.hasNext(); System.out.println("\t" + syncinfo))
            syncinfo = (SyncInfo)iterator.next();

    }

    void connect()
        throws Exception
    {
        _nc.registerSink(this);
        _nc.connectWait("rtmp:/shadow", "service");
    }

    synchronized void run()
        throws Exception
    {
        try
        {
            System.out.println("FCS Shadow Service Started!");
            connect();
            // Returns once the thread is woken; the finally line prints on that return and also
            // when connect throws.
            wait();
        }
        finally
        {
            System.out.println("FCS Shadow Service Stopped!");
        }
    }

    public synchronized void stop()
    {
        notify();
    }

    public static void main(String args[])
    {
        try
        {
            (new Shadow()).run();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
