/*
 * Provides character tests for input checks, an image option key, and a lookup from a focus node
 * up to the Android view that hosts its layout tree.
 */
package unnamed;

/**
 * Static helpers of characters.
 */
public class CharValidator {
    /** Image option: while a request has no placeholder, keep showing the image shown before. */
    public static final ExtraKey fallbackOption = new ExtraKey(Boolean.TRUE);

    protected CharValidator() {
    }

    /** Whether c is whitespace: a Java whitespace or any Unicode space character. */
    public static boolean isWhitespace(char c) {
        // isSpaceChar adds characters that Character.isWhitespace leaves out, such as the no-break
        // space U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /** Whether c may not stand in a chat credential or user id: a control character or whitespace. */
    public static boolean isInvalid(char c) {
        return Character.isISOControl(c) || isWhitespace(c);
    }

    /** The Android view hosting node's layout tree; fails when the node is not attached to one. */
    public static android.view.View requireView(FocusNode node) {
        LayoutNode root = ModifierNodeKt.requireLayoutNode(node);
        // Climbs the parent links to the root, because ownerView is read from the root node.
        while (root.parent != null) {
            root = root.parent;
        }
        // A tree that is not attached has no owner view, so callers must only use this on attached
        // nodes.
        if (root.ownerView == null) {
            throw new IllegalStateException("The layout tree of this node is not hosted in a view");
        }
        return root.ownerView;
    }
}
