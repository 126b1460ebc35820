/*
 * Two shared constants: a ServiceBuilder built with byte 1 and a ValueHolder3 wrapping Unit.
 */
package unnamed;

/** Shared placeholder values. */
public abstract class Placeholders {
    public static final ServiceBuilder unitPlaceholder = new ServiceBuilder((byte) 1);
    public static final ValueHolder3 emptyValue = new ValueHolder3(Unit.INSTANCE);
}
