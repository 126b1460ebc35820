/*
 * Keeps an animation across compositions by remembering it in the composer.
 */
package unnamed;

/**
 * Lengths that animate to their targets.
 */
public class FloatAnimator {
    protected FloatAnimator() {
    }

    /**
     * A state of FloatValue remembered at this point of the composition: it starts at target and
     * animates along spec whenever a later composition passes another target.
     */
    public static ReadableState animate(float target, AnimatedState spec, Composer composer) {
        Object remembered = composer.rememberedValue();
        // The defaultStyle sentinel means nothing is remembered yet. Only then is the
        // AnimatedValue created, starting at target.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new AnimatedValue(new FloatValue(target), (byte) 1);
            composer.updateRememberedValue(remembered);
        }
        AnimatedValue value = (AnimatedValue) remembered;
        // spec and target are handed over on every call, so the latest composition's values always
        // drive the animation.
        value.spec = spec;
        value.animateTo(new FloatValue(target));
        return value;
    }
}
