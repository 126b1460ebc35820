/*
 * Density implementation holding density, font scale and a FontScaleMapping that performs the sp
 * and dp conversions. L accepts only text units tagged as sp and converts their value through the
 * mapping. w converts the other way and packs the result with the same sp tag. equals, hashCode
 * and toString cover all three fields.
 */
package unnamed;

public final class DensityWithConverter implements h30 {
    public final float density;
    public final float fontScale;
    public final FontScaleMapping converter;

    public DensityWithConverter(float f, float f2, FontScaleMapping converter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = converter;
    }

    @Override
    public final float L(long j) {
        // The tag 4294967296L is the sp type, as the error message below shows; any other unit
        // type falls through to the error.
        if (TextUnitUtils.areEqual(TextUnitUtils.typeOf(j), 4294967296L)) {
            return this.converter.convertSpToDp(TextUnitUtils.valueOf(j));
        }
        TransferCurve.throwIllegalStateMessage("Only Sp can convert to Px");
        // 0 is the result only if throwIllegalStateMessage returns.
        return 0.0f;
    }

    @Override
    public final float b() {
        return this.density;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Float.compare treats NaN as equal to NaN and tells 0.0 apart from -0.0, which
            // matches Float.hashCode in hashCode.
            return obj instanceof DensityWithConverter && Float.compare(this.density, ((DensityWithConverter) obj).density) == 0 && Float.compare(this.fontScale, ((DensityWithConverter) obj).fontScale) == 0 && this.converter.equals(((DensityWithConverter) obj).converter);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Float.hashCode(this.density) * 31;
        // The hash combines density, font scale and converter in the same order that equals
        // compares them.
        return this.converter.hashCode() + ConcatFormatter.hashStep(this.fontScale, hashCode, 31);
    }

    @Override
    public final float n() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        StringBuilder n = ConcatFormatter.startBuilder("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=");
        n.append(this.converter);
        n.append(")");
        return n.toString();
    }

    @Override
    public final long w(float f) {
        return TextUnitUtils.pack(this.converter.convertDpToSp(f), 4294967296L);
    }
}
