/*
 * Reachability probe that opens and closes a blocking connection 100 times, printing UP! when
 * connectWait returns and DOWN! when any step in the try throws. On failure, close is called only
 * if the constructor had already succeeded.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.SyncNetConnection;

public class Hello2
{

    public Hello2()
    {
    }

    public static void main(String args[])
    {
        for(int i = 0; i < 100; i++)
        {
            System.out.print(i + "... ");
            SyncNetConnection syncnetconnection = null;
            try
            {
                syncnetconnection = new SyncNetConnection();
                syncnetconnection.connectWait("rtmp://localhost:1935/hello");
                syncnetconnection.close();
                System.out.print("UP!\n");
            }
            catch(Exception exception)
            {
                System.out.print("DOWN!\n");
                if(syncnetconnection != null)
                    syncnetconnection.close();
            }
        }

    }
}
