/*
 * Gives function objects a value identity based on the method they stand for. Two references
 * compare equal when arity, flags, declaring class, name and signature all match. The hash comes
 * from the class, name and signature alone.
 */
package unnamed;

/**
 * Base of function objects that stand for a named method: arity, the class that declares the
 * method, its name and JVM signature, and flags. References to the same method are equal.
 */
public abstract class MethodReference implements aj0 {
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public MethodReference(int arity, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MethodReference)) {
            return false;
        }
        MethodReference that = (MethodReference) other;
        // Compared field by field, with equals on the class and the strings, so two separate
        // objects for one method are equal.
        return arity == that.arity && flags == that.flags && owner.equals(that.owner)
                && name.equals(that.name) && signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        // Arity and flags are left out of the hash, which stays consistent with equals because
        // equal references always share it. Overloads still differ by signature.
        return (owner.hashCode() * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        // For example, the name "run" prints as "function run".
        return "function " + name;
    }
}
