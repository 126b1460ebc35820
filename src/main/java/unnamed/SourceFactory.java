/*
 * Turns an image model into an ImageLocation. The kind byte fixed at construction chooses how the
 * model is cast: as a Uri, File, FilePath, resource id number or string. A resource id becomes an
 * android.resource URI built from the context's package name.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class SourceFactory {
    public final byte kind;

    public SourceFactory(byte kind) {
        this.kind = kind;
    }

    // Builds a source for the model; the kind selects how the model is read.
    public final ImageLocation createSource(Object model, ImageRequestOptions options) {
        switch (this.kind) {
            case 0: // Uri
                return AnimationUtils.fromUri(((Uri) model).toString());
            case 1: // File
                return AnimationUtils.toFileUri(((File) model).getPath());
            case 2: // MediaRef
                return AnimationUtils.toFileUri(((FilePath) model).path);
            case 3: // Int — a raw resource id
                int resId = ((Number) model).intValue();
                Context ctx = options.context;
                try {
                    // An id the resources cannot name throws NotFoundException; both that and a
                    // null entry name return null.
                    if (ctx.getResources().getResourceEntryName(resId) == null) return null;
                } catch (Resources.NotFoundException ignored) {
                    return null;
                }
                return AnimationUtils.fromUri("android.resource://" + ctx.getPackageName() + "/" + resId);
            default: // Text
                return AnimationUtils.fromUri((String) model);
        }
    }
}
