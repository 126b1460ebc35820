/*
 * Wraps an Android KeyEvent so that equality, hashing and toString all delegate to the wrapped
 * event.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventWrapper {
   public final KeyEvent event;

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("KeyEvent(nativeKeyEvent=");
      builder.append(this.event);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public int hashCode() {
      // event must be non-null, or hashCode throws.
      return this.event.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Only another wrapper can be equal; a bare KeyEvent passed in is never equal to the
      // wrapper.
      if (other instanceof KeyEventWrapper) {
         KeyEvent otherEvent = ((KeyEventWrapper)other).event;
         if (EqualsUtil.areEqual(this.event, otherEvent)) {
            result = true;
            return result;
         }
      }

      result = false;
      return result;
   }

   public KeyEventWrapper(KeyEvent event) {
      this.event = event;
   }
}
