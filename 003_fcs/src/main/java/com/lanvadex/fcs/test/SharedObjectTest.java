/*
 * Client harness for a remote shared object. It connects, gets the object named "foo" for the
 * connection's URI, and connects it. After three seconds it sets two properties and reads them
 * back, then holds ten minutes before closing the object and then the connection. One instance is
 * registered on both the connection and the shared object, so status events, sync lists, remote
 * calls and unhandled messages from either reach these methods.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.client.SharedObject;
import com.lanvadex.fcs.common.Message;
import com.lanvadex.fcs.common.OnMessageHandler;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.OnSyncHandler;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.common.SyncInfo;
import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCCommand;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;

import java.util.Iterator;
import java.util.List;

public class SharedObjectTest
    implements OnStatusHandler, OnRemoteCallHandler, OnMessageHandler, OnSyncHandler
{
    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    public Object onResolve(String s, Object args[])
        throws NoSuchMethodException
    {
        System.out.println("onResolve: " + s);
        // getClass is called on each argument, so a null argument raises NullPointerException
        // before the NoSuchMethodException below.
        for(int i = 0; i < args.length; i++)
            System.out.println(args[i] + " (" + args[i].getClass() + ")");

        throw new NoSuchMethodException();
    }

    public boolean onMessage(Message message)
    {
        return false;
    }

    public void onUnhandledMessage(Message message)
    {
        // Audio and video messages are reduced to timestamp and payload length. Types not listed
        // are ignored without output.
        switch(message.getType())
        {
        case Globals.kMsgAudio:
            System.out.println("Audio Message: time - " + message.getTime() + ", " + message.getData().length + " bytes.");
            break;

        case Globals.kMsgVideo:
            System.out.println("Video Message: time - " + message.getTime() + ", " + message.getData().length + " bytes.");
            break;

        case Globals.kMsgData:
            System.out.println("Data Message: time - " + message.getTime() + ", " + message.getData().length + " bytes.");
            // The loop ends only when GetVar returns the END_MARKER object itself, because the
            // test compares by reference.
            TCJavaSerializer tcjavaserializer = new TCJavaSerializer(message.getData(), message.getData().length);
            Object value;
            while((value = tcjavaserializer.GetVar(false)) != TCJavaSerializer.END_MARKER) 
                System.out.println("\t" + value);
            break;

        case Globals.kMsgCmd:
            System.out.println("Command Message: time - " + message.getTime() + ", " + message.getData().length + " bytes.");
            // The cast needs the Message to be a TCMessage at runtime; otherwise
            // ClassCastException is thrown here.
            TCCommand tccommand = new TCCommand((TCMessage)message);
            System.out.println("\tmethod = " + tccommand.getMethodName());
            System.out.println("\ttrxid = " + tccommand.getTrxID());
            System.out.println("\tcmdData = " + tccommand.getCmdData());
            System.out.println("\tnumArgs = " + tccommand.getNumArgs());
            System.out.println("\targ0 = " + tccommand.getArg(0));
            break;
        }
    }

    public void onSync(List list)
    {
        System.out.println("onSync: " + list.size());
        SyncInfo syncinfo;
        // The print sits in the for-update, so it runs after each assignment and prints every
        // element once.
        for(Iterator iterator = list.iterator(); iterator.hasNext(); System.out.println("\t" + syncinfo))
            syncinfo = (SyncInfo)iterator.next();

    }

    public void test()
    {
        NetConnection netconnection = new NetConnection();
        netconnection.registerSink(this);
        netconnection.connect("rtmp://localhost/fcsjtest", "SharedObjecTest");
        // The object is looked up first, then given its sink, and only then connected, so the
        // handlers are attached before the connect call runs.
        SharedObject sharedobject = SharedObject.getRemote("foo", netconnection.getURI(), SharedObject.ON_SERVER_ONLY);
        sharedobject.registerSink(this);
        sharedobject.connect(netconnection);
        // The three-second pause separates connecting the shared object from the first setProperty
        // call.
        try
        {
            Thread.sleep(3000L);
        }
        catch(Exception exception) { }
        sharedobject.setProperty("prop1", "ABCDEFG");
        sharedobject.setProperty("prop2", "UVWXYZ");
        System.out.println("prop1 -> " + sharedobject.getProperty("prop1"));
        System.out.println("prop2 -> " + sharedobject.getProperty("prop2"));
        try
        {
            Thread.sleep(600000L);
        }
        catch(Exception exception) { }
        // The shared object is closed first, then the connection it was connected through.
        sharedobject.close();
        System.out.println("Closed " + sharedobject);
        netconnection.close();
    }

    public static void main(String args[])
        throws Exception
    {
        (new SharedObjectTest()).test();
    }
}
