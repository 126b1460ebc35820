/*
 * Two tests of the stored server lists. The first adds a server through the address form and
 * checks the saved list in MainScreenKt.pendingNotifications. It then waits for a disconnect to
 * see the server listed on the servers tab, and shows that a fresh activity reads the list back
 * from storage. The second seeds the recent-servers preferences, sets the shared AppState to
 * connected, and checks how the recent list is reordered and cut. Both leave shared state as they
 * found it: the saved list emptied and the connection state restored.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppState;
import unnamed.ComposeView;
import unnamed.ConnectionStatus;
import unnamed.Contact;
import unnamed.EmptyList;
import unnamed.MainScreenKt;
import unnamed.UiState;

@RunWith(RobolectricTestRunner.class)
public class SavedServersTest {
    @Test
    public void aServerAddedByTheAddressFormIsSavedListedOnTheServersTabAndKeptAcrossAReload() throws Exception {
        String address = "127.0.0.1:9988";
        try {
            DeviceKeyStore.install();
            RuntimeEnvironment.getApplication().getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The form of 添加服务器 saves its server: its box is ticked.
            click(view, "添加服务器");
            click(view, "Server address");
            view.onCreateInputConnection(new EditorInfo()).commitText(address, 1);
            click(view, "Nickname");
            view.onCreateInputConnection(new EditorInfo()).commitText("Robin", 1);
            click(view, "Server password");
            view.onCreateInputConnection(new EditorInfo()).commitText("secret", 1);
            ShadowLooper.idleMainLooper();
            click(view, "进个频道，开聊");
            // No name was typed, so the saved server has an empty name.
            Contact saved = new Contact(address, "Robin", "", "secret", null, false);
            assertEquals(List.of(saved), MainScreenKt.pendingNotifications.getValue());
            // Back on the servers tab it is listed, under its address while it has no name.
            AppState.disconnect();
            for (int i = 0; i < 100 && ((UiState) AppState.state.getValue()).phase != ConnectionStatus.IDLE; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            ShadowLooper.idleMainLooper();
            assertTrue(ScreenTexts.texts(view.root).toString(), ScreenTexts.texts(view.root).contains(address));
            // A new start reads the saved servers back from storage.
            MainScreenKt.pendingNotifications.updateState(null, EmptyList.INSTANCE);
            // The list was emptied just before, so what it holds now can only have come from
            // storage.
            Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(List.of(saved), MainScreenKt.pendingNotifications.getValue());
        } finally {
            MainScreenKt.pendingNotifications.updateState(null, EmptyList.INSTANCE);
        }
    }

    @Test
    public void connectingPutsTheServerFirstInTheRecentListDroppingItsOlderEntryAndKeepsSix() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        DeviceKeyStore.install();
        // The connection below takes this stored nickname, Robin.
        app.getSharedPreferences("settings", 0).edit().putString("nickname", "Robin").commit();
        JSONArray stored = new JSONArray();
        stored.put(new JSONObject().put("address", "127.0.0.1:9987").put("name", "Old").put("nickname", "Robin"));
        stored.put(new JSONObject().put("address", "127.0.0.1").put("name", "Old").put("nickname", "Sam"));
        for (int i = 1; i <= 6; i++) {
            stored.put(new JSONObject().put("address", "127.0.0." + (i + 1)).put("name", "S" + i).put("nickname", "Robin"));
        }
        app.getSharedPreferences("recent-servers", 0).edit().putString("items", stored.toString()).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Object before = AppState.state.getValue();
        try {
            UiState connected = new UiState(ConnectionStatus.CONNECTED, null, "127.0.0.1", false, false, null, null, null, null, null, false, 0, false, null, 0, -8, 63);
            AppState.state.updateState(null, UiState.copy(connected, null, null, "Home", null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0,
                    null, null, false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null, null, null, -9, 63));
            ShadowLooper.idleMainLooper();
        } finally {
            // Restored even when a step fails, since later tests read the same AppState.
            AppState.state.updateState(null, before);
        }
        JSONArray recent = new JSONArray(app.getSharedPreferences("recent-servers", 0).getString("items", "[]"));
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < recent.length(); i++) {
            entries.add(recent.getJSONObject(i).getString("address") + "/" + recent.getJSONObject(i).getString("name") + "/" + recent.getJSONObject(i).getString("nickname"));
        }
        assertEquals(List.of("127.0.0.1/Home/Robin", "127.0.0.1/Old/Sam", "127.0.0.2/S1/Robin", "127.0.0.3/S2/Robin", "127.0.0.4/S3/Robin", "127.0.0.5/S4/Robin"), entries);
    }
}
