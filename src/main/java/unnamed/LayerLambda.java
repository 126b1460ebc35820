/*
 * A layer block that turns on clipping and sets nothing else.
 */
package unnamed;

/** The block of a graphics layer: kind 19 clips what the layer draws to its bounds. */
public final class LayerLambda implements ActionCallback2 {
    public final byte kind;

    public LayerLambda(byte kind) {
        this.kind = kind;
    }

    /**
     * g sets clip and marks bit 0x4000 in the layer's record of set properties.
     */
    @Override
    public Object invoke(Object scope) {
        ((LayerProperties) scope).g(true);
        return Unit.INSTANCE;
    }
}
