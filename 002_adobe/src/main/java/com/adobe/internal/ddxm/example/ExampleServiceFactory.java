package com.adobe.internal.ddxm.example;

import com.adobe.internal.pdfm.PDFMDocHandle;
import com.adobe.internal.pdfm.docbuilder.DocBuilderException;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactoryImpl;
import com.adobe.internal.pdfm.docbuilder.IOUtilService;

import java.io.File;
import java.io.IOException;

/**
 * The services the example host gives the document builder (named by the system property
 * com.adobe.docbuilder.DocumentServiceFactory, which DDXRunner sets): the IOUtil service, which
 * saves a document as a complete file (a PDF/A conversion saves its result that way before it
 * verifies it, and it takes the saved copy over acquired, as the caller held the document). The
 * other services stay unavailable, as in the default factory.
 */
public class ExampleServiceFactory extends DocumentServiceFactoryImpl
{
    /**
     * Only the IOUtil service is replaced. Every other service comes unchanged from
     * DocumentServiceFactoryImpl.
     */
    @Override
    public IOUtilService getIOUtilService() throws DocBuilderException
    {
        return new IOUtilService()
        {
            public PDFMDocHandle savePdfAsComplete(PDFMDocHandle docHandle) throws DocBuilderException
            {
                try
                {
                    // Each call gets its own temp file with the PDF extension, deleted when the
                    // JVM exits.
                    File file = File.createTempFile("complete-", PDFMDocHandle.PDF_EXTENSION);
                    file.deleteOnExit();
                    // The full save mode must be set before save so the copy is a complete file.
                    docHandle.setSaveMode(PDFMDocHandle.SAVE_FULL);
                    docHandle.save(file);
                    // the saved copy takes over the caller's hold on the document: it is handed
                    // back acquired
                    PDFMDocHandle complete = new PDFMDocHandle(file, docHandle.getName());
                    // Acquired before it is returned, because the caller takes this hold over in
                    // place of its hold on docHandle.
                    complete.acquirePDF();
                    return complete;
                }
                catch (IOException e)
                {
                    // I/O and document failures both reach the caller as DocBuilderException.
                    throw new DocBuilderException(e);
                }
                catch (com.adobe.internal.pdfm.DocumentException e)
                {
                    throw new DocBuilderException(e);
                }
            }
        };
    }
}
