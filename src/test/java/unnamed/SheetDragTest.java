/*
 * Checks DraggableAnchorMap's settling choices and SliderDragConnection's pre-scroll for a sheet
 * with anchors Hidden at 1000, Half at 500 and Expanded at 0, where a smaller offset is nearer the
 * top.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class SheetDragTest {
    static DraggableAnchorMap anchors() {
        Map<Object, Object> map = new LinkedHashMap<>();
        map.put("Hidden", 1000f);
        map.put("Half", 500f);
        map.put("Expanded", 0f);
        return new DraggableAnchorMap(map);
    }

    /**
     * Reads the low 32 bits of a packed value as a float, the vertical half by which onPreScroll's
     * consumed amount is checked.
     */
    static float y(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xffffffffL));
    }

    @Test
    public void aReleasedSheetSettlesOnTheNearestAnchorOrTheNextOneInItsDirection() {
        DraggableAnchorMap anchors = anchors();
        // At 620, Half is 120 away and Hidden 380, so Half wins; at 900, Hidden is 100 away
        // against Half's 400.
        assertEquals("Half", anchors.closestAnchor(620f));
        assertEquals("Hidden", anchors.closestAnchor(900f));
        // With true the search runs toward larger offsets, so from 620 it gives Hidden; with false
        // it gives Half, and from 400 Expanded.
        assertEquals("Hidden", anchors.closestAnchorInDirection(620f, true));
        assertEquals("Half", anchors.closestAnchorInDirection(620f, false));
        assertEquals("Expanded", anchors.closestAnchorInDirection(400f, false));
    }

    @Test
    public void anUpwardScrollMovesTheSheetFirstButNeverPastItsTopAnchor() {
        DragSheetState sheet = new DragSheetState("Hidden");
        sheet.controller.updateAnchors(anchors(), "Hidden");
        SliderDragConnection connection = new SliderDragConnection(sheet, velocity -> Unit.INSTANCE);
        // From Hidden at 1000, an upward scroll of 300 is all consumed by the sheet, leaving it at
        // 700.
        assertEquals(-300f, y(connection.onPreScroll(1, connection.packFloat(-300f))), 0f);
        assertEquals(700f, sheet.controller.offset, 0f);
        sheet.controller.offset = 100f;
        // At 100 only 100 of the 300 can be used before the top anchor at 0, so the rest is left
        // unconsumed.
        assertEquals(-100f, y(connection.onPreScroll(1, connection.packFloat(-300f))), 0f);
        assertEquals(0f, sheet.controller.offset, 0f);
        // A downward scroll, and any scroll with source 2 instead of 1, is not consumed here.
        assertEquals(0L, connection.onPreScroll(1, connection.packFloat(50f)));
        assertEquals(0L, connection.onPreScroll(2, connection.packFloat(-50f)));
    }
}
