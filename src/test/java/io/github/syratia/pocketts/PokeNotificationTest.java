/*
 * Hands a poke command to ServerClient while MainActivity is paused and stopped. It checks that
 * exactly one notification is posted, titled with the sender's name and carrying the message.
 */
package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import app.shengqiao.ts.debug.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ServerClient;
import unnamed.ValueMapper;

/** A server event that reaches the app while it is in the background is posted as a notification. */
@RunWith(RobolectricTestRunner.class)
public class PokeNotificationTest {
    @Test
    public void aPokeWhileTheAppIsInTheBackgroundPostsANotification() {
        // pause and stop put the activity in the background before the event arrives.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().get();
        ShadowLooper.idleMainLooper();
        // The command as the connection hands it on once a packet of the server is opened.
        byte[] command = "notifyclientpoke invokerid=5 invokername=Ann invokeruid=abc= msg=come\\sback".getBytes(StandardCharsets.UTF_8);
        // The packet is handed over directly, with no connection opened. In the command text \s
        // stands for a space, so the message reads "come back".
        new ServerClient(new ValueMapper((byte) 1)).handlePacket(0, command);

        List<Notification> posted = shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(activity.getString(R.string.poked_you, "Ann"), posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("come back", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
