// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. An XDP package: loads and writes the XML, and finds nodes by SOM expressions
// ($xfa, $template, xfa[0], name[n], #class[n], [*] and ".." for any depth).
package com.adobe.xfa;

import com.adobe.xfa.template.TemplateModel;
import com.adobe.xfa.ut.ExFull;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

public class Document extends Element
{
    private final AppModel appModel;

    public Document(AppModel appModel)
    {
        super(newDOMDocument());
        this.appModel = appModel;
    }

    private static org.w3c.dom.Document newDOMDocument()
    {
        try
        {
            return newBuilder().newDocument();
        }
        catch (Exception e)
        {
            throw new ExFull(e.toString());
        }
    }

    private static DocumentBuilder newBuilder() throws Exception
    {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        dbf.setExpandEntityReferences(false);
        return dbf.newDocumentBuilder();
    }

    /** Reads an XDP package; a stream that is not well-formed XML is an error, recorded on the AppModel too. */
    public void load(InputStream inputStream, String options, boolean unused)
    {
        org.w3c.dom.Document dom;
        try
        {
            DocumentBuilder builder = newBuilder();
            builder.setErrorHandler(null);
            dom = builder.parse(inputStream);
        }
        catch (Exception e)
        {
            ExFull error = new ExFull("XFA load failed: " + e.getMessage());
            appModel.addError(error);
            throw error;
        }
        setDOMNode(dom);
        appModel.bind(dom.getDocumentElement());
    }

    public AppModel getAppModel()
    {
        return appModel;
    }

    public Element getDocumentElement()
    {
        return appModel.getDOMNode() == null ? null : appModel;
    }

    @Override
    public String getClassName()
    {
        return "#document";
    }

    @Override
    public String getName()
    {
        return "";
    }

    /** Writes the package, or the part below startNode when one is given. */
    public void saveAs(OutputStream outputStream, Node startNode, DOMSaveOptions options)
    {
        try
        {
            org.w3c.dom.Node source = startNode == null ? getDOMNode() : startNode.getDOMNode();
            Transformer t = TransformerFactory.newInstance().newTransformer();
            t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            if (options != null && options.getDisplayFormat() != 0)
            {
                source = source.cloneNode(true);
                stripWhitespace(source);
                t.setOutputProperty(OutputKeys.INDENT, "yes");
            }
            t.transform(new DOMSource(source), new StreamResult(outputStream));
        }
        catch (Exception e)
        {
            throw new ExFull("XFA save failed: " + e.getMessage());
        }
    }

    private static void stripWhitespace(org.w3c.dom.Node node)
    {
        org.w3c.dom.Node child = node.getFirstChild();
        while (child != null)
        {
            org.w3c.dom.Node next = child.getNextSibling();
            if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
                node.removeChild(child);
            else
                stripWhitespace(child);
            child = next;
        }
    }

    public NodeList resolveNodes(String som, boolean unused1, boolean unused2, boolean unused3)
    {
        return new NodeList(resolve(som));
    }

    private List<Node> resolve(String som)
    {
        List<Node> current = new ArrayList<Node>();
        int pos = 0;
        boolean first = true;
        while (pos < som.length())
        {
            boolean anyDepth = false;
            if (som.startsWith("..", pos))
            {
                anyDepth = true;
                pos += 2;
            }
            else if (som.charAt(pos) == '.')
                pos++;
            int end = pos;
            int depth = 0;
            while (end < som.length() && (depth > 0 || som.charAt(end) != '.'))
            {
                if (som.charAt(end) == '[')
                    depth++;
                else if (som.charAt(end) == ']')
                    depth--;
                end++;
            }
            String step = som.substring(pos, end);
            pos = end;
            if (first)
            {
                first = false;
                Node start = startNode(step);
                if (start != null)
                {
                    current.add(start);
                    continue;
                }
                current.add(this);
            }
            current = step(current, step, anyDepth);
        }
        return current;
    }

    private Node startNode(String step)
    {
        String name = step.replaceAll("\\[.*\\]$", "");
        if ("$xfa".equals(name) || "xfa".equals(name))
            return getDocumentElement();
        if ("$template".equals(name))
            return TemplateModel.getTemplateModel(appModel, false);
        return null;
    }

    private static List<Node> step(List<Node> from, String step, boolean anyDepth)
    {
        String name = step;
        String index = null;
        int bracket = step.indexOf('[');
        if (bracket >= 0)
        {
            name = step.substring(0, bracket);
            index = step.substring(bracket + 1, step.length() - 1).trim();
        }
        boolean byClass = name.startsWith("#");
        String key = byClass ? name.substring(1) : name;
        List<Node> result = new ArrayList<Node>();
        for (Node node : from)
            collect(node, key, byClass, index == null && !anyDepth ? "0" : index, anyDepth, result);
        return result;
    }

    private static void collect(Node parent, String key, boolean byClass, String index, boolean anyDepth,
            List<Node> result)
    {
        int seen = 0;
        for (Node child = parent.getFirstXFAChild(); child != null; child = child.getNextXFASibling())
        {
            Element e = (Element) child;
            if (byClass ? key.equals(e.getClassName()) : key.equals(e.getName()))
            {
                if (index == null || "*".equals(index) || Integer.toString(seen).equals(index))
                    result.add(e);
                seen++;
            }
            if (anyDepth)
                collect(e, key, byClass, index, true, result);
        }
    }
}
