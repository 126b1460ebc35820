package unnamed;

/**
 * Kinds 0 and 1 set the state true or false, kinds 2 and 3 flip it, and all four return Unit. Any
 * other kind returns the state value, as a TextLayoutResult for kinds other than 7.
 */
public final class ToggleAction implements ValueProvider {
	public final byte kind;
	public final MutableState state;
	@Override
	public final Object getValue() {
		byte kind = this.kind;
		Unit unit = Unit.INSTANCE;
		MutableState state = this.state;
		switch (kind) {
			case 0:
				state.setValue(Boolean.TRUE);
				return unit;
			case 1:
				state.setValue(Boolean.FALSE);
				return unit;
			case 2:
				// Unboxing throws if the state holds null.
				state.setValue(!(Boolean) state.getValue());
				return unit;
			case 3:
				state.setValue(!(Boolean) state.getValue());
				return unit;
			case 7:
				// The coordinates last recorded in the state, or null before the first placement.
				return state.getValue();
			default:
				return (SelectionState) state.getValue();
		}
	}

	public ToggleAction(final MutableState state, final byte kind) {
		this.state = state;
		this.kind = kind;
	}
}
