/*
 * Exercises identity import in two ways. The first test feeds an identity file and a plain text
 * file straight to the settings' open-file handler through pick, then checks the returned message
 * and what IdentityStore loads. The second drives the settings screen: it exports the identity
 * into a document captured by Robolectric's content resolver, deletes the identity, refuses pasted
 * text, and imports the captured document back. Both need DeviceKeyStore installed first. The
 * picker steps rely on answer handing back the document the screen asked for.
 */
package io.github.syratia.pocketts;

import static io.github.syratia.pocketts.ScreenTexts.click;
import static io.github.syratia.pocketts.ScreenTexts.dialog;
import static io.github.syratia.pocketts.ScreenTexts.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

import app.shengqiao.ts.debug.R;
import unnamed.ActionCallback2;
import unnamed.ComposeUpdaterKt;
import unnamed.ComposeView;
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
        // The file text comes from the identity's own export, so the import is checked against
        // what the app writes.
        String file = made.toVCard("Alice");

        // The picked URI ends in .ini, and the stream registered for it serves the identity text.
        assertEquals(app.getString(R.string.identity_imported), pick(app, "content://files/alice.ini", file));
        IdentityKey stored = new IdentityStore(app).load();
        // Compares the encoded identity as well as the identifier, so the key itself came back and
        // not only its name.
        assertEquals(made.encodeIdentity(), stored.encodeIdentity());
        assertEquals(made.identifier, stored.identifier);
        // The settings' level row shows the imported identity's level.
        assertEquals(made.computeIntHash(), stored.securityLevel());

        // A file that holds no identity is refused and the saved one is kept.
        assertEquals(app.getString(R.string.file_not_opened), pick(app, "content://files/notes.txt", "hello\n"));
        // Loaded again from storage after the refused file, to show that a failed import has not
        // overwritten the identity.
        assertEquals(made.encodeIdentity(), new IdentityStore(app).load().encodeIdentity());
    }

    @Test
    public void theIdentityExportedFromTheSettingsIsImportedBackAfterItsDeletedAndPastedTextWithoutOneIsRefused() throws Exception {
        DeviceKeyStore.install();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Opens the account tab and then its identity and advanced settings page; the identity
        // loaded next is the one the export will write.
        click(view, "我的");
        click(view, "身份与高级设置");
        IdentityKey exported = new IdentityStore(app).load();

        // Export: the dialog's save button asks for a new document and the identity is written into it.
        click(view, app.getString(R.string.identity_export_title));
        click(dialog(), app.getString(R.string.identity_save_file));
        Uri document = Uri.parse("content://documents/identity.ini");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The stream is registered before the picker is answered, so the app's write lands in
        // file.
        shadowOf(app.getContentResolver()).registerOutputStream(document, file);
        answer(activity, document);
        assertTrue(texts(view.root).contains(app.getString(R.string.identity_saved)));

        // Delete makes a new identity.
        click(view, app.getString(R.string.identity_wipe_title));
        click(dialog(), app.getString(R.string.delete));
        // The new identity differs from the exported one, so the later import can show that the
        // old one returns.
        IdentityKey made = new IdentityStore(app).load();
        assertNotEquals(exported.identifier, made.identifier);
        // The level row follows the identity.
        assertEquals(String.valueOf(made.securityLevel()), levelShown(view));

        // Pasted text that holds no identity is refused and the identity kept.
        click(view, app.getString(R.string.identity_import_title));
        // The empty input field shows an empty text, so clicking "" focuses it for the typed text.
        click(dialog(), "");
        dialog().onCreateInputConnection(new EditorInfo()).commitText("hello", 1);
        ShadowLooper.idleMainLooper();
        // The dialog's confirm button carries the same title as the row that opened it.
        click(dialog(), app.getString(R.string.identity_import_title));
        assertTrue(texts(view.root).contains(app.getString(R.string.file_not_opened)));
        assertEquals(made.identifier, new IdentityStore(app).load().identifier);

        // Import the saved file: the exported identity is back, with its level.
        click(dialog(), app.getString(R.string.identity_choose_file));
        // Serves the bytes written by the export back under the same document URI.
        shadowOf(app.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(file.toByteArray()));
        answer(activity, document);
        assertTrue(texts(view.root).contains(app.getString(R.string.identity_imported)));
        IdentityKey imported = new IdentityStore(app).load();
        assertEquals(exported.identifier, imported.identifier);
        assertEquals(exported.publicKeyEncoded, imported.publicKeyEncoded);
        // Compares the public key and the level too, not only the identifier.
        assertEquals(exported.level, imported.level);
        assertEquals(exported.securityLevel(), imported.securityLevel());
        assertEquals(String.valueOf(exported.securityLevel()), levelShown(view));
    }

    /** The value of the settings' security level row. */
    private static String levelShown(ComposeView view) {
        java.util.List<String> texts = texts(view.root);
        // The row's value is the text that follows its title in tree order.
        return texts.get(texts.indexOf(RuntimeEnvironment.getApplication().getString(R.string.level_title)) + 1);
    }

    /** Answers the document picker the screen started with the document. */
    private static void answer(MainActivity activity, Uri document) {
        // Takes the intent the screen started for a result and answers it with RESULT_OK and the
        // document as data, as the system picker does. Idling then lets the screen act on the
        // result.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        ShadowLooper.idleMainLooper();
    }

    /** Hands the settings' open-file handler a picked file with text, as the picker does; returns its message. */
    private static String pick(Context app, String uri, String text) {
        Uri picked = Uri.parse(uri);
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        // A one-element array lets the anonymous callback hand back the message it receives.
        String[] message = {null};
        // DispatchLambda wraps the callback and the app context with the constants shown. Invoking
        // it with the URI runs the open-file handler, which passes its message to the callback.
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
