/*
 * The bits combine: a link that is focused and pressed at once holds 5.
 */
package unnamed;

/**
 * The interactions a link is in, as bits of state: 1 focused, 2 hovered, 4 pressed; whatever draws
 * the link reads them to pick its style.
 */
public final class LinkInteraction {
    public final ParcelableInteger state = new ParcelableInteger(0);
}
