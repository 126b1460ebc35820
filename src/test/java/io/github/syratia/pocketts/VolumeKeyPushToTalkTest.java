/*
 * Checks that push-to-talk stays held only while a trigger is held: a volume key, a headset key,
 * or the floating talk button shown over other apps while the activity is in the background.
 * connectedWith() stores PTT activation plus one trigger setting, starts MainActivity, publishes
 * the connected phase and starts the microphone, all without a server. Each test then sends input
 * events and checks two things: the pttHeld flag at once, and, after a wait, the app's own id in
 * the talking set. After every test, audio is stopped and the state captured at construction is
 * put back, so no test leaks a running microphone into the next.
 */
package io.github.syratia.pocketts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.AppState;
import unnamed.ConnectionStatus;
import unnamed.UiState;

/** Push-to-talk from outside the call screen: the volume keys, the headset's button and the talk button over other apps. */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeyPushToTalkTest {
    /**
     * Captured when JUnit creates the test instance, before the test runs, so it holds the state
     * from before connectedWith changes it.
     */
    private final Object idle = AppState.state.getValue();

    @After
    public void backToIdle() {
        AppState.stopAudio();
        AppState.state.setValue(idle);
    }

    @Test
    public void aHeldVolumeKeyTalksWhileConnectedAndItsReleaseStops() throws Exception {
        MainActivity activity = connectedWith("volumeKeysPtt").get();
        // A true return means the activity consumed the key.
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
        MainActivity activity = connectedWith("headsetPtt").get();
        // Both the hook key and play/pause act as the headset button, checked one after the other,
        // each starting on down and stopping on up.
        for (int key : new int[] {KeyEvent.KEYCODE_HEADSETHOOK, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE}) {
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
            assertTrue(ui().pttHeld);
            awaitTalking(true);
            assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key)));
            assertFalse(ui().pttHeld);
            awaitTalking(false);
        }
    }

    @Test
    public void inTheBackgroundATalkButtonOverOtherAppsTalksWhilePressedUntilTheAppComesBackOrTheConnectionEnds() throws Exception {
        // The overlay permission is granted before the activity is built.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<MainActivity> app = connectedWith("overlayPtt");
        // No overlay exists while the activity is in front.
        assertNull(overlay());
        // Pausing and then stopping the activity puts the app in the background, where the button
        // must appear.
        app.pause().stop();
        View button = overlay();
        assertNotNull(button);
        // A down touch on the button holds push-to-talk, and the matching up touch releases it.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(ui().pttHeld);
        awaitTalking(true);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertFalse(ui().pttHeld);
        awaitTalking(false);
        // Back in the app the button goes; in the background again it shows, until the connection ends.
        app.restart();
        assertNull(overlay());
        app.stop();
        assertNotNull(overlay());
        // Ending the connection must remove the button even though the app is still in the
        // background; idling the looper lets the removal run.
        AppState.disconnect();
        ShadowLooper.idleMainLooper();
        assertNull(overlay());
    }

    /** The app's window over other apps, or null. */
    private static View overlay() {
        WindowManager windows = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // Robolectric's shadow window manager lists every view added to it; the first one with the
        // overlay window type is returned.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return view;
            }
        }
        return null;
    }

    /** MainActivity's controller while connected, with push-to-talk and the stored voice setting named keys on, the microphone running. */
    private static ActivityController<MainActivity> connectedWith(String keys) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The voice preferences get PTT activation and only the named trigger set to true, so each
        // test turns on just its own trigger.
        app.getSharedPreferences("voice", 0).edit().putString("activation", "PTT").putBoolean(keys, true).commit();
        // Robolectric's stand-in codec takes 512 bytes; the platform's Opus encoder takes a frame.
        ShadowMediaCodec.addEncoder("audio/opus", new ShadowMediaCodec.CodecConfig(7680, 7680, (in, out) -> out.put(in)));
        ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();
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
        // Waits up to 5 s at 5 ms steps for the state to change, then makes 20 checks about 5 ms
        // apart that it stays, so a talk that starts and stops at once fails.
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
