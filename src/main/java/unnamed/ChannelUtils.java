package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ChannelUtils {
    protected ChannelUtils() {
    }

    /** The elements as a fixed-size list; no elements give the empty list. */
    public static List listOf(Object... elements) {
        return elements.length > 0 ? Arrays.asList(elements) : Collections.emptyList();
    }

    /** A new list of the elements that are not null, in their order. */
    public static ArrayList asList(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** A read-only list of the one element. */
    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** Ends building a list: a read-only view of the built list. */
    public static List singletonList(List built) {
        return Collections.unmodifiableList(built);
    }

    /** The size of a collection, else 10 as a starting capacity for other iterables. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection) iterable).size() : 10;
    }

    /** A read-only set of the elements, iterated in their first-seen order. */
    public static Set setOf(Object... elements) {
        return elements.length > 0 ? Collections.unmodifiableSet(new LinkedHashSet(Arrays.asList(elements))) : Collections.emptySet();
    }
}
