/*
 * Plain holder tying a byte array to an ImageFormat key and an alias string, with no equality of
 * its own.
 */
package unnamed;

public final class KeyedData {
   public final byte[] data;
   public final ImageFormat key;
   public final String alias;

   public KeyedData(byte[] data, ImageFormat key, String alias) {
      this.data = data;
      this.key = key;
      this.alias = alias;
   }
}
