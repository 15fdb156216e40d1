/*
 * Runs queued Runnables on a bounded set of worker threads. Every counter and the queue are
 * guarded by the pool's monitor. addTask wakes an idle worker, or starts a new one while under the
 * maximum. Workers take tasks first in, first out and end once they have been idle longer than the
 * idle limit while more than the minimum are alive.
 */
package com.lanvadex.fcs.util;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class ThreadPool 
{
	int _minThreads;
	int _maxThreads;
	int _numThreads;
	int _numWaiting;
	int _maxIdleTime;
	List _pendingTasks;
	
	static WeakReference _defaultPoolRef = new WeakReference(null);
	
	public static synchronized ThreadPool getDefault() 
	{
		ThreadPool pool = (ThreadPool)_defaultPoolRef.get();
		if(pool == null) {
			_defaultPoolRef = new WeakReference(pool = new ThreadPool());
		}
		return pool;
	}
	
	public ThreadPool() 
	{
		_minThreads = 1;
		_maxThreads = 5;
		_numThreads = 0;
		_numWaiting = 0;
		_maxIdleTime = 5 * 1000;
		_pendingTasks = new LinkedList();
	}
	
	/**
	 * Setting the minimum and the idle time to 0 lets every idle worker end. Queued tasks still
	 * run first; halt clears them before shutting down.
	 */
	public synchronized void shutdown() 
	{
		_minThreads = 0;
		_maxIdleTime = 0;
		notifyAll();
	}
	
	public synchronized void halt() 
	{
		_pendingTasks.clear();
		shutdown();
	}
	
	public ThreadPool(int minThreads, int maxThreads, int maxIdleTime) 
	{
		_minThreads = minThreads < 0 ? 0 : minThreads;
		// An upper bound below the minimum becomes twice the minimum. For example, min 2 and max 1
		// give max 4. A negative idle time becomes 100 ms.
		_maxThreads = maxThreads < _minThreads ? _minThreads * 2 : maxThreads;
		_maxIdleTime = maxIdleTime < 0 ? 100 : maxIdleTime;
		_numThreads = 0;
		_numWaiting = 0;
		_pendingTasks = new LinkedList();
	}
	
	public synchronized void addTask(Runnable task) 
	{
		_pendingTasks.add(task);
		
		// If no worker is waiting and the maximum is reached, the task stays queued until a busy
		// worker finishes.
		if (_numWaiting > 0)
			notify();
		else if (_numThreads < _maxThreads) {
			_numThreads++;
			new PoolThread().start();
		}
	}
	
	class PoolThread extends Thread 
	{
		long _lastRunTime;
		
		public PoolThread()
		{
			super("FCSj Worker");
			_lastRunTime = System.currentTimeMillis();
		}
		
		public void run() 
		{
			try {
				while(true) 
				{
					Runnable task = null;
					synchronized (ThreadPool.this) 
					{
						if (_pendingTasks.isEmpty()) 
						{
							try {
								_numWaiting++;
								// An idle time of 0 waits with no timeout only while at or below
								// the minimum. Above the minimum, the worker goes straight to the
								// exit check.
								if (_maxIdleTime < 0)
									ThreadPool.this.wait();
								else if (_maxIdleTime > 0 || _numThreads <= _minThreads) {
									ThreadPool.this.wait(_maxIdleTime);
								}
							}
							catch(InterruptedException e) {
							}
							finally {
								_numWaiting--;
							}
						}
						
						if (!_pendingTasks.isEmpty())
							task = (Runnable)_pendingTasks.remove(0);
						else if (_numThreads > _minThreads && (System.currentTimeMillis() - _lastRunTime) > _maxIdleTime) {
							// idle too long and above the minimum: let this thread end
							break;
						}
					}
					
					if (task != null) {
						task.run();
						_lastRunTime = System.currentTimeMillis();
					}
				}
			}
			catch(Throwable t) {
				t.printStackTrace();
			}

			// Reached both on an idle exit and after an error, so the thread count stays correct
			// in either case.
			synchronized(ThreadPool.this) {
				_numThreads--;
			}
		}
	}
}
