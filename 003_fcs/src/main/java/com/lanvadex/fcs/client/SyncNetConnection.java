/*
 * Adds blocking forms of NetConnection's asynchronous connect and call. Each request installs a
 * one-shot handler, waits on it up to a timeout, and turns any outcome other than success into a
 * RemoteException. The handler starts with a preset timeout status, so if the wait ends with no
 * callback, that status is what gets thrown. Handlers ignore every callback after the first.
 */
package com.lanvadex.fcs.client;

import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.OnStatusHandler;
import com.lanvadex.fcs.common.StatusInfo;

public class SyncNetConnection extends NetConnection
{
    public SyncNetConnection() {
    }

    public SyncNetConnection(String name) {
        super(name);
    }

    public long getConnectTimeout() {
        return _connectTimeout;
    }

    public void setConnectTimeout(long timeout) {
        _connectTimeout = timeout;
    }

    public long getCallTimeout() {
        return _callTimeout;
    }

    public void setCallTimeout(long timeout) {
        _callTimeout = timeout;
    }

    public void connectWait(String cmd) throws RemoteException {
        connectWait(cmd, new Object[] {});
    }

    public void connectWait(String cmd, Object arg) throws RemoteException {
        connectWait(cmd, new Object[] { arg });
    }

    public void connectWait(String cmd, Object arg1, Object arg2)
            throws RemoteException {
        connectWait(cmd, new Object[] { arg1, arg2 });
    }

    public void connectWait(String cmd, Object arg1, Object arg2, Object arg3)
            throws RemoteException {
        connectWait(cmd, new Object[] { arg1, arg2, arg3 });
    }

    public void connectWait(String cmd, Object[] args) throws RemoteException {
        connectWait(cmd, args, _connectTimeout);
    }

    /**
     * Synchronized, so one connect runs at a time on this instance. The timeout is in milliseconds
     * for Object.wait, where 0 waits with no limit.
     */
    public synchronized void connectWait(String cmd, Object[] args,
            long timeout) throws RemoteException {

        OnStatus onStatus = new OnStatus();
        onStatus.statusInfo = new StatusInfo("error",
                "NetConnection.Connect.Failed", "Connection timed out.", null);

        // The lock is held around the connect so the asynchronous onStatus
        // callback cannot notify before we start waiting.
        synchronized (onStatus) {
            try {
                registerSink(onStatus);
                super.connect(cmd, args);
                onStatus.wait(timeout);
            } catch (InterruptedException e) {
                throw new RemoteException(e);
            } finally {
                unregisterSink(onStatus);
            }
            // Any other code fails, including a real failure status and the preset timeout status.
            if (!onStatus.statusInfo.getCode().equals(
                    "NetConnection.Connect.Success")) {
                throw new RemoteException(onStatus.statusInfo);
            }
        }
    }

    public Object callWait(String service) throws RemoteException {
        return callWait(service, new Object[] {});
    }

    public Object callWait(String service, Object arg) throws RemoteException {
        return callWait(service, new Object[] { arg });
    }

    public Object callWait(String service, Object arg1, Object arg2)
            throws RemoteException {
        return callWait(service, new Object[] { arg1, arg2 });
    }

    public Object callWait(String service, Object arg1, Object arg2,
            Object arg3) throws RemoteException {
        return callWait(service, new Object[] { arg1, arg2, arg3 });
    }

    public Object callWait(String service, Object[] args)
            throws RemoteException {
        return callWait(service, args, _callTimeout);
    }

    /**
     * Not synchronized on the connection, so calls can overlap; onResult is passed to call as the
     * result handler.
     */
    public Object callWait(String service, Object[] args, long timeout)
            throws RemoteException {
        OnResult onResult = new OnResult();
        onResult.statusInfo = new StatusInfo("error",
                "NetConnection.Call.Failed", "Call timed out.", null);

        // The lock is held before call so that the result cannot be delivered before the wait
        // starts.
        synchronized (onResult) {
            try {
                super.call(service, onResult, args);
                onResult.wait(timeout);
            } catch (InterruptedException e) {
                throw new RemoteException(e);
            } finally {
                unregisterSink(onResult);
            }
            // statusInfo is null only if onResult fired first; a status callback or a timeout
            // leaves it set.
            if (onResult.statusInfo != null) {
                throw new RemoteException(onResult.statusInfo);
            }
            return onResult.result;
        }
    }

    /**
     * Milliseconds: 20 seconds to connect, 10 seconds per call.
     */
    long _connectTimeout = 20000L;
    long _callTimeout = 10000L;

    /**
     * Carries either the interruption as its cause or the StatusInfo that ended the request; as an
     * inner class, it needs an enclosing instance.
     */
    public class RemoteException extends Exception {
        public StatusInfo statusInfo = null;

        RemoteException() {
        }

        RemoteException(Throwable cause) {
            super(cause);
        }

        RemoteException(StatusInfo statusInfo) {
            super(statusInfo.toString());
            this.statusInfo = statusInfo;
        }
    }

    /**
     * The first callback's status is kept and the waiter notified; later ones are dropped.
     */
    public class OnStatus implements OnStatusHandler {
        public synchronized void onStatus(StatusInfo statusInfo) {
            if (fired) {
                return;
            }
            fired = true;
            this.statusInfo = statusInfo;
            notify();
        }

        public boolean fired = false;
        public StatusInfo statusInfo;
    }

    public class OnResult implements OnResultHandler {
        public synchronized void onStatus(StatusInfo statusInfo) {
            if (fired) {
                return;
            }
            fired = true;
            this.statusInfo = statusInfo;
            notify();
        }

        /**
         * A result clears the preset timeout status, which callWait reads as success.
         */
        public synchronized void onResult(Object result) {
            if (fired) {
                return;
            }
            fired = true;
            this.result = result;
            this.statusInfo = null;
            notify();
        }

        public boolean fired = false;
        public Object result = null;
        public StatusInfo statusInfo = null;
    }
}
