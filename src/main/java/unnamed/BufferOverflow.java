/*
 * BufferedFlow hands the chosen constant unchanged to the channel it creates.
 */
package unnamed;

/**
 * What a buffered flow does when its buffer is full: suspend the emitter, drop the oldest value or
 * drop the value being emitted.
 */
public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
