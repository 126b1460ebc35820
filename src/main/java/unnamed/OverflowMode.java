/*
 * Carries one optional string of private input-method options in a holder that never changes after
 * construction.
 */
package unnamed;

/**
 * Platform options a text field hands to the input method: its private IME options, or none.
 * DEFAULT hands none.
 */
public final class OverflowMode {
    public static final OverflowMode DEFAULT = new OverflowMode(null);

    /**
     * null means no private options are passed on.
     */
    public final String privateImeOptions;

    public OverflowMode(String privateImeOptions) {
        this.privateImeOptions = privateImeOptions;
    }
}
