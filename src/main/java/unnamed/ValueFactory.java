/*
 * Each instance stands for one kind, and getValue switches on it. Kinds 20, 21, 22 and 24 return a
 * new mutable state on every call, so one holder lives only as long as the caller keeps the
 * result.
 */
package unnamed;

/**
 * Makes an initial value of the main screen: kinds 20 to 24 the saved states (20 the selected tab,
 * "SERVERS"; 21 the selected room id, none; 22 the settings section, 0; 24 the page to return to,
 * "HOME"), kind 23 dismisses the session dialog, kind 19 tells whether the system is
 * Android 12 or later, read once for the voice panel.
 */
public final class ValueFactory implements ValueProvider {
    public final byte kind;

    public ValueFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        switch (kind) {
            case 19:
                // VERSION_CODES.S is API level 31; the comparison comes back boxed as a Boolean.
                return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S;
            case 20:
                // Stores the constant's name as a String, not the enum value itself.
                return StateFactoryKt.mutableStateOf(PageName.SERVERS.name());
            case 21:
                return StateFactoryKt.mutableStateOf(null);
            case 22:
                return StateFactoryKt.mutableStateOf(0);
            case 23:
                // Kind 23 is called for its side effect: it clears the shared activeSession state
                // and returns Unit.
                MainScreenKt.activeSession.setValue(null);
                return Unit.INSTANCE;
            case 24:
                return StateFactoryKt.mutableStateOf("HOME");
            default:
                // An unknown kind fails only when getValue runs, not when the factory is made.
                throw new IllegalStateException("No value of kind " + kind);
        }
    }
}
