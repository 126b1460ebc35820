package unnamed;

/**
 * A handler that resolves a value for the given context.
 */
public interface LookupHandler extends HandlerBase {
    Object lookup(LookupContext context);
}
