/*
 * Builds a one-page input whose document-level script is named hello. A single DDX imports one
 * script file under two names into it and removes the scripts from a second copy. The test
 * compares the resulting name-to-script maps. scripts reads the JavaScript name tree of a result
 * into a sorted map, so the expected strings have a fixed order.
 */
package com.adobe.internal.ddxm;

import static com.adobe.internal.ddxm.DDXJobs.document;
import static com.adobe.internal.ddxm.DDXJobs.load;
import static com.adobe.internal.ddxm.DDXJobs.pdf;
import static com.adobe.internal.ddxm.DDXJobs.run;
import static org.junit.Assert.assertEquals;

import com.adobe.internal.pdfm.Document;
import com.adobe.service.ddxm.client.Output;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDJavascriptNameTreeNode;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionJavaScript;
import org.junit.Test;

/**
 * JavaScript jobs: a document-level script imported under a name (replacing one of that name), and
 * NoJavaScripts.
 */
public class JavaScriptJobsTest {

    /** The document-level scripts, name to script. */
    private static Map<String, String> scripts(Output output, String result) throws Exception {
        // A TreeMap sorts by name, so toString gives a stable order for the assertions.
        Map<String, String> scripts = new TreeMap<String, String>();
        try (PDDocument doc = load(output, result)) {
            PDDocumentNameDictionary names = doc.getDocumentCatalog().getNames();
            // A missing names dictionary, a missing JavaScript tree or a tree without a Names
            // array all count as no scripts, giving {}.
            if (names == null || names.getJavaScript() == null || names.getJavaScript().getNames() == null)
                return scripts;
            for (Map.Entry<String, PDActionJavaScript> e : names.getJavaScript().getNames().entrySet())
                scripts.put(e.getKey(), e.getValue().getAction());
        }
        return scripts;
    }

    @Test
    public void javaScriptIsAddedByNameAndNoJavaScriptsRemovesThem() throws Exception {
        // The input's own hello script alerts old, so the result shows whether the import replaced
        // it.
        Document scripted = pdf("Scripted", 1, doc -> {
            PDDocumentNameDictionary names = new PDDocumentNameDictionary(doc.getDocumentCatalog());
            PDJavascriptNameTreeNode tree = new PDJavascriptNameTreeNode();
            tree.setNames(Collections.singletonMap("hello", new PDActionJavaScript("app.alert('old');")));
            names.setJavascript(tree);
            doc.getDocumentCatalog().setNames(names);
        });
        // greet.js is imported twice: under hello, replacing the existing script, and under more,
        // where the name is new.
        Output output = run("<PDF result=\"js.pdf\"><PDF source=\"scripted\"/>"
                + "<JavaScript source=\"greet.js\" name=\"hello\"/><JavaScript source=\"greet.js\" name=\"more\"/></PDF>"
                + "<PDF result=\"nojs.pdf\"><PDF source=\"scripted\"><NoJavaScripts/></PDF></PDF>",
                "scripted", scripted, "greet.js", document("greet.js", "app.alert('hi');"));
        // hello now holds the imported text, not app.alert('old').
        assertEquals("{hello=app.alert('hi');, more=app.alert('hi');}", scripts(output, "js.pdf").toString());
        // NoJavaScripts on the source leaves no script in the result, neither the input's nor an
        // imported one.
        assertEquals("{}", scripts(output, "nojs.pdf").toString());
    }
}
