/*
 * One shared instance that maps every offset to itself both ways. The private constructor leaves
 * IDENTITY as the only instance.
 */
package unnamed;

/** The offset mapping of a text shown as it is edited: every offset maps to itself. */
public final class OffsetMappings implements EditorConfig {
    public static final OffsetMappings IDENTITY = new OffsetMappings();

    private OffsetMappings() {
    }

    @Override
    public final int toOriginal(int offset) {
        return offset;
    }

    @Override
    public final int toTransformed(int offset) {
        return offset;
    }
}
