/*
 * Starts MainActivity with no stored state and checks that its content view is a ComposeView whose
 * first screen shows the app's name.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.collectTexts;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theActivityComposesTheMainScreenIntoItsComposeView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the looper lets the composition finish before its texts are read.
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        collectTexts(view.root, texts);
        // The first screen is the welcome page, headed by the app's name.
        assertTrue(texts.toString(), texts.contains(activity.getString(app.shengqiao.ts.debug.R.string.app_name)));
    }
}
