/*
 * Stores the arguments of one TextField call and replays them when invoked with a composer. The
 * constructor turns the int softWrap into a boolean, where any nonzero value is true, and narrows
 * maskChar to a char. invoke turns softWrap back into 1 or 0, so a stored 5 is replayed as 1.
 */
package unnamed;

public final class TextComposable implements ComposableLambda {

    public final int changed;
    public final int defaults;

    public final String text;
    public final ActionCallback2 onTextChange;
    public final ComposeModifier modifier;
    public final boolean readOnly;
    public final TextStyleSpec textStyle;

    public final KeyboardOptions keyboard;
    public final Object actions;

    public final boolean singleLine;
    public final int maxLines;
    public final boolean softWrap;

    public final VisualTransformSpec visualTransformation;
    public final ActionCallback2 onTextLayout;
    public final TextShape textShape;
    public final SolidColor cursorBrush;
    public final ComposableFunction3 decorator;

    public final char maskChar;

    public TextComposable(
        String text,
        ActionCallback2 onTextChange,
        ComposeModifier modifier,
        boolean readOnly,
        TextStyleSpec textStyle,
        KeyboardOptions keyboard,
        Object actions,
        boolean singleLine,
        int maxLines,
        int softWrap,
        VisualTransformSpec visualTransformation,
        ActionCallback2 onTextLayout,
        TextShape textShape,
        SolidColor cursorBrush,
        ComposableFunction3 decorator,
        int changed,
        int defaults,
        int maskChar
    ) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboard = keyboard;
        this.actions = actions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.softWrap = softWrap != 0;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.textShape = textShape;
        this.cursorBrush = cursorBrush;
        this.decorator = decorator;
        this.changed = changed;
        this.defaults = defaults;
        // Only the low 16 bits survive the narrowing, so 0x10041 becomes 'A', which is 0x41.
        this.maskChar = (char)maskChar;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on in the stored changed flags before updateChangedFlags; the incoming
        // changed argument is only type-checked.
        int changedRepresentation = ComposerUtils.updateChangedFlags(this.changed | 1);
        int defaultsRepresentation = ComposerUtils.updateChangedFlags(defaults);

        // The arguments must stay in TextField's parameter order. Several neighbours share a type,
        // such as the two ActionCallback2 callbacks or maxLines and the softWrap int, so a swap
        // would still compile.
        TextFieldKt.TextField(
            text,
            onTextChange,
            modifier,
            readOnly,
            textStyle,
            keyboard,
            actions,
            singleLine,
            maxLines,
            softWrap ? 1 : 0,
            visualTransformation,
            onTextLayout,
            textShape,
            cursorBrush,
            decorator,
            c,
            changedRepresentation,
            defaultsRepresentation,
            maskChar
        );

        return Unit.a;
    }
}
