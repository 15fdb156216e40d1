/*
 * Stand-in for the media server that 003_fcs's programs talk to; it is not that server. One
 * client connection: handshake and chunks through 003_fcs's TCChunkInputStream and
 * TCChunkOutputStream, commands through TCCommand, streams played from FLV files or relayed live.
 */
package com.lanvadex.fcs.server;

import com.lanvadex.fcs.shared.Globals;
import com.lanvadex.fcs.shared.TAckProc;
import com.lanvadex.fcs.shared.TCChunkInputStream;
import com.lanvadex.fcs.shared.TCChunkOutputStream;
import com.lanvadex.fcs.shared.TCCommand;
import com.lanvadex.fcs.shared.TCJavaSerializer;
import com.lanvadex.fcs.shared.TCMessage;
import com.lanvadex.fcs.shared.TChunkContext;
import com.lanvadex.fcs.shared.TGetMsgProc;
import com.lanvadex.fcs.shared.TReadProc;
import com.lanvadex.fcs.shared.TWriteProc;
import com.lanvadex.fcs.util.FLV;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

class ServerConnection implements TAckProc, TReadProc, TWriteProc, TGetMsgProc
{
    interface ResultHandler
    {
        void onResult(boolean success, Object value);
    }

    MediaServer _server;
    Socket _socket;
    boolean _adminPort;
    int _clientId;

    TCChunkInputStream _inchunks = new TCChunkInputStream();
    TCChunkOutputStream _outchunks = new TCChunkOutputStream();
    ByteBuffer _inbuf = ByteBuffer.allocate(4096);
    ByteBuffer _outbuf = ByteBuffer.allocate(4096);
    // One queue per message slot: audio, video and everything else, as the client has them.
    List<List<TCMessage>> _queues = new ArrayList<List<TCMessage>>();

    final Object _writeLock = new Object();
    boolean _wake = false;
    volatile boolean _closing = false;
    volatile boolean _closed = false;

    volatile String _app = null;
    volatile boolean _connected = false;
    int _nextTrx = 2;   // transaction id 1 is the client's connect
    Map<Integer, ResultHandler> _pendingCalls = Collections.synchronizedMap(new HashMap<Integer, ResultHandler>());
    int _nextStreamId = 1;
    Map<Integer, NetStreamState> _streams = Collections.synchronizedMap(new HashMap<Integer, NetStreamState>());

    volatile long _bytesIn = 0;
    volatile long _bytesOut = 0;
    volatile long _msgsIn = 0;
    volatile long _msgsOut = 0;

    ServerConnection(MediaServer server, Socket socket, boolean adminPort, int clientId)
    {
        _server = server;
        _socket = socket;
        _adminPort = adminPort;
        _clientId = clientId;

        _inchunks.SetCallbacks(this, this);
        _inchunks.GetAckContext().SetCallbacks(this, this);
        _outchunks.SetCallbacks(this, this);

        int[] priorities = { Globals.PRIORITY_AUDIO, Globals.PRIORITY_VIDEO, Globals.PRIORITY_OTHER };
        for (int slot = 0; slot < priorities.length; slot++)
        {
            _queues.add(new LinkedList<TCMessage>());
            TChunkContext c = new TChunkContext();
            c.SetCallbacks(this, c);
            _outchunks.Register(c, priorities[slot], slot);
        }
    }

    void start()
    {
        Thread reader = new Thread("media-server read " + _clientId)
        {
            public void run()
            {
                readLoop();
            }
        };
        Thread writer = new Thread("media-server write " + _clientId)
        {
            public void run()
            {
                writeLoop();
            }
        };
        reader.setDaemon(true);
        writer.setDaemon(true);
        reader.start();
        writer.start();
        // The handshake block goes out at once.
        wakeWriter();
    }

    void close()
    {
        synchronized (this)
        {
            if (_closed) return;
            _closed = true;
        }
        try
        {
            _socket.close();
        }
        catch (IOException e)
        {
        }
        for (NetStreamState st : new ArrayList<NetStreamState>(_streams.values()))
        {
            stop(st);
        }
        synchronized (_writeLock)
        {
            _writeLock.notifyAll();
        }
        _server.removeConnection(this);
        MediaServer.log("client " + _clientId + " disconnected");
    }

    void readLoop()
    {
        try
        {
            InputStream in = _socket.getInputStream();
            boolean[] more = new boolean[1];
            while (!_closed)
            {
                int n = in.read(_inbuf.array(), _inbuf.position(), _inbuf.remaining());
                if (n < 0) break;
                _bytesIn += n;
                _inbuf.position(_inbuf.position() + n);
                _inbuf.flip();
                TCMessage msg;
                while ((msg = _inchunks.ReadMessage(more)) != null)
                {
                    _msgsIn++;
                    handleMessage(msg);
                }
                _inbuf.compact();
                if (_inchunks.HadError())
                {
                    MediaServer.log("client " + _clientId + ": protocol error, closing");
                    break;
                }
                _inchunks.TriggerAck();
                wakeWriter();
            }
        }
        catch (IOException e)
        {
        }
        finally
        {
            close();
        }
    }

    void writeLoop()
    {
        try
        {
            OutputStream out = _socket.getOutputStream();
            while (true)
            {
                synchronized (_writeLock)
                {
                    while (!_wake && !_closed) _writeLock.wait();
                    if (_closed) return;
                    _wake = false;
                }
                // Read before draining, so whatever was queued before closing was asked for goes out.
                boolean closing = _closing;
                boolean[] written = new boolean[1];
                int n;
                do
                {
                    _outbuf.clear();
                    written[0] = true;
                    while (_outbuf.hasRemaining() && written[0])
                    {
                        if (_outchunks.WriteMessage(written) != null) _msgsOut++;
                    }
                    n = _outbuf.position();
                    out.write(_outbuf.array(), 0, n);
                    _bytesOut += n;
                }
                while (n > 0);
                out.flush();
                if (closing)
                {
                    // The client gets a second to read the refusal before the connection drops,
                    // so it sees the refusal before the close; a wake-up for another write does not cut it short.
                    long end = System.currentTimeMillis() + 1000;
                    synchronized (_writeLock)
                    {
                        for (long left = 1000; !_closed && left > 0; left = end - System.currentTimeMillis())
                            _writeLock.wait(left);
                    }
                    close();
                    return;
                }
            }
        }
        catch (Exception e)
        {
            close();
        }
    }

    void wakeWriter()
    {
        synchronized (_writeLock)
        {
            _wake = true;
            _writeLock.notifyAll();
        }
    }

    void queue(TCMessage m)
    {
        List<TCMessage> q = _queues.get(m.getMsgSlot());
        synchronized (q)
        {
            q.add(m);
        }
        wakeWriter();
    }

    public TCMessage getMessage(Object context, int slot, int[] streamId, long[] time)
    {
        List<TCMessage> q = _queues.get(slot);
        synchronized (q)
        {
            if (q.isEmpty()) return null;
            TCMessage m = q.remove(0);
            streamId[0] = m.getStreamID();
            time[0] = m.getMsgTime();
            return m;
        }
    }

    public int doRead(Object context, byte[] buf, int off, int len, boolean[] more)
    {
        int cnt = Math.min(_inbuf.remaining(), len);
        more[0] = len > cnt;
        _inbuf.get(buf, off, cnt);
        return cnt;
    }

    public int doWrite(Object context, byte[] buf, int off, int len)
    {
        int cnt = Math.min(_outbuf.remaining(), len);
        _outbuf.put(buf, off, cnt);
        return cnt;
    }

    /**
     * Handshake steps, acknowledgements and bandwidth messages go to the output stream's flow
     * control; user control events from the client need no answer here.
     */
    public void onAck(Object context, int event, Object data, Object arg)
    {
        if (_outchunks.HandleFlowControlEvent(event, data, arg)) wakeWriter();
    }

    void handleMessage(TCMessage m)
    {
        try
        {
            switch (m.getMsgID())
            {
            case Globals.kMsgCmd:
                handleCommand(m, new TCCommand(m));
                break;
            case Globals.kMsgContainer:
                if (_connected) handleSharedObject(m);
                break;
            case Globals.kMsgAudio:
            case Globals.kMsgVideo:
            case Globals.kMsgData:
                handleStreamData(m);
                break;
            default:
                break;
            }
        }
        catch (RuntimeException e)
        {
            MediaServer.log("client " + _clientId + ": bad message type " + m.getMsgID() + ": " + e);
        }
    }

    void handleCommand(TCMessage m, TCCommand cmd)
    {
        String method = cmd.getMethodName();
        int trx = (cmd.getTrxID() instanceof Number) ? ((Number) cmd.getTrxID()).intValue() : 0;
        Object[] args = new Object[cmd.getNumArgs()];
        for (int i = 0; i < args.length; i++) args[i] = cmd.getArg(i);

        if ("connect".equals(method))
        {
            onConnect(cmd, trx, args);
            return;
        }
        if (!_connected) return;

        if ("_result".equals(method) || "_error".equals(method))
        {
            ResultHandler h = _pendingCalls.remove(trx);
            if (h != null) h.onResult("_result".equals(method), args.length > 0 ? args[0] : null);
            return;
        }

        NetStreamState st = _streams.get(m.getStreamID());
        if ("createStream".equals(method))
        {
            int id;
            synchronized (_streams)
            {
                id = _nextStreamId++;
                _streams.put(id, new NetStreamState(id));
            }
            sendResult(trx, Integer.valueOf(id));
        }
        else if ("play".equals(method) && st != null)
        {
            int flags = (args.length > 3 && args[3] instanceof Number) ? ((Number) args[3]).intValue() : 0;
            play(st, (String) args[0], flags);
        }
        else if ("publish".equals(method) && st != null)
        {
            publish(st, (String) args[0], args.length > 1 ? (String) args[1] : "live");
        }
        else if ("closeStream".equals(method) && st != null)
        {
            stop(st);
        }
        else if ("deleteStream".equals(method))
        {
            NetStreamState del = (args.length > 0 && args[0] instanceof Number) ? _streams.remove(((Number) args[0]).intValue()) : null;
            if (del != null) stop(del);
        }
        else
        {
            MediaServer.log("client " + _clientId + " calls " + method + describe(args));
            try
            {
                Object result = invoke(method, args);
                if (trx != 0) sendResult(trx, result);
            }
            catch (NoSuchMethodException e)
            {
                if (trx != 0) sendError(trx, "NetConnection.Call.Failed", "Method not found (" + method + ").");
            }
        }
    }

    /**
     * The methods clients may call; answers are built from the arguments.
     */
    Object invoke(String method, Object[] args) throws NoSuchMethodException
    {
        Object arg = args.length > 0 ? args[0] : null;
        switch (method)
        {
        case "hello":
            return "Hello! You said: " + arg;
        case "HiThere":
            return "Hi there! You said: " + arg;
        case "Echo":
            return arg;
        case "method0":
            return "method0 received: " + arg;
        case "Hello":
            return "Hello, " + arg + "!";
        case "GoodBye":
            return "GoodBye, " + arg + "!";
        case "getIOStats":
            if (_adminPort)
            {
                Map<String, Object> stats = new LinkedHashMap<String, Object>();
                stats.put("bytes_in", Long.valueOf(_bytesIn));
                stats.put("bytes_out", Long.valueOf(_bytesOut));
                stats.put("msg_in", Long.valueOf(_msgsIn));
                stats.put("msg_out", Long.valueOf(_msgsOut));
                return stats;
            }
            break;
        default:
            break;
        }
        throw new NoSuchMethodException(method);
    }

    void onConnect(TCCommand cmd, int trx, Object[] args)
    {
        Map info = (cmd.getCmdData() instanceof Map) ? (Map) cmd.getCmdData() : new HashMap();
        String app = (String) info.get("app");
        MediaServer.log("client " + _clientId + " connects to " + app + " (type " + info.get("type") + ") " + describe(args));

        if (app == null || app.length() == 0)
        {
            reject(trx, "No application given.");
        }
        else if (_adminPort)
        {
            if (!"admin".equals(app))
                reject(trx, "The admin port serves the admin application only.");
            else if (args.length < 2 || !_server._adminUser.equals(args[0]) || !_server._adminPassword.equals(args[1]))
                reject(trx, "Invalid admin user or password.");
            else
                accept(trx, app);
        }
        else if ("admin".equals(app))
        {
            reject(trx, "The admin application is served on the admin port.");
        }
        else if (app.startsWith("registry/"))
        {
            connectService(trx, app);
        }
        else
        {
            accept(trx, app);
            String greeting = null;
            for (Object arg : args)
            {
                if (arg instanceof String && ((String) arg).length() > 0) greeting = (String) arg;
            }
            // The hello and test applications call back a client that greets with connect.
            String script = app.split("/")[0];
            if (greeting != null && (script.equals("hello") || script.equals("test"))) greet(app, greeting, args);
        }
    }

    void accept(int trx, String app)
    {
        _app = app;
        _connected = true;
        TCCommand r = new TCCommand();
        r.setTrxID(Integer.valueOf(trx));
        r.setInfoObj("status", "NetConnection.Connect.Success", "Connection succeeded.");
        queue(r.getCommandResponse());
    }

    void reject(int trx, String description)
    {
        MediaServer.log("client " + _clientId + " rejected: " + description);
        TCCommand r = new TCCommand();
        r.setResponseFailure();
        r.setTrxID(Integer.valueOf(trx));
        r.setInfoObj("error", "NetConnection.Connect.Rejected", description);
        queue(r.getCommandResponse());
        _closing = true;
        wakeWriter();
    }

    /**
     * Calls the client back with what it sent: its greeting, and each array or object argument,
     * an array's numbers also as a number array.
     */
    void greet(String app, String greeting, Object[] args)
    {
        call("GoodMorning", new Object[] { "you said: " + greeting }, null);
        call("GoodEvening", new Object[] { "welcome to " + app }, null);
        for (Object arg : args)
        {
            if (arg instanceof Map)
            {
                call("recvArray", new Object[] { arg }, null);
            }
            else if (arg != null && arg.getClass().isArray())
            {
                int length = Array.getLength(arg);
                double[] numbers = new double[length];
                int count = 0;
                for (int i = 0; i < length; i++)
                {
                    Object e = Array.get(arg, i);
                    if (e instanceof Number) numbers[count++] = ((Number) e).doubleValue();
                }
                if (count > 0) call("recvArray", new Object[] { Arrays.copyOf(numbers, count) }, null);
                if (count < length) call("recvArray", new Object[] { arg }, null);
            }
        }
    }

    /**
     * registry/NAME: the first such connection provides the service and is welcomed; a later one
     * is a request, accepted once the provider has answered onRequest(id, path).
     */
    void connectService(final int trx, final String app)
    {
        final String name = app.substring("registry/".length());
        ServerConnection provider = _server.registerService(this);
        if (provider == null)
        {
            accept(trx, app);
            call("Welcome", new Object[] { name + " provides services" }, null);
            return;
        }
        String path = provider._app + "/" + name;
        MediaServer.log("client " + _clientId + " requests " + name + "; asking client " + provider._clientId + " for " + path);
        provider.call("onRequest", new Object[] { String.valueOf(_clientId), path }, new ResultHandler()
        {
            public void onResult(boolean success, Object value)
            {
                MediaServer.log("onRequest for " + name + " answered: " + value);
                if (success)
                    accept(trx, app);
                else
                    reject(trx, "No provider took the request for " + name + ".");
            }
        });
    }

    /**
     * Calls a method of the client; the answer goes to the handler, or to the log without one.
     */
    void call(final String method, Object[] args, ResultHandler handler)
    {
        if (handler == null)
        {
            handler = new ResultHandler()
            {
                public void onResult(boolean success, Object value)
                {
                    MediaServer.log("client " + _clientId + (success ? " answered " : " failed ") + method + ": " + describe(value));
                }
            };
        }
        int trx;
        synchronized (_pendingCalls)
        {
            trx = _nextTrx++;
            _pendingCalls.put(trx, handler);
        }
        TCCommand c = new TCCommand();
        c.setMethodName(method);
        c.setTrxID(Integer.valueOf(trx));
        for (Object arg : args) c.setUserArg(arg);
        queue(c.getCommandResponse());
    }

    void sendResult(int trx, Object value)
    {
        TCCommand r = new TCCommand();
        r.setTrxID(Integer.valueOf(trx));
        r.setUserArg(value);
        queue(r.getCommandResponse());
    }

    void sendError(int trx, String code, String description)
    {
        TCCommand r = new TCCommand();
        r.setResponseFailure();
        r.setTrxID(Integer.valueOf(trx));
        r.setInfoObj("error", code, description);
        queue(r.getCommandResponse());
    }

    void status(NetStreamState st, String level, String code, String description)
    {
        TCCommand c = new TCCommand();
        c.setMethodName("onStatus");
        c.setTrxID(Integer.valueOf(0));
        c.setInfoObj(level, code, description);
        TCMessage m = c.getCommandResponse();
        m.setStreamID(st._id);
        queue(m);
    }

    void handleSharedObject(TCMessage m)
    {
        TCJavaSerializer in = new TCJavaSerializer(m.getMsgBuffer(), m.getMsgLen());
        String name = in.GetString();
        in.GetDWord(); // version
        int flags = in.GetDWord();
        in.GetDWord(); // magic
        _server.getSharedObject(_app, name).process(this, flags, in, m.getMsgLen());
    }

    /**
     * Data, audio and video on a published stream go to the streams playing it.
     */
    void handleStreamData(TCMessage m)
    {
        NetStreamState st = _streams.get(m.getStreamID());
        if (st == null || !st._publishing) return;
        if (m.getMsgID() == Globals.kMsgData)
        {
            TCJavaSerializer ds = new TCJavaSerializer(m.getMsgBuffer(), m.getMsgLen());
            List<Object> values = new ArrayList<Object>();
            Object o;
            while ((o = ds.GetVar(false)) != TCJavaSerializer.END_MARKER) values.add(o);
            MediaServer.log("client " + _clientId + " sends on " + st._name + ": " + describe(values.toArray()));
        }
        for (NetStreamState sub : st._subscribers)
        {
            TCMessage copy = new TCMessage(m.getMsgID(), m.getMsgTime(), Arrays.copyOf(m.getMsgBuffer(), m.getMsgLen()));
            copy.setStreamID(sub._id);
            sub.owner().queue(copy);
        }
    }

    /**
     * Plays the live stream of that name if one is published, else MEDIA/NAME.flv.
     */
    void play(final NetStreamState st, String name, int flags)
    {
        stop(st);
        st._name = name;
        final File file = new File(_server._mediaDir, name + ".flv");
        boolean live = _server.subscribe(_app, st);
        if (!live && !file.isFile())
        {
            status(st, "error", "NetStream.Play.StreamNotFound", "Failed to play " + name + "; stream not found.");
            return;
        }
        MediaServer.log("client " + _clientId + " plays " + name + (live ? " (live)" : " from " + file));
        if ((flags & 1) != 0) status(st, "status", "NetStream.Play.Reset", "Playing and resetting " + name + ".");
        status(st, "status", "NetStream.Play.Start", "Started playing " + name + ".");
        if (live) return;

        Thread player = new Thread("media-server play " + name)
        {
            public void run()
            {
                try
                {
                    FLV flv = new FLV(file);
                    long start = System.currentTimeMillis();
                    FLV.Tag tag;
                    while (st._player == this && (tag = flv.read()) != null)
                    {
                        long wait = start + tag.time - System.currentTimeMillis();
                        if (wait > 0) Thread.sleep(wait);
                        TCMessage m = new TCMessage(tag.type, tag.time, tag.data);
                        m.setStreamID(st._id);
                        queue(m);
                    }
                    flv.close();
                    if (st._player == this) status(st, "status", "NetStream.Play.Stop", "Stopped playing " + st._name + ".");
                }
                catch (InterruptedException e)
                {
                }
                catch (IOException e)
                {
                    status(st, "error", "NetStream.Play.Failed", e.toString());
                }
            }
        };
        st._player = player;
        player.setDaemon(true);
        player.start();
    }

    void publish(NetStreamState st, String name, String mode)
    {
        stop(st);
        st._name = name;
        if (!_server.publish(_app, st))
        {
            status(st, "error", "NetStream.Publish.BadName", name + " is already being published.");
            return;
        }
        st._publishing = true;
        MediaServer.log("client " + _clientId + " publishes " + name + " (" + mode + ")");
        status(st, "status", "NetStream.Publish.Start", name + " is now published.");
    }

    void stop(NetStreamState st)
    {
        if (st._publishing)
        {
            st._publishing = false;
            _server.unpublish(_app, st);
        }
        Thread player = st._player;
        st._player = null;
        if (player != null) player.interrupt();
        _server.unsubscribe(st);
    }

    static String describe(Object value)
    {
        if (value instanceof Object[]) return "(" + describe(Arrays.asList((Object[]) value)) + ")";
        if (value instanceof List)
        {
            StringBuilder sb = new StringBuilder();
            for (Object o : (List) value) sb.append(sb.length() > 0 ? ", " : "").append(describe(o));
            return sb.toString();
        }
        if (value instanceof String && ((String) value).length() > 60)
            return ((String) value).substring(0, 40) + "... (" + ((String) value).length() + " chars)";
        if (value != null && value.getClass().isArray())
        {
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < Array.getLength(value); i++) list.add(Array.get(value, i));
            return "[" + describe(list) + "]";
        }
        return String.valueOf(value);
    }

    /**
     * A stream created by createStream: playing, publishing, or neither.
     */
    class NetStreamState
    {
        int _id;
        volatile String _name = null;
        volatile boolean _publishing = false;
        volatile Thread _player = null;
        List<NetStreamState> _subscribers = new CopyOnWriteArrayList<NetStreamState>();

        NetStreamState(int id)
        {
            _id = id;
        }

        ServerConnection owner()
        {
            return ServerConnection.this;
        }
    }
}
