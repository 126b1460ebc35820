/*
 * Composable body of the call screen's status bar. Kind 4 shows the talk status from state.pttHeld
 * with a remembered setPtt callback. Any other kind shows the media controls with remembered mic,
 * sound and share callbacks. In push-to-talk mode it also passes a kind-4 instance of this class
 * as extra content.
 */
package unnamed;

/**
 * The call screen's status bar, chosen by kind. 3: the media panel, with the microphone and sound
 * toggles, the share button, which opens the share choices (shareDialog) or shows that a share
 * runs, and, in push-to-talk mode, the hold-to-talk pill (kind 4) as its extra content.
 */
public final class StatusBarContent implements ComposableLambda {
    public final UiState state;
    public final boolean pushToTalk;
    public final MutableState shareDialog;
    public final byte kind;

    public StatusBarContent(UiState state, boolean pushToTalk, MutableState shareDialog, byte kind) {
        this.state = state;
        this.pushToTalk = pushToTalk;
        this.shareDialog = shareDialog;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer declines, the whole group is skipped and the previous output is kept.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        EmptyMarker empty = SharedHolder.defaultStyle;
        if (kind == 4) {
            // Each rememberedValue call reads the next slot in turn, so the callbacks must be
            // remembered in the same order on every composition.
            Object onPressChange = composer.rememberedValue();
            if (onPressChange == empty) {
                onPressChange = new ActionRef1(1, CallActions.INSTANCE, CallActionHandler.class, "setPtt", "setPtt(Z)V", 0, (byte) 5);
                composer.updateRememberedValue(onPressChange);
            }
            VoiceControlPanels.showTalkStatus(state.pttHeld, (ActionCallback2) onPressChange, composer, 0);
            return Unit.INSTANCE;
        }
        Object onMic = composer.rememberedValue();
        if (onMic == empty) {
            onMic = new ActionDispatcher5((byte) 20);
            composer.updateRememberedValue(onMic);
        }
        Object onSound = composer.rememberedValue();
        if (onSound == empty) {
            onSound = new ActionDispatcher5((byte) 21);
            composer.updateRememberedValue(onSound);
        }
        // The share toggle holds shareDialog, so it is rebuilt when that state changes. The mic
        // and sound dispatchers hold only a kind and are built once.
        boolean shareChanged = composer.changed(shareDialog);
        Object onShare = composer.rememberedValue();
        if (shareChanged || onShare == empty) {
            onShare = new StateWatcher(shareDialog, (byte) 3);
            composer.updateRememberedValue(onShare);
        }
        // Built on every pass but passed on only when pushToTalk is true.
        TrackedComposable talk = CertificateCleaner.composableLambda(-1537913436, new StatusBarContent(state, true, shareDialog, (byte) 4), composer);
        // The microphone shows as on only when it is allowed and not muted. A share shows as
        // running while stream.sharing is non-null.
        VoiceControlPanels.showMediaControls(state.micAllowed && !state.inputMuted, !state.outputMuted, (ValueProvider) onMic, (ValueProvider) onSound, pushToTalk ? talk : null,
                state.stream.sharing != null, (ValueProvider) onShare, composer, 0);
        return Unit.INSTANCE;
    }
}
