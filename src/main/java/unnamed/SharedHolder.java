package unnamed;

public final class SharedHolder {
   /**
    * Single shared marker compared against composer slots.
    */
   public static final EmptyMarker defaultStyle = new EmptyMarker();
}
