/*
 * An immutable pair of strings: primaryText gives the nickname, and secondaryText gives the key.
 */
package unnamed;

/**
 * A private-chat partner known to the chat history: value is the chat target's key (the unique id),
 * name the nickname it last wrote under. Searches match either.
 */
public final class ChannelEntry {
    public final String value;
    public final String name;

    public ChannelEntry(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String primaryText() {
        return name;
    }

    public String secondaryText() {
        return value;
    }
}
