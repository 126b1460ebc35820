package unnamed;

import java.util.ArrayList;

/** The changes of one pointer-input event, one a pointer, in the order of its pointers. */
public final class AnchorOwner extends ArrayList implements ItemList {
    public AnchorOwner(int capacity) {
        super(capacity);
    }
}
