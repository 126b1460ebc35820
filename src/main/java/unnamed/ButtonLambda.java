package unnamed;

/**
 * Goes back from a page of the main screen to HOME: kind 0 the sign-in page, 1 and 2 a room,
 * 3 and 6 the voice page, 4 the connect form, 5 the avatar page.
 */
public final class ButtonLambda implements ValueProvider, LambdaBase {
    public final MutableState page;
    public final byte kind;

    public ButtonLambda(MutableState page, byte kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        page.setValue("HOME");
        return Unit.INSTANCE;
    }
}
