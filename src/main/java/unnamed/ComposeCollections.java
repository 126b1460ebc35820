package unnamed;

/**
 * Another name of the ChannelUtils helpers.
 */
public class ComposeCollections extends ChannelUtils {
    protected ComposeCollections() {
    }
}
