/*
 * Gathers the cursor-anchor reporting for the input method. requestUpdate records whether the
 * method is monitoring and whether it wants an immediate report, and sendUpdate turns the cached
 * field state into a CursorAnchorInfo. textValue, config and selection must all be cached before
 * sendUpdate reports anything; until then an immediate request stays pending. The matrix and
 * location buffers are reused between reports, so sendUpdate must run with lock held, as
 * requestUpdate does.
 */
package unnamed;

import android.graphics.Matrix;
import android.text.Layout;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputConnection;

import java.util.List;

/**
 * Reports the cursor of a text field to the input method as CursorAnchorInfo: once when the
 * input method asks (pending) and after every layout while it monitors. The last value, offset
 * mapping, text layout and bounds are cached under lock; a null value means nothing to report.
 */
public final class EditCommandState {
    /**
     * Guards the cached fields and the reused matrix and location buffers; requestUpdate takes it
     * itself.
     */
    public final Object lock = new Object();
    public final SavedStateRegistry inputManager;
    public TextFieldValue textValue;
    public EditorConfig config;
    public SelectionState selection;
    /** The visible part of the inner text field, in its own coordinates. */
    public Bounds innerBounds;
    /** The decoration box, in the inner text field's coordinates. */
    public Bounds outerBounds;
    public boolean monitoring;
    public boolean pending;
    private final Matrix matrix = new Matrix();
    private final int[] location = new int[2];

    public EditCommandState(SavedStateRegistry inputManager) {
        this.inputManager = inputManager;
    }

    /** A request of the input method (InputConnection.requestCursorUpdates). */
    public final void requestUpdate(int cursorUpdateMode) {
        synchronized (this.lock) {
            // Monitoring is overwritten on every request, so a request without the monitor bit
            // turns ongoing updates off.
            this.monitoring = (cursorUpdateMode & InputConnection.CURSOR_UPDATE_MONITOR) != 0;
            // The immediate request is marked pending before any send, so it stays recorded until
            // a report actually goes out.
            if ((cursorUpdateMode & InputConnection.CURSOR_UPDATE_IMMEDIATE) != 0) {
                this.pending = true;
                if (this.textValue != null) {
                    sendUpdate();
                }
            }
        }
    }

    /**
     * Sends the cached state: the selection, the composing text and the insertion marker at the
     * cursor, moved to the screen by the host view's position. Call with lock held.
     */
    public final void sendUpdate() {
        TextFieldValue value = this.textValue;
        SelectionState layoutResult = this.selection;
        EditorConfig offsetMapping = this.config;
        View view = this.inputManager.view;
        // With any cached piece missing, or with the input method inactive for the view, the call
        // returns early and pending stays as it was.
        if (value == null || layoutResult == null || offsetMapping == null
                || !this.inputManager.getInputMethodManager().isActive(view)) {
            return;
        }
        CursorAnchorInfo.Builder builder = new CursorAnchorInfo.Builder();
        // The view's screen position becomes a translation from view coordinates to screen
        // coordinates; e.g. a view at (40, 300) moves a cursor at x 12 to screen x 52.
        view.getLocationOnScreen(this.location);
        this.matrix.reset();
        this.matrix.setTranslate(this.location[0], this.location[1]);
        builder.setMatrix(this.matrix);
        int selectionStart = TextRange.start(value.selection);
        int selectionEnd = TextRange.end(value.selection);
        builder.setSelectionRange(selectionStart, selectionEnd);
        TextRange composition = value.composition;
        if (composition != null) {
            // The composition may be packed in either order, so it is put in order before the
            // composing text is cut out; e.g. packed 7..3 gives start 3 and substring(3, 7).
            int start = Math.min(TextRange.start(composition.packed), TextRange.end(composition.packed));
            int end = Math.max(TextRange.start(composition.packed), TextRange.end(composition.packed));
            builder.setComposingText(start, value.getText().substring(start, end));
        }
        List paragraphs = layoutResult.paragraphs.paragraphInfos;
        // The insertion marker is sent only for a collapsed selection, and only the first
        // paragraph's layout is consulted.
        if (!paragraphs.isEmpty() && TextRange.isCollapsed(value.selection)) {
            Layout layout = ((ParagraphInfo) paragraphs.get(0)).paragraph.layout;
            // The cursor is mapped into the shown text and clamped to 0..the layout's text length,
            // so an offset past the end still gives a valid line.
            int offset = Math.max(0, Math.min(offsetMapping.toTransformed(selectionStart), layout.getText().length()));
            int line = layout.getLineForOffset(offset);
            float x = layout.getPrimaryHorizontal(offset);
            float top = layout.getLineTop(line);
            float bottom = layout.getLineBottom(line);
            Bounds visible = this.innerBounds;
            // With no innerBounds the marker counts as visible. Otherwise x must lie within
            // left..right and the cursor's line must overlap top..bottom.
            boolean shown = visible == null
                    || x >= visible.left && x <= visible.right && top < visible.bottom && bottom > visible.top;
            int flags = shown ? CursorAnchorInfo.FLAG_HAS_VISIBLE_REGION : CursorAnchorInfo.FLAG_HAS_INVISIBLE_REGION;
            if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) {
                flags |= CursorAnchorInfo.FLAG_IS_RTL;
            }
            builder.setInsertionMarkerLocation(x, top, layout.getLineBaseline(line), bottom, flags);
        }
        this.inputManager.getInputMethodManager().updateCursorAnchorInfo(view, builder.build());
        // pending is cleared only after a report has really gone to the input method manager.
        this.pending = false;
    }
}
