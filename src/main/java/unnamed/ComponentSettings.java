/*
 * Holds a component's display options as an immutable value with value equality. The one-argument
 * constructor takes only clipToBounds from the mask's 4 bit (mask 5 gives true, mask 3 false) and
 * always sets clipToPadding. In every instance, enabled, visible, the Inherit mode, an empty label
 * and elevation 2 are fixed.
 */
package unnamed;

public final class ComponentSettings {
   public final boolean enabled;
   public final boolean visible;
   public final InheritMode inheritMode;
   public final boolean clipToBounds;
   public final boolean clipToPadding;
   public final String label;
   public final byte elevation;

   public ComponentSettings(int mask, boolean clipToBounds, boolean clipToPadding) {
      this.enabled = true;
      this.visible = true;
      this.inheritMode = InheritMode.Inherit;
      this.clipToBounds = clipToBounds;
      this.clipToPadding = clipToPadding;
      this.label = "";
      this.elevation = 2;
   }

   public ComponentSettings(int mask) {
      this(224, (mask & 4) != 0, true);
   }

   /**
    * Compares every field except label, the same fields hashCode folds in, so equal settings also
    * hash alike.
    */
   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof ComponentSettings) {
            ComponentSettings settings = (ComponentSettings)other;
            if (this.enabled == settings.enabled
               && this.visible == settings.visible
               && this.inheritMode == settings.inheritMode
               && this.clipToBounds == settings.clipToBounds
               && this.clipToPadding == settings.clipToPadding
               && this.elevation == settings.elevation) {
               return same;
            }
         }

         return false;
      } else {
         return same;
      }
   }

   @Override
   public final int hashCode() {
      // Folds the fields in the same order equals checks them, multiplying by 31 between steps and
      // adding elevation last.
      int base = ConcatFormatter.mix(Boolean.hashCode(this.enabled) * 31, 31, this.visible);
      return (
            ConcatFormatter.mix(
                  ConcatFormatter.mix((this.inheritMode.hashCode() + base) * 31, 31, this.clipToBounds),
                  31,
                  this.clipToPadding
               )
               + this.elevation
         )
         * 31;
   }
}
