/* Stand-in for the outside JCE provider (com.rsa.jsafe.provider), handing on to BouncyCastle. */
package com.rsa.jsafe.provider;

import java.security.Provider;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * A provider named "JsafeJCE" offering BouncyCastle's key-pair generators, signatures, digests
 * and ciphers under BouncyCastle's own implementation classes.
 */
public class JsafeJCE extends Provider
{
    public JsafeJCE()
    {
        super("JsafeJCE", "1.0", "Stand-in JCE provider backed by BouncyCastle");
        for (Provider.Service service : new BouncyCastleProvider().getServices())
        {
            String type = service.getType();
            if (type.equals("KeyPairGenerator") || type.equals("Signature")
                || type.equals("MessageDigest") || type.equals("Cipher"))
            {
                put(type + "." + service.getAlgorithm(), service.getClassName());
            }
        }
    }
}
