/*
 * The table is filled once during class initialization and only read afterwards. position
 * interpolates linearly between neighbouring samples, and velocity is the slope of the segment
 * holding t, so velocity jumps at each sample.
 */
package unnamed;

/**
 * The fling spline: values holds the travelled fraction of the distance at 100 evenly spaced
 * fractions of the fling's time, plus the end point 1; position and velocity interpolate it.
 */
public class LookupTable {
    private static final int NB_SAMPLES = 100;
    private static final float START_TENSION = 0.5F;
    private static final float END_TENSION = 1.0F;
    /**
     * These tensions give P1 = 0.175 and P2 = 0.35, the inner control points of the cubic that
     * maps the curve parameter x to time.
     */
    private static final float P1 = START_TENSION * 0.35F;
    private static final float P2 = 1.0F - END_TENSION * (1.0F - 0.35F);

    public static final float[] values = new float[NB_SAMPLES + 1];

    static {
        // Solves the curve for each time sample by bisection, as the platform scroller does.
        float xMin = 0.0F;
        // xMin is not reset per sample: alpha only grows, so each root lies at or beyond the last
        // one and the search starts there.
        for (int i = 0; i < NB_SAMPLES; i++) {
            float alpha = i / (float) NB_SAMPLES;
            float xMax = 1.0F;
            float x;
            float coef;
            while (true) {
                x = xMin + (xMax - xMin) / 2.0F;
                coef = 3.0F * x * (1.0F - x);
                float tx = coef * ((1.0F - x) * P1 + x * P2) + x * x * x;
                if (Math.abs(tx - alpha) < 1.0E-5F) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                } else {
                    xMin = x;
                }
            }
            // The same x gives the distance through control points START_TENSION and 1:
            // 3x(1−x)²·0.5 + 3x²(1−x) + x³.
            values[i] = coef * ((1.0F - x) * START_TENSION + x) + x * x * x;
        }
        values[NB_SAMPLES] = 1.0F;
    }

    protected LookupTable() {
    }

    /** The travelled fraction of the distance at time fraction t, from 0 to 1. */
    public static float position(float t) {
        float clamped = Math.max(0.0F, Math.min(1.0F, t));
        // The min keeps t = 1 in the last segment, where index 100 would read past the array; t =
        // 0.257 gives index 25, between values[25] and values[26].
        int index = Math.min((int) (NB_SAMPLES * clamped), NB_SAMPLES - 1);
        float tInf = index / (float) NB_SAMPLES;
        float tSup = (index + 1) / (float) NB_SAMPLES;
        float dInf = values[index];
        float dSup = values[index + 1];
        return dInf + (clamped - tInf) * ((dSup - dInf) / (tSup - tInf));
    }

    /** The slope of position at time fraction t. */
    public static float velocity(float t) {
        float clamped = Math.max(0.0F, Math.min(1.0F, t));
        int index = Math.min((int) (NB_SAMPLES * clamped), NB_SAMPLES - 1);
        float tInf = index / (float) NB_SAMPLES;
        float tSup = (index + 1) / (float) NB_SAMPLES;
        return (values[index + 1] - values[index]) / (tSup - tInf);
    }
}
