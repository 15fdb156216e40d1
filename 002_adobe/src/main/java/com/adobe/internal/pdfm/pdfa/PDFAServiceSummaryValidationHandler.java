/*
 * Builds a summary PDF/A validation report. Each error callback sets errorsFound, opens the
 * PDFAConformance element through startReport and tallies the error set's message keys in a
 * TreeMap ordered by message id. At the end of the scan, endDocumentScan calls report(); its start
 * step writes nothing because the element is already open. report() then calls addSummaryReport,
 * which writes one Violation element per distinct key, and closes the element. SAX failures are
 * stored with setThrownSAXException rather than thrown, so callers must check for them after the
 * scan.
 */
package com.adobe.internal.pdfm.pdfa;

import com.adobe.internal.pdftoolkit.core.types.ASName;
import com.adobe.internal.pdftoolkit.pdf.graphics.PDFExtGState;
import com.adobe.internal.pdftoolkit.pdf.interactive.navigation.PDFBookmark;
import com.adobe.internal.pdftoolkit.pdf.interchange.prepress.PDFOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetAnnotation;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetBookmark;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetCatalog;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetColorSpace;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetContent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetExtGState;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetField;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFileStructure;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetFont;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetMetadata;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetOutputIntent;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPage;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetPattern;
import com.adobe.internal.pdftoolkit.services.pdfa.PDFAErrorSetXObject;
import com.adobe.logging.Msg0;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.transform.sax.TransformerHandler;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

class PDFAServiceSummaryValidationHandler 
extends PDFAServiceValidationHandler
{
	
	/**
	 * Orders messages by their id string; the TreeMap also uses this comparison for equality, so
	 * two Msg0 objects with the same id share one count entry.
	 */
	class Msg0Comparator implements Comparator<Msg0>  {
		@Override
		public int compare(Msg0 msg1, Msg0 msg2) {
			return msg1.getId().compareTo(msg2.getId());
		}
	}
	
	public static final String PDFA_VIOLATION_ELEM = "Violation";
	public static final String PDFA_VIOLATION_KEY_ATTR = "key";
	public static final String PDFA_VIOLATION_DESC_ATTR = "description";
	public static final String PDFA_VIOLATION_COUNT_ATTR = "count";
	public static final String PDFA_REPORT_SUMMARY_VAL = "Summary";

	/**
	 * Namespace for the Violation element and its attributes; PDFAValidationXMLReport uses the
	 * same value for the enclosing element.
	 */
	public final String DOCINFO_NS = "http://ns.adobe.com/DDX/DocInfo/1.0/";
	
	/**
	 * Maps each message key to the number of times it was reported; because it is keyed by
	 * msgComparator, addSummaryReport iterates in ascending id order.
	 */
	private TreeMap<Msg0, Integer> errorCount;
	
	private Comparator<Msg0> msgComparator = new Msg0Comparator();
	
	public PDFAServiceSummaryValidationHandler(TransformerHandler handler,
												PDFAValidationOptions options)
	{
		super(handler, options);
		// msgComparator is already set here, because field initializers run after super() and
		// before the constructor body.
		errorCount = new TreeMap<Msg0, Integer>(msgComparator);
	}
	protected PDFAServiceSummaryValidationHandler(TransformerHandler handler) 
	{
		super(handler);
		errorCount = new TreeMap<Msg0, Integer>(msgComparator);
	}
	
	/**
	 * Each Violation element is empty apart from its count, key and description attributes; for
	 * example, counts {A:2, B:1} give two elements, A first. An empty map writes nothing, leaving
	 * only the enclosing element.
	 */
	@Override
	public void addSummaryReport()
	{		
		try 
		{
			Set<Msg0> keySet = errorCount.keySet();
			Iterator keyItr = keySet.iterator();
			while(keyItr.hasNext()) 
			{
				Msg0 key = (Msg0)keyItr.next();
				Integer count = errorCount.get(key);
				AttributesImpl vAttrs = new AttributesImpl();
				vAttrs.clear();
				vAttrs.addAttribute(DOCINFO_NS, PDFA_VIOLATION_COUNT_ATTR, 
						PDFA_VIOLATION_COUNT_ATTR, "String", 
						count.toString());
				vAttrs.addAttribute(DOCINFO_NS, PDFA_VIOLATION_KEY_ATTR,
						PDFA_VIOLATION_KEY_ATTR, "String", 
						key.getId());
				vAttrs.addAttribute(DOCINFO_NS, PDFA_VIOLATION_DESC_ATTR, 
						PDFA_VIOLATION_DESC_ATTR, "String", 
						key.getMsgText());
				getHandler().startElement(DOCINFO_NS, 
						PDFA_VIOLATION_ELEM, PDFA_VIOLATION_ELEM,
						vAttrs);
				
				getHandler().endElement(DOCINFO_NS, PDFA_VIOLATION_ELEM, 
						PDFA_VIOLATION_ELEM);
			}
		} 
		catch (SAXException e) 
		{
			// The first failed write ends the loop; the remaining keys are not written, and the
			// exception is kept for the caller.
			setThrownSAXException(e);
		}
	}
	
	
	
	/**
	 * Opens the report without writing the summary or closing it; the reporter ignores repeat
	 * calls, so only the first error callback writes the start tag.
	 */
	private void startReport()
	{
		try 
		{
			getReporter().startReport(getHandler(), (!isErrorsFound()));
		} 
		catch (SAXException se) 
		{
			setThrownSAXException(se);
		}
	}
	
	/**
	 * Only the counts change here; the Violation elements are not written until endDocumentScan.
	 */
	public boolean annotationError(PDFAErrorSetAnnotation errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysAnnotation(errors));
		
		
		return true;
	}
	
	
	public boolean bookmarkError(PDFBookmark bookmark,
									PDFAErrorSetBookmark errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysBookmark(errors));
		return true;
	}
	
	public boolean catalogError(PDFAErrorSetCatalog errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysCatalog(errors));
		return true;
	}

	public boolean colorSpaceError(PDFAErrorSetColorSpace errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysColorSpace(errors));
		return true;
	}

	/**
	 * The operator argument is not used; only the keys of the error set are counted.
	 */
	public boolean contentError(ASName operator, 
									PDFAErrorSetContent errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysContent(errors));
		return true;
	}
	
	public boolean extGStateError(PDFExtGState extGState, 
									PDFAErrorSetExtGState errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysExtGState(errors));
		return true;
	}

	public boolean fileStructureError(PDFAErrorSetFileStructure errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysFileStructure(errors));
		return true;
	}

	public boolean fontError(PDFAErrorSetFont errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysFont(errors));
		return true;
	}

	public boolean formFieldError(PDFAErrorSetField errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysField(errors));
		return true;
	}

	public boolean docMetadataError(PDFAErrorSetMetadata errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysMetadata(errors));
		return true;
	}

	public boolean outputIntentsError(PDFOutputIntent intent, 
										PDFAErrorSetOutputIntent errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysOutputIntent(errors));
		return true;
	}

	public boolean pageError(PDFAErrorSetPage errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysPage(errors));
		return true;
	}

	public boolean patternError(PDFAErrorSetPattern errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysPattern(errors));
		return true;
	}

	public boolean xObjectError(PDFAErrorSetXObject errors) 
	{
		setErrorsFound(true);
		startReport();
		updateErrorCountMap(new PDFAErrorKeysXObject(errors));
		return true;
	}
	
	/**
	 * Copies the argument as given, so false clears the flag; the isCompliant attribute already
	 * written by an earlier startReport does not change.
	 */
	public boolean endDocumentScan(boolean errorsFound) 
	{
		setErrorsFound(errorsFound);
		report();
		return true;
	}
	
	/**
	 * Adds one to the count of each key in the error set, repeats included: keys [A, B, A] on an
	 * empty map give A=2, B=1.
	 */
	private void updateErrorCountMap(PDFAErrorKeys errors)
	{
		ArrayList errorKeys = errors.getKeys();
		for(int i = 0; i < errorKeys.size(); i++)
		{
			Msg0 key = (Msg0)errorKeys.get(i);
			Integer count = errorCount.get(key);
			if(count == null) 
			{
				errorCount.put(key, new Integer(1));
			}
			else 
			{
				// Unboxes, increments and reboxes; the put is needed because Integer is immutable
				// and the map still holds the old object.
				count += 1;
				errorCount.put(key, count);
			}	
		}
	}
	
	/**
	 * Single-key form of the tally, open to subclasses for counting a key that does not come from
	 * an error set.
	 */
	protected void updateErrorCountMap(Msg0 key)
	{
		Integer count = errorCount.get(key);
		if(count == null) 
		{
			errorCount.put(key, new Integer(1));
		}
		else 
		{
			count += 1;
			errorCount.put(key, count);
		}	
	}

}
