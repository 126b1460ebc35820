/*
 * A path segment carrying two points (x1,y1) and (x2,y2), created with 2 passed to the PathSegment
 * base. Equality, hashing and toString all use the four coordinates in the same order.
 */
package unnamed;

public final class ReflectiveCurveTo extends PathSegment {
    public final float x1;
    public final float x2;
    public final float y1;
    public final float y2;

    public ReflectiveCurveTo(float f, float f2, float f3, float f4) {
        super(2);
        this.x1 = f;
        this.y1 = f2;
        this.x2 = f3;
        this.y2 = f4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReflectiveCurveTo)) {
            return false;
        }
        ReflectiveCurveTo reflectiveCurveTo = (ReflectiveCurveTo) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, which matches
        // Float.hashCode.
        return Float.compare(this.x1, reflectiveCurveTo.x1) == 0 && Float.compare(this.y1, reflectiveCurveTo.y1) == 0 && Float.compare(this.x2, reflectiveCurveTo.x2) == 0 && Float.compare(this.y2, reflectiveCurveTo.y2) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y2) + HashUtil.hashStep(this.x2, HashUtil.hashStep(this.y1, Float.hashCode(this.x1) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder m = HashUtil.startBuilder("ReflectiveCurveTo(x1=", this.x1, ", y1=", this.y1, ", x2=");
        m.append(this.x2);
        m.append(", y2=");
        m.append(this.y2);
        m.append(')');
        return m.toString();
    }
}
