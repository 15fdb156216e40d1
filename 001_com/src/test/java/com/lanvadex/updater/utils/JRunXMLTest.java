/*
 * Tests the updater's JRunXML tool, which edits a jrun.xml in place. It raises the thread
 * settings, adds missing ProxyService and SessionIdGeneratorService attributes, and keeps values
 * already set. A file lacking a required service is refused without being touched. The helpers
 * here write the file, parse it with XMLReader as resolver and read one service attribute by
 * XPath.
 */
package com.lanvadex.updater.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import jrunx.util.XMLReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;

public class JRunXMLTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File write(String xml) throws Exception
    {
        // newFile fails if the name already exists, so each test may call write only once.
        File f = tmp.newFile("jrun.xml");
        Files.write(f.toPath(), xml.getBytes("UTF-8"));
        return f;
    }

    private static String value(Document d, String service, String name) throws Exception
    {
        // Gives an empty string when the attribute is absent.
        return XPathFactory.newInstance().newXPath().evaluate(
            "//service[@name='" + service + "']/attribute[@name='" + name + "']", d);
    }

    private static Document read(File f) throws Exception
    {
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        // The DOCTYPE names a .invalid host, which never resolves, so the parse depends on this
        // resolver for the DTD.
        db.setEntityResolver(new XMLReader());
        return db.parse(f);
    }

    @Test
    public void addsAndWidensSettings() throws Exception
    {
        // WebService has active 50, a min of 60 above it and a max of 20 below it; both limits are
        // expected to become 50.
        File f = write("<?xml version=\"1.0\"?>\n"
            + "<!DOCTYPE jrun-server SYSTEM \"http://dtd.example.invalid/jrun.dtd\">\n<jrun-server>"
            + "<service name=\"WebService\"><attribute name=\"activeHandlerThreads\">50</attribute>"
            + "<attribute name=\"minHandlerThreads\">60</attribute><attribute name=\"maxHandlerThreads\">20</attribute></service>"
            + "<service name=\"ProxyService\"><attribute name=\"threadWaitTimeout\">20</attribute></service>"
            + "<service name=\"SessionIdGeneratorService\"/></jrun-server>");
        JRunXML.main(new String[] {f.getPath()});
        Document d = read(f);
        // The system id must survive the rewrite unchanged.
        assertEquals("http://dtd.example.invalid/jrun.dtd", d.getDoctype().getSystemId());
        assertEquals("50", value(d, "WebService", "minHandlerThreads"));
        assertEquals("50", value(d, "WebService", "maxHandlerThreads"));
        // ProxyService had only threadWaitTimeout 20; the tool is expected to add active 25, min
        // 1, max 1000 and mapCheck 0, and to raise the timeout to 300.
        assertEquals("25", value(d, "ProxyService", "activeHandlerThreads"));
        assertEquals("1", value(d, "ProxyService", "minHandlerThreads"));
        assertEquals("1000", value(d, "ProxyService", "maxHandlerThreads"));
        assertEquals("0", value(d, "ProxyService", "mapCheck"));
        assertEquals("300", value(d, "ProxyService", "threadWaitTimeout"));
        assertEquals("true", value(d, "SessionIdGeneratorService", "verifySessionId"));
        // sessionSecret is generated, so only its form is checked: a non-negative long.
        assertTrue(Long.parseLong(value(d, "SessionIdGeneratorService", "sessionSecret")) >= 0);
    }

    @Test
    public void keepsSettingsAlreadyMade() throws Exception
    {
        // Values already set (active 0, timeout 45, mapCheck 1, verifySessionId false, secret 7)
        // must not change, and the missing min is expected to follow active as 0.
        File f = write("<jrun-server><service name=\"WebService\"><attribute name=\"activeHandlerThreads\">0</attribute></service>"
            + "<service name=\"ProxyService\"><attribute name=\"threadWaitTimeout\">45</attribute>"
            + "<attribute name=\"mapCheck\">1</attribute></service><service name=\"SessionIdGeneratorService\">"
            + "<attribute name=\"verifySessionId\">false</attribute><attribute name=\"sessionSecret\">7</attribute>"
            + "</service></jrun-server>");
        JRunXML.main(new String[] {f.getPath()});
        Document d = read(f);
        assertEquals("0", value(d, "WebService", "minHandlerThreads"));
        assertEquals("45", value(d, "ProxyService", "threadWaitTimeout"));
        assertEquals("1", value(d, "ProxyService", "mapCheck"));
        assertEquals("false", value(d, "SessionIdGeneratorService", "verifySessionId"));
        assertEquals("7", value(d, "SessionIdGeneratorService", "sessionSecret"));
    }

    @Test
    public void missingServiceLeavesFileAlone() throws Exception
    {
        String xml = "<jrun-server><service name=\"WebService\"/></jrun-server>";
        File f = write(xml);
        try
        {
            JRunXML.main(new String[] {f.getPath()});
            // The file has no ProxyService, so the tool must throw.
            fail("no exception for a missing ProxyService");
        }
        catch (JRunXML.NoSuchNodeTransformerException e)
        {
            assertTrue(e.getMessage().contains("ProxyService"));
        }
        // The file must be unchanged after the refusal, so the check has to fail before anything
        // is written.
        assertEquals(xml, new String(Files.readAllBytes(f.toPath()), "UTF-8"));
    }
}
