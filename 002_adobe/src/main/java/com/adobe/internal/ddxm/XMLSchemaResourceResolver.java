/*
 * Lets schema compilation load the standard xml.xsd import from the classpath. A reference whose
 * system id ends with the W3C location is served from the xml.xsd resource beside this class.
 */
package com.adobe.internal.ddxm;

import com.adobe.internal.ddxm.util.LSInputImpl;

import java.io.InputStream;

import org.w3c.dom.ls.LSInput;
import org.w3c.dom.ls.LSResourceResolver;

public class XMLSchemaResourceResolver implements LSResourceResolver {
	
	private static final String SCHEMA_LOCATION = "http://www.w3.org/2001/xml.xsd";
	
	private static final String XSD_PATH = "xml.xsd";

	public XMLSchemaResourceResolver() {
	}

	@Override
	public LSInput resolveResource(String type, String namespaceURI, String publicId,
                                                                    String systemId, String baseURI) {
		if (systemId.endsWith(SCHEMA_LOCATION))
		{		
			InputStream is = getClass().getResourceAsStream(XSD_PATH);
			LSInput input = new LSInputImpl();
			input.setPublicId(publicId);
			input.setSystemId(systemId);
			input.setByteStream(is);
			return input;
		} else {
			// Null hands any other reference back to the parser's default resolution.
			return null;
		}
	}

}
