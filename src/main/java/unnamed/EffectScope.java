package unnamed;

/**
 * The receiver a disposable effect's body is called with; the body returns the Disposable that
 * undoes it.
 */
public interface EffectScope {
}
