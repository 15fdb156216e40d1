/*
 * Adds blocking wrappers over the asynchronous connect and call of NetConnection. Each wrapper
 * creates a one-shot handler and starts the operation while holding that handler's monitor. It
 * then waits until the handler's callback stores the outcome and calls notify. A failed status or
 * an interrupt becomes MyRemoteException, whose message is the status text when one exists.
 */
package com.lanvadex.fcs.client;

import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class MyNetConnection extends NetConnection
{
	/**
	 * Carries a remote failure; the StatusInfo constructor only copies the status into the
	 * exception message and leaves the statusInfo field null.
	 */
	public class MyRemoteException extends Exception
	{
		public StatusInfo statusInfo = null;
		MyRemoteException() { super(); }
		MyRemoteException(Throwable t) { super(t); }
		MyRemoteException(StatusInfo statusInfo) { super(statusInfo.toString()); }
	}

	public class MyOnStatusHandler implements OnStatusHandler
	{
		public StatusInfo statusInfo;
		public synchronized void onStatus(StatusInfo statusInfo)
		{ 
			this.statusInfo = statusInfo; 
			notify(); 
		}
	}

	public class MyOnResultHandler implements OnResultHandler
	{
		public Object result = null;
		public StatusInfo statusInfo = null;
		public boolean fired = false;
		/**
		 * fired tells a finished call apart from one whose result is null, so the waiter can loop
		 * until either callback has run.
		 */
		public synchronized void onStatus(StatusInfo statusInfo) { this.statusInfo = statusInfo; fired = true; notify(); }
		public synchronized void onResult(Object result) { this.result = result; fired = true; notify(); }
	}

	// Blocks until the connection reports its status; fails unless the connect succeeded.
	public synchronized void connectWait(String uri, Object args[]) throws MyRemoteException
	{
		MyOnStatusHandler handler = new MyOnStatusHandler();
		// The monitor is taken before connecting, so a callback on another thread blocks on the
		// synchronized onStatus until wait releases the lock, and the status cannot slip past
		// unseen.
		synchronized (handler)
		{
			try
			{
				registerSink(handler);
				super.connect(uri, args);
				handler.wait();
			}
			catch (InterruptedException e)
			{
				throw new MyRemoteException(e);
			}
			finally
			{
				// The sink is removed even after an interrupt, so the handler stops receiving
				// later status events.
				unregisterSink(handler);
			}
			if (!handler.statusInfo.getCode().equals("NetConnection.Connect.Success"))
				throw new MyRemoteException(handler.statusInfo);
		}
	}

	// Blocks until the remote call returns a result or a status.
	public Object callWait(String method, Object args[]) throws MyRemoteException
	{
		MyOnResultHandler handler = new MyOnResultHandler();
		synchronized (handler)
		{
			// With no connection, call drops the command and the handler is never told.
			if (_rtmpTransport == null)
				throw new MyRemoteException(new StatusInfo("error", "NetConnection.Call.Failed", "Not connected.", null));
			try
			{
				super.call(method, handler, args);
				// Looping on fired means a wake-up that arrives without either callback having run
				// just waits again.
				while (!handler.fired)
					handler.wait();
			}
			catch (InterruptedException e)
			{
				throw new MyRemoteException(e);
			}
			if (handler.statusInfo != null)
				throw new MyRemoteException(handler.statusInfo);
			return handler.result;
		}
	}
}
