/*
 * Checks the edit dialog of a saved server. It shows the stored name and address beneath their
 * labels, and a name typed over the old one is saved. With the address emptied, Save leaves the
 * dialog open and the list unchanged. The saved list lives in the shared
 * MainScreenKt.pendingNotifications state, which the finally block empties so later tests start
 * without servers.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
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

import unnamed.ComposeView;
import unnamed.Contact;
import unnamed.ContextInfoCollector;
import unnamed.EmptyList;
import unnamed.MainScreenKt;

@RunWith(RobolectricTestRunner.class)
public class EditSavedServerTest {
    @Test
    public void editServerShowsTheNameAndAddressInTheirFieldsAndSavesTheTypedName() throws Exception {
        String address = "127.0.0.1:9988";
        try {
            DeviceKeyStore.install();
            // The flag is written before the activity is built, so the activity finds it when it
            // is created.
            RuntimeEnvironment.getApplication().getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            // Stores one server; idling the looper lets the screen show it with its Edit server
            // button.
            MainScreenKt.saveServers(activity, new ArrayList<>(List.of(new Contact(address, "Robin", "Home", "secret", null, false))));
            ShadowLooper.idleMainLooper();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            click(view, "Edit server");
            ComposeView dialog = (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            List<String> texts = ScreenTexts.texts(dialog.root);
            // Texts come in tree order, so each field's value is the text right after its label.
            int name = texts.indexOf("Name");
            int addr = texts.indexOf("Server address");
            assertTrue(texts.toString(), name >= 0 && addr > name);
            assertEquals(texts.toString(), "Home", texts.get(name + 1));
            assertEquals(texts.toString(), address, texts.get(addr + 1));
            click(dialog, "Name");
            InputConnection input = dialog.onCreateInputConnection(new EditorInfo());
            // Deletes the four characters before the cursor, which are all of "Home", before the
            // new name is typed.
            input.deleteSurroundingText(4, 0);
            input.commitText("Office", 1);
            ShadowLooper.idleMainLooper();
            click(dialog, "Save");
            Contact edited = new Contact(address, "Robin", "Office", "secret", null, false);
            assertEquals(List.of(edited), MainScreenKt.pendingNotifications.getValue());
            // The saved change is also what ContextInfoCollector.collectInfo returns for the
            // activity.
            assertEquals(List.of(edited), ContextInfoCollector.collectInfo(activity));

            // With its address cleared the dialog's Save does nothing.
            click(view, "Edit server");
            dialog = (ComposeView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            click(dialog, "Server address");
            input = dialog.onCreateInputConnection(new EditorInfo());
            input.deleteSurroundingText(address.length(), 0);
            ShadowLooper.idleMainLooper();
            click(dialog, "Save");
            // The save is shown to be refused because the dialog stays open and the list still
            // holds the edited server.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(List.of(edited), MainScreenKt.pendingNotifications.getValue());
        } finally {
            MainScreenKt.pendingNotifications.updateState(null, EmptyList.INSTANCE);
        }
    }
}
