/*
 * Implementations record rows as the content block calls item and items. addItem is a shortcut for
 * a row with neither a key nor a content type.
 */
package unnamed;

/**
 * What the content block of a lazy list adds its rows to: single rows and runs of rows, each with
 * a key (a row's remembered state follows its key when the list changes; rows without one are
 * keyed by position) and a content type (rows of one type may reuse each other's compositions).
 */
public interface LazyListScope {
    /** One row; content is called with the row scope, the composer and the changed flags. */
    void item(Object key, Object contentType, ComposableFunction3 content);

    /**
     * count rows; key and contentType map a row index to its key and type (a null key function
     * keys rows by position); content is called with the row scope, the index, the composer and
     * the changed flags.
     */
    void items(int count, ActionCallback2 key, ActionCallback2 contentType, ComposableFunction4 content);

    /** One row with no key and no content type, which bits 1 and 2 of mask stand for. */
    static void addItem(LazyListScope scope, ComposableFunction3 content, int mask) {
        // mask is ignored: the key and the content type are always passed as null.
        scope.item(null, null, content);
    }
}
