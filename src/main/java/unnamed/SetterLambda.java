/*
 * Click handler that writes one fixed value into state when getValue runs. The value is picked by
 * kind. The same class serves many buttons, each built with the state it should change and its
 * kind.
 */
package unnamed;

/**
 * Writes one value into a state of the main screen; kind tells which: 0, 1, 2, 8 and 29 (the
 * servers tab's chat sign-in) open the sign-in page, 5 the avatar page, 6 the voice page, 14 the
 * home page; 3 and 4 show the info and update dialogs, 15 the update dialog from the banner; 7, 9,
 * 10, 13 and 16 clear the switch target, the edited server, the pending action, the message and
 * the new channel's editor; 11 and 12 hide the info and update dialogs.
 */
public final class SetterLambda implements ValueProvider {
    public final MutableState state;
    public final byte kind;

    public SetterLambda(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // The default branch covers kinds 7, 9, 10, 13 and 16, and also any kind not listed, all
        // of which write null.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 8:
            case 29:
                // Five kinds share this page value, so the sign-in page can be opened from several
                // places.
                state.setValue("LOGIN");
                break;
            case 5:
                state.setValue("AVATAR");
                break;
            case 6:
                state.setValue("VOICE");
                break;
            case 14:
                state.setValue("HOME");
                break;
            case 3:
            case 4:
            case 15:
                // Kinds 3, 4 and 15 show a dialog; kinds 11 and 12 below hide one.
                state.setValue(Boolean.TRUE);
                break;
            case 11:
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
