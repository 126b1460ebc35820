/*
 * Calls come in order: one start, any number of drags, then one end.
 */
package unnamed;

/** What one vertical drag that DragHandler's gesture loop follows reports: its start, each move in pixels, its end. */
public interface DragCallbacks {
    void onDragStart();

    void onDrag(float dyPx);

    void onDragEnd();
}
