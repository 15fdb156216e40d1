/*
 * Connects to a local RTMP admin endpoint, calls its "getIOStats" method, prints the result and
 * then closes the connection. The same object receives status events and any server-to-client
 * calls, because it registers itself as the connection's sink before connecting.
 */
package com.lanvadex.fcs.test;

import com.lanvadex.fcs.client.SyncNetConnection;
import com.lanvadex.fcs.common.OnRemoteCallHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class SyncNCTest implements OnStatusHandler, OnRemoteCallHandler
{
	public void onStatus(StatusInfo info) 
	{
		System.out.println(info);
	}

	/**
	 * Prints the requested method name and each argument with its runtime class, then rejects
	 * every call by throwing, so the server never gets a result.
	 */
	public Object onResolve(String method, Object[] args) throws NoSuchMethodException
	{
		System.out.println("onResolve: "+method);
		for(int i=0; i<args.length; i++) 
			System.out.println(args[i]+" ("+args[i].getClass()+")");
		throw new NoSuchMethodException();
	}

	public void test()
	{
		try 
		{
			SyncNetConnection nc = new SyncNetConnection();
			nc.registerSink(this);

			System.out.println("Before nc connect");

			// Waits for the connect to finish before the call is made; any failure here skips to
			// the catch, which only prints the exception.
			nc.connectWait("rtmp://localhost:1111/admin", "admin", "admin");
			
			System.out.println("Before nc connect");
			
			System.out.println("Before nc call");

			Object result = nc.callWait("getIOStats");
			
			System.out.println("after nc call, result: " + result);
			

			nc.close();
		}
		catch(Exception e) {
			System.out.println(e);
		}
	}

	public static void main(String[] args) throws Exception
	{
		new SyncNCTest().test();
	}
}
