/*
 * Wraps a command message. The constructor that takes a TCMessage decodes its body with the
 * inherited serializer into a method name, a transaction id, a command data object and trailing
 * arguments, and maps the name to one of the cmd constants. The no-argument constructor starts a
 * reply named "_result", which setters then fill: setResponseData builds a map in the command data
 * slot, and the info setters build a map as the first argument. getCommandResponse writes the
 * name, transaction id, command data and all arguments, in that order, into a new command message
 * on stream 0.
 */
package com.lanvadex.fcs.shared;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class TCCommand extends TCJavaSerializer {

	// command types
	public static final int cmdUnknown = 0;
	public static final int cmdCloseStream = 1;
	public static final int cmdConnectRequest = 2;
	public static final int cmdCreateStream = 3;
	public static final int cmdDeleteStream = 4;
	public static final int cmdOnStatus = 5;
	public static final int cmdPause = 6;
	public static final int cmdPlay = 7;
	public static final int cmdPublish = 8;
	public static final int cmdReceiveAudio = 9;
	public static final int cmdReceiveVideo = 10;
	public static final int cmdSeek = 11;

	/**
	 * Maps method names to command constants; any name not in the map maps to cmdUnknown.
	 */
	static final Map	g_cmdMap = new HashMap();

	static 
	{
		g_cmdMap.put("a", new Integer(cmdUnknown));
		g_cmdMap.put("closeStream", new Integer(cmdCloseStream));
		g_cmdMap.put("connect", new Integer(cmdConnectRequest));
		g_cmdMap.put("createStream", new Integer(cmdCreateStream));
		g_cmdMap.put("deleteStream", new Integer(cmdDeleteStream));
		g_cmdMap.put("onStatus", new Integer(cmdOnStatus));
		g_cmdMap.put("pause", new Integer(cmdPause));
		g_cmdMap.put("play", new Integer(cmdPlay));
		g_cmdMap.put("publish", new Integer(cmdPublish));
		g_cmdMap.put("receiveAudio", new Integer(cmdReceiveAudio));
		g_cmdMap.put("receiveVideo", new Integer(cmdReceiveVideo));
		g_cmdMap.put("seek", new Integer(cmdSeek));
	}

	private	int				m_iCmd;
	private	Object			m_cmd;
	private	Object			m_trxID;
	private	Object			m_cmdData;
	private	Vector			m_args = new Vector();

	public TCCommand() {
		//
		// construct new command
		//
		m_iCmd = cmdUnknown;		
		setResponseSuccess();
	}

	public TCCommand(TCMessage msgIn) {
		super(msgIn.getMsgBuffer(), msgIn.getMsgLen());
		m_iCmd = cmdUnknown;		

		// Each field is decoded only while the read position is still inside the message, so a
		// short body leaves the later fields null and the argument list empty.
		int	iPos = GetPos();

		if (iPos < msgIn.getMsgLen()) {
			m_cmd = GetVar(false);
			// The first value is cast to String, so a non-string method name throws
			// ClassCastException.
			m_iCmd = mapCommand((String)(m_cmd));
		}

		iPos = GetPos();

		if (iPos < msgIn.getMsgLen()) 
			m_trxID = GetVar(false);

		iPos = GetPos();

		if (iPos < msgIn.getMsgLen()) 
			m_cmdData = GetVar(false);

		iPos = GetPos();

		while (iPos < msgIn.getMsgLen()) {
			m_args.add(GetVar(false));

			iPos = GetPos();
		}
	}

	public int getCmd() {
		return m_iCmd;
	}

	public String getMethodName() {
		return (String) m_cmd;
	}

	public Object getTrxID() {
		return m_trxID;
	}

	public Object getCmdData() {
		return m_cmdData;
	}

	public void setCmdData(Object cmdData) {
		m_cmdData = cmdData;
	}

	public Object getArg(int i) {
		Object obj = null;

		// Vector.get throws ArrayIndexOutOfBoundsException for a bad index; with assertions off,
		// the method then returns null.
		try {
			obj = m_args.get(i);
		}
		catch (ArrayIndexOutOfBoundsException e) {
			assert(false);
		}
		
		return obj;
	}

	public int getNumArgs() {
		return m_args.size();
	}

	public void setResponseSuccess() {
		m_cmd = "_result";
	}

	public void setResponseFailure() {
		m_cmd = "_error";
	}

	public void setMethodName(String name) {
		m_cmd = name;
	}

	public void setTrxID(Object trxID) {
		m_trxID = trxID;
	}

	public void setResponseData(String name, Object value) {
		// m_cmdData must be null or a Map; a null slot gets a new HashMap on first use.
		Map	cmdData = (Map)m_cmdData;
		
		if (cmdData == null) {
			m_cmdData = cmdData = new HashMap();
		}
		
		cmdData.put(name, value);
	}

	public void setUserArg(Object arg) {
		m_args.add(arg);

	}

	public void setInfoObj(String level, String code, String description) {
		setInfoObj(level, code, description, null);
	}

	public void setInfoObj(String level, String code, String description, byte[] details) {
		setInfoProperty("level", level);
		setInfoProperty("code", code);
		setInfoProperty("description", description);
		setInfoProperty("details", details);
	}

	public void setInfoProperty(String name, Object value)
	{
		Map	infoObj;

		// An empty argument list gets a new info map as argument 0; otherwise argument 0 must
		// already be a Map, and later properties go into it.
		if (m_args.isEmpty()) {
			infoObj = new HashMap();

			m_args.add(infoObj);
		} else {
			infoObj = (Map)m_args.get(0);
		}

		infoObj.put(name, value);
	}

	public TCMessage getCommandResponse() 
	{
		TCMessage	response = new TCMessage();

		response.setMsgID(Globals.kMsgCmd);
		response.setStreamID(0);

		// The order must match the decode order in the constructor: name, transaction id, command
		// data, then arguments.
		PutVar(m_cmd, false);
		PutVar(m_trxID, false);
		PutVar(m_cmdData, false);

		for (Iterator iter = m_args.iterator(); iter.hasNext();) {
			PutVar(iter.next(), false);
		}

		// Only the bytes up to the serializer's current position are copied into the response
		// body.
		response.write(GetBuf(), GetPos());

		return response;
	}

	private int mapCommand(String methodName) {
		Integer	iCmd = (Integer)g_cmdMap.get(methodName);

		return iCmd == null ? cmdUnknown : iCmd.intValue();
	}
}
