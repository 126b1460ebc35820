/*
 * A stateless singleton; each getValue call resolves the style again instead of storing one.
 */
package unnamed;

/** The default of Styles.secondaryStyle: the text defaults, black 14 sp left to right. */
public final class SecondaryStyleFactory implements ValueProvider {
    public static final SecondaryStyleFactory INSTANCE = new SecondaryStyleFactory();

    @Override
    public Object getValue() {
        // Resolved against Ltr, whatever the surrounding layout direction.
        return TextStyleDefaults.resolve(TextStyleSpec.DEFAULT, LayoutDirection.Ltr);
    }
}
