/*
 * getValue is a click callback that starts a coroutine in the given scope and returns at once. The
 * coroutine is a kind-0 Task, which runs a kind-1 Task under withContext on
 * BackgroundDispatchers.io. The kind-1 Task hands back either Unit or the caught exception as a
 * plain value. Kind 0 then reads that value to clear busy and choose the toast text.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import app.shengqiao.ts.debug.R;

/**
 * The save and share buttons of the picture viewer. A click marks busy, hands the picture (a
 * KeyedData) to ImageSaver off the main thread, then clears busy and tells the outcome in a toast:
 * saving names the saved file, a failure gives its message. Which constructor is used picks save
 * or share.
 */
public final class ImageActionHandler implements ValueProvider {
    public final Resources resources;
    public final Context context;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final Object picture;
    public final boolean share;

    /** The save handler. */
    public ImageActionHandler(Resources resources, Context context, CoroutineScope scope, MutableState busy, Object picture) {
        this(resources, context, scope, busy, picture, false);
    }

    /** The share handler. */
    public ImageActionHandler(Context context, CoroutineScope scope, MutableState busy, Object picture, Resources resources) {
        // The parameters are reordered here, with context first and resources last. Apart from
        // that, only the share flag differs from the save handler.
        this(resources, context, scope, busy, picture, true);
    }

    private ImageActionHandler(Resources resources, Context context, CoroutineScope scope, MutableState busy, Object picture, boolean share) {
        this.resources = resources;
        this.context = context;
        this.scope = scope;
        this.busy = busy;
        this.picture = picture;
        this.share = share;
    }

    @Override
    public Object getValue() {
        // busy is set on the caller's thread before the launch. Only the kind-0 task clears it,
        // once the work has ended.
        busy.setValue(Boolean.TRUE);
        CertificateCleaner.launch(scope, null, new Task(this, null, (byte) 0), 0);
        return Unit.INSTANCE;
    }

    /** Kind 0 runs kind 1 on the IO dispatcher and then reports; kind 1 saves or shares. */
    static final class Task extends SuspendLambda implements ComposableLambda {
        private final ImageActionHandler handler;
        private final byte kind;
        /**
         * label 0 means withContext has not been called yet. label 1 means the task is resuming
         * with the work's result.
         */
        private int label;

        Task(ImageActionHandler handler, Continuation completion, byte kind) {
            super(2, completion);
            this.handler = handler;
            this.kind = kind;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            // Each invocation builds a fresh Task through create and runs its first step with
            // Unit.
            return ((Task) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object value) {
            return new Task(handler, completion, kind);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ComposerUtils.throwOnFailure(result);
            if (kind == 1) {
                try {
                    // Share maps to ImageSaver kind 0 and save maps to kind 1. Any Exception from
                    // h is returned rather than thrown, so it reaches kind 0 as an ordinary
                    // result.
                    new ImageSaver(handler.context, handler.share ? (byte) 0 : (byte) 1).h(handler.picture);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    return e;
                }
            }
            // label is set to 1 before a possible suspension, so when the coroutine resumes it
            // skips this block and result holds the kind-1 outcome.
            if (label == 0) {
                label = 1;
                result = CertificateCleaner.withContext(BackgroundDispatchers.io, new Task(handler, null, (byte) 1), this);
                // If withContext finished without suspending, the same pass goes straight on to
                // reporting.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            // busy is cleared on both success and failure, before any toast is shown.
            handler.busy.setValue(Boolean.FALSE);
            String message = null;
            // An exception with a null message falls back to its toString, which is then its class
            // name. A successful share shows no toast. A successful save shows files_saved filled
            // with the picture's alias, so the picture must be a KeyedData.
            if (result instanceof Exception) {
                Exception error = (Exception) result;
                message = error.getMessage() != null ? error.getMessage() : error.toString();
            } else if (!handler.share) {
                message = handler.resources.getString(R.string.files_saved, ((KeyedData) handler.picture).alias);
            }
            if (message != null) {
                Toast.makeText(handler.context, message, Toast.LENGTH_LONG).show();
            }
            return Unit.INSTANCE;
        }
    }
}
