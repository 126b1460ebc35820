/*
 * Keeps the PageHost it was built for and moves an AbsListView to a page by selecting the item at
 * that index.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Moves the paged list that its host shows; a page is the item at that position of the list.
 */
public class PageController {
    public final PageHost host;

    public PageController(PageHost host) {
        this.host = host;
    }

    /** Shows the item at index at the top of list, without animating. */
    public void scrollToPosition(AbsListView list, int index) {
        list.setSelection(index);
    }
}
