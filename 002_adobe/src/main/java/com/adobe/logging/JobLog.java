/*
 * Records one job's log messages as an XML document written bit by bit to a temporary file. The
 * constructor creates the file, opens a UTF-8 stream, builds a SAX TransformerHandler on it and
 * starts the root "log" element. Each log call adds a "msg" element, and close adds a
 * "totalElapsedTime" element and ends the document. A null outStream means the log failed to open
 * or is closed, and log and close then do nothing. finalize closes the stream and deletes the file
 * unless clearFile has dropped it.
 */
package com.adobe.logging;

import com.adobe.internal.pdfm.util.TempFileManager;
import com.adobe.profiler.Profiler;
import com.adobe.service.pdfm.client.PDFMMsgSet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.logging.Level;

import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * A per-job log written as XML to a temporary file through a SAX TransformerHandler.
 */
public class JobLog
{
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(JobLog.class);
	private static final String NAMESPACE_URI = "";
	private static final String LOG = "log";
	private static final String TOTAL_ELAPSED_TIME = "totalElapsedTime";
	private static final String WALL_CLOCK_TIME_ATTR = "wallClockTime";
	private static final String CPU_TIME_ATTR = "cpuTime";
	private static final String LOG_MESSAGE = "msg";
	private static final String TIME_ATTR = "t";
	private static final String CPU_ATTR = "cpu";
	private static final String LEVEL_ATTR = "l";
	private static final String NAME_ATTR = "n";

	JobLog()
	{
		this(Level.INFO);
	}
	
	JobLog(final Level level)
	{
		this.level = level;
		start = new Date();
		// cpuStart stays 0 when the profiler is unavailable; close and log read it only when the
		// profiler is available.
		if (Profiler.isAvailable()) cpuStart = getCurrentThreadCpuTime();
		try
		{
			file = File.createTempFile("asmJobLog", null, TempFileManager
					.getTempDir());
			outStream = new PrintStream(new FileOutputStream(file, false), false, "UTF-8");
			final StreamResult streamResult = new StreamResult(outStream);
			final SAXTransformerFactory tf = (SAXTransformerFactory) SAXTransformerFactory
					.newInstance();
			handler = tf.newTransformerHandler();
			handler.setResult(streamResult);
			handler.startDocument();
			handler.startElement(NAMESPACE_URI, LOG, LOG, null);
		}
		catch (final Exception e)
		{
			// On any failure these fields are nulled, so the outStream null checks in log and
			// close skip all writing; file may already be null here if the temp file could not be
			// created.
			LOGGER.log(e, PDFMMsgSet.PDFM_W21001_ERROR_CREATING_JOB_LOG, file);
			file = null;
			outStream = null;
			start = null;
		}
	}

	private long getCurrentThreadCpuTime()
	{
		return Profiler.isAvailable() ? Profiler.getCurrentThreadCpuTime() : 0;
	}

	/**
	 * Ensures that outStream is closed and the file object is deleted.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		if (outStream != null)
		{
			outStream.close();
			outStream = null;
		}
		try
		{
			if (file != null) file.delete();
		}
		finally
		{
			super.finalize();
		}
	}

	/**
	 * Returns a string representation of this object.
	 */
	@Override
	public String toString()
	{
		return "{JobLog file=" + file + " level=" + level + "}";
	}

	public void close()
	{
		if (outStream != null)
		{
			// Elapsed milliseconds divided by 1000.0 give fractional seconds, e.g. 2500 ms becomes
			// 2.5.
			final double dt = (new Date().getTime() - start.getTime()) / 1000.0;
			final AttributesImpl attrs = new AttributesImpl();
			attrs.addAttribute(NAMESPACE_URI, WALL_CLOCK_TIME_ATTR,
					WALL_CLOCK_TIME_ATTR, "CDATA", String.valueOf(dt));

			if (Profiler.isAvailable())
			{
				// The profiler's time difference is divided by 1e9, so 1500000000 becomes 1.5 in
				// the attribute.
				final double cpu = (getCurrentThreadCpuTime() - cpuStart) / 1e9;
				attrs.addAttribute(NAMESPACE_URI, CPU_TIME_ATTR,
						CPU_TIME_ATTR, "CDATA", String.valueOf(cpu));
			}

			try
			{
				// An empty element carries the totals in its attributes; the root element and the
				// document are closed after it, which completes the XML.
				handler.startElement(NAMESPACE_URI, TOTAL_ELAPSED_TIME,
						TOTAL_ELAPSED_TIME, attrs);
				handler.endElement(NAMESPACE_URI, TOTAL_ELAPSED_TIME,
						TOTAL_ELAPSED_TIME);
				handler.endElement(NAMESPACE_URI, LOG, LOG);
				handler.endDocument();
			}
			catch (final SAXException e)
			{
				LOGGER.log(e, PDFMMsgSet.PDFM_W21002_ERROR_WRITING_JOB_LOG,
						file);
			}
			// The stream is closed and nulled even when writing failed, so a second close and any
			// later log calls do nothing.
			outStream.close();
			outStream = null;
		}
	}

	public boolean isLoggable(final Level l)
	{
		// Compares numeric level values, so with the default INFO level, WARNING and SEVERE
		// messages pass while FINE is dropped.
		return l.intValue() >= level.intValue();
	}

	public void log(final String msg, final String name,
			final Level logLevel, final Throwable thrown)
	{
		if (outStream != null && isLoggable(logLevel))
		{
			final double dt = (new Date().getTime() - start.getTime()) / 1000.0;
			final AttributesImpl attrs = new AttributesImpl();
			attrs.addAttribute(NAMESPACE_URI, TIME_ATTR, TIME_ATTR, "CDATA",
					String.valueOf(dt));
			attrs.addAttribute(NAMESPACE_URI, LEVEL_ATTR, LEVEL_ATTR, "CDATA",
					logLevel.getName());
			attrs.addAttribute(NAMESPACE_URI, NAME_ATTR, NAME_ATTR, "CDATA",
					name);

			if (Profiler.isAvailable())
			{
				final double cpu = (getCurrentThreadCpuTime() - cpuStart) / 1e9;
				attrs.addAttribute(NAMESPACE_URI, CPU_ATTR, CPU_ATTR, "CDATA",
						String.valueOf(cpu));
			}

			try
			{
				handler.startElement(NAMESPACE_URI, LOG_MESSAGE, LOG_MESSAGE,
						attrs);
				// Text goes through handler.characters, so the transformer escapes it as XML
				// content; msg must not be null.
				char[] message = msg.toCharArray();
				handler.characters(message, 0, message.length);
				Throwable cause = thrown;
				// Each throwable in the cause chain adds its own stack trace text, one after
				// another, inside the same msg element.
				while (cause != null)
				{
					final StringWriter sw = new StringWriter();
					final PrintWriter pw = new PrintWriter(sw);
					cause.printStackTrace(pw);
					pw.close();
					message = sw.toString().toCharArray();
					handler.characters(message, 0, message.length);
					cause = cause.getCause();
				}
				handler.endElement(NAMESPACE_URI, LOG_MESSAGE, LOG_MESSAGE);
			}
			catch (final SAXException e)
			{
				LOGGER.log(e, PDFMMsgSet.PDFM_W21002_ERROR_WRITING_JOB_LOG,
						file);
			}
		}
	}

	/**
	 * @return Returns the file.
	 */
	public File getFile()
	{
		return file;
	}

	/**
	 * Called to clear the file that was returned to a client. Ensures the file isn't deleted
	 */
	public void clearFile()
	{
		// With file null, finalize skips the delete, leaving the file to whoever got it from
		// getFile.
		file = null;
	}

	/**
	 * @return Returns the level.
	 */
	public Level getLevel()
	{
		return level;
	}

	/**
	 * @param level The level to set.
	 */
	public void setLevel(final Level level)
	{
		this.level = level;
	}

	private File file;
	private PrintStream outStream;
	private TransformerHandler handler;
	private Level level;
	private Date start;
	private long cpuStart;
}
