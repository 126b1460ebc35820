/*
 * Adapts a tab tap to a value provider: getValue calls onSelect with this tab and returns Unit.
 */
package unnamed;

/**
 * The tap on one tab of the bottom navigation: hands its tab to onSelect.
 */
public final class TabSelect implements ValueProvider {
    public final ActionCallback2 onSelect;
    public final PageName tab;

    public TabSelect(ActionCallback2 onSelect, PageName tab) {
        this.onSelect = onSelect;
        this.tab = tab;
    }

    @Override
    public Object getValue() {
        onSelect.invoke(tab);
        return Unit.INSTANCE;
    }
}
