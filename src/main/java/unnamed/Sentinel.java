/*
 * Gives marker objects a readable toString; equals and hashCode stay Object's identity versions.
 */
package unnamed;

/**
 * A marker object: compared by identity only, it stands for "no value" where null is a value.
 */
public final class Sentinel {
    @Override
    public String toString() {
        return "Sentinel";
    }
}
