/*
 * Writes values into a MutableState, choosing the cast and handling by the byte tag, and always
 * returns Unit.
 */
package unnamed;

public final class StateSetter implements ActionCallback2 {
   public final MutableState state;
   public final byte tag;

   public StateSetter(MutableState state, byte tag) {
      this.tag = tag;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      Unit result = Unit.INSTANCE;
      switch (this.tag) {
         case 0: {
            String text = (String)value;
            // The getClass(), intValue() and booleanValue() calls in these branches dereference
            // the value, so a null argument throws NullPointerException instead of being stored;
            // tags 1 and 15 let null through.
            text.getClass();
            this.state.setValue(text);
            return result;
         }
         case 1:
            // The ban dialog's reason text.
            this.state.setValue((String)value);
            return result;
         case 2: {
            Integer number = (Integer)value;
            number.intValue();
            this.state.setValue(number);
            return result;
         }
         case 3: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            return result;
         }
         case 4: {
            Boolean flag = (Boolean)value;
            flag.booleanValue();
            this.state.setValue(flag);
            return result;
         }
         case 5: {
            // Tag 5 leaves the state unchanged: the state holds a callback, and that callback
            // receives the box.
            LongBox box = (LongBox)value;
            ((ActionCallback2)this.state.getValue()).invoke(box);
            return result;
         }
         case 15:
            // The call screen's chat selection: the chat target (a MessageTarget) to show.
            this.state.setValue(value);
            return result;
         default:
            // Tags 6 to 14 and any other tag not listed end up here and require a SelectionState.
            this.state.setValue((SelectionState)value);
            return result;
      }
   }
}
