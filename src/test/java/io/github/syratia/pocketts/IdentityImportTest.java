package io.github.syratia.pocketts;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import app.shengqiao.ts.debug.R;
import unnamed.ActionCallback2;
import unnamed.ComposeUpdaterKt;
import unnamed.ContextHolder;
import unnamed.DispatchLambda;
import unnamed.IdentityKey;
import unnamed.IdentityStore;
import unnamed.Unit;

@RunWith(RobolectricTestRunner.class)
public class IdentityImportTest {
    @Test
    public void anExportedIdentityFileIsImportedAndABadOneIsRefused() throws Exception {
        // Robolectric has no Android key store; the identity is kept encrypted with its key.
        DeviceKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        // An identity file as the app's own export writes it.
        IdentityKey made = ComposeUpdaterKt.generateIdentity(8);
        String file = made.toVCard("Alice");

        assertEquals(app.getString(R.string.identity_imported), pick(app, "content://files/alice.ini", file));
        IdentityKey stored = new IdentityStore(app).load();
        assertEquals(made.encodeIdentity(), stored.encodeIdentity());
        assertEquals(made.identifier, stored.identifier);
        // The settings' level row shows the imported identity's level.
        assertEquals(made.computeIntHash(), stored.securityLevel());

        // A file that holds no identity is refused and the saved one is kept.
        assertEquals(app.getString(R.string.file_not_opened), pick(app, "content://files/notes.txt", "hello\n"));
        assertEquals(made.encodeIdentity(), new IdentityStore(app).load().encodeIdentity());
    }

    /** Hands the settings' open-file handler a picked file with text, as the picker does; returns its message. */
    private static String pick(Context app, String uri, String text) {
        Uri picked = Uri.parse(uri);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        String[] message = {null};
        new DispatchLambda(new ActionCallback2() {
            @Override
            public Object invoke(Object arg) {
                message[0] = (String) arg;
                return Unit.INSTANCE;
            }
        }, new ContextHolder(app, (byte) 0), (byte) 8).invoke(picked);
        return message[0];
    }
}
