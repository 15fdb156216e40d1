package com.adobe.logging;

import java.util.logging.Level;

/**
 * A message that takes 3 arguments.
 */
public class Msg3 extends Msg
{
	/**
	 * The text is stored as given. Only the type says that it takes three arguments.
	 */
	public Msg3(String id, Level level, String msgText)
	{
		super(id, level, msgText);
	}
}
