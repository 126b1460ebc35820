/*
 * Renders a text field in Compose. It first computes per-parameter change bits and fills in
 * defaults, then keeps a remembered TextFieldValue whose selection and composition survive new
 * text from the caller. It derives line limits and calls EqualsUtil.BasicTextField. The composer
 * calls must stay paired and ordered: the restart group, the defaults group and each
 * rememberedValue read followed by its update.
 */
package unnamed;

public abstract class TextFieldKt {
    static {
        AppUiUtils.packFloatPair(40.0f, 40.0f);
    }

    /**
     * changed and changed1 carry small bit slots per parameter from the caller, and defaultMask
     * marks the parameters to replace with defaults.
     */
    public static final void TextField(final String text, final ActionCallback2 onValueChange, ComposeModifier modifier, boolean enabled, TextStyleSpec textStyleSpec, KeyboardOptions lineLimits, Object labelSlot, boolean singleLine, int maxLines, int minLines, VisualTransformSpec keyboardOptions, ActionCallback2 actionCallback, TextShape textShape, SolidColor painter, ComposableFunction3 decorationBox, Composer composer, int changed, int changed1, int defaultMask) {
        composer.startRestartGroup(2026950908);
        int dirty;
        // Each slot is filled only when the caller left it empty: composer.changed gives the
        // higher value (4 for text) when changed and the lower (2) when not.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        // A defaulted parameter gets its whole slot set without asking the composer; 0x6000 here
        // and 0x6000000 for singleLine.
        if ((defaultMask & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(false) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(textStyleSpec) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(lineLimits) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(labelSlot) ? 8388608 : 4194304;
        }
        int singleLineDefault = defaultMask & 0x100;
        if (singleLineDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(maxLines) ? 536870912 : 268435456;
        }
        int minLinesDefault = defaultMask & 0x400;
        int dirty1;
        // A second word, dirty1, holds the slots for minLines and the parameters after it.
        if (minLinesDefault != 0) {
            dirty1 = changed1 | 6;
        } else {
            dirty1 = changed1 | (composer.changed(minLines) ? 4 : 2);
        }
        int keyboardOptionsDefault = defaultMask & 0x800;
        if (keyboardOptionsDefault != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composer.changed(keyboardOptions) ? 32 : 16;
        }
        int textShapeDefault = defaultMask & 0x2000;
        // painter is always checked with composer.changed, whatever changed1 holds for it.
        dirty1 = (textShapeDefault != 0 ? dirty1 | 0xd80 : dirty1 | 0x180 | (composer.changed(textShape) ? 2048 : 1024)) | (composer.changed(painter) ? 16384 : 8192);
        int decorationBoxDefault = defaultMask & 0x8000;
        if (decorationBoxDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changedInstance(decorationBox) ? 131072 : 65536;
        }
        VisualTransformSpec keyboardOptions1;
        ActionCallback2 actionCallback1;
        TextShape textShape1;
        ComposableFunction3 decorationBox1;
        // 0x12492493 keeps bit 0 and the low bit of each slot. Equality with 0x12492492 (and
        // 0x12493 with 0x12492 in dirty1) means every slot reads "unchanged" and bit 0 is clear,
        // the only case where the body may be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x12493) != 74898)) {
            composer.startDefaults();
            EmptyMarker empty = SharedHolder.defaultStyle;
            // When the caller set bit 0 and the defaults are still valid, the earlier values are
            // kept and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                keyboardOptions1 = keyboardOptions;
                actionCallback1 = actionCallback;
                textShape1 = textShape;
                decorationBox1 = decorationBox;
            } else {
                // Defaults: singleLine false, minLines 1, keyboardOptions NONE, textShape null and
                // decorationBox DEFAULT_DECORATION. actionCallback1 is the remembered
                // PlaceholderTagType on this path, whatever was passed in.
                if (singleLineDefault != 0) {
                    singleLine = false;
                }
                minLines = minLinesDefault != 0 ? 1 : minLines;
                if (keyboardOptionsDefault != 0) {
                    keyboardOptions1 = VisualTransformSpec.NONE;
                } else {
                    keyboardOptions1 = keyboardOptions;
                }
                Object placeholder = composer.rememberedValue();
                if (placeholder == empty) {
                    placeholder = new PlaceholderTagType((byte) 20);
                    composer.updateRememberedValue(placeholder);
                }
                actionCallback1 = (ActionCallback2) placeholder;
                if (textShapeDefault != 0) {
                    textShape1 = null;
                } else {
                    textShape1 = textShape;
                }
                if (decorationBoxDefault != 0) {
                    decorationBox1 = FloatMath.DEFAULT_DECORATION;
                } else {
                    decorationBox1 = decorationBox;
                }
            }
            composer.endDefaults();
            // Created once, from the first text; later compositions reuse the same state.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = StateFactoryKt.mutableStateOf(new TextFieldValue(0L, text, 6));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState mutableState = (MutableState) rememberedValue;
            TextFieldValue textFieldValue = (TextFieldValue) mutableState.getValue();
            long selection = textFieldValue.selection;
            TextRange composition = textFieldValue.composition;
            // Combines the latest text with the stored selection and composition. The effect
            // object receiving this value and the state is rebuilt only when the combined value
            // changes or nothing is remembered yet.
            TextContent textContent = new TextContent(text);
            TextFieldValue textFieldValue2 = new TextFieldValue(textContent, selection, composition);
            boolean valueChanged = composer.changed(textFieldValue2);
            Object rememberedValue2 = composer.rememberedValue();
            if (valueChanged || rememberedValue2 == empty) {
                rememberedValue2 = new TaskRunner(textFieldValue2, mutableState, (byte) 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            EffectsUtil.sideEffect((ValueProvider) rememberedValue2, composer);
            // Slot value 4 means the composer reported the text as changed, which replaces the
            // remembered text state with a fresh one.
            int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object rememberedValue3 = composer.rememberedValue();
            if (textChanged != 0 || rememberedValue3 == empty) {
                rememberedValue3 = StateFactoryKt.mutableStateOf(text);
                composer.updateRememberedValue(rememberedValue3);
            }
            MutableState mutableState2 = (MutableState) rememberedValue3;
            lineLimits.getClass();
            // A keyboardType of 0 becomes a minimum of 1, and an imeAction of -1 becomes a maximum
            // of 1. For example, values of 3 and -1 give min 3 and max 1.
            int minLinesValue = lineLimits.keyboardType;
            IntValue minLineBox = new IntValue(minLinesValue);
            if (minLinesValue == 0) {
                minLineBox = null;
            }
            int minLineCount = minLineBox != null ? minLineBox.value : 1;
            int maxLinesValue = lineLimits.imeAction;
            IntValue maxLineBox = new IntValue(maxLinesValue);
            if (maxLinesValue == -1) {
                maxLineBox = null;
            }
            int maxLineCount = maxLineBox != null ? maxLineBox.value : 1;
            OverflowMode overflowMode = OverflowMode.DEFAULT;
            FocusRequest focusRequest = new FocusRequest(singleLine, 0, true, minLineCount, maxLineCount, overflowMode);
            boolean multiLine = !singleLine;
            // singleLine forces both line counts to 1, overriding minLines and maxLines.
            int effectiveMinLines = singleLine ? 1 : minLines;
            int effectiveMaxLines = singleLine ? 1 : maxLines;
            // The change handler is rebuilt when the text state object changes or the
            // onValueChange slot reads 32 (changed).
            boolean callbackChanged = composer.changed(mutableState2) | (dirty & 0x70) == 32;
            Object rememberedValue4 = composer.rememberedValue();
            if (callbackChanged || rememberedValue4 == empty) {
                rememberedValue4 = new ImeAction(onValueChange, mutableState, mutableState2, (byte) 2);
                composer.updateRememberedValue(rememberedValue4);
            }
            ActionCallback2 onChange = (ActionCallback2) rememberedValue4;
            // These masks move slots from this function's layout to BasicTextField's. For example,
            // dirty & 0x380 keeps modifier's bits in place, and shifting dirty1 left by 9 lines up
            // its slots.
            int shifted = dirty1 << 9;
            EqualsUtil.BasicTextField(textFieldValue2, onChange, modifier, textStyleSpec, keyboardOptions1, actionCallback1, textShape1, painter, multiLine, effectiveMaxLines, effectiveMinLines, focusRequest, labelSlot, enabled, decorationBox1, composer,
                    dirty & 0x380 | dirty >> 6 & 0x1c00 | shifted & 0xe000 | 0x30000 | 0x380000 & shifted | shifted & 0x1c00000,
                    dirty >> 15 & 0x380 | dirty & 0x1c00 | dirty & 0xe000 | 0x70000 & dirty1);
        } else {
            composer.skipToGroupEnd();
            keyboardOptions1 = keyboardOptions;
            actionCallback1 = actionCallback;
            textShape1 = textShape;
            decorationBox1 = decorationBox;
        }
        // A non-null scope records a TextComposable with the resolved values and the original
        // masks, so recomposition calls this function again with the same inputs.
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new TextComposable(text, onValueChange, modifier, enabled, textStyleSpec, lineLimits, labelSlot, singleLine, maxLines, minLines, keyboardOptions1, actionCallback1, textShape1, painter, decorationBox1, changed, changed1, defaultMask);
        }
    }
}
