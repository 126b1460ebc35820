/*
 * Wraps one DelegateReference; the holder's own field never changes, while the colour it yields
 * may.
 */
package unnamed;

/**
 * Holds a colour that is read at draw time, not at composition: color gives a ColorValue each
 * time it is read, so an animating colour redraws without recomposing.
 */
public final class ColorHolder {
    public final DelegateReference color;

    public ColorHolder(DelegateReference color) {
        this.color = color;
    }
}
