/*
 * Lets implementers supply density and font scale through b and n, with the Density getters
 * forwarding to them.
 */
package unnamed;

/**
 * A Density that also converts between sp and dp: b is the density, n the font scale, L turns an
 * sp text unit into dp and w turns dp into an sp text unit.
 */
public interface h30 extends Density {
    float b();

    float n();

    float L(long sp);

    long w(float dp);

    @Override
    default float getDensity() {
        return b();
    }

    @Override
    default float getFontScale() {
        return n();
    }
}
