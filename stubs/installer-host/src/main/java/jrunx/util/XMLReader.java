// Stand-in for jrunx.util.XMLReader of the web-server connector library, which no registry serves.
// Written from its callers in 001_com: the config tools hand it to the parser as entity resolver.
package jrunx.util;

import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * Resolves every external entity, such as the DTD named in a DOCTYPE, to an empty document, so
 * that parsing a config file never fetches anything from the network.
 */
public class XMLReader implements EntityResolver
{
    public InputSource resolveEntity(String publicId, String systemId)
    {
        InputSource source = new InputSource(new StringReader(""));
        source.setPublicId(publicId);
        source.setSystemId(systemId);
        return source;
    }
}
