/*
 * Builds an ACTION_SEND intent and hands it to the system chooser in one static call; the caller
 * supplies every text, and nothing is kept between calls.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class ShareLauncher {
    /**
     * Opens the system chooser for a send intent of mimeType carrying subject and body, with
     * extraText on a line of its own after the body when it is not empty, and stream as the
     * shared content when given. Bit 16 of defaults leaves stream out. The body also goes into a
     * clip labelled clipLabel, so receivers that read the clip see it.
     */
    public static final void saveAndConnect(Context context, String subject, String mimeType, String body, Uri stream,
            String chooserTitle, String clipLabel, String extraText, int defaults) {
        // For example, defaults 16 drops a stream even when one is given, so the share is text
        // only.
        if ((defaults & 16) != 0) {
            stream = null;
        }
        // Body "Hi" with extraText "x" gives "Hi\nx"; a null or empty extraText leaves the body as
        // it is.
        String text = extraText == null || extraText.isEmpty() ? body : body + "\n" + extraText;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
            // With a stream, the clip carries the URI rather than the text, and the read-grant
            // flag lets the receiving app open it.
            intent.setClipData(ClipData.newRawUri(clipLabel, stream));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Without a stream, the clip carries the combined text, body and extraText together,
            // not the body alone.
            intent.setClipData(ClipData.newPlainText(clipLabel, text));
        }
        // The chooser is started as a new task, so a context that is not an activity can open it.
        context.startActivity(Intent.createChooser(intent, chooserTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
