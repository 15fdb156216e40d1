package coldfusion.runtime;

/**
 * Base of the runtime's unchecked exceptions.
 */
public class NeoException extends RuntimeException
{
	/**
	 * Carries no message and no cause.
	 */
	public NeoException()
	{
	}
}
