/*
 * Holds nine small Compose bodies in one class, picked by variant, and all of them share one
 * MutableState. Most variants take a column scope, the Composer and a changed-bits int. They skip
 * their body when the Composer reports nothing to redo; otherwise they draw text, labels or a
 * settings field bound to the state. Edits flow back through a callback that is remembered once
 * per call site. Variant 7 instead takes two booleans and an int: it closes a dialog by setting
 * the state to false and starts camera sharing, asking for the permission first when needed.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.MainActivity;

public final class AwayStatePrompts implements ComposableFunction3 {
    /**
     * Picks the branch of invoke; any value other than 0 to 7 takes the default branch.
     */
    public final byte variant;
    /**
     * The state every branch reads or writes. It holds a String for variants 0, 1, 2, 5 and 6 and
     * a Boolean for 3, 4 and 7; the default branch only passes it to a StateAction.
     */
    public final MutableState state;

    public AwayStatePrompts(MutableState mutableState, byte b) {
        this.variant = b;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte variant = this.variant;
        // A fresh remember slot holds this marker, so comparing against it shows whether a
        // callback was already stored.
        EmptyMarker empty = SharedHolder.defaultStyle;
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        switch (variant) {
            case 0: {
                ColumnScopeInstance rightTrailingContent = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                rightTrailingContent.getClass();
                // In every branch the second argument is false only when intValue & 0x11 equals
                // 16. For example, 16 gives false and skipToGroupEnd runs, while 0 or 17 gives
                // true.
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    String stringResource = Strings.stringResource(R.string.person_away, composer);
                    long j = Sizes.SUBTLE;
                    FontWeightValue fontWeightSet = FontWeightValue.Normal;
                    ComposeComponents.RenderText(stringResource, null, j, TextSize.sp(14), null, fontWeightSet, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
                    // An 8-unit padding spacer keeps the away label apart from the message field
                    // below it.
                    Spacers.spacer(composer, PaddingModifiers.padding(ModifierRoot.INSTANCE, 8.0f));
                    String str = (String) state.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    // The StateUpdater is built on the first composition of this slot and reused
                    // afterwards, so the field gets the same callback object on every
                    // recomposition.
                    if (rememberedValue == empty) {
                        rememberedValue = new StateUpdater(state, (byte) 25);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VoiceControlPanels.showSettingsItem(str, (ActionCallback2) rememberedValue, Strings.stringResource(R.string.away_message_field, composer), null, null, false, 0, 0, false, composer, 48, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                ColumnScopeInstance rightTrailingContent = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                rightTrailingContent.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    String str = (String) state.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        // Same remembered-callback pattern as variant 0, with a StateUpdater
                        // tagged 24 for the poke message field.
                        rememberedValue = new StateUpdater(state, (byte) 24);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VoiceControlPanels.showSettingsItem(str, (ActionCallback2) rememberedValue, Strings.stringResource(R.string.poke_message_field, composer), null, null, false, 0, 0, false, composer, 48, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ColumnScopeInstance rightTrailingContent = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                rightTrailingContent.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    String str = (String) state.getValue();
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        rememberedValue = new StateUpdater(state, (byte) 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VoiceControlPanels.showSettingsItem(str, (ActionCallback2) rememberedValue, Strings.stringResource(R.string.files_name, composer), null, null, false, 0, 7, false, composer, 12582960, 376);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ColumnScopeInstance dialogScope = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                dialogScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // The label flips with the Boolean state: one text while the two-step
                    // verification part is open, another while it is closed.
                    String str = ((Boolean) state.getValue()).booleanValue() ? "收起两步验证码" : "我开启了两步验证";
                    ComposeComponents.RenderText(str, null, Sizes.accentColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ColumnScopeInstance dialogScope = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                dialogScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // Same toggle as variant 3, for a details section, drawn in the link-text
                    // colour instead of the accent colour.
                    String str = ((Boolean) state.getValue()).booleanValue() ? "收起详情" : "查看详情";
                    ComposeComponents.RenderText(str, null, Sizes.linkText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ColumnScopeInstance chatScope = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                chatScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    String str = (String) state.getValue();
                    // Unlike variants 0 to 2, the ValueSetter is also rebuilt when the Composer
                    // reports that the state object changed, so the callback writes to the current
                    // state.
                    boolean changed = composer.changed(state);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ValueSetter(state, (byte) 1);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VoiceControlPanels.showSettingsItem(str, (ActionCallback2) rememberedValue, "搜索好友", null, null, false, 0, 0, false, composer, 384, 504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ColumnScopeInstance chatScope = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                chatScope.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16 ? true : z)) {
                    // A blank query shows the texts for an empty friend list, and any other query
                    // shows the texts for a search with no match; the state is read once per text.
                    ChannelComponents.showMessageDialog(StringUtils.isBlank((String) state.getValue()) ? "好友会在这里相遇" : "没有找到这位好友",
                            StringUtils.isBlank((String) state.getValue()) ? "添加的好友会自动出现在这里。" : "换个名字试试。", null, null, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                boolean z1 = (Boolean) obj;
                int intValue = (Integer) obj2;
                boolean z2 = (Boolean) obj3;
                // The state is cleared before anything else, so the dialog closes even when no
                // activity exists or the permission request follows.
                state.setValue(Boolean.FALSE);
                // With no current MainActivity instance, nothing happens beyond closing the
                // dialog.
                MainActivity activity = MainActivity.instance;
                if (activity != null) {
                    ShareCameraAction shareCameraAction = new ShareCameraAction(intValue, z1, z2);
                    // 0 is PackageManager.PERMISSION_GRANTED, so the action is called through
                    // getValue at once; otherwise it waits for the permission launcher.
                    if (activity.checkSelfPermission("android.permission.CAMERA") == 0) {
                        shareCameraAction.getValue();
                    } else {
                        // Ask for the camera permission first; the action runs once it is granted
                        activity.appState = shareCameraAction;
                        activity.secondaryActivityLauncher.launch("android.permission.CAMERA");
                    }
                }
                return unit;
            }
            default: {
                ColumnScopeInstance rightTrailingContent = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                rightTrailingContent.getClass();
                if (composer.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                    AnimationDefaults.settingsHint(Strings.stringResource(R.string.level_desc, composer), composer, 0);
                    String str = Strings.stringResource(R.string.level_raise_button, composer);
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == empty) {
                        // The raise-level button's StateAction is stored once per slot, like the
                        // other callbacks.
                        rememberedValue = new StateAction(state, (byte) 9);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    VoiceControlPanels.showCaptionBox(str, null, (ValueProvider) rememberedValue, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
