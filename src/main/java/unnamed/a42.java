/*
 * Immutable bundle of shadow parameters, with the two colours held as longs; the fields are read
 * when the layer is configured.
 */
package unnamed;

/**
 * The shadow of a graphics layer: b dp of elevation under shape c, clipping the content to it when
 * d is set, in ambient colour e and spot colour f. ActionHandler6 kind 25 sets them on the layer.
 */
public final class a42 {
    public final float b;
    public final Shape c;
    public final boolean d;
    public final long e;
    public final long f;

    public a42(float b, Shape c, boolean d, long e, long f) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
