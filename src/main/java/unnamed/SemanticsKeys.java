/*
 * Static key constants, each made once when the class loads and then shared by every node that
 * publishes or reads that property. The name string given to each key is all that tells it apart
 * in printed output. The protected constructor lets SemanticsProperties extend this holder without
 * anyone creating an instance.
 */
package unnamed;

/**
 * Semantics property keys that nodes publish: the click action and the selected state.
 */
public class SemanticsKeys {
    /** The action run when the node is clicked; its presence marks the node clickable. */
    public static final AccessibilityKey key = new AccessibilityKey("OnClick");
    /**
     * Holds the node's selected state as a boolean.
     */
    public static final AccessibilityKey booleanState = new AccessibilityKey("Selected");
    /** The progress of a slider or progress bar: a ScaleSpec. */
    public static final AccessibilityKey rangeKey = new AccessibilityKey("ProgressBarRangeInfo");

    /** The kind of control the node is: a KeyPolicy. */
    public static final AccessibilityKey ROLE = new AccessibilityKey("Role");
    /** The descriptions read out for the node: a list of strings. */
    public static final AccessibilityKey CONTENT_DESCRIPTION = new AccessibilityKey("ContentDescription");
    /**
     * Set true on a container whose descendants accessibility services should visit together
     * before moving on to the nodes after it.
     */
    public static final AccessibilityKey IS_TRAVERSAL_GROUP = new AccessibilityKey("IsTraversalGroup");
    /** A Float placing the node before (lower) or after (higher) its siblings in traversal; 0 unless set. */
    public static final AccessibilityKey TRAVERSAL_INDEX = new AccessibilityKey("TraversalIndex");
    /** Set on the content of a popup, which is shown in a window of its own. */
    public static final AccessibilityKey IS_POPUP = new AccessibilityKey("IsPopup");
    /** Where the selection handle of a text field is shown, a SelectionHandleInfo. */
    public static final AccessibilityKey SELECTION_HANDLE = new AccessibilityKey("SelectionHandleInfo");
    /** Set on the content of a dialog, which is shown in a window of its own. */
    public static final AccessibilityKey IS_DIALOG = new AccessibilityKey("IsDialog");

    /**
     * Protected, not private, so that a subclass can exist while no instance is made.
     */
    protected SemanticsKeys() {
    }
}
