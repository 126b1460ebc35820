/*
 * Supplies AppUtil.defaultFlags as the layout flags unless an implementing class overrides
 * getLayoutFlags.
 */
package unnamed;

public interface LayoutOwner extends ComposableOwner2 {
    default AppUtil getLayoutFlags() {
        return AppUtil.defaultFlags;
    }
}
