/*
 * Wraps a float dp value, with NaN standing for an unspecified size. The static helpers work on
 * raw floats, and the instance methods delegate to them.
 */
package unnamed;

public final class Dimension3 implements Comparable {
   public final float value;

   public Dimension3(float value) {
      this.value = value;
   }

   /**
    * A NaN on either side makes the values compare as equal (0), so sorting never fails on
    * unspecified values.
    */
   public static int compareValues(float first, float second) {
      int result;
      if (Float.isNaN(first) || Float.isNaN(second)) {
         result = 0;
      } else {
         result = Float.compare(first, second);
      }

      return result;
   }

   public static String describe(float value) {
      String text;
      if (Float.isNaN(value)) {
         text = "Dp.Unspecified";
      } else {
         // e.g. 4f gives "4.0.dp".
         text = value + ".dp";
      }

      return text;
   }

   /**
    * Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches equals and
    * hashCode.
    */
   public static final boolean isEqualTo(float first, float second) {
      boolean equal;
      if (Float.compare(first, second) == 0) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int compareTo(Object other) {
      return compareValues(this.value, ((Dimension3)other).value);
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof Dimension3 && Float.compare(this.value, ((Dimension3)other).value) == 0) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return describe(this.value);
   }
}
