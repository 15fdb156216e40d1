/*
 * Sends each log record to a system logger and, when the calling thread has started a job log that
 * accepts the record's level, also writes it to that job log as one formatted text line. startLog
 * creates the thread's JobLog or changes its level, getCurrentLog closes it and hands back its
 * file, and startWithoutJobLog drops it and deletes that file. The JobLog sits in a static
 * ThreadLocal, so every PDFMLogger used on one thread writes to the same job log, and startLog
 * must run on the thread that later logs. Each factory overload builds a new instance and caches
 * nothing.
 */
package com.adobe.logging;

import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class PDFMLogger extends AdobeLogger {
	/**
	 * Every record goes to this logger first, whatever the job log decides.
	 */
	private AdobeLogger sysLg;
	/**
	 * Resolves to this class's own getAdobeLogger, so this logger is itself a PDFMLogger and its
	 * warnings can also reach the job log.
	 */
	private static final AdobeLogger LOGGER = getAdobeLogger(PDFMLogger.class);
	private static ThreadLocal<JobLog> jobLog = new ThreadLocal<JobLog>();	

	protected PDFMLogger(String name, String resourceBundleName) {
		super(name, resourceBundleName);
		// Qualified with AdobeLogger because the unqualified call would hit this class's hiding
		// overload, build another PDFMLogger and recurse without end.
		this.sysLg = AdobeLogger.getAdobeLogger(name);
	}

	public static synchronized PDFMLogger getPDFMLogger(String name,
			String resourceBundleName) {
		return new PDFMLogger(name, resourceBundleName);
	}

	public static PDFMLogger getPDFMLogger(Class<?> cls) {
		return getPDFMLogger(cls, null);
	}

	public static PDFMLogger getPDFMLogger(String name) {
		return getPDFMLogger(name, null);
	}

	public static PDFMLogger getPDFMLogger(Class<?> cls,
			String resourceBundleName) {
		return getPDFMLogger(cls.getName(), resourceBundleName);
	}

	/**
	 * These statics hide the inherited factories of the same signature, so calls written against
	 * PDFMLogger get a PDFMLogger back.
	 */
	public static AdobeLogger getAdobeLogger(Class<?> cls) {
		return getPDFMLogger(cls, null);
	}

	public static AdobeLogger getAdobeLogger(Class<?> cls,
			String resourceBundleName) {
		return getPDFMLogger(cls, resourceBundleName);
	}

	public static AdobeLogger getAdobeLogger(String name) {
		return getPDFMLogger(name, null);
	}

	public static AdobeLogger getAdobeLogger(String name,
			String resourceBundleName) {
		return getPDFMLogger(name, resourceBundleName);
	}

	public static Logger getLogger(Class<?> cls) {
		return getPDFMLogger(cls, null);
	}

	public static Logger getLogger(Class<?> cls, String resourceBundleName) {
		return getPDFMLogger(cls, resourceBundleName);
	}

	public static Logger getLogger(String name, String resourceBundleName) {
		return getPDFMLogger(name, resourceBundleName);
	}

	public static Logger getLogger(String name) {
		return getPDFMLogger(name, null);
	}

	/**
	 * Detaches and closes the thread's job log through getCurrentLog, then deletes its file; a
	 * failed delete is only logged as a warning.
	 */
	public static void startWithoutJobLog() {
		File log = getCurrentLog();
		if (log != null) {
			boolean fileDeleted = log.delete();
			if (!fileDeleted) {
		          LOGGER.log(com.adobe.service.pdfm.client.PDFMMsgSet.PDFM_W21003_ERROR_DELETING_JOB_LOG,
		        		  log);
			}
		}
		jobLog.set(null);
	}

	public static void startLog() {
		startLog(Level.INFO);
	}

	/**
	 * Level.OFF means no job log at all; otherwise an existing JobLog object is kept and only its
	 * level is changed.
	 */
	public static void startLog(Level level) {
		if (level == Level.OFF) {
			startWithoutJobLog();
		} else {
			JobLog log = jobLog.get();
			if (log == null){
				jobLog.set(new JobLog(level));
			} else {
				log.setLevel(level);
			}
		}
	}

	/**
	 * Closes the job log and passes ownership of its file to the caller, and the thread is left
	 * with no job log, so a second call returns null.
	 */
	public static File getCurrentLog() {
		Object result = null;
		JobLog jlog = jobLog.get();
		if (jlog != null) {
			jlog.close();
			result = jlog.getFile();
			jlog.clearFile();
		}
		
		jobLog.set(null);	
		
		return (File) result;
	}

	/**
	 * Without a job log, INFO and above count as loggable. Below INFO the system logger is never
	 * asked, so FINE passes only if the thread's job log accepts it, even when the system logger
	 * is set to FINE.
	 */
	public boolean checkLoggable(Level level) {
		JobLog jlog = jobLog.get();
		boolean jloggable = ((jlog != null) && (jlog
				.isLoggable(level)))
				|| ((jlog == null) && (level.intValue() >= Level.INFO
						.intValue()));
		if ((level != null)
				&& (level.intValue() >= Level.INFO.intValue())) {
			return (this.sysLg.isLoggable(level)) || (jloggable);
		}
		return jloggable;
	}

	public boolean isLoggable(Level level) {
		return checkLoggable(level);
	}

	/**
	 * The job-log line starts with "class.method " when either part is known, and a missing part
	 * stays empty, so class "a.B" with no method gives "a.B. "; with neither part known it starts
	 * with the logger name.
	 */
	public void log(LogRecord record) {
		this.sysLg.log(record);
		JobLog jlog = jobLog.get();
		Object pre = "";
		if ((jlog != null)
				&& (jlog.isLoggable(record.getLevel()))) {
			if ((record.getSourceClassName() != null)
					|| (record.getSourceMethodName() != null)) {
				pre = ((record.getSourceClassName() != null) ? record
						.getSourceClassName() : "")
						+ "."
						+ (record.getSourceMethodName() != null ? record
								.getSourceMethodName() : "") + " ";
			}
			String msg = fastFormat(record.getMessage(),
					record.getParameters());
			if (((String) pre).equalsIgnoreCase(""))
				if (this.sysLg.getName() != null) {
					pre = (String) pre + this.sysLg.getName()
							+ " ";
				}
			String line = (String) pre + msg;
			jlog.log(line, this.sysLg.getName(),
					record.getLevel(), record.getThrown());
		}
	}

	/**
	 * Replaces "{n}" with args[n], writing "null" for a null argument, and copies quoted text
	 * literally. With "Hi {0}" and ["Bob"], the brace is found, "0" is parsed, "Hi " is copied and
	 * "Bob" appended, giving "Hi Bob". With no args the message is returned unchanged, quotes and
	 * all.
	 */
	protected static String fastFormat(String msg,
			Object[] args) {
		try {
			if ((args == null) || (args.length == 0))
				return msg;
			StringBuffer res = new StringBuffer();
			int pos = 0;
			int cursor = 0;
			int len = msg.length();
			while (cursor < len) {
				char c = msg.charAt(cursor++);
				if (c == '{') {
					int loc = cursor;
					while ((cursor < len) && (msg.charAt(cursor) != '}'))
						cursor++;
					// An unclosed brace stops the scan, and the tail from pos is copied as plain
					// text.
					if (cursor >= len)
						break;
					String numStr = msg.substring(loc, cursor++);
					int paramNum = Integer.parseInt(numStr);
					// An index past the end of args leaves the placeholder in the output as text.
					if (paramNum < args.length) {
						res.append(msg.substring(pos,
								loc - 1));
						if (args[paramNum] == null) {
							res.append("null");
						} else {
							res.append(args[paramNum]
									.toString());
						}
						pos = cursor;
					}
				} else if ((c == '\'') && (cursor < len)) {
					// quoted text is copied literally; a doubled quote stands for one quote
					res.append(msg.substring(pos, cursor - 1));
					pos = cursor;
					// "it''s" gives "it's": the doubled quote adds one quote and scanning carries
					// on after it.
					char next = msg.charAt(cursor++);
					if (next == '\'') {
						res.append(next);
					} else {
						while (cursor < len) {
							next = msg.charAt(cursor++);
							if (next == '\''){
								if (cursor >= len || msg.charAt(cursor) != '\'') {
									// Steps back so that the closing quote is not copied with the
									// quoted text.
									cursor--;
									break;
								} else {
									// A doubled quote inside quoted text copies the text up to the
									// first quote and skips the second.
									res.append(msg
											.substring(pos, cursor++));
									pos = cursor;
								}
							}
						}
						res.append(msg.substring(pos, cursor++));
					}
					pos = cursor;
				}
			}
			if (pos < len) {
				res.append(msg.substring(pos, len));
			}
			return res.toString();
		} catch (NumberFormatException e) {
			return MessageFormat.format(msg, args);
		}
	}

	/**
	 * FINEST is below INFO, so entry and exit traces depend only on the thread's job log level.
	 */
	public void entering(String sourceClass, String sourceMethod) {
		if (!(isLoggable(Level.FINEST)))
			return;
		super.entering(sourceClass, sourceMethod);
	}

	public void entering(String sourceClass, String sourceMethod,
			Object param1) {
		if (!(isLoggable(Level.FINEST)))
			return;
		super.entering(sourceClass, sourceMethod, param1);
	}

	public void entering(String sourceClass, String sourceMethod,
			Object[] params) {
		if (!(isLoggable(Level.FINEST)))
			return;
		super.entering(sourceClass, sourceMethod, params);
	}

	public void exiting(String sourceClass, String sourceMethod) {
		if (!(isLoggable(Level.FINEST)))
			return;
		super.exiting(sourceClass, sourceMethod);
	}

	public void exiting(String sourceClass, String sourceMethod,
			Object result) {
		if (!(isLoggable(Level.FINEST)))
			return;
		super.exiting(sourceClass, sourceMethod, result);
	}

	/**
	 * Appends the arguments after the message with no separator and does no placeholder
	 * substitution, so fine("count=", 3) logs "count=3".
	 */
	public void fine(String message, Object... args) {
		if (isLoggable(Level.FINE)) {
			StringBuffer s = new StringBuffer(message);
			for(Object object : args) {
				s.append(object);
			}
			fine(s.toString());
		}
	}
	
	public void finer(String message, Object... args) {
		if (isLoggable(Level.FINER)) {
			StringBuffer s = new StringBuffer(message);
			for(Object object : args) {
				s.append(object);
			}
			finer(s.toString());
		}
	}
	
	public void finest(String message, Object... args) {
		if (isLoggable(Level.FINEST)) {
			StringBuffer s = new StringBuffer(message);
			for(Object object : args) {
				s.append(object);
			}
			finest(s.toString());
		}
	}
}
