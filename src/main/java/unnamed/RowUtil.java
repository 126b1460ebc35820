/*
 * Keeps one RowPolicy per call site in the composition, so a row's measure policy stays the same
 * object across recompositions.
 */
package unnamed;

/**
 * Remembers the measure policy of a row.
 */
public class RowUtil {
    protected RowUtil() {
    }

    /** The row policy of arrangement and alignment, made again only when either changes. */
    public static RowPolicy rowPolicy(NestedScrollHandler arrangement, VerticalBias alignment, Composer composer, int changed) {
        composer.startReplaceGroup(-837807694);
        // The non-short-circuit | makes sure both inputs are passed to changed every time, so the
        // composer records each for the next comparison.
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        // defaultStyle marks a slot that holds no remembered value yet, as on the first
        // composition.
        if (inputsChanged || remembered == SharedHolder.defaultStyle) {
            remembered = new RowPolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        return (RowPolicy) remembered;
    }
}
