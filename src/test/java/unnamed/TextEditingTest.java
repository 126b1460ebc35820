/*
 * Applies edit commands to an EditingBuffer and checks its text, cursor and composition range,
 * then checks DraggableAnchorMap on two anchors.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class TextEditingTest {
    @Test
    public void composingThenCommittingTextMovesTheCursorAndEndsTheComposition() {
        EditingBuffer buffer = new EditingBuffer("hello world", 5, 5);
        // With the cursor at 5, abc is inserted there as the composition, 5 to 8; a cursor
        // position of 1 puts the cursor after it, at 8.
        new SetComposingTextCommand("abc", 1).applyTo(buffer);
        assertEquals("helloabc world", buffer.toString());
        assertEquals(8, buffer.selectionStart);
        assertEquals(5, buffer.compositionStart);
        assertEquals(8, buffer.compositionEnd);
        // Committing replaces the composing abc with XY, moves the cursor after it to 7 and clears
        // the composition to -1.
        new CommitTextCommand("XY", 1).applyTo(buffer);
        assertEquals("helloXY world", buffer.toString());
        assertEquals(7, buffer.selectionStart);
        assertEquals(-1, buffer.compositionStart);
        // A cursor position of 0 leaves the cursor before the committed text.
        new CommitTextCommand("Q", 0).applyTo(buffer);
        assertEquals("helloXYQ world", buffer.toString());
        assertEquals(7, buffer.selectionStart);
        // DeleteAllCommand empties the text and moves the cursor to 0.
        new DeleteAllCommand().applyTo(buffer);
        assertEquals("", buffer.toString());
        assertEquals(0, buffer.selectionStart);
    }

    @Test
    public void aDragSettlesOnTheNearestAnchorOrTheNextOneInItsDirection() {
        Map anchors = new LinkedHashMap();
        anchors.put("closed", 0f);
        anchors.put("open", 100f);
        DraggableAnchorMap map = new DraggableAnchorMap(anchors);
        // 40 is nearer 0 and 60 nearer 100; toward larger values 40 settles on open, and toward
        // smaller values 60 settles on closed.
        assertEquals("closed", map.closestAnchor(40f));
        assertEquals("open", map.closestAnchor(60f));
        assertEquals("open", map.closestAnchorInDirection(40f, true));
        assertEquals("closed", map.closestAnchorInDirection(60f, false));
    }
}
