/*
 * Interface with one method, getRoot, that returns a SessionFactory.
 */
package unnamed;

public interface Source {
    SessionFactory getRoot();
}
