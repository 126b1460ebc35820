/*
 * Turns key events into slider value changes. For action code 2, the arrow, Home/End and Page keys
 * compute a new value, using step as the current value, and pass it to next. For action code 1,
 * the same keys only call onChange. The returned Boolean tells the caller whether the key was
 * consumed, and it is false whenever the handler is disabled or next is null.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyboardSliderHandler implements ActionCallback2 {
   public final boolean enabled;
   public final ActionCallback2 next;
   public final FloatRange track;
   public final boolean reverse;
   public final float step;
   public final ValueProvider onChange;

   public KeyboardSliderHandler(boolean enabled, ActionCallback2 next, FloatRange track, boolean reverse, float step, ValueProvider onChange) {
      this.enabled = enabled;
      this.next = next;
      this.track = track;
      this.reverse = reverse;
      this.step = step;
      this.onChange = onChange;
   }

   @Override
   public final Object invoke(Object value) {
      KeyEvent event = ((KeyEventWrapper)value).event;
      if (!this.enabled) {
         return Boolean.FALSE;
      }

      ActionCallback2 next = this.next;
      if (next == null) {
         return Boolean.FALSE;
      }

      // Action codes other than 1 and 2, and keys not listed below, leave handled false.
      int action = RegexUtil.getAction(event);
      boolean handled = false;
      if (action == 2) {
         FloatRange track = this.track;
         float end = track.end;
         float start = track.start;
         // One key press moves by a hundredth of the range
         float increment = Math.abs(end - start) / 100.0F;
         int direction;
         // reverse flips only the arrow keys; Page Up always lowers the value and Page Down always
         // raises it.
         if (this.reverse) {
            direction = -1;
         } else {
            direction = 1;
         }

         long key = KeyCodes.fromKeyCode(event.getKeyCode());
         boolean isUp = KeyCodes.matches(key, KeyCodes.DIRECTION_UP);
         float current = this.step;
         if (isUp) {
            // e.g. a track from 0 to 50 gives an increment of 0.5; with step 10 and reverse false,
            // Up sends 10.5 and Down sends 9.5, each clamped to the track.
            next.invoke(NumberUtils.clampToRange(direction * increment + current, track));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN)) {
            next.invoke(NumberUtils.clampToRange(current - direction * increment, track));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) {
            next.invoke(NumberUtils.clampToRange(direction * increment + current, track));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)) {
            next.invoke(NumberUtils.clampToRange(current - direction * increment, track));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.MOVE_HOME)) {
            // Home and End send the track bounds directly, without clamping.
            next.invoke(start);
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.MOVE_END)) {
            next.invoke(track.end);
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.PAGE_UP)) {
            next.invoke(NumberUtils.clampToRange(current - NumberUtils.clamp(10, 1, 10) * increment, track));
            handled = true;
         } else if (KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
            next.invoke(NumberUtils.clampToRange(NumberUtils.clamp(10, 1, 10) * increment + current, track));
            handled = true;
         }
      } else if (action == 1) {
         long key = KeyCodes.fromKeyCode(event.getKeyCode());
         if (KeyCodes.matches(key, KeyCodes.DIRECTION_UP)
            || KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN)
            || KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)
            || KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)
            || KeyCodes.matches(key, KeyCodes.MOVE_HOME)
            || KeyCodes.matches(key, KeyCodes.MOVE_END)
            || KeyCodes.matches(key, KeyCodes.PAGE_UP)
            || KeyCodes.matches(key, KeyCodes.PAGE_DOWN)) {
            // onChange is called only for its side effect; the value it returns is ignored.
            ValueProvider onChange = this.onChange;
            if (onChange != null) {
               onChange.getValue();
            }

            handled = true;
         }
      }

      return handled;
   }
}
