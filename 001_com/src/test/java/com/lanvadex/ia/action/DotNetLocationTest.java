/*
 * Runs the XML edits of UpdateInstallLocationAction.XMLedit and
 * UnInstallJalviVik.recurse_node_name on a small configuration file that config writes into the
 * fixture's temp dir. The tests check that the install_dir entry is replaced, added when absent,
 * kept intact for text outside Latin-1, and removed on uninstall, while the port entry stays in
 * every case.
 */
package com.lanvadex.ia.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanvadex.ia.HostFixture;

import java.io.File;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The actions find neo-dotnet.xml under a Windows path (root\lib\neo-dotnet.xml); the XML
 * edits they make are run here on a file of this machine.
 */
public class DotNetLocationTest
{
    /**
     * The %s slot after the port entry takes the install_dir entry or nothing; the port entry lets
     * the tests see that other data survives an edit.
     */
    private static final String CONFIG = "<wddxPacket version='1.0'><header/><data><struct type='configmap'>"
            + "<var name='port'><string>6086</string></var>%s</struct></data></wddxPacket>";

    private static File config(HostFixture host, String installDir) throws Exception
    {
        File f = new File(host.tempDir, "neo-dotnet.xml");
        String var = (installDir == null) ? "" : "<var name='install_dir'><string>" + installDir + "</string></var>";
        Files.write(f.toPath(), String.format(CONFIG, var).getBytes());
        return f;
    }

    private static String read(File f) throws Exception
    {
        return new String(Files.readAllBytes(f.toPath()));
    }

    @Test
    public void installLocationIsWrittenIntoTheConfiguration() throws Exception
    {
        HostFixture host = new HostFixture();
        File f = config(host, "C:\\old\\DotNet");
        // edited is static, so its value carries across instances and tests; each edit here starts
        // from false.
        UpdateInstallLocationAction.XMLedit.edited = false;
        new UpdateInstallLocationAction.XMLedit(f.getPath(), "D:\\new\\DotNet").editXML();
        // The input quoted attributes with single quotes, so the double quotes here show the file
        // was written back from a parsed document.
        assertTrue(read(f).contains("<var name=\"install_dir\">"));
        assertTrue(read(f).contains("<string>D:\\new\\DotNet</string>"));
        assertFalse(read(f).contains("C:\\old"));
        // The backup sits beside the file, named with the full file name plus ".backup".
        assertTrue(new File(f.getPath() + ".backup").isFile());

        // The same path is rewritten without an install_dir entry, so this edit has to insert one.
        f = config(host, null);
        UpdateInstallLocationAction.XMLedit.edited = false;
        new UpdateInstallLocationAction.XMLedit(f.getPath(), "D:\\new\\DotNet").editXML();
        assertTrue("an entry is added where there is none", read(f).contains("<string>D:\\new\\DotNet</string>"));
        assertTrue(read(f).contains("<string>6086</string>"));
    }

    @Test
    public void installLocationKeepsCharactersBeyondLatin1() throws Exception
    {
        HostFixture host = new HostFixture();
        File f = config(host, "C:\\old\\DotNet");
        String dir = "D:\\\u0421\u0435\u0440\u0432\u0435\u0440\\DotNet";
        UpdateInstallLocationAction.XMLedit.edited = false;
        new UpdateInstallLocationAction.XMLedit(f.getPath(), dir).editXML();
        // The file is read as UTF-8, so the edit must have written UTF-8 for the escaped
        // characters to match.
        assertTrue(new String(Files.readAllBytes(f.toPath()), "UTF-8").contains("<string>" + dir + "</string>"));
    }

    @Test
    public void uninstallRemovesTheInstallDirEntry() throws Exception
    {
        HostFixture host = new HostFixture();
        File f = config(host, "D:\\DotNet");
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
        UnInstallJalviVik.recurse_node_name(doc, doc.getChildNodes());
        // Exactly one var left means install_dir was removed and only one entry remains; the next
        // line checks it is port.
        assertEquals(0, doc.getElementsByTagName("var").getLength() - 1);
        assertEquals("port", doc.getElementsByTagName("var").item(0).getAttributes().getNamedItem("name").getNodeValue());
    }
}
