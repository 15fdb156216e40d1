package com.adobe.internal.pdfm.util;

import com.adobe.logging.AdobeLogger;
import com.adobe.logging.PDFMLogger;
import com.adobe.service.pdfm.client.PDFMMsgSet;
import com.rsa.jsafe.JSAFE_SecureRandom;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.logging.Level;

public class Util {

    private static final AdobeLogger LOGGER = PDFMLogger.getAdobeLogger(Util.class);    
    
    /**
     * Conversion fo integer into roman numeral. The conversion
     * is done using the standard rules stated below.
     * <ol>
     * <li>
     * Only powers of ten (ie. 1, 10, 100, 1000) can be repeated,
     * numerals representing five (ie. 5, 50, 500) may never appear
     * more than once consecutively. ie. 10 = X, not VV.
     * <li>
     * Numbers less than ten are represented by prefixing one of
     * the smaller numerals with the larger numeral, but only the
     * three combinations of ones are allowed. ie. I before V gives four,
     * I before X gives nine, but nothing else works. So the range
     * is 1-3, 5-8, and 10-39.
     * <li>
     * The numbers 5, 50, 500 can only be put before the 10, 100, 1000
     * which is one value higher. ie. 5 before X is right, but 50 before
     * M is wrong.
     * </ol>
     */
    public static String convertToRoman(int in_num) {
        // Zero and negative values yield the string "0" rather than a numeral.
        int num = in_num;
        if (num<1) {
            return "0";
        }
        // Greedy conversion over parallel arrays in descending order, with the subtractive pairs
        // included. For example, 1994 goes M, CM, XC, IV to give "MCMXCIV". There is no upper
        // limit: 4000 gives "MMMM".
        String[] roman = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
        int[] numeral = { 1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1 };
        StringBuffer result = new StringBuffer();
        int i = 0;
        while (num > 0) {
            if (num >= numeral[i]) {
                result.append(roman[i]);
                num = num - numeral[i];
            }
            else {
                i = i + 1;
            }
        }
        return result.toString();
    }

    /**
     * Conversion fo integer into alphabetical numeral.
     */
    public static String convertToLetter(int in_num) {
        int i, m;
        int num = in_num;
        StringBuffer result = new StringBuffer();

        final int N = 26;
        // Converts from 1-based numbering to a repeated letter: 1 gives "a", 26 gives "z", 27
        // gives "aa", 28 gives "bb", 53 gives "aaa".
        num--;
        m = num / N;
        num -= m * N;
        char a = (char)((byte)num + 'a');
        for(i = 0; i <= m; ++i) {
            result.append(a);
        }
        return result.toString();
    }


    /**
     * Request that the VM return allocated memory to the OS.
     */
    public static void gc() {
        Runtime rt = Runtime.getRuntime();
        int count = 10;
        long isFree = rt.freeMemory();
        long wasFree = 0L;
        // Because of the short-circuit ||, count drops only on passes where free memory did not
        // grow. So at most 10 such passes run, while passes that keep freeing memory extend the
        // loop.
        while ( isFree > wasFree ||     //keep iterating while memory is free
                count-- > 0 ) {          //limit iterations to the UPPER_BOUND
            wasFree = isFree; //keep the last reading
            System.runFinalization();
            System.gc();
            isFree = rt.freeMemory();
        }

        long total = rt.totalMemory();
        // "Used" is computed from the last free-memory reading, taken after the final collection.
        LOGGER.info("Total: " + total + " Used: " + (total-isFree) );
    }

    /*
     * The characters that need to be encoded before the string is
     * passed to the URI Class.
     */
    private static final char[] charsToEncodeBeforePassingToURIClass =
        new char[] {
            '\u0020', // space
            '\"',     // quotation mark
            '<',      
            '>',
            '[',
            '\\',
            ']',
            '^',
            '`',
            '{',
            '|', 
            '}'
        };

    /**
     * Encode single uri. Do not encode existing encoded uri. 
     * 
     * @param orig String or URI  
     */
    public static String encodeURL(final String orig) {
        // replace all back slashes with slashes
        String s = orig.replaceAll("\\\\", "/");
        StringBuffer b;
        // first sort the array
        char[] sortedArray =
            new char[ charsToEncodeBeforePassingToURIClass.length];
        // copy from the original lest that mess with changing the order
        System.arraycopy(
            charsToEncodeBeforePassingToURIClass,
            0,
            sortedArray, 
            0,
            sortedArray.length);
        // Arrays.binarySearch requires ascending order, and the constant array is not sorted.
        // Sorting a copy leaves the field's order unchanged.
        Arrays.sort(sortedArray);
        b= new StringBuffer();
        char c;
        // Backslashes were already turned into slashes, and only listed characters are escaped.
        // For example, "C:\my dir" becomes "C:/my%20dir".
        for (int i=0; i<s.length(); i++) {
            c = s.charAt(i);
            /*
             * Only characters contained in the sorted array are encoded;
             * all other characters are copied unchanged.
             */
            if (Arrays.binarySearch(sortedArray, c) >= 0) { 
                if (c == '%') {
                    boolean dontProcessPercentage = false;
                    //if the character right after % is a hex character
                    //it means we are most likely looking at an already
                    //encoded file, we should take a chance and leave the %
                    if ((i+2 < s.length()) && (s.charAt(1+i) >= '0') &&
                         s.charAt(1+i) <= '7' && ((s.charAt(1+i) >= '0' &&
                         s.charAt(1+i) <= '9') || (s.charAt(1+i) >= 'a' &&
                         s.charAt(1+i) <= 'f') || (s.charAt(1+i) >= 'A' &&
                         s.charAt(1+i) <= 'F'))) {
                        dontProcessPercentage = true;
                    }
                    
                    if (dontProcessPercentage) {
                         b.append(c);
                    }
                    else {
                    // encode it, because it is not encoded.
                        b.append(toHexString(c));
                    }
                }
                else {
                    // encode it. 
                    b.append(toHexString(c));
                }
            }
            else {
                b.append(c);
            }
        }
        String r = b.toString();
        return r;
    }
    
    /**
     * Percent-encodes a character using its hexadecimal code.
     * 
     * @param c
     * @return String
     */
    private static final String toHexString(char c) {
        // No padding and lowercase digits: a space gives "%20" and '|' gives "%7c". All listed
        // characters are at or above 0x20, so they always produce two digits.
        String r = "%" + Integer.toHexString(c);
        return r;
    }

    /**
     * Decodes the specified URI string using the UTF-8 encoding scheme.
     * 
     * @param url the URI string to decode
     * @return the decoded URI string
     */
    public static String decodeURL(String url) {
        // Null and empty input are returned unchanged.
        if ((url == null) || "".equals(url)) {
            return url;
        }
        // Delimiters are returned as tokens, so slashes are kept and each segment is decoded on
        // its own. The first token is appended without decoding: "http:/h/a%20b" gives "http:/h/a
        // b".
        StringTokenizer tokenizer = new StringTokenizer(url, "/", true);
        StringBuilder decodedURL = new StringBuilder();
        decodedURL.append(tokenizer.nextToken());
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (!"/".equals(token)) {
                try {
                    // Malformed escapes such as "%zz" make URLDecoder throw
                    // IllegalArgumentException, which is not caught here.
                    token = URLDecoder.decode(token, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    //if not supported encoding then use the default 
                    //decoding token obtained
                }
            }
            decodedURL.append(token);
        }
        return decodedURL.toString();
    }

    /**
     * Lazily created secure random number generator used for temp file names
     */
    private static SecureRandom     secureRandom = null;
    
    /**
     * Generates a random number and appends to the prefix for temp file
     * @param prefix - this defaults to prefix
     * @return the prefix with the random number appended
     */
    public static String appendRandomNumberToPrefix(String prefix) 
    {
        // Any failure, including a missing JSAFE provider, is logged and the prefix is returned
        // without a number.
        try 
        {
            // The generator is created once, under the class lock; the inner check stops a second
            // waiting thread from creating it again.
            if (secureRandom == null) 
            {
                synchronized (Util.class) 
                {
                    if (secureRandom == null) 
                    {
                    	/*
                    	 * RSA docs has details about these param values
                    	 */
                        secureRandom = JSAFE_SecureRandom.getInstance("SHA1Random", "Native/Java");
                        secureRandom.setSeed(new Date().getTime());
                    }
                }
            }

            Long randomNo = secureRandom.nextLong();
            // Negation keeps names free of '-', except for Long.MIN_VALUE, which stays negative
            // after negation.
            if (randomNo < 0) 
            {
                randomNo = -randomNo;
            }
            prefix = prefix + "_" + randomNo;
        } 
        catch (Exception e) 
        {
            if (LOGGER.isLoggable(Level.WARNING)) 
            {
                LOGGER.log(PDFMMsgSet.PDFM_W00012_CANNOT_APPEND_RANDOM_PREFIX, e);
            }
        }
        return prefix;
    }
}
