package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.collectTexts;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;
import unnamed.LayoutNode;

@RunWith(RobolectricTestRunner.class)
// A phone-sized screen, so that the welcome page's buttons lie inside the view.
@Config(qualifiers = "w411dp-h891dp")
public class MainNavigationTest {
    @Test
    public void tapsEnterAsGuestAndSwitchBottomTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

        tap(view, "先以访客进入");
        List<String> home = texts(view.root);
        // The home page: its bottom tabs and the servers tab with its local list.
        assertTrue(home.toString(), home.contains("我的") && home.contains("本机保存"));
        assertFalse(home.toString(), home.contains("先以访客进入"));

        tap(view, "我的");
        List<String> account = texts(view.root);
        assertTrue(account.toString(), account.contains("在线更新"));
        assertFalse(account.toString(), account.contains("本机保存"));
    }

    /** Touches down and up in the middle of the node that shows text, then lets the screen recompose and lay out. */
    private static void tap(ComposeView view, String text) {
        LayoutNode node = find(view.root, text);
        assertNotNull(text + " not shown in " + texts(view.root), node);
        float x = node.width / 2f;
        float y = node.height / 2f;
        for (LayoutNode n = node; n.parent != null; n = n.parent) {
            x += n.x;
            y += n.y;
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private static LayoutNode find(LayoutNode node, String text) {
        List<String> own = new ArrayList<>();
        collectTexts(node.modifier, own);
        if (own.contains(text)) {
            return node;
        }
        for (int i = 0; i < node.children.size; i++) {
            LayoutNode found = find((LayoutNode) node.children.content[i], text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
