/*
 * Kind 29 stores the x half of the SizeValue's packed ints; every other kind stores its argument
 * unchanged.
 */
package unnamed;

/**
 * Writes what it is given into state. Kinds 0, 17 and 22 to 27 take the new value as it is (0 the
 * nickname, 17 the chat draft, 22 to 25 and 27 the settings of a tab, 26 the language, 28 the
 * identity text to import, 30 a channel's password and whether to remember it, 31 whether the
 * connect form saves its server); kind 29
 * takes a measured size, a SizeValue of two packed ints, and keeps its width.
 */
public final class StateSetterLambda implements ActionCallback2 {
    public final MutableState state;
    public final byte kind;

    public StateSetterLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 29) {
            // Only the width is kept; the height half of packed is dropped.
            state.setValue(IntOffsets.x(((SizeValue) value).packed));
        } else {
            state.setValue(value);
        }
        return Unit.INSTANCE;
    }
}
