/*
 * Provider that changes three string states depending on kind. Kind 0 calls
 * MainScreenKt.openSettings; any other kind acts based on the current tab.
 */
package unnamed;

public final class TabNavigator implements ValueProvider {

    public final byte kind;
    public final MutableState<String> tab;
    public final MutableState<String> panel;
    public final MutableState<String> serverTab;

    public TabNavigator(MutableState<String> mutableState, MutableState<String> mutableState2, MutableState<String> mutableState3, final byte kind) {
        this.kind = kind;
        this.tab = mutableState;
        this.panel = mutableState2;
        this.serverTab = mutableState3;
    }

    @Override
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                MainScreenKt.openSettings(this.tab, this.panel, this.serverTab, 0);
                return Unit.INSTANCE;
            default:
                // From "SETTINGS" the page is normalized, and from any tab other than "HOME" the
                // tab becomes "HOME". Only when the tab is already "HOME" is serverTab set to
                // "SERVERS".
                if (EqualsUtil.equal(this.tab.getValue(), "SETTINGS")) {
                    MainScreenKt.normalizePage(this.panel, this.tab);
                } else if (!EqualsUtil.equal(this.tab.getValue(), "HOME")) {
                    this.tab.setValue("HOME");
                } else {
                    this.serverTab.setValue("SERVERS");
                }
                return Unit.INSTANCE;
        }
    }
}
