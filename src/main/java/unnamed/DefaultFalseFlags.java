/*
 * Interface that supplies a default a() which always returns false.
 */
package unnamed;

public interface DefaultFalseFlags extends kn2 {
    @Override // unnamed.kn2
    default boolean a() {
        return false;
    }
}
