package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import unnamed.ActivationMode;
import unnamed.AppState;
import unnamed.ComposeView;
import unnamed.ConnectOptions;
import unnamed.ConnectionStatus;
import unnamed.LocalServer;
import unnamed.ServerClient;
import unnamed.UiState;
import unnamed.ValueMapper;
import unnamed.VoiceSettings;
import unnamed.VoiceSettingsLoader;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsSaveTest {
    @Test
    public void aSwitchFlippedInTheSettingsAndSavedIsLoadedBackNextTime() {
        // Robolectric has no Android key store; the save also stores the relay password in it.
        DeviceKeyStore.install();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // commit() writes the flag synchronously, so it is already stored when the activity is
        // built below.
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending main-looper tasks so the screen's content is in place before the view
        // is looked up.
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Precondition: with nothing saved yet, the event-sounds setting loads as on, so the
        // single switch tap below must turn it off.
        assertTrue(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);

        // The account tab, its sound section, the event-sounds switch, then save.
        click(view, "我的");
        click(view, "声音与播放");
        click(view, activity.getString(R.string.playback_event_sounds));
        click(view, activity.getString(R.string.settings_save));

        // Checks both the raw uiSounds key in the voice preferences and the value the loader
        // derives from it, so a save under another key or file fails here.
        assertFalse(app.getSharedPreferences("voice", 0).getBoolean("uiSounds", true));
        assertFalse(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);
    }

    @Test
    public void everyChangeOnTheVoicePageIsSavedTogether() {
        DeviceKeyStore.install();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        // Read before any tap, so each toggled switch can be compared with its prior value rather
        // than with a fixed default.
        VoiceSettings before = VoiceSettingsLoader.loadVoiceSettings(app);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        click(view, "我的");
        click(view, "发言与录音");
        click(view, activity.getString(R.string.capture_vad));
        click(view, activity.getString(R.string.capture_agc));
        click(view, activity.getString(R.string.capture_noise));
        click(view, activity.getString(R.string.settings_save));

        VoiceSettings saved = VoiceSettingsLoader.loadVoiceSettings(app);
        // Activation must be VAD after the tap, whatever it loaded as; the two switches must be
        // the inverse of their loaded values.
        assertEquals(ActivationMode.VAD, saved.activation);
        assertEquals(!before.autoGainControl, saved.autoGainControl);
        assertEquals(!before.noiseSuppression, saved.noiseSuppression);

        // The relay page: a typed user name and the relay-only switch.
        click(view, "身份与高级设置");
        click(view, activity.getString(R.string.relay_user));
        // The text goes in through the view's input connection, as a keyboard would deliver it,
        // after the relay user field was clicked; idling the looper lets it reach the state before
        // the next tap.
        view.onCreateInputConnection(new EditorInfo()).commitText("ann", 1);
        ShadowLooper.idleMainLooper();
        click(view, activity.getString(R.string.relay_only));
        click(view, activity.getString(R.string.settings_save));
        // Reloaded after the second save; only the relay values are checked this time.
        saved = VoiceSettingsLoader.loadVoiceSettings(app);
        assertEquals("ann", saved.turnUser);
        assertTrue(saved.relayOnly);
    }

    @Test
    public void aNicknameSavedInTheSettingsWhileConnectedRenamesUsOnTheServer() throws Exception {
        DeviceKeyStore.install();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        LocalServer server = new LocalServer();
        try {
            // The app-wide context and connection are set by hand, so the activity built below
            // sees an already connected client.
            AppState.appContext = app;
            ServerClient client = new ServerClient(new ValueMapper((byte) 1));
            AppState.connection = client;
            // The client connects under the name me; serve() runs after connect(), and the
            // activity is built only once both have returned.
            client.connect(new ConnectOptions("127.0.0.1", server.socket.getLocalPort(), null, "me", null, null, null));
            server.serve();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

            // The account tab, its profile section, the nickname typed, then save.
            click(view, "我的");
            click(view, "个人资料与后台");
            click(view, activity.getString(R.string.nickname));
            // The name is typed with a space on each side, yet both the command and the stored
            // nickname must read Ann, so the save trims it.
            view.onCreateInputConnection(new EditorInfo()).commitText(" Ann ", 1);
            click(view, activity.getString(R.string.settings_save));

            // Takes the next clientupdate the local server received; only its start is compared,
            // since the return code after it varies.
            String command = server.next("clientupdate");
            assertTrue(command, command.startsWith("clientupdate client_nickname=Ann return_code="));
            assertEquals("Ann", app.getSharedPreferences("settings", 0).getString("nickname", null));
        } finally {
            // Later tests start from an idle app.
            server.close();
        }
    }
}
