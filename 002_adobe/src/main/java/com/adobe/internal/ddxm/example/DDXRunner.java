package com.adobe.internal.ddxm.example;

import com.adobe.internal.ddxm.Executive;
import com.adobe.internal.ddxm.ValidationException;
import com.adobe.internal.pdfm.Document;
import com.adobe.internal.pdfm.Handle;
import com.adobe.internal.pdfm.docbuilder.DocumentServiceFactory;
import com.adobe.internal.pdfm.docbuilder.NoServiceException;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;
import com.adobe.service.ddxm.client.OutputMapConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;

import org.apache.commons.io.IOUtils;
import org.xml.sax.InputSource;

/**
 * Does the host's part of a DDX job from the command line: reads the DDX file and the named
 * input files, runs the job through Executive and writes each result document to a file.
 * <pre>
 *   DDXRunner [-validate] [-out DIR] job.ddx name=file ...
 * </pre>
 * With -validate the DDX is only validated; otherwise the job log goes to DIR too. Exits with 0 when every result block succeeded, 1
 * when a block failed and 2 when the DDX is not valid. A block that needs a document service of the host (forms, output, reader
 * rights, PDF generation) fails here with a note saying so, unless a host factory is named by the system property.
 */
public class DDXRunner
{
    public static void main(String[] args) throws Exception
    {
        System.exit(run(args));
    }

    public static int run(String[] args) throws Exception
    {
        // the host's services for the document builder
        if (System.getProperty(DocumentServiceFactory.IMPL_CLASSNAME_PROPERTY) == null)
            System.setProperty(DocumentServiceFactory.IMPL_CLASSNAME_PROPERTY, ExampleServiceFactory.class.getName());
        boolean validateOnly = false;
        File outDir = new File(".");
        File ddxFile = null;
        Map<String, Object> inputs = new LinkedHashMap<String, Object>();

        // Flags may come anywhere. The first other argument is the DDX file and every later one is
        // name=file. A trailing "-out" with no DIR is taken as the DDX file or as an input.
        for (int i = 0; i < args.length; i++)
        {
            if (args[i].equals("-validate"))
                validateOnly = true;
            else if (args[i].equals("-out") && i + 1 < args.length)
                outDir = new File(args[++i]);
            else if (ddxFile == null)
                ddxFile = new File(args[i]);
            else
            {
                int eq = args[i].indexOf('=');
                // eq <= 0 rejects both a missing '=' (-1) and an empty name such as "=a.pdf" (0).
                // The file part may still be empty.
                if (eq <= 0)
                {
                    System.err.println("Input not of the form name=file: " + args[i]);
                    return 2;
                }
                // A repeated name replaces the earlier input but keeps the earlier one's place in
                // the insertion order.
                inputs.put(args[i].substring(0, eq), new Document(new File(args[i].substring(eq + 1))));
            }
        }
        if (ddxFile == null)
        {
            System.err.println("usage: DDXRunner [-validate] [-out DIR] job.ddx name=file ...");
            return 2;
        }

        Environment env = new Environment();
        env.setValidateOnly(validateOnly);

        Output output;
        try
        {
            // The DDX is handed over by its file URI as system id, not as an open stream.
            output = new Executive().execute(new InputSource(ddxFile.toURI().toString()), inputs, env);
        }
        catch (ValidationException e)
        {
            // the reasons are logged; the job log of the failed run is dropped
            PDFMLogger.startWithoutJobLog();
            System.out.println("DDX not valid: " + e.getMessage());
            return 2;
        }
        catch (JAXBException e)
        {
            System.out.println("DDX not readable: " + e);
            return 2;
        }

        if (validateOnly)
        {
            // a validate-only run attaches no job log
            PDFMLogger.startWithoutJobLog();
            System.out.println("DDX is valid.");
            return 0;
        }

        // An existing folder is fine, since mkdirs only creates what is missing.
        outDir.mkdirs();
        if (output.getJobLog() != null)
        {
            File file = new File(outDir, OutputMapConstants.LOG_NAME);
            write(output.getJobLog(), file);
            // The log must be written out before it is deleted, so this order cannot be swapped.
            output.getJobLog().delete();
            System.out.println("Job log written to " + file.getPath());
        }
        Iterator<Map.Entry<String, Object>> itr = output.getDocuments().entrySet().iterator();
        while (itr.hasNext())
        {
            Map.Entry<String, Object> entry = itr.next();
            // a result name, such as a bookmark title, may hold path separators
            File file = new File(outDir, entry.getKey().replace('/', '_').replace('\\', '_'));
            write(entry.getValue(), file);
            System.out.println("Result " + entry.getKey() + " written to " + file.getPath());
        }
        System.out.println("Successful blocks: " + output.getSuccessfulBlocks());
        System.out.println("Failed blocks: " + output.getFailedBlocks());
        // The number is printed only when it is zero or more.
        if (output.getLastBatesNumber() >= 0)
            System.out.println("Last Bates number: " + output.getLastBatesNumber());
        Iterator<Map.Entry<String, Throwable>> errors = output.getThrowables().entrySet().iterator();
        while (errors.hasNext())
        {
            Map.Entry<String, Throwable> entry = errors.next();
            System.out.println("Error in " + entry.getKey() + ": " + entry.getValue().getMessage());
            // The whole cause chain is walked so that a NoServiceException wrapped by other
            // exceptions still gets the hint. The break prints the hint at most once per block.
            for (Throwable t = entry.getValue(); t != null; t = t.getCause())
            {
                if (t instanceof NoServiceException)
                {
                    System.out.println("  This job needs a document service of the host, and none is installed here: a host"
                            + " hands its services in with -D" + DocumentServiceFactory.IMPL_CLASSNAME_PROPERTY
                            + "=<factory class>.");
                    break;
                }
            }
        }
        // The exit status is 0 whenever no block failed, even when none succeeded. Invalid DDX
        // already returned 2 above.
        return output.getFailedBlocks().isEmpty() ? 0 : 1;
    }

    /**
     * Writes a result, a Document or a document handle, to the file.
     */
    private static void write(Object result, File file) throws Exception
    {
        // A Handle is acquired for the copy and closed after it. A plain Document is used as it
        // is.
        Document doc;
        if (result instanceof Handle)
            doc = ((Handle) result).acquireDocument();
        else
            doc = (Document) result;
        InputStream is = doc.getStore().newInputStream();
        OutputStream os = new FileOutputStream(file);
        try
        {
            IOUtils.copy(is, os);
        }
        finally
        {
            // Both streams are closed even when the copy fails.
            os.close();
            is.close();
        }
        if (result instanceof Handle)
            ((Handle) result).close();
    }
}
