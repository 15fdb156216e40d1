// Stand-in for the charset provider of the outside globalization library com.adobe.agl, written for this
// project from its callers. Its "UTF-16" encodes big-endian after a byte order mark FE FF (the form
// the callers test name keys for); other names hand on to the JDK's charsets.
package com.adobe.agl.charset;

import java.nio.charset.Charset;
import java.nio.charset.spi.CharsetProvider;
import java.util.Collections;
import java.util.Iterator;

public final class CharsetProviderICU extends CharsetProvider
{
    public CharsetProviderICU()
    {
    }

    @Override
    public Charset charsetForName(String charsetName)
    {
        if ("UTF-16".equalsIgnoreCase(charsetName))
        {
            return Charset.forName("UTF-16");
        }
        return Charset.isSupported(charsetName) ? Charset.forName(charsetName) : null;
    }

    @Override
    public Iterator<Charset> charsets()
    {
        // Only UTF-16 here; ICU's provider lists all its charsets.
        return Collections.singletonList(Charset.forName("UTF-16")).iterator();
    }
}
