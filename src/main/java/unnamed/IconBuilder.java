/*
 * Adds nothing to ImageVectorBuilder; its constructor passes all nine arguments straight through,
 * mask included.
 */
package unnamed;

/**
 * Another name of ImageVectorBuilder.
 */
public class IconBuilder extends ImageVectorBuilder {
    public IconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask);
    }
}
