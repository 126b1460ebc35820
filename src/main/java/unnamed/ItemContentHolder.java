/*
 * Wraps one item's content in a movable group keyed by the item; start, invoke and end must run in
 * this order so the group holds exactly the content.
 */
package unnamed;

/**
 * Shows the content of a lazy-layout item in a group keyed by the item's key, so the state the
 * item remembers moves with its key when items are added, removed or reordered.
 */
public final class ItemContentHolder {
    /** Group key of the keyed group around an item. */
    private static final int GROUP_KEY = 207;

    /** Bits 4-6 of changed are the change state of content, passed on as its bits 1-3. */
    public void render(Object key, ComposableLambda content, Composer composer, int changed) {
        composer.startMovableGroup(GROUP_KEY, key);
        // For example, changed 48 (bits 4 and 5) shifts to 6, and masking with 14 passes 6 on to
        // content.
        content.invoke(composer, (changed >> 3) & 14);
        composer.endMovableGroup();
    }
}
