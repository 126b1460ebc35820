/*
 * One shared instance serves as the key, so every ReceiverState returns the identical object, and
 * lookups can match it.
 */
package unnamed;

/** The traverse key of the ReceiverState nodes, by which a MessageHistory node finds its receiver. */
public final class ReceiverKey {
    public static final ReceiverKey INSTANCE = new ReceiverKey();

    private ReceiverKey() {
    }

    @Override
    public String toString() {
        return "ReceiverKey";
    }
}
