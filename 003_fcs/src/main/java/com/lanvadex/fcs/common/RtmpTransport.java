/*
 * Runs a client connection over a non-blocking SocketChannel. connect queues the connect command
 * as stream 0's first message, opens the channel and hands this object to the shared Connector,
 * whose selector calls register, onSelection and onInterestOps. Readiness becomes Reader and
 * Writer tasks on the thread pool, which move bytes between the socket and two 4096-byte buffers.
 * The chunk streams drain and fill those buffers through doRead and doWrite. Outgoing messages
 * wait in per-stream, per-slot queues pulled through Stream.getMessage, and incoming messages are
 * dispatched by stream id from _streams.
 */
package com.lanvadex.fcs.common;

import com.lanvadex.fcs.shared.ChunkCommon;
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
import com.lanvadex.fcs.util.Connector;
import com.lanvadex.fcs.util.ThreadPool;
import com.lanvadex.fcs.util.Transport;
import com.lanvadex.fcs.util.Util;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RtmpTransport 
       implements Transport, TAckProc, TReadProc, TWriteProc, Globals
{
    ThreadPool _tpool = ThreadPool.getDefault();
    Connector _connector = Connector.getDefault();

    /**
     * Both buffers stay in fill mode between tasks: each task flips, drains and compacts, so
     * leftover bytes of a partial message or unsent chunk carry over to the next task.
     */
    ByteBuffer _inbuf = ByteBuffer.allocateDirect(4096);
    ByteBuffer _outbuf = ByteBuffer.allocateDirect(4096);

    SocketChannel _channel = null;
    SelectionKey _selkey = null;
    /**
     * Interest bits requested by worker threads, held until onInterestOps applies them to the key
     * and resets this to zero.
     */
    int _interestOps = 0;

    static final int MAX_FINISH_ATTEMPTS = 8;
    /**
     * Counts connect-readiness events where finishConnect was still pending; after 8 of them the
     * connect is reported as failed.
     */
    int _numFinishAttempts = 0;

    TCChunkInputStream _inchunks = null;
    TCChunkOutputStream _outchunks = null;

    String _type = null;
    boolean _connected = false;
    /**
     * _closing marks a requested close; _reading and _writing show a task is using the channel, so
     * close waits and that task's finally block completes it.
     */
    boolean _closing = false;
    boolean _closed = false;
    boolean _reading = false;
    boolean _writing = false;

    Reader _reader = new Reader();
    Writer _writer = new Writer();

    static final Integer _zeroKey = new Integer(0);
    Stream _stream0 = null;
    Map _streams = new HashMap();
    Map _pendingStreams = new HashMap();
    //_pendingStreams needs to be cleaned.
    Util.URI _uri = null;

    public RtmpTransport()
    {
	_inchunks = new TCChunkInputStream();
	_inchunks.SetCallbacks(this, this);
	// The input stream's ack context reports its control events to onAck as well.
	_inchunks.GetAckContext().SetCallbacks(this, this);

	_outchunks = new TCChunkOutputStream();
	_outchunks.SetCallbacks(this, this);
    }

    public RtmpTransport(String type)
    {
	_inchunks = new TCChunkInputStream();
	_inchunks.SetCallbacks(this, this);
	_inchunks.GetAckContext().SetCallbacks(this, this);

	_outchunks = new TCChunkOutputStream();
	_outchunks.SetCallbacks(this, this);

	_type = type;
    }

    public Stream
    connect(Util.URI uri, Object[] args, MessageDispatcher md)
	throws IOException
    {
	// When unset, the port (negative) defaults to 1935 and the host to localhost; the passed URI
	// is changed in place.
	if ( uri.port < 0 )
	    uri.port = 1935;

	if ( uri.host == null )
	    uri.host = "localhost";

	TCCommand connect = new TCCommand();
	connect.setMethodName("connect");
	connect.setTrxID(new Integer(1));
	connect.setResponseData("app", uri.app);
	connect.setResponseData("tcUrl", uri.toString());
	connect.setResponseData("flashVer", "FCSj/0.9");
	connect.setResponseData("swfUrl", uri.toString());

	if ( _type == null )
	    connect.setResponseData("type", "nonprivate");
	else
	    connect.setResponseData("type", _type);

	for ( int i = 0; i < args.length; i++ )
	    connect.setUserArg(args[i]);

	// The connect command is stream 0's first message, so getMessage hands it out before any
	// queued message and before the connection is marked connected.
	_stream0       = new Stream(md, connect.getCommandResponse());
	_stream0._id   = new Integer(0);
	_stream0._mode = Stream.MODE_COMMANDS;

	_stream0.createDataContext();
	_streams.put(_zeroKey, _stream0);
	_uri = uri;

	InetSocketAddress socketAddr =
	    new InetSocketAddress(InetAddress.getByName(uri.host), uri.port);

	_channel = SocketChannel.open();
	_channel.configureBlocking(false);
	// connect starts before the channel is handed to the connector: an unconnected channel polls
	// as ready for every op, and finishConnect would throw. The OP_CONNECT readiness still goes to
	// onSelection.
	_channel.connect(socketAddr);

	_connector.add(this);

	return _stream0;
    }

    public Stream
    createStream(MessageDispatcher md)
    {
	// Returns null until connect has created stream 0; otherwise the new stream waits in
	// _pendingStreams under the transaction id of its createStream command, which is sent on
	// stream 0.
	Stream parent = _stream0;
	if ( parent == null )
	    return null;

	Stream s = new Stream(md);

	Integer trxid = parent._md.getNextTrxId();
	_pendingStreams.put(trxid, s);

	TCCommand cmd = new TCCommand();
	cmd.setMethodName("createStream");
	cmd.setTrxID(trxid);

	queueCommandMessage(cmd.getCommandResponse());

	return s;
    }

    public Util.URI getURI()
    {
	return _uri;
    }

    public boolean isConnected()
    {
	return _connected;
    }

    /**
     * Unlike close, tears down at once even while a Reader or Writer is running, and reports the
     * shutdown as abnormal; _closed is set even if teardown throws.
     */
    public synchronized void abort()
    {
	if ( _closed )
	    return;

	try
	{
	    _connector.remove(this);

	    Stream s = _stream0;
	    if ( s != null )
	    {
		s._md.dispatch(new StatusInfo("status",
					      "NetConnection.Connect.Closed",
					      "FCSj connector shutdown abnormally!",
					      null));
	    }
	    detach();
	}
	finally
	{
	    _connected = false;
	    _closed = true;
	}
    }

    /**
     * While a Reader or Writer is active, only _closing is set; that task calls close again from
     * its finally block, when the flags let teardown proceed.
     */
    public synchronized void close()
    {
	if (_closed)
	    return;

	_connected = false;
	_closing = true;
	if (!_reading && !_writing)
	{
	    try
	    {
		_connector.remove(this);

		Stream s = _stream0;
		if ( s != null )
		{
		    s._md.dispatch(new StatusInfo("status",
						  "NetConnection.Connect.Closed",
						  null, null));
		}

		detach();
	    }
	    finally
	    {
		_closed = true;
	    }
	}
    }

    public void detach()
    {
	// With _streams empty, later incoming messages find no stream and are only logged.
	_numFinishAttempts = 0;

	_streams.clear();
	_stream0 = null;
    }

    public void register(Selector sel)
    {
	try
	{
	    // Registers for connect, read and write at once with this transport as the attachment;
	    // onSelection works out which are ready.
	    _selkey = _channel.register(sel,
					(SelectionKey.OP_CONNECT|
					 SelectionKey.OP_READ|
					 SelectionKey.OP_WRITE), this);
	}
	catch (ClosedChannelException e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Both fields are nulled after use, so a second call neither cancels nor closes anything.
     */
    public synchronized void unregister(Selector sel)
    {
	SelectionKey key = _selkey;
	if ( key != null )
	    key.cancel();

	_selkey = null;

	try
	{
	    Channel c = _channel;
	    if ( c != null )
		c.close();

	    _channel = null;
	}
	catch (IOException e)
	{
	    e.printStackTrace();
	}
    }

    /**
     * Bits accumulate across calls until the connector applies them through onInterestOps.
     */
    private synchronized void addInterestOps(int ops)
    {
	_interestOps |= ops;
	_connector.setInterestOps(this);
    }

    private synchronized void removeInterestOps(int ops)
    {
	_interestOps &= ~ops;
	_connector.setInterestOps(this);
    }

    public synchronized void onInterestOps()
    {
	// Ops are ORed onto the key's current set, so a bit cleared by onSelection comes back only
	// when a task asks for it again.
	SelectionKey key = _selkey;
	// A failed connect closes the channel, which cancels its key.
	if ( key != null && key.isValid() )
	    key.interestOps(key.interestOps() | _interestOps);

	_interestOps = 0;
    }

    public synchronized void onSelection(SelectionKey key)
    {
	if ( _closed )
	    return;

	Stream s = _stream0;
	MessageDispatcher md = null;
	if ( s != null )
	    md = s._md;

	// If finishConnect returns true, the key switches to read and write. While the connection is
	// still pending, up to MAX_FINISH_ATTEMPTS (8) events are allowed; the ninth pending event
	// falls through and reports failure.
	if (key.isConnectable())
	{
	    try
	    {
		if (_channel.finishConnect())
		{
		    //Once we are connected, we will register for operations based generic
		    //combination of read/write
		    key.interestOps(SelectionKey.OP_READ|SelectionKey.OP_WRITE);
		    return;
		}
		else
		{
		    //If connection is pending and number of api attempts is less than
		    //threashold, then we will simple return.
		    if (_channel.isConnectionPending())
		    {
			if ( _numFinishAttempts < MAX_FINISH_ATTEMPTS )
			{
			    _numFinishAttempts++;
			    return;
			}
		    }

		    // If api attempts has crossed threashold, then we will dispatch connect failed.
		    md.dispatch( new StatusInfo("status",
						"NetConnection.Connect.Failed",
						null, null));	    
		}
	    }
	    catch (IOException e)
	    {
		// If any exception happened, then we will dispatch connect failed.
		md.dispatch( new StatusInfo("status",
					    "NetConnection.Connect.Failed",
					    null, null));
		return;
	    }
	}
	
	// Reached after a failed connect as well as on normal readiness; a channel that is not
	// connected is closed here.
	if ( ! _channel.isConnected() )
	{
	    close();
	    return;
	}

	if (key.isReadable())
	{
	    // Each ready op is removed from the key before its task is queued, so the selector does
	    // not start a second Reader or Writer while one runs; the task re-adds the op when done.
	    key.interestOps(key.interestOps() & ~SelectionKey.OP_READ);
	    _tpool.addTask(_reader);
	}
	
	if (key.isWritable())
	{
	    key.interestOps(key.interestOps() & ~SelectionKey.OP_WRITE);
	    _tpool.addTask(_writer);
	}
    }

    public void triggerWrite()
    {
	// Read is requested along with write so that both are re-armed, since onSelection clears each
	// bit it fires on.
	addInterestOps(SelectionKey.OP_READ|SelectionKey.OP_WRITE);
    }

    public void queueCommandMessage(TCMessage m)
    {
	// Requires stream 0 to be in _streams, which connect sets and detach clears.
	Stream s = (Stream)_streams.get(_zeroKey);
	s.queueMessage(m);
	triggerWrite();
    }

    /**
     * One logical stream on the connection: it owns a chunk context and message queue per slot,
     * and a mode that decides which of publish, play, seek, pause and send it accepts.
     */
    public
    class Stream implements TGetMsgProc
    {
	Integer _id  = null;
	MessageDispatcher _md = null;

	Map _mqs = new ConcurrentHashMap();
	Map _contexts = new HashMap();

	TCMessage _firstMsg = null;
	boolean _blocked = true;
	double _buftime = 0.1;
	double _buflen = 0.0;
	double _time   = 0.0;
	/**
	 * Wall-clock milliseconds at publish; send stamps each data message with the seconds elapsed
	 * since then.
	 */
	double _publishTime;

	boolean _recvAudio = true;
	boolean _recvVideo = true;
	boolean _recvData  = true;

	boolean _paused = false;

	static final int MODE_UNDEFINED = 0;
	static final int MODE_COMMANDS = 1;
	static final int MODE_SUBSCRIBE = 2;
	static final int MODE_PUBLISH = 3;
	int _mode = MODE_UNDEFINED;

	public Stream(MessageDispatcher md)
	{
	    _md = md;
	}

	public Stream(MessageDispatcher md, TCMessage msg)
	{
	    _md = md;
	    _firstMsg = msg;
	}

	public void createDataContext()
	{
	    Integer trans = new Integer(kMsgSlotOther);
	    TChunkContext c = new TChunkContext();
	    _contexts.put(trans, c);
	    c.SetCallbacks(this, c);
	    _outchunks.Register(c, PRIORITY_OTHER, kMsgSlotOther);

	    _mqs.put(trans, Collections.synchronizedList(new LinkedList()));
	}

	public void setStreamID(Integer streamid)
	{
	    _id = streamid;
	    sendBufferSize();
	}

	public void queueMessage(TCMessage m)
	{
	    // A slot's context and queue are created on first use. Audio and video slots get their own
	    // priorities and every other slot gets PRIORITY_OTHER. The context is registered with the
	    // output stream before the queue is stored.
	    Integer trans = new Integer(m.getMsgSlot());

	    List mq = (List)_mqs.get(trans);
	    if ( mq == null )
	    {
		TChunkContext c = new TChunkContext();
		_contexts.put(trans, c);
		c.SetCallbacks(this, c);
		int prio = PRIORITY_OTHER;
		switch ( trans.intValue() )
		{
		case kMsgSlotAudio:
		    prio = PRIORITY_AUDIO;
		    break;

		case kMsgSlotVideo:
		    prio = PRIORITY_VIDEO;
		    break;

		default:
		    break;
		}
		_outchunks.Register(c, prio, trans);
		_mqs.put(trans, mq = Collections.synchronizedList(new LinkedList()));
	    }
	    mq.add(m);

	    triggerWrite();
	}

	/**
	 * Called by the chunk output stream for a registered slot. It hands out the stored first
	 * message once, then nothing until the transport is connected and the stream unblocked. After
	 * that it returns the slot's oldest message stamped with this stream's id, writing that id to
	 * tid[0] and the message time to ts[0].
	 */
	public TCMessage getMessage(Object writer, int slot, int[] tid, long[] ts)
	{
	    if ( _firstMsg != null )
	    {
		TCMessage msg = _firstMsg;
		_firstMsg = null;
		return msg;
	    }

	    if ( _connected && ! _blocked )
	    {
		//This generic method implementation will provide to each slot registered with writer..
		//The slot specific queues are in map _mqs..
		//Each slot mapped chunk context registered with the chunk output stream..
		//will get processed using this method.

		Integer trans = new Integer(slot);
		List mq = (List)_mqs.get(trans);
		if ( mq == null )
		{
		    // queueMessage may be adding this slot's queue on the user's thread at the same time
		    _mqs.putIfAbsent(trans, Collections.synchronizedList(new LinkedList()));
		    mq = (List)_mqs.get(trans);
		}

		if (mq.isEmpty())
		    return null;

		TCMessage msg = (TCMessage)mq.remove(0);
		msg.setStreamID(_id);
		tid[0] = msg.getStreamID();
		ts[0] = msg.getMsgTime();
		return msg;
	    }
	    else
	    {
		return null;
	    }
	}

	public synchronized void close()
	{
	    // A command stream is left untouched. Subscribe and publish streams queue a closeStream
	    // command, and every other mode only resets; afterwards the mode is undefined, so play or
	    // publish can run again.
	    if (_mode == MODE_COMMANDS)
		return;

	    switch (_mode) 
	    {
	    case MODE_SUBSCRIBE:
	    case MODE_PUBLISH:
		{
		    TCCommand clstrm = new TCCommand();

		    clstrm.setMethodName("closeStream");
		    clstrm.setTrxID(new Integer(0));

		    queueMessage(clstrm.getCommandResponse());
		    triggerWrite();
		}

	    default:
		break;
	    }

	    _paused = false;
	    _time = 0.0;
	    _mode = MODE_UNDEFINED;
	}

	public boolean
	publish(String filename, String mode)
	{
	    if ( _mode != MODE_UNDEFINED )
		return false;

	    _mode = MODE_PUBLISH;
	    _publishTime = System.currentTimeMillis();

	    TCCommand req = new TCCommand();

	    req.setMethodName("publish");
	    req.setUserArg(filename);
	    req.setUserArg(mode);
	    queueMessage(req.getCommandResponse());

	    return true;
	}

	public boolean
	send(String handler, Object[] args)
	{
	    if ( _mode != MODE_PUBLISH )
		return false;

	    TCJavaSerializer ser = new TCJavaSerializer();

	    ser.PutVar(handler, false);
	    for ( int i = 0; i < args.length; i++ )
		ser.PutVar(args[i], false);

	    TCMessage msg = new TCMessage();

	    msg.setMsgID(kMsgData);
	    // Time is in seconds since publish: a send 2500 ms after publish carries 2.5.
	    msg.setTime((System.currentTimeMillis() - _publishTime)/1000.0);
	    msg.write(ser.GetBuf(), ser.GetPos());
	    queueMessage(msg);

	    return false;
	}

	public boolean 
	sendMessage(TCMessage msg)
	{
	    if ( _mode != MODE_PUBLISH )
		return false;

	    queueMessage(msg);
	    return true;
	}

	public boolean
	play(String filename, double start, double len, boolean reset, boolean live)
	{
	    if ( _mode != MODE_UNDEFINED )
		return false;

	    _paused = false;
	    _mode = MODE_SUBSCRIBE;

	    TCCommand req = new TCCommand();

	    req.setMethodName("play");
	    req.setUserArg(filename);
	    req.setUserArg(new Double(start));
	    req.setUserArg(new Double(len));

	    // Live gives 2 and reset adds 1: live with reset gives 3, reset alone gives 1, neither
	    // gives 0.
	    int flag =  (live) ? 2 : 0;
	    if (reset)
	    {
		flag = (live) ? 3 : 1;
	    }

	    req.setUserArg(new Integer(flag));
	    queueMessage(req.getCommandResponse());

	    return true;
	}

	public boolean
	seek(double offset)
	{
	    if ( _mode != MODE_SUBSCRIBE )
		return false;

	    TCCommand req = new TCCommand();

	    req.setMethodName("seek");
	    req.setUserArg(new Double(offset));
	    queueMessage(req.getCommandResponse());

	    return true;
	}

	public boolean
	pause(boolean paused)
	{
	    if ( _mode != MODE_SUBSCRIBE )
		return false;

	    // The pause command carries the new paused state and the current play time.
	    _paused = paused;

	    TCCommand req = new TCCommand();
	    req.setMethodName("pause");
	    req.setTrxID(new Integer(0));
	    req.setUserArg(new Boolean(_paused));
	    req.setUserArg(new Double(_time));
	    queueMessage(req.getCommandResponse());

	    triggerWrite();
	    return true;
	}

	public void
	receive(int msgid, boolean receive)
	{
	    switch (msgid)
	    {
	    case kMsgAudio:
		_recvAudio = receive;
		break;

	    case kMsgVideo:
		_recvVideo = receive;
		break;

	    case kMsgData:
		_recvData = receive;
		break;

	    default:
		break;
	    }
	}
	
	public void
	setBufferTime(double buftime)
	{
	    _buftime = buftime;
	    if ( _id != null )
		sendBufferSize();
	}

	public double
	getBufferTime()
	{
	    return _buftime;
	}

	public double
	getBufferLength()
	{
	    return _buflen;
	}

	public double
	getTime()
	{
	    return _time;
	}

	private void
	sendBufferSize()
	{
	    // Ten bytes: event type 0 and kMsgSetBufferLen, the stream id at offset 2, then the buffer
	    // time in whole milliseconds at offset 6 (0.1 s becomes 100). setStreamID sends this
	    // first, and setBufferTime sends it only once an id exists.
	    byte[] buf = new byte[10];

	    buf[0] = 0;
	    buf[1] = kMsgSetBufferLen;
	    ChunkCommon.Set4ByteInt(buf, 2, _id);
	    ChunkCommon.Set4ByteInt(buf, 6, (int)(_buftime * 1000));
	    _outchunks.SendUserCtrlMsg(buf, buf.length);

	    triggerWrite();
	}
    }

    public class Reader implements Runnable
    {
    	/**
    	 * Does nothing once a close was requested; otherwise it marks reading under the transport
    	 * lock so close defers teardown.
    	 */
    	public synchronized void run()
    	{
	    try
	    {
		synchronized (RtmpTransport.this)
		{
		    if ( _closing )
			return;

		    _reading = true;
		}

		boolean[] dummy = new boolean[1]; 
		dummy[0] = true;

		// At most two socket reads per task; a zero-byte read ends early, and -1 or a lost
		// connection closes the transport.
		int max = 2;
		for ( int cnt = 0; cnt < max; cnt++ )
		{
		    int read = _channel.read(_inbuf);
		    if ( read == -1 || !_channel.isConnected() )
		    {
			close();
			return;
		    }

		    if ( read == 0 )
			break;

		    // Dispatch every complete message read from the socket
		    _inbuf.flip();
		    TCMessage msg = null;	 		    
		    // ReadMessage pulls bytes from _inbuf through doRead and returns null when no whole
		    // message is left.
		    while ( (msg = _inchunks.ReadMessage(dummy)) != null )
		    {
			Stream s = (Stream)_streams.get(new Integer(msg.getStreamID()));
			if ( s != null )
			    s._md.dispatch(RtmpTransport.this, msg);
			else
			    System.out.println("Unknown stream id "+msg.getStreamID());
		    }
		    //keep any data left from an incomplete message
		    _inbuf.compact(); 
		}
		// acknowledge what was read, so the server's flow control lets it go on sending
		_inchunks.TriggerAck();

		// Re-arms the read and write ops that onSelection cleared before queuing this task.
		addInterestOps(SelectionKey.OP_READ|SelectionKey.OP_WRITE);
	    }
	    catch (Exception ex)
	    {
		close();
	    }
	    finally
	    {
		synchronized (RtmpTransport.this)
		{
		    // If close ran during the task it only set _closing, so calling it again now completes
		    // the teardown.
		    _reading = false;
		    if ( _closing )
			close();
		}
	    }
	}
    }

    public class Writer implements Runnable
    {
	public synchronized void run()
	{
	    try
	    {
		synchronized (RtmpTransport.this)
		{
		    if (_closing)
			return;

		    _writing = true;
		}

		boolean[] dummy = new boolean[1]; 
		dummy[0] = true;

		int max = 2;
		for ( int cnt = 0; cnt < max; cnt++ )
		{
		    //Fill the output buffer with pending messages.
		    while (_outbuf.position() < _outbuf.limit() && dummy[0])
		    {
			_outchunks.WriteMessage(dummy);			
		    }
		    // Flip the output buffer and write it
		    _outbuf.flip();
		    // Bytes the socket does not take stay in _outbuf after compact; a zero-byte write
		    // means the socket is full, so the second pass is skipped.
		    int written = _channel.write(_outbuf);
		    _outbuf.compact();
		    
		    if (written == -1)
		    {
			close();
			return;
		    }

		    if ( written == 0 )
			break;
		}

		//If data is still buffered or there is more to write,
		//then we trigger the write selector again
		if ( ( _outbuf.position() > 0 ) || dummy[0] )
		    addInterestOps(SelectionKey.OP_WRITE);
	    }
	    catch (Exception ex)
	    {
		ex.printStackTrace();
		close();
	    }
	    finally
	    {
		synchronized (RtmpTransport.this)
		{
	    	    _writing = false;
		    if (_closing)
			close();
		}
	    }	
	}
    }

    public int
    doRead(Object reader, byte[] buf, int off, int len, boolean[] more)
    {
	// Copies up to len bytes from what remains in _inbuf and sets more[0] when fewer were
	// available: with 10 bytes left and 16 asked, it returns 10 and more is true.
	int cnt = ChunkCommon.CoreMin(_inbuf.limit() - _inbuf.position(), len);
	more[0] = (len - cnt) > 0 ? true : false;
	_inbuf.get(buf, off, cnt);
	return cnt;
    }

    public int
    doWrite(Object writer, byte[] buf, int off, int len)
    {
	// Copies as much as fits in _outbuf: with 4000 of 4096 bytes used and 200 offered, it takes 96
	// and the caller keeps the rest.
	int cnt = ChunkCommon.CoreMin(_outbuf.limit() - _outbuf.position(), len);
	_outbuf.put(buf, off, cnt);
	return cnt;
    }

    public void
    onAck(Object source, int msgid, Object msgs, Object arg)
    {
	// User control events are the only ones handled here; every other event goes to the output
	// stream's flow control.
	if ( msgid != evtUserCtrl )
	{
	    if (_outchunks.HandleFlowControlEvent(msgid, msgs, arg) )
		triggerWrite();
	    return;
	}

	TCMessage msg = (TCMessage)msgs;
	byte[] buf = msg.getMsgBuffer();
	// The event type is the first two payload bytes, big-endian: bytes 0x01 and 0x02 give 0x0102,
	// which is 258.
	short event = (short)(((buf[0] << 8) & 0xFF00) | (buf[1] & 0xFF));

	switch (event)
	{
	case kMsgPingRequest:
	    // Answer a ping request with a ping response carrying the same payload
	    byte[] reply = new byte[6];

	    // The reply echoes the four payload bytes at offsets 2 to 5 after the two-byte response
	    // type.
	    reply[0] = 0;
	    reply[1] = kMsgPingResponse;
	    reply[2] = buf[2];
	    reply[3] = buf[3];
	    reply[4] = buf[4];
	    reply[5] = buf[5];
	    _outchunks.SendUserCtrlMsg(reply, reply.length);

	    triggerWrite();
	    break;

	default:
	    break;
	}
    }
}
