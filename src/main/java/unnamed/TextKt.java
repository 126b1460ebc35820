/*
 * Adds no members; it only exposes ComposeComponents under another class name.
 */
package unnamed;

/**
 * The ComposeComponents text composable, under the name the about and account dialogs call it by.
 */
public class TextKt extends ComposeComponents {
    protected TextKt() {
    }
}
