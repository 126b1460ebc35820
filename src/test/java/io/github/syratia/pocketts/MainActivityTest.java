package io.github.syratia.pocketts;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.ComposeView;
import unnamed.LayoutNode;
import unnamed.TextElement;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theActivityComposesTheMainScreenIntoItsComposeView() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        collectTexts(view.root, texts);
        // The first screen is the welcome page, headed by the app's name.
        assertTrue(texts.toString(), texts.contains(activity.getString(app.shengqiao.ts.debug.R.string.app_name)));
    }

    private static void collectTexts(LayoutNode node, List<String> texts) {
        collectTexts(node.modifier, texts);
        for (int i = 0; i < node.children.size; i++) {
            collectTexts((LayoutNode) node.children.content[i], texts);
        }
    }

    private static void collectTexts(ComposeModifier modifier, List<String> texts) {
        if (modifier instanceof CombinedModifier) {
            collectTexts(((CombinedModifier) modifier).outer, texts);
            collectTexts(((CombinedModifier) modifier).inner, texts);
        } else if (modifier instanceof TextElement) {
            texts.add(((TextElement) modifier).text.text);
        }
    }
}
