/*
 * Gives the starting page as a new mutable state that holds a page name string.
 */
package unnamed;

/**
 * Makes the saved page state of the main screen: kind 0 starts on VOICE while a connection is
 * active and on HOME otherwise.
 */
public final class PageInit implements ValueProvider {
    public final MutableState connection;
    public final byte kind;

    public PageInit(MutableState connection, byte kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Every phase except IDLE counts as active, so any such phase opens the screen on VOICE.
        boolean active = MainScreenKt.uiState(connection).phase != ConnectionStatus.IDLE;
        return StateFactoryKt.mutableStateOf(active ? "VOICE" : "HOME");
    }
}
