package com.adobe.internal.ddxm.ddx.content;

/**
 * Utility class that encodes characters that have a special meaning in an XML document.
 * 
 * Each such character is replaced by a hexadecimal numeric character reference
 * (for example &amp;#x26; for an ampersand).
 *
 */

public final class EncodeXMLSpecialChars {
    private EncodeXMLSpecialChars() {
        // empty private constructor
    }
    
    public static String encodeXMLChars(String str) {
        // Each replacement puts six characters in place of one. Stepping i by 5 plus the loop
        // increment moves past the inserted reference, so its own '&' is not encoded again; "a&b"
        // becomes "a&#x26;b".
        StringBuffer encodedBuffer = new StringBuffer(str);
        for(int i=0; i < encodedBuffer.length(); ++i)
        {
            if(encodedBuffer.charAt(i) == 0x26)    // &
            {
                encodedBuffer.replace(i,i+1,"&#x26;");
                i+=5;
            }  
            if (encodedBuffer.charAt(i) == 0x3C)   // <
            {
                encodedBuffer.replace(i,i+1,"&#x3c;");
                i+=5;
            }
            if (encodedBuffer.charAt(i) == 0x3E)   // >
            {
                encodedBuffer.replace(i,i+1,"&#x3e;");
                i+=5;
            }
            if (encodedBuffer.charAt(i) == 0x27)   // '
            {
                encodedBuffer.replace(i,i+1,"&#x27;");
                i+=5;
            }
            if (encodedBuffer.charAt(i) == 0x22)   // "
            {
                encodedBuffer.replace(i,i+1,"&#x22;");
                i+=5;
            }
        }
        return encodedBuffer.toString();
    }
}
