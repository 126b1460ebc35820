package unnamed;

public final class SharedHolder {
   /**
    * Single shared marker compared against composer slots.
    */
   public static final EmptyMarker2 defaultStyle = new EmptyMarker2((byte)5);
}
