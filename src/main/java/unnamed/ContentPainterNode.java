/*
 * Loads an image request in the background and draws the result through PainterNode. measure hands
 * the constraints to a constraints-based size resolver and starts the load once per request. The
 * load runs on the io executor, and its result is posted back to the main thread. There it is
 * applied only if generation has not moved since the load began. setState runs every state through
 * transform and onState and then invalidates layout or only drawing, depending on whether the
 * painter's intrinsic size changed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Loads an image request in the background and draws the image as a PainterNode does. The load
 * starts at the first measure, once a size resolver that follows the layout has its constraints;
 * until it ends the content keeps its own size and nothing is drawn behind it. Each state passes
 * through transform, when there is one, before it is shown and is then handed to onState, if set.
 */
public final class ContentPainterNode extends PainterNode {
    /**
     * Load results are posted through this handler so that state and painter change only on the
     * main thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ProcessorSession request;
    public ImageLoaderWrapper loader;
    public ActionCallback2 transform;
    public ActionCallback2 onState;
    /** The state shown now, after transform; null before the first load starts. */
    public PainterLoadState state;
    /** Counts request changes and detaches, so a load that ends after either is dropped. */
    private int generation;
    /**
     * True once the load for the current generation has begun; measure starts a load only while it
     * is false.
     */
    private boolean started;

    /** Takes a new request: the load of the old one is dropped and the new one starts at the next measure. */
    public void setRequest(ProcessorSession request) {
        this.request = request;
        // Moving generation makes any load still in flight stale, and clearing started lets the
        // next measure begin the new one.
        generation++;
        started = false;
        // The invalidation brings on the measure that starts the load.
        NodeInvalidation.invalidate(this);
    }

    @Override
    public void onDetach() {
        // After a detach, a pending result is dropped and the next measure loads again.
        generation++;
        started = false;
    }

    @Override
    public MeasureResult measure(Measurer scope, LayoutMeasurable measurable, long constraints) {
        // The constraints must reach the resolver before start, which asks it for the size.
        if (request.sizeResolver instanceof ConstraintsSizeResolver) {
            ((ConstraintsSizeResolver) request.sizeResolver).setConstraints(constraints);
        }
        start();
        // Until a painter exists, the node measures the wrapped content with the incoming
        // constraints and reports its size with no alignment lines.
        if (painter != null) {
            return super.measure(scope, measurable, constraints);
        }
        MeasureResult placeable = measurable.toDpSize(constraints);
        return scope.measureDefault(placeable.getWidth(), placeable.getHeight(), EmptyMap.INSTANCE,
                new LayoutCallback(placeable, new Constraints(constraints), (byte) 12));
    }

    @Override
    public void draw(DrawScope scope) {
        if (painter != null) {
            super.draw(scope);
        } else {
            scope.drawContent();
        }
    }

    private void start() {
        if (started) {
            return;
        }
        started = true;
        // The generation and the request are captured now, so a later setRequest can neither
        // change this load nor let it apply its result.
        final int loadGeneration = generation;
        final ProcessorSession loading = request;
        // A request without an option runs through ImageRequestOption.DEFAULT.
        final ImageRequestOption runner = loading.option != null ? loading.option : ImageRequestOption.DEFAULT;
        // When the resolver gives something other than a SizeSpec, the image loads at
        // SizeSpec.ORIGINAL.
        Object resolved = loading.sizeResolver.size(null);
        final SizeSpec size = resolved instanceof SizeSpec ? (SizeSpec) resolved : SizeSpec.ORIGINAL;
        // A loading state with no painter is shown at once, and it too passes through transform
        // and onState.
        setState(new PainterState(null));
        BackgroundDispatchers.io.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Object data = loading.data;
                    // A server picture is read from its cache file, which is downloaded first when missing.
                    if (data instanceof PictureRequest) {
                        data = PictureCache.getCachedFile((PictureRequest) data);
                    }
                    final ExecuteResult result = runner.execute(loading.context, data, size);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, a load started at generation 3 whose request is
                            // replaced, which moves generation to 4, finds a mismatch here and is
                            // ignored.
                            if (generation == loadGeneration) {
                                setState(new PainterSuccess(new ImagePainter(result.image), result));
                            }
                        }
                    });
                } catch (Exception e) {
                    // On failure the exception is only logged, and the state stays at the loading
                    // state set when the load began.
                    Log.w("ContentPainterNode", "Image load failed: " + loading.data, e);
                }
            }
        });
    }

    private void setState(PainterLoadState next) {
        // transform may replace the state, and the replaced state decides the painter and is what
        // onState receives.
        PainterLoadState shown = transform != null ? (PainterLoadState) transform.invoke(next) : next;
        state = shown;
        kh1 previous = painter;
        painter = shown.getPainter();
        if (onState != null) {
            onState.invoke(shown);
        }
        // When the painter is the same object as before, no invalidation is needed.
        if (previous == painter) {
            return;
        }
        // Gaining or losing a painter, or a change in intrinsic size, needs a new layout; a
        // same-sized painter needs only a redraw.
        if (previous == null || painter == null || previous.getIntrinsicSize() != painter.getIntrinsicSize()) {
            NodeInvalidation.invalidate(this);
        } else {
            NodeInvalidation.invalidateDraw(this);
        }
    }
}
