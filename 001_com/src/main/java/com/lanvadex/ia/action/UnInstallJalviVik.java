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

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class UnInstallJalviVik extends CustomCodeAction {

	public UnInstallJalviVik() {

	}

	/**
	 * Treats the argument as one directory root and deletes it with everything under it; the
	 * result of deleteDir is discarded, so a partial delete goes unreported.
	 */
	public void removeFiles(String installDir) {

		File defaultRoot = new File(installDir);

		deleteDir(defaultRoot);
	}

	/**
	 * Both commands are started without waiting for them, so the remove can run before the stop
	 * has finished.
	 */
	private void removeService(String installDir) {
		String stopCMD = null;
		String[] delCMD = null;
		String serviceName = "\"ColdFusion 8 .NET Service\"";

		stopCMD = "net  stop " + serviceName;
		// Each part is passed as its own argument, so the spaces in the path and in the service
		// name do not split them.
		delCMD = new String[] { installDir + "\\CF8DotNetsvc.exe", "-remove", "ColdFusion 8 .NET Service" };

		try {
			Runtime run = Runtime.getRuntime();

			// Stop the service
			run.exec(stopCMD);

			// Remove the service
			run.exec(delCMD);

		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	// Does a extensive delete so that directory can be removed.
	// Deletes all sub directories, like 'rmdir /s /q'.
	public static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			// list() returns null when the directory cannot be read, and the loop would then
			// throw.
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				// Stops at the first child that cannot be deleted, leaving the rest and the parent
				// in place.
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// A directory is deleted only after all its children have gone, because File.delete fails
		// on a non-empty directory.
		return dir.delete();
	}

	// given a node tree, will recurse thru all nodes, searching for the one of
	// interest.
	public static void recurse_node_name(Document xmlDoc, NodeList nodes) {

		for (int j = 0; j < nodes.getLength(); j++) {
			// We found nodes, lets process them
			Node node = nodes.item(j);

			// Text nodes carry no attributes, so they are skipped before getAttributes is called
			// on the node.
			if(node.getNodeType() == Node.TEXT_NODE)
				continue;

			// We need to find the node we care about, and delete it.
			if (node.getNodeName().equalsIgnoreCase("var")) {
				Node namedNode = node.getAttributes().getNamedItem("name");

				if (namedNode != null) {
					// The attribute match ignores case, so "INSTALL_DIR" is removed too.
					if (namedNode.getNodeValue().equalsIgnoreCase("install_dir")) {
						Node parent = node.getParentNode();

						// path of our node
						// so we remove, and normalize.
						parent.removeChild(node);
						xmlDoc.normalize();
					}

				}

			}

			// Descends into a removed node's children as well, since the node object is still held
			// here.
			if (node.hasChildNodes()) {
				recurse_node_name(xmlDoc, node.getChildNodes());
			}

		}

	}

	// Takes the
	// MX root, and magic folder.
	public static void RemoveEntry(String cfRoot, String magicFolder) {

		// The file is rewritten in place, with no backup copy.
		String filename = cfRoot + File.separator + "lib" + File.separator + "neo-dotnet.xml";
		File theFile = new File(filename);

		if (theFile != null && theFile.exists()) {
			try {
				Document xmlDocument = null;
				OutputStream xmlFileOut = null;

				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				DocumentBuilder builder = factory.newDocumentBuilder();
				// Never resolve external entities or DTDs.
				builder.setEntityResolver(new EntityResolver() {
					public InputSource resolveEntity(String publicId, String systemId) {
						return new InputSource(new StringReader(""));
					}
				});
				xmlDocument = builder.parse(filename);

				NodeList nodes_cfnetworkconfig = xmlDocument.getChildNodes();
				recurse_node_name(xmlDocument, nodes_cfnetworkconfig);

				// now we are ready to write out the file.

				TransformerFactory transFactory = TransformerFactory.newInstance();
				Transformer transformer = transFactory.newTransformer();

				transformer.setOutputProperty(OutputKeys.INDENT, "yes");

				StringWriter stringWriter = new StringWriter();
				StreamResult result = new StreamResult(stringWriter);

				transformer.transform(new DOMSource(xmlDocument), result);
				String xmlString = result.getWriter().toString();

				xmlFileOut = new FileOutputStream(filename, false);
				DataOutputStream w = new DataOutputStream(xmlFileOut);

				w.write(xmlString.getBytes("UTF-8"));
				w.flush();
				w.close(); // Making sure file rights are closed,

			} catch (FileNotFoundException fnfe) {
				// getStackTrace only returns the trace and prints nothing, so every failure here
				// is silent.
				fnfe.getStackTrace();
			} catch (IOException ioe) {
				ioe.getStackTrace();
			} catch (ParserConfigurationException pce) {
				pce.getStackTrace();
			} catch (SAXException sxe) {
				sxe.getStackTrace();
			} catch (TransformerConfigurationException e) {
				e.getStackTrace();
			} catch (TransformerException e) {
				e.getStackTrace();
			}
		}
	}

	public void install(InstallerProxy ip) {
	}

	public void uninstall(UninstallerProxy ip) {
		// The same magic folder that install writes into neo-dotnet.xml is used here as the
		// directory holding the service executable.
		String magicFolder = ip.substitute("$USER_MAGIC_FOLDER_5$");

		String was_we_found_CF8 = ip.substitute("$FOUNDCF8$");

		String root = null;
		// Removes the XML entry only when the installer found CF8; the service is removed either
		// way.
		if (was_we_found_CF8.equalsIgnoreCase("true")) {
			root = ip.substitute("$CFMX8_ROOT$");

			RemoveEntry(root, magicFolder);
		}

		removeService(magicFolder);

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

}
