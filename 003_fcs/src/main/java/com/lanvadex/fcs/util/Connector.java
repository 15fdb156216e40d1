/*
 * Runs one daemon thread around a single NIO selector and sends readiness events to the Transport
 * attached to each key. Other threads only queue a request (register, unregister, or change
 * interest ops) and wake the selector; the connector thread applies the request itself between
 * select calls. When idle, the loop backs off with growing sleeps. On shutdown it aborts every
 * registered transport and closes the selector.
 */
package com.lanvadex.fcs.util;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Connector extends Thread
{
	/**
	 * Held weakly, so the shared connector is only reused while something else still references
	 * it; once it is collected, getDefault builds a new one.
	 */
	static WeakReference _defaultConnectorRef = new WeakReference(null);
	
	volatile boolean _shutdown = false;

	Selector _selector = null;

	LinkedList _pending    = new LinkedList();

	List _removals         = Collections.synchronizedList(new LinkedList());

	List _interestOps      = Collections.synchronizedList(new LinkedList());
	
	static final int MIN_DELAY = 32;						// milliseconds
	static final int MAX_DELAY = MIN_DELAY * 8;				// milliseconds
	
	static final int LOG_INTERVAL = 20 * 1000;				// 20 seconds in milliseconds

	static int _outstanding = 0;
	
	long _logtime = 0;

	/**
	 * Creates and starts a new daemon connector if none is alive. It returns null if the selector
	 * cannot be opened.
	 */
	public static synchronized Connector getDefault() 
	{
		try {
			Connector connector = (Connector)_defaultConnectorRef.get();
			if(connector == null) {
				_defaultConnectorRef = new WeakReference(connector = new Connector());
				connector.setName("FCSj Connector");
				connector.setDaemon(true);
				connector.start();
			}
			return connector;
		} catch (IOException e) {
			return null;
		}
	}

	public Connector() throws IOException 
	{
		_selector = Selector.open();
	}

	public void finalize() 
	{
		// The selector is intentionally left open here.
	}
	
	public void shutdown() 
	{
		_shutdown = true;
		_selector.wakeup();
	}

	public void add(Transport transport) 
	{
		synchronized(_pending) {
			_pending.add(transport);
		}
		_selector.wakeup();
	}

	public void remove(Transport transport) 
	{
		_removals.add(transport);
		_selector.wakeup();
	}

	public void setInterestOps(Transport transport) 
	{
		_interestOps.add(transport);
		_selector.wakeup();
	}
	
	/**
	 * Registration runs here on the connector thread after select has returned, so it does not
	 * contend with a select that is in progress.
	 */
	boolean processPending() 
	{
		boolean busy = false;
		synchronized(_pending) {
			while(!_pending.isEmpty()) {
				Transport t = ((Transport)_pending.removeFirst());
				t.register(_selector);
				busy = true;
			}
		}
		return busy;
	}

	boolean processRemovals() 
	{
		boolean busy = false;
		while(!_removals.isEmpty()) {
			Transport t = ((Transport)_removals.remove(0));			
			t.unregister(_selector);
			busy = true;
		}
		return busy;
	}

	boolean processInterestOps() 
	{
		boolean busy = false;
		while(!_interestOps.isEmpty()) {
			Transport t = ((Transport)_interestOps.remove(0));
			t.onInterestOps();
			busy = true;
		}
		return busy;
	}
	
	/**
	 * Each key is taken off the selected set before its handler runs, so it is reported again only
	 * when it becomes ready again. An exception from one transport is printed and does not stop
	 * the other keys from being handled.
	 */
	boolean processSelected() 
	{
		boolean busy = false;
		Iterator i = _selector.selectedKeys().iterator();
		while(i.hasNext()) {
			try {
				SelectionKey key = (SelectionKey)i.next();
				i.remove();
				Transport t = (Transport)key.attachment();
				t.onSelection(key);
				busy = true;
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		return busy;
	}
	
	static synchronized void incrOutstanding() 
	{
		_outstanding++;
	}
	
	static synchronized void decrOutstanding() 
	{
		_outstanding--;
	}

	static synchronized int getOutstanding() 
	{
		return _outstanding;
	}

	public void run() 
	{
		// Starting as busy skips the sleep on the first pass, so the first select is reached at
		// once.
		boolean busy = true;
		int delay = MIN_DELAY;
		
		while (!_shutdown) 
		{
			if (processRemovals())
				busy = true;
			
			if (busy) 
			{
				delay = MIN_DELAY;
			}
			else 
			{
				// When the last pass did no work, the loop sleeps before selecting: 32, 64, 128,
				// then 256 ms and stays at 256. Any work resets the delay to 32.
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
				}
				delay = delay < MAX_DELAY ? delay * 2 : MAX_DELAY;
			}
			
			try {
				// Blocks until a key is ready or one of add, remove, setInterestOps or shutdown
				// calls wakeup.
				_selector.select();
			} catch (Exception e) {
				_shutdown = true;
				e.printStackTrace();
				break;
			}
			
			busy = false;
			
			if (processSelected())
				busy = true;
			
			if (processInterestOps())
				busy = true;

			if (processPending())
				busy = true;
		}

		//
		// Shutting down: drop the default reference, abort all transports and close the selector.
		//
		synchronized(Connector.class) {
			_defaultConnectorRef.clear();
		}

		// Each transport still registered is unregistered and then aborted before the selector
		// closes.
		Set keys = _selector.keys();
		Iterator i = keys.iterator();
		while(i.hasNext()) {
			SelectionKey k = (SelectionKey)i.next();
			Transport t = (Transport)k.attachment();
			t.unregister(_selector);
			t.abort();
		}
		try {
			_selector.close();
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
}
