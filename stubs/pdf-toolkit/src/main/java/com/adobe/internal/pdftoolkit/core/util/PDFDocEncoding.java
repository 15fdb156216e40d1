// Stand-in for the PDF toolkit library (core util), written for this project from its callers.
// Decodes the bytes of a PDF text string: UTF-16BE after an FE FF mark, UTF-8 when the bytes are
// valid UTF-8, else PDFDocEncoding (Latin-1 with the PDF-specific characters at 0x18-0x1F and 0x80-0xA0).
package com.adobe.internal.pdftoolkit.core.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

public final class PDFDocEncoding
{
    private static final char[] HIGH = {
        '\u2022', '\u2020', '\u2021', '\u2026', '\u2014', '\u2013', '\u0192', '\u2044',
        '\u2039', '\u203A', '\u2212', '\u2030', '\u201E', '\u201C', '\u201D', '\u2018',
        '\u2019', '\u201A', '\u2122', '\uFB01', '\uFB02', '\u0141', '\u0152', '\u0160',
        '\u0178', '\u017D', '\u0131', '\u0142', '\u0153', '\u0161', '\u017E', '\uFFFD',
        '\u20AC' };

    private static final char[] LOW = {
        '\u02D8', '\u02C7', '\u02C6', '\u02D9', '\u02DD', '\u02DB', '\u02DA', '\u02DC' };

    private PDFDocEncoding()
    {
    }

    public static String toUnicodeString(byte[] bytes)
    {
        if (bytes == null)
            return null;
        if (bytes.length >= 2 && (bytes[0] & 0xff) == 0xfe && (bytes[1] & 0xff) == 0xff)
            return new String(bytes, 2, bytes.length - 2, StandardCharsets.UTF_16BE);
        try
        {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
        }
        catch (CharacterCodingException e)
        {
            StringBuilder sb = new StringBuilder(bytes.length);
            for (byte b : bytes)
            {
                int c = b & 0xff;
                if (c >= 0x18 && c <= 0x1f)
                    sb.append(LOW[c - 0x18]);
                else if (c >= 0x80 && c <= 0xa0)
                    sb.append(HIGH[c - 0x80]);
                else
                    sb.append((char) c);
            }
            return sb.toString();
        }
    }
}
