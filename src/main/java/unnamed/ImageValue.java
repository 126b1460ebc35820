/*
 * Pairs an image reference with a map of extras and gives the pair value semantics. The
 * constructor passes extras through CollectionUtils.copyOf before storing them, and equality and
 * hashing both use the two fields.
 */
package unnamed;

import java.util.Map;

public final class ImageValue {
   public final ImageRef image;
   public final Map extras;

   public ImageValue(ImageRef image, Map extras) {
      this.image = image;
      this.extras = CollectionUtils.copyOf(extras);
   }

   @Override
   public final boolean equals(Object other) {
      boolean same = true;
      if (this != other) {
         if (other instanceof ImageValue) {
            ImageValue value = (ImageValue)other;
            ImageRef otherImage = value.image;
            boolean imagesEqual;
            // Images are compared first, and extras are compared only when the images match.
            if (CollectionUtils.isEqual(this.image, otherImage)) {
               imagesEqual = true;
            } else {
               imagesEqual = false;
            }

            if (imagesEqual) {
               boolean extrasEqual = CollectionUtils.isEqual(this.extras, value.extras);
               if (extrasEqual) {
                  return same;
               }
            }
         }

         return false;
      } else {
         return same;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same two fields as equals, with the image weighted by 31, so equal values hash
      // alike.
      return this.extras.hashCode() + this.image.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Value(image=");
      builder.append(this.image);
      builder.append(", extras=");
      builder.append(this.extras);
      builder.append(')');
      return builder.toString();
   }
}
