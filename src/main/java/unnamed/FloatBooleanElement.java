/*
 * Element holding a fraction and an enabled flag. It creates a FloatBooleanCopier node carrying
 * both values, and on attach it copies them onto an existing node. Equality and hashCode are based
 * on the same two values.
 */
package unnamed;

public final class FloatBooleanElement extends BaseStateHolder {
   public final float fraction;
   public final boolean isEnabled;

   public FloatBooleanElement(final float fraction, final boolean isEnabled) {
      this.fraction = fraction;
      this.isEnabled = isEnabled;
   }

   @Override
   public final FocusNode getNode() {
      FloatBooleanCopier result = new FloatBooleanCopier();
      result.fraction = this.fraction;
      result.isEnabled = this.isEnabled;
      return result;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }

      FloatBooleanElement element;
      if (o instanceof FloatBooleanElement) {
         element = (FloatBooleanElement)o;
      } else {
         element = null;
      }

      if (element == null) {
         return false;
      }

      // Floats are compared with ==, so a NaN fraction never matches itself and 0.0 equals -0.0,
      // while Float.hashCode tells those two apart.
      return this.fraction == element.fraction && this.isEnabled == element.isEnabled;
   }

   @Override
   public final void attach(FocusNode node) {
      // The node must be a FloatBooleanCopier; any other type throws ClassCastException.
      FloatBooleanCopier copier = (FloatBooleanCopier)node;
      copier.fraction = this.fraction;
      copier.isEnabled = this.isEnabled;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.isEnabled) + Float.hashCode(this.fraction) * 31;
   }
}
