/*
 * Accumulates content pieces and, on each add, composes all of them in insertion order, one
 * movable group per piece.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Collects pieces of content (CallbackContent) in items; add puts the last piece after them and
 * composes them all in order, each in a group of its own place.
 */
public final class ContentBuilder {
    public final ArrayList items = new ArrayList();

    /**
     * Every call appends last and then composes all pieces gathered so far, including those from
     * earlier calls; three calls compose one, then two, then three pieces.
     */
    public void add(CallbackContent last, Composer composer, int changed) {
        items.add(last);
        for (int i = 0; i < items.size(); i++) {
            // The group key is fixed and the index i tells the pieces apart, so the piece at each
            // position keeps its group from one composition to the next.
            composer.startMovableGroup(-1170468914, i);
            ((CallbackContent) items.get(i)).compose(composer, changed);
            composer.endGroup();
        }
    }
}
