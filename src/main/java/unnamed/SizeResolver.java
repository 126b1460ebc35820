package unnamed;

/** Works out the size an image request is loaded at; it may suspend until a layout gives one. */
public interface SizeResolver {
    /** Returns the SizeSpec, or CoroutineSingletons.COROUTINE_SUSPENDED while it waits. */
    Object size(Continuation continuation);
}
