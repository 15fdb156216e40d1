// Stand-in for the PDF toolkit library (core types), written for this project from its callers.
// The bytes of a PDF string; text made from a Java String is held as UTF-8 unless it needs
// UTF-16 (bytes that begin with the FE FF mark are read as UTF-16BE, others as UTF-8 when they
// are valid UTF-8, else as PDFDocEncoding).
package com.adobe.internal.pdftoolkit.core.types;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.adobe.internal.pdftoolkit.core.util.PDFDocEncoding;

public class ASString implements Comparable<ASString>
{
    private final byte[] bytes;

    public ASString(String s)
    {
        this.bytes = s.getBytes(StandardCharsets.UTF_8);
    }

    public ASString(byte[] bytes)
    {
        this.bytes = bytes.clone();
    }

    public byte[] getBytes()
    {
        return bytes.clone();
    }

    public String asString()
    {
        return PDFDocEncoding.toUnicodeString(bytes);
    }

    public int lastIndexOf(int ch)
    {
        for (int i = bytes.length - 1; i >= 0; i--)
        {
            if ((bytes[i] & 0xff) == ch)
                return i;
        }
        return -1;
    }

    public ASString substring(int begin)
    {
        return new ASString(Arrays.copyOfRange(bytes, begin, bytes.length));
    }

    public ASString substring(int begin, int end)
    {
        return new ASString(Arrays.copyOfRange(bytes, begin, end));
    }

    public int compareTo(ASString other)
    {
        return Arrays.compareUnsigned(bytes, other.bytes);
    }

    public boolean equals(Object o)
    {
        return o instanceof ASString && Arrays.equals(bytes, ((ASString) o).bytes);
    }

    public int hashCode()
    {
        return Arrays.hashCode(bytes);
    }

    public String toString()
    {
        return asString();
    }
}
