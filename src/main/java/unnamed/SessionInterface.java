/*
 * Contract for a scrollable state. scale turns a raw delta into the amount consumed, and run
 * executes a scroll block while holding the state's mutex at a given priority.
 */
package unnamed;

/**
 * A state that a pointer or a program scrolls: raw deltas go through scale, and run holds the
 * state's mutex, at the given priority, while block scrolls it.
 */
public interface SessionInterface {
    boolean isOpen();

    /** Suspends until block, run with the state's scroll receiver, is done. */
    Object run(InputMode task, ComposableLambda block, Continuation continuation);

    /** Consumes delta and tells how much of it was used. */
    float scale(float delta);
}
