/*
 * Builds a coroutine context as a left-leaning chain, where each CombinedContext adds one element
 * to the right of a shorter context. get and minusKey walk from the newest element leftwards and
 * compare keys by identity. plus flattens the added context into its elements and appends each one
 * after removing any element with the same key. As a result each key appears once, and the latest
 * element for a key wins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A context of two or more elements: the elements of left, then element.
 */
public final class CombinedContext implements CoroutineContext {
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public Element get(Key key) {
        if (element.getKey() == key) {
            return element;
        }
        return left.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        if (element.getKey() == key) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Returning this when nothing was removed keeps the existing chain shared rather than
        // rebuilding it.
        if (newLeft == left) {
            return this;
        }
        // A single remaining element stands alone instead of being wrapped around an empty left.
        if (newLeft == EmptyCoroutineContext.INSTANCE) {
            return element;
        }
        return new CombinedContext(newLeft, element);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return plus(this, context);
    }

    /** The elements of context in the order they were added. */
    public static List elements(CoroutineContext context) {
        ArrayList list = new ArrayList();
        while (context instanceof CombinedContext) {
            CombinedContext combined = (CombinedContext) context;
            // The walk starts at the newest element, so inserting at 0 leaves the list oldest
            // first; for example, [[a, b], c] gives a, b, c.
            list.add(0, combined.element);
            context = combined.left;
        }
        // The chain ends at a context that is not combined, and that context is added only when it
        // is an Element.
        if (context instanceof Element) {
            list.add(0, context);
        }
        return list;
    }

    public static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
        CoroutineContext result = base;
        for (Object item : elements(context)) {
            Element element = (Element) item;
            // Removing the key first moves a replaced element to the newest end; for example, [a,
            // b] plus a' (same key as a) gives [b, a'].
            CoroutineContext rest = result.minusKey(element.getKey());
            result = rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(rest, element);
        }
        return result;
    }

    @Override
    public String toString() {
        return "[" + left + ", " + element + "]";
    }
}
