/*
 * load chooses a thread: the executor if one is set, otherwise a new thread. The FetchTask there
 * calls fetch, which asks FontsContract for the font family and checks the status, the font list,
 * the first font's result code and the built typeface. It then reports to the callback once, by
 * onFailure or by onSuccess. The lock guards only reads of executor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Fetches a font from a font provider on its executor and tells a callback the result. Success
 * hands over a CallbackResult whose value gives the loaded Typeface.
 */
public final class FontRequestHolder {
    public final Context context;
    public final FontRequest request;
    /**
     * Guards executor, so load sees a consistent value if another thread sets it.
     */
    public final Object lock = new Object();
    /**
     * Null until set; while null, every load starts a thread of its own.
     */
    public Executor executor;

    public FontRequestHolder(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }

    public final void load(ContextInfoCollector callback) {
        Executor target;
        // Read under the lock but used outside it, so execute is never called while the lock is
        // held.
        synchronized (lock) {
            target = executor;
        }
        Runnable fetch = new FetchTask(this, callback);
        if (target == null) {
            // With no executor each load gets its own thread, so concurrent loads fetch in
            // parallel.
            new Thread(fetch, "emojiCompat").start();
        } else {
            target.execute(fetch);
        }
    }

    /** Runs on the loading thread: fetches, checks and builds the font, then reports. */
    final void fetch(ContextInfoCollector callback) {
        Typeface typeface;
        try {
            // Blocking provider query, run on the loading thread. The cancellation signal is null,
            // so the fetch cannot be cancelled.
            FontsContract.FontFamilyResult family = FontsContract.fetchFonts(context, null, request);
            if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
                throw new RuntimeException("fetchFonts failed (" + family.getStatusCode() + ")");
            }
            FontsContract.FontInfo[] fonts = family.getFonts();
            // An OK status with no fonts is treated as a failure too.
            if (fonts == null || fonts.length == 0) {
                throw new RuntimeException("fetchFonts failed (empty result)");
            }
            // Only the first font's result code is checked; 0 counts as success.
            int resultCode = fonts[0].getResultCode();
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            typeface = FontsContract.buildTypeface(context, null, fonts);
            if (typeface == null) {
                throw new RuntimeException("Failed to create Typeface.");
            }
        } catch (Throwable error) {
            callback.onFailure(error);
            return;
        }
        // Built after the try, so an exception thrown by onSuccess is not reported as a fetch
        // failure.
        CallbackResult result = new CallbackResult();
        result.value = new LoadedFont(typeface);
        callback.onSuccess(result);
    }

    /**
     * Binds the holder and the callback, so fetch can run on the executor or on the new thread.
     */
    private static final class FetchTask implements Runnable {
        private final FontRequestHolder loader;
        private final ContextInfoCollector callback;

        FetchTask(FontRequestHolder loader, ContextInfoCollector callback) {
            this.loader = loader;
            this.callback = callback;
        }

        @Override
        public void run() {
            loader.fetch(callback);
        }
    }

    /**
     * Hands the loaded typeface back through getValue.
     */
    private static final class LoadedFont implements ValueProvider {
        private final Typeface typeface;

        LoadedFont(Typeface typeface) {
            this.typeface = typeface;
        }

        @Override
        public Object getValue() {
            return typeface;
        }
    }
}
