/*
 * Collects building steps into two lists. Each path command appends one segment object to nodes,
 * and the call order is the order of the path. values is filled only by addSpread. The relative...
 * names and the one-letter names add nothing of their own: each forwards to another method here,
 * so every route ends in one of the segment constructors.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A builder whose kind picks what it builds: 1 the headers of an HTTP message, kept in values as
 * alternating names and values; 2 the segments of a vector path (PathSegment), kept in nodes.
 */
public final class PathBuilder {
    public final byte kind;
    /**
     * These are initial capacities only; both lists grow as needed.
     */
    public final ArrayList values = new ArrayList(20);
    public final ArrayList nodes = new ArrayList(32);

    public PathBuilder(byte kind) {
        this.kind = kind;
    }

    /** Kind 3 gathers the items of arrays, in order, into values. */
    public final void addSpread(Object[] items) {
        // Appends all items in array order; an empty array adds nothing.
        values.addAll(java.util.Arrays.asList(items));
    }

    public final void moveTo(float x, float y) {
        nodes.add(new MoveTo(x, y));
    }

    public final void lineTo(float x, float y) {
        nodes.add(new LineTo(x, y));
    }

    public final void lineToRelative(float dx, float dy) {
        nodes.add(new RelativeLineTo(dx, dy));
    }

    public final void horizontalLineTo(float x) {
        nodes.add(new HorizontalLineTo(x));
    }

    public final void horizontalLineToRelative(float dx) {
        nodes.add(new RelativeHorizontalLineTo(dx));
    }

    public final void verticalLineTo(float y) {
        nodes.add(new VerticalLineTo(y));
    }

    public final void verticalLineToRelative(float dy) {
        nodes.add(new RelativeVerticalLineTo(dy));
    }

    public final void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        nodes.add(new CurveTo(x1, y1, x2, y2, x3, y3));
    }

    public final void curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        nodes.add(new RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    /** A cubic curve whose first control point mirrors the last one of the curve before. */
    public final void reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        nodes.add(new ReflectiveCurveTo(x1, y1, x2, y2));
    }

    /** As reflectiveCurveTo, with offsets from the current point. */
    public final void reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        nodes.add(new RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2));
    }

    public final void relativeLineTo(float dx, float dy) {
        // Adds the same segment as lineToRelative; the relative... methods below are alternative
        // names for the ...Relative ones.
        lineToRelative(dx, dy);
    }

    public final void relativeHorizontalLineTo(float dx) {
        horizontalLineToRelative(dx);
    }

    public final void relativeVerticalLineTo(float dy) {
        verticalLineToRelative(dy);
    }

    public final void relativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public final void relativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        reflectiveCurveToRelative(dx1, dy1, dx2, dy2);
    }

    /** The name the icon files use for relativeReflectiveCurveTo. */
    public final void relativeSmoothCurveTo(float dx2, float dy2, float dx3, float dy3) {
        // The arguments pass through in order, so dx2 and dy2 land in the first pair and dx3 and
        // dy3 in the second pair of reflectiveCurveToRelative.
        reflectiveCurveToRelative(dx2, dy2, dx3, dy3);
    }

    public final void close() {
        // Every close appends the same shared ClosePath.INSTANCE object.
        nodes.add(ClosePath.INSTANCE);
    }

    /** The one-letter names some callers use for the path commands above. */
    public final void l(float x, float y) {
        // l starts a new subpath with moveTo, not a line; j is the absolute line.
        moveTo(x, y);
    }

    public final void j(float x, float y) {
        lineTo(x, y);
    }

    public final void k(float dx, float dy) {
        // k, i and q are the relative line forms, and g is the relative cubic.
        relativeLineTo(dx, dy);
    }

    public final void i(float dx) {
        relativeHorizontalLineTo(dx);
    }

    public final void q(float dy) {
        relativeVerticalLineTo(dy);
    }

    public final void g(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        relativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public final void m(float x1, float y1, float x2, float y2) {
        // m is the absolute reflective curve, f the absolute cubic and n the relative reflective
        // curve.
        reflectiveCurveTo(x1, y1, x2, y2);
    }

    public final void e() {
        // e closes the path.
        close();
    }

    public final void f(float x1, float y1, float x2, float y2, float x3, float y3) {
        curveTo(x1, y1, x2, y2, x3, y3);
    }

    public final void n(float dx2, float dy2, float dx3, float dy3) {
        relativeReflectiveCurveTo(dx2, dy2, dx3, dy3);
    }
}
