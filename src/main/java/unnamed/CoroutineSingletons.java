/*
 * Lists the marker values shared by suspend calls and their continuations.
 */
package unnamed;

public enum CoroutineSingletons {
    /** Returned by a suspend function that has suspended; its continuation is resumed later. */
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
