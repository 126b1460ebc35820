/*
 * Lists the three channel lifetimes that channelTypeParams turns into the permanent and
 * semi-permanent flags.
 */
package unnamed;

/**
 * How long a channel lives on the server: until deleted, until the server restarts, or until
 * its last member leaves.
 */
public enum ChannelType {
    PERMANENT,
    SEMI_PERMANENT,
    TEMPORARY
}
