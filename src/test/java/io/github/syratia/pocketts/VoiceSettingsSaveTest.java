package io.github.syratia.pocketts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import unnamed.ClickableElement;
import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.ComposeView;
import unnamed.LayoutNode;
import unnamed.TextElement;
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
        tap(view, "我的");
        tap(view, "声音与播放");
        tap(view, activity.getString(R.string.playback_event_sounds));
        tap(view, activity.getString(R.string.settings_save));

        assertFalse(app.getSharedPreferences("voice", 0).getBoolean("uiSounds", true));
        assertFalse(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);
    }

    /** Runs the click handler nearest above the node showing text, as a tap on it does. */
    private static void tap(ComposeView view, String text) {
        ClickableElement clickable = find(view.root, text, null);
        assertNotNull(text, clickable);
        clickable.onClick.getValue();
        ShadowLooper.idleMainLooper();
    }

    private static ClickableElement find(LayoutNode node, String text, ClickableElement above) {
        Object[] found = {above, null};
        scan(node.modifier, text, found);
        if (found[1] != null) {
            return (ClickableElement) found[0];
        }
        for (int i = 0; i < node.children.size; i++) {
            ClickableElement hit = find((LayoutNode) node.children.content[i], text, (ClickableElement) found[0]);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void scan(ComposeModifier modifier, String text, Object[] found) {
        if (modifier instanceof CombinedModifier) {
            scan(((CombinedModifier) modifier).outer, text, found);
            scan(((CombinedModifier) modifier).inner, text, found);
        } else if (modifier instanceof ClickableElement) {
            found[0] = modifier;
        } else if (modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text)) {
            found[1] = modifier;
        }
    }
}
