package com.adobe.logging;

import java.util.logging.Level;

/**
 * A loggable message: its id, the level it is logged at and its text. The text is a
 * MessageFormat pattern whose {n} placeholders are filled with the arguments of the Msg0 to
 * Msg4 subclass that carries it.
 */
public class Msg
{
	final String id;
	/**
	 * This is the level the message is logged at. It is set once and has no getter here.
	 */
	final Level level;
	final String msgText;

	/**
	 * The text is kept as given, and its placeholders are filled at logging time.
	 */
	public Msg(String id, Level level, String msgText)
	{
		this.id = id;
		this.level = level;
		this.msgText = msgText;
	}

	public String getId()
	{
		return id;
	}

	public String getMsgText()
	{
		return msgText;
	}
}
