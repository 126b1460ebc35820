/*
 * A two-call interface whose start and stop bracket the span during which the hold lasts.
 */
package unnamed;

/**
 * Something a node holds on to while a condition lasts, such as keeping its content pinned while
 * it has focus: start takes hold, stop lets go.
 */
public interface Subscription {
    void start();

    void stop();
}
