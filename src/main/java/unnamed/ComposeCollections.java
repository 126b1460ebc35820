/*
 * Gives the Button helpers, and through them ChannelUtils, another class name.
 */
package unnamed;

/**
 * Another name of the ChannelUtils helpers (through Button, which adds the button and scroll ones).
 */
public class ComposeCollections extends Button {
    protected ComposeCollections() {
    }
}
