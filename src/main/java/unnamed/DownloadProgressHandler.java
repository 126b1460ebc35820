/*
 * Streams an update package from an open HTTP connection into a part file, checking for
 * cancellation before every read and refusing a body larger than the package's declared size. Each
 * chunk written is followed by a compare-and-set update of the manager's shared state flow, so
 * observers see received grow chunk by chunk. Checked I/O and update failures leave invoke
 * unchecked through rethrow.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Reads an update package from the connection into partFile, publishing the bytes received so far
 * in the manager's state after each chunk. A body longer than the package's size fails, and so does
 * the download once the job of context is cancelled.
 */
public final class DownloadProgressHandler implements ComposableLambda {
    public final File partFile;
    public final UpdateInfo update;
    public final CoroutineContext context;
    public final UpdateManager manager;

    public DownloadProgressHandler(File partFile, UpdateInfo update, CoroutineContext context, UpdateManager manager, Continuation continuation, int kind) {
        this.partFile = partFile;
        this.update = update;
        this.context = context;
        this.manager = manager;
    }

    /** first is the HttpURLConnection; returns Unit once the whole body is written. */
    @Override
    public Object invoke(Object first, Object second) {
        HttpURLConnection connection = (HttpURLConnection) first;
        // The declared package size; the loop stops the download as soon as the running total
        // passes it, before the excess is written.
        long expected = this.update.asset.bytes;
        try {
            InputStream input = connection.getInputStream();
            try (OutputStream output = new FileOutputStream(this.partFile)) {
                // Reads at most 64 KiB at a time; received grows by read, which can be less than
                // the buffer size.
                byte[] buffer = new byte[64 * 1024];
                long received = 0L;
                while (true) {
                    // The job is looked up on every pass, so a cancellation that arrives while a
                    // chunk downloads is noticed before the next read.
                    Job job = (Job) this.context.get(Job.KEY);
                    if (job != null && !job.isActive()) {
                        throw job.getCancellationException();
                    }
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    received += read;
                    // A total equal to expected is allowed; one byte more fails before those bytes
                    // reach the file. For example, with expected 100, reads of 64 and 40 fail at
                    // 104.
                    if (received > expected) {
                        throw new UpdateException("安装包校验失败，请重新下载。");
                    }
                    output.write(buffer, 0, read);
                    publish(received);
                }
            } finally {
                // The input stream is closed even when the write, the size check or the
                // cancellation throws; the try-with-resources has already closed the file by then.
                input.close();
            }
        } catch (IOException | UpdateException e) {
            throw rethrow(e);
        }
        return Unit.INSTANCE;
    }

    // Lets the checked failures of the download leave invoke, which declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Sets received in the state, keeping every other field; retried when another writer won. */
    private void publish(long received) {
        MutableStateFlow state = this.manager.state;
        while (true) {
            Object value = state.getValue();
            // Builds the new state from the value just read. If another writer changed the state
            // in between, compareAndSet fails and the loop retries on the fresh value instead of
            // overwriting that write.
            if (state.compareAndSet(value, UpdateState.copy((UpdateState) value, null, false, false, received, false, null, false, 0L, 495))) {
                return;
            }
        }
    }
}
