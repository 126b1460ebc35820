/*
 * Composable column bodies for an identity file dialog, chosen by `kind`. Kind 0 shows an import
 * description and a settings text field bound to `nameState`, followed by a full-width button that
 * fires an action built on the result launcher. Any other kind shows a Cancel button and a primary
 * Save button whose action gets both the launcher and the name state. Every callback is kept in
 * the composer's remembered slots, so it survives recomposition. The launcher actions are rebuilt
 * whenever the launcher instance changes. The text setter and the dismiss action are built once,
 * on first composition, and never rebuilt.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

public final class IdentityFileContent implements ComposableFunction3 {
    /**
     * 0 selects the import body, and any other value selects the Cancel/Save buttons.
     */
    public final byte kind;
    public final ResultLauncher request;
    public final MutableState nameState;

    public IdentityFileContent(ResultLauncher request, MutableState nameState, byte kind) {
        this.kind = kind;
        this.request = request;
        this.nameState = nameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit done = Unit.INSTANCE;
        // Sentinel returned by rememberedValue for a slot not yet filled.
        EmptyMarker empty = SharedHolder.defaultStyle;
        boolean z = false;
        MutableState g = this.nameState;
        ResultLauncher f = this.request;
        switch (b) {
            case 0: {
                ColumnScopeInstance column = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // Only a null check on the column scope.
                column.getClass();
                // Runs the body unless bit 4 is set and bit 0 is clear. For example, 16 gives
                // false for the second argument and 17 gives true.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    AnimationDefaults.settingsHint(StringResources.stringResource(R.string.identity_import_desc, composer), composer, 0);
                    String value = (String) g.getValue();
                    Object remembered = composer.rememberedValue();
                    // The setter is stored only when the slot is empty. It is not rebuilt later,
                    // unlike the launcher action below.
                    if (remembered == empty) {
                        remembered = new StateSetterLambda(g, (byte) 28);
                        composer.updateRememberedValue(remembered);
                    }
                    VoiceControlPanels.showSettingsItem(value, (ActionCallback2) remembered, StringResources.stringResource(R.string.identity_field, composer), null, null, true, 0, 0, false, composer,
                            196656, 472);
                    String label = StringResources.stringResource(R.string.identity_choose_file, composer);
                    ComposeModifier n = SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0f);
                    // A different launcher instance forces a new action, so the button never holds
                    // a stale launcher.
                    boolean h = composer.changed(f);
                    Object remembered2 = composer.rememberedValue();
                    if (h || remembered2 == empty) {
                        remembered2 = new LauncherAction(f, (byte) 4);
                        composer.updateRememberedValue(remembered2);
                    }
                    // Fills the whole available width through the modifier n.
                    ConfirmDialogs.button(label, null, false, n, (ValueProvider) remembered2, composer, 3072, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
            default: {
                ColumnScopeInstance at = (ColumnScopeInstance) obj;
                Composer composer = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                at.getClass();
                // Same test as the import body, with z supplying false.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16 ? true : z)) {
                    String s = StringResources.stringResource(R.string.cancel, composer);
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Built once and bound to nameState, which is not part of the test.
                        remembered = new DismissLambda(g, (byte) 22);
                        composer.updateRememberedValue(remembered);
                    }
                    ConfirmDialogs.button(s, null, false, null, (ValueProvider) remembered, composer, 24576, 14);
                    String s2 = StringResources.stringResource(R.string.identity_save_file, composer);
                    boolean h2 = composer.changed(f);
                    Object remembered2 = composer.rememberedValue();
                    if (h2 || remembered2 == empty) {
                        // Rebuilt when the launcher changes, but not when only nameState changes.
                        remembered2 = new LauncherAction(f, g, (byte) 1);
                        composer.updateRememberedValue(remembered2);
                    }
                    ValueProvider onSave = (ValueProvider) remembered2;
                    // Only the Save button uses the primary style.
                    ConfirmDialogs.button(s2, ButtonStyle.PRIMARY, false, null, onSave, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return done;
            }
        }
    }
}
