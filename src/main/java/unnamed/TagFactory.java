/*
 * Supplies one start value per kind through getValue.
 */
package unnamed;

import java.util.UUID;

/**
 * The values a popup starts from, by kind: 9 the test tag of a popup that is given none, 10 a new
 * random id for a popup, 25 false, the default of the popup flag local.
 */
public final class TagFactory implements ValueProvider {
    public final byte kind;

    public TagFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 9:
                return "DEFAULT_TEST_TAG";
            case 10:
                // Each call yields a different random UUID.
                return UUID.randomUUID();
            // Every kind other than 9 and 10, not only 25, yields false.
            default:
                return Boolean.FALSE;
        }
    }
}
