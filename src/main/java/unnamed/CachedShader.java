/*
 * Gives lambdas one shared mutable slot, tagged by a kind byte that is fixed when the holder is
 * made.
 */
package unnamed;

/**
 * A mutable holder of one value, shared by lambdas; kind tells the uses apart (5: the shader a
 * ShaderBrush made last).
 */
public final class CachedShader {
    public final byte kind;
    public Object shader;

    public CachedShader(byte kind) {
        this.kind = kind;
    }
}
