package io.github.syratia.pocketts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import unnamed.AppState;
import unnamed.ConnectionStatus;
import unnamed.UiState;

@RunWith(RobolectricTestRunner.class)
public class VolumeKeyPushToTalkTest {
    private final Object idle = AppState.state.getValue();

    @After
    public void backToIdle() {
        AppState.stopAudio();
        AppState.state.setValue(idle);
    }

    @Test
    public void aHeldVolumeKeyTalksWhileConnectedAndItsReleaseStops() throws Exception {
        MainActivity activity = connectedWith("volumeKeysPtt");
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertTrue(ui().pttHeld);
        awaitTalking(true);
        // Auto-repeat while the key is held keeps talking.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN, 3)));
        assertTrue(ui().pttHeld);
        awaitTalking(true);

        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertFalse(ui().pttHeld);
        awaitTalking(false);
    }

    @Test
    public void theHeadsetsButtonTalksWhileHeldWhenHeadsetPushToTalkIsOn() throws Exception {
        MainActivity activity = connectedWith("headsetPtt");
        for (int key : new int[] {KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(ui().pttHeld);
            awaitTalking(true);
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
            assertFalse(ui().pttHeld);
            awaitTalking(false);
        }
    }

    /** MainActivity while connected, with push-to-talk and the stored voice setting named keys on, the microphone running. */
    private static MainActivity connectedWith(String keys) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        app.getSharedPreferences("voice", 0).edit().putString("activation", "PTT").putBoolean(keys, true).commit();
        // Robolectric's stand-in codec takes 512 bytes; the platform's Opus encoder takes a frame.
        ShadowMediaCodec.addEncoder("audio/opus", new ShadowMediaCodec.CodecConfig(7680, 7680, (in, out) -> out.put(in)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The connection publishes its roster with the connected phase, and the microphone starts.
        AppState.refreshRoster(ConnectionStatus.CONNECTED);
        AppState.startVoice();
        return activity;
    }

    private static UiState ui() {
        return (UiState) AppState.state.getValue();
    }

    /** Waits until the app shows its own client talking or not, then checks that it stays so. */
    private static void awaitTalking(boolean talking) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (ownTalking() != talking && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        for (int i = 0; i < 20; i++) {
            assertTrue("talking " + talking, ownTalking() == talking);
            Thread.sleep(5);
        }
    }

    private static boolean ownTalking() {
        return ui().talking.contains(ui().ownId);
    }
}
