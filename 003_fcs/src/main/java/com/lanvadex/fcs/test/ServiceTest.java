/*
 * Service-side harness whose constructor does all the work. It opens two blocking connections,
 * registers itself on the first only, makes two blocking calls there and closes that one.
 * onRequest opens a further connection whose target is built from the last two path segments of
 * its second argument. Any exception in the constructor is caught and printed, so main returns
 * normally.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.SyncNetConnection;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class ServiceTest
    implements OnStatusHandler, OnRemoteCallHandler
{
    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    public String Welcome(String s)
    {
        System.out.println("Server called Welcome( \"" + s + "\" )");
        return "Thank you";
    }

    /**
     * Splits s1 at its last two slashes. For "a/app/inst", s2 is "inst", s3 is "a/app", s4 is
     * "app", and the target becomes "rtmp:/app/inst". With a single slash, s4 is the whole of s3.
     * With no slash, i is -1 and substring(0, -1) throws StringIndexOutOfBoundsException.
     */
    public Object onRequest(String s, String s1)
    {
        System.out.println("[Incoming Remote Call] onRequest with " + s + " " + s1);
        SyncNetConnection syncnetconnection = new SyncNetConnection("service");
        int i = s1.lastIndexOf("/");
        String s2 = s1.substring(i + 1);
        String s3 = s1.substring(0, i);
        i = s3.lastIndexOf("/");
        String s4 = s3.substring(i + 1);
        // A failed connect is only logged, and the method still returns its fixed reply.
        try
        {
            syncnetconnection.connectWait("rtmp:/" + s4 + "/" + s2);
        }
        catch(Exception exception)
        {
            System.out.println("Communication problem with the core process:" + exception);
        }
        return "sweet!";
    }

    /**
     * Unlike the other harnesses, this one logs unknown calls and answers them with null instead
     * of throwing.
     */
    public Object onResolve(String s, Object args[])
        throws NoSuchMethodException
    {
        System.out.println("Unimplemented method " + s + " called!");
        return null;
    }

    public ServiceTest()
    {
        try
        {
            SyncNetConnection syncnetconnection = new SyncNetConnection("service");
            SyncNetConnection secondConnection = new SyncNetConnection("service");
            syncnetconnection.registerSink(this);
            syncnetconnection.connectWait("rtmp://localhost/registry/fooserve");
            secondConnection.connectWait("rtmp://localhost/registry/foobar");
            Object result = syncnetconnection.callWait("Hello", "World");
            System.out.println("server call Hello( World ) returned " + result);
            result = syncnetconnection.callWait("GoodBye", "World");
            System.out.println("server call GoodBye( World ) returned " + result);
            syncnetconnection.close();
        }
        catch(Exception exception)
        {
            System.out.println("Communication problem with the real-time server:" + exception);
        }
    }

    public static void main(String args[])
    {
        new ServiceTest();
    }
}
