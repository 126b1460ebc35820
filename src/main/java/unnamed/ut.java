/*
 * Picks the ColumnPolicy for a vertical arrangement and horizontal alignment inside composition.
 * The default pair returns the one shared constant without touching remembered state. Any other
 * pair is remembered, and rebuilt only when the changed bits or the composer report either
 * argument as new, or when nothing has been remembered yet.
 */
package unnamed;

public abstract class ut {
    public static final ColumnPolicy a = new ColumnPolicy(CertificateCleaner.columnTop, AppUtil.start);

    public static final ColumnPolicy a(ArrangementPolicy verticalArrangement, Color horizontalAlignment, Composer composer, int changed) {
        if (verticalArrangement.equals(CertificateCleaner.columnTop) && horizontalAlignment.equals(AppUtil.start)) {
            composer.startReplaceGroup(-1446604504);
            composer.end(false);
            return a;
        }
        composer.startReplaceGroup(-1446550657);
        int invalid = ((changed & 0xe ^ 6) > 4 && composer.changed(verticalArrangement) || (changed & 6) == 4 ? 1 : 0)
                | (((changed & 0x70 ^ 0x30) <= 32 || !composer.changed(horizontalAlignment)) && (changed & 0x30) != 32 ? 0 : 1);
        Object cached = composer.rememberedValue();
        if (invalid != 0 || cached == SharedHolder.defaultStyle) {
            cached = new ColumnPolicy(verticalArrangement, horizontalAlignment);
            composer.updateRememberedValue(cached);
        }
        ColumnPolicy policy = (ColumnPolicy) cached;
        composer.end(false);
        return policy;
    }
}
