/*
 * Stores the arity fixed at construction for subclasses, with no behaviour of its own.
 */
package unnamed;

/**
 * The base of a function object made from a lambda: arity is the number of arguments it takes.
 */
public abstract class wv0 implements LambdaBase {
    public final int arity;

    public wv0(int arity) {
        this.arity = arity;
    }
}
