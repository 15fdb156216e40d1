package com.adobe.logging;

import java.util.logging.Level;

/**
 * A message that takes no arguments.
 */
public class Msg0 extends Msg
{
	/**
	 * The text is stored as given. Only the type says that it takes no arguments.
	 */
	public Msg0(String id, Level level, String msgText)
	{
		super(id, level, msgText);
	}
}
