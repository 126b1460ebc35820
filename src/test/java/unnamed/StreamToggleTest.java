/*
 * Applies ToggleEffect codes 2 to 5 in a chain to one CallState and checks that each sets its own
 * flag while every other field is carried over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StreamToggleTest {
    @Test
    public void eachStreamToggleWritesItsOwnFieldAndKeepsTheRest() {
        // watchMuted starts false and appears once in toString, so the replace below yields the
        // expected text with only that field changed.
        CallState start = new CallState(3, "live", null, null, false, ShareMode.CAMERA, true, true, false, false, true, false, true, 90, 0, 0.5f, 7, null, "hi", false);

        CallState muted = (CallState) new ToggleEffect((byte) 2, true).invoke(start);
        assertTrue(muted.watchMuted);
        assertEquals(start.toString().replace("watchMuted=false", "watchMuted=true"), muted.toString());

        CallState paused = (CallState) new ToggleEffect((byte) 3, true).invoke(muted);
        assertTrue(paused.sharePaused);
        assertTrue(paused.watchMuted);

        CallState soundPaused = (CallState) new ToggleEffect((byte) 4, true).invoke(paused);
        assertTrue(soundPaused.soundPaused);
        assertTrue(soundPaused.sharePaused);

        // Each effect is applied to the previous result, so earlier flags stay set; code 5 with
        // false clears shareFront, and the other fields keep their starting values.
        CallState back = (CallState) new ToggleEffect((byte) 5, false).invoke(soundPaused);
        assertFalse(back.shareFront);
        assertEquals(7, back.viewers);
        assertEquals(0.5f, back.watchVolume, 0f);
        assertEquals(ShareMode.CAMERA, back.sharing);
        assertEquals("hi", back.message);
    }
}
