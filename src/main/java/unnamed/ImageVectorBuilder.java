/*
 * Accumulates VectorPath entries through the static addPath and turns them into one IconSpec with
 * build. The built flag, which build sets, makes any later addPath or build throw
 * IllegalStateException. The tint settings are fixed in the constructor, so mask decides them once
 * for the whole image.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Gathers the paths of a vector image (an IconSpec), then builds it once. Bit 32 of mask leaves the tint
 * unspecified and bit 64 makes the tint blend in with SrcIn (5).
 */
public class ImageVectorBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    public final ArrayList paths = new ArrayList();
    public boolean built;

    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        // With mask 96 both bits apply, so the tint colour and blend mode passed in are both
        // ignored; mask 0 keeps both as given.
        this.tintColor = (mask & 32) != 0 ? ColorValue.UNSPECIFIED : tintColor;
        this.tintBlendMode = (mask & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = autoMirror;
    }

    /** Adds a path of nodes filled with fill under fillType; a built builder takes no more. */
    public static void addPath(ImageVectorBuilder builder, java.util.List nodes, int fillType, Brush fill) {
        if (builder.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        // The nodes are copied into a new list, so later changes to the caller's list never reach
        // the stored path.
        builder.paths.add(new VectorPath(new ArrayList(nodes), fillType, fill));
    }

    /** The image, its paths in a root group; the builder takes nothing after. */
    public final IconSpec build() {
        if (this.built) {
            throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        }
        this.built = true;
        // The root group is named "" and holds an unmodifiable copy of paths, so the image does
        // not change if paths is modified later.
        IconGroup root = new IconGroup("", Collections.unmodifiableList(new ArrayList(this.paths)));
        return new IconSpec(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, root,
                this.tintColor, this.tintBlendMode, this.autoMirror);
    }
}
