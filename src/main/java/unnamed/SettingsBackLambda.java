/*
 * Click handler for leaving the settings page. All the work is done by MainScreenKt.normalizePage
 * on the two page states.
 */
package unnamed;

/**
 * Leaves the settings page for the page it was opened from (HOME when that was none); kind 0 the
 * title bar's back, 1 the settings screen's back.
 */
public final class SettingsBackLambda implements ValueProvider, LambdaBase {
    public final MutableState previousPage;
    public final MutableState page;
    public final byte kind;

    public SettingsBackLambda(MutableState previousPage, MutableState page, byte kind) {
        this.previousPage = previousPage;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // kind plays no part here, so the title bar's back and the screen's back behave the same.
        MainScreenKt.normalizePage(previousPage, page);
        return Unit.INSTANCE;
    }
}
