/*
 * Lays out the sign-in page on a 411×891 dp screen and compares pixel tops from
 * ScreenTexts.position. The account and password fields must start below the title bar. The
 * two-step code field is absent until its toggle is touched, then sits below the password field
 * and above the guest button, which stays on screen.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.nodeShowing;
import static io.github.syratia.pocketts.ScreenTexts.position;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static io.github.syratia.pocketts.ScreenTexts.touch;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;
import unnamed.LayoutNode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class SignInPageTest {
    @Test
    public void theFieldsLieUnderTheTitleBarAndTheTwoStepCodeFieldShowsUnderThemOnRequest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Touches the entry on the first screen that opens the sign-in page.
        touch(view, "登录 TeamSpeak 账号");
        // The page's title is the first text that names it; its bar is the row holding the title's column.
        LayoutNode bar = nodeShowing(view.root, "登录 TeamSpeak 账号").parent.parent;
        // Bottom equals top y plus height, in pixels. For example, a bar at y 0 with height 147
        // ends at 147.
        int barBottom = position(bar)[1] + bar.height;
        int account = top(view, "TeamSpeak 账号");
        int password = top(view, "密码");
        assertTrue(account + " under " + barBottom, account >= barBottom);
        assertTrue(password + " under " + account, password > account);
        // Before the toggle is touched, the code field's label must not be on screen at all.
        assertFalse(texts(view.root).toString(), texts(view.root).contains("两步验证码"));

        touch(view, "我开启了两步验证");
        int code = top(view, "两步验证码");
        LayoutNode button = nodeShowing(view.root, "先以访客进入");
        // The code field must lie below both the toggle, whose text changes once it is expanded,
        // and the password field.
        assertTrue(code + " under " + password, code > top(view, "收起两步验证码") && code > password);
        // The guest button must still be on screen, its top above the view's height, and below the
        // new field.
        assertTrue(code + " above " + position(button)[1], code < position(button)[1] && position(button)[1] < view.getHeight());
    }

    /**
     * Finds the node showing the text and returns the y of its top. When the text is missing, it
     * fails with the list of shown texts instead.
     */
    private static int top(ComposeView view, String text) {
        LayoutNode node = nodeShowing(view.root, text);
        assertNotNull(text + " not shown in " + texts(view.root), node);
        return position(node)[1];
    }
}
