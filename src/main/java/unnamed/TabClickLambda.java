package unnamed;

/**
 * A click on a settings tab: selects the tab at index.
 */
public final class TabClickLambda implements ValueProvider {
    public final int index;
    public final MutableState selectedTab;

    public TabClickLambda(int index, MutableState selectedTab) {
        this.index = index;
        this.selectedTab = selectedTab;
    }

    @Override
    public Object getValue() {
        selectedTab.setValue(index);
        return Unit.INSTANCE;
    }
}
