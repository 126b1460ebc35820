package unnamed;

/** Another name for the ModifierKeys holder of composition locals. */
public final class AndroidLocals extends ModifierKeys {
    private AndroidLocals() {
    }
}
