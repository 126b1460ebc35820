/*
 * Keeps a text field's scroll offset, its largest allowed offset and its orientation as three
 * separate mutable states, so each can change and be observed on its own.
 */
package unnamed;

/**
 * How far a single-line (horizontal) or multi-line (vertical) text field has scrolled its text,
 * kept in state so a change redraws the field; restored from its saved offset and orientation.
 */
public final class yf2 {
    /** The scroll offset in pixels, a Float. */
    public final MutableState offsetState;
    /** The largest offset the text allows, a Float. */
    public final MutableState maximum;
    /** The direction the field scrolls in, an Orientation. */
    public final MutableState orientation;

    public yf2(Orientation initialOrientation, float initialOffset) {
        this.offsetState = StateFactoryKt.mutableStateOf(Float.valueOf(initialOffset));
        // The maximum starts at 0 whatever the initial offset is, until something sets it.
        this.maximum = StateFactoryKt.mutableStateOf(Float.valueOf(0.0f));
        this.orientation = StateFactoryKt.mutableStateOf(initialOrientation);
    }
}
