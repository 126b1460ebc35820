/*
 * Enumerates the two chat tabs, CHANNELS and CHAT, in that ordinal order.
 */
package unnamed;

public enum ChatTab {
    CHANNELS,
    CHAT
}
