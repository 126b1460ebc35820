/*
 * Turns request data into an ExecuteResult on the calling thread. Images and bitmaps pass straight
 * through as memory results. Everything else becomes a byte array and is decoded twice: first for
 * bounds only, to check that it is an image and to pick a power-of-two sample size, then for real.
 * The result records whether the image was sampled and where the data came from.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Runs image requests: reads a request's data (a URL or path string, a file, a content URI, bytes,
 * a bitmap or an image) and decodes it, sampled down no further than the size asked for. A
 * request built with its own runner (ImageRequestBuilder.option) is run by it, others by DEFAULT.
 */
public class ImageRequestOption {
    public static final ImageRequestOption DEFAULT = new ImageRequestOption();

    /** Loads data on the calling thread; size is the request's resolved SizeSpec. */
    public ExecuteResult execute(Context context, Object data, SizeSpec size) throws IOException {
        if (data instanceof ImageRef) {
            return new ExecuteResult((ImageRef) data, false, DataSource.MEMORY, null);
        }
        if (data instanceof Bitmap) {
            return new ExecuteResult(new BitmapImage((Bitmap) data), false, DataSource.MEMORY, null);
        }
        // Byte arrays are used as they are; other data is opened by open and read in full by
        // readAll, which closes the stream even when reading fails.
        byte[] bytes = data instanceof byte[] ? (byte[]) data : readAll(open(context, data));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // With inJustDecodeBounds set, only the header is read; a size of zero or less means
        // BitmapFactory could not read the bytes as an image.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + data);
        }
        int sample = 1;
        // A side that is not a fixed pixel count counts as Integer.MAX_VALUE, which no halved size
        // can reach, so such a request is never sampled.
        int width = size.width instanceof Pixels ? ((Pixels) size.width).px : Integer.MAX_VALUE;
        int height = size.height instanceof Pixels ? ((Pixels) size.height).px : Integer.MAX_VALUE;
        // Halves while the sampled image still covers the asked size on both sides.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + data);
        }
        // Byte arrays count as memory, data whose text starts with "http" counts as network, and
        // everything else, content URIs included, counts as disk.
        DataSource source = data instanceof byte[] ? DataSource.MEMORY
                : String.valueOf(data).startsWith("http") ? DataSource.NETWORK : DataSource.DISK;
        return new ExecuteResult(new BitmapImage(bitmap), sample > 1, source, null);
    }

    private static InputStream open(Context context, Object data) throws IOException {
        if (data instanceof File) {
            return new FileInputStream((File) data);
        }
        if (data instanceof Uri) {
            Uri uri = (Uri) data;
            if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                return new URL(uri.toString()).openStream();
            }
            InputStream stream = context.getContentResolver().openInputStream(uri);
            if (stream == null) {
                throw new IOException("Cannot open " + uri);
            }
            return stream;
        }
        if (data instanceof String) {
            String text = (String) data;
            return text.contains("://") ? open(context, Uri.parse(text)) : new FileInputStream(text);
        }
        throw new IllegalArgumentException("Unsupported image data: " + data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
