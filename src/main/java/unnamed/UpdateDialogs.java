/*
 * Composes the main screen's update banner and update dialog, and ties the system back gesture to
 * a composable. backHandler makes one ComposeBackHandler per call site and refreshes its callback
 * and enabled flag on every recomposition, so the newest lambda is used without making a new
 * handler. updateBanner draws nothing unless a release exists whose version code differs from the
 * dismissed one. updateDialog wraps four UpdateDialogContent parts as tracked composables and
 * hands them to the styled alert dialog.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Composables of the main screen's frame.
 */
public final class UpdateDialogs {
    private UpdateDialogs() {
    }

    /**
     * Sends the back gesture to onBack while enabled and the caller is in the composition; a later
     * handler takes it first. Bit 1 of defaults leaves enabled at true.
     */
    public static void backHandler(boolean enabled, ValueProvider onBack, Composer composer, int changed, int defaults) {
        boolean isEnabled = (defaults & 1) != 0 || enabled;
        composer.startReplaceGroup(-361453782);
        Object remembered = composer.rememberedValue();
        // rememberedValue gives SharedHolder.defaultStyle while nothing is stored for this group,
        // so the handler is made only on the first composition.
        if (remembered == SharedHolder.defaultStyle) {
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            // Unwraps ContextWrapper layers one by one until the activity is reached; a context
            // that is neither an activity nor a wrapper ends the loop and fails below.
            while (!(context instanceof BaseActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (!(context instanceof BaseActivity)) {
                throw new IllegalStateException("No activity to handle the back gesture");
            }
            remembered = new ComposeBackHandler((BaseActivity) context, onBack, isEnabled);
            composer.updateRememberedValue(remembered);
        }
        ComposeBackHandler handler = (ComposeBackHandler) remembered;
        // Reassigned on every pass, so a recomposition with a new lambda or flag takes effect in
        // the handler already made.
        handler.onBack = onBack;
        handler.enabled = isEnabled;
        composer.endReplaceGroup();
    }

    /**
     * The banner of an available update, unless the user dismissed that version: a tap on it runs
     * onShow (the update dialog), its button onDismiss.
     */
    public static void updateBanner(UpdateState update, ValueProvider onShow, ValueProvider onDismiss, Composer composer, int changed) {
        UpdateInfo release = update.release;
        // Dismissal is by version code: with dismissed 41 the banner hides a release of code 41
        // but shows one of code 42.
        if (release == null || release.versionCode == update.dismissed) {
            // Each branch opens its own replace group, empty here, so the composer can tell the
            // two branches apart between recompositions.
            composer.startReplaceGroup(-1502837114);
            composer.endReplaceGroup();
            return;
        }
        composer.startReplaceGroup(-1502796249);
        ModifierRoot root = ModifierRoot.INSTANCE;
        ComposeModifier card = UiTokens.paddingSymmetric(EffectsUtil.clickable(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), ColorValue.withAlpha(0.18F, Color2.accentColor),
                RectangleShape.INSTANCE), true, null, onShow, 0), 16.0F, 8.0F);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54), card);
        ComposeComponents.RenderText("发现新版本 " + release.version, new FloatBooleanElement(1.0F, true), Color2.title, UnitUtil.fromInt(14), null, FontWeightValue.semiBold, 0L,
                null, 0L, 0, false, 1, 0, null, composer, 1597440, 0, 262056);
        ConfirmDialogs.button("忽略", null, true, null, onDismiss, composer, 0, 10);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The update dialog of update: its status, a switch of the automatic check (onAutomatic gets
     * the new setting), the button of the next step (onCheck, onDownload, onCancel or onInstall)
     * and a close button (onDismiss, also run when the dialog is dismissed).
     */
    public static void updateDialog(UpdateState update, ValueProvider onDismiss, ValueProvider onCheck, ValueProvider onDownload, ValueProvider onCancel, ValueProvider onInstall,
            ActionCallback2 onAutomatic, Composer composer, int changed) {
        composer.startReplaceGroup(-1119606330);
        // One tracked composable per part kind 0 to 3, each keyed -1119543900 plus its kind, so
        // the four lambdas keep separate identities.
        TrackedComposable[] parts = new TrackedComposable[4];
        for (int kind = 0; kind < 4; kind++) {
            parts[kind] = CertificateCleaner.composableLambda(-1119543900 + kind,
                    new UpdateDialogContent(update, onDismiss, onCheck, onDownload, onCancel, onInstall, onAutomatic, (byte) kind), composer);
        }
        // onDismiss serves both as the dialog's dismiss request and as the close button's action
        // in part 1.
        AnimationDefaults.styledAlertDialog(onDismiss, parts[0], null, parts[1], parts[2], parts[3], null, 0L, 0L, 0L, 0L, null, composer, 1772544 | changed & 0xe, 16276);
        composer.endReplaceGroup();
    }
}
