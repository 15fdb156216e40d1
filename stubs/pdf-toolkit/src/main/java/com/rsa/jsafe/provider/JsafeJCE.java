// Stand-in for the RSA crypto library's JCE provider (com.rsa.jsafe.provider), written for this project
// from its callers: a provider named "JsafeJCE" that offers no algorithms of its own, so the JDK's
// providers do the work.
package com.rsa.jsafe.provider;

import java.security.Provider;

public class JsafeJCE extends Provider
{
    private static final long serialVersionUID = 1L;

    public JsafeJCE()
    {
        // This provider registers no algorithms, while the RSA library's provider registers its
        // own implementations.
        super("JsafeJCE", "1.0", "stand-in provider; the JDK providers do the cryptography");
    }
}
