/*
 * Opens 50 connections back to back, each with its own status handler. Each handler prints its
 * index and the status, then closes its connection, so the first status event on a connection ends
 * it. main then sleeps ten minutes to keep the process alive while events arrive.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class Hello3
{
    public static class OnStatus
        implements OnStatusHandler
    {

        public int _i;
        public NetConnection _nc;

        public void onStatus(StatusInfo statusinfo)
        {
            System.out.println("[" + _i + "] " + statusinfo);
            _nc.close();
        }

        public OnStatus(int i, NetConnection netconnection)
        {
            _i = i;
            _nc = netconnection;
        }
    }


    public Hello3()
    {
    }

    public static void main(String args[])
    {
        // An exception for one index is printed and the loop continues, so a later slot can still
        // connect even if an earlier one failed.
        NetConnection connections[] = new NetConnection[50];
        for(int i = 0; i < connections.length; i++)
            try
            {
                connections[i] = new NetConnection();
                connections[i].registerSink(new OnStatus(i, connections[i]));
                connections[i].connect("rtmp://localhost:1935/hello", new Object[] {
                    ""
                });
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }

        try
        {
            Thread.sleep(600000L);
        }
        catch(Exception exception) { }
    }
}
