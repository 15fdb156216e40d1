/*
 * Command-line tool that rewrites a single jrun.xml in place. It parses the file named by the
 * first argument into a DOM, applies a fixed series of edits, and serializes the tree back over
 * the same file. Each edit uses XPath to find a service element by its name attribute and an
 * attribute child by name, then replaces, appends or removes nodes. A missing target raises
 * NoSuchNodeTransformerException, which main catches separately for each edit so the remaining
 * edits still run. The output is buffered in memory and written to the file only after the whole
 * transform succeeds.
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
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** 
 * Update values in JRun.xml
 */
public class JRunXML
{

	/**
	 * Sentinel that findValue returns for an absent attribute, so a stored value of -2 is also
	 * read as absent.
	 */
	private static int NOT_SET = -2;
	private static String ACTIVE_STR = "activeHandlerThreads";
	private static String MIN_STR = "minHandlerThreads";
	private static String MAX_STR = "maxHandlerThreads";
	
	public static void main(String args[]) throws Exception 
	{
    Reader in = null;
    Writer out = null;
		try 
		{
			File f = null;
			if (args.length > 0)
			{
				f = new File(args[0]);
			}
			if (!f.exists())
			{
				throw new IllegalArgumentException("File "+f+" does not exist.");
			}
			in = new BufferedReader(new FileReader(f));
			// The initial capacity is the file's length, and the writer grows if the output is
			// longer. toCharArray is overridden to return the internal buffer without copying, so
			// only the first size() chars are meaningful.
			out = new CharArrayWriter((int)f.length())
			{
				public char[] toCharArray() { return buf; }
			};
			InputSource inputSource = new InputSource(in);

      DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance(); 
      DocumentBuilder builder = docBuilderFactory.newDocumentBuilder(); 
      builder.setEntityResolver(new XMLReader()); 
		  Document source = builder.parse(inputSource); 

      Transformer transformer = TransformerFactory.newInstance().newTransformer();
			// The identity transform would drop the DOCTYPE unless its ids are copied into output
			// properties. The public id is set only when the source has one.
			DocumentType doctype = source.getDoctype();
			if (doctype != null)
			{
				if (doctype.getPublicId() != null)
					transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
				transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
			}

			try
			{
				// If a service is missing, the first addValue in setValues throws before anything
				// in that service changes, and the exception is ignored here.
				setValues(source, "WebService");
			}catch (NoSuchNodeTransformerException e){}

			try
			{
				setValues(source, "ProxyService");
			}catch (NoSuchNodeTransformerException e){}

			try 
			{
				// mapCheck is added with value 0 only when it is absent, and an existing value is
				// left alone. If ProxyService itself is missing, addValue throws and this edit is
				// skipped.
				int mapCheck = findValue(source, "ProxyService", "mapCheck");
				if (mapCheck == NOT_SET)
				{
					addValue(source, "ProxyService", "mapCheck", 0);
				}
			}catch (NoSuchNodeTransformerException e){}

			try 
			{
        replaceValue(source, "NeoService", "executiveClass", "coldfusion.sql.PoolManSqlExecutive");
			}catch (NoSuchNodeTransformerException e){}

			try
			{ 
        // Deletes every DeployerService file attribute whose text equals this path, ignoring case.
        // The braces are matched as literal characters.
        removeValue(source, "DeployerService", "file", "{jrun.home}/servers/default/flashgateway.ear");
			}catch (NoSuchNodeTransformerException e){}

			// If parsing or any uncaught edit fails, control never reaches this point, so the
			// original file is not overwritten.
			transformer.transform(new DOMSource(source), new StreamResult(out));
      // copy result back to original file
      Writer os = new FileWriter(f);
	    CharArrayWriter chArray = (CharArrayWriter)out; 
      try
      {
	   	  // size() bounds the write because the overridden toCharArray returns the whole backing
	   	  // array, whose tail past size() is unused.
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

	/** Sets attribute values in jrun.xml. */
	private static void setValues(Document source, String name) throws TransformerException
	{
		// Reads active, max and min, using 25, 1000 and 1 for any that are missing. It then lowers
		// min and raises max as needed so that min <= active <= max. Example: active 50, min 60,
		// max 40 gives min 50 and max 50. With all three missing, 25, 1 and 1000 are added as new
		// attributes. Attributes that exist are rewritten even when their value does not change.
		boolean oldActiveSet = true;
		int oldActive = JRunXML.findValue(source, name, ACTIVE_STR);
		if (oldActive == NOT_SET)
		{
			oldActiveSet = false;
			oldActive = 25;
		}
		boolean oldMaxSet = true;
		int oldMax = JRunXML.findValue(source, name, MAX_STR);
		if (oldMax == NOT_SET)
		{
			oldMaxSet = false;
			oldMax = 1000;
		}
		boolean oldMinSet = true;
		int oldMin = JRunXML.findValue(source, name, MIN_STR);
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
			JRunXML.replaceValue(source, name, ACTIVE_STR, newActive);	
		}
		else
		{
			JRunXML.addValue(source, name, ACTIVE_STR, newActive);
		}
		if (oldMinSet)
		{
			JRunXML.replaceValue(source, name, MIN_STR, newMin);	
		}
		else
		{
			JRunXML.addValue(source, name, MIN_STR, newMin);
		}
		if (oldMaxSet)
		{
			JRunXML.replaceValue(source, name, MAX_STR, newMax);	
		}
		else
		{
			JRunXML.addValue(source, name, MAX_STR, newMax);
		}
	}

	private static int findValue(Document source, String service, String attr) throws TransformerException
	{
		int oldVal = NOT_SET;

		// Uses the first matching text node in document order. An attribute element with no text
		// child also yields NOT_SET. Parsing goes through Integer, so whitespace or non-numeric
		// text throws NumberFormatException, which is not a TransformerException and escapes
		// main's catch blocks.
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
   */
  private static void replaceValue(Document source, String service, String attr, int newVal) throws TransformerException
  {
		String attr1Xpath = "//service[@name=\""+service+"\"]/attribute[@name=\""+attr+"\"]/text()";
		Node textNode = XPathAPI.selectSingleNode(source, attr1Xpath);
		if (textNode != null)
		{
			// Only the first text node is replaced. The new node is appended, so it follows any
			// other children of the attribute element.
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
   * Same replacement as the int overload, but with a text value. main uses it for the NeoService
   * executiveClass.
   */
  private static void replaceValue(Document source, String service, String attr, String newVal) throws TransformerException
  {
		String attr1Xpath = "//service[@name=\""+service+"\"]/attribute[@name=\""+attr+"\"]/text()";
		Node textNode = XPathAPI.selectSingleNode(source, attr1Xpath);
		if (textNode != null)
		{
			Node parentNode = textNode.getParentNode(); 
 			parentNode.removeChild(textNode);
			parentNode.appendChild(source.createTextNode((new StringBuffer()).append("").append(newVal).toString()));
		}
		else
		{
			throw new NoSuchNodeTransformerException(attr1Xpath);
		}
	}

	private static void removeValue(Document source, String service, String attr, String matchVal) throws TransformerException
  {
		String attr1Xpath = "//service[@name=\""+service+"\"]/attribute[@name=\""+attr+"\"]/text()";
                                                                                                          
		NodeList textNoList = XPathAPI.selectNodeList(source, attr1Xpath);
		// Throws only when no such attribute exists at all. If attributes exist but none match,
		// the document is left unchanged without error.
		if (textNoList.getLength() == 0)
		{
			throw new NoSuchNodeTransformerException(attr1Xpath);
		}
		for (int i=0; i<textNoList.getLength(); i++)                                                                                          
		{                                                                                                
			Node textNode = textNoList.item(i);
			if (textNode.getNodeValue().compareToIgnoreCase(matchVal) == 0)
			{ 
				Node parentNode = textNode.getParentNode(); 
 			  // The text node's parent is the attribute element, so the whole element is detached
 			  // from its service rather than just emptied.
 			  parentNode.getParentNode().removeChild(parentNode);
			} 
		}
	}

	/** 
	 * Adds an attribute value to service. Call the replaceValue
	 * method instead if the attribute already exists.
   * @param source XML document to update
   * @param service Name of service
   * @param attr Name of attribute
   * @param val Attribute value
	 */
  private static void addValue(Document source, String service, String attr, int val) throws TransformerException
	{
		String serviceXpath = "//service[@name=\""+service+"\"]";
		Node serviceNode = XPathAPI.selectSingleNode(source, serviceXpath); 
		if ( serviceNode != null )
		{
			// The new element is appended as the last child of the first service with this name.
			// Existing attributes are not checked, so calling this when one already exists creates
			// a duplicate.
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
	 * This subtype lets callers tell "node not found" apart from other TransformerExceptions and
	 * ignore it.
	 */
	public static class NoSuchNodeTransformerException extends TransformerException
	{
		public NoSuchNodeTransformerException(String xpath)
		{
			super("The XPath expression '"+xpath+"' did not locate an element.");
		}
	}
}
