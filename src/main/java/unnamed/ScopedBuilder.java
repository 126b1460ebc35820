/*
 * Thin subclass of BaseBuilder with a no-argument constructor and one that passes insets up to the
 * superclass.
 */
package unnamed;

public class ScopedBuilder extends BaseBuilder {
    public ScopedBuilder() {
    }

    public ScopedBuilder(er2 insets) {
        super(insets);
    }
}
