/*
 * Compares and hashes image models with Objects.equals and Objects.hashCode, so null is allowed,
 * equals null and hashes to 0.
 */
package unnamed;

import java.util.Objects;

/** Image models are the same when they are equal, requests included. */
public final class DefaultModelEquality implements EqualityDelegate {
    public static final DefaultModelEquality INSTANCE = new DefaultModelEquality();

    private DefaultModelEquality() {
    }

    @Override
    public boolean equals(Object self, Object other) {
        return Objects.equals(self, other);
    }

    @Override
    public int hashCode(Object self) {
        return Objects.hashCode(self);
    }
}
