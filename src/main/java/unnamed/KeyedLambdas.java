/*
 * A draw callback that paints one translucent circle on the DrawScope it is given.
 */
package unnamed;

/**
 * A draw block chosen by kind, given the DrawScope. Kind 15 draws the soft disc of the brand
 * colour that the welcome screen's mascot stands on: centred, as wide as the smaller side allows.
 */
public final class KeyedLambdas implements ActionCallback2 {
    public final byte kind;

    public KeyedLambdas(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DrawScope scope = (DrawScope) arg;
        // The body does not read kind, so every instance draws this disc; alpha 0.12 turns the
        // brand colour into a soft tint.
        DrawScope.drawCircle(scope, ColorValue.withAlpha(0.12F, AppColors.primaryColor), 0.0F, 0L, null, 6);
        return Unit.INSTANCE;
    }
}
