package unnamed;

public final class SharedHolder {
   /**
    * Single shared marker compared against composer slots.
    */
   public static final EmptyMarker defaultStyle = new EmptyMarker();

   /** The string resource id, as StringResources.stringResource. */
   public static String stringResource(int id, Composer composer) {
      return StringResources.stringResource(id, composer);
   }
}
