// Stand-in for the RSA crypto library (com.rsa.jsafe), written for this project from its callers:
// a secure random generator from the JDK.
package com.rsa.jsafe;

import java.security.SecureRandom;

public class JSAFE_SecureRandom extends SecureRandom
{
    private static final long serialVersionUID = 1L;

    private JSAFE_SecureRandom()
    {
        super();
    }

    /** A generator; the algorithm and device names are hints, the JDK chooses its strongest default. */
    public static JSAFE_SecureRandom getInstance(String algorithm, String device)
    {
        // Both arguments are ignored here, while the RSA library builds the generator the
        // algorithm names.
        return new JSAFE_SecureRandom();
    }
}
