/*
 * Has no behavior of its own: the three mutable slots are written and read directly, and each must
 * be checked for null before use.
 */
package unnamed;

/**
 * The actions a bottom sheet offers its semantics, as the last composition set them: expand it,
 * bring it to its partial height, dismiss it. A slot is null while the sheet offers no such action.
 */
public final class SheetController {
    public ValueProvider expandAction;
    public ValueProvider collapseAction;
    public ValueProvider hideAction;
}
