package com.adobe.internal.pdfm.javascript;

import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.PDFMException;
import com.adobe.internal.pdfm.util.PDFMPermissionsManager;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.permissionprovider.ObjectOperations;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionJavaScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFNamedJavaScripts;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An object representing the JavaScript service.  It provides methods for
 * modifying the document-wide standalone JavaScripts of a PDF file.
 */
public class JavaScriptService {
	
	/** Internal handle to the PDF document */
	private PDFMDocHandle docHandle = null; 
	
	/**
	 * Construct an instance of the JavaScript service.  <code>null</code> is
	 * not a legal parameter value.
	 *  
	 * @param handle the handle of the document to edit.
	 */
	public JavaScriptService(PDFMDocHandle handle) {
		this.docHandle = handle;
	}

	/**
	 * <p>
	 * Add, replace or remove a document-wide JavaScript action in the JavaScript name tree
	 * of the PDF document.
	 * </p>
	 * <p>
	 * Because this only manipulates document-wide JavaScript name tree entries, developers must
	 * provide a unique name.  If <code>ish</code> is <code>null</code>, the entry with that name
	 * is removed.
	 * </p>
	 * 
	 * @param name the desired name for the snippet.  This is the first half of the Name Tree pair.
	 * @param ish an {@link InputStreamHandle} to the JavaScript that contains the  
	 *   document-wide JS actions, or <code>null</code> to remove the named entry.
	 * @throws PDFMException if the user doesn't have {@link ObjectOperations#DOC_MODIFY}.
	 * @throws IOException if an error occurs while reading the input stream.
	 */
	public void setJavaScript(String name, InputStreamHandle ish) throws PDFMException, IOException {

		PDFMPermissionsManager pm = new PDFMPermissionsManager(this.docHandle);
		// Permission is checked before the PDF is acquired, so a refused caller never acquires or
		// releases the document.
		pm.assertPermitted(ObjectOperations.DOC_MODIFY);
		
		try {
			PDFDocument pdfDoc = this.docHandle.acquirePDF();
			String jsBlob;
			// A null handle means removal. This empty string is only a placeholder and is never
			// written to the document.
			if (ish == null) {
				jsBlob = new String("");
			} else {
				jsBlob = slurp(ish.acquireInputStream());
				ish.releaseInputStream();
			}

			PDFCatalog catalog = pdfDoc.requireCatalog();
			PDFNameDictionary dict = catalog.procureNameDictionary();
			PDFNamedJavaScripts namedJS = dict.procureNamedJavaScripts();
			ASString key = new ASString(name);
			PDFActionJavaScript existingValue = (PDFActionJavaScript)namedJS.getEntry(key);

			if (ish != null) {
				PDFText javaScript = PDFText.createString(pdfDoc, jsBlob);
				PDFActionJavaScript value = PDFActionJavaScript.newInstance(pdfDoc, javaScript);

				// A new name is added and an existing name is replaced. The lookup above decides
				// which, so the same name never appears twice in the tree.
				if (existingValue == null) {
					namedJS.addEntry(key, value);
				} else {
					namedJS.replaceEntry(key, value); 
				} 
			} else {
				if (existingValue != null) {
					namedJS.removeEntry(key);
					// Removing the last entry also drops the JavaScript name tree from the name
					// dictionary, so no empty tree is left in the document.
					if (namedJS.isEmpty()) {
						dict.removeNamedJavaScripts();
					}
				}
			}
		} catch (PDFException pe) {
			// Toolkit failures are wrapped, so callers see only PDFMException subtypes.
			throw new JavaScriptServiceException(pe);
		} finally {
			// Runs even when acquirePDF itself throws, so every acquire attempt is paired with
			// exactly one releasePDF, including the removal and no-op paths.
			this.docHandle.releasePDF();
		}
	}

	private String slurp(InputStream in) throws IOException {
		// collect all bytes first so multi-byte characters are not split between reads
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// Reads in 4096-byte chunks until end of stream. An empty stream yields an empty string,
		// which is still stored as a script.
		for (int n; ((n = in.read(b)) != -1); ) {
			out.write(b, 0, n);
		}
		// Bytes are decoded with the platform default charset, so the result depends on the JVM's
		// configuration.
		return new String(out.toByteArray());
	}

	/**
	 * <p>Remove any and all named JavaScript snippets from the main Name Dictionary of the document.</p>
	 * 
	 * @throws PDFMException if the user doesn't have {@link ObjectOperations#DOC_MODIFY}
	 *   or if something goes wrong
	 * @throws IOException if an I/O error occurs
	 */
	public void stripJavaScript() throws PDFMException, IOException {

		PDFMPermissionsManager pm = new PDFMPermissionsManager(this.docHandle);
		pm.assertPermitted(ObjectOperations.DOC_MODIFY);

		try {
			PDFDocument pdfDoc = this.docHandle.acquirePDF();
			PDFCatalog catalog = pdfDoc.requireCatalog();
			if (catalog == null) {
				// A document without a catalog or name dictionary has no named scripts, so there
				// is nothing to remove and the call is a no-op.
				return;
			}
			PDFNameDictionary dict = catalog.getNameDictionary();
			if (dict == null) {
				return;
			}
			// Removes the whole named-JavaScript tree at once, unlike setJavaScript, which removes
			// a single entry.
			dict.removeNamedJavaScripts();
		} catch (PDFException pe) {
			throw new JavaScriptServiceException(pe);
		} finally {
			this.docHandle.releasePDF();
		}
	}
}
