/*
 * Subclass of ChannelUtils that adds nothing of its own.
 */
package unnamed;

/**
 * Another name of the ChannelUtils holder.
 */
public class Sets extends ChannelUtils {
    /**
     * Protected, so only subclasses can construct one.
     */
    protected Sets() {
    }
}
