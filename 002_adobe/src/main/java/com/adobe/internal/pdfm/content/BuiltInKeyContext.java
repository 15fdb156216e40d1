/*
 * Resolves underscore-prefixed built-in keys such as _Title or _PageNumber to text, and
 * substitutes them inside attribute strings. Callers first fill the context through the setters: a
 * result and a source document handle (each wrapped in a Metadata reader), explicit result
 * overrides, page and bookmark values, and an optional start time. getRealAttributeValue then runs
 * replaceKey once per key, and replaceKey asks getBuiltInKeyValue for each value it inserts. Every
 * getter returns "" rather than null when its value or document is missing.
 */
package com.adobe.internal.pdfm.content;

import com.adobe.agl.text.DateFormat;
import com.adobe.agl.text.SimpleDateFormat;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.metadata.Metadata;
import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.logging.Level;

/**
 * This class provides utility methods to get the values of built-in keys. It
 * also provides some accessor methods to set/get some specific values.
 */
public class BuiltInKeyContext {

	/** The logger instance for this class */
	private static final AdobeLogger LOGGER = PDFMLogger
			.getAdobeLogger(BuiltInKeyContext.class);

	/**
	 * Each key starts with "_", which is the only character getRealAttributeValue checks for
	 * before it tries any substitution.
	 */
	public final static String KEY_AUTHOR = "_Author"; 
	public final static String KEY_BOOKMARKPAGECITATION = "_BookmarkPageCitation"; 
	public final static String KEY_BOOKMARKTITLE = "_BookmarkTitle"; 
	public final static String KEY_CREATED = "_Created"; 
	public final static String KEY_DATETIME = "_DateTime"; 
	public final static String KEY_LAST_PAGELABEL = "_LastPageLabel"; 
	public final static String KEY_LAST_PAGENUMBER = "_LastPageNumber"; 
	public final static String KEY_MODIFIED = "_Modified"; 
	public final static String KEY_PAGELABEL = "_PageLabel"; 
	public final static String KEY_PAGENUMBER = "_PageNumber"; 
	public final static String KEY_SOURCETITLE = "_SourceTitle"; 
	public final static String KEY_SOURCEAUTHOR = "_SourceAuthor"; 
	public final static String KEY_SUBJECT = "_Subject"; 
	public final static String KEY_SOURCESUBJECT = "_SourceSubject"; 
	public final static String KEY_TITLE = "_Title"; 
	
	/**
	 * Set only through setResult, which also rebuilds resultMetadata so that the title, author,
	 * subject and date lookups follow the new document.
	 */
	private PDFMDocHandle result;

	private Metadata resultMetadata;
	private String resultAuthor;
	private String resultSubject;
	private String resultTitle;
	private PDFMDocHandle source;
	private Metadata sourceMetadata;

	/**
	 * Stays null until setDateTime is called or getDateTime first fills it.
	 */
	private Calendar dateTime;
	private String bookmarkPageCitation;
	private String bookmarkTitle;
	private String pageLabel;
	private String lastPageLabel;
	private String pageNumber;
	private String lastPageNumber;

	/**
	 * Each instance has its own default formatter, used whenever a caller passes a null format.
	 */
	private DateFormat defaultFormat = new SimpleDateFormat(
			"yyyy-MM-dd'T'HH:mm:ssZ"); // DateFormat is not a thread safe
										// implementation

	private String destination;

	
	/**
	 * A null key matches no constant and falls through to the final branch, so it returns "" like
	 * any unknown key.
	 */
	public String getBuiltInKeyValue(String biki, DateFormat format)
			throws PDFMException
	{
		if("".equals(biki)) {
			return "";
		}
		
		if (KEY_BOOKMARKTITLE.equals(biki)) {
			return getBookmarkTitle();
		} else if (KEY_BOOKMARKPAGECITATION.equals(biki)) {
			return getBookmarkPageCitation();
		} else if (KEY_TITLE.equals(biki)) {
			return getTitle();
		} else if (KEY_SOURCETITLE.equals(biki)) {
			return getSourceTitle();
		} else if (KEY_AUTHOR.equals(biki)) {
			return getAuthor();
		} else if (KEY_SOURCEAUTHOR.equals(biki)) {
			return getSourceAuthor();
		} else if (KEY_SUBJECT.equals(biki)) {
			return getSubject();
		} else if (KEY_SOURCESUBJECT.equals(biki)) {
			return getSourceSubject();
		} else if (KEY_PAGELABEL.equals(biki)) {
			return getPageLabel();
		} else if (KEY_LAST_PAGELABEL.equals(biki)) {
			return getLastPageLabel();
		} else if (KEY_PAGENUMBER.equals(biki)) {
			return getPageNumber();
		} else if (KEY_LAST_PAGENUMBER.equals(biki)) {
			return getLastPageNumber();
		} else if (KEY_CREATED.equals(biki)) {
			return getCreated(format);
		} else if (KEY_MODIFIED.equals(biki)) {
			return getModified(format);
		} else if (KEY_DATETIME.equals(biki)) {
			return getDateTime(format);
		} else {
			if(LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("Returning empty string : {"+biki+"} is not a built-in key");
			}
			return "";
		}
	}
	
	/**
	 * An explicit resultTitle set with setResultTitle takes priority over the result document's
	 * metadata title, even when that override is "".
	 */
	public String getTitle() throws PDFMException {
		String s = null;
		if (resultTitle != null) {
			s = resultTitle;
		} else if (resultMetadata != null) {
			s = resultMetadata.getTitle();
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("resultMetadata null");
			}
		}
		return (s == null) ? "" : s;
	}

	public String getSourceTitle() throws PDFMException {
		String s = null;
		if (sourceMetadata != null) {
			s = sourceMetadata.getTitle();
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("sourceMetadata null");
			}
		}
		return (s == null) ? "" : s;
	}

	public String getAuthor() throws PDFMException {
		String s = null;
		if (resultAuthor != null) {
			s = resultAuthor;
		} else if (resultMetadata != null) {
			s = resultMetadata.getAuthor();
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("resultMetadata null");
			}
		}

		return (s == null) ? "" : s;
	}

	public String getSourceAuthor() throws PDFMException {
		String s = null;
		if (sourceMetadata != null) {
			s = sourceMetadata.getAuthor();
		} else {
			LOGGER.finer("sourceMetadata null");
		}
		return (s == null) ? "" : s;
	}

	/**
	 * The subject comes from the metadata description, not from a field named subject.
	 */
	public String getSubject() throws PDFMException {
		String s = null;
		if (resultSubject != null) {
			s = resultSubject;
		} else if (resultMetadata != null) {
			s = resultMetadata.getDescription();
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("resultMetadata null");
			}
		}
		return (s == null) ? "" : s;
	}

	public String getSourceSubject() throws PDFMException {
		String s = null;
		if (sourceMetadata != null) {
			s = sourceMetadata.getDescription();
		} else {
			LOGGER.finer("sourceMetadata null");
		}
		return (s == null) ? "" : s;
	}

	/**
	 * With a null format, the creation date is printed in the default form: date, a literal T,
	 * time, then the zone offset. A missing document or a missing date both give "".
	 */
	public String getCreated(DateFormat format) throws PDFMException {
		if (resultMetadata != null) {
			Calendar cal = resultMetadata.getCreationDate();
			if (cal != null) {
				if (format != null) {
					return format.format(cal.getTime());
				} else {
					return defaultFormat.format(cal.getTime());
				}
			} else {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.finer("resultMetadata.getCreationDate is null");
				}
			}
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("resultMetadata null");
			}
		}
		return "";
	}

	public String getModified(DateFormat format) throws PDFMException {
		if (resultMetadata != null) {
			Calendar cal = resultMetadata.getModificationDate();
			if (cal != null) {
				if (format != null) {
					return format.format(cal.getTime());
				} else {
					return defaultFormat.format(cal.getTime());
				}
			} else {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.finer("resultMetadata.getModificationDate is null");
				}
			}
		} else {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("resultMetadata null");
			}
		}
		return "";
	}

	/**
	 * On the first call with no time set, the current time is stored in dateTime, so every later
	 * call reports that same instant instead of a new one.
	 */
	public String getDateTime(DateFormat format) {
		if (dateTime == null) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("DateTime not from DDX start time");
			}
			dateTime = new GregorianCalendar();
		}
		if (format != null) {
			return format.format(dateTime.getTime());
		} else {
			return defaultFormat.format(dateTime.getTime());
		}
	}

	public void setDateTime(Calendar dateTime) {
		this.dateTime = dateTime;
	}

	// ------------------------------------------------------------
	// metadata and metsources
	public PDFMDocHandle getResult() {
		return result;
	}

	public void setResult(PDFMDocHandle result) {
		this.result = result;
		this.resultMetadata = new Metadata(result);
	}

	public PDFMDocHandle getSource() {
		return source;
	}

	/**
	 * The source handle decides whether getRealAttributeValue resolves the _Source* keys at all.
	 */
	public void setSource(PDFMDocHandle source) {
		this.source = source;
		this.sourceMetadata = new Metadata(source);
	}

	public String getBookmarkPageCitation() {
		if (bookmarkPageCitation == null) {
			LOGGER.finer("_BookmarkPageCitation unset");
			return "";
		}
		return bookmarkPageCitation;
	}

	public void setBookmarkPageCitation(String bookmarkPageCitation) {
		this.bookmarkPageCitation = bookmarkPageCitation;
	}

	public String getBookmarkTitle() {
		if (bookmarkTitle == null) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("_BookmarkTitle unset");
			}
			return "";
		}
		return bookmarkTitle;
	}

	public void setBookmarkTitle(String bookmarkTitle) {
		this.bookmarkTitle = bookmarkTitle;
	}

	public String getLastPageLabel() {
		if (lastPageLabel == null) {
			LOGGER.finer("_LastPageLabel unset");
			return "";
		}
		return lastPageLabel;
	}

	public void setLastPageLabel(String lastPageLabel) {
		this.lastPageLabel = lastPageLabel;
	}

	public String getLastPageNumber() {
		if (lastPageNumber == null) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("_LastPageNumber unset");
			}
			return "";
		}
		return lastPageNumber;
	}

	public void setLastPageNumber(String lastPageNumber) {
		this.lastPageNumber = lastPageNumber;
	}

	public String getPageLabel() {
		if (pageLabel == null) {
			LOGGER.finer("_PageLabel unset");
			return "";
		}
		return pageLabel;
	}

	public void setPageLabel(String pageLabel) {
		this.pageLabel = pageLabel;
	}

	public String getPageNumber() {
		if (pageNumber == null) {
			if (LOGGER.isLoggable(Level.FINER)) {
				LOGGER.finer("_PageNumber unset");
			}
			return "";
		}
		return pageNumber;
	}

	public void setPageNumber(String pageNumber) {
		this.pageNumber = pageNumber;
	}

	// ------------------------------------------------------------
	// destination
	public boolean hasDestination() {
		// A destination counts as present as soon as it is non-null, even if it is "".
		return (destination != null);
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	// ------------------------------------------------------------

	/*************************************************************************
	 * Replaces any built-in keys in attribute value with real values. Built-in
	 * keys are of the form _Key.
	 * 
	 * @param inAttrVal
	 *            the attribute value
	 * @return the real value
	 * @throws PDFMException 
	 */
	public String getRealAttributeValue(String inAttrVal)
			throws PDFMException {
		// inAttrVal must not be null, because calling indexOf on null throws NullPointerException.
		String attrVal = inAttrVal;
		if (attrVal.indexOf('_') >= 0) {
			// There might be built-in keys which need to be replaced
			if (source != null) {
				// There should be a source
				attrVal = replaceKey(attrVal, KEY_SOURCETITLE);
				attrVal = replaceKey(attrVal, KEY_SOURCEAUTHOR);
				attrVal = replaceKey(attrVal, KEY_SOURCESUBJECT);
			}

			// Page, document-info and date keys are resolved only when a result document is set;
			// otherwise they, and any escaped forms such as "__Title", stay in the text unchanged.
			if (result != null) {
				// There should be a result
				attrVal = replaceKey(attrVal, KEY_PAGELABEL);
				attrVal = replaceKey(attrVal, KEY_LAST_PAGELABEL);
				attrVal = replaceKey(attrVal, KEY_PAGENUMBER);
				attrVal = replaceKey(attrVal, KEY_LAST_PAGENUMBER);
				attrVal = replaceKey(attrVal, KEY_TITLE);
				attrVal = replaceKey(attrVal, KEY_AUTHOR);
				attrVal = replaceKey(attrVal, KEY_SUBJECT);

				// replaceKey passes a null format, so both dates are printed in the default
				// pattern.
				attrVal = replaceKey(attrVal, KEY_CREATED);
				attrVal = replaceKey(attrVal, KEY_MODIFIED);

			}
			// Each pass works on the output of the passes before it, so a substituted value that
			// contains a later key's text, such as a title containing "_Author", is itself
			// replaced by the later pass.
			attrVal = replaceKey(attrVal, KEY_DATETIME);

			// These require parsing context
			attrVal = replaceKey(attrVal, KEY_BOOKMARKTITLE);
			attrVal = replaceKey(attrVal, KEY_BOOKMARKPAGECITATION);
		}
		return attrVal;
	}

	private String replaceKey(String str, String biki)
			throws PDFMException {
		// The scan moves from underscore to underscore. If the next underscore starts the key, the
		// key is replaced by its value. If it is doubled right before the key, one underscore is
		// dropped and the key text is kept literally. In every other case the text up to and
		// including that underscore is copied. Example with key "_Author": "By _Author" becomes
		// "By " plus getAuthor(). With key "_Title", "__Title" finds esc1=0 and esc2=1, the key
		// starts at 1, and the output is "_Title".
		String keyEscapePrefix = "_";
		String reformed = new String();
		int pos = 0;
		int esc1 = 0;
		int esc2 = -1;
		// pos only moves forward, by at least one character each round, so the loop ends.
		while (pos >= 0 && pos < str.length()) {
			esc1 = str.indexOf(keyEscapePrefix, pos);
			if (esc1 >= 0) {
				// found an escapedkey or key
				if (esc1 == str.indexOf(biki, pos)) {
					// found an unescaped key
					reformed = reformed.concat(str.substring(pos, esc1));
					// The value is appended after pos has moved past the key, so the value itself
					// is never scanned again in this pass.
					pos = esc1 + biki.length();
					// replace the key with the resolved key value
					reformed = reformed.concat(getBuiltInKeyValue(biki, null));
				} else {
					esc2 = str.indexOf(keyEscapePrefix, esc1 + 1);
					if (esc2 >= 0) {
						// found second escaped key
						if (esc2 == (esc1 + 1) && esc2 == str.indexOf(biki, pos)) {
							// this is an escaped key, leave the escape
							reformed = reformed.concat(str.substring(pos, esc1));
							pos = esc2 + biki.length();
							reformed = reformed.concat(str.substring(esc2, pos));
						} else {
							// keep first escaped key and revisit 2nd escaped
							// key
							reformed = reformed.concat(str.substring(pos, esc1 + 1));
							// Only the first underscore is consumed, so the second one is checked
							// in the next round as a possible key start.
							pos = esc1 + 1;
						}
					} else {
						// keep first escape prefix and continue after it
						reformed = reformed.concat(str.substring(pos, esc1 + 1));
						pos = esc1 + 1;
					}
				}
			} else {
				// add remaining unresolved string and finish
				reformed = reformed.concat(str.substring(pos));
				pos = str.length();
			}
		}
		return reformed;
	}

	/**
	 * The result author, subject and title overrides are independent of setResult and survive a
	 * change of result document.
	 */
	public void setResultAuthor(String resultAuthor) {
		this.resultAuthor = resultAuthor;
	}

	public void setResultSubject(String resultSubject) {
		this.resultSubject = resultSubject;
	}

	public void setResultTitle(String resultTitle) {
		this.resultTitle = resultTitle;
	}
}
