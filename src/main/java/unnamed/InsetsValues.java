/*
 * Immutable four-sided integer inset value with field-by-field equality, a 31-based hash and a
 * readable toString.
 */
package unnamed;

public final class InsetsValues {
   public final int left;
   public final int top;
   public final int right;
   public final int bottom;

   public InsetsValues(int left, int top, int right, int bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         // The labelled block falls through to false when other is not an InsetsValues or when any
         // side differs; breaking out of it means all four sides match.
         matched: {
            if (other instanceof InsetsValues) {
               InsetsValues insets = (InsetsValues)other;
               if (this.left == insets.left && this.top == insets.top && this.right == insets.right && this.bottom == insets.bottom) {
                  break matched;
               }
            }

            result = false;
            return result;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Example: sides 1, 2, 3 and 4 give ((31 + 2) * 31 + 3) * 31 + 4 = 31810; large values wrap
      // silently on int overflow.
      return ((this.left * 31 + this.top) * 31 + this.right) * 31 + this.bottom;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("InsetsValues(");
      builder.append("left=");
      builder.append(this.left);
      builder.append(", ");
      builder.append("top=");
      builder.append(this.top);
      builder.append(", ");
      builder.append("right=");
      builder.append(this.right);
      builder.append(", ");
      builder.append("bottom=");
      builder.append(this.bottom);
      builder.append(')');
      return builder.toString();
   }
}
