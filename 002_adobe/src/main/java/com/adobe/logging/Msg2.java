package com.adobe.logging;

import java.util.logging.Level;

/**
 * A message that takes 2 arguments.
 */
public class Msg2 extends Msg
{
	/**
	 * The text is stored as given. Only the type says that it takes two arguments.
	 */
	public Msg2(String id, Level level, String msgText)
	{
		super(id, level, msgText);
	}
}
