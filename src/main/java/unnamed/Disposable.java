package unnamed;

public interface Disposable {
    /**
     * Single abstract method, so a lambda can implement it.
     */
    void dispose();
}
