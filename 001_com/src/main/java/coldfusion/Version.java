package coldfusion;

/**
 * The build of this code base, as reported to licence audits.
 */
public class Version
{
	/**
	 * Sent back as field 19 of the audit reply, as MulticastListenerTest checks.
	 */
	private static final String BUILD = "1.0-SNAPSHOT";

	public static String getBuild()
	{
		return BUILD;
	}
}
