/*
 * Wraps a java.util.logging Logger so that callers log by severity. Debug goes out at FINE, info
 * at INFO and error at SEVERE, all under the logger name given at construction.
 */
package coldfusion.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The server's logs, written through java.util.logging.
 */
public class CFLogs
{
	public static final CFLogs SERVER_LOG = new CFLogs("coldfusion.server");

	private final Logger logger;

	/**
	 * The constructor is private, so the only instances are the ones declared in this class.
	 */
	private CFLogs(String name)
	{
		logger = Logger.getLogger(name);
	}

	public void debug(String message)
	{
		logger.log(Level.FINE, message);
	}

	public void debug(String message, Throwable t)
	{
		logger.log(Level.FINE, message, t);
	}

	public void info(String message)
	{
		logger.log(Level.INFO, message);
	}

	public void error(String message)
	{
		logger.log(Level.SEVERE, message);
	}
}
