// Stand-in for the XFA form engine (com.adobe.xfa), written for this project from its callers: a plain engine over
// the JDK's DOM, no rendering. The AppModel is the root of an XDP package (the xdp element); the model factories
// registered with it decide which packets become models; it collects the errors of loading and splicing.
package com.adobe.xfa;

import com.adobe.xfa.service.href.HrefService;
import com.adobe.xfa.ut.ExFull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppModel extends Model
{
    private final Map<String, ModelFactory> factories = new LinkedHashMap<String, ModelFactory>();
    private final List<ExFull> errors = new ArrayList<ExFull>();
    private HrefService hrefHandler;
    private boolean resolveAllExternalProtos = true;

    /** An AppModel not yet bound to a package; Document.load binds it. */
    public AppModel(Element parent)
    {
        super(null);
    }

    void bind(org.w3c.dom.Element root)
    {
        setDOMNode(root);
    }

    public void addFactory(ModelFactory factory)
    {
        factories.put(factory.getPacketName(), factory);
    }

    ModelFactory getFactory(String packetName)
    {
        return factories.get(packetName);
    }

    /** A new AppModel with the same factories and href handler, for loading another package. */
    public AppModel newSibling()
    {
        AppModel other = new AppModel(null);
        other.factories.putAll(factories);
        other.hrefHandler = hrefHandler;
        return other;
    }

    public List<ExFull> getErrorList()
    {
        return errors;
    }

    public void addError(ExFull error)
    {
        errors.add(error);
    }

    public void clearErrorList()
    {
        errors.clear();
    }

    public void setHrefHandler(HrefService hrefHandler)
    {
        this.hrefHandler = hrefHandler;
    }

    public HrefService getHrefHandler()
    {
        return hrefHandler;
    }

    /** Whether references to other packages (fragments) may be followed. */
    public void setResolveAllExternalProtos(boolean resolveAllExternalProtos)
    {
        this.resolveAllExternalProtos = resolveAllExternalProtos;
    }

    public boolean isResolveAllExternalProtos()
    {
        return resolveAllExternalProtos;
    }
}
