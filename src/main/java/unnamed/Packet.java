/*
 * Holds an id, a payload byte array and a compressed flag.
 */
package unnamed;

public final class Packet {
   public final int id;
   public final byte[] data;
   public final boolean compressed;

   public Packet(int id, byte[] data, boolean compressed) {
      this.id = id;
      this.data = data;
      this.compressed = compressed;
   }
}
