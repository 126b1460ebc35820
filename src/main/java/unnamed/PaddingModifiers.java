/*
 * Exposes the UiTokens padding helpers under other names by forwarding each call with the same
 * arguments.
 */
package unnamed;

/**
 * The UiTokens padding modifiers, under the names the voice panels call them by.
 */
public class PaddingModifiers extends UiTokens {
    /**
     * Protected, so it can be subclassed but not created from outside, and every member is static.
     */
    protected PaddingModifiers() {
    }

    public static ComposeModifier padding(ComposeModifier modifier, float all) {
        return paddingAll(modifier, all);
    }

    public static ComposeModifier paddingXY(ComposeModifier modifier, float horizontal, float vertical) {
        return paddingSymmetric(modifier, horizontal, vertical);
    }

    /**
     * mask is passed through to paddingWithDefaults unchanged.
     */
    public static ComposeModifier paddingSymmetricMasked(ComposeModifier modifier, float horizontal, float vertical, int mask) {
        return paddingWithDefaults(modifier, horizontal, vertical, mask);
    }

    public static ComposeModifier paddingMasked(ComposeModifier modifier, float start, float top, float end, float bottom, int mask) {
        return paddingEdges(modifier, start, top, end, bottom, mask);
    }

    public static ComposeModifier paddingSides(ComposeModifier modifier, float start, float top, float end, float bottom) {
        // Makes the same paddingEdges call as paddingMasked, but always with mask 0.
        return paddingEdges(modifier, start, top, end, bottom, 0);
    }
}
