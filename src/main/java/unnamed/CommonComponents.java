/*
 * Makes the ChannelComponents helpers reachable under a second class name.
 */
package unnamed;

/** Another name of the ChannelComponents helpers, under which some files call them. */
public class CommonComponents extends ChannelComponents {
    protected CommonComponents() {
    }
}
