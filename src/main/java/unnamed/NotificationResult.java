/*
 * Bundles the chat changes from one notification, with a mask that can blank the optional parts.
 */
package unnamed;

import java.util.Set;

/**
 * What one server notification changed in the chats: the targets whose history changed, a poke
 * received, and a new message as a pair of its target and entry. Bit 1 of mask leaves poke null,
 * bit 2 leaves message null.
 */
public final class NotificationResult {
    public final Set changedTargets;
    public final Poke poke;
    public final Pair message;

    public NotificationResult(Set changedTargets, Poke poke, Pair message, int mask) {
        this.changedTargets = changedTargets;
        // Example: mask 6 sets both poke and message to null, while mask 0 keeps both as given.
        this.poke = (mask & 2) != 0 ? null : poke;
        this.message = (mask & 4) != 0 ? null : message;
    }
}
