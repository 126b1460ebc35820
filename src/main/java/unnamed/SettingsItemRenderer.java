/*
 * Renders one section of a voice settings screen as the body of a column, chosen by a byte variant
 * fixed at construction. The invoke method receives the column scope, the composer and the change
 * flags. It skips all work when the composer reports nothing to execute. Otherwise it reads fields
 * from the held VoiceSettings to draw switches, sliders, radio rows, text fields or an icon
 * action. Each interactive control gets a handler object that is stored in the composer and
 * rebuilt only when the setSettings callback or the settings instance changes, so equal inputs
 * reuse the same handler on later passes. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * Implements ComposableFunction3, whose invoke takes three Object arguments. All per-instance
 * state is in the three final fields below, so the references an instance uses never change after
 * construction.
 */
public final class SettingsItemRenderer implements ComposableFunction3 {

    /**
     * Selects the section to draw. Values 0 through 17 each have their own case. Every other byte
     * value, negatives included, falls to the default case, the controls-at-bottom switch.
     */
    private final byte variant;
    /**
     * Supplies the current values shown by the controls and is captured into most handlers;
     * changed(settings) is part of the rebuild check for every handler that captures it.
     */
    private final VoiceSettings settings;
    /**
     * Captured by the handlers in every variant except the SwitchTask in variant 3, which takes
     * only the settings.
     */
    private final ActionCallback2 setSettings;

    /**
     * Parameters arrive as variant, callback, settings, which is not the field order, so callers
     * must pass the callback second and the settings last.
     */
    public SettingsItemRenderer(byte b, ActionCallback2 actionCallback2, VoiceSettings voiceSettings) {
        this.variant = b;
        this.settings = voiceSettings;
        this.setSettings = actionCallback2;
    }

    // Each variant renders one section of the settings screen.
    @Override // unnamed.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Unboxes the change flags from the third argument. A null here throws
        // NullPointerException, and a non-Integer throws ClassCastException, before any case runs.
        int intValue = ((Integer) obj3).intValue();
        byte b = this.variant;
        VoiceSettings voiceSettings = this.settings;
        // Returned by every case, so the caller gets the same Unit value whichever variant ran or
        // whether drawing was skipped.
        Unit unit = Unit.INSTANCE;
        // Held once because variant 0 compares against it to pick its subtitle and variant 12 uses
        // it for the push-to-talk radio row.
        ActivationMode captureMode = ActivationMode.PTT;
        // Sentinel for "no stored value yet". Each remember block compares against it by identity
        // so that a handler is built on the first pass even when nothing has changed.
        EmptyMarker emptyMarker2 = SharedHolder.defaultStyle;
        ActionCallback2 actionCallback2 = this.setSettings;
        // Every case has the same shape: cast the scope and composer, run the skip test, draw or
        // skip, then return unit.
        switch (b) {
            case 0:
                // These casts throw ClassCastException if the caller passes the scope and composer
                // in another order.
                ColumnScopeInstance composeScope = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                // The scope is not used after this, so getClass() serves only as a null check: a
                // null scope throws NullPointerException here.
                composeScope.getClass();
                // Skips when shouldExecute returns false for the pair (bit 0 of the flags, flags
                // masked with 17 differ from 16). For intValue 16 the pair is (0, false). For 17
                // it is (1, true), and for 0 it is (0, true). Every later case repeats this exact
                // test.
                if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    // Lets the composer jump past this group's content, so none of the rows below
                    // are emitted on this pass.
                    composer.skipToGroupEnd();
                } else {
                    // The subtitle depends only on whether activation equals PTT. Any other
                    // activation value takes the second string.
                    String str = voiceSettings.activation == captureMode ? "当前：按住说话" : "当前：语音激活";
                    // Reads a static cache field, so once it is set, every later render of any
                    // instance reuses the same icon object.
                    IconSpec iconByEnumName = IconsUtil.micIcon;
                    // The microphone icon is built once and cached.
                    if (iconByEnumName == null) {
                        // All four size arguments are 24, so the path coordinates below lie in a
                        // 24 by 24 square.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.MicNone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.fillType;
                        // Solid black brush, later handed to addPath as the fill for all three
                        // subpaths.
                        SolidBrush fill = new SolidBrush(ColorValue.black);
                        // First subpath starts at (12, 14) and traces a capsule outline spanning x
                        // 9 to 15 and y 2 to 14, closing back at the start.
                        PathBuilder trackBuilder = NumberFormatter.startPath(12.0f, 14.0f);
                        trackBuilder.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
                        trackBuilder.lineTo(15.0f, 5.0f);
                        trackBuilder.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f);
                        trackBuilder.reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f);
                        trackBuilder.verticalLineToRelative(6.0f);
                        trackBuilder.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f);
                        trackBuilder.close();
                        // Second subpath traces a smaller capsule inside the first, spanning x 11
                        // to 13 and y 4 to 12.
                        trackBuilder.moveTo(11.0f, 5.0f);
                        trackBuilder.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        trackBuilder.reflectiveCurveToRelative(1.0f, 0.45f, 1.0f, 1.0f);
                        trackBuilder.verticalLineToRelative(6.0f);
                        trackBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        trackBuilder.reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f);
                        trackBuilder.lineTo(11.0f, 5.0f);
                        trackBuilder.close();
                        // Third subpath starts at (17.91, 11), arcs under the capsule to the left
                        // side, and runs a stem down to y 21 and back up, closing on the right.
                        trackBuilder.moveTo(17.91f, 11.0f);
                        trackBuilder.curveToRelative(-0.49f, 0.0f, -0.9f, 0.36f, -0.98f, 0.85f);
                        trackBuilder.curveTo(16.52f, 14.2f, 14.47f, 16.0f, 12.0f, 16.0f);
                        trackBuilder.reflectiveCurveToRelative(-4.52f, -1.8f, -4.93f, -4.15f);
                        trackBuilder.curveToRelative(-0.08f, -0.49f, -0.49f, -0.85f, -0.98f, -0.85f);
                        trackBuilder.curveToRelative(-0.61f, 0.0f, -1.09f, 0.54f, -1.0f, 1.14f);
                        trackBuilder.curveToRelative(0.49f, 3.0f, 2.89f, 5.35f, 5.91f, 5.78f);
                        trackBuilder.lineTo(11.0f, 20.0f);
                        trackBuilder.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        trackBuilder.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                        trackBuilder.verticalLineToRelative(-2.08f);
                        trackBuilder.curveToRelative(3.02f, -0.43f, 5.42f, -2.78f, 5.91f, -5.78f);
                        trackBuilder.curveToRelative(0.1f, -0.6f, -0.39f, -1.14f, -1.0f, -1.14f);
                        trackBuilder.close();
                        // Adds the three subpaths as one path node list filled with the black
                        // brush, then the builder produces the icon.
                        ImageVectorBuilder.addPath(builder, trackBuilder.nodes, 0, fill);
                        iconByEnumName = builder.build();
                        // Stores the built icon so the construction block runs only while the
                        // cache is still null.
                        IconsUtil.micIcon = iconByEnumName;
                    }
                    // ChatActionHandler captures only the callback, so only changedInstance on the
                    // callback triggers a rebuild. A new settings instance does not recreate it.
                    boolean f = composer.changedInstance(actionCallback2);
                    Object O = composer.rememberedValue();
                    // Builds the handler when the callback instance changed or on the first pass,
                    // when the stored value is the empty marker. It writes the handler back so
                    // later passes with the same callback reuse it.
                    if (f || O == emptyMarker2) {
                        O = new ChatActionHandler(actionCallback2, (byte) 3);
                        composer.updateRememberedValue(O);
                    }
                    // Draws the icon action with the fixed title, the mode subtitle chosen above,
                    // the cached icon and the remembered handler as its ValueProvider.
                    ChatPanels.showIconAction("发言与录音", str, iconByEnumName, (ValueProvider) O, null, composer, 6, 16);
                }
                return unit;
            case 1:
                ColumnScopeInstance identityScope = (ColumnScopeInstance) obj;
                Composer composer2 = (Composer) obj2;
                identityScope.getClass();
                if (!composer2.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    // Current voiceVolumeDb value; the slider range below runs from -20 to 12.
                    float f2 = voiceSettings.voiceVolumeDb;
                    FloatRange clearableRange = new FloatRange(-20.0f, 12.0f);
                    // The bitwise | evaluates both change checks on every pass rather than
                    // stopping at the first true one. The handler is rebuilt if either the
                    // callback or the settings instance differs, because it is constructed with
                    // both.
                    boolean f3 = composer2.changedInstance(actionCallback2) | composer2.changed(voiceSettings);
                    Object O2 = composer2.rememberedValue();
                    if (f3 || O2 == emptyMarker2) {
                        // This class uses each TextStyleUpdater selector from 0 through 21 exactly
                        // once across its sections, so this one, 20, belongs only to the voice
                        // volume slider.
                        O2 = new TextStyleUpdater((byte) 20, actionCallback2, voiceSettings);
                        composer2.updateRememberedValue(O2);
                    }
                    // Draws the slider with the current value, the range and the remembered
                    // handler as its change callback.
                    AppScreens.slider(f2, clearableRange, 31, (ActionCallback2) O2, composer2, 384);
                    // Adds the pair of end labels under the volume slider, low end first, both
                    // looked up as string resources.
                    AppScreens.labelValueRow(Strings.stringResource(R.string.quiet, composer2), Strings.stringResource(R.string.loud, composer2), composer2, 0);
                }
                return unit;
            case 2:
                ColumnScopeInstance identityScope2 = (ColumnScopeInstance) obj;
                Composer composer3 = (Composer) obj2;
                identityScope2.getClass();
                if (!composer3.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer3.skipToGroupEnd();
                } else {
                    // Section pairs the uiSounds flag with TextStyleUpdater selector 18.
                    String stringResource = Strings.stringResource(R.string.playback_event_sounds, composer3);
                    boolean z2 = voiceSettings.uiSounds;
                    // Both checks run, so a new settings object or a new callback each force a
                    // fresh handler.
                    boolean f4 = composer3.changedInstance(actionCallback2) | composer3.changed(voiceSettings);
                    Object O3 = composer3.rememberedValue();
                    if (f4 || O3 == emptyMarker2) {
                        O3 = new TextStyleUpdater((byte) 18, actionCallback2, voiceSettings);
                        composer3.updateRememberedValue(O3);
                    }
                    // Switch state mirrors uiSounds, and the remembered handler receives toggles.
                    // The description row follows the switch.
                    AppScreens.switchRow(stringResource, z2, (ActionCallback2) O3, composer3, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.playback_event_sounds_desc, composer3), composer3, 0);
                }
                return unit;
            case 3:
                ColumnScopeInstance identityScope3 = (ColumnScopeInstance) obj;
                Composer composer4 = (Composer) obj2;
                identityScope3.getClass();
                if (!composer4.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer4.skipToGroupEnd();
                } else {
                    // uiSoundVolume is shown on a 0 to 1 slider, driven by selector 6.
                    float f5 = voiceSettings.uiSoundVolume;
                    FloatRange clearableRange2 = new FloatRange(0.0f, 1.0f);
                    boolean f6 = composer4.changedInstance(actionCallback2) | composer4.changed(voiceSettings);
                    Object O4 = composer4.rememberedValue();
                    if (f6 || O4 == emptyMarker2) {
                        O4 = new TextStyleUpdater((byte) 6, actionCallback2, voiceSettings);
                        composer4.updateRememberedValue(O4);
                    }
                    AppScreens.slider(f5, clearableRange2, 19, (ActionCallback2) O4, composer4, 384);
                    String stringResource2 = Strings.stringResource(R.string.playback_play_sound, composer4);
                    // SwitchTask is built from the settings alone, so only changed(settings)
                    // decides a rebuild here; a new callback alone keeps the old task.
                    boolean h = composer4.changed(voiceSettings);
                    Object O5 = composer4.rememberedValue();
                    if (h || O5 == emptyMarker2) {
                        O5 = new SwitchTask(voiceSettings, (byte) 13);
                        composer4.updateRememberedValue(O5);
                    }
                    // Draws the play-sound row below the slider, with null in the second position
                    // and the SwitchTask as its ValueProvider.
                    VoiceControlPanels.showCaptionBox(stringResource2, null, (ValueProvider) O5, composer4, 0);
                }
                return unit;
            case 4:
                ColumnScopeInstance identityScope4 = (ColumnScopeInstance) obj;
                Composer composer5 = (Composer) obj2;
                identityScope4.getClass();
                if (!composer5.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer5.skipToGroupEnd();
                } else {
                    // Section pairs floatingPtt with selector 19 and draws a switch followed by
                    // its description.
                    String stringResource3 = Strings.stringResource(R.string.general_floating_ptt, composer5);
                    boolean z3 = voiceSettings.floatingPtt;
                    boolean f7 = composer5.changedInstance(actionCallback2) | composer5.changed(voiceSettings);
                    Object O6 = composer5.rememberedValue();
                    if (f7 || O6 == emptyMarker2) {
                        // Rebuilt on the first pass or when the callback or settings changed;
                        // otherwise the stored handler is reused as is.
                        O6 = new TextStyleUpdater((byte) 19, actionCallback2, voiceSettings);
                        composer5.updateRememberedValue(O6);
                    }
                    AppScreens.switchRow(stringResource3, z3, (ActionCallback2) O6, composer5, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_floating_ptt_desc, composer5), composer5, 0);
                }
                return unit;
            case 5:
                ColumnScopeInstance identityScope5 = (ColumnScopeInstance) obj;
                Composer composer6 = (Composer) obj2;
                identityScope5.getClass();
                if (!composer6.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer6.skipToGroupEnd();
                } else {
                    // Section pairs overlayPtt with selector 17, using the same
                    // switch-then-description layout.
                    String stringResource4 = Strings.stringResource(R.string.general_overlay_ptt, composer6);
                    boolean z4 = voiceSettings.overlayPtt;
                    boolean f8 = composer6.changedInstance(actionCallback2) | composer6.changed(voiceSettings);
                    Object O7 = composer6.rememberedValue();
                    if (f8 || O7 == emptyMarker2) {
                        // Like every handler here, this one captures the settings snapshot it was
                        // built with, which is why the settings change check is part of the
                        // rebuild condition.
                        O7 = new TextStyleUpdater((byte) 17, actionCallback2, voiceSettings);
                        composer6.updateRememberedValue(O7);
                    }
                    AppScreens.switchRow(stringResource4, z4, (ActionCallback2) O7, composer6, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_overlay_ptt_desc, composer6), composer6, 0);
                }
                return unit;
            case 6:
                ColumnScopeInstance identityScope6 = (ColumnScopeInstance) obj;
                Composer composer7 = (Composer) obj2;
                identityScope6.getClass();
                if (!composer7.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer7.skipToGroupEnd();
                } else {
                    // Section pairs volumeKeysPtt with selector 11.
                    String stringResource5 = Strings.stringResource(R.string.general_volume_ptt, composer7);
                    boolean z5 = voiceSettings.volumeKeysPtt;
                    boolean f9 = composer7.changedInstance(actionCallback2) | composer7.changed(voiceSettings);
                    Object O8 = composer7.rememberedValue();
                    if (f9 || O8 == emptyMarker2) {
                        O8 = new TextStyleUpdater((byte) 11, actionCallback2, voiceSettings);
                        composer7.updateRememberedValue(O8);
                    }
                    // Switch shows volumeKeysPtt and forwards toggles to the remembered handler;
                    // the description row is drawn after it.
                    AppScreens.switchRow(stringResource5, z5, (ActionCallback2) O8, composer7, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_volume_ptt_desc, composer7), composer7, 0);
                }
                return unit;
            case 7:
                ColumnScopeInstance identityScope7 = (ColumnScopeInstance) obj;
                Composer composer8 = (Composer) obj2;
                identityScope7.getClass();
                if (!composer8.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer8.skipToGroupEnd();
                } else {
                    // Section pairs headsetPtt with selector 7.
                    String stringResource6 = Strings.stringResource(R.string.general_headset_ptt, composer8);
                    boolean z6 = voiceSettings.headsetPtt;
                    boolean f10 = composer8.changedInstance(actionCallback2) | composer8.changed(voiceSettings);
                    Object O9 = composer8.rememberedValue();
                    if (f10 || O9 == emptyMarker2) {
                        O9 = new TextStyleUpdater((byte) 7, actionCallback2, voiceSettings);
                        composer8.updateRememberedValue(O9);
                    }
                    // Switch row then description, in the same order as the other single-switch
                    // sections.
                    AppScreens.switchRow(stringResource6, z6, (ActionCallback2) O9, composer8, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_headset_ptt_desc, composer8), composer8, 0);
                }
                return unit;
            case 8:
                ColumnScopeInstance identityScope8 = (ColumnScopeInstance) obj;
                Composer composer9 = (Composer) obj2;
                identityScope8.getClass();
                if (!composer9.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer9.skipToGroupEnd();
                } else {
                    // Section pairs muteOnCalls with selector 21, the highest selector used in
                    // this class.
                    String stringResource7 = Strings.stringResource(R.string.general_call_mute, composer9);
                    boolean z7 = voiceSettings.muteOnCalls;
                    boolean f11 = composer9.changedInstance(actionCallback2) | composer9.changed(voiceSettings);
                    Object O10 = composer9.rememberedValue();
                    if (f11 || O10 == emptyMarker2) {
                        O10 = new TextStyleUpdater((byte) 21, actionCallback2, voiceSettings);
                        composer9.updateRememberedValue(O10);
                    }
                    // Switch reflects muteOnCalls; the description text comes from the matching
                    // call-mute description resource.
                    AppScreens.switchRow(stringResource7, z7, (ActionCallback2) O10, composer9, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_call_mute_desc, composer9), composer9, 0);
                }
                return unit;
            case 9:
                ColumnScopeInstance identityScope9 = (ColumnScopeInstance) obj;
                Composer composer10 = (Composer) obj2;
                identityScope9.getClass();
                if (!composer10.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer10.skipToGroupEnd();
                } else {
                    // Section pairs keepScreenOn with selector 0.
                    String stringResource8 = Strings.stringResource(R.string.general_screen_on, composer10);
                    boolean z8 = voiceSettings.keepScreenOn;
                    boolean f12 = composer10.changedInstance(actionCallback2) | composer10.changed(voiceSettings);
                    Object O11 = composer10.rememberedValue();
                    if (f12 || O11 == emptyMarker2) {
                        O11 = new TextStyleUpdater((byte) 0, actionCallback2, voiceSettings);
                        composer10.updateRememberedValue(O11);
                    }
                    // Switch and description for the keep-screen-on setting, drawn in that order.
                    AppScreens.switchRow(stringResource8, z8, (ActionCallback2) O11, composer10, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_screen_on_desc, composer10), composer10, 0);
                }
                return unit;
            case 10:
                ColumnScopeInstance identityScope10 = (ColumnScopeInstance) obj;
                Composer composer11 = (Composer) obj2;
                identityScope10.getClass();
                if (!composer11.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer11.skipToGroupEnd();
                } else {
                    // Section pairs joinSpacers with selector 12.
                    String stringResource9 = Strings.stringResource(R.string.general_spacers, composer11);
                    boolean z9 = voiceSettings.joinSpacers;
                    boolean f13 = composer11.changedInstance(actionCallback2) | composer11.changed(voiceSettings);
                    Object O12 = composer11.rememberedValue();
                    if (f13 || O12 == emptyMarker2) {
                        O12 = new TextStyleUpdater((byte) 12, actionCallback2, voiceSettings);
                        composer11.updateRememberedValue(O12);
                    }
                    // Switch row reflecting joinSpacers, followed by its description row.
                    AppScreens.switchRow(stringResource9, z9, (ActionCallback2) O12, composer11, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.general_spacers_desc, composer11), composer11, 0);
                }
                return unit;
            case 11:
                ColumnScopeInstance identityScope11 = (ColumnScopeInstance) obj;
                Composer composer12 = (Composer) obj2;
                identityScope11.getClass();
                if (!composer12.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer12.skipToGroupEnd();
                } else {
                    // micVolume is shown on a 0 to 3 slider with selector 13. No description or
                    // label row follows it, unlike the voice volume slider.
                    float f14 = voiceSettings.micVolume;
                    FloatRange clearableRange3 = new FloatRange(0.0f, 3.0f);
                    boolean f15 = composer12.changedInstance(actionCallback2) | composer12.changed(voiceSettings);
                    Object O13 = composer12.rememberedValue();
                    if (f15 || O13 == emptyMarker2) {
                        O13 = new TextStyleUpdater((byte) 13, actionCallback2, voiceSettings);
                        composer12.updateRememberedValue(O13);
                    }
                    AppScreens.slider(f14, clearableRange3, 29, (ActionCallback2) O13, composer12, 384);
                }
                return unit;
            case 12:
                ColumnScopeInstance identityScope12 = (ColumnScopeInstance) obj;
                Composer composer13 = (Composer) obj2;
                identityScope12.getClass();
                if (!composer13.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer13.skipToGroupEnd();
                } else {
                    String stringResource10 = Strings.stringResource(R.string.capture_vad, composer13);
                    // Activation is read once so all three radio rows compare the same value.
                    // Because each row compares it to a different constant, at most one row is
                    // drawn as selected.
                    ActivationMode captureMode2 = voiceSettings.activation;
                    boolean z10 = captureMode2 == ActivationMode.VAD;
                    boolean f16 = composer13.changedInstance(actionCallback2) | composer13.changed(voiceSettings);
                    Object O14 = composer13.rememberedValue();
                    if (f16 || O14 == emptyMarker2) {
                        // CaptureModeHandler selectors 0, 1 and 2 go with the VAD, PTT and
                        // CONTINUOUS rows in that order; reordering rows must keep each selector
                        // with its row.
                        O14 = new CaptureModeHandler((byte) 0, actionCallback2, voiceSettings);
                        composer13.updateRememberedValue(O14);
                    }
                    AppScreens.radioRow(stringResource10, z10, (ValueProvider) O14, composer13, 0);
                    String stringResource11 = Strings.stringResource(R.string.capture_ptt, composer13);
                    boolean z11 = captureMode2 == captureMode;
                    // Same change check as for the first row, evaluated again because each
                    // remember block keeps its own stored handler.
                    boolean f17 = composer13.changedInstance(actionCallback2) | composer13.changed(voiceSettings);
                    Object O15 = composer13.rememberedValue();
                    if (f17 || O15 == emptyMarker2) {
                        O15 = new CaptureModeHandler((byte) 1, actionCallback2, voiceSettings);
                        composer13.updateRememberedValue(O15);
                    }
                    AppScreens.radioRow(stringResource11, z11, (ValueProvider) O15, composer13, 0);
                    String stringResource12 = Strings.stringResource(R.string.capture_continuous, composer13);
                    // If activation holds none of the three compared values, all three rows show
                    // unselected.
                    boolean z12 = captureMode2 == ActivationMode.CONTINUOUS;
                    boolean f18 = composer13.changedInstance(actionCallback2) | composer13.changed(voiceSettings);
                    Object O16 = composer13.rememberedValue();
                    if (f18 || O16 == emptyMarker2) {
                        O16 = new CaptureModeHandler((byte) 2, actionCallback2, voiceSettings);
                        composer13.updateRememberedValue(O16);
                    }
                    AppScreens.radioRow(stringResource12, z12, (ValueProvider) O16, composer13, 0);
                }
                return unit;
            case 13:
                ColumnScopeInstance identityScope13 = (ColumnScopeInstance) obj;
                Composer composer14 = (Composer) obj2;
                identityScope13.getClass();
                if (!composer14.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer14.skipToGroupEnd();
                } else {
                    // vadThreshold is shown on a slider from 0 to 0.1, so a stored 0.05 sits at
                    // the midpoint of the track.
                    float f19 = voiceSettings.vadThreshold;
                    FloatRange clearableRange4 = new FloatRange(0.0f, 0.1f);
                    boolean f20 = composer14.changedInstance(actionCallback2) | composer14.changed(voiceSettings);
                    Object O17 = composer14.rememberedValue();
                    if (f20 || O17 == emptyMarker2) {
                        O17 = new TextStyleUpdater((byte) 8, actionCallback2, voiceSettings);
                        composer14.updateRememberedValue(O17);
                    }
                    // Slider with selector 8, followed by the VAD level description row.
                    AppScreens.slider(f19, clearableRange4, 99, (ActionCallback2) O17, composer14, 384);
                    AppScreens.descriptionText(Strings.stringResource(R.string.capture_vad_level_desc, composer14), composer14, 0);
                }
                return unit;
            case 14:
                ColumnScopeInstance identityScope14 = (ColumnScopeInstance) obj;
                Composer composer15 = (Composer) obj2;
                identityScope14.getClass();
                if (!composer15.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer15.skipToGroupEnd();
                } else {
                    // The stored tail is in milliseconds and is divided by 1000 for display, so
                    // 500 becomes 0.5 on the slider.
                    float f21 = voiceSettings.vadTailMs / 1000.0f;
                    // The 0.1 to 2.0 range in seconds corresponds to stored tails of 100 to 2000
                    // ms.
                    FloatRange clearableRange5 = new FloatRange(0.1f, 2.0f);
                    boolean f22 = composer15.changedInstance(actionCallback2) | composer15.changed(voiceSettings);
                    Object O18 = composer15.rememberedValue();
                    if (f22 || O18 == emptyMarker2) {
                        O18 = new TextStyleUpdater((byte) 1, actionCallback2, voiceSettings);
                        composer15.updateRememberedValue(O18);
                    }
                    // Slider for the tail with selector 1. This branch converts milliseconds to
                    // seconds for display only; no conversion back appears in this method.
                    AppScreens.slider(f21, clearableRange5, 18, (ActionCallback2) O18, composer15, 384);
                }
                return unit;
            case 15:
                ColumnScopeInstance identityScope15 = (ColumnScopeInstance) obj;
                Composer composer16 = (Composer) obj2;
                identityScope15.getClass();
                if (!composer16.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer16.skipToGroupEnd();
                } else {
                    // Three switches follow, noiseSuppression, echoCancellation and
                    // autoGainControl, with selectors 14, 15 and 16; each has its own remembered
                    // handler.
                    String stringResource13 = Strings.stringResource(R.string.capture_noise, composer16);
                    boolean z13 = voiceSettings.noiseSuppression;
                    boolean f23 = composer16.changedInstance(actionCallback2) | composer16.changed(voiceSettings);
                    Object O19 = composer16.rememberedValue();
                    if (f23 || O19 == emptyMarker2) {
                        O19 = new TextStyleUpdater((byte) 14, actionCallback2, voiceSettings);
                        composer16.updateRememberedValue(O19);
                    }
                    AppScreens.switchRow(stringResource13, z13, (ActionCallback2) O19, composer16, 0);
                    // Second switch: echoCancellation with selector 15.
                    String stringResource14 = Strings.stringResource(R.string.capture_echo, composer16);
                    boolean z14 = voiceSettings.echoCancellation;
                    boolean f24 = composer16.changedInstance(actionCallback2) | composer16.changed(voiceSettings);
                    Object O20 = composer16.rememberedValue();
                    if (f24 || O20 == emptyMarker2) {
                        O20 = new TextStyleUpdater((byte) 15, actionCallback2, voiceSettings);
                        composer16.updateRememberedValue(O20);
                    }
                    AppScreens.switchRow(stringResource14, z14, (ActionCallback2) O20, composer16, 0);
                    // Third switch: autoGainControl with selector 16.
                    String stringResource15 = Strings.stringResource(R.string.capture_agc, composer16);
                    boolean z15 = voiceSettings.autoGainControl;
                    boolean f25 = composer16.changedInstance(actionCallback2) | composer16.changed(voiceSettings);
                    Object O21 = composer16.rememberedValue();
                    if (f25 || O21 == emptyMarker2) {
                        O21 = new TextStyleUpdater((byte) 16, actionCallback2, voiceSettings);
                        composer16.updateRememberedValue(O21);
                    }
                    AppScreens.switchRow(stringResource15, z15, (ActionCallback2) O21, composer16, 0);
                    // A single description row closes the section after all three switches, using
                    // the echo description resource.
                    AppScreens.descriptionText(Strings.stringResource(R.string.capture_echo_desc, composer16), composer16, 0);
                }
                return unit;
            case 16:
                ColumnScopeInstance identityScope16 = (ColumnScopeInstance) obj;
                Composer composer17 = (Composer) obj2;
                identityScope16.getClass();
                if (!composer17.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer17.skipToGroupEnd();
                } else {
                    // The description row comes first in this section, ahead of the three text
                    // fields.
                    AppScreens.descriptionText(Strings.stringResource(R.string.relay_desc, composer17), composer17, 0);
                    String str2 = voiceSettings.turnUrl;
                    // turnUrl text field with selector 2; its handler is rebuilt on the first pass
                    // or when the callback or settings change.
                    boolean f26 = composer17.changedInstance(actionCallback2) | composer17.changed(voiceSettings);
                    Object O22 = composer17.rememberedValue();
                    if (f26 || O22 == emptyMarker2) {
                        O22 = new TextStyleUpdater((byte) 2, actionCallback2, voiceSettings);
                        composer17.updateRememberedValue(O22);
                    }
                    // Only this field passes a non-null hint string in the fifth position; the
                    // numeric arguments are passed as given.
                    VoiceControlPanels.showSettingsItem(str2, (ActionCallback2) O22, Strings.stringResource(R.string.relay_address, composer17), null, "turn:relay.example.com:3478", false, 0, 0, false, composer17, 24576, 488);
                    String str3 = voiceSettings.turnUser;
                    boolean f27 = composer17.changedInstance(actionCallback2) | composer17.changed(voiceSettings);
                    Object O23 = composer17.rememberedValue();
                    if (f27 || O23 == emptyMarker2) {
                        O23 = new TextStyleUpdater((byte) 3, actionCallback2, voiceSettings);
                        composer17.updateRememberedValue(O23);
                    }
                    // turnUser text field with selector 3 and no hint string.
                    VoiceControlPanels.showSettingsItem(str3, (ActionCallback2) O23, Strings.stringResource(R.string.relay_user, composer17), null, null, false, 0, 0, false, composer17, 0, 504);
                    String str4 = voiceSettings.turnPassword;
                    boolean f28 = composer17.changedInstance(actionCallback2) | composer17.changed(voiceSettings);
                    Object O24 = composer17.rememberedValue();
                    if (f28 || O24 == emptyMarker2) {
                        O24 = new TextStyleUpdater((byte) 4, actionCallback2, voiceSettings);
                        composer17.updateRememberedValue(O24);
                    }
                    // turnPassword field with selector 4; it differs from the two fields above by
                    // passing true in the sixth position.
                    VoiceControlPanels.showSettingsItem(str4, (ActionCallback2) O24, Strings.stringResource(R.string.relay_password, composer17), null, null, true, 0, 0, false, composer17, 196608, 472);
                    String stringResource16 = Strings.stringResource(R.string.relay_only, composer17);
                    boolean z16 = voiceSettings.relayOnly;
                    boolean f29 = composer17.changedInstance(actionCallback2) | composer17.changed(voiceSettings);
                    Object O25 = composer17.rememberedValue();
                    if (f29 || O25 == emptyMarker2) {
                        O25 = new TextStyleUpdater((byte) 5, actionCallback2, voiceSettings);
                        composer17.updateRememberedValue(O25);
                    }
                    // relayOnly switch with selector 5 closes the section, with no description
                    // after it.
                    AppScreens.switchRow(stringResource16, z16, (ActionCallback2) O25, composer17, 0);
                }
                return unit;
            case 17:
                ColumnScopeInstance identityScope17 = (ColumnScopeInstance) obj;
                Composer composer18 = (Composer) obj2;
                identityScope17.getClass();
                if (!composer18.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer18.skipToGroupEnd();
                } else {
                    String stringResource17 = Strings.stringResource(R.string.ui_admin, composer18);
                    // Section pairs adminTools with selector 10.
                    boolean z17 = voiceSettings.adminTools;
                    boolean f30 = composer18.changedInstance(actionCallback2) | composer18.changed(voiceSettings);
                    Object O26 = composer18.rememberedValue();
                    if (f30 || O26 == emptyMarker2) {
                        O26 = new TextStyleUpdater((byte) 10, actionCallback2, voiceSettings);
                        composer18.updateRememberedValue(O26);
                    }
                    // Switch for adminTools followed by its description row.
                    AppScreens.switchRow(stringResource17, z17, (ActionCallback2) O26, composer18, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.ui_admin_desc, composer18), composer18, 0);
                }
                return unit;
            default:
                // Reached for variant 18 and for every byte outside 0 to 17, including negatives,
                // so any unexpected variant renders the controls-at-bottom switch.
                ColumnScopeInstance identityScope18 = (ColumnScopeInstance) obj;
                Composer composer19 = (Composer) obj2;
                identityScope18.getClass();
                if (!composer19.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer19.skipToGroupEnd();
                } else {
                    String stringResource18 = Strings.stringResource(R.string.ui_controls_bottom, composer19);
                    boolean z18 = voiceSettings.controlsAtBottom;
                    // controlsAtBottom uses selector 9; the same change check as elsewhere decides
                    // whether the handler is rebuilt.
                    boolean f31 = composer19.changedInstance(actionCallback2) | composer19.changed(voiceSettings);
                    Object O27 = composer19.rememberedValue();
                    if (f31 || O27 == emptyMarker2) {
                        O27 = new TextStyleUpdater((byte) 9, actionCallback2, voiceSettings);
                        composer19.updateRememberedValue(O27);
                    }
                    // Switch row for controlsAtBottom, then its description row.
                    AppScreens.switchRow(stringResource18, z18, (ActionCallback2) O27, composer19, 0);
                    AppScreens.descriptionText(Strings.stringResource(R.string.ui_controls_bottom_desc, composer19), composer19, 0);
                }
                return unit;
        }
    }
}
