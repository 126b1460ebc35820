/*
 * Keeps one AnimatedValue per call site in the composer's remembered slots and hands it a new
 * target on every composition.
 */
package unnamed;

/**
 * Colours that animate to their targets.
 */
public class ColorAnimator {
    protected ColorAnimator() {
    }

    /**
     * A state of ColorValue remembered at this point of the composition: it starts at target and
     * animates along spec whenever a later composition passes another target.
     */
    public static ReadableState animate(long target, AnimatedState spec, Composer composer) {
        Object remembered = composer.rememberedValue();
        // A remembered value equal to SharedHolder.defaultStyle is taken as no value yet; the new
        // value starts at target, so the first composition shows no animation.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new AnimatedValue(new ColorValue(target), (byte) 0);
            composer.updateRememberedValue(remembered);
        }
        AnimatedValue value = (AnimatedValue) remembered;
        // spec is replaced on every call, so the latest spec passed is the one held.
        value.spec = spec;
        value.animateTo(new ColorValue(target));
        return value;
    }
}
