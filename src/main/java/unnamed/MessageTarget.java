package unnamed;

/**
 * Where a text message goes: the server, a channel, or one person (UserIdentity, a private chat).
 */
public interface MessageTarget {
}
