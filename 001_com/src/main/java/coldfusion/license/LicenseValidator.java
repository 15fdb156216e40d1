/*
 * Base for serial-key parsers. It keeps a registry of expected LicenseInfo entries keyed by
 * product number, and parseSerial checks a 24-character key's layout, gathers scattered digits
 * into serial, product and checksum numbers, and verifies checksum and ranges. Subclasses fill the
 * registry with addEntry and query it with getEntry. Static helpers XOR a string with a repeating
 * key and convert it to and from hex; logMessage is an empty hook.
 */
package coldfusion.license;

import java.util.Hashtable;

public class LicenseValidator
{
    /**
     * Keyed by product number as Integer, so a later addEntry with the same number replaces the
     * earlier entry.
     */
    private Hashtable entries = null;

    private static final String cipherKey = "4p0L@r1$";

    protected LicenseValidator()
    {
        if (entries == null)
        {
            entries = new Hashtable();
        }
    }

    protected void addEntry(int productNumber, int edition,
                            int platform, boolean trial)
    {
        entries.put(new Integer(productNumber), new LicenseInfo(productNumber, edition, platform, trial));
    }

    protected void addEntry(int productNumber, int edition,
                            int platform, String server, String vendor, boolean trial,
                            boolean shared, LicenseInfo alternate)
    {
        entries.put(new Integer(productNumber), new LicenseInfo(productNumber, edition,
            platform, server, vendor, trial, shared, alternate));
    }

    protected LicenseInfo getEntry(int productNumber)
    {
        // Returns null for an unregistered product number, so callers must check before use.
        Object result = entries.get(new Integer(productNumber));
        LicenseInfo li = null;
        if (result != null)
        {
            li = (LicenseInfo) result;
        }
        return li;
    }

    public LicenseInfo parseSerial(String sn)
    {
        // Rejecting null and any length other than 24 first keeps every charAt and substring below
        // in bounds.
        if ((sn == null) || (sn.length() != 24))
        {
            logMessage("Not of length 24");
            return new LicenseInfo(false);
        }
        // check for '-'
        for (int i = 6; i < 19; i += 6)
        {
            // Requires a dash at indexes 6, 12 and 18, giving a shape of six, five, five and five
            // characters, e.g. XXXXXX-XXXXX-XXXXX-XXXXX.
            String ch = sn.substring(i, i+1);
            if (!ch.equalsIgnoreCase("-"))
            {
                return new LicenseInfo(false);
            }
        }

        // element 0 holds the digit count, the rest are 1-based key positions
        int[] b2 = new int[] {7, 16, 15, 22, 21, 24, 20, 23};
        // The loops start at index 1, so the leading counts only match their loop bounds. None of
        // the listed positions is a dash position, which in 1-based terms are 7, 13 and 19.
        int[] b3 = new int[] {3, 11, 18, 17};
        int[] b4 = new int[] {4, 9, 10, 12, 14};

        char[] serialTemp = new char[7];
        char[] productTemp = new char[3];
        char[] checksumTemp = new char[4];

        for (int i = 1; i <= 7; i++)
        {
            // Subtracting 1 turns the 1-based position into a string index, e.g. b2[1] = 16 reads
            // sn.charAt(15).
            serialTemp[i - 1] = sn.charAt(b2[i] - 1);
        }

        for (int i = 1; i <= 3; i++)
        {
            productTemp[i - 1] = sn.charAt(b3[i] - 1);
        }

        for (int i = 1; i <= 4; i++)
        {
            checksumTemp[i - 1] = sn.charAt(b4[i] - 1);
        }

        int serialNum = 0,
            productNum = 0,
            checkSum = 0,
            shortVersion = 0,
            version = 0,
            licCode = 0;

        // A non-numeric group makes parseInt throw, which is caught and turned into an invalid
        // record.
        try
        {
            serialNum = Integer.parseInt(new String(serialTemp));
            productNum = Integer.parseInt(new String(productTemp));
            checkSum = Integer.parseInt(new String(checksumTemp));

            // Version comes from indexes 3 to 5 and short version from 3 to 4. The license code
            // comes from index 7, the character just after the first dash.
            version = Integer.parseInt(sn.substring(3, 6));
            shortVersion = Integer.parseInt(sn.substring(3, 5));
            licCode = Integer.parseInt(sn.substring(7, 8));
       }catch(Exception e)
       {
           return new LicenseInfo(false);
       }

        logMessage("Serial num : " + serialNum + "|" +
            "Product num : " + productNum + "|" +
            "Check sum: " + checkSum);
        logMessage("Version: " + version + "|" +
            "Short ver: " + shortVersion + "|" +
            "Lic Code: " + licCode);

        // The checksum uses the raw serial and product numbers, before the offsets below are
        // subtracted; reversing the order would change every result.
        long sum = computeCheckSum(serialNum, licCode, productNum, version);
        logMessage("Check Sum: " + sum);

        // A raw serial below 739612 or product below 27 turns negative here and fails the range
        // checks.
        serialNum -= 739612;
        productNum -= 27;
        logMessage("Serial num : " + serialNum + "|" +
            "Product num : " + productNum + "|" +
            "Check sum: " + checkSum);


        // After the offsets, the license code must be 0 to 9, version 0 to 999, serial 0 to
        // 9000000 and product 0 to 900, and the checksum must match exactly.
        if (licCode < 0)
            return new LicenseInfo(false);
        if (licCode > 9)
            return new LicenseInfo(false);
        if (version < 0)
            return new LicenseInfo(false);
        if (version > 999)
            return new LicenseInfo(false);
        if (serialNum < 0)
            return new LicenseInfo(false);
        if (serialNum > 9000000)
            return new LicenseInfo(false);
        if (productNum < 0)
            return new LicenseInfo(false);
        if (productNum > 900)
            return new LicenseInfo(false);
        if(sum != checkSum)
        	return new LicenseInfo(false);
        // The first three characters become the product prefix, whose letters decodeAndCheck reads
        // later.
        return new LicenseInfo(sn, sn.substring(0, 3),version, licCode, serialNum, productNum);
    }

    // builds the four-digit checksum, one weighted digit sum per position
    private long computeCheckSum (long sn, long lc, long pn, long ver)
    {
        // Each term divides the whole number without taking mod 10, so it adds the full quotient;
        // for sn 1234567, sn / 100 adds 12345. Only the final sum is reduced.
        long partSum = sn / 1000000 /*millions*/
            + (sn / 100000 /*hundred thousands*/) * 9
            + sn / 10000 /*ten thousands*/
            + (sn / 1000 /*thousands*/) * 7
            + (sn / 100 /*hundreds*/) * 3
            + (sn / 10 /*tens*/) * 3
            + sn /*ones*/
            + (lc /*digit*/) * 9
            + ((pn / 100 /*hundreds*/)
            + (pn / 10 /*tens*/) * 9
            + (pn /*ones*/) * 7)
            + ((ver / 100 /*hundreds*/) + (ver / 10 /*tens*/));
        // Keeps the last decimal digit and moves it to the thousands place, e.g. a sum ending in 4
        // gives 4000.
        partSum = partSum % 10 /*ones*/;
        partSum = partSum * 1000L; /*thousands*/
        long sum = partSum;

        // The same inputs with other weights supply the hundreds digit, and the next two blocks
        // the tens and ones. For non-negative inputs the result therefore lies in 0 to 9999,
        // matching the four-digit field read from the key.
        partSum = sn / 1000000 /*millions*/ * 3
            + sn / 100000 /*hundred thousands*/
            + sn / 10000 /*ten thousands*/
            + (sn / 1000 /*thousands*/) * 3
            + sn / 100 /*hundreds*/
            + (sn / 10 /*tens*/) * 7
            + sn /*ones*/
            + lc /*digit*/
            + ((pn / 100 /*hundreds*/)
            + (pn / 10 /*tens*/) * 3
            + (pn /*ones*/) * 9)
            + ((ver / 100 /*hundreds*/) + (ver / 10 /*tens*/));
        partSum = partSum % 10L /*ones*/;
        partSum = partSum * 100L; /*hundreds*/
        sum += partSum;

        partSum = (sn / 1000000 /*millions*/) * 7
            + sn / 100000 /*hundred thousands*/
            + sn / 10000 /*ten thousands*/
            + (sn / 1000 /*thousands*/) * 7
            + (sn / 100 /*hundreds*/) * 3
            + (sn / 10 /*tens*/)
            + sn /*ones*/
            + lc /*digit*/
            + ((pn / 100 /*hundreds*/) * 3
            + (pn / 10 /*tens*/) * 9
            + pn /*ones*/)
            + ((ver / 100 /*hundreds*/)
            + ver / 10 /*tens*/ * 3);
        partSum = partSum % 10 /*ones*/;
        partSum = partSum * 10; /*tens*/
        sum += partSum;

        partSum = (sn / 1000000 /*millions*/) * 3
            + sn / 100000 /*hundred thousands*/
            + (sn / 10000 /*ten thousands*/) * 3
            + sn / 1000 /*thousands*/
            + (sn / 100 /*hundreds*/) * 7
            + (sn / 10 /*tens*/) * 3
            + (sn /*ones*/) * 9
            + lc /*digit*/
            + ((pn / 100 /*hundreds*/)
            + (pn / 10 /*tens*/) * 7
            + pn /*ones*/)
            + ((ver / 100 /*hundreds*/) * 7
            + (ver / 10 /*tens*/) * 9);
        partSum = partSum % 10; /*ones*/
        partSum = partSum * 1; /*ones*/
        sum += partSum;
        return sum;
    }

    /**
     * XORs with the repeating key and then hex-encodes. Any RuntimeException makes it return the
     * input unchanged, so a null key, which fails in xorCipher, comes back as null.
     */
    public static String safeHexEncode(String key)
    {
        try
        {
            String result = xorCipher(key);
            return stringToHex(result);
        }
        catch (RuntimeException ignore)
        {
            return key;
        }
    }

    /**
     * Applies the steps of safeHexEncode in reverse order, since XOR with the same key stream
     * undoes itself. Unlike the encoder, it lets exceptions escape.
     */
    public static String decryptHex(String hex)
    {
        String result = hexToString(hex);
        return xorCipher(result);
    }

    private static String buildKeyStream(int length)
    {
        // Repeats the key until it covers length and then trims it. With an eight-character key
        // and length 10, loops is 2, giving 16 characters cut to 10.
        int loops = (length / cipherKey.length()) + 1;
        String result = "";
        for (int i = 0; i < loops; i++)
        {
            result += cipherKey;
        }
        return result.substring(0, length);
    }

    private static String hexToString(String hex)
    {
        char [] arr = new char[4];
        arr[0] = '0';
        arr[1] = 'x';
        // Each byte is decoded from "0x" plus two hex digits, e.g. "4f" gives 79. An odd trailing
        // digit is ignored, and a non-hex pair throws NumberFormatException.
        int byteCount = hex.length() / 2;
        byte [] bytes = new byte[byteCount];

        for (int i = 0; i < byteCount; i++)
        {
            arr[2] = hex.charAt(i * 2);
            arr[3] = hex.charAt(i * 2 + 1);
            bytes[i] = (byte) Integer.decode(new String(arr)).intValue();
        }
        return new String(bytes);
    }

    private static String xorCipher(String oneTime)
    {
        int len = oneTime.length();
        String keyStream = buildKeyStream(len);
        byte [] result = new byte[len];
        for (int i = 0; i < len; i++)
        {
            // Each char is XORed with the key char at the same index and cast to a byte, so any
            // bits above the low eight are lost.
            result[i] = (byte) (oneTime.charAt(i) ^ keyStream.charAt(i));
        }
        return new String(result);
    }

    private static String stringToHex(String s)
    {
        StringBuffer buffer = new StringBuffer();
        char ch;
        int len = s.length();
        for (int i = 0; i < len; i++)
        {
            ch = s.charAt(i);
            // Pads values below 16 with a leading zero so each char below 256 takes exactly two
            // digits, e.g. 10 becomes "0a".
            if (Integer.toHexString((int) ch).length() == 1)
            {
                buffer.append("0");
            }
            buffer.append(Integer.toHexString((int) ch));
        }
        return buffer.toString();
    }

    /**
     * Empty hook, so diagnostics from this class and Version6Parser are discarded unless a
     * subclass overrides it.
     */
    protected void logMessage(String message)
    {
    }
}
