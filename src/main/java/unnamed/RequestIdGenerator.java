/*
 * Stateless step function for an id counter.
 */
package unnamed;

import java.util.function.IntUnaryOperator;

/**
 * The request id after the given one: ids run from 1 to 65535 (the 16-bit clientftfid field)
 * and then start again at 1, so 0 is never handed out.
 */
public final class RequestIdGenerator implements IntUnaryOperator {
    @Override
    public int applyAsInt(int previous) {
        // Examples: 5 gives 6, 65535 gives 1, 0 gives 1 and any negative value gives 1.
        return previous >= 0xFFFF || previous < 0 ? 1 : previous + 1;
    }
}
