/*
 * Holds the AbsListView that a PageController pages through, fixed at construction.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * The view side of a PageController: the list whose items are its pages.
 */
public class PageHost {
    public final AbsListView list;

    public PageHost(AbsListView list) {
        this.list = list;
    }
}
