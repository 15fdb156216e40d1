/*
 * Batch version of the jrun.xml rewrite. main walks each entry under a base directory; for every
 * entry that contains SERVER-INF/jrun.xml, it parses that file, adjusts thread and timeout
 * attributes of the WebService, ProxyService and SchedulerService elements, ensures ProxyService
 * has mapCheck, and writes the result back over the file. Lookups and edits use XPath to find
 * service and attribute elements by name. A missing target throws NoSuchNodeTransformerException,
 * which is caught for each service separately so the other services are still updated. Any other
 * exception, such as a parse error or a non-numeric attribute, propagates out of main and stops
 * processing of the remaining directories.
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

/**
 * Update values in JRun.xml
 *
 */
public class JRunXMLUpdater {
    
    /**
     * Sentinel for an absent attribute, so a stored value of -2 is also treated as absent.
     */
    private static int NOT_SET = -2;
    private static String ACTIVE_STR = "activeHandlerThreads";
    private static String MIN_STR = "minHandlerThreads";
    private static String MAX_STR = "maxHandlerThreads";
    private static String THREAD_TIMEOUT = "threadWaitTimeout";
    private static String TIMEOUT = "timeout";

    /**
     * Main
     * @param args - the directory holding the server directories
     * @throws java.lang.Exception - throws
     */
    public static void main(String[] args) throws Exception {
        
        // With no argument, or an argument that is not a directory, main returns without doing
        // anything.
        if (args.length > 0)
        {
            File baseDir = new File(args[0]);
            if ( baseDir.isDirectory() )
            {
                // listFiles also returns plain files; for those the SERVER-INF path never exists,
                // so they are skipped. File.listFiles does not guarantee any order, so the order
                // in which servers are processed may vary.
                File[] dirs = baseDir.listFiles(); 
                File srvInf = null;
                for (int i=0; i<dirs.length; i++)
                {
                    srvInf = new File(dirs[i], "SERVER-INF/jrun.xml");
                    if ( srvInf.exists() )
                    {
                        UpdateJRunXML(srvInf);
                    }
                }
            }
        }
    }
    
    /**
     * Updates the thread settings in the given jrun.xml file.
     * @param f the jrun.xml file
     * @exception Exception 
     */
    private static void UpdateJRunXML(File f) throws Exception {
        
        Reader in = null;
        Writer out = null;
        try 
        {
            in = new BufferedReader(new FileReader(f));
            // The initial capacity is the file's length and grows as needed. The overridden
            // toCharArray returns the backing buffer uncopied, so only its first size() chars are
            // valid.
            out = new CharArrayWriter((int)f.length()) {
                public char[] toCharArray() { return buf; }
            };
            InputSource inputSource = new InputSource(in);

            DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance(); 
            DocumentBuilder builder = docBuilderFactory.newDocumentBuilder(); 
            builder.setEntityResolver(new XMLReader()); 
            Document source = builder.parse(inputSource); 

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            DocumentType doctype = source.getDoctype();
            // Copies the DOCTYPE ids into the output properties, because otherwise the identity
            // transform would drop the DOCTYPE. The public id is set only when present.
            if (doctype != null)
            {
                if (doctype.getPublicId() != null)
                    transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }

            // WebService and ProxyService get threadWaitTimeout 300 and skip timeout.
            // SchedulerService gets 180, plus timeout 600 if it has none. A missing service throws
            // on its first addValue before anything changes, and is skipped.
            try
            {
                setValues(source, "WebService", 300, -1);
            }catch (NoSuchNodeTransformerException e){}

            try
            {
                setValues(source, "ProxyService", 300, -1);
            }catch (NoSuchNodeTransformerException e){}

            try
            {
                setValues(source, "SchedulerService", 180, 600);
            }catch (NoSuchNodeTransformerException e){}

            try 
            {
                int mapCheck = findValue(source, "ProxyService", "mapCheck");
                // mapCheck is added as 0 only when absent. A missing ProxyService makes addValue
                // throw, so this edit is skipped.
                if (mapCheck == NOT_SET)
                {
                    addValue(source, "ProxyService", "mapCheck", 0);
                }
            }catch (NoSuchNodeTransformerException e){}

            // The file is reopened for writing only after the whole tree has been transformed, so
            // earlier failures leave it untouched.
            transformer.transform(new DOMSource(source), new StreamResult(out));
            // copy result back to original file
            Writer os = new FileWriter(f);
            CharArrayWriter chArray = (CharArrayWriter)out; 
            try
            {
                // size() limits the write to the valid part of the backing array returned by
                // toCharArray.
                os.write(chArray.toCharArray(), 0, chArray.size());
            } 
            finally 
            {
                os.close();
            }

        } 
        finally
        {
            if (in != null) in.close();
            if (out != null) out.close();	
        }
    }

    /** 
     * Sets attribute values in jrun.xml. 
     * @param source - the source Doc
     * @param name - the service name
     * @param threadTimeout - thread wait timeout to set when unset or 20, -1 to skip
     * @param timeout - timeout to add when unset, -1 to skip
     * @throws javax.xml.transform.TransformerException - throws
     */
    private static void setValues(Document source, String name, int threadTimeout, int timeout) throws TransformerException
    {
        // Missing active, max and min default to 25, 1000 and 1. min is lowered and max raised as
        // needed to keep min <= active <= max. Example: active 50, min 60, max 40 becomes min 50,
        // max 50. With all three missing, they are added as 25, 1 and 1000. Attributes that exist
        // are rewritten even when unchanged.
        boolean oldActiveSet = true;
        int oldActive = JRunXMLUpdater.findValue(source, name, ACTIVE_STR);
        if (oldActive == NOT_SET)
        {
            oldActiveSet = false;
            oldActive = 25;
        }
        boolean oldMaxSet = true;
        int oldMax = JRunXMLUpdater.findValue(source, name, MAX_STR);
        if (oldMax == NOT_SET)
        {
            oldMaxSet = false;
            oldMax = 1000;
        }
        boolean oldMinSet = true;
        int oldMin = JRunXMLUpdater.findValue(source, name, MIN_STR);
        if (oldMin == NOT_SET)
        {
            oldMinSet = false;
            oldMin = 1;
        }

        int newMin;
        int newMax;
        int newActive;

        newActive = oldActive;
        newMin = ( oldMin < oldActive ? oldMin : oldActive );
        newMax = ( oldMax > oldActive ? oldMax : oldActive );

        if (oldActiveSet)
        {
            JRunXMLUpdater.replaceValue(source, name, ACTIVE_STR, newActive);	
        }
        else
        {
            JRunXMLUpdater.addValue(source, name, ACTIVE_STR, newActive);
        }
        if (oldMinSet)
        {
            JRunXMLUpdater.replaceValue(source, name, MIN_STR, newMin);	
        }
        else
        {
            JRunXMLUpdater.addValue(source, name, MIN_STR, newMin);
        }
        if (oldMaxSet)
        {
            JRunXMLUpdater.replaceValue(source, name, MAX_STR, newMax);	
        }
        else
        {
            JRunXMLUpdater.addValue(source, name, MAX_STR, newMax);
        }

        // The thread wait timeout is changed only when the stored value is exactly 20 or absent;
        // any other value is kept. Example for SchedulerService: 20 becomes 180, 45 stays 45, and
        // a missing attribute is added as 180. Because -1 means skip, -1 can never be written.
        if (threadTimeout != -1)
        {
            int oldThreadTimeout = findValue(source, name, THREAD_TIMEOUT);
            if (oldThreadTimeout == 20)
            {
                replaceValue(source, name, THREAD_TIMEOUT, threadTimeout);
            }
            else if (oldThreadTimeout == NOT_SET)
            {
                addValue(source, name, THREAD_TIMEOUT, threadTimeout);
            }
        }

        if (timeout != -1)
        {	
            // timeout is only ever added when missing. An existing value is never replaced,
            // whatever it is.
            int oldTimeout = findValue(source, name, TIMEOUT);
            if (oldTimeout == NOT_SET)
                addValue(source, name, TIMEOUT, timeout);
        }
    }

    /**
     * Returns the service attribute's integer value, or NOT_SET if absent.
     * @param source - the source Doc
     * @param service - the service
     * @param attr - the attribute
     * @throws javax.xml.transform.TransformerException - throws
     * @return  int
     */
    private static int findValue(Document source, String service, String attr) throws TransformerException
    {
            int oldVal = NOT_SET;
            // Takes the first matching text node in document order. An attribute element with no
            // text child also gives NOT_SET. Whitespace or non-numeric text makes Integer throw
            // NumberFormatException, which escapes the per-service catch blocks and aborts main.
            Node textNode = XPathAPI.selectSingleNode(source, "//service[@name=\""+service+"\"]/attribute[@name=\""+attr+"\"]/text()");
            if (textNode != null)
            {
                    oldVal = (new Integer(textNode.getNodeValue()).intValue());
            }
            return oldVal;
    }

    /**
    * Replaces service's attribute value with new value.
    * @param source XML document to update
    * @param service Name of service
    * @param attr Name of attribute
    * @param newVal New value
    * @throws javax.xml.transform.TransformerException - throws
    */
    private static void replaceValue(Document source, String service, String attr, int newVal) throws TransformerException
    {
        String attr1Xpath = "//service[@name=\""+service+"\"]/attribute[@name=\""+attr+"\"]/text()";
        Node textNode = XPathAPI.selectSingleNode(source, attr1Xpath);
        if (textNode != null)
        {
            // Only the first text node is swapped. The new node is appended, so it ends up after
            // any other children of the attribute element.
            Node parentNode = textNode.getParentNode(); 
            parentNode.removeChild(textNode);
            parentNode.appendChild(source.createTextNode((new StringBuffer()).append("").append(newVal).toString()));
        }
        else
        {
            throw new NoSuchNodeTransformerException(attr1Xpath);
        }
    }

    /** 
     * Adds an attribute value to service. Call the replaceValue
     * method instead if the attribute already exists.
    * @param source XML document to update
    * @param service Name of service
    * @param attr Name of attribute
    * @param val Attribute value
    * @throws javax.xml.transform.TransformerException - throws
     */
    private static void addValue(Document source, String service, String attr, int val) throws TransformerException
    {
        // Appends the new element as the last child of the first service with this name. No check
        // is made for an existing attribute, so callers must use findValue first to avoid
        // duplicates.
        String serviceXpath = "//service[@name=\""+service+"\"]";
        Node serviceNode = XPathAPI.selectSingleNode(source, serviceXpath); 
        if ( serviceNode != null )
        {
            Element attrNode = source.createElement("attribute");
            attrNode.setAttribute("name", attr);
            attrNode.appendChild(source.createTextNode((new StringBuffer()).append("").append(val).toString()));
            serviceNode.appendChild(attrNode);
        }
        else
        {
            throw new NoSuchNodeTransformerException(serviceXpath);
        }
    }

    /**
     * Thrown when an XPath expression locates no node.
     */
    public static class NoSuchNodeTransformerException extends TransformerException
    {
        /**
         * @param xpath - the xpath
         */
        public NoSuchNodeTransformerException(String xpath)
        {
            // The message includes the XPath that failed, which is the only clue to which service
            // or attribute was missing.
            super("The XPath expression '"+xpath+"' did not locate an element.");
        }
    }
}
