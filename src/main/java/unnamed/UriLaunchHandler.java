/*
 * A click callback that passes its uri to the opener callback and then sets opened to true;
 * getValue does the same for every kind.
 */
package unnamed;

import android.net.Uri;

/**
 * Click handlers that open a uri, chosen by kind. 0: hands uri to the opener and records in
 * opened that it was opened, which disables the button that opened it.
 */
public final class UriLaunchHandler implements ValueProvider {
    public final ActionCallback2 opener;
    public final Uri uri;
    public final MutableState opened;
    public final byte kind;

    public UriLaunchHandler(ActionCallback2 opener, Uri uri, MutableState opened, byte kind) {
        this.opener = opener;
        this.uri = uri;
        this.opened = opened;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        this.opener.invoke(this.uri);
        // Set only after the opener returns, so if opener throws, opened stays as it was.
        this.opened.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
