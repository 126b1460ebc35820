/*
 * The single method takes the registry, request, data, options and listener together with a
 * Continuation, and returns an Object, which is the continuation-passing form of a suspend
 * function.
 */
package unnamed;

/**
 * Owner of the suspend function that fetches an image request's data with the first fetcher of
 * the registry that takes it; ContextCoroutine re-enters it on resumption, with null arguments
 * (they are read back from the continuation).
 */
public interface ProcessorOwner {
    Object process(ProcessorState registry, Object request, Object data, ImageRequestOptions options, Object listener, Continuation continuation);
}
