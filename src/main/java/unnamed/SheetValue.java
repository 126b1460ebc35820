/*
 * The three anchors that SheetTask and SheetWindow snap the sheet controller to.
 */
package unnamed;

/** Where a modal bottom sheet rests: hidden, fully expanded, or partially expanded. */
public enum SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded
}
