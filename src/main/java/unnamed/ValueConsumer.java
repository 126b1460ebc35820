/*
 * A single-method callback interface that takes one Object per call.
 */
package unnamed;

/**
 * Receiver of values forwarded one at a time, as by AvatarUpdateAction's forwarding branch.
 */
public interface ValueConsumer {
    void consume(Object value);
}
