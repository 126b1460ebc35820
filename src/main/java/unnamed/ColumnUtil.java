/*
 * Keeps a ColumnPolicy in the composition so that recompositions with equal inputs reuse the same
 * object instead of building a new one.
 */
package unnamed;

/**
 * Remembers the measure policy of a column.
 */
public class ColumnUtil {
    protected ColumnUtil() {
    }

    /** The column policy of arrangement and alignment, as columnPolicy. */
    public static ColumnPolicy column(ArrangementPolicy arrangement, Color alignment, Composer composer, int changed) {
        return columnPolicy(arrangement, alignment, composer, changed);
    }

    /** The column policy of arrangement and alignment, made again only when either changes. */
    public static ColumnPolicy columnPolicy(ArrangementPolicy arrangement, Color alignment, Composer composer, int changed) {
        // The group brackets the remembered slot; endReplaceGroup below must run on every path,
        // which is why the method has a single return.
        composer.startReplaceGroup(1089876336);
        // The single | makes both changed calls run on every pass, whatever the first one returns.
        boolean inputsChanged = composer.changed(arrangement) | composer.changed(alignment);
        Object remembered = composer.rememberedValue();
        // SharedHolder.defaultStyle is treated as an empty slot, so reading it also builds a fresh
        // policy.
        if (inputsChanged || remembered == SharedHolder.defaultStyle) {
            remembered = new ColumnPolicy(arrangement, alignment);
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        return (ColumnPolicy) remembered;
    }
}
