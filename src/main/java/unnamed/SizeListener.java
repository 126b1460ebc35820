/*
 * Owner notified of a new size as a long value.
 */
package unnamed;

public interface SizeListener extends ComposableOwner2 {

    void onSizeChanged(long size);
}
