/*
 * Manual client harness that connects with mixed-type arguments, makes three outgoing calls, and
 * serves incoming calls on the same object. The Echo exchange sustains itself: each result
 * triggers another Echo call with a longer string, until the connection is closed after three
 * seconds. argsToString formats argument arrays for the log lines, which are written by both the
 * incoming-call methods and the result handlers.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.NetConnection;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

import java.util.Map;

public class Hello1 implements OnStatusHandler, OnRemoteCallHandler
{
    public void onStatus(StatusInfo statusinfo)
    {
        System.out.println(statusinfo);
    }

    public Object recvArray(Map map)
    {
        System.out.println(map);
        return null;
    }

    public Object recvArray(double numbers[])
    {
        // Concatenating a double array prints the array's identity string, not its elements.
        System.out.println(numbers);
        return null;
    }

    public Object recvArray(Object array[])
    {
        System.out.println(array);
        System.out.println(array.getClass());
        for(int i = 0; i < array.length; i++)
            System.out.println("obj[" + i + "] " + array[i]);

        return null;
    }

    public Object GoodMorning(String s)
    {
        System.out.println("[Incoming Remote Call] GoodMorning( \"" + s + "\" )");
        return "Top of the morning!";
    }

    public Object GoodEvening(String s)
    {
        System.out.println("[Incoming Remote Call] GoodEvening( \"" + s + "\" )");
        return "And a very good evening to you too!";
    }

    public Object onResolve(String s, Object args[])
        throws NoSuchMethodException
    {
        System.out.println("onResolve: " + s + argsToString(args) + " was received but not defined");
        throw new NoSuchMethodException();
    }

    /**
     * Remembers a method name and an argument array only so they can be printed in the result
     * line. These are the values passed to this constructor, not necessarily what was sent: hello
     * stores "how do you do" but sends "how do you do?".
     */
    public class ResultHandler
        implements OnResultHandler
    {

        String _method;
        Object _args[];

        public ResultHandler(String s, Object args[])
        {
            _method = s;
            _args = args;
        }

        public void onStatus(StatusInfo statusinfo)
        {
            System.out.println(statusinfo);
        }

        public void onResult(Object result)
        {
            System.out.println("[Outgoing Remote Call] " + _method + argsToString(_args) + " returned " + result);
            argsToString(_args);
        }
    }


    public class EchoResult
        implements OnResultHandler
    {

        NetConnection _nc;

        public EchoResult(NetConnection netconnection)
        {
            _nc = netconnection;
        }

        public void onStatus(StatusInfo statusinfo)
        {
            System.out.println(statusinfo);
        }

        /**
         * The result is cast to String, so a result of any other type throws ClassCastException.
         * Each round sends s + "_" + s, so the length grows as 2n+1: starting from "Test" the
         * lengths go 4, 9, 19, 39, and so on.
         */
        public void onResult(Object result)
        {
            String s = (String)result;
            System.out.println("Echo len; " + s.length());
            _nc.call("Echo", this, s + "_" + s);
        }
    }

    /**
     * Joins elements with ", " between "( " and " )". The loop stops one short, so no separator
     * trails the last element. For example, {"a","b"} gives "( a, b )" and an empty array gives "(
     * )".
     */
    public String argsToString(Object args[])
    {
        StringBuffer buffer = new StringBuffer("( ");
        for(int i = 0; i < args.length - 1; i++)
            buffer.append(args[i] + ", ");

        if(args.length > 0)
            buffer.append(args[args.length - 1]);
        buffer.append(" )");
        return buffer.toString();
    }

    public void hello()
    {
        NetConnection netconnection = new NetConnection();
        netconnection.registerSink(this);
        // The connect call passes four values of different types (integer, double, boolean,
        // string) in one array, followed by a Foo instance and a plain string.
        netconnection.connect("rtmp://localhost:1935/hello", new Object[] {
            new Integer(1), new Double(2D), Boolean.FALSE, "Mixed"
        }, new Foo(), "Wanna talk?");
        netconnection.call("hello", new ResultHandler("hello", new Object[] {
            "how do you do"
        }), "how do you do?");
        netconnection.call("HiThere", new ResultHandler("HiThere", new Object[] {
            "how do you do"
        }), "how do you do?");
        netconnection.call("Echo", new EchoResult(netconnection), "Test");
        // The three-second pause is the only time the outgoing calls and the Echo loop get before
        // close is called.
        try
        {
            Thread.sleep(3000L);
        }
        catch(Exception exception) { }
        netconnection.close();
        try
        {
            Thread.sleep(2000L);
        }
        catch(Exception exception) { }
        // The collect and long sleep just keep the process alive after close.
        System.gc();
        try
        {
            Thread.sleep(6000000L);
        }
        catch(Exception exception) { }
    }

    /**
     * Inner class with two public fields whose values are fixed by the constructor; it is passed
     * as one of the connect arguments.
     */
    public class Foo
    {

        public int a;
        public String b;

        public Foo()
        {
            a = 23;
            b = "aString";
        }
    }


    public static void main(String args[])
    {
        (new Hello1()).hello();
    }
}
