/*
 * Renders an SvgRoot tree onto an Android Canvas. render fits the viewBox into the viewport, then
 * draw recurses through the tree. Each element copies its parent's resolved properties, drops
 * opacity, and overlays its own properties from resolve. Groups recurse with that map, while
 * shapes become a Path through shape or pathData and are filled, then stroked. A save and restore
 * brackets every element so that transforms and layers stay local. The ancestors list mirrors the
 * current recursion path, and descendant selectors are matched against it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Draws a parsed SVG document into a width x height viewport: the root's viewBox is scaled to fit
 * it, centred. Shapes (rect, circle, ellipse, line, polyline, polygon, path) in groups are drawn
 * with their fill, stroke, opacity and transform, from attributes, style attributes and the CSS
 * rules of the document and of the optional stylesheet rules that follow them.
 */
public final class SvgRenderer {
    /**
     * Matches one number with an optional sign, decimals and exponent. No separator is needed, so
     * "1-2" reads as 1 and -2, and ".5.5" as .5 and .5.
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    /**
     * Matches one transform function as its name plus its argument text. For example, "rotate(45
     * 10 10)" gives "rotate" and "45 10 10".
     */
    private static final Pattern TRANSFORM = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");

    public final SvgResult document;
    public final List stylesheet;
    /**
     * The viewport size in pixels; it is used when the root gives no width or height, and as the
     * percentage reference when it does.
     */
    public final int width;
    public final int height;
    /**
     * Holds document rules first, then stylesheet rules, merged once in the constructor.
     */
    private final List rules = new ArrayList();
    /**
     * Elements from the root down to the current parent, pushed and popped by drawChildren.
     */
    private final List ancestors = new ArrayList();

    public SvgRenderer(SvgResult document, List stylesheet, int width, int height) {
        this.document = document;
        this.stylesheet = stylesheet;
        this.width = width;
        this.height = height;
        // A null stylesheet adds nothing, leaving only the document's own rules.
        rules.addAll(document.rules);
        if (stylesheet != null) {
            rules.addAll(stylesheet);
        }
    }

    public void render(Canvas canvas) {
        SvgRoot root = (SvgRoot) document.root;
        // When the parse found no svg root, nothing is drawn.
        if (root == null) {
            return;
        }
        canvas.save();
        ViewBox viewBox = root.viewBox;
        // A percentage width or height on the root is a share of the renderer's width or height.
        float viewportWidth = root.width != null ? root.width.toPixels(width) : width;
        float viewportHeight = root.height != null ? root.height.toPixels(height) : height;
        if (viewBox != null && viewBox.width > 0.0F && viewBox.height > 0.0F) {
            // The scale is uniform so the whole viewBox fits, and the leftover space is centred.
            // For example, viewBox 0 0 24 24 in a 100x50 viewport gives scale min(4.17, 2.08) =
            // 2.08, an x offset of (100-50)/2 = 25 and a y offset of 0.
            float scale = Math.min(viewportWidth / viewBox.width, viewportHeight / viewBox.height);
            canvas.translate((viewportWidth - viewBox.width * scale) / 2.0F, (viewportHeight - viewBox.height * scale) / 2.0F);
            canvas.scale(scale, scale);
            // This translate comes last, inside the scale, so the point (minX, minY) of the
            // viewBox lands on the centred origin.
            canvas.translate(-viewBox.minX, -viewBox.minY);
        }
        Map inherited = new HashMap();
        // The starting fill is black, the SVG default, so a shape with no fill set is painted
        // black.
        inherited.put("fill", "black");
        drawChildren(canvas, root, inherited);
        canvas.restore();
    }

    private void drawChildren(Canvas canvas, SvgRoot parent, Map inherited) {
        // The push before the children and the pop after them keep ancestors equal to the current
        // path, even for an empty group.
        ancestors.add(parent);
        for (Object child : parent.children) {
            draw(canvas, (SvgRoot) child, inherited);
        }
        ancestors.remove(ancestors.size() - 1);
    }

    private void draw(Canvas canvas, SvgRoot element, Map inherited) {
        String tag = element.tag;
        // These tags are never drawn, and neither are their children.
        if (tag.equals("defs") || tag.equals("style") || tag.equals("title") || tag.equals("desc")) {
            return;
        }
        Map style = new HashMap(inherited);
        // opacity is not inherited as a value. A group applies it once as a layer, and children
        // inheriting it as well would multiply it a second time.
        style.remove("opacity");
        style.putAll(resolve(element));
        // display none hides the element together with its whole subtree.
        if ("none".equals(style.get("display"))) {
            return;
        }
        // Every element saves here and restores to count at the end, which also closes any layer
        // opened by saveLayerAlpha.
        int count = canvas.save();
        String transform = element.attribute("transform");
        if (transform != null) {
            // The transform is applied before the layer and before drawing, so it covers the
            // element and all its children.
            canvas.concat(parseTransform(transform));
        }
        if (tag.equals("g") || tag.equals("svg") || tag.equals("a")) {
            float opacity = number((String) style.get("opacity"), 1.0F);
            // For example, opacity 0.5 becomes layer alpha 128, and the whole group is composited
            // at once.
            if (opacity < 1.0F) {
                canvas.saveLayerAlpha(null, Math.round(255 * Math.max(0.0F, opacity)));
            }
            drawChildren(canvas, element, style);
        } else {
            Path path = shape(element);
            if (path != null) {
                float opacity = number((String) style.get("opacity"), 1.0F);
                // Fill, then stroke, each with its own Paint. A null colour (none, url(...) or
                // unparseable) skips that part.
                Integer fill = color((String) style.get("fill"));
                if (fill != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    // opacity and fill-opacity multiply into the paint alpha. For example, 0.5 x
                    // 0.5 on opaque red gives alpha 64.
                    paint.setColor(withAlpha(fill, opacity * number((String) style.get("fill-opacity"), 1.0F)));
                    // evenodd selects EVEN_ODD; any other value, or none, gives WINDING.
                    path.setFillType("evenodd".equals(style.get("fill-rule")) ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                    canvas.drawPath(path, paint);
                }
                Integer stroke = color((String) style.get("stroke"));
                if (stroke != null) {
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setColor(withAlpha(stroke, opacity * number((String) style.get("stroke-opacity"), 1.0F)));
                    // stroke-width goes through SvgLength, so "2px" and "2" both give 2, and a
                    // percentage is taken of 1.
                    paint.setStrokeWidth(number((String) style.get("stroke-width"), 1.0F));
                    canvas.drawPath(path, paint);
                }
            }
        }
        canvas.restoreToCount(count);
    }

    /** The element's properties: matching CSS rules by specificity, then attributes, then its style. */
    private Map resolve(SvgRoot element) {
        Map result = new HashMap();
        // Only these names come from presentation attributes; CSS rules and style declarations may
        // add any name.
        String[] names = {"fill", "stroke", "stroke-width", "opacity", "fill-opacity", "stroke-opacity", "fill-rule", "display"};
        List matching = new ArrayList();
        for (Object rule : rules) {
            Pair pair = (Pair) rule;
            CssSelector selector = (CssSelector) pair.first;
            // The last simple selector must match the element itself; the remaining parts are
            // checked against its ancestors.
            if (!selector.parts.isEmpty() && matches((String) selector.parts.get(selector.parts.size() - 1), element)
                    && matchesAncestors(selector.parts)) {
                matching.add(pair);
            }
        }
        // Sorts by specificity, ascending, so later putAll calls let the more specific rule win.
        // The sort is stable, so ties keep their order: document rules, then stylesheet rules.
        matching.sort((a, b) -> Integer.compare(((CssSelector) ((Pair) a).first).specificity, ((CssSelector) ((Pair) b).first).specificity));
        // Attributes go in first, so any matching CSS rule overrides them, and the inline style
        // overrides both.
        for (String name : names) {
            String value = element.attribute(name);
            if (value != null) {
                result.put(name, value);
            }
        }
        for (Object rule : matching) {
            result.putAll(((SvgStyle) ((Pair) rule).second).properties);
        }
        String inline = element.attribute("style");
        if (inline != null) {
            result.putAll(SvgReader.parseDeclarations(inline).properties);
        }
        return result;
    }

    /**
     * Matches the descendant combinator. Selector parts are walked right to left, skipping the
     * last one, which was already matched. Ancestors are walked from nearest outward, and each
     * part takes the nearest match. For example, "svg g rect" inside svg > g > g matches "g" to
     * the inner g and "svg" to the root.
     */
    private boolean matchesAncestors(List parts) {
        int a = ancestors.size() - 1;
        for (int p = parts.size() - 2; p >= 0; p--) {
            while (a >= 0 && !matches((String) parts.get(p), (SvgRoot) ancestors.get(a))) {
                a--;
            }
            if (a < 0) {
                return false;
            }
            // Stepping past the matched ancestor means the next part must match an ancestor
            // strictly further out.
            a--;
        }
        return true;
    }

    /**
     * Handles "*", "#id", ".class" and tag names; any other form is compared whole to the tag
     * name.
     */
    private static boolean matches(String simple, SvgRoot element) {
        if (simple.equals("*")) {
            return true;
        }
        if (simple.startsWith("#")) {
            return simple.substring(1).equals(element.attribute("id"));
        }
        if (simple.startsWith(".")) {
            String classes = element.attribute("class");
            if (classes == null) {
                return false;
            }
            // The class attribute is split on whitespace, so class="a b" matches ".b".
            for (String name : classes.trim().split("\\s+")) {
                if (name.equals(simple.substring(1))) {
                    return true;
                }
            }
            return false;
        }
        return simple.equals(element.tag);
    }

    /**
     * Builds the path of a basic shape, reading every attribute through number so units convert
     * and missing values take the defaults shown. Tags that are not shapes give null, and draw
     * then skips them.
     */
    private static Path shape(SvgRoot element) {
        Path path = new Path();
        switch (element.tag) {
            case "rect": {
                float x = number(element.attribute("x"), 0.0F);
                float y = number(element.attribute("y"), 0.0F);
                float w = number(element.attribute("width"), 0.0F);
                float h = number(element.attribute("height"), 0.0F);
                // rx and ry default to each other: with only ry="4", rx becomes 4, and with
                // neither set both are 0.
                float rx = number(element.attribute("rx"), number(element.attribute("ry"), 0.0F));
                float ry = number(element.attribute("ry"), rx);
                path.addRoundRect(new RectF(x, y, x + w, y + h), rx, ry, Path.Direction.CW);
                return path;
            }
            case "circle": {
                path.addCircle(number(element.attribute("cx"), 0.0F), number(element.attribute("cy"), 0.0F),
                        number(element.attribute("r"), 0.0F), Path.Direction.CW);
                return path;
            }
            case "ellipse": {
                float cx = number(element.attribute("cx"), 0.0F);
                float cy = number(element.attribute("cy"), 0.0F);
                float rx = number(element.attribute("rx"), 0.0F);
                float ry = number(element.attribute("ry"), 0.0F);
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                return path;
            }
            case "line": {
                path.moveTo(number(element.attribute("x1"), 0.0F), number(element.attribute("y1"), 0.0F));
                path.lineTo(number(element.attribute("x2"), 0.0F), number(element.attribute("y2"), 0.0F));
                return path;
            }
            case "polyline":
            case "polygon": {
                float[] points = numbers(element.attribute("points"));
                // Points are taken in pairs, and an odd last number is ignored.
                for (int i = 0; i + 1 < points.length; i += 2) {
                    if (i == 0) {
                        path.moveTo(points[i], points[i + 1]);
                    } else {
                        path.lineTo(points[i], points[i + 1]);
                    }
                }
                // A polygon closes back to its first point, while a polyline stays open.
                if (element.tag.equals("polygon")) {
                    path.close();
                }
                return path;
            }
            case "path":
                return pathData(element.attribute("d"));
            default:
                return null;
        }
    }

    /** The path of SVG path data; arcs are drawn as lines to their end point. */
    private static Path pathData(String data) {
        Path path = new Path();
        if (data == null) {
            return path;
        }
        // Splits the data into command letters, each with its argument text; anything before the
        // first letter is skipped.
        Matcher matcher = Pattern.compile("([MmLlHhVvCcSsQqTtAaZz])([^MmLlHhVvCcSsQqTtAaZz]*)").matcher(data);
        // Tracks the current point, the subpath start that Z returns to, and the last control
        // point that S reflects.
        float x = 0.0F;
        float y = 0.0F;
        float startX = 0.0F;
        float startY = 0.0F;
        float controlX = 0.0F;
        float controlY = 0.0F;
        while (matcher.find()) {
            char command = matcher.group(1).charAt(0);
            float[] args = numbers(matcher.group(2));
            boolean relative = Character.isLowerCase(command);
            char upper = Character.toUpperCase(command);
            // Offsets for relative commands. They are refreshed after each segment, so every
            // repeated coordinate set is relative to the point just reached.
            float dx = relative ? x : 0.0F;
            float dy = relative ? y : 0.0F;
            int i = 0;
            int start;
            // The loop handles implicit repeats; for example, "l 10 0 0 10" draws two lines. It
            // stops when a segment consumed no numbers, when the arguments run out, or after Z.
            do {
                start = i;
                switch (upper) {
                    // M, L and T share one branch; T is drawn as a straight line to its end point.
                    case 'M':
                    case 'L':
                    case 'T':
                        // With too few numbers left, the branch ends without drawing.
                        if (i + 1 >= args.length) {
                            break;
                        }
                        x = args[i] + dx;
                        y = args[i + 1] + dy;
                        // Only the first pair of an M moves. Later pairs become lines, since upper
                        // switches to L below.
                        if (upper == 'M' && i == 0) {
                            path.moveTo(x, y);
                            startX = x;
                            startY = y;
                        } else {
                            path.lineTo(x, y);
                        }
                        // Setting the control point to the current point means a following S uses
                        // the current point as its first control.
                        controlX = x;
                        controlY = y;
                        i += 2;
                        break;
                    case 'H':
                        if (i >= args.length) {
                            break;
                        }
                        x = args[i++] + dx;
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        break;
                    case 'V':
                        if (i >= args.length) {
                            break;
                        }
                        y = args[i++] + dy;
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        break;
                    case 'C':
                        // The test fails when fewer than six numbers remain from i onward.
                        if (i + 5 >= args.length) {
                            break;
                        }
                        path.cubicTo(args[i] + dx, args[i + 1] + dy, args[i + 2] + dx, args[i + 3] + dy, args[i + 4] + dx, args[i + 5] + dy);
                        controlX = args[i + 2] + dx;
                        controlY = args[i + 3] + dy;
                        x = args[i + 4] + dx;
                        y = args[i + 5] + dy;
                        i += 6;
                        break;
                    case 'S':
                        if (i + 3 >= args.length) {
                            break;
                        }
                        // The first control point of S reflects the previous control across the
                        // current point. For example, a previous control of (5,0) and a current
                        // point of (10,0) give (15,0).
                        path.cubicTo(2 * x - controlX, 2 * y - controlY, args[i] + dx, args[i + 1] + dy, args[i + 2] + dx, args[i + 3] + dy);
                        controlX = args[i] + dx;
                        controlY = args[i + 1] + dy;
                        x = args[i + 2] + dx;
                        y = args[i + 3] + dy;
                        i += 4;
                        break;
                    case 'Q':
                        if (i + 3 >= args.length) {
                            break;
                        }
                        path.quadTo(args[i] + dx, args[i + 1] + dy, args[i + 2] + dx, args[i + 3] + dy);
                        controlX = args[i] + dx;
                        controlY = args[i + 1] + dy;
                        x = args[i + 2] + dx;
                        y = args[i + 3] + dy;
                        i += 4;
                        break;
                    case 'A':
                        if (i + 6 >= args.length) {
                            break;
                        }
                        // The arc's radii, rotation and flags at i to i+4 are skipped; only the
                        // end point at i+5 and i+6 is used.
                        x = args[i + 5] + dx;
                        y = args[i + 6] + dy;
                        path.lineTo(x, y);
                        controlX = x;
                        controlY = y;
                        i += 7;
                        break;
                    // Z closes the subpath and returns the current point to the subpath start;
                    // setting i to args.length ends the repeat loop.
                    default:
                        path.close();
                        x = startX;
                        y = startY;
                        i = args.length;
                        break;
                }
                dx = relative ? x : 0.0F;
                dy = relative ? y : 0.0F;
                // After the first pair of an M, further pairs in the same command are treated as
                // L, as SVG specifies.
                if (upper == 'M') {
                    upper = 'L';
                }
            } while (i > start && i < args.length && upper != 'Z');
        }
        return path;
    }

    /**
     * Builds one Matrix from a transform list. Each step is pre-concatenated, so the first
     * function listed is the outermost and is applied to points last, matching SVG's left-to-right
     * reading.
     */
    private static Matrix parseTransform(String text) {
        Matrix matrix = new Matrix();
        Matcher matcher = TRANSFORM.matcher(text);
        while (matcher.find()) {
            float[] args = numbers(matcher.group(2));
            Matrix step = new Matrix();
            switch (matcher.group(1)) {
                case "translate":
                    step.setTranslate(args.length > 0 ? args[0] : 0.0F, args.length > 1 ? args[1] : 0.0F);
                    break;
                case "scale":
                    // scale with a single number scales both axes; for example, scale(2) gives (2,
                    // 2).
                    step.setScale(args.length > 0 ? args[0] : 1.0F, args.length > 1 ? args[1] : args.length > 0 ? args[0] : 1.0F);
                    break;
                case "rotate":
                    // rotate(a cx cy) turns about (cx, cy) and rotate(a) about the origin; with no
                    // numbers, the step stays identity.
                    if (args.length >= 3) {
                        step.setRotate(args[0], args[1], args[2]);
                    } else if (args.length > 0) {
                        step.setRotate(args[0]);
                    }
                    break;
                case "matrix":
                    if (args.length == 6) {
                        // SVG's matrix(a b c d e f) is laid out in Android's row-major 3x3 as [a c
                        // e; b d f; 0 0 1]; any count other than six leaves the step as identity.
                        step.setValues(new float[]{args[0], args[2], args[4], args[1], args[3], args[5], 0.0F, 0.0F, 1.0F});
                    }
                    break;
                // Any other function name adds an identity step.
                default:
                    break;
            }
            matrix.preConcat(step);
        }
        return matrix;
    }

    /**
     * Extracts every number in the text, in order, ignoring separators; null text gives an empty
     * array.
     */
    private static float[] numbers(String text) {
        if (text == null) {
            return new float[0];
        }
        Matcher matcher = NUMBER.matcher(text);
        ArrayList values = new ArrayList();
        while (matcher.find()) {
            values.add(Float.parseFloat(matcher.group()));
        }
        float[] result = new float[values.size()];
        Iterator iterator = values.iterator();
        for (int i = 0; iterator.hasNext(); i++) {
            result[i] = (Float) iterator.next();
        }
        return result;
    }

    /**
     * Reads one length, with units converted through SvgLength against a reference of 1, so "50%"
     * gives 0.5. Null or unparseable text gives the fallback.
     */
    private static float number(String text, float fallback) {
        SvgLength length = SvgLength.parse(text);
        return length != null ? length.toPixels(1.0F) : fallback;
    }

    /** The colour of a paint value; null for none and for paints it cannot draw. */
    private static Integer color(String value) {
        // none and url(...) references both give null, so that part is not painted.
        if (value == null || value.equals("none") || value.startsWith("url(")) {
            return null;
        }
        String text = value.trim();
        // A short hex colour doubles each digit: "#f80" becomes "#ff8800".
        if (text.length() == 4 && text.charAt(0) == '#') {
            text = "#" + text.charAt(1) + text.charAt(1) + text.charAt(2) + text.charAt(2) + text.charAt(3) + text.charAt(3);
        }
        Matcher rgb = Pattern.compile("rgb\\(([^)]*)\\)").matcher(text);
        if (rgb.matches()) {
            float[] parts = numbers(rgb.group(1));
            // rgb() must hold exactly three numbers, each truncated to int; for example, rgb(255,
            // 128.7, 0) gives 255, 128, 0. Any other count gives null.
            return parts.length == 3 ? Color.rgb((int) parts[0], (int) parts[1], (int) parts[2]) : null;
        }
        try {
            // Other text goes to Color.parseColor, which reads hex forms and a set of colour
            // names; text it rejects becomes null.
            return Color.parseColor(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Scales the colour's own alpha by the opacity, clamped to 0..1, and keeps the RGB bits. For
     * example, alpha 255 with opacity 0.5 gives 128.
     */
    private static int withAlpha(int color, float opacity) {
        return (color & 0x00FFFFFF) | (Math.round(Color.alpha(color) * Math.max(0.0F, Math.min(1.0F, opacity))) << 24);
    }
}
