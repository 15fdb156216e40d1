/*
 * Client that registers two sinks: a remote-method object and an anonymous status handler. It
 * makes two outgoing calls and closes after six seconds. Both calls share one anonymous result
 * handler, so the printed results carry no method name.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class HelloServer
{
    /**
     * Inner class, so it needs an enclosing HelloServer instance. It holds the methods offered to
     * incoming calls, and GoodEvening here returns "Goodnight!" rather than Hello1's reply.
     */
    public class RemoteMethods
        implements OnRemoteCallHandler
    {

        public Object GoodMorning(String s)
        {
            System.out.println("[Incoming Remote Call] GoodMorning( \"" + s + "\" )");
            return "Top of the morning!";
        }

        public Object GoodEvening(String s)
        {
            System.out.println("[Incoming Remote Call] GoodEvening( \"" + s + "\" )");
            return "Goodnight!";
        }

        /**
         * Concatenating args prints the array's identity string, not its elements. The method
         * always ends by throwing NoSuchMethodException.
         */
        public Object onResolve(String s, Object args[])
            throws NoSuchMethodException
        {
            System.out.println("onResolve: " + s + " " + args);
            throw new NoSuchMethodException();
        }
    }


    public HelloServer()
    {
    }

    public void runTest()
    {
        OnResultHandler onresulthandler = new OnResultHandler() {

            public void onStatus(StatusInfo statusinfo)
            {
                System.out.println("status: " + statusinfo);
            }

            public void onResult(Object result)
            {
                System.out.println("result: " + result);
            }
        }
;
        NetConnection netconnection = new NetConnection();
        netconnection.registerSink(new RemoteMethods());
        netconnection.registerSink(new OnStatusHandler() {

            public void onStatus(StatusInfo statusinfo)
            {
                System.out.println("status: " + statusinfo);
            }
        }
);
        netconnection.connect("rtmp::1935/test/test1", "Hello Server");
        System.out.println("[Outgoing Remote Call] hello( \"how do you do?\" )");
        netconnection.call("hello", onresulthandler, "how do you do?");
        System.out.println("[Outgoing Remote Call] HiThere( \"how do you do?\" )");
        netconnection.call("HiThere", onresulthandler, "how do you do?");
        // Six seconds is the only wait given for both results before close.
        try
        {
            Thread.sleep(6000L);
        }
        catch(Exception exception) { }
        netconnection.close();
    }

    public static void main(String args[])
        throws Exception
    {
        // Catching Throwable prints any error from runTest, including Error subclasses, instead of
        // letting it end main with an uncaught throwable.
        try
        {
            (new HelloServer()).runTest();
        }
        catch(Throwable throwable)
        {
            throwable.printStackTrace();
        }
    }
}
