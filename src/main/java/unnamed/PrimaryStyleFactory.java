/*
 * A single shared instance returns the same TextStyleSpec.DEFAULT object on every getValue call.
 */
package unnamed;

/** The default of Styles.primaryStyle: a text style that leaves every value to the styles under it. */
public final class PrimaryStyleFactory implements ValueProvider {
    public static final PrimaryStyleFactory INSTANCE = new PrimaryStyleFactory();

    @Override
    public Object getValue() {
        return TextStyleSpec.DEFAULT;
    }
}
