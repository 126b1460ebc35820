package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClickableElement;
import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.ComposeView;
import unnamed.Contact;
import unnamed.ContextInfoCollector;
import unnamed.EmptyList;
import unnamed.LayoutNode;
import unnamed.MainScreenKt;
import unnamed.TextElement;

@RunWith(RobolectricTestRunner.class)
public class EditSavedServerTest {
    @Test
    public void editServerShowsTheNameAndAddressInTheirFieldsAndSavesTheTypedName() throws Exception {
        String address = "127.0.0.1:9988";
        try {
            DeviceKeyStore.install();
            RuntimeEnvironment.getApplication().getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            MainScreenKt.saveServers(activity, new ArrayList<>(List.of(new Contact(address, "Robin", "Home", "secret", null, false))));
            ShadowLooper.idleMainLooper();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            tap(view, "Edit server");
            ComposeView dialog = (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            List<String> texts = ScreenTexts.texts(dialog.root);
            int name = texts.indexOf("Name");
            int addr = texts.indexOf("Server address");
            assertTrue(texts.toString(), name >= 0 && addr > name);
            assertEquals(texts.toString(), "Home", texts.get(name + 1));
            assertEquals(texts.toString(), address, texts.get(addr + 1));
            tap(dialog, "Name");
            InputConnection input = dialog.onCreateInputConnection(new EditorInfo());
            input.deleteSurroundingText(4, 0);
            input.commitText("Office", 1);
            ShadowLooper.idleMainLooper();
            tap(dialog, "Save");
            Contact edited = new Contact(address, "Robin", "Office", "secret", null, false);
            assertEquals(List.of(edited), MainScreenKt.pendingNotifications.getValue());
            assertEquals(List.of(edited), ContextInfoCollector.collectInfo(activity));
        } finally {
            MainScreenKt.pendingNotifications.updateState(null, EmptyList.INSTANCE);
        }
    }

    /** Taps the innermost clickable node that holds the given text, then lets the screen settle. */
    private static void tap(ComposeView view, String text) {
        assertTrue(text + " not in " + ScreenTexts.texts(view.root), tap(view.root, text));
        ShadowLooper.idleMainLooper();
    }

    private static boolean tap(LayoutNode node, String text) {
        for (int i = 0; i < node.children.size; i++) {
            if (tap((LayoutNode) node.children.content[i], text)) {
                return true;
            }
        }
        ClickableElement clickable = (ClickableElement) find(node.modifier, null);
        if (clickable != null && holds(node, text)) {
            clickable.onClick.getValue();
            return true;
        }
        return false;
    }

    private static boolean holds(LayoutNode node, String text) {
        if (find(node.modifier, text) != null) {
            return true;
        }
        for (int i = 0; i < node.children.size; i++) {
            if (holds((LayoutNode) node.children.content[i], text)) {
                return true;
            }
        }
        return false;
    }

    /** With text null the chain's clickable, otherwise its text element showing text. */
    private static ComposeModifier find(ComposeModifier modifier, String text) {
        if (modifier instanceof CombinedModifier) {
            ComposeModifier outer = find(((CombinedModifier) modifier).outer, text);
            return outer != null ? outer : find(((CombinedModifier) modifier).inner, text);
        }
        if (text == null) {
            return modifier instanceof ClickableElement ? modifier : null;
        }
        return modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text) ? modifier : null;
    }
}
