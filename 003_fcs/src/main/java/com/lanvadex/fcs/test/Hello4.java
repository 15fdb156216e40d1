/*
 * Connects and disconnects a blocking connection 100 times in sequence. It prints the index after
 * each successful connectWait and a stack trace when any step throws; a failure does not stop the
 * loop.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.SyncNetConnection;
import com.lanvadex.fcs.common.StatusInfo;

public class Hello4
{

    public Hello4()
    {
    }

    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    public static void main(String args[])
    {
        for(int i = 0; i < 100; i++)
            try
            {
                SyncNetConnection syncnetconnection = new SyncNetConnection();
                syncnetconnection.connectWait("rtmp://localhost:1935/hello");
                System.out.println("Connected " + i);
                syncnetconnection.close();
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }

    }
}
