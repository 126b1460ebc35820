/*
 * Supplies composable content blocks chosen by kind: settings hints from string resources, button
 * labels with fixed text, simple and message dialogs, a muted paragraph and a hero header. Any
 * kind not listed instead returns a scaled modifier. Every listed case casts the receiver to a
 * column or row scope, reads flags as an Integer, and then either emits its content or calls
 * skipToGroupEnd. The same flag test guards each listed case, so content is emitted only when
 * shouldExecute returns true.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class DialogActionHandler implements ComposableFunction3 {
    public final byte kind;

    public DialogActionHandler(byte kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        // kind is fixed at construction, so one instance always renders the same block.
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            // Kinds outside 0 to 16, including negative bytes, return a modifier rather than Unit:
            // the receiver scaled by the float read from VoiceControlPanels.defaultStyle.
            default: {
                ComposeModifier composeModifier = (ComposeModifier) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                composeModifier.getClass();
                // The read of defaultStyle sits inside a replaceable group that endGroup closes
                // before returning, so the start and end calls must stay paired.
                composer.startReplaceableGroup(-110628204);
                // The value returned is the result of scaleModifier, not the original receiver.
                composeModifier = ModifierEffects.scaleModifier(composeModifier, ((Number) composer.consume(VoiceControlPanels.defaultStyle)).floatValue());
                composer.endGroup();
                return composeModifier;
            }
            case 16: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                // scope.getClass() serves only as a null check on the receiver; the scope is not
                // otherwise used.
                scope.getClass();
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear.
                // Flags 16 gives 16 & 0x11 = 16, so false, while flags 17 gives 17, so true. The
                // low bit is passed separately as the first argument.
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // One hint line built from the advanced_file_port string resource.
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.advanced_file_port, composer), composer, 0);
                } else {
                    // The skip branch emits nothing and returns the same Unit as the emit branch.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // A single hint from history_clear_desc; otherwise identical to kind 16.
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.history_clear_desc, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Two hints emitted in sequence, identity_wipe_what first and
                    // identity_wipe_back second.
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.identity_wipe_what, composer), composer, 0);
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.identity_wipe_back, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Same two-hint pattern as kind 14, using the identity_export_what and
                    // identity_export_where resources.
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.identity_export_what, composer), composer, 0);
                    AppScreens.settingsHint(StringUtils.stringResource(R.string.identity_export_where, composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                // Kinds 5 to 12 run in a RowContentScope and each emit a single text label with
                // fixed text; only kind 5 also passes a color.
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Apart from the text, the arguments match those of kinds 6 to 11, so a style
                    // change must be repeated in each copy.
                    ComposeComponents.RenderText("\u9000\u51fa\u8d26\u53f7", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeComponents.RenderText("\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeComponents.RenderText("\u6253\u5f00\u804a\u5929", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeComponents.RenderText("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeComponents.RenderText("\u5207\u6362\u670d\u52a1\u5668", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    ComposeComponents.RenderText("\u77e5\u9053\u4e86", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Same literal text as kind 9.
                    ComposeComponents.RenderText("\u53d6\u6d88", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowContentScope scope = (RowContentScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Unlike the other labels, this one takes ThemeColors.danger as its color, and
                    // its last argument also differs, 262138 instead of 262142.
                    ComposeComponents.RenderText("\u9000\u51fa\u672c\u673a\u8d26\u53f7", null, ThemeColors.danger, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Kinds 3 and 4 each open a simple dialog with a fixed title and null as the
                    // second argument.
                    CommonComponents.showSimpleDialog("\u5176\u4ed6", null, composer, 6, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    CommonComponents.showSimpleDialog("\u628a\u58f0\u97f3\u8c03\u6210\u4f60\u7684\u6837\u5b50", null, composer, 6, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnScopeInstance scope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                scope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // Kind 2 shows a message dialog with a fixed title and body, passing null for
                    // the next two arguments.
                    CommonComponents.showMessageDialog("\u6682\u65f6\u6ca1\u6709\u4f1a\u8bdd",
                            "\u5df2\u6709\u7684\u597d\u53cb\u804a\u5929\u4f1a\u5728\u540c\u6b65\u540e\u663e\u793a\u3002",
                            null, null, composer, 54, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScopeInstance composeScope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                composeScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // A single paragraph drawn in ThemeColors.textMuted at ImageText.sp(14);
                    // unlike the row labels, it sets both color and font size.
                    ComposeComponents.RenderText("\u8fde\u63a5\u540e\u67e5\u770b\u5df2\u6709\u7684\u597d\u53cb\u4f1a\u8bdd\u3002\u6682\u65f6\u4e0d\u8fde\u63a5\uff0c\u4e5f\u4e0d\u5f71\u54cd\u767b\u5f55\u3001\u4e66\u7b7e\u548c\u8bed\u97f3\u670d\u52a1\u5668\u3002",
                            null, ThemeColors.textMuted, ImageText.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                            262122);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 0: {
                ColumnScopeInstance composeScope = (ColumnScopeInstance) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                composeScope.getClass();
                if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    // The hero header takes three fixed strings, the first plain ASCII and the
                    // other two escaped.
                    HomeSections.hero("KEEP IN TOUCH", "\u804a\u70b9\u9891\u9053\u4ee5\u5916\u7684",
                            "\u4e91\u6d88\u606f\u6309\u9700\u5f00\u542f\uff0c\u8bed\u97f3\u968f\u65f6\u5728\u7ebf\u3002",
                            composer, 438);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
