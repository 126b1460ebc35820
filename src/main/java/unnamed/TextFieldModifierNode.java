/*
 * Focus node that links a legacy text field to its TextInputAdapter and publishes its layout
 * coordinates as observable state.
 */
package unnamed;

public final class TextFieldModifierNode extends FocusNode implements TextInputModifier, RemeasureModifier {
    public TextInputAdapter textInputAdapter;
    public LegacyTextFieldState state;
    public TextFieldSelectionController selectionController;
    public final MutableState layoutCoordinates;

    public TextFieldModifierNode(TextInputAdapter textInputAdapter, LegacyTextFieldState state, TextFieldSelectionController selectionController) {
        this.textInputAdapter = textInputAdapter;
        this.state = state;
        this.selectionController = selectionController;
        layoutCoordinates = StateFactoryKt.mutableStateOf(null);
    }

    @Override
    public final void onAttach() {
        TextInputAdapter adapter = textInputAdapter;
        // An adapter holds at most one node; attaching while another node is registered is
        // reported through PreconditionUtils.check before this node takes its place.
        if (adapter.modifierNode != null) {
            PreconditionUtils.check("Expected textInputModifierNode to be null");
        }
        adapter.modifierNode = this;
    }

    @Override
    public final void onDetach() {
        textInputAdapter.removeModifierNode(this);
    }

    @Override
    public final void onGlobalPositioned(Coordinator coordinates) {
        // Coordinates start as null and are replaced on each call, so readers of the state see the
        // latest value.
        layoutCoordinates.setValue(coordinates);
    }
}
