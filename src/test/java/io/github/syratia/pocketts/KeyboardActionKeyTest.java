/*
 * Checks the Done action of the connect form's address field. The field asks the keyboard for a
 * Done key, and performing that action hides the soft keyboard and ends input to the field. The
 * test enters the app as a guest, opens the add-server form and types an address through the
 * view's input connection.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;

@RunWith(RobolectricTestRunner.class)
public class KeyboardActionKeyTest {
    @Test
    public void theKeyboardsDoneKeyInTheConnectFormClosesTheKeyboardAndEndsTheEditing() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        click(view, "先以访客进入");
        click(view, "添加服务器");
        click(view, "Server address");
        EditorInfo info = new EditorInfo();
        InputConnection input = view.onCreateInputConnection(info);
        input.commitText("127.0.0.1:9987", 1);
        ShadowLooper.idleMainLooper();
        // Typing has shown the keyboard, so when it is hidden later, the Done action is what hid
        // it.
        assertTrue(shadowOf(keyboard).isSoftInputVisible());

        // The one-line field puts Done on the keyboard's action key; pressing it closes the keyboard
        // and ends the editing: the typed address stays, and later typing no longer reaches it.
        assertEquals(EditorInfo.IME_ACTION_DONE, info.imeOptions & EditorInfo.IME_MASK_ACTION);
        assertTrue(input.performEditorAction(EditorInfo.IME_ACTION_DONE));
        ShadowLooper.idleMainLooper();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
        // Had the field still been taking input, the 0 would have been appended, and the address
        // would no longer be shown as typed.
        view.onCreateInputConnection(new EditorInfo()).commitText("0", 1);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(view.root).toString(), texts(view.root).contains("127.0.0.1:9987"));
    }
}
