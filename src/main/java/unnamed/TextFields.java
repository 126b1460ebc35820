/*
 * Builds an outlined text field in the composer: a remembered TextFieldSession carries the editing
 * state between compositions, the modifier chain draws the outline and takes taps, and a row lays
 * out a column with the label and either the placeholder or the transformed text, followed by the
 * trailing icon. Focus read from the session picks between the focused and unfocused colours of
 * colors throughout.
 */
package unnamed;

/**
 * The outlined text field.
 */
public class TextFields {
    protected TextFields() {
    }

    /**
     * A text field in an outline along shape (2 dp in the focused indicator colour while focused,
     * else 1 dp in the unfocused one), at least 56 dp high: the label above the text, the
     * placeholder in place of an empty text, the trailing icon at the end, each in its colour of
     * colors. The text is shown through transform. A tap, unless readOnly, focuses the field and
     * opens the keyboard that keyboard asks for; each edit reports the new text to onValueChange,
     * which decides the text shown. An IME action ends the editing. textStyle and keyboardActions
     * are not used; singleLine keeps the text to one line, maxLines and minLines are not used.
     */
    public static void outlinedTextField(String value, ActionCallback2 onValueChange, ComposeModifier modifier, boolean readOnly, TextStyleSpec textStyle,
            ComposableLambda label, ComposableLambda placeholder, ComposableLambda trailingIcon, VisualTransformSpec transform, KeyboardOptions keyboard,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, ColorScheme colors, Composer composer, int changed, int changed1,
            int defaults) {
        composer.startReplaceGroup(-1820613003);
        // A new session is made only when the composer holds no value at this spot, so the same
        // session, with its focus and input state, serves every later composition.
        Object remembered = composer.rememberedValue();
        if (remembered == SharedHolder.defaultStyle) {
            remembered = new TextFieldSession();
            composer.updateRememberedValue(remembered);
        }
        TextFieldSession session = (TextFieldSession) remembered;
        // Given no keyboard options, fixed defaults supply the keyboard type and IME action.
        KeyboardOptions options = keyboard != null ? keyboard : new KeyboardOptions(1, 1, 12);
        // Runs on every composition, so a changed value from the caller resets the cursor to the
        // end of it, while text equal to the session's own keeps its selection.
        session.update(value, onValueChange, new FocusRequest(singleLine, 0, true, options.keyboardType, options.imeAction));
        boolean focused = ((Boolean) session.focused.getValue()).booleanValue();
        long indicator = focused ? colors.focusedIndicatorColor : colors.unfocusedIndicatorColor;
        // Order of the chain: the input modifier element on the session's adapter, a minimum
        // height of 56 dp, clipping to shape, the container colour, then the border of 2 or 1 dp.
        ComposeModifier outlined = ShapeModifiers.border(BackgroundModifiers.background(FloatMath.clip(SizeModifiers.heightIn(modifier.then(new TextFieldModifierElement(session.adapter)), 56.0F, 0.0F, 2), shape),
                focused ? colors.focusedContainerColor : colors.unfocusedContainerColor, shape), focused ? 2.0F : 1.0F, indicator, shape);
        // The session is passed as the click handler, so a tap runs its getValue, which focuses
        // the field; readOnly disables the click.
        ComposeModifier field = PaddingModifiers.paddingXY(EffectsUtil.clickable(outlined, !readOnly, null, session, 0), 16.0F, 8.0F);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(LayoutKit.arrangeStart, AppUtil.centerVertically, composer, 0), field);
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0), new FloatBooleanElement(1.0F, true));
        withColor(label, focused ? colors.focusedLabelColor : colors.unfocusedLabelColor, composer);
        // The placeholder needs both an empty value and a placeholder; an empty value without one
        // still composes the text.
        if (value.isEmpty() && placeholder != null) {
            composer.startReplaceGroup(1103357410);
            withColor(placeholder, focused ? colors.focusedPlaceholderColor : colors.unfocusedPlaceholderColor, composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1103357411);
            // The transform changes only what is shown; the session and onValueChange keep working
            // on the untransformed value.
            String shown = (transform != null ? transform : VisualTransformSpec.NONE).filter(value);
            long textColor = focused ? colors.focusedTextColor : colors.unfocusedTextColor;
            // Only the text and its colour are given, and the one-line limit of a single-line field.
            Texts.text(shown, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, singleLine ? 1 : 0, 0, null, composer, 0, 0, singleLine ? 245754 : 262138);
            composer.endReplaceGroup();
        }
        composer.endNode();
        withColor(trailingIcon, focused ? colors.focusedTrailingIconColor : colors.unfocusedTrailingIconColor, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Composes content, when there is one, with color as its content colour. */
    private static void withColor(ComposableLambda content, long color, Composer composer) {
        // Distinct group keys for present and absent content keep the composer's groups apart when
        // content appears or goes.
        composer.startReplaceGroup(content != null ? 1103357412 : 1103357413);
        if (content != null) {
            composer.startProvider(ContentColors.LocalContentColor.provides(new ColorValue(color)));
            content.invoke(composer, 0);
            composer.endProvider();
        }
        composer.endReplaceGroup();
    }
}
