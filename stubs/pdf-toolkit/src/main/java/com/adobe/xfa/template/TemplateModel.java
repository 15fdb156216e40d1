// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: the template packet
// of an XDP package. splice puts fragments at insertion points: an insertion point is a
// <text name="insertionPoint">key</text> in the <extras> of a subform; the fragment named by the insertion's
// reference ("url#som(expression)", url empty for this package) is copied in before that subform.
package com.adobe.xfa.template;

import com.adobe.xfa.AppModel;
import com.adobe.xfa.Document;
import com.adobe.xfa.Element;
import com.adobe.xfa.Model;
import com.adobe.xfa.Node;
import com.adobe.xfa.NodeList;
import com.adobe.xfa.XFA;
import com.adobe.xfa.content.TextValue;
import com.adobe.xfa.service.href.HrefService;
import com.adobe.xfa.ut.ExFull;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TemplateModel extends Model
{
    private static final String NAMESPACE = "http://www.xfa.org/schema/xfa-template/3.3/";
    private static final String INSERTION_POINT = "insertionPoint";

    public static class Insertion
    {
        private final String key;
        private final String reference;

        public Insertion(String key, String reference)
        {
            this.key = key;
            this.reference = reference;
        }

        public String getKey()
        {
            return key;
        }

        public String getReference()
        {
            return reference;
        }
    }

    public TemplateModel(org.w3c.dom.Element packet)
    {
        super(packet);
    }

    /** The template of a package, made (empty) when there is none and create is true; else null. */
    public static TemplateModel getTemplateModel(AppModel appModel, boolean create)
    {
        if (appModel.getDOMNode() == null)
            return null;
        for (Node child = appModel.getFirstXFAChild(); child != null; child = child.getNextXFASibling())
            if (child instanceof TemplateModel)
                return (TemplateModel) child;
        if (!create)
            return null;
        org.w3c.dom.Node root = appModel.getDOMNode();
        org.w3c.dom.Element packet = root.getOwnerDocument().createElementNS(NAMESPACE, "template");
        root.appendChild(packet);
        Node wrapped = Node.wrap(packet);
        return wrapped instanceof TemplateModel ? (TemplateModel) wrapped : new TemplateModel(packet);
    }

    /**
     * Copies the fragment of each insertion in before the subform of each matching insertion point (which is taken
     * out too when removeInsertionPoints is set). A fragment that cannot be read is recorded on the AppModel's error
     * list. Returns the insertions that matched no insertion point.
     */
    public List<Insertion> splice(List<Insertion> insertions, boolean removeInsertionPoints)
    {
        AppModel appModel = (AppModel) getXMLParent();
        List<Insertion> unused = new ArrayList<Insertion>();
        for (Insertion insertion : insertions)
        {
            List<TextValue> points = new ArrayList<TextValue>();
            findInsertionPoints(this, insertion.getKey(), points);
            if (points.isEmpty())
            {
                unused.add(insertion);
                continue;
            }
            Element fragment;
            try
            {
                fragment = resolveReference(appModel, insertion.getReference());
            }
            catch (ExFull e)
            {
                appModel.addError(e);
                continue;
            }
            for (TextValue point : points)
            {
                Element placeholder = point.getXFAParent().getXFAParent();
                Element parent = placeholder.getXFAParent();
                Node copy = fragment.clone(parent);
                parent.insertChild(copy, placeholder, false);
                if (removeInsertionPoints)
                    placeholder.remove();
            }
        }
        return unused;
    }

    private static void findInsertionPoints(Element element, String key, List<TextValue> result)
    {
        for (Node child = element.getFirstXFAChild(); child != null; child = child.getNextXFASibling())
        {
            if (child instanceof TextValue && INSERTION_POINT.equals(((TextValue) child).getName())
                    && element.getClassTag() == XFA.EXTRASTAG && key.equals(((TextValue) child).getValue())
                    && element.getXFAParent() != null && element.getXFAParent().getXFAParent() != null)
                result.add((TextValue) child);
            findInsertionPoints((Element) child, key, result);
        }
    }

    private Element resolveReference(AppModel appModel, String reference)
    {
        int hash = reference.indexOf('#');
        String url = hash < 0 ? reference : reference.substring(0, hash);
        String som = hash < 0 ? "$template.#subform[0]" : reference.substring(hash + 1);
        if (som.startsWith("som(") && som.endsWith(")"))
            som = som.substring(4, som.length() - 1);
        Document source;
        if (url.length() == 0)
            source = (Document) appModel.getXMLParent();
        else
        {
            if (!appModel.isResolveAllExternalProtos())
                throw new ExFull("references to other packages are switched off: " + url);
            HrefService href = appModel.getHrefHandler() != null ? appModel.getHrefHandler()
                    : new HrefService(null, 0);
            source = new Document(appModel.newSibling());
            InputStream in = href.open(url);
            try
            {
                source.load(in, null, false);
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    // the package is already read
                }
            }
        }
        NodeList nodes = source.resolveNodes(som, true, false, false);
        if (nodes.length() == 0 || !(nodes.item(0) instanceof Element))
            throw new ExFull("fragment " + som + " not found in " + (url.length() == 0 ? "this package" : url));
        return (Element) nodes.item(0);
    }
}
