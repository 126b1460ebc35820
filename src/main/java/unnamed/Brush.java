/*
 * Subclasses decide how applyTo sets up the paint; Brush itself holds no state.
 */
package unnamed;

/**
 * What fills a shape: applyTo sets paint up to fill an area of size (packed float width and
 * height) with alpha from 0 to 1.
 */
public abstract class Brush {
    public abstract void applyTo(float alpha, long size, PaintHandle paint);
}
