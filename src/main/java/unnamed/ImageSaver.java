/*
 * Saves an attachment's bytes in one of two ways. Mode 0 writes a cache file and opens a share
 * chooser; any other mode writes into the device's picture collection. h casts its argument to
 * KeyedData, picks the path by mode and lets any throwable, checked or not, leave unchanged
 * through rethrow.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageSaver implements oi0 {
    public final byte mode;
    public final Context context;

    public ImageSaver(Context context, byte mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final Object h(Object attachment) {
        try{
            KeyedData keyedData = (KeyedData)attachment;
            switch (mode) {
                case 0:
                    return saveImageShare(keyedData, context);
                default:
                    return saveImageLocal(keyedData, context);
            }
        }catch(Throwable t){
            throw rethrow(t);
        }
    }

    // Writes the image into the cache and opens the system share sheet for it.
    private static Object saveImageShare(KeyedData keyedData, Context context) throws IOException {
        File dir = new File(context.getCacheDir(), "shared");
        // Each share empties the shared folder first, so only the newest file remains; delete
        // results are ignored.
        dir.mkdirs();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File old : files) {
                old.delete();
            }
        }
        File file = new File(dir, keyedData.alias);
        String dirPath = dir.getCanonicalPath() + File.separator;
        // alias comes with the attachment, so the file is resolved canonically and must stay under
        // the folder. For example, "../x.png" resolves to the cache folder itself and is rejected.
        if (!file.getCanonicalPath().startsWith(dirPath)) {
            throw new IOException("file name points outside the shared folder");
        }
        byte[] bytes = keyedData.data;
        FileOutputStream stream = new FileOutputStream(file);
        try {
            stream.write(bytes);
        } catch (Throwable t) {
            // On a write error the stream is closed through closeFinally with the error, and the
            // error is rethrown; on success it is closed normally.
            Closeables.closeFinally(stream, t);
            throw t;
        }
        stream.close();
        // The authority is the package name plus ".files"; getUriForFile fails if no FileProvider
        // with that authority is declared.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType(keyedData.key.mimeType);
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.addFlags(1);
        context.startActivity(Intent.createChooser(intent, null).addFlags(268435456));
        return Unit.a;
    }

    // Saves the image into the gallery; the entry is removed again if writing fails.
    private static Object saveImageLocal(KeyedData keyedData, Context context) throws IOException {
        ContentResolver contentResolver = context.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", keyedData.alias);
        values.put("mime_type", keyedData.key.mimeType);
        values.put("relative_path", Environment.DIRECTORY_PICTURES + "/PocketTS");
        // The entry is inserted as pending so it stays hidden until the bytes are written;
        // is_pending is cleared to 0 only afterwards.
        values.put("is_pending", Integer.valueOf(1));
        Uri uri = contentResolver.insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
        if (uri != null) {
            try {
                OutputStream stream = contentResolver.openOutputStream(uri);
                if (stream == null) {
                    throw new IOException("the gallery didn't take it");
                }
                try {
                    stream.write(keyedData.data);
                } catch (Throwable t) {
                    Closeables.closeFinally(stream, t);
                    throw t;
                }
                stream.close();
                ContentValues published = new ContentValues();
                published.put("is_pending", Integer.valueOf(0));
                contentResolver.update(uri, published, null, null);
                return Unit.a;
            } catch (Exception e) {
                contentResolver.delete(uri, null, null);
                throw e;
            }
        }
        // Reached only when insert returned null, so nothing was written.
        PreconditionUtils.check("the gallery didn't take it");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
