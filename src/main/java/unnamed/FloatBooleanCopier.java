/*
 * createState reuses the previous object when it is a FloatBooleanState and otherwise makes a new
 * one, then copies fraction and isEnabled into its a and b fields.
 */
package unnamed;

public final class FloatBooleanCopier extends FocusNode implements CopyableState {
   public float fraction;
   public boolean isEnabled;

   @Override
   public final Object createState(Object previous) {
      FloatBooleanState existing;
      if (previous instanceof FloatBooleanState) {
         existing = (FloatBooleanState)previous;
      } else {
         existing = null;
      }

      Object state = existing;
      if (existing == null) {
         state = new FloatBooleanState();
      }

      ((FloatBooleanState)state).a = this.fraction;
      ((FloatBooleanState)state).b = this.isEnabled;
      return state;
   }
}
