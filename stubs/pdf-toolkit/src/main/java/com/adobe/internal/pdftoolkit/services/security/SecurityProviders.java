// Stand-in for the PDF toolkit library (services.security), written for this project from its callers;
// hands on to Apache PDFBox, whose standard security handler encrypts and decrypts.
package com.adobe.internal.pdftoolkit.services.security;

import java.security.Provider;

/** The crypto providers for password security (PDFBox uses the JDK's own). */
public class SecurityProviders
{
    private final Provider[] providers;

    private SecurityProviders(Provider[] providers)
    {
        this.providers = providers;
    }

    public static SecurityProviders newInstancePassword(Provider digest, Provider cipher, Provider random,
        Provider keyFactory, Provider keyGenerator, Provider mac, Provider signature)
    {
        return new SecurityProviders(new Provider[] { digest, cipher, random, keyFactory, keyGenerator, mac, signature });
    }

}
