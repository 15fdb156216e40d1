package com.adobe.logging;

import java.util.logging.Level;

/**
 * A message that takes one argument.
 */
public class Msg1 extends Msg
{
	/**
	 * The text is stored as given. Only the type says that it takes one argument.
	 */
	public Msg1(String id, Level level, String msgText)
	{
		super(id, level, msgText);
	}
}
