/*
 * Reads window bounds and density from the platform WindowManager's current window metrics;
 * DEFAULT and LEGACY are two distinct instances with identical behavior.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements DensityProvider, ProviderFactory {
    public static final WindowMetricsCalculator DEFAULT = new WindowMetricsCalculator();

    public static final WindowMetricsCalculator LEGACY = new WindowMetricsCalculator();

    @Override
    public float density(Context context) {
        WindowManager wm = context.getSystemService(WindowManager.class);
        android.view.WindowMetrics metrics = wm.getCurrentWindowMetrics();
        return metrics.getDensity();
    }

    @Override
    public WindowMetrics createProvider(Context context, DensityProvider calculator) {
        WindowManager wm;
        // A UI context supplies its own window manager; any other context uses the application
        // context's instead.
        if (context.isUiContext()) {
            wm = context.getSystemService(WindowManager.class);
        } else {
            Context displayContext = context.getApplicationContext();
            wm = displayContext.getSystemService(WindowManager.class);
        }
        Rect bounds = wm.getCurrentWindowMetrics().getBounds();
        // Bounds and density each come from a separate getCurrentWindowMetrics call on the same
        // window manager.
        return new WindowMetrics(Objects.requireNonNull(bounds), wm.getCurrentWindowMetrics().getDensity());
    }
}
