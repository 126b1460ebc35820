package unnamed;

import java.util.Collections;
import java.util.List;

public class ChannelUtils {
    protected ChannelUtils() {
    }

    /** Ends building a list: a read-only view of the built list. */
    public static List singletonList(List built) {
        return Collections.unmodifiableList(built);
    }
}
