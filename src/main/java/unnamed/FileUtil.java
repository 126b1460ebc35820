package unnamed;

/**
 * Holder of file and assorted static helpers; also the base of keys such as IndexedKey.
 */
public class FileUtil {
    protected FileUtil() {
    }

    /** Whether the once-per-process trim of the server-file cache was started, and its context. */
    public static boolean initialized;
    public static android.content.Context appContext;

    /** The frame size of the watched stream; 0 until a frame has been seen. */
    public static int lastWidth;
    public static int lastHeight;
    /** Told when the watched stream's frame size changes. */
    public static ValueProvider onChanged;

    /** The lines of a UTF-8 text file, without their line breaks; an IOException passes through unchecked. */
    public static java.util.List readLines(java.io.File file) {
        try {
            return java.nio.file.Files.readAllLines(file.toPath(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    /** Replaces the file's content with text in UTF-8; an IOException passes through unchecked. */
    public static void writeText(java.io.File file, String text) {
        try {
            java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable error) throws T {
        throw (T) error;
    }

    /**
     * Least-squares fit of a polynomial of degree coefficients.length - 1 (at most sampleCount - 1)
     * through the first sampleCount points (x, y), by QR decomposition (Gram-Schmidt). Writes the
     * coefficients, lowest power first, into coefficients; throws IllegalArgumentException when
     * there is no point or the powers of x are linearly dependent.
     */
    public static float[] fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at positive integer");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        int n = (degree >= sampleCount ? sampleCount - 1 : degree) + 1;
        int m = sampleCount;
        float[][] a = new float[n][m];
        for (int h = 0; h < m; h++) {
            a[0][h] = 1.0f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[n][m];
        float[][] r = new float[n][n];
        for (int j = 0; j < n; j++) {
            for (int h = 0; h < m; h++) {
                q[j][h] = a[j][h];
            }
            for (int i = 0; i < j; i++) {
                float dot = 0.0f;
                for (int h = 0; h < m; h++) {
                    dot += q[j][h] * q[i][h];
                }
                for (int h = 0; h < m; h++) {
                    q[j][h] -= dot * q[i][h];
                }
            }
            float norm = 0.0f;
            for (int h = 0; h < m; h++) {
                norm += q[j][h] * q[j][h];
            }
            norm = (float) Math.sqrt(norm);
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution");
            }
            float inverseNorm = 1.0f / norm;
            for (int h = 0; h < m; h++) {
                q[j][h] *= inverseNorm;
            }
            for (int i = 0; i < n; i++) {
                float dot = 0.0f;
                if (i >= j) {
                    for (int h = 0; h < m; h++) {
                        dot += q[j][h] * a[i][h];
                    }
                }
                r[j][i] = dot;
            }
        }
        // R is upper triangular: solve R * B = Qt * Y from the last row up.
        for (int i = n - 1; i >= 0; i--) {
            float dot = 0.0f;
            for (int h = 0; h < m; h++) {
                dot += q[i][h] * y[h];
            }
            for (int j = i + 1; j < n; j++) {
                dot -= r[i][j] * coefficients[j];
            }
            coefficients[i] = dot / r[i][i];
        }
        return coefficients;
    }

    /** Adds exception to the suppressed exceptions of target, unless it is target itself. */
    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }

    /** The bundle saved under key in bundle; throws when there is none there. */
    public static android.os.Bundle getRequiredBundle(String key, android.os.Bundle bundle) {
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No saved state was found for the key '" + key + "'");
        }
        return value;
    }
}
