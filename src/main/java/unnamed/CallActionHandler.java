package unnamed;

/**
 * The actions of the call screen, as the owner type of its function references; CallActions is
 * the one implementation.
 */
public interface CallActionHandler {
}
