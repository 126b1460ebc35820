/*
 * Holds a bound property reference whose get reads the value of the receiver's state.
 */
package unnamed;

/**
 * A bound reference to a property, as the compiler makes for {@code receiver::name}; get reads
 * it. Kind 2 reads the value of a ReadableState.
 */
public final class DelegateReference extends FunctionReferenceBase {
    public final byte kind;

    public DelegateReference(Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(0, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public Object get() {
        // Every kind, 2 included, takes the default branch and casts receiver to ReadableState.
        switch (kind) {
            default:
                return ((ReadableState) receiver).getValue();
        }
    }

    @Override
    public String toString() {
        // Prints as the word property followed by the name.
        return "property " + name;
    }
}
