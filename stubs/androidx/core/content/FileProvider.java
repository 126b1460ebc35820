// Stand-in for androidx.core.content.FileProvider (AndroidX Core), which no registry here serves:
// only getUriForFile, giving a content URI under the provider's authority.
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {

    /** content://authority/root/name for a file under the cache or files folder, root naming which. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        String path = file.getAbsolutePath();
        String root;
        String base;
        String cache = context.getCacheDir().getAbsolutePath();
        if (path.startsWith(cache + File.separator)) {
            root = "cache";
            base = cache;
        } else {
            String files = context.getFilesDir().getAbsolutePath();
            if (!path.startsWith(files + File.separator)) {
                throw new IllegalArgumentException("Failed to find configured root that contains " + path);
            }
            root = "files";
            base = files;
        }
        return new Uri.Builder().scheme("content").authority(authority).appendPath(root)
                .appendEncodedPath(Uri.encode(path.substring(base.length() + 1), "/")).build();
    }
}
