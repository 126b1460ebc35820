/*
 * Adds a tie-breaker to another comparator, and the kind byte set at construction chooses the
 * tie-break key.
 */
package unnamed;

import java.util.Comparator;

/**
 * Orders by the base comparator first and breaks its ties by the key that kind selects: kind 2
 * puts SRV records of higher weight first, kind 3 orders groups by id, kind 4 clients by nickname,
 * ignoring case. Other kinds leave ties as they are.
 */
public final class OrderedComparator implements Comparator {
    public final Comparator base;
    public final byte kind;

    public OrderedComparator(Comparator base, byte kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // The base result always wins, and the kind switch runs only on a tie, so each kind's
        // casts assume both arguments are that kind's type.
        int result = this.base.compare(first, second);
        if (result != 0) {
            return result;
        }
        switch (this.kind) {
            case 2:
                // The arguments are swapped so that a larger weight sorts first: weights 10 and 5
                // give Integer.compare(5, 10) = -1, which puts the weight-10 record ahead.
                return Integer.compare(((SrvRecord) second).weight, ((SrvRecord) first).weight);
            case 3:
                return Integer.compare(((GroupInfo) first).id, ((GroupInfo) second).id);
            case 4:
                return String.CASE_INSENSITIVE_ORDER.compare(((ClientInfo) first).nickname, ((ClientInfo) second).nickname);
            default:
                return 0;
        }
    }
}
