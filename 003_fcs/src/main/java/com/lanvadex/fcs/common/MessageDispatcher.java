/*
 * Routes messages received over an RTMP transport to registered handler objects, either queued on
 * a thread pool (dispatch) or on the caller's thread (dispatchImmediate). Sinks are registered
 * once and sorted into per-interface sets, each a copy-on-read collection, so a sink can be added
 * or removed while another thread is iterating. Command messages are branched by transaction id
 * and method name into connection replies, status notices, stream-creation replies, replies to
 * this side's own calls (matched through ids from registerResponseObject) and incoming remote
 * calls. Remote calls are resolved by reflection against handler classes with loose numeric
 * matching, and any reply is queued back on the same transport.
 */
package com.lanvadex.fcs.common;

import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TCCommand;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;
import com.lanvadex.fcs.util.ThreadPool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Dispatches incoming FCS messages to the appropriate callback handlers.
 */

public class MessageDispatcher implements Globals
{
    /**
     * Each set keeps registration order and ignores a second registration of an equal object,
     * since it wraps a LinkedHashSet.
     */
    SyncCollection _onMessageSinks = new SyncCollection(new LinkedHashSet());
    SyncCollection _onUnhandledSinks = new SyncCollection(new LinkedHashSet());
    /**
     * Filled only by registerContainerSink; these sinks see only messages whose id is
     * kMsgContainer.
     */
    SyncCollection _containerSinks = new SyncCollection(new LinkedHashSet());
    SyncCollection _onStatusSinks = new SyncCollection(new LinkedHashSet());
    SyncCollection _onSyncSinks = new SyncCollection(new LinkedHashSet());
    SyncCollection _onRemoteCallSinks = new SyncCollection(new LinkedHashSet());
    /**
     * Maps a transaction id to the handler waiting for its _result or _error reply; entries are
     * removed when the reply arrives, so each handler gets at most one reply.
     */
    Map _responseObjects = Collections.synchronizedMap(new HashMap());
    /**
     * Ids start at 100, so handed-out ids stay clear of 0 and 1, which dispatchImmediate treats as
     * notifications and connection replies.
     */
    int _trxId = 100;
    /**
     * Pool that runs the queued dispatch variants; each task calls the matching dispatchImmediate.
     */
    ThreadPool _tpool;

    public MessageDispatcher()
    {
        _tpool = ThreadPool.getDefault();
    }
    public MessageDispatcher(ThreadPool tpool)
    {
        _tpool = tpool;
    }

    /**
     * One object may implement several handler interfaces and is added to each matching set; an
     * OnMessageHandler lands in both the message and unhandled sets, and an object implementing
     * none is ignored.
     */
    public void registerSink(Object sink)
    {
        if (sink instanceof OnStatusHandler) _onStatusSinks.add(sink);
        if (sink instanceof OnRemoteCallHandler) _onRemoteCallSinks.add(sink);
        if (sink instanceof OnMessageHandler) _onMessageSinks.add(sink);
        if (sink instanceof OnMessageHandler) _onUnhandledSinks.add(sink);
        if (sink instanceof OnSyncHandler) _onSyncSinks.add(sink);
    }

    public void registerContainerSink(OnMessageHandler sink)
    {
        _containerSinks.add(sink);
    }

    /**
     * Removing from a set that never held the sink does nothing, so one call undoes both
     * registerSink and registerContainerSink.
     */
    public void unregisterSink(Object sink)
    {
        _onStatusSinks.remove(sink);
        _onRemoteCallSinks.remove(sink);
        _onMessageSinks.remove(sink);
        _onUnhandledSinks.remove(sink);
        _containerSinks.remove(sink);
        _onSyncSinks.remove(sink);
    }

    /**
     * Synchronized so concurrent callers never get the same id; the post-increment returns the
     * current value, e.g. the first call yields 100 and leaves 101.
     */
    synchronized public Integer getNextTrxId()
    {
        return(new Integer(_trxId++));
    }

    /**
     * The handler must implement OnResultHandler, because dispatchImmediate casts it when a
     * _result or _error with this id comes back.
     */
    public Integer registerResponseObject(Object asyncHandler)
    {
        Integer trxId = getNextTrxId();
        _responseObjects.put(trxId,asyncHandler);
        return(trxId);
    }

    /**
     * Returns at once; decoding and delivery happen in dispatchImmediate on a pool thread.
     */
    public void dispatch(RtmpTransport tx, TCMessage m)
    {
        _tpool.addTask(new DispatchMessageTask(tx,m));
    }
    /**
     * Always returns true, whether the message was dropped, filtered, handled or passed to the
     * unhandled sinks.
     */
    public boolean dispatchImmediate(RtmpTransport tx, TCMessage m)
    {
        boolean filtered = false;

        // drop the message if its stream is not receiving this kind of data

        RtmpTransport.Stream s = (RtmpTransport.Stream)tx._streams.get(new Integer(m.getStreamID()));

        if (s != null)
        {
            // Records the stream's latest timestamp even for messages that are then dropped.
            s._time = m.getTime();

            switch (m.getMsgID())
            {
                // A disabled kind is dropped before any sink sees it, unhandled sinks included.
                case kMsgVideo: if (!s._recvVideo) { return(true); } break;
                case kMsgAudio: if (!s._recvAudio) { return(true); } break;
                case kMsgData:  if (!s._recvData)  { return(true); } break;
                default:
                    break;
            }
        }

        // Every message sink is called even after one returns true; a true from any of them stops
        // all further decoding of the message.
        for (Iterator it = _onMessageSinks.iterator(); it.hasNext();)
        {
            OnMessageHandler mh = (OnMessageHandler)it.next();
            if (mh.onMessage(m) == false)
            {
            }
            else
            {
                filtered = true;
            }
        }
            
        if (filtered != false)
        {
            // _onMessageSinks return true, so we return true
            return(true);
        }

        boolean handled = false;
        
        // Transaction id 1 is the connect reply, 0 marks notifications, ids in _pendingStreams
        // answer stream creation, and the rest are replies to this side's calls or incoming remote
        // calls.
        if (m.getMsgID() == kMsgCmd)
        {
            TCCommand command = new TCCommand(m);
            String  cmdName = command.getMethodName();
            Integer trx = new Integer(0);
            // A missing id counts as 0; an id of any Number type becomes an Integer so map lookups
            // use Integer keys.
            if (command.getTrxID() != null) trx = new Integer(((Number)command.getTrxID()).intValue());

            if(trx.intValue() == 1)
            {
                // The connected flag follows the reply either way, and the reply's info object
                // then goes to the status sinks too, even when the name is neither _result nor
                // _error.
                if (cmdName.equalsIgnoreCase("_result"))
                {
                    tx._connected = true;

                    //  !!! should use a more formal interface here - subclass Stream
                    RtmpTransport.Stream s0 = tx._stream0;
                    if (s0 != null) s0._blocked = false;
                    // calls queued while connecting go out now
                    tx.triggerWrite();
                }
                else if (cmdName.equalsIgnoreCase("_error"))
                {
                    tx._connected = false;
                }

                // The first argument must be a map whose level, code and description are Strings;
                // handled becomes true only if at least one status sink exists.
                Map infoObj = (Map)command.getArg(0);
                handled = dispatchImmediate(new StatusInfo((String)infoObj.get("level"),
                                                           (String)infoObj.get("code"),
                                                           (String)infoObj.get("description"),
                                                           infoObj.get("details")));
            }
            else if(trx.intValue() == 0 && cmdName.equalsIgnoreCase("close"))
            {
                // a close notification is left to the unhandled sinks
                handled = false;
            }
            else if(trx.intValue() == 0 && cmdName.equals("onStatus"))
            {
                Map infoObj = (Map)command.getArg(0);
                // With no status sinks registered, handled stays false and the notice goes to the
                // unhandled sinks.
                handled = dispatchImmediate(new StatusInfo((String)infoObj.get("level"), (String)infoObj.get("code"), (String)infoObj.get("description"), infoObj.get("details")));
            }
            else if(tx._pendingStreams.containsKey(trx))
            {
                // remap the pending stream to the stream id returned by the server
                Integer newMappedStreamId = new Integer(((Number)command.getArg(0)).intValue());
                // Remove old reference
                RtmpTransport.Stream ps = (RtmpTransport.Stream)tx._pendingStreams.remove(trx);
                // Registering the stream under its server id lets the receive filter above find it
                // for incoming messages on that id.
                tx._streams.put(newMappedStreamId, ps);
                ps.setStreamID(newMappedStreamId);
                ps._blocked = false;
                handled = true;
            }
            else if(cmdName.equals("_result"))
            {
                // Removing rather than reading makes the reply one-shot; a second _result with the
                // same id finds nothing and reaches the unhandled sinks.
                OnResultHandler asyncHandler = (OnResultHandler)_responseObjects.remove(trx);
                if (asyncHandler != null)
                {
                    asyncHandler.onResult(command.getArg(0));
                    handled = true;
                }
            }
            else if(cmdName.equals("_error"))
            {
                // An error reply for a registered call goes to that handler's onStatus rather than
                // to the status sinks.
                OnResultHandler asyncHandler = (OnResultHandler)_responseObjects.remove(trx);
                Map infoObj = (Map)command.getArg(0);
                if (asyncHandler != null)
                {
                    asyncHandler.onStatus(new StatusInfo((String)infoObj.get("level"),
                                                         (String)infoObj.get("code"),
                                                         (String)infoObj.get("description"),
                                                         infoObj.get("details")));
                    handled = true;
                }
            }
            else
            {
                // Anything else is an incoming remote call; arguments are copied in order and the
                // original transaction id is kept for the reply.
                String name = command.getMethodName();
                Object[] args = new Object[command.getNumArgs()];
                for (int i = 0; i < args.length; i++)
                {
                    args[i] = command.getArg(i);
                }
                handled = dispatchImmediate(tx,name,command.getTrxID(),args);
            }
        }
        else if (m.getMsgID() == kMsgData)
        {
            // A data message is a name followed by values up to END_MARKER; it takes the
            // remote-call path with a null transaction id, so no reply is ever sent.
            TCJavaSerializer ds = new TCJavaSerializer(m.getMsgBuffer(),m.getMsgLen());
            String name = (String)ds.GetVar(false);
            List list = new LinkedList();
            Object o = null;
            while((o = ds.GetVar(false)) != TCJavaSerializer.END_MARKER)
            {
                list.add(o);
            }
            
            handled = dispatchImmediate(tx,name,null,list.toArray());
        }
        else if (m.getMsgID() == kMsgContainer)
        {
            // handled stays false here, so container messages also reach the unhandled sinks.
            for (Iterator it = _containerSinks.iterator(); it.hasNext();)
            {
                OnMessageHandler rh = (OnMessageHandler)it.next();
                rh.onMessage(m);
            }
        }
        
        // Also reached by any other message id, such as video or audio that passed the stream
        // filter.
        if (handled == false)
        {
            for (Iterator it = _onUnhandledSinks.iterator(); it.hasNext();)
            {
                OnMessageHandler mh = (OnMessageHandler)it.next();
                mh.onUnhandledMessage(m);
            }
        }

        return(true);
    }

    public void dispatch(StatusInfo s)
    {
        _tpool.addTask(new DispatchStatusInfoTask(s));
    }
    /**
     * Runs on the caller's thread; returns false only when no status sink is registered, otherwise
     * true after calling each sink in order.
     */
    public boolean dispatchImmediate(StatusInfo s)
    {
        Iterator it = _onStatusSinks.iterator();
        if (!it.hasNext()) return(false);
        while (it.hasNext())
        {
            OnStatusHandler sh = (OnStatusHandler)it.next();
            sh.onStatus(s);
        }
        return(true);
    }

    public void dispatchSync(List syncList)
    {
        _tpool.addTask(new DispatchSyncTask(syncList));
    }
    /**
     * Same shape as the status path: false only when no sync sink is registered.
     */
    public boolean dispatchImmediateSync(List syncList)
    {
        Iterator it = _onSyncSinks.iterator();
        if (!it.hasNext()) return(false);
        while (it.hasNext())
        {
            OnSyncHandler osh = (OnSyncHandler)it.next();
            osh.onSync(syncList);
        }
        return(true);
    }

    public void dispatch(RtmpTransport tx, String methodName, Object trx, Object[] args)
    {
        _tpool.addTask(new DispatchMethodTask(tx,methodName,trx,args));
    }
    public boolean dispatchImmediate(RtmpTransport tx, String methodName, Object trx, Object[] args)
    {
        // A null argument is typed as Object, which the exact lookup matches only against an
        // Object parameter, leaving the rest to the nearest-match search.
        Class[] argTypes = new Class[args.length];
        for (int i = 0; i < args.length; i++)
        {
            argTypes[i] = (args[i] == null) ? Object.class : args[i].getClass();
        }

        // No reply is owed when the id is null or 0; otherwise the first sink that answers sends
        // the only reply, and later sinks still run but their results are dropped.
        boolean responded = (trx == null) || (trx instanceof Number && ((Number)trx).intValue() == 0);
        Class[] paramTypes = null;

        for (Iterator it = _onRemoteCallSinks.iterator(); it.hasNext();)
        {
            OnRemoteCallHandler rh = (OnRemoteCallHandler)it.next();
            Class cls = rh.getClass();

            try
            {
                // Methods that Object also declares, like toString or equals(Object), are refused
                // and treated as missing, so the call falls through to onResolve.
                Method m = findMethod(cls,methodName,argTypes,args);
                if (isObjectMethod(m)) throw(new NoSuchMethodException(methodName));
                paramTypes = m.getParameterTypes();
                // Converts numeric arguments in place; args is shared by every sink in the loop,
                // so later sinks receive the converted values.
                adjustArguments(paramTypes,argTypes,args);
                Object ret = m.invoke(rh,args);

                if (responded == false)
                {
                    sendResultMessage(tx,trx,ret);
                    responded = true;
                    trx = null;
                }
            }
            catch (InvocationTargetException e)
            {
                // the handler's method ran and failed; report the failure instead of resolving again
                if (responded == false)
                {
                    sendFailureMessage(tx,trx,"Method "+methodName+" failed");
                    responded = true;
                    trx = null;
                }
            }
            catch (NoSuchMethodException | SecurityException | IllegalAccessException e)
            {
                // fall back to the handler's own resolver
                try
                {
                    // onResolve lets a handler accept names it has no public method for; throwing
                    // NoSuchMethodException means this sink declines.
                    Object ret = rh.onResolve(methodName,args);
                    if (responded == false)
                    {
                        sendResultMessage(tx,trx,ret);
                        responded = true;
                        trx = null;
                    }
                }
                catch (NoSuchMethodException e1)
                {
                }
            }
        }

        // Sent only when a reply was owed and no sink answered; the peer sees
        // NetConnection.Call.Failed with "Invalid method name".
        if (responded == false)
        {
            sendCallFailedMessage(tx,trx,methodName);
            return(false);
        }

        return(true);
    }

    /**
     * True when Object has a public method with the same name and parameter types, e.g. hashCode()
     * or equals(Object); an overload like equals(String) does not match.
     */
    private static boolean isObjectMethod(Method m)
    {
        try
        {
            Object.class.getMethod(m.getName(),m.getParameterTypes());
            return(true);
        }
        catch (NoSuchMethodException e)
        {
            return(false);
        }
    }

    /**
     * The reply carries the call's transaction id so the peer can pair it with its call, and is
     * queued on the transport.
     */
    public void sendResultMessage(RtmpTransport tx, Object trx, Object obj)
    {
        TCCommand response = new TCCommand();
        response.setTrxID(trx);
        response.setResponseSuccess();
        response.setUserArg(obj);
        tx.queueCommandMessage(response.getCommandResponse());
    }

    public void sendCallFailedMessage(RtmpTransport tx, Object trx, String methodName)
    {
        sendFailureMessage(tx,trx,"Invalid method name "+methodName);
    }

    /**
     * Every failure uses code NetConnection.Call.Failed at level error; only the description
     * differs.
     */
    private void sendFailureMessage(RtmpTransport tx, Object trx, String description)
    {
        TCCommand response = new TCCommand();
        response.setTrxID(trx);
        response.setResponseFailure();
        response.setInfoObj("error","NetConnection.Call.Failed",description);
        tx.queueCommandMessage(response.getCommandResponse());
    }

    /**
     * Tries the exact signature first; otherwise scores each public method with the same name and
     * arity and returns the lowest score.
     */
    public static Method findMethod(Class clazz, String methodName, Class[] argTypes, Object[] args)
        throws NoSuchMethodException
    {

        try
        {
            return(clazz.getMethod(methodName,argTypes));
        }
        catch (NoSuchMethodException e)
        {
            Method[] methods = clazz.getMethods();
            int closest = Integer.MAX_VALUE;
            Method m = null;

            for (int i = 0; i < methods.length; i++)
            {
                Class[] paramTypes = methods[i].getParameterTypes();
                if (methodName.equals(methods[i].getName()) == false || paramTypes.length != argTypes.length) continue;
                int distance = 0;
                boolean failed = false;
                for (int j = 0; j < argTypes.length; j++)
                {
                    // A null argument for a reference parameter costs nothing; for a primitive
                    // parameter its Object type fails the checks below and rules the method out.
                    if (args[j] != null || paramTypes[j].isPrimitive())
                    {
                        // Object parameters, and a Boolean for a boolean parameter, cost nothing.
                        if (paramTypes[j] == Object.class ||
                            (paramTypes[j] == boolean.class && argTypes[j] == Boolean.class))
                        {
                        }
                        else if (paramTypes[j].isAssignableFrom(argTypes[j]))
                        {
                            // Each assignable but inexact type adds one, e.g. a HashMap argument
                            // for a Map parameter.
                            if (paramTypes[j] != argTypes[j])
                            {
                                distance++;
                            }
                            // Stops early once the score passes the best so far; ties are not
                            // stopped here but lose below, so the tied candidate getMethods lists
                            // first wins.
                            if (distance > closest)
                            {
                                failed = true;
                                break;
                            }
                        }
                        else
                        {
                            // Otherwise only a Double converts, at the cost from
                            // getNumberTypeDistance; any other mismatch rules the method out.
                            int d = getNumberTypeDistance(paramTypes[j],argTypes[j]);
                            if (d >= 0)
                            {
                                distance += d;
                            }
                            else
                            {
                                failed = true;
                                break;
                            }
                        }
                    }
                }

                // Example: a Double argument against f(int) and f(long) scores 1 and 0, so f(long)
                // is chosen.
                if (distance < closest && failed == false)
                {
                    closest = distance;
                    m = methods[i];
                }
            }

            // No public method with this name and arity survived scoring.
            if (m == null) throw(new NoSuchMethodException());
            return(m);
        }
    }

    /**
     * Only Double arguments convert, and cost grows as the target narrows: double and long 0,
     * float and int 1, short 2, byte 3; -1 means no conversion.
     */
    public static int getNumberTypeDistance(Class paramType, Class argType)
    {
        if (argType != Double.class) return(-1);
        if (paramType == Double.class || paramType == double.class) return(0);
        if (paramType == Long.class || paramType == long.class) return(0);
        if (paramType == Float.class || paramType == float.class) return(1);
        if (paramType == Integer.class || paramType == int.class) return(1);
        if (paramType == Short.class || paramType == short.class) return(2);
        if (paramType == Byte.class || paramType == byte.class) return(3);
        return(-1);
    }


    /**
     * Replaces each non-null numeric argument with the boxed type of its parameter so
     * Method.invoke can unbox it; e.g. a Double 2.7 for an int parameter becomes Integer 2. Other
     * parameter types leave the value unchanged.
     */
    public static void adjustArguments(Class[] params, Class[] argTypes, Object[] args)
    {
        for (int i = 0; i < args.length; i++)
        {
            if (args[i] != null && Number.class.isAssignableFrom(argTypes[i]))
            {
                if (params[i] == Double.class || params[i] == double.class)
                {
                    args[i] = new Double(((Number)args[i]).doubleValue());
                }
                else if (params[i] == Float.class || params[i] == float.class)
                {
                    args[i] = new Float(((Number)args[i]).floatValue());
                }
                else if (params[i] == Long.class || params[i] == long.class)
                {
                    args[i] = new Long(((Number)args[i]).longValue());
                }
                else if (params[i] == Integer.class || params[i] == int.class)
                {
                    args[i] = new Integer(((Number)args[i]).intValue());
                }
                else if (params[i] == Short.class || params[i] == short.class)
                {
                    args[i] = new Short(((Number)args[i]).shortValue());
                }
                else if (params[i] == Byte.class || params[i] == byte.class)
                {
                    args[i] = new Byte(((Number)args[i]).byteValue());
                }
            }
        }
    }

    /**
     * Readers iterate a snapshot built by the first iterator() after a change, so a sink
     * registered or removed during a dispatch loop takes effect from the next iteration on.
     */
    static class SyncCollection
    {
        Collection _r = null;
        Collection _w = null;
        SyncCollection(Collection c)
        {
            // A null collection is replaced by a LinkedList, which, unlike the LinkedHashSet the
            // dispatcher passes, keeps duplicates.
            _w = (c == null) ? new LinkedList() : c;
        }
        synchronized public Iterator iterator()
        {
            if (_r == null)
            {
                // The snapshot is shared by all iterators until the next add or remove, and is
                // unmodifiable so an iterator's remove cannot alter it.
                _r = Collections.unmodifiableCollection(new LinkedList(_w));
            }
            return(_r.iterator());
        }
        synchronized public boolean add(Object o)
        {
            // Dropping the snapshot forces the next iterator() to copy the updated contents.
            _r = null;
            return(_w.add(o));
        }
        synchronized public boolean remove(Object o)
        {
            _r = null;
            return(_w.remove(o));
        }
    }

    /**
     * Carries its arguments to a pool thread and runs the matching dispatchImmediate there; the
     * boolean result is discarded, as in the other task classes.
     */
    class DispatchMessageTask implements Runnable
    {
        RtmpTransport _transport;
        TCMessage _message;

        public DispatchMessageTask(RtmpTransport tx, TCMessage m)
        {
            _transport = tx;
            _message = m;
        }
        public void run()
        {
            dispatchImmediate(_transport,_message);
        }
    }

    class DispatchStatusInfoTask implements Runnable
    {
        StatusInfo _statusInfo;
        public DispatchStatusInfoTask(StatusInfo s)
        {
            _statusInfo = s;
        }
        public void run()
        {
            dispatchImmediate(_statusInfo);
        }
    }

    class DispatchSyncTask implements Runnable
    {
        List _list;
        public DispatchSyncTask(List list)
        {
            _list = list;
        }
        public void run()
        {
            dispatchImmediateSync(_list);
        }
    }

    class DispatchMethodTask implements Runnable
    {
        RtmpTransport _transport;
        String _methodName;
        Object _trxId;
        Object[] _args;

        public DispatchMethodTask(RtmpTransport tx, String methodName, Object trxId, Object[] args)
        {
            _transport = tx;
            _methodName = methodName;
            _trxId = trxId;
            _args = args;
        }
        public void run()
        {
            dispatchImmediate(_transport,_methodName,_trxId,_args);
        }
    }
}
