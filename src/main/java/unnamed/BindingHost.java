/*
 * A single public field, with no checks, holds the current Binding or null.
 */
package unnamed;

/**
 * What hosts content outside the composition that shows it: the owners of that composition
 * (its lifecycle, saved state and view models) while the composition keeps the host, and null
 * after.
 */
public final class BindingHost {
    public Binding binding;
}
