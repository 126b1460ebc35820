/*
 * Passes the context, the shared text's fields and the mime type to ShareLauncher.saveAndConnect
 * when getValue is called, then returns Unit.
 */
package unnamed;

import android.content.Context;

/** Hands the shared item's fields to {@link ShareLauncher#saveAndConnect} when invoked. */
public final class ShareAction implements ValueProvider {
    public final Context context;
    @Override
    public final Object getValue() {
        ShareText shareText = this.shareInfo;
        // When includeExtra is false, an empty string goes in place of the extra text; the null
        // and the 16 are passed unchanged.
        ShareLauncher.saveAndConnect(this.context, shareText.subject, this.mimeType, shareText.body, null, shareText.chooserTitle, shareText.clipLabel, this.includeExtra ? shareText.extraText : "", 16);
        return Unit.INSTANCE;
    }

    public final ShareText shareInfo;
    public final String mimeType;
    public final boolean includeExtra;

    public ShareAction(Context context, ShareText shareInfo, String mimeType, boolean includeExtra) {
        this.context = context;
        this.shareInfo = shareInfo;
        this.mimeType = mimeType;
        this.includeExtra = includeExtra;
    }
}
