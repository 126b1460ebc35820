/*
 * Enum mapping each version to its Java name, with a reverse lookup by exact string.
 */
package unnamed;

/**
 * A TLS protocol version, by the name Java's SSL sessions give it.
 */
public enum TlsVersion {
    TLS_1_3("TLSv1.3"),
    TLS_1_2("TLSv1.2"),
    TLS_1_1("TLSv1.1"),
    TLS_1_0("TLSv1"),
    SSL_3_0("SSLv3");

    public final String javaName;

    TlsVersion(String javaName) {
        this.javaName = javaName;
    }

    /** The version of a Java name; "TLSv1.x" and "SSLv3" only. */
    public static TlsVersion forJavaName(String javaName) {
        for (TlsVersion version : values()) {
            if (version.javaName.equals(javaName)) {
                return version;
            }
        }
        // Matching is exact and case-sensitive, so an unknown or null name reaches this throw.
        throw new IllegalArgumentException("Unexpected TLS version: " + javaName);
    }
}
