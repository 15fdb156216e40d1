package com.adobe.logging;

import java.util.logging.Level;

/**
 * Base of the message sets: the levels their message constants are created with.
 */
public class MsgSet
{
	/**
	 * Subclasses name these levels without importing java.util.logging.Level.
	 */
	public static final Level SEVERE = Level.SEVERE;
	public static final Level WARNING = Level.WARNING;
	public static final Level INFO = Level.INFO;
}
