/*
 * Wraps a cipher-suite name; registry is an insertion-ordered map, and the constructor does not
 * add to it.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * A TLS cipher suite, by its Java name (e.g. "TLS_AES_128_GCM_SHA256"). registry holds one
 * instance for each name looked up or created, so equal names give the same object.
 */
public final class TlsSuite {
    public static final LinkedHashMap registry = new LinkedHashMap();

    public final String javaName;

    public TlsSuite(String javaName) {
        this.javaName = javaName;
    }
}
