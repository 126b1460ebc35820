/*
 * Holds everything that identifies one method reference for its subclasses; all fields are fixed
 * at construction.
 */
package unnamed;

/**
 * A reference to the method name (with its JVM signature) of receiver, whose class is owner,
 * taking arity arguments.
 */
public abstract class ServerEventBase {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public ServerEventBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public String toString() {
        return "function " + name + " of " + owner.getName();
    }
}
