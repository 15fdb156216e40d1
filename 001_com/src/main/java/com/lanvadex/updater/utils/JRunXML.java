/*
 * Rewrites an XML configuration file, named by the first command-line argument, in place. main
 * parses the whole file into a DOM tree, then edits attribute elements under service elements by
 * name through XPath lookups. It gives WebService and ProxyService consistent handler-thread
 * counts, adds mapCheck if missing, and raises a timeout of exactly 20 to 300. It also adds
 * verifySessionId and a random sessionSecret to SessionIdGeneratorService if missing. The result
 * goes to an in-memory buffer first, and only then is the file reopened for writing, so the file
 * is never truncated before parsing and serialising have succeeded.
 */
package com.lanvadex.updater.utils;

import java.io.BufferedReader;
import java.io.CharArrayWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.security.SecureRandom;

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

public class JRunXML
{
  /**
   * Thrown by the replace and add helpers when the service or attribute they target is not in the
   * document. Its message carries the XPath that failed.
   */
  public static class NoSuchNodeTransformerException
    extends TransformerException
  {
    public NoSuchNodeTransformerException (String xpath)
    {
      super ("The XPath expression '"+ xpath +"' did not locate an element.");
    }
  }
  
  /**
   * findValue returns this when an attribute is absent. An attribute whose text really is -2
   * therefore counts as missing too.
   */
  private static int    NOT_SET     = -2;
  private static String ACTIVE_STR  = "activeHandlerThreads";
  private static String MIN_STR     = "minHandlerThreads";
  private static String MAX_STR     = "maxHandlerThreads";
  private static String TIMEOUT_STR = "threadWaitTimeout";
  
  /**
   * Any parse, lookup or transform exception ends the run before the file is opened for writing.
   * The finally block still closes the reader and the buffer.
   */
  public static void main(String[]arg)
    throws Exception
  {
    Reader     reader    = null;
    Writer     writer    = null;
    try
    {
      File     file      = null;
      // The first argument names the file to update
      if (arg.length > 0) file = new File(arg[0]);
      // Check that the file exists
      if (!file.exists())
         throw new IllegalArgumentException("File "+ file +" does not exist.");
      reader          = new BufferedReader(new FileReader(file));
      // Create the character array writer to hold the modified file temporarily
      writer          = new CharArrayWriter((int)file.length())
      { // Override the default toCharArray() to return the entire buffer
        // This returns the internal array without a copy. The array can be longer than the
        // content, so the write below limits itself to size() characters.
        public char[] toCharArray(){ return buf; } 
      };
      InputSource    is = new InputSource(reader);
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder= factory.newDocumentBuilder();
      // Set the entity resolve for the parser
      builder.setEntityResolver(new XMLReader());
      // Parse the document
      Document document = builder.parse(is);
      // Create the XSLT transform for saving the file, keeping the doctype
  	  TransformerFactory tf = TransformerFactory.newInstance();
  	  // The transformer has no stylesheet, so it copies the tree as is. The DOCTYPE properties set
  	  // below make it write the original document type declaration again.
  	  Transformer transformer = tf.newTransformer();
      DocumentType doctype = document.getDoctype();
      if (doctype != null)
      {
        // A DOCTYPE may name a SYSTEM id without a PUBLIC id.
        if (doctype.getPublicId() != null)
          transformer.setOutputProperty(
            OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
        // The system id is set whenever a DOCTYPE exists, even when there is no public id.
        transformer.setOutputProperty(
          OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
      }
      // Make sure all of the services have the right values set
      setValues(document, "WebService");
      // setValues throws NoSuchNodeTransformerException if either service element is missing. The
      // later ProxyService additions rely on that element existing.
      setValues(document, "ProxyService");
      // Add the mapCheck setting if it is missing
      int mapCheck = findValue(document, "ProxyService", "mapCheck");
      // mapCheck is only added, never changed. An existing value, whatever it is, stays as it is.
      if (mapCheck == NOT_SET) addValue(document, "ProxyService", "mapCheck", 0);
      // Set the new timeout value
      int timeout = findValue(document, "ProxyService", TIMEOUT_STR);
      int newTimeout = 300;
      // Only a value of exactly 20 is replaced. Any other value, or a missing attribute (NOT_SET),
      // is left as it is.
      if (timeout == 20) replaceValue(document, "ProxyService", TIMEOUT_STR, newTimeout);
  
      String verify = findStringValue(document, "SessionIdGeneratorService", "verifySessionId");
      if (verify == null) addValue(document, "SessionIdGeneratorService", "verifySessionId", "true");
  
      String secret = findStringValue(document, "SessionIdGeneratorService", "sessionSecret");
      // The mask clears the sign bit, so the secret is a random long from 0 to Long.MAX_VALUE. The
      // Object overload of addValue writes it with toString.
      if (secret == null) addValue(document, "SessionIdGeneratorService", "sessionSecret", new Long(new SecureRandom().nextLong() & Long.MAX_VALUE));
  
      // Write the results to a temporary buffer
      transformer.transform(
        new DOMSource(document), new StreamResult(writer));
      // Save the new document
      Writer     fw     = new FileWriter(file);
      CharArrayWriter cw= (CharArrayWriter)writer;
      try
      {
        // Opening the FileWriter truncates the file. That is why this happens only after the
        // transform has filled the buffer.
        fw.write(cw.toCharArray(), 0, cw.size());
      }
      finally
      {
        fw.close();
      }
        }
    finally
    {
      if (reader != null) reader.close();
      if (writer != null) writer.close();
    }
  }
  
  /**
   * Reads all three thread counts first, using defaults 25, 1000 and 1 for any missing one. It
   * then widens min and max so that min <= active <= max. Each value is replaced where it existed
   * and added where it did not.
   */
  private static void setValues(Document document, String service)
    throws TransformerException
  {
    int      orgActive = findValue(document, service, ACTIVE_STR);
    boolean    active  = true;
    // Update the default value of activeHandlerThreads
    if (orgActive == NOT_SET) {active = false; orgActive = 25;}
    
    int      orgMax    = findValue(document, service, MAX_STR);
    boolean    max     = true;
    // Update the default value of maxHandlerThreads
    if (orgMax == NOT_SET)    {max = false;    orgMax = 1000;}
    
    int      orgMin    = findValue(document, service, MIN_STR);
    boolean    min     = true;
    // Update the default value of minHandlerThreads
    if (orgMin == NOT_SET)    {min = false;    orgMin = 1;}
    
    // Example: active missing (so 25), max 10, min missing (so 1). Active 25 exceeds max 10, so
    // max becomes 25. The result adds active 25, adds min 1 and replaces max with 25.
    if (orgActive < orgMin) orgMin = orgActive;
    if (orgActive > orgMax) orgMax = orgActive;
    
    // Replace or add the values
    if (active)
      replaceValue(document, service, ACTIVE_STR, orgActive);
    else
      addValue(document, service, ACTIVE_STR, orgActive);
    
    if (min)
      replaceValue(document, service, MIN_STR, orgMin);
    else
      addValue(document, service, MIN_STR, orgMin);
    
    if (max)
      replaceValue(document, service, MAX_STR, orgMax);
    else
      addValue(document, service, MAX_STR, orgMax);
  }
  
  /**
   * Returns the integer text of the first matching attribute, or NOT_SET when there is no text
   * node. An attribute element with no content is one such case.
   */
  private static int findValue(
      Document document, String service, String name)
    throws TransformerException
  {
    int      value   = NOT_SET;
    Node     node    = XPathAPI.selectSingleNode(document,
      "//service[@name=\"" +service+ "\"]"+
      "/attribute[@name=\""+ name   +"\"]/text()");
    // Text that is not a decimal int, spaces included, throws NumberFormatException.
    if (node != null) value = (new Integer(node.getNodeValue()).intValue());
    return value;
  }
  
  /**
   * Same lookup as findValue, but it returns the raw text, with null standing for absent. The
   * session settings need this because they are not all numbers.
   */
  private static String findStringValue(
      Document document, String service, String name)
    throws TransformerException
  {
    String   value   = null;
    Node     node    = XPathAPI.selectSingleNode(document,
      "//service[@name=\"" +service+ "\"]"+
      "/attribute[@name=\""+ name   +"\"]/text()");
    if (node != null) value = node.getNodeValue();
    return value;
  }
  
  /**
   * Takes the same path as the int overload below, but writes newValue.toString().
   */
  private static void replaceValue(
      Document document, String service, String name, Object newValue)
    throws TransformerException
  {
    String   xpath   =
      "//service[@name=\"" +service+ "\"]"+
      "/attribute[@name=\""+ name   +"\"]/text()";
    Node     node    = XPathAPI.selectSingleNode(document, xpath);
    if (node != null)
    {
      // Replace the node with the new value
      Node     parent  = node.getParentNode();
      parent.removeChild(node);
      // The new text node goes at the end of the attribute element. Only the first text node found
      // is removed.
      parent.appendChild(document.createTextNode(newValue.toString()));
    }
    else
    {
      throw new NoSuchNodeTransformerException(xpath);
    }
  }
  
  private static void replaceValue(
      Document document, String service, String name, int newValue)
    throws TransformerException
  {
    String   xpath   =
      "//service[@name=\"" +service+ "\"]"+
      "/attribute[@name=\""+ name   +"\"]/text()";
    Node     node    = XPathAPI.selectSingleNode(document, xpath);
    if (node != null)
    {
      // Replace the node with the new value
      Node     parent  = node.getParentNode();
      parent.removeChild(node);
      parent.appendChild(document.createTextNode(""+ newValue));
    }
    else
    {
      throw new NoSuchNodeTransformerException(xpath);
    }
  }
  
  /**
   * Always appends a new attribute element under the first matching service, even when one with
   * the same name exists. Callers add only after a find returned absent.
   */
  private static void addValue(
      Document document, String service, String name, Object newValue)
    throws TransformerException
  {
    String   xpath   = "//service[@name=\"" +service+ "\"]";
    Node     node    = XPathAPI.selectSingleNode(document, xpath);
    if (node != null)
    {
      // Add the new value
      Element  value= document.createElement("attribute");
      value.setAttribute("name", name);
      value.appendChild(document.createTextNode(newValue.toString()));
      // The new element goes after the service's existing children. It has no surrounding
      // whitespace text, so the transformer writes it without indentation.
      node.appendChild(value);
    }
    else
    {
      throw new NoSuchNodeTransformerException(xpath);
    }
  }
  
  private static void addValue(
      Document document, String service, String name, int newValue)
    throws TransformerException
  {
    String   xpath   = "//service[@name=\"" +service+ "\"]";
    Node     node    = XPathAPI.selectSingleNode(document, xpath);
    if (node != null)
    {
      // Add the new value
      Element  value= document.createElement("attribute");
      value.setAttribute("name", name);
      value.appendChild(document.createTextNode(""+ newValue));
      node.appendChild(value);
    }
    else
    {
      throw new NoSuchNodeTransformerException(xpath);
    }
  }
}
