/*
 * Immutable pair of a host and an optional port, with value equality, so it works as a map key.
 */
package unnamed;

public final class HostPort {
   public final String host;
   public final Integer port;

   public HostPort(String host, Integer port) {
      this.host = host;
      this.port = port;
   }

   @Override
   public boolean equals(Object object) {
      if (this != object) {
         if (object instanceof HostPort) {
            HostPort var3 = (HostPort)object;
            // host must be non-null, because equals and hashCode call it directly. port may be
            // null and is compared null-safely.
            if (this.host.equals(var3.host) && EqualsUtil.equal(this.port, var3.port)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int var1 = this.host.hashCode() * 31;
      Integer port = this.port;
      // A null port hashes as 0, so HostPort(h, null) hashes to 31 times the hash of h.
      return var1 + (port == null ? 0 : port.hashCode());
   }

   @Override
   public String toString() {
      return "Typed(host=" + this.host + ", port=" + this.port + ")";
   }
}
