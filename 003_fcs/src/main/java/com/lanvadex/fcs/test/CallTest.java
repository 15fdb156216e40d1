/*
 * Manual client harness that connects, makes one outgoing call, plays one stream and publishes on
 * another. It then stays alive for several minutes while printing whatever arrives. The same
 * instance is registered as sink on the connection and on both streams, so status events, remote
 * calls and unhandled messages from all three reach these methods. method0, method1 and method2
 * are available as targets for incoming calls. onResolve prints the name and argument classes it
 * is given and then always throws NoSuchMethodException.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.client.NetStream;
import com.lanvadex.fcs.common.Message;
import com.lanvadex.fcs.common.OnMessageHandler;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCCommand;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;

public class CallTest implements OnStatusHandler, OnRemoteCallHandler, OnMessageHandler
{
    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    public Object method0(String s)
    {
        System.out.println("method0");
        System.out.println("\tstr = " + s);
        return null;
    }

    public Object method1(String s, Object args[])
    {
        System.out.println("method1");
        System.out.println("\tstr = " + s);
        System.out.println("\tstrs = ");
        // Throws NullPointerException if args is null; an empty array prints only the headers.
        for(int i = 0; i < args.length; i++)
            System.out.println("\t\t" + args[i]);

        return null;
    }

    public void method2(Object first, Object second)
    {
        System.out.println("method2( " + first + ", " + second + " )");
    }

    public Object onResolve(String s, Object args[])
        throws NoSuchMethodException
    {
        System.out.println("onResolve: " + s);
        // getClass is called on each argument, so a null argument raises NullPointerException
        // before the NoSuchMethodException below is reached.
        for(int i = 0; i < args.length; i++)
            System.out.println(args[i] + " (" + args[i].getClass() + ")");

        throw new NoSuchMethodException();
    }

    /**
     * Always returns false and does nothing else; all decoding is done in onUnhandledMessage.
     */
    public boolean onMessage(Message message)
    {
        return false;
    }

    public void onUnhandledMessage(Message message)
    {
        // Audio and video messages are reduced to timestamp and payload length. Message types not
        // listed in the switch are ignored without output.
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
            // Values are read one after another until GetVar returns END_MARKER. The test compares
            // by reference, so the loop ends only when GetVar returns that exact object.
            TCJavaSerializer tcjavaserializer = new TCJavaSerializer(message.getData(), message.getData().length);
            Object value;
            while((value = tcjavaserializer.GetVar(false)) != TCJavaSerializer.END_MARKER) 
                System.out.println("\t" + value);
            break;

        case Globals.kMsgCmd:
            System.out.println("Command Message: time - " + message.getTime() + ", " + message.getData().length + " bytes.");
            // The cast needs the Message to be a TCMessage at runtime; any other implementation
            // throws ClassCastException here.
            TCCommand tccommand = new TCCommand((TCMessage)message);
            System.out.println("\tmethod = " + tccommand.getMethodName());
            System.out.println("\ttrxid = " + tccommand.getTrxID());
            System.out.println("\tcmdData = " + tccommand.getCmdData());
            System.out.println("\tnumArgs = " + tccommand.getNumArgs());
            System.out.println("\targ0 = " + tccommand.getArg(0));
            break;
        }
    }

    /**
     * Inner class, so it needs an enclosing CallTest instance. It prints the result of one
     * outgoing call labelled with the method name passed in, and one instance is made per call.
     */
    public class ResultHandler
        implements OnResultHandler
    {

        String _methodName;

        public ResultHandler(String s)
        {
            _methodName = s;
        }

        public void onStatus(StatusInfo statusinfo)
        {
            System.out.println(statusinfo);
        }

        public void onResult(Object result)
        {
            System.out.println(_methodName + " returned " + result);
        }
    }


    /**
     * Every sink is registered before its connect, play or publish call, so the handlers are in
     * place before those calls run. No step waits for the previous one to finish except the sleeps
     * below.
     */
    public void test()
    {
        NetConnection netconnection = new NetConnection();
        netconnection.registerSink(this);
        netconnection.connect("rtmp://localhost/fcsjtest", "CallTest");
        netconnection.call("method0", new ResultHandler("method0"), "Hello World!");
        NetStream netstream = new NetStream(netconnection);
        netstream.registerSink(this);
        netstream.receive(Globals.kMsgVideo, false);
        netstream.play("clip0");
        NetStream publishStream = new NetStream(netconnection);
        publishStream.registerSink(this);
        publishStream.publish("live1", "live");
        // One-second pauses space out the three send calls. The final pause keeps the process
        // running for 600000 ms, which is ten minutes, before the connection is closed.
        try
        {
            Thread.sleep(1000L);
        }
        catch(Exception exception) { }
        // Each send names the method "foo" and passes a two-element array; only the string values
        // change between the three sends.
        publishStream.send("foo", new Object[] {
            "bar", "baz"
        });
        try
        {
            Thread.sleep(1000L);
        }
        catch(Exception exception) { }
        publishStream.send("foo", new Object[] {
            "bar1", "baz1"
        });
        try
        {
            Thread.sleep(1000L);
        }
        catch(Exception exception) { }
        publishStream.send("foo", new Object[] {
            "bar2", "baz2"
        });
        try
        {
            Thread.sleep(600000L);
        }
        catch(Exception exception) { }
        netconnection.close();
    }

    public static void main(String args[])
        throws Exception
    {
        (new CallTest()).test();
    }
}
