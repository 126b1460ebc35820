/*
 * Builds a VIEW intent for url and starts it from context. A missing handler is swallowed, so the
 * result is always Unit.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a link of the server info panel in the browser; kind 1 is the host banner's link, 2 the
 * host button's.
 */
public final class ClickHandler implements ValueProvider {
    public final Context context;
    public final String url;
    public final byte kind;

    public ClickHandler(Context context, String url, byte kind) {
        this.context = context;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // The url is parsed exactly as given; no scheme is added.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Outside an activity the browser needs a task of its own.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the link: the tap does nothing.
        }
        return Unit.INSTANCE;
    }
}
