/*
 * An immutable record of one pointer at one moment; position uses the same packing, float x high
 * and y low, as the scroll offsets.
 */
package unnamed;

/**
 * One pointer of a pointer-input event: its id (key), when and where on the screen it is
 * (position, packed float x high and y low), whether it is down, and whether its changes give
 * enter and exit events (isSelected: a mouse or stylus hovering).
 */
public final class SelectionEntry {
    public final long key;
    public final long uptimeMillis;
    public final long position;
    public final boolean down;
    /**
     * pressure and type are kept as given, and nothing here checks their range.
     */
    public final float pressure;
    public final int type;
    public final boolean isSelected;

    public SelectionEntry(long key, long uptimeMillis, long position, boolean down, float pressure, int type, boolean isSelected) {
        this.key = key;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.isSelected = isSelected;
    }
}
