/*
 * Tests KeyboardSliderHandler's key steps on a 0 to 50 track, and DecayCalculator's fling
 * estimates for a zero velocity and for two opposite velocities.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliderAndFlingTest {
    /**
     * Wraps a platform key event in KeyEventWrapper and returns what the handler gives back,
     * Boolean.TRUE when it handled the key.
     */
    static Object press(KeyboardSliderHandler handler, int action, int keyCode) {
        return handler.invoke(new KeyEventWrapper(new KeyEvent(action, keyCode)));
    }

    @Test
    public void sliderKeysMoveByAHundredthOfTheTrackAndStopAtItsEnds() {
        List<Object> values = new ArrayList<>();
        // Every value the handlers report is collected in order, so one list checks all four
        // presses.
        ActionCallback2 record = value -> {
            values.add(value);
            return Unit.INSTANCE;
        };
        FloatRange track = new FloatRange(0f, 50f);
        KeyboardSliderHandler handler = new KeyboardSliderHandler(true, record, track, false, 10f, null);
        // A hundredth of the 0 to 50 track is 0.5, so Up from 10 reports 10.5; with the fourth
        // argument true the same key reports 9.5.
        assertEquals(Boolean.TRUE, press(handler, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        press(new KeyboardSliderHandler(true, record, track, true, 10f, null), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        // Home reports the track's start, 0, and Up from 49.9 would reach 50.4 but is held at the
        // end, 50.
        press(handler, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MOVE_HOME);
        press(new KeyboardSliderHandler(true, record, track, false, 49.9f, null), KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(List.of(10.5f, 9.5f, 0f, 50f), values);

        // With the first argument false the key is not handled and nothing is reported, so the
        // list keeps its four values.
        assertEquals(Boolean.FALSE, press(new KeyboardSliderHandler(false, record, track, false, 10f, null),
                KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertEquals(4, values.size());
    }

    @Test
    public void aFlingTravelsTheSameWayEitherDirectionAndEndsWhereItSays() {
        DecayCalculator decay = new DecayCalculator(0.015f, new DensityImpl(2f, 1f));
        // A velocity of zero travels no distance and takes no time.
        DecayEstimate still = decay.predict(0f);
        assertEquals(0f, still.distance, 0f);
        assertEquals(0L, still.duration);
        DecayEstimate forward = decay.predict(4000f);
        DecayEstimate back = decay.predict(-4000f);
        assertTrue(forward.distance > 0f);
        // distance is the same for 4000 and -4000, while position at the end of duration carries
        // the sign, within 1 unit.
        assertEquals(forward.distance, back.distance, 0.001f);
        assertEquals(forward.distance, forward.position(forward.duration), 1f);
        assertEquals(-forward.distance, back.position(back.duration), 1f);
    }
}
