package com.adobe.logging;

import java.text.MessageFormat;

/**
 * Utilities used for converting LoggableMsg's to formatted Strings.
 * 
 */
public final class MsgUtil
{
	/**
	 * Prevent instantiation of this class
	 */
	private MsgUtil()
	{}

	/**
	 * Formats a msg that takes 0 params
	 * 
	 * @param msg
	 * @return String
	 */
	public static String getMsg(final Msg0 msg)
	{
		// Id and text joined as "id: text".
		return new StringBuffer().append(msg.getId()).append(": ").append(
				msg.getMsgText()).toString();
	}

	/**
	 * Formats a msg that takes 1 param
	 * 
	 * @param msg
	 * @param arg0
	 * @return String
	 */
	public static String getMsg(final Msg1 msg, final Object arg0)
	{
		// The whole "id: text" string is the MessageFormat pattern, so braces and single quotes in
		// either the id or the text are read as format syntax; text "{0} failed" with arg0 "x"
		// gives "id: x failed".
		final String msgStr = new StringBuffer().append(msg.getId()).append(
				": ").append(msg.getMsgText()).toString();
		return MessageFormat.format(msgStr, arg0);
	}

	/**
	 * Formats a msg that takes 2 params
	 * 
	 * @param msg
	 * @param arg0
	 * @param arg1
	 * @return String
	 */
	public static String getMsg(final Msg2 msg, final Object arg0,
			final Object arg1)
	{
		final String msgStr = new StringBuffer().append(msg.getId()).append(
				": ").append(msg.getMsgText()).toString();
		return MessageFormat.format(msgStr, arg0, arg1);
	}

	/**
	 * Formats a msg that takes 3 params
	 * 
	 * @param msg
	 * @param arg0
	 * @param arg1
	 * @param arg2
	 * @return String
	 */
	public static String getMsg(final Msg3 msg, final Object arg0,
			final Object arg1, final Object arg2)
	{
		final String msgStr = new StringBuffer().append(msg.getId()).append(
				": ").append(msg.getMsgText()).toString();
		return MessageFormat.format(msgStr, arg0, arg1, arg2);
	}

	/**
	 * Formats a msg that takes 4 params
	 * 
	 * @param msg
	 * @param arg0
	 * @param arg1
	 * @param arg2
	 * @param arg3
	 * @return String
	 */
	public static String getMsg(final Msg4 msg, final Object arg0,
			final Object arg1, final Object arg2, final Object arg3)
	{
		final String msgStr = new StringBuffer().append(msg.getId()).append(
				": ").append(msg.getMsgText()).toString();
		return MessageFormat.format(msgStr, arg0, arg1, arg2, arg3);
	}
}
