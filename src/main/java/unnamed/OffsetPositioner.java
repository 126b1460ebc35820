package unnamed;

/**
 * Places a popup menu horizontally against its anchor.
 */
public interface OffsetPositioner {
    /**
     * The x of a menu menuWidth wide next to anchor (in window coordinates), in a window of
     * windowSize (packed int width high, height low).
     */
    int calculateOffset(SizeRect anchor, long windowSize, int menuWidth, LayoutDirection layoutDirection);
}
