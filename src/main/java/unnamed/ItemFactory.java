/*
 * Supplies a new DecoderFactory as the root each time getRoot is called.
 */
package unnamed;

public final class ItemFactory implements Source {

    @Override
    public final SessionFactory getRoot() {
        return new DecoderFactory();
    }
}
