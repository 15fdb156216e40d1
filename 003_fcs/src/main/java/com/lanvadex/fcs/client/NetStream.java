/*
 * Wraps one RtmpTransport stream created on an existing NetConnection, with its own
 * MessageDispatcher for stream events. Each operation reads the stream field once and forwards to
 * it. After close the field is null, so commands return false, getters return 0.0 and void methods
 * do nothing. Sinks registered here receive this stream's events, not the connection's.
 */
package com.lanvadex.fcs.client;

import com.lanvadex.fcs.common.MessageDispatcher;
import com.lanvadex.fcs.common.RtmpTransport;
import com.lanvadex.fcs.shared.TCMessage;

import java.util.HashSet;
import java.util.Set;

public class NetStream
{
	NetConnection _nc = null;
	MessageDispatcher _md = new MessageDispatcher();
	RtmpTransport.Stream _stream = null;

	double _bufsize = 0.1;
	double _buflen = 0.0;
	double _time = 0.0;

	static final Set _reserved = new HashSet();
	static
	{
		_reserved.add("publish");
		_reserved.add("play");
		_reserved.add("receiveAudio");
		_reserved.add("receiveVideo");
		_reserved.add("pause");
		_reserved.add("seek");
		_reserved.add("close");
		_reserved.add("attachAudio");
		_reserved.add("attachVideo");
		_reserved.add("send");
		_reserved.add("call");
		_reserved.add("onStatus");
		_reserved.add("setBufferTime");
	}

	/**
	 * The connection must already hold a transport, because the constructor reads nc's transport
	 * directly to create the stream.
	 */
	public NetStream(NetConnection nc)
	{
		_nc = nc;
		_stream = nc._rtmpTransport.createStream(_md);
	}

	public void close()
	{
		RtmpTransport.Stream stream = _stream;
		if (stream != null)
		{
			// Clearing the field first turns every later call into a no-op, even while
			// stream.close is still running.
			_stream = null;
			stream.close();
		}
	}

	public boolean publish(String name, String mode)
	{
		RtmpTransport.Stream stream = _stream;
		return (stream != null) ? stream.publish(name, mode) : false;
	}

	public boolean send(String name, Object[] args)
	{
		RtmpTransport.Stream stream = _stream;
		return (stream != null) ? stream.send(name, args) : false;
	}

	public boolean sendMessage(double time, int type, byte[] bytes)
	{
		RtmpTransport.Stream stream = _stream;
		// Time is given in seconds and cast to whole milliseconds, which drops the fraction:
		// 1.2345 gives 1234.5, stored as 1234.
		return (stream != null) ? stream.sendMessage(new TCMessage(type, (long)(time * 1000.0), bytes)) : false;
	}

	public boolean play(String name, double start, double len, boolean reset, boolean flush)
	{
		RtmpTransport.Stream stream = _stream;
		return (stream != null) ? stream.play(name, start, len, reset, flush) : false;
	}

	public boolean play(String name)
	{
		return play(name, -2.0, -1.0, true, false);
	}

	public boolean seek(double time)
	{
		RtmpTransport.Stream stream = _stream;
		return (stream != null) ? stream.seek(time) : false;
	}

	public boolean pause(boolean state)
	{
		RtmpTransport.Stream stream = _stream;
		return (stream != null) ? stream.pause(state) : false;
	}

	public void receive(int msgType, boolean state)
	{
		RtmpTransport.Stream stream = _stream;
		if (stream != null) stream.receive(msgType, state);
	}

	public void setBufferTime(double time)
	{
		RtmpTransport.Stream stream = _stream;
		if (stream != null) stream.setBufferTime(time);
	}

	/**
	 * A closed stream also returns 0.0, so callers cannot tell it apart from a buffer time of
	 * zero.
	 */
	public double getBufferTime()
	{
		double time = 0.0;
		RtmpTransport.Stream stream = _stream;
		if (stream != null) time = stream.getBufferTime();
		return time;
	}

	public double getBufferLength()
	{
		double time = 0.0;
		RtmpTransport.Stream stream = _stream;
		if (stream != null) time = stream.getBufferLength();
		return time;
	}

	public double getCurrentFPS()
	{
		double fps = 0.0;
		return fps;
	}

	public double getTime()
	{
		double time = 0.0;
		RtmpTransport.Stream stream = _stream;
		if (stream != null) time = stream.getTime();
		return time;
	}

	public void registerSink(Object sink)
	{
		MessageDispatcher md = _md;
		if (md != null) md.registerSink(sink);
	}

	public void unregisterSink(Object sink)
	{
		MessageDispatcher md = _md;
		if (md != null) md.unregisterSink(sink);
	}
}
