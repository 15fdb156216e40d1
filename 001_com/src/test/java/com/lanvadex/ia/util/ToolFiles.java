/*
 * Helpers shared by the util tool tests: write creates the file along with its parent folders,
 * read parses it with an XMLReader as entity resolver, and value looks up one service attribute by
 * XPath through eval.
 */
package com.lanvadex.ia.util;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import jrunx.util.XMLReader;

import org.w3c.dom.Document;

/** Writes config files for the tools and reads back what they made. */
class ToolFiles
{
    static File write(File f, String xml) throws Exception
    {
        // The tests write into nested server folders that do not exist yet.
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), xml.getBytes("UTF-8"));
        return f;
    }

    static Document read(File f) throws Exception
    {
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The test files declare a DOCTYPE with a system id, and the parser asks this resolver for
        // that DTD.
        db.setEntityResolver(new XMLReader());
        return db.parse(f);
    }

    static String eval(Document d, String xpath) throws Exception
    {
        // Evaluated as a string: a missing node gives an empty string, and a count gives its
        // digits, such as 1.
        return XPathFactory.newInstance().newXPath().evaluate(xpath, d);
    }

    static String value(Document d, String service, String name) throws Exception
    {
        return eval(d, "//service[@name='" + service + "']/attribute[@name='" + name + "']");
    }
}
