/*
 * Adds no members; every helper is inherited unchanged from Lists.
 */
package unnamed;

/**
 * The list helpers of Lists, under the name some callers give them.
 */
public class ListUtil extends Lists {
    protected ListUtil() {
    }
}
