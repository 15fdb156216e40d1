/*
 * Adds, replaces, deletes or strips named JavaScript entries in the name dictionary of the catalog
 * of a PDF reached through a document handle. Each public method acquires the PDF from the handle
 * inside a try block and releases it in a finally block, so the release also runs when a toolkit
 * error is rethrown as a JavaScriptServiceException. setJavaScript reads the whole script stream
 * into a string first, and a null stream handle means the named entry is deleted.
 */
package com.adobe.internal.pdfm.javascript;

import com.adobe.internal.pdfm.InputStreamHandle;
import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.util.exceptions.PDFMException;
import com.adobe.internal.pdftoolkit.core.exceptions.PDFException;
import com.adobe.internal.pdftoolkit.core.types.ASString;
import com.adobe.internal.pdftoolkit.pdf.document.PDFCatalog;
import com.adobe.internal.pdftoolkit.pdf.document.PDFDocument;
import com.adobe.internal.pdftoolkit.pdf.document.PDFNameDictionary;
import com.adobe.internal.pdftoolkit.pdf.document.PDFText;
import com.adobe.internal.pdftoolkit.pdf.interactive.action.PDFActionJavaScript;
import com.adobe.internal.pdftoolkit.pdf.interactive.forms.PDFNamedJavaScripts;

import java.io.IOException;
import java.io.InputStream;

/**
 * The service package provides access to javascript services.
 */
public class JavaScriptServiceImpl extends JavaScriptService {
    private PDFMDocHandle mDocHandle = null;

    public JavaScriptServiceImpl(PDFMDocHandle h) {
        super(h);
        mDocHandle = h;
    }

    /**
     *
     * @throws PDFMException
     * @throws IOException
     */
    public void setJavaScript(String name, InputStreamHandle ish) throws PDFMException, IOException { 
        try {
            // get the document catalog and add javascript.
            PDFDocument pdfDoc = mDocHandle.acquirePDF();

            String jsBlob;
            // A null stream handle selects the delete path below, so no stream is read.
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
            // The lookup decides between add and replace, which are separate calls; on the delete
            // path a missing key leaves the tree untouched.
            PDFActionJavaScript existingValue = namedJS.get(key);

            if (ish != null) {
                PDFText javaScript = PDFText.createString(pdfDoc, jsBlob);
                PDFActionJavaScript value = PDFActionJavaScript.newInstance(pdfDoc, javaScript);
                if (existingValue == null) {
                    namedJS.add(key, value);	// add new javascript
                } else {
                    namedJS.replace(key, value);	// replace javascript
                }
            } else if (existingValue != null) {
                namedJS.delete(key, dict);	// delete the named javascript
            }

        } catch (PDFException pdfEx) {
            // Toolkit errors are wrapped, while an IOException from reading the stream passes
            // through unchanged.
            throw new JavaScriptServiceException(pdfEx);
        } finally {
            // Runs after success, after wrapping, and after any other exception, matching the
            // acquire above.
            mDocHandle.releasePDF();
        }
    }

    /**
     * Reads until read returns -1 and decodes each chunk of up to 4096 bytes with the platform
     * default charset; an empty stream gives an empty string, and the stream is not closed here.
     */
    private String slurp(InputStream in) throws IOException {
        StringBuffer out = new StringBuffer();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) != -1;) {
            out.append(new String(b, 0, n));
        }
        return out.toString(); 
    }

    /**
     * Removes the whole named JavaScript tree rather than one entry.
     */
    public void stripJavaScript() throws PDFMException, IOException {
        try {
            // get the document catalog and remove javascript
            PDFDocument pdfDoc = mDocHandle.acquirePDF();
            PDFCatalog catalog = pdfDoc.requireCatalog();
            // These early returns leave the document unchanged, and the finally block still
            // releases the PDF.
            if (catalog == null) {
                return;
            }
            PDFNameDictionary dict  = catalog.getNameDictionary();
            if (dict  == null) {
                return;
            }
            dict.removeNamedJavaScripts();
        } catch (PDFException pdfEx) {
            throw new JavaScriptServiceException( pdfEx);
        } finally {
            mDocHandle.releasePDF();
        }
    }
}
