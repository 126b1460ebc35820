/*
 * Gathers unrelated static helpers. These are a column layout that composes every item eagerly,
 * file reads and writes that rethrow IOException unchecked, a least-squares polynomial fit, and
 * small Bundle, Throwable and drawing helpers. The file helpers share sneaky, which throws a
 * checked exception without declaring it. The static fields hold process-wide values for other
 * code.
 */
package unnamed;

/**
 * Holder of file and assorted static helpers; also the base of keys such as IndexedKey.
 */
public class FileUtil {
    protected FileUtil() {
    }

    /**
     * A vertically scrolling list of the rows content adds to a LazyListScope, spaced by
     * arrangement, inside contentPadding, scrolled by state; every item is composed.
     * horizontalAlignment (start when null), flingBehavior and overscroll take their defaults;
     * reverseLayout is not supported and must be false.
     */
    public static void lazyColumn(int changed, int defaults, Color horizontalAlignment, Object flingBehavior, ArrangementPolicy arrangement, Object overscroll, ActionCallback2 content,
            Composer composer, ListState state, ComposeModifier modifier, Padding contentPadding, boolean reverseLayout) {
        composer.startReplaceGroup(-1227456181);
        LazyListItems items = new LazyListItems();
        // content fills items first, so the number of rows is known before any node is created.
        content.invoke(items);
        // The vertical scroll element is added after the caller's modifier and before the padding.
        // The padding's last argument is passed as 0.
        ComposeModifier listModifier = UiTokens.paddingEdges(modifier.then(new VerticalScrollElement(state.scroll, true)), contentPadding.start, contentPadding.top,
                contentPadding.end, contentPadding.bottom, 0);
        ColumnPolicy policy = ColumnUtil.columnPolicy(arrangement, horizontalAlignment != null ? horizontalAlignment : new Color(-1.0F), composer, 0);
        // The 64-bit compound key hash is folded into an int, because the node stores an int key.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, listModifier);
        // The node group must be opened before a node is created or reused, and closed by endNode
        // after the children. A fresh node is created only while inserting; otherwise the existing
        // node is reused.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // The four node properties are set after the node exists and before any child is composed.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
        // Every item is composed inside the open node, so all rows become its children at once,
        // with no windowing by visible range.
        for (int i = 0; i < items.contents.size(); i++) {
            items.compose(i, composer);
        }
        composer.endNode();
        composer.endReplaceGroup();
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
            // The file is read whole and decoded as UTF-8. The line breaks are dropped by
            // Files.readAllLines.
            return java.nio.file.Files.readAllLines(file.toPath(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    /** The whole content of a file as bytes; an IOException passes through unchecked. */
    public static byte[] readFileBytes(java.io.File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    /** The whole content of a UTF-8 text file; an IOException passes through unchecked. */
    public static String readText(java.io.File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    /** Replaces the file's content with text in UTF-8; an IOException passes through unchecked. */
    public static void writeText(java.io.File file, String text) {
        try {
            // Files.write truncates an existing file or creates a missing one, then writes the
            // UTF-8 bytes.
            java.nio.file.Files.write(file.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw FileUtil.<RuntimeException>sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable error) throws T {
        // The cast is erased, so error is thrown unchanged. The generic T only hides the checked
        // type from the compiler.
        throw (T) error;
    }

    /**
     * Least-squares fit of a polynomial of degree coefficients.length - 1 (at most sampleCount - 1)
     * through the first sampleCount points (x, y), by QR decomposition (Gram-Schmidt). Writes the
     * coefficients, lowest power first, into coefficients; throws IllegalArgumentException when
     * there is no point or the powers of x are linearly dependent.
     */
    public static float[] fitPolynomial(float[] x, float[] y, int sampleCount, float[] coefficients) {
        // degree is one less than the number of coefficient slots. For example, a length of 2 asks
        // for a line.
        int degree = coefficients.length - 1;
        if (degree < 1) {
            throw new IllegalArgumentException("The degree must be at positive integer");
        }
        if (sampleCount == 0) {
            throw new IllegalArgumentException("At least one point must be provided");
        }
        // The fit degree is capped at sampleCount - 1, because m points fix at most m
        // coefficients. For example, 2 points with 4 slots give n = 2, a line. Slots from index n
        // upward are not written and keep their old values.
        int n = (degree >= sampleCount ? sampleCount - 1 : degree) + 1;
        int m = sampleCount;
        float[][] a = new float[n][m];
        // a[i][h] holds x[h] raised to the power i. Row 0 is all ones, and each row is the
        // previous row times x.
        for (int h = 0; h < m; h++) {
            a[0][h] = 1.0f;
            for (int i = 1; i < n; i++) {
                a[i][h] = a[i - 1][h] * x[h];
            }
        }
        float[][] q = new float[n][m];
        float[][] r = new float[n][n];
        // This is classical Gram-Schmidt. Each power column loses its projection on the earlier
        // unit columns and is then normalized into q[j].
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
            // A near-zero remainder means this power adds nothing new. For example, x = {2, 2}
            // makes a[1] = 2 * a[0], so the remainder is zero and the fit throws.
            if (norm < 0.000001f) {
                throw new IllegalArgumentException("Vectors are linearly dependent or zero so no solution");
            }
            float inverseNorm = 1.0f / norm;
            for (int h = 0; h < m; h++) {
                q[j][h] *= inverseNorm;
            }
            // r[j][i] = q[j] · a[i] for i >= j and 0 below the diagonal, so a = Qᵀ-weighted R with
            // R upper triangular.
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
                // This is row i of Qᵀy, less the terms of coefficients already solved above it.
                // Example: x = {0, 1, 2}, y = {1, 3, 5} and degree 1 give coefficients {1, 2},
                // that is y = 1 + 2x.
                dot += q[i][h] * y[h];
            }
            for (int j = i + 1; j < n; j++) {
                dot -= r[i][j] * coefficients[j];
            }
            // r[i][i] equals the norm checked above, so it is at least 0.000001 and never zero
            // here.
            coefficients[i] = dot / r[i][i];
        }
        return coefficients;
    }

    /** Adds exception to the suppressed exceptions of target, unless it is target itself. */
    public static void addSuppressed(Throwable target, Throwable exception) {
        // Throwable.addSuppressed refuses self-suppression with IllegalArgumentException, so this
        // check skips that case.
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }

    /** The bundle saved under key in bundle; throws when there is none there. */
    public static android.os.Bundle getRequiredBundle(String key, android.os.Bundle bundle) {
        // The key is named in the exception message to show which saved entry was missing.
        android.os.Bundle value = bundle.getBundle(key);
        if (value == null) {
            throw new IllegalArgumentException("No saved state was found for the key '" + key + "'");
        }
        return value;
    }

    /**
     * Strokes a ring of color, thickness wide, round the centre of the area, inset from its top and
     * bottom edges.
     */
    public static void drawCenteredRing(DrawScope scope, long color, float thickness, float inset) {
        // Only the height is used. The stroke straddles its path, so half the thickness is taken
        // off to keep the outer edge inset from the edge. For example, height 100, inset 4 and
        // thickness 8 give radius 50 - 4 - 4 = 42, and the outer edge lies 4 below the top. The
        // radius is at least 0.
        float radius = Math.max(0.0F, DrawScope.unpackY(scope.getSize()) / 2.0F - inset - thickness / 2.0F);
        DrawScope.drawCircle(scope, color, radius, scope.getCenter(), new StrokeStyle(thickness, 0.0F, 0, 0, null, 30), 0);
    }
}
