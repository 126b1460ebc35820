// Stand-in for androidx.core.content.FileProvider (AndroidX Core), which no registry here serves:
// getUriForFile, giving a content URI under the provider's authority, and the provider that serves
// those URIs (openFile, query, getType, delete) for files under the cache and files folders.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Unlike AndroidX FileProvider, which reads its roots from the paths XML named in the provider's
 * meta-data and checks in attachInfo that it is not exported and grants URI permissions, this stub
 * has two fixed roots, cache and files, and makes neither check.
 */
public class FileProvider extends ContentProvider {

    /** content://authority/root/name for a file under the cache or files folder, root naming which. */
    public static Uri getUriForFile(Context context, String authority, File file) {
        // The library canonicalizes the file's path before matching a root; this stub matches the
        // absolute path as given.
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

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The file a URI of getUriForFile names; a path leaving its root folder is refused. */
    public File getFileForUri(Uri uri) {
        java.util.List segments = uri.getPathSegments();
        if (segments.isEmpty()) {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        File base;
        if ("cache".equals(segments.get(0))) {
            base = getContext().getCacheDir();
        } else if ("files".equals(segments.get(0))) {
            base = getContext().getFilesDir();
        } else {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
        String encoded = uri.getEncodedPath();
        String name = Uri.decode(encoded.substring(encoded.indexOf('/', 1) + 1));
        try {
            File file = new File(base, name).getCanonicalFile();
            if (!file.getPath().startsWith(base.getCanonicalPath() + File.separator)) {
                throw new SecurityException("Resolved path jumped beyond configured root");
            }
            return file;
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + name);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(getFileForUri(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = getFileForUri(uri);
        String[] columns = projection != null ? projection : new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        java.util.ArrayList names = new java.util.ArrayList();
        java.util.ArrayList values = new java.util.ArrayList();
        for (String column : columns) {
            if (OpenableColumns.DISPLAY_NAME.equals(column)) {
                names.add(column);
                values.add(file.getName());
            } else if (OpenableColumns.SIZE.equals(column)) {
                names.add(column);
                values.add(file.length());
            }
        }
        MatrixCursor cursor = new MatrixCursor((String[]) names.toArray(new String[0]), 1);
        cursor.addRow(values.toArray());
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = getFileForUri(uri);
        int dot = file.getName().lastIndexOf('.');
        if (dot >= 0) {
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.getName().substring(dot + 1));
            if (type != null) {
                return type;
            }
            // The library falls straight back to application/octet-stream; this apk case is the
            // stub's own.
            if (file.getName().endsWith(".apk")) {
                return "application/vnd.android.package-archive";
            }
        }
        return "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return getFileForUri(uri).delete() ? 1 : 0;
    }
}
