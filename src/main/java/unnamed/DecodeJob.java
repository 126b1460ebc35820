package unnamed;

/** Decodes one fetched source into an image; suspends until it is done. */
public interface DecodeJob {
    /** The decode result, or COROUTINE_SUSPENDED and later through continuation. */
    Object decode(Continuation continuation);
}
