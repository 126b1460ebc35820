package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import unnamed.ComposeView;
import unnamed.VoiceSettingsLoader;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsSaveTest {
    @Test
    public void aSwitchFlippedInTheSettingsAndSavedIsLoadedBackNextTime() {
        // Robolectric has no Android key store; the save also stores the relay password in it.
        DeviceKeyStore.install();
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);

        // The account tab, its sound section, the event-sounds switch, then save.
        click(view, "我的");
        click(view, "声音与播放");
        click(view, activity.getString(R.string.playback_event_sounds));
        click(view, activity.getString(R.string.settings_save));

        assertFalse(app.getSharedPreferences("voice", 0).getBoolean("uiSounds", true));
        assertFalse(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);
    }
}
