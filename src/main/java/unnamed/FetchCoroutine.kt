/*
 * Scrolls the host's list to the page at index.
 */
package unnamed

internal suspend fun PageController.scrollToPage(index: Int) {
    scrollToPosition(host.list, index)
}
