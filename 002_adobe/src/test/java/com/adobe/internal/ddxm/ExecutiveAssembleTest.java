/*
 * Runs PDF result blocks over two generated inputs, docA with two pages and docB with three, and
 * checks the assembled pages and the failures reported for each block. run registers both inputs
 * before every DDX, so all tests see the same pair.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adobe.service.ddxm.client.Output;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Rule;
import org.junit.Test;

/**
 * A PDF result assembled from input documents, and the failures of its block.
 */
public class ExecutiveAssembleTest {

    @Rule
    public DDXJobs jobs = new DDXJobs();

    private Output run(String results) throws Exception {
        return jobs.input("docA", "DocA", 2).input("docB", "DocB", 3).run(results);
    }

    @Test
    public void twoSourcesAndAPageRangeMakeOneDocument() throws Exception {
        // pages="2-3" takes only the last two pages of docB, so the result has 2 + 2 = 4 pages in
        // source order.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"docB\" pages=\"2-3\"/></PDF>");
        assertEquals("[out.pdf]", output.getSuccessfulBlocks().toString());
        try (PDDocument pdf = load(output, "out.pdf")) {
            assertEquals("[DocA page 1, DocA page 2, DocB page 2, DocB page 3]", texts(pdf).toString());
        }
    }

    @Test
    public void missingInputFailsTheBlockAndDiscardsAllResults() throws Exception {
        // The first block is valid; the second names docC, which run never registers.
        Output output = run("<PDF result=\"first.pdf\"><PDF source=\"docA\"/></PDF>"
                + "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"docC\"/></PDF>");
        // Only the block with the missing input is listed as failed, although first.pdf is dropped
        // as well.
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        // fail-on-error (the default) drops the documents of the blocks that succeeded too
        assertTrue(output.getDocuments().isEmpty());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("DDXM_S14017") && msg.contains("docC"));
    }

    @Test
    public void pageBeyondTheDocumentFailsTheBlock() throws Exception {
        // docB has three pages, so the range 2-5 runs two pages past its end.
        Output output = run("<PDF result=\"out.pdf\"><PDF source=\"docB\" pages=\"2-5\"/></PDF>");
        assertEquals("[out.pdf]", output.getFailedBlocks().toString());
        String msg = output.getThrowables().get("out.pdf").getMessage();
        assertTrue(msg, msg.contains("Page number 5") && msg.contains("3-page document"));
    }
}
