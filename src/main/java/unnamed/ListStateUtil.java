/*
 * Keeps one ListState per composition slot, through the composer's remembered value.
 */
package unnamed;

/** Remembering the state of a list. */
public class ListStateUtil {
    protected ListStateUtil() {
    }

    /**
     * A ListState remembered here, at the top of the list (initialOffset px down); bit 1 of
     * defaults leaves initialOffset at 0.
     */
    public static ListState rememberListState(int initialOffset, int defaults, Composer composer) {
        Object remembered = composer.rememberedValue();
        // Getting SharedHolder.defaultStyle back means nothing is stored yet, so a state is made
        // and stored once and later passes return the same one. For example, defaults 1 with
        // initialOffset 120 starts it at 0.
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new ListState((defaults & 1) != 0 ? 0 : initialOffset);
            composer.updateRememberedValue(remembered);
        }
        return (ListState) remembered;
    }
}
