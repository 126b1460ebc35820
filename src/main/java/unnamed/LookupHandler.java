/*
 * Single-method contract that turns a LookupContext into a result object of any type.
 */
package unnamed;

public interface LookupHandler extends aj0 {
    Object lookup(LookupContext context);
}
