/*
 * Composes a sound button for a settings scope, and as a ValueProvider it is that button's click.
 * The click keeps the music stream's volume as it is and asks the system to show its volume panel.
 * The composable remembers this instance as the click handler for as long as contextHolder stays
 * the same instance.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import app.shengqiao.ts.debug.R;

/**
 * A playback-settings row: a Sound button that shows the system's volume panel for the music
 * stream, whose volume the app's sound plays at, so it can be set without leaving the app. As a
 * ValueProvider it is the button's click. kind is the body (7, the only one).
 */
public final class ContextItemLambda implements ComposableFunction3, ValueProvider {
    public final ContextHolder contextHolder;
    public final byte kind;

    public ContextItemLambda(ContextHolder contextHolder, byte kind) {
        this.contextHolder = contextHolder;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // When the audio service is unavailable, the click does nothing.
        AudioManager audio = (AudioManager) contextHolder.context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            // ADJUST_SAME leaves the volume unchanged, and FLAG_SHOW_UI makes the system show its
            // volume panel.
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The group is skipped when the composer reports nothing to recompose.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            boolean holderChanged = composer.changedInstance(contextHolder);
            Object onClick = composer.rememberedValue();
            // The remembered click is replaced only when contextHolder becomes a different
            // instance or nothing is remembered yet.
            if (holderChanged || onClick == SharedHolder.defaultStyle) {
                onClick = this;
                composer.updateRememberedValue(onClick);
            }
            VoiceControlPanels.showCaptionBox(StringResources.stringResource(R.string.sound, composer), null, (ValueProvider) onClick, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
