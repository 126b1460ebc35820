/*
 * Adapts a click callback to MainScreenKt.openSettings: the three states captured at construction
 * go through unchanged with the clicked index, and every call yields Unit.
 */
package unnamed;

/**
 * Opens the settings section whose index it is given, remembering the page to return to; kind 0
 * from the account tab, 1 from the voice page, 2 from the debug voice screen.
 */
public final class SettingsLambda implements ActionCallback2, LambdaBase {
    public final MutableState section;
    public final MutableState page;
    public final MutableState previousPage;
    public final byte kind;

    public SettingsLambda(MutableState section, MutableState page, MutableState previousPage, byte kind) {
        this.section = section;
        this.page = page;
        this.previousPage = previousPage;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        // The index arrives boxed, and any Number is taken through intValue; a value that is not a
        // Number throws ClassCastException.
        MainScreenKt.openSettings(section, page, previousPage, ((Number) index).intValue());
        return Unit.INSTANCE;
    }
}
