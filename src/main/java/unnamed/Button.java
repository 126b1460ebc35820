package unnamed;

/**
 * Another name of the ChannelUtils holder.
 */
public class Button extends ChannelUtils {
    protected Button() {
    }
}
