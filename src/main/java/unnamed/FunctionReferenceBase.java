/*
 * Holds a function reference's arity, optional receiver, owning class, name, signature and flags.
 * toString shows only the name, for example "function foo".
 */
package unnamed;

/**
 * A reference to a named function, bound to a receiver or not (NO_RECEIVER), as the compiler
 * makes for {@code Owner::name}.
 */
public abstract class FunctionReferenceBase implements LambdaBase {
    /**
     * A sentinel compared by identity, so a real null receiver stays distinct from having no
     * receiver.
     */
    public static final Object NO_RECEIVER = new Object();

    /**
     * Number of parameters the referenced function takes.
     */
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Class owner, String name, String signature, int flags) {
        // The unbound form, with receiver set to NO_RECEIVER.
        this(arity, NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + this.name;
    }
}
