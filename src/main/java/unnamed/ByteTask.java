/*
 * A composable lambda that renders one item through ItemHelper.render with the stored index and
 * offset and a changed-flag value built from count; both branches of the variant switch do the
 * same thing.
 */
package unnamed;

public final class ByteTask implements ComposableLambda {
    public final byte variant;
    public final int index;
    public final long offset;
    public final int count;

    public ByteTask(int index, long offset, int count, byte variant) {
        this.variant = variant;
        this.index = index;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changedInt) {
        byte b = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0:
                ((Composer) composer).getClass();
                ((Integer) changedInt).intValue();
                // OR-ing 1 into count sets its low bit before updateChangedFlags sees it, e.g. a
                // count of 6 becomes 7.
                ItemHelper.render(this.index, this.offset, (Composer) composer, ComposerUtils.updateChangedFlags(this.count | 1));
                return unit;
            default:
                ((Composer) composer).getClass();
                ((Integer) changedInt).intValue();
                ItemHelper.render(this.index, this.offset, (Composer) composer, ComposerUtils.updateChangedFlags(this.count | 1));
                return unit;
        }
    }
}
