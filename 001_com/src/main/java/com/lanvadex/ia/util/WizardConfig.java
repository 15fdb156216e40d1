/*
 * Updates the wizard flags in an XML setup configuration file named on the command line. The first
 * argument is the file and the next three are the setup, migration and mx-migration flags. main
 * parses the file into a DOM and uses findNode to see which flag elements already hold text. It
 * adds missing flags under the setupconfig element with addValue and overwrites an existing
 * mx-migration flag with replaceValue. The changed document is serialized into memory and then
 * written back over the same file.
 */
package com.lanvadex.ia.util;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jrunx.util.XMLReader;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class WizardConfig {


    public static void main(String[] args) throws Exception {
        Reader r = null;
        Writer out = null;
        int i = 0;
        int len = 0;
        int blen = 0;

        try {

            boolean runSetup;
            boolean runMigration;
            boolean runMxMigration;

            File in = null;

            // ------------------------
            // command line arguments
            // ------------------------
            if (args.length > 3) {
                in = new File (args[0]);
            }

            if (!in.exists()){
                throw new IllegalArgumentException("File "+in+" does not exist.");
            }

            // new Boolean(String) gives true only for "true" in any letter case; any other text,
            // such as "yes" or "1", gives false.
            runSetup = new Boolean(args[1]).booleanValue();
            runMigration = new Boolean(args[2]).booleanValue();
            runMxMigration = new Boolean(args[3]).booleanValue();


            // ------------------------
            // setup xml processing
            // ------------------------
            r = new BufferedReader(new FileReader(in));
            // toCharArray hands back the internal buffer without copying, so it can be longer than
            // the text written; readers must stop at size().
            out = new CharArrayWriter((int) in.length()){
                public char[] toCharArray(){
                    return buf;
                }
            };
            InputSource is = new InputSource(r);



            DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            db.setEntityResolver(new XMLReader());


            Document main = db.parse(is);
            Transformer transformer = TransformerFactory.newInstance()
                    .newTransformer();

            // Serializing a DOM does not carry over its DOCTYPE, so its public and system
            // identifiers are copied into the output properties to keep the declaration in the
            // rewritten file.
            DocumentType dt = main.getDoctype();
            if (dt!=null){
                if (dt.getPublicId()!=null){
                    transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, dt.getPublicId());
                }
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, dt.getSystemId());
            }

            // Existing setup and migration flags keep their current values; only the mx-migration
            // flag is overwritten when it is already present.
            if (!findNode(main, "runsetupwizard")){
                addValue(main, "runsetupwizard", runSetup);
            }

            if (!findNode(main, "runmigrationwizard")){
                addValue(main, "runmigrationwizard", runMigration);
            }

            if (!findNode(main, "runmxmigrationwizard")){
                addValue(main, "runmxmigrationwizard", runMxMigration);
            } else {
                replaceValue(main, "runmxmigrationwizard", runMxMigration);
            }

            // The output is built in memory first because new FileWriter(in) truncates the file,
            // so a failed transform leaves the original file as it was.
            transformer.transform(new DOMSource(main), new StreamResult(out));
            Writer real = new FileWriter(in);
            CharArrayWriter tcaw = (CharArrayWriter)out;
            try {
                real.write(tcaw.toCharArray(), 0, tcaw.size());
            } finally {
                real.close();
            }
        } finally {
            if (r!=null){
                r.close();
            }
            if (out!=null){
                out.close();
            }
        }

    }

    private static boolean getValue(Document d, String name) throws TransformerException {
        boolean myBool = false;
        Node n1 = XPathAPI.selectSingleNode(d,"//"+name+"/text()" );
        if (n1 != null) {
            myBool = new Boolean(n1.getNodeValue()).booleanValue();
        }
        return myBool;
    }

    /**
     * Finds the first element of that name anywhere in the document that has a text child; an
     * element that exists but is empty counts as not found.
     */
    private static boolean findNode(Document d, String name) throws TransformerException {
        boolean found = false;
        Node n1 = XPathAPI.selectSingleNode(d,"//"+name+"/text()" );
        if (n1 != null) {
            found = true;
        }
        return found;
    }

    /**
     * Removes the first matching text node and appends a new "true" or "false" text node to its
     * parent element.
     */
    private static void replaceValue(Document d, String name, boolean newVal) throws TransformerException {
        String expr = "//"+name+"/text()";
        Node n1 = XPathAPI.selectSingleNode(d, expr);
        if (n1 == null) {
            throw new NoSuchNodeTransformerException(expr);
        } else {
            Node parent = n1.getParentNode();
            parent.removeChild(n1);
            parent.appendChild(d.createTextNode((true?"":"") + newVal));
        }
    }

    /**
     * Appends a new element under the first setupconfig element, so runsetupwizard with true
     * becomes <runsetupwizard>true</runsetupwizard>; it throws if the document has no setupconfig
     * element.
     */
    private static void addValue(Document d, String name, boolean newVal) throws TransformerException {
        String expr = "//setupconfig";
        Node n1 = XPathAPI.selectSingleNode(d,expr);
        if (n1 == null) {
            throw new NoSuchNodeTransformerException(expr);
        } else {
            Element e = d.createElement(name);
            e.appendChild(
                    d.createTextNode((true?"":"") + newVal));
            n1.appendChild(e);
        }
    }

    /**
     * Thrown when an XPath lookup finds nothing; as a TransformerException, it propagates out of
     * main.
     */
    public static class NoSuchNodeTransformerException extends TransformerException {
        public NoSuchNodeTransformerException(String expr){
            super("The XPath expression '" + expr + "' did not locate an element.");
        }
    }

}
