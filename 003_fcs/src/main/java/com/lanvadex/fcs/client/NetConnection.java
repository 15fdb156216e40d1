/*
 * Client side of a connection over an RtmpTransport. connect parses the URI, builds the transport
 * and gets a stream bound to a shared MessageDispatcher, which delivers status events to
 * registered sinks and results to per-call handlers. call builds a TCCommand holding the method
 * name, the arguments and a transaction ID from that dispatcher, queues it on the stream and
 * triggers a write. Connection failures are not thrown but dispatched as a
 * NetConnection.Connect.Failed status, so sinks must be registered before connect. A static
 * name-to-class registry is kept alongside.
 */
package com.lanvadex.fcs.client;

import com.lanvadex.fcs.common.MessageDispatcher;
import com.lanvadex.fcs.common.OnResultHandler;
import com.lanvadex.fcs.common.RtmpTransport;
import com.lanvadex.fcs.common.StatusInfo;
import com.lanvadex.fcs.shared.TCCommand;
import com.lanvadex.fcs.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NetConnection
{
	String _uri = null;
	String _type = null;
	MessageDispatcher _messageDispatcher = new MessageDispatcher();
	RtmpTransport _rtmpTransport = null;
	RtmpTransport.Stream _rtmpStream = null;

	/**
	 * The two maps are kept in step by registerClass and unregisterClass, so lookups work in both
	 * directions; being static, they are shared by every connection.
	 */
	static public Map _name2ClassMap = new HashMap();
	static public Map _class2NameMap = new HashMap();
	static public void registerClass(String name, Class type)
	{
		_name2ClassMap.put(name, type);
		_class2NameMap.put(type, name);
	}
	static public Class getRegisteredClass(String name)
	{
		return (Class)_name2ClassMap.get(name);
	}
	static public String getRegisteredName(Class type)
	{
		return (String)_class2NameMap.get(type);
	}
	static public void unregisterClass(String name, Class type)
	{
		_name2ClassMap.remove(name);
		_class2NameMap.remove(type);
	}

	public NetConnection() {}

	public NetConnection(String type)
	{
		_type = type;
	}

	public void finalize()
	{
	}

	public synchronized void close()
	{
		// The field is cleared before closing, so unsynchronized readers such as call and
		// isConnected see no transport once close has begun.
		RtmpTransport rtmpTransport = _rtmpTransport;

		if (rtmpTransport != null)
		{
			_rtmpTransport = null;
			rtmpTransport.close();
		}
	}

	public synchronized void connect(String uriString, Object args[])
	{
		// Reconnecting tears down any previous transport first, so a connection object holds at
		// most one transport at a time.
		if (_rtmpTransport != null)
		{
			_rtmpTransport.detach();
			_rtmpTransport.close();
			_rtmpTransport = null;
		}

		Util.URI uri = Util.parseURI(uriString);
		// An unparsable URI is reported to sinks as a failed status and no transport is created.
		if (uri == null)
		{
			StatusInfo error = new StatusInfo("error", "NetConnection.Connect.Failed", null, null);
			_messageDispatcher.dispatch(error);
			return;
		}

		try
		{
			_rtmpTransport = new RtmpTransport(_type);
			_rtmpStream = _rtmpTransport.connect(uri, args, _messageDispatcher);
		}
		catch (IOException e)
		{
			_rtmpTransport.detach();
			_rtmpTransport = null;

			StatusInfo error = new StatusInfo("error", "NetConnection.Connect.Failed", null, null);
			_messageDispatcher.dispatch(error);
		}
	}

	public void connect(String uri)
	{
		connect(uri, new Object[0]);
	}

	public void connect(String uri, Object param1)
	{
		connect(uri, new Object[] { param1 });
	}

	public void connect(String uri, Object param1, Object param2)
	{
		connect(uri, new Object[] { param1, param2 });
	}

	public void connect(String uri, Object param1, Object param2, Object param3)
	{
		connect(uri, new Object[] { param1, param2, param3 });
	}

	public void call(String method, OnResultHandler handler, Object[] args)
	{
		TCCommand command = new TCCommand();
		command.setMethodName(method);
		// The handler is registered before the command is sent, and the returned ID links the
		// reply back to that handler.
		command.setTrxID(_messageDispatcher.registerResponseObject(handler));

		// A null argument array sends the command with no user arguments; otherwise each argument
		// is appended in array order.
		if (args != null)
		{
			for (int j=0; j<args.length; ++j)
			{
				command.setUserArg(args[j]);
			}
		}

		// Fields are read once into locals because call is not synchronized and close may null
		// them at the same time.
		RtmpTransport.Stream rtmpStream = _rtmpStream;
		if (rtmpStream != null) rtmpStream.queueMessage(command.getCommandResponse());
		RtmpTransport rtmpTransport = _rtmpTransport;
		if (rtmpTransport != null) rtmpTransport.triggerWrite();
	}

	public void call(String method, OnResultHandler handler)
	{
		call(method, handler, new Object[0]);
	}

	public void call(String method, OnResultHandler handler, Object param1)
	{
		call(method, handler, new Object[] { param1 });
	}

	public void call(String method, OnResultHandler handler, Object param1, Object param2)
	{
		call(method, handler, new Object[] { param1, param2 });
	}

	public void call(String method, OnResultHandler handler, Object param1, Object param2, Object param3)
	{
		call(method, handler, new Object[] { param1, param2, param3 });
	}

	public void registerSink(Object sink)
	{
		_messageDispatcher.registerSink(sink);
	}

	public void unregisterSink(Object sink)
	{
		_messageDispatcher.unregisterSink(sink);
	}

	public Util.URI getURI()
	{
		RtmpTransport rtmpTransport = _rtmpTransport;
		return (rtmpTransport != null) ? rtmpTransport.getURI() : null;
	}

	public boolean isConnected()
	{
		RtmpTransport rtmpTransport = _rtmpTransport;
		return (rtmpTransport != null) ? rtmpTransport.isConnected() : false;
	}
}
