package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CancellationException;

/**
 * The "check now" update work, chosen by kind. 0: marks the state as checking, reads the update
 * feed, validates it and hands the release to the manager, which also finds whether it is already
 * downloaded; a failure becomes the state's error. 1: reads the body of the feed connection it is
 * given into text.
 */
public final class UpdateCheckAction extends SuspendLambda implements ComposableLambda {
    public final UpdateManager manager;
    public final byte kind;
    public int label;
    public UpdateCheckAction reader;
    public String text;

    public UpdateCheckAction(UpdateManager manager, Continuation completion, byte kind) {
        super(2, completion);
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new UpdateCheckAction(this.manager, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    ComposerUtils.throwOnFailure(result);
                    publish(true, null);
                    this.reader = new UpdateCheckAction(this.manager, null, (byte) 1);
                    this.label = 1;
                    Object read = this.manager.download(this.manager.feedUrl, this.reader, this);
                    if (read == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return read;
                    }
                    break;
                case 1:
                    ComposerUtils.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            // Clears checking and error, and keeps ready only when the release is on disk already.
            this.manager.checkDownloaded(TaggedPolicy.parseUpdateInfo(this.reader.text));
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            publish(false, e instanceof UpdateException ? e.getMessage() : "暂时无法检查更新。");
        }
        return Unit.INSTANCE;
    }

    /** Kind 1: first is the feed's HttpURLConnection; its body is read whole as UTF-8. */
    @Override
    public Object invoke(Object first, Object second) {
        try (InputStream input = ((HttpURLConnection) first).getInputStream()) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                output.write(buffer, 0, read);
            }
            this.text = new String(output.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Unit.INSTANCE;
    }

    /** Sets checking and error, keeping every other field; retried when another writer won. */
    private void publish(boolean checking, String error) {
        MutableStateFlow state = this.manager.state;
        while (true) {
            Object value = state.getValue();
            if (state.compareAndSet(value, UpdateState.copy((UpdateState) value, null, checking, false, 0L, false, error, false, 0L, 445))) {
                return;
            }
        }
    }
}
