/*
 * Adds no members; it only inherits from ChannelUtils.
 */
package unnamed;

/**
 * Another name of the ChannelUtils holder.
 */
public class ListUtils extends ChannelUtils {
    protected ListUtils() {
    }
}
