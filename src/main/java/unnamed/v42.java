package unnamed;

/**
 * The fixed properties of a graphics layer, in LayerProperties' terms: scale s, t, alpha u,
 * translation v, w, shadow elevation x, rotations y (x axis), z (y axis), A (z axis), camera
 * distance B, transform origin C, shape D, clip E, shadow colours F (ambient) and G (spot),
 * compositing strategy H, blend mode I, colour filter J and render effect K. ActionHandler6
 * kind 26 copies them onto the layer.
 */
public final class v42 {
    public final float s;
    public final float t;
    public final float u;
    public final float v;
    public final float w;
    public final float x;
    public final float y;
    public final float z;
    public final float A;
    public final float B;
    public final long C;
    public final Shape D;
    public final boolean E;
    public final long F;
    public final long G;
    public final int H;
    public final int I;
    public final Object J;
    public final Object K;

    /**
     * Arguments are taken in field order, s through K. Swapping two floats or two longs is not
     * caught by their types and silently sets the wrong property.
     */
    public v42(float s, float t, float u, float v, float w, float x, float y, float z, float A, float B, long C, Shape D, boolean E, long F, long G,
            int H, int I, Object J, Object K) {
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
        this.I = I;
        this.J = J;
        this.K = K;
    }
}
