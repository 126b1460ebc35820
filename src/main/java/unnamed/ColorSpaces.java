/*
 * Names colour spaces by small integer ids, which a packed colour keeps in its low six bits, and
 * turns an id into an android.graphics.ColorSpace for conversion. Most ids index ColorSpace.Named
 * directly; id 16 and the Display BT.2020 id are special cases handled first.
 */
package unnamed;

import android.graphics.ColorSpace;

/**
 * The colour spaces a packed colour names by the id in its low six bits. Ids up to 15 are those of
 * android.graphics.ColorSpace.Named; 16 names no space; the ids above are one more than Android's.
 */
public final class ColorSpaces {
    public static final ColorSpaces defaultSpace = new ColorSpaces(0);
    public static final ColorSpaces unmappedSpace = new ColorSpaces(16);
    /** BT.2020 HLG and PQ, which Android knows from API 34. */
    public static final ColorSpaces api34SpaceOne = new ColorSpaces(17);
    public static final ColorSpaces api34SpaceTwo = new ColorSpaces(18);
    /** Display BT.2020, which Android knows from API 36. */
    public static final ColorSpaces api36Space = new ColorSpaces(20);
    /** The high-dynamic-range spaces flattened to the default one before use. */
    public static final ColorSpaces convertedSpaceOne = api34SpaceOne;
    /**
     * Like convertedSpaceOne, an alias of an existing instance rather than a new one, so
     * convertedSpaceTwo == api34SpaceTwo holds.
     */
    public static final ColorSpaces convertedSpaceTwo = api34SpaceTwo;

    public final int id;

    /**
     * Any int is accepted without a check; an id gets its meaning only in androidSpace.
     */
    public ColorSpaces(int id) {
        this.id = id;
    }

    /** The Android colour space of id; the unmapped id is read as sRGB. */
    public static ColorSpace androidSpace(int id) {
        // The space is built anew on each call, so every conversion into or out of it creates a
        // fresh ColorSpace.Rgb.
        if (id == api36Space.id) {
            // BT.2020 primaries with the sRGB transfer curve, built here for the APIs that lack it.
            return new ColorSpace.Rgb("Display BT.2020", new float[]{0.708f, 0.292f, 0.170f, 0.797f, 0.131f, 0.046f},
                    ColorSpace.ILLUMINANT_D65, new ColorSpace.Rgb.TransferParameters(1 / 1.055, 0.055 / 1.055, 1 / 12.92, 0.04045, 2.4));
        }
        if (id == unmappedSpace.id) {
            return ColorSpace.get(ColorSpace.Named.SRGB);
        }
        // Example: id 5 reads Named.values()[5], while id 18 reads Named.values()[17]; an id
        // beyond the Named constants of the running Android throws ArrayIndexOutOfBoundsException.
        return ColorSpace.get(ColorSpace.Named.values()[id < unmappedSpace.id ? id : id - 1]);
    }
}
