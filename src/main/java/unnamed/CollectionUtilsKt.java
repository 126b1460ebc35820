package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public abstract class CollectionUtilsKt {
    /**
     * Set mask bits pick defaults: 1 gives ", " as separator, 2 gives an empty prefix, 4 gives an
     * empty postfix, and 32 drops transform. With mask 0, separator ";" and ["a","b"], the result
     * is "[\n\ta;b\n]".
     */
    public static String joinToString$default(List list, String separator, oi0 transform, int mask) {
        try {
            String resolvedSeparator = (mask & 1) != 0 ? ", " : separator;
            String prefix = (mask & 2) != 0 ? "" : "[\n\t";
            String postfix = (mask & 4) != 0 ? "" : "\n]";
            if ((mask & 32) != 0) {
                transform = null;
            }
            StringBuilder sb = new StringBuilder();
            ((Appendable) sb).append((CharSequence) prefix);
            int size = list.size();
            int index = 0;
            int count = 0;
            while (index < size) {
                Object element = list.get(index);
                index++;
                count++;
                // The separator goes before every element except the first.
                if (count > 1) {
                    ((Appendable) sb).append((CharSequence) resolvedSeparator);
                }
                if (transform != null) {
                    ((Appendable) sb).append((CharSequence) transform.h(element));
                } else if (element == null || element instanceof CharSequence) {
                    ((Appendable) sb).append((CharSequence) element);
                } else if (element instanceof Character) {
                    ((Appendable) sb).append(((Character) element).charValue());
                } else {
                    ((Appendable) sb).append((CharSequence) element.toString());
                }
            }
            ((Appendable) sb).append((CharSequence) postfix);
            String string = sb.toString();
            string.getClass();
            return string;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Declared as returning Void so it can be used in expressions, but it always throws.
     */
    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
