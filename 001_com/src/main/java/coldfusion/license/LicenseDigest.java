package coldfusion.license;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Computes message digests of strings.
 */
public class LicenseDigest 
{
    /**
     * Digests the bytes of the input with the given algorithm.
     * @param input text to digest
     * @param algorithm name of the MessageDigest algorithm
     * @return the digest bytes as a string
     * @throws NoSuchAlgorithmException if the algorithm is not available
     */
    public static String digest2(String input, String algorithm)
    	throws NoSuchAlgorithmException
    {
        // Input bytes and the returned String both use the platform default charset. Digest bytes
        // that do not form characters in that charset are replaced.
        try
        {
            MessageDigest md = MessageDigest.getInstance(algorithm);
            byte[] results = md.digest(input.getBytes());
            return new String(results);
        }
        catch (NoSuchAlgorithmException nsae)
        {
            throw nsae;
        }
    }
}
