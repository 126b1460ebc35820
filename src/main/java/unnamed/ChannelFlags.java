/*
 * Carries an isFirst/isLast flag pair and rejects the pair where both flags are true.
 */
package unnamed;

public class ChannelFlags {
    public static final ConfigPreset DEFAULT;
    public final boolean isFirst;
    public final boolean isLast;

    static {
        DEFAULT = new ConfigPreset(-1, false, false);
        new ChannelFlags(-1, true, false);
        new ChannelFlags(76, false, true);
        new ChannelFlags(64, false, true);
    }

    public ChannelFlags(int i, boolean isFirst, boolean isLast) {
        this.isFirst = isFirst;
        this.isLast = isLast;
        // Only both-true is refused; every other combination, including both false, is accepted.
        if (isFirst && isLast) {
            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
            throw null;
        }
    }
}
