/*
 * Resolves the event strings and the people plural from the app's resources with sample arguments
 * and checks the finished texts, including where the arguments land and the leading spaces.
 */
package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.shengqiao.ts.debug.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The event texts that MainActivity.onCreate hands to NotificationHandler, read as it reads them. */
@RunWith(RobolectricTestRunner.class)
public class EventTextsTest {
    @Test
    public void eventTextsResolveWithTheirArguments() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Ann joined coming from Lobby", context.getString(R.string.event_joined_from, "Ann", "Lobby"));
        assertEquals("You were banned", context.getString(R.string.event_you_banned));
        // The leading spaces are part of the texts: they are appended after a name.
        assertEquals(" by Bob", context.getString(R.string.event_by, "Bob"));
        assertEquals(" (spam)", context.getString(R.string.event_because, "spam"));
        // Quantity 3 picks the plural form, and the second 3 fills in its number.
        assertEquals("3 people", context.getResources().getQuantityString(R.plurals.channel_people, 3, 3));
    }
}
