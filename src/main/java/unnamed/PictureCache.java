/*
 * Turns picture bytes into bitmaps and re-encoded uploads, and keeps a size-bounded on-disk
 * download cache. decodeScaled is the shared decoding step for the three read methods, which load
 * a content URI and return a 320px PNG, four JPEG avatar sizes, or an upload-ready picture.
 * getCachedFile maps a request key to a file under cacheDir, downloading it on first use, and
 * calls trimCache after each write. cacheDir must be assigned before getCachedFile or trimCache;
 * the two maps are shared across threads and guarded by synchronizing on them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;

import app.shengqiao.ts.debug.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class PictureCache {
    /**
     * Root of the download cache; while it is unset, getCachedFile and trimCache stop through
     * EqualsUtil.throwUninitialized.
     */
    public static File cacheDir;
    /**
     * Maps a request key to the time in milliseconds before which downloads are refused; the entry
     * is written after every candidate has failed.
     */
    public static final HashMap lastFailedAt = new HashMap();
    /**
     * Maps a request key to its lock object, so downloads of one key are serialized while
     * different keys proceed in parallel.
     */
    public static final HashMap downloadLocks = new HashMap();

    /**
     * maxSize goes to ImageSizeLimiter, the header listener that ImageDecoder calls before
     * decoding; the getClass call fails fast with a NullPointerException on a null bitmap.
     */
    public static Bitmap decodeScaled(int maxSize, byte[] data) throws IOException {
        Bitmap bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(ByteBuffer.wrap(data)), new ImageSizeLimiter(maxSize));
        bitmap.getClass();
        return bitmap;
    }

    public static File getCachedFile(PictureRequest request) {
        try {
            File file;
            HashMap hashMap;
            Object obj;
            String value = request.getKey();
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] byteArray = value.getBytes(Charsets.UTF_8);
            byteArray.getClass();
            byte[] digestBytes = messageDigest.digest(byteArray);
            digestBytes.getClass();
            // cache file name is the hex SHA-256 of the picture key
            StringBuilder builder = new StringBuilder();
            Appendable appendable = builder;
            appendable.append("");
            int count = 0;
            // Each of the 32 digest bytes becomes two lowercase hex digits, for example byte 0x0a
            // gives "0a", for 64 characters in all.
            for (byte b : digestBytes) {
                count += 1;
                if (count > 1) {
                    appendable.append("");
                }
                appendable.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            appendable.append("");
            file = cacheDir;
            if (file == null) {
                EqualsUtil.throwUninitialized("cacheDir");
                throw null;
            }
            // The hex string passes through StringHelpers.take with 40 before it becomes the file
            // name inside cacheDir.
            file = new File(file, StringHelpers.take(40, builder.toString()));
            hashMap = downloadLocks;
            // The map lock is held only to fetch or create the per-key lock, so a slow download
            // never blocks lookups for other keys.
            synchronized (hashMap) {
                String lockKey = request.getKey();
                obj = hashMap.get(lockKey);
                if (obj == null) {
                    obj = new Object();
                    hashMap.put(lockKey, obj);
                }
            }
            // Under the per-key lock, a second caller for the same key waits for the first
            // download and then finds the file present.
            synchronized (obj) {
                if (file.exists()) {
                    // A hit only refreshes the modification time; no network call is made.
                    file.setLastModified(System.currentTimeMillis());
                } else {
                    hashMap = lastFailedAt;
                    Exception exception3 = null;
                    synchronized (hashMap) {
                        Long lastFailTime = (Long) hashMap.get(request.getKey());
                        long retryAt = lastFailTime != null ? lastFailTime.longValue() : 0;
                        // Within ten minutes of a full failure the request fails at once with "not
                        // on the server", and no endpoint is contacted.
                        if (retryAt > System.currentTimeMillis()) {
                            throw new IllegalStateException("not on the server");
                        }
                    }
                    // Candidates are tried in order; the first download that passes
                    // detectImageType is written and returned, and any exception is remembered
                    // before moving on to the next candidate.
                    for (String endpoint : request.candidates) {
                        try {
                            byte[] data = AppState.downloadBytes(request.type, request.option, request.key, endpoint);
                            // A request with type 0 passes true as the second detectImageType
                            // argument; a null result means the data is not taken as a picture.
                            if (ImageLinkUtils.detectImageType(data, request.type == 0) == null) {
                                throw new IllegalStateException("not a picture");
                            }
                            FileOutputStream fos = new FileOutputStream(file);
                            // On a write failure the stream is closed through
                            // Closeables.closeFinally with the original throwable, which is then
                            // rethrown and caught by the candidate loop.
                            try {
                                fos.write(data);
                            } catch (Throwable e) {
                                Closeables.closeFinally(fos, e);
                                throw e;
                            }
                            fos.close();
                            // Trimming runs after each new file is written, so the new file counts
                            // toward the limit.
                            PictureCache.trimCache();
                            return file;
                        } catch (Exception e) {
                            exception3 = e;
                            continue;
                        }
                    }
                    // every server failed: do not retry this picture for ten minutes
                    HashMap cache = lastFailedAt;
                    synchronized (cache) {
                        cache.put(request.getKey(), System.currentTimeMillis() + 600000L);
                    }
                    // The last candidate's exception is rethrown; with no candidates at all the
                    // error is "not found", and the backoff is still recorded.
                    throw (exception3 == null ? new IllegalStateException("not found") : exception3);
                }
            }
            return file;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Reads a content URI, decodes it scaled with limit 320 and returns lossless PNG bytes; a null
     * stream from the resolver ends in ExceptionHelper.throwUndeclaredState.
     */
    public static byte[] readAvatar(Context context, Uri uri) {
        try {
            context.getClass();
            InputStream inStream = context.getContentResolver().openInputStream(uri);
            if (inStream != null) {
                byte[] byteArray;
                try {
                    ByteArrayOutputStream byteList = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int n = inStream.read(buffer);
                        if (n < 0) {
                            break;
                        }
                        // source images above 20 MB are rejected
                        if (byteList.size() + n > 20971520) {
                            throw new ServerException("AVATAR_IMAGE");
                        }
                        byteList.write(buffer, 0, n);
                    }
                    byteArray = byteList.toByteArray();
                } catch (Throwable e) {
                    Closeables.closeFinally(inStream, e);
                    throw e;
                }
                inStream.close();
                if (byteArray != null) {
                    byte[] byteArray2;
                    try {
                        Bitmap bitmap = PictureCache.decodeScaled(320, byteArray);
                        try {
                            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                            ByteArrayOutputStream byteList2 = new ByteArrayOutputStream();
                            bitmap.compress(compressFormat, 100, byteList2);
                            byteArray2 = byteList2.toByteArray();
                            byteArray2.getClass();
                        } finally {
                            // Recycling in finally frees the bitmap's pixel memory even when
                            // compression throws.
                            bitmap.recycle();
                        }
                    } finally {
                        // The raw source bytes are zeroed after decoding, whether or not decoding
                        // succeeded.
                        Arrays.fill(byteArray, 0, byteArray.length, ((byte) 0));
                    }
                    return byteArray2;
                }
            }
            ExceptionHelper.throwUndeclaredState("AVATAR_IMAGE");
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Returns four JPEG encodings of the image at the URI, each decoded afresh from the full
     * source bytes; AvatarUploadTask tries them in list order.
     */
    public static ArrayList readAvatarSizes(Context context, Uri uri) {
        try {
            byte[] full;
            context.getClass();
            InputStream inStream = context.getContentResolver().openInputStream(uri);
            inStream.getClass();
            try {
                full = EqualsUtil.readBytes(inStream);
            } catch (Throwable throwable) {
                Closeables.closeFinally(inStream, throwable);
                throw throwable;
            }
            inStream.close();
            // pairs of (maximum size, JPEG quality), largest first
            Iterable sizesList = ChannelUtils.listOf(new Pair[]{new Pair(320, 90), new Pair(240, 80), new Pair(160, 75), new Pair(96, 70)});
            ArrayList diodeBytecode = new ArrayList(ChannelUtils.sizeOrDefault(sizesList));
            Iterator iterator = sizesList.iterator();
            while (iterator.hasNext()) {
                Pair entry = (Pair) iterator.next();
                int size = ((Number) entry.first).intValue();
                int quality = ((Number) entry.second).intValue();
                Bitmap bitmap = PictureCache.decodeScaled(size, full);
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                bitmap.compress(compressFormat, quality, byteBuffer);
                byte[] byteArray = byteBuffer.toByteArray();
                byteArray.getClass();
                diodeBytecode.add(byteArray);
            }
            return diodeBytecode;
        } catch (Throwable io) {
            throw rethrow(io);
        }
    }

    /**
     * Prepares a picture for upload. GIF and WEBP data is passed through untouched, while every
     * other format is decoded with limit 2560 and re-encoded at quality 88.
     */
    public static InsetsPair loadPictureForUpload(Context context, Uri uri) {
        try {
            uri.getClass();
            InputStream inStream = context.getContentResolver().openInputStream(uri);
            inStream.getClass();
            byte[] bytes;
            try {
                bytes = EqualsUtil.readBytes(inStream);
            } catch (Throwable throwable) {
                Closeables.closeFinally(inStream, throwable);
                throw throwable;
            }
            inStream.close();
            byte[] data = bytes;
            ImageFormat format = ImageLinkUtils.detectImageType(data, false);
            byte byteSize = 0;
            if (format == ImageFormat.GIF || format == ImageFormat.WEBP) {
                // 3932160 × 4 is 15728640 bytes (15 MB), matching the 15 passed to the
                // picture_too_big message; a 16 MB GIF is rejected without decoding.
                if (data.length <= 3932160 * 4) {
                    return new InsetsPair(data, format);
                }
                TransferCurve.throwIllegalArgumentMessage(context.getString(R.string.picture_too_big, new Object[]{15L}));
            } else {
                Bitmap bitmap = PictureCache.decodeScaled(2560, data);
                ImageFormat format2 = ImageFormat.PNG;
                // PNG input stays PNG; every other detected format, and an undetected one, is
                // re-encoded as JPEG.
                Bitmap.CompressFormat howToCompress = format == format2 ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
                bitmap.compress(howToCompress, 88, byteBuffer);
                byte[] byteArray = byteBuffer.toByteArray();
                byteArray.getClass();
                // 15360 << 10 is also 15728640 bytes, so passthrough and re-encoded pictures share
                // one limit, here checked on the re-encoded size: a 20 MB JPEG source passes if it
                // compresses below 15 MB.
                if (((long) byteArray.length) > (15360L << 10)) {
                    TransferCurve.throwIllegalArgumentMessage(context.getString(R.string.picture_too_big, new Object[]{15L}));
                    return null;
                }
                if (howToCompress == Bitmap.CompressFormat.PNG) {
                    byteSize = 1;
                }
                // byteSize is 1 only for PNG output, which selects ImageFormat.PNG; otherwise the
                // result is tagged JPG.
                return new InsetsPair(byteArray, (byteSize == 0 ? ImageFormat.JPG : format2));
            }
            return null;
        } catch (Throwable uRISyntaxException) {
            throw rethrow(uRISyntaxException);
        }
    }

    /**
     * Keeps the cache directory below 100 MB by summing all file sizes, then deleting files in the
     * order produced by OrderComparator((byte) 16).
     */
    public static void trimCache() {
        File dir = PictureCache.cacheDir;
        if (dir == null) {
            EqualsUtil.throwUninitialized("cacheDir");
            throw null;
        }

        Object[] objArray = dir.listFiles();
        // listFiles returns null when the directory is missing or cannot be read, and trimming is
        // then skipped.
        if (objArray == null) {
            return;
        }
        OrderComparator fileLengthComparator = new OrderComparator((byte) 16);
        if (objArray.length != 0) {
            // The sort works on a copy of the listed array.
            objArray = Arrays.copyOf(objArray, objArray.length);
            if (objArray.length > 1) {
                Arrays.sort(objArray, fileLengthComparator);
            }
        }
        List size = Arrays.asList(objArray);
        size.getClass();
        long total = 0L;
        Iterator iterator = size.iterator();
        while (iterator.hasNext()) {
            total += ((File) iterator.next()).length();
        }
        // delete files in sorted order until the cache is below 100 MB
        iterator = size.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // The limit is (100 << 15) << 5 = 104857600 bytes. Example: 120 MB in files of 15, 10
            // and 95 MB in sorted order deletes the first two, leaving 95 MB, then stops.
            if (total < (((long) (100 << 15)) << 5)) {
                return;
            }
            total -= ((File) next).length();
            ((File) next).delete();
        }
    }

    /**
     * Throws any throwable unchanged, checked ones included, without needing a throws clause on
     * callers; the RuntimeException return type only lets callers write throw rethrow(e) so the
     * compiler sees the branch end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
