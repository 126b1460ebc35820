/*
 * Stateless value type: every instance equals every other, all share one hash built from
 * Long.MAX_VALUE and 0, and toString renders a fixed description.
 */
package unnamed;

public final class WhileSubscribedStrategy {

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof WhileSubscribedStrategy;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(Long.MAX_VALUE) + (Long.hashCode(0L) * 31);
    }

    @Override
    public final String toString() {
        return "SharingStarted.WhileSubscribed(" + Lists.join(ChannelUtils.singletonList(new ReplayCount(2)), null, null, null, null, 63) + ")";
    }
}
