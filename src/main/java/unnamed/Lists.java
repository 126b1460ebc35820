/*
 * Static helpers that copy lists and iterables into a new ArrayList or LinkedHashSet, join
 * elements into text, and offer a few checked accessors. Nearly every method builds a fresh
 * collection, so callers may change the result without touching the input; optimizeReadOnlyList
 * can instead hand back its own argument. The join helpers take a mask whose bits stand for
 * parameters left at their defaults.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Static helpers of lists and iterables.
 */
public class Lists {
    protected Lists() {
    }

    /** A read-only list of a copy of the elements. */
    public static <T> java.util.List<T> immutableListOf(T... elements) {
        // clone copies the array first, so later writes to the caller's array do not show in the
        // list.
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements.clone()));
    }

    /**
     * The list itself, or a smaller read-only form when it holds no element or one: the empty
     * list, or a singleton list.
     */
    public static java.util.List optimizeReadOnlyList(java.util.List list) {
        switch (list.size()) {
            case 0:
                return java.util.Collections.emptyList();
            case 1:
                // Copies out the single element, so the result no longer follows the original
                // list.
                return java.util.Collections.singletonList(list.get(0));
            default:
                // With two or more elements the argument itself comes back, not wrapped, so it
                // stays as writable as it was.
                return list;
        }
    }

    /** The elements that are not null, in their order. */
    public static java.util.ArrayList listOfNotNull(Object[] elements) {
        java.util.ArrayList list = new java.util.ArrayList(elements.length);
        for (Object element : elements) {
            if (element != null) {
                list.add(element);
            }
        }
        return list;
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** The last element, or null for an empty list. */
    /** The element at index, or null when index is outside the list. */
    public static Object getOrNull(int index, java.util.List list) {
        // Negative and too large indexes both give null instead of throwing; for example, index 3
        // of a 3-element list gives null.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object lastOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * The elements as text, each through transform when there is one, between prefix and postfix
     * and apart by separator. mask marks the parameters left at their default: 1 the separator
     * (", "), 2 the prefix and 4 the postfix (both empty), 32 the transform (none).
     */
    public static String join(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback2 transform, int mask) {
        // A default replaces whatever was passed. With mask 39 (1 | 2 | 4 | 32), the elements 1,
        // 'a' and "b" join to "1, a, b".
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        int count = 0;
        for (Iterator it = elements.iterator(); it.hasNext(); ) {
            Object element = it.next();
            // The separator goes before every element but the first, so one element gives no
            // separator and no elements give just prefix and postfix.
            if (++count > 1) {
                builder.append(separator);
            }
            if (transform != null) {
                // transform must return a CharSequence; any other result fails the cast.
                builder.append((CharSequence) transform.invoke(element));
            } else if (element == null || element instanceof CharSequence) {
                // A null element goes through StringBuilder's null handling and appears as the
                // text null.
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(element.toString());
            }
        }
        builder.append(postfix);
        return builder.toString();
    }

    /** The Byte elements of the collection as an array, in order. */
    public static byte[] toByteArray(Collection bytes) {
        // Every element must be a Byte: another type fails the cast, and a null fails unboxing.
        byte[] array = new byte[bytes.size()];
        int index = 0;
        for (Object element : bytes) {
            array[index++] = ((Byte) element).byteValue();
        }
        return array;
    }

    /** A new list of the elements without repeats, each at its first place. */
    public static java.util.List distinct(Iterable elements) {
        // LinkedHashSet keeps the first of equal elements at its first place, so [a, b, a, c]
        // gives [a, b, c].
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        return new java.util.ArrayList(set);
    }

    /** A new list of the elements without the first one equal to element. */
    public static java.util.List minus(Iterable elements, Object element) {
        java.util.ArrayList list = new java.util.ArrayList();
        boolean removed = false;
        for (Object item : elements) {
            // The flag lets only the first match drop out: [a, b, a] minus a gives [b, a].
            if (!removed && EqualsUtil.areEqual(item, element)) {
                removed = true;
            } else {
                list.add(item);
            }
        }
        return list;
    }

    /** A new list of the collection's elements followed by element. */
    public static java.util.List plus(Collection collection, Object element) {
        // Room for every element plus the added one, so the list does not grow while it fills.
        java.util.ArrayList list = new java.util.ArrayList(collection.size() + 1);
        list.addAll(collection);
        list.add(element);
        return list;
    }

    /** A new list of the collection's elements followed by the elements of more. */
    public static java.util.List plus(Collection collection, Iterable more) {
        java.util.ArrayList list = new java.util.ArrayList(collection);
        for (Object element : more) {
            list.add(element);
        }
        return list;
    }

    /** A new list of the last n elements of list, or all of them when it has fewer. */
    public static java.util.List takeLast(int n, java.util.List list) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested element count " + n + " is less than zero.");
        }
        int size = list.size();
        // subList is a view, so it is copied. Size 5 with n 2 takes indexes 3 and 4, while n 9
        // clamps the start to 0 and takes everything.
        return new java.util.ArrayList(list.subList(Math.max(0, size - n), size));
    }

    /** A new list of the elements, in their order. */
    public static java.util.List toList(Iterable elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        for (Object element : elements) {
            list.add(element);
        }
        return list;
    }

    /** A new set of the elements, in their first order. */
    public static java.util.Set toSet(Iterable elements) {
        java.util.LinkedHashSet set = new java.util.LinkedHashSet();
        for (Object element : elements) {
            set.add(element);
        }
        return set;
    }

    /** The first element; an empty list throws NoSuchElementException. */
    public static Object first(java.util.List list) {
        // An empty list throws rather than giving null; firstOrNull is the form that gives null.
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** A new list of the elements in the comparator's order; equal elements keep their order. */
    /** Sorts list in place with comparator; equal elements keep their order. */
    public static void sortWith(java.util.List list, java.util.Comparator comparator) {
        // Collections.sort is a stable merge sort, and lists of zero or one element are left
        // alone.
        if (list.size() > 1) {
            java.util.Collections.sort(list, comparator);
        }
    }

    public static java.util.List sortedWith(Iterable elements, java.util.Comparator comparator) {
        // toList already makes a new list, so sorting that copy leaves the input's order as it
        // was.
        java.util.ArrayList list = new java.util.ArrayList(toList(elements));
        list.sort(comparator);
        return list;
    }

    /** The first n elements, or all of them when there are fewer. */
    public static java.util.List take(Iterable elements, int n) {
        java.util.ArrayList list = new java.util.ArrayList();
        // A zero or negative n returns at once, without touching the iterator.
        if (n <= 0) {
            return list;
        }
        for (Object element : elements) {
            list.add(element);
            // Stops as soon as n elements are taken, so the rest of the iterable is never read.
            if (list.size() == n) {
                break;
            }
        }
        return list;
    }

    /** The elements after the first n. */
    public static java.util.List drop(int n, Iterable elements) {
        java.util.ArrayList list = new java.util.ArrayList();
        int index = 0;
        for (Object element : elements) {
            // Every element is still visited, and a zero or negative n keeps them all.
            if (index++ >= n) {
                list.add(element);
            }
        }
        return list;
    }

    /**
     * The elements as text, separator between them, within prefix and postfix, each element
     * turned to text by transform; bits 1, 2 and 5 of mask leave prefix and postfix empty and
     * transform out.
     */
    public static String joinToString(Iterable elements, CharSequence separator, CharSequence prefix, CharSequence postfix, ActionCallback2 transform, int mask) {
        StringBuilder builder = new StringBuilder();
        // A null prefix or postfix counts as empty, just as the mask bits do; separator has no
        // default here and is appended as given.
        builder.append((mask & 2) != 0 || prefix == null ? "" : prefix);
        int count = 0;
        for (Object element : elements) {
            if (count++ > 0) {
                builder.append(separator);
            }
            // Bit 32 leaves transform out even when one is passed. A result that is not text, null
            // included, goes through String.valueOf.
            Object shown = (mask & 32) == 0 && transform != null ? transform.invoke(element) : element;
            builder.append(shown instanceof CharSequence ? (CharSequence) shown : String.valueOf(shown));
        }
        builder.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return builder.toString();
    }

    /**
     * Appends the elements to buffer, ", " between them, each turned to text by transform; mask
     * keeps the separator, prefix, postfix and limit at their defaults.
     */
    public static StringBuilder joinTo(Iterable elements, StringBuilder buffer, ActionCallback2 transform, int mask) {
        // Always joins with ", " and mask 6, so prefix and postfix are empty and transform, when
        // given, turns each element to text.
        return buffer.append(joinToString(elements, ", ", null, null, transform, 6));
    }

    /** The elements in lists of two, in order; with an odd count the last list holds one. */
    public static java.util.ArrayList chunkInPairs(Iterable elements) {
        java.util.ArrayList chunks = new java.util.ArrayList();
        java.util.ArrayList chunk = null;
        for (Object element : elements) {
            // A new pair starts when there is none yet or the last one is full, so a, b, c gives
            // [[a, b], [c]].
            if (chunk == null || chunk.size() == 2) {
                chunk = new java.util.ArrayList(2);
                chunks.add(chunk);
            }
            chunk.add(element);
        }
        return chunks;
    }
}
