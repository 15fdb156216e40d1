package com.adobe.logging;

import java.util.logging.Level;

/**
 * A message that takes 4 arguments.
 */
public class Msg4 extends Msg
{
	/**
	 * The text is stored as given. Only the type says that it takes four arguments.
	 */
	public Msg4(String id, Level level, String msgText)
	{
		super(id, level, msgText);
	}
}
