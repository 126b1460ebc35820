/*
 * Renders the real activity with Robolectric's native graphics, so the layout can be looked at
 * without a device. The decor view and every showing dialog are drawn onto one bitmap, and the
 * texts from each ComposeView are printed in that order.
 */
package io.github.syratia.pocketts;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ComposeView;

/**
 * Starts the app as a phone would (`mvn -q test -Dtest=StartApp`, optionally `-Dlink=ts3server://...`):
 * MainActivity with the launcher intent, or a VIEW intent for the link; then it draws the window,
 * with a dialog that is shown over it, into target/screen.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        String link = System.getProperty("link", "");
        // With no link property the intent is the launcher one. Any other value is parsed as the
        // VIEW intent's data.
        Intent intent = link.isEmpty() ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size as measured by setup, at 411×891 dp in pixels,
        // with four bytes per pixel.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        window.draw(canvas);
        System.out.println(String.join("\n", ScreenTexts.texts(composeView(window).root)));
        // Every dialog still showing is drawn over the window. Dialogs that were dismissed stay in
        // ShadowDialog's list and are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View content = dialog.getWindow().getDecorView();
                // A dialog's window sits in the middle of the screen.
                canvas.save();
                // Centres the dialog: a 1233-pixel-wide screen and a 1000-pixel dialog give an x
                // offset of 116.5.
                canvas.translate((screen.getWidth() - content.getWidth()) / 2f, (screen.getHeight() - content.getHeight()) / 2f);
                content.draw(canvas);
                canvas.restore();
                System.out.println(String.join("\n", ScreenTexts.texts(composeView(content).root)));
            }
        }
        // The path is relative to the working directory, which under Maven is the module root.
        new File("target").mkdirs();
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Assumes the first child of the content frame is a ComposeView and fails with a
     * ClassCastException otherwise.
     */
    private static ComposeView composeView(View window) {
        return (ComposeView) ((ViewGroup) window.findViewById(android.R.id.content)).getChildAt(0);
    }
}
