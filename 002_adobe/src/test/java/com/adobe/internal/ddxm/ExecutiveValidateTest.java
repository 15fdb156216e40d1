/*
 * Calls Executive directly with validate-only set and an empty input map, and checks which DDX
 * passes and which fails with a ValidationException code. validate builds the environment and
 * restarts the logger afterwards. validationFailure turns the expected exception into its message
 * and fails the test when none is thrown. The tests that pass still name sources, and the only
 * check on them is that no documents come back.
 */
package com.adobe.internal.ddxm;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.logging.PDFMLogger;
import com.adobe.service.ddxm.client.Environment;
import com.adobe.service.ddxm.client.Output;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.xml.sax.InputSource;

/**
 * A DDX run with validate-only passes or fails validation and produces no documents.
 */
public class ExecutiveValidateTest {

    /**
     * Every DDX here opens with this root in the DDX namespace, and each test closes it with
     * </DDX>.
     */
    private static final String HEAD = "<DDX xmlns=\"http://ns.adobe.com/DDX/1.0/\">";

    private static Output validate(String ddx) throws Exception {
        Environment env = new Environment();
        env.setValidateOnly(true);
        // The map stays empty, so none of the sources named in the DDX are supplied.
        Map<String, Object> inputs = new HashMap<String, Object>();
        try {
            return new Executive().execute(new InputSource(new StringReader(ddx)), inputs, env);
        } finally {
            // validation attaches no job log: drop it
            PDFMLogger.startWithoutJobLog();
        }
    }

    private static String validationFailure(String ddx) throws Exception {
        try {
            validate(ddx);
        } catch (ValidationException e) {
            return e.getMessage();
        }
        // This is reached only when validate returned without a ValidationException; fail throws,
        // so null is never actually returned.
        fail("no ValidationException");
        return null;
    }

    @Test
    public void goodDDXPassesWithoutDocuments() throws Exception {
        Output output = validate(HEAD
                + "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><PDF source=\"docB\" pages=\"2-3\"/></PDF></DDX>");
        assertTrue(output.getDocuments().isEmpty());
    }

    @Test
    public void unknownElementFailsSchemaValidation() throws Exception {
        String msg = validationFailure(HEAD + "<PDF result=\"out.pdf\"><PDF source=\"docA\"/><Bogus/></PDF></DDX>");
        // The unknown Bogus element must be rejected with the schema code DDXM_S00010 at the start
        // of the message.
        assertTrue(msg, msg.startsWith("DDXM_S00010:"));
    }

    @Test
    public void resultWithoutSourceFailsSpecValidation() throws Exception {
        String msg = validationFailure(HEAD + "<PDF result=\"out.pdf\"/></DDX>");
        // A result block with no source gets past the schema but fails the spec check, code
        // DDXM_S00003.
        assertTrue(msg, msg.startsWith("DDXM_S00003:"));
    }

    @Test
    public void filtersWithAPDFBeforeANestedImportPass() throws Exception {
        // Each filter element holds a PDF before its nested import of the same kind, and this
        // order must pass.
        Output output = validate(HEAD + "<PDF result=\"out.pdf\"><PDF source=\"docC\"/>"
                + "<Bookmarks><PDF source=\"docA\"/><Bookmarks source=\"bm\"/></Bookmarks>"
                + "<Links><PDF source=\"docB\"/><Links source=\"links\"/></Links></PDF></DDX>");
        assertTrue(output.getDocuments().isEmpty());
    }

    @Test
    public void anOpenToPageThatIsNoNumberFailsSpecValidation() throws Exception {
        // openToPage must be a number, so the word two fails the spec check with the same code as
        // a result without a source.
        String msg = validationFailure(HEAD + "<PDF result=\"out.pdf\" initialView=\"view\"><PDF source=\"docA\"/></PDF>"
                + "<InitialViewProfile name=\"view\" openToPage=\"two\"/></DDX>");
        assertTrue(msg, msg.startsWith("DDXM_S00003:"));
    }
}
