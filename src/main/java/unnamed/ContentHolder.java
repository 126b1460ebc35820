/*
 * Holds one content reference, which clear drops.
 */
package unnamed;

public final class ContentHolder extends ClearableHolder {
   public HeldContent content;

   @Override
   public final void clear() {
      this.content = null;
   }
}
