/*
 * Writes the install folder into the .NET settings file during install. install() only acts when
 * $FOUNDCF8$ is "true" and lib/neo-dotnet.xml exists under $CFMX8_ROOT$, then hands the file path
 * and $USER_MAGIC_FOLDER_5$ to XMLedit. XMLedit parses the file and walks the tree with
 * parseDomTree to replace the text of an existing install_dir var. If nothing was replaced,
 * addNode inserts a new var instead. The tree is then reindented, the original is renamed to a
 * .backup file, and the result is written back as UTF-8.
 */
package com.lanvadex.ia.action;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UpdateInstallLocationAction extends CustomCodeAction {

	public UpdateInstallLocationAction() {
	}

	public void install(InstallerProxy ip) {
		String was_we_found_CF8 = ip.substitute("$FOUNDCF8$");
		if (was_we_found_CF8.equalsIgnoreCase("true")) {
			// put the install directory from $USER_MAGIC_FOLDER_5$
			// into neo-dotnet xml
			String root = ip.substitute("$CFMX8_ROOT$");
			String neodotnetxml = root + File.separator + "lib" + File.separator + "neo-dotnet.xml";
			File theFile = new File(neodotnetxml);

			// Only update the file with the path information if it exists.
			if (theFile != null && theFile.exists()) {
				String magicFolder = ip.substitute("$USER_MAGIC_FOLDER_5$");

				XMLedit editor = new XMLedit(neodotnetxml, magicFolder);
				editor.editXML();

			}

		} else {
			System.out.println("CF8 not found");
		}
	}

	public void uninstall(UninstallerProxy ip) {
	}

	// This string is shown above the progress bar so we can tell the user what
	// we're doing
	public String getInstallStatusMessage() {
		return null;
	}

	// This string is shown above the progress bar so we can tell the user what
	// we're doing
	public String getUninstallStatusMessage() {
		return null;
	}

	static class XMLedit {
		/**
		 * Set when an attribute with the value install_dir is visited, so that the next
		 * non-whitespace element text met by the walk is replaced; any other attribute clears it.
		 */
		public boolean nodefound;

		public String XMLFile;

		public String dirname;

		/**
		 * Static, so one value is shared by every XMLedit in the JVM; the constructor does not
		 * reset it.
		 */
		public static boolean edited = false;

		XMLedit(String XMLFile, String dirname) {
			this.nodefound = false;
			this.XMLFile = XMLFile;
			this.dirname = dirname;
		}

		/**
		 * Runs the editor on its own, with the XML file path as args[0] and the directory to write
		 * as args[1].
		 */
		public static void main(String[] args) {
			XMLedit editor = new XMLedit(args[0], args[1]);

			editor.editXML();
		}

		public void editXML() {
			try {
				// parse the xml file into a dom tree
				String input = XMLFile;
				File inputFile = new File(input);

				String output = XMLFile;
				OutputStream outputstream = null;

				Transformer transformer = null;

				StringWriter writer = null;

				Node doc = null;

				// parse input xml
				Document dom;

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				// Never resolve external entities or DTDs.
				builder.setEntityResolver(new EntityResolver() {
					public InputSource resolveEntity(String publicId, String systemId) {
						return new InputSource(new StringReader(""));
					}
				});
				dom = builder.parse(input); // parse file

				doc = dom.getFirstChild(); // root element
				doc.getChildNodes();

				// Replacing an existing value comes first; addNode runs only when that walk
				// changed nothing, so a file that already has install_dir does not get a second
				// entry.
				parseDomTree(dom);
				if (!edited)
					addNode(dom);

				// write output xml

				transformer = TransformerFactory.newInstance().newTransformer();

				transformer.setOutputProperty(OutputKeys.INDENT, "yes");

				writer = new StringWriter();
				StreamResult result = new StreamResult(writer);

				transformer.transform(new DOMSource(dom), result);
				String xmlString = result.getWriter().toString();

				// The rename happens only after parsing and transforming succeed, so a parse error
				// leaves the original file in place; the boolean result of renameTo is ignored and
				// the file is written either way.
				inputFile.renameTo(new File(output + ".backup"));
				outputstream = new FileOutputStream(output, false);
				DataOutputStream w = new DataOutputStream(outputstream);

				w.write(xmlString.getBytes("UTF-8"));
				w.flush();
				w.close(); // Making sure file rights are closed,

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (TransformerConfigurationException e) {
				e.printStackTrace();
			} catch (TransformerException e) {
				e.printStackTrace();
			}
		}

		/**
		 * Attributes of an element are visited before its children. For example, with <var
		 * name="install_dir"><string>old</string></var>, the name attribute sets nodefound, the
		 * whitespace between tags is skipped, and "old" becomes dirname.
		 */
		private void parseDomTree(Node dom) throws IOException {
			switch (dom.getNodeType()) {
			case Node.DOCUMENT_NODE:
				Document doc = (Document) dom;
				Node docCont = doc.getDocumentElement();
				parseDomTree(docCont);
				break;

			case Node.ELEMENT_NODE:
				if (dom.hasAttributes()) {
					NamedNodeMap nnm = dom.getAttributes();
					for (int i = 0; i < nnm.getLength(); i++) {
						Node attr = nnm.item(i);
						parseDomTree(attr);
					}
				}
				if (dom.hasChildNodes()) {
					NodeList nl = dom.getChildNodes();
					for (int i = 0; i < nl.getLength(); i++) {
						Node n = nl.item(i);
						parseDomTree(n);
					}
				}
				break;

			case Node.ATTRIBUTE_NODE:
				if (dom.getNodeValue().equalsIgnoreCase("install_dir")) {
					nodefound = true;

					if (dom.hasChildNodes()) {
						NodeList nl = dom.getChildNodes();
						for (int i = 0; i < nl.getLength(); i++) {
							Node n = nl.item(i);
							parseDomTree(n);
						}
					}
				} else {
					nodefound = false;
				}
				break;

			case Node.TEXT_NODE:
				// A text node inside an attribute has the Attr as its parent, and an Attr has no
				// parent, so this skips the attribute's own "install_dir" text.
				if (dom.getParentNode().getParentNode() != null) {
					String ctxt = dom.getNodeValue();
					if (nodefound) {
						// Whitespace-only text leaves nodefound set, so indentation between <var>
						// and <string> does not use up the match.
						if (!ctxt.matches("\\s*")) {
							nodefound = false;
							dom.setNodeValue(dirname);
							edited = true;
						}
					}
				}
				break;
			}
		}

		public void addNode(Document dom) {
			NodeList domLst = dom.getFirstChild().getChildNodes();
			for (int i = 0; i < domLst.getLength(); i++) {
				Node dataNode = domLst.item(i);
				String name = dataNode.getNodeName(); // name of the node
				if (name.trim().equalsIgnoreCase("data")) {
					// Setting i to the length ends the outer loop after this pass, so only the
					// first data child is used; a var is added under each struct child it holds.
					i = domLst.getLength();
					NodeList dataLst = dataNode.getChildNodes();
					for (int j = 0; j < dataLst.getLength(); j++) {
						Node structNode = dataLst.item(j);
						name = structNode.getNodeName();
						if (name.trim().equalsIgnoreCase("struct")) {
							Node varNode = dom.createElement("var");
							NamedNodeMap nmLst = varNode.getAttributes();
							Attr attr = dom.createAttribute("name");
							attr.setValue("install_dir");
							nmLst.setNamedItem(attr);
							Node strNode = dom.createElement("string");
							Node textNode = strNode.getOwnerDocument().createTextNode(dirname);
							strNode.appendChild(textNode);
							varNode.appendChild(strNode);
							structNode.appendChild(varNode);
						}
					}
				}
			}
			// Set even when no struct was found and nothing was added.
			edited = true;
		}
	}
}
