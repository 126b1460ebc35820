/*
 * An immutable host, port and how triple with value equality and a readable toString.
 */
package unnamed;

public final class ResolvedAddress {
    
    public final String host;
    public final int port;
    public final String how;
    
    public ResolvedAddress(String host, int port, String how) {
        super();
        // getClass throws NullPointerException for a null host before any field is assigned.
        host.getClass();
        this.host = host;
        this.port = port;
        this.how = how;
    }
    
    @Override public final boolean equals(Object o) {
        return (this == o) || ((o instanceof ResolvedAddress) && EqualsUtil.areEqual(host, ((ResolvedAddress) o).host) && port == ((ResolvedAddress) o).port && how.equals(((ResolvedAddress) o).how));
    }
    
    @Override public final int hashCode() {
        // With port 443 the hash is (host.hashCode() * 31 + 443) * 31 + how.hashCode(), and it
        // wraps on overflow as int arithmetic does.
        return (((host.hashCode() * 31) + port) * 31) + how.hashCode();
    }
    
    @Override public final String toString() {
        return "Resolved(host=" + host + ", port=" + port + ", how=" + how + ")";
    }
    
}
