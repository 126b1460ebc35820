/*
 * Walks the first screens with real touch events. Entering as a guest reaches the home page, and
 * tapping the 我的 tab swaps the servers list for the account page.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.touch;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen, so that the welcome page's buttons lie inside the view.
@Config(qualifiers = "w411dp-h891dp")
public class MainNavigationTest {
    @Test
    public void tapsEnterAsGuestAndSwitchBottomTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        // touch sends down and up events at the node's place in the view, so the buttons must lie
        // inside it; the screen size set above makes sure they do.
        touch(view, "先以访客进入");
        List<String> home = texts(view.root);
        // The home page: its bottom tabs and the servers tab with its local list.
        assertTrue(home.toString(), home.contains("我的") && home.contains("本机保存"));
        // The welcome button is gone, so the welcome page was left rather than covered.
        assertFalse(home.toString(), home.contains("先以访客进入"));

        touch(view, "我的");
        List<String> account = texts(view.root);
        assertTrue(account.toString(), account.contains("在线更新"));
        assertFalse(account.toString(), account.contains("本机保存"));
    }
}
