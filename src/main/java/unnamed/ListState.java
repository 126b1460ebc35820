/*
 * Wraps one VerticalScrollState made from the initial offset, and every change of position goes
 * through that shared object; scrollToEnd only sets its pin and its value.
 */
package unnamed;

/**
 * The scroll state of a list (see FileUtil.lazyColumn): its position in px from the top of its
 * items, which can be kept at the end while items are added.
 */
public final class ListState {
    public final VerticalScrollState scroll;

    public ListState(int initialOffset) {
        this.scroll = new VerticalScrollState(initialOffset);
    }

    /** Scrolls to the end and keeps it in view as items are added, until the user scrolls back up. */
    public void scrollToEnd() {
        scroll.pinnedToEnd = true;
        scroll.value.setValue(scroll.maxValue);
    }
}
