/*
 * Delays a wrapped animation spec by a fixed offset in play time. Until playTime reaches offset,
 * getValueAt returns initialValue and getEndValueAt returns initialVelocity. After that both pass
 * the shifted time to the delegate, and the reported duration grows by offset. Equality and
 * hashing use both offset and delegate.
 */
package unnamed;

public final class OffsetAnimation implements AnimationSpec {

    public final AnimationSpec delegate;
    public final long offset;

    public OffsetAnimation(AnimationSpec delegate, long offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final boolean isInfinite() {
        return this.delegate.isInfinite();
    }

    @Override
    public final AnimationVector getEndValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long delay = this.offset;
        if (playTime < delay) {
            return initialVelocity;
        }
        return this.delegate.getEndValueAt(playTime - delay, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final long getDuration(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // A delegate duration of 300 with an offset of 100 reports 400.
        return this.delegate.getDuration(initialValue, targetValue, initialVelocity) + this.offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OffsetAnimation)) {
            return false;
        }
        OffsetAnimation other = (OffsetAnimation) obj;
        return other.offset == this.offset && EqualsUtil.equal(other.delegate, this.delegate);
    }

    @Override
    public final AnimationVector getValueAt(long playTime, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long delay = this.offset;
        if (playTime < delay) {
            return initialValue;
        }
        // With offset 100, a playTime of 250 asks the delegate for time 150, and a playTime of 100
        // already maps to delegate time 0.
        return this.delegate.getValueAt(playTime - delay, initialValue, targetValue, initialVelocity);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.offset) + (this.delegate.hashCode() * 31);
    }
}
