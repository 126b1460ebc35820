/*
 * One method reporting how many arguments a function object takes.
 */
package unnamed;

/**
 * A function object that knows how many arguments it takes.
 */
public interface KindProvider {
    int getKind();
}
