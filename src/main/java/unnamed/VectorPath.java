/*
 * Holds its three parts in final fields; the command list is kept as the reference passed in,
 * typed as a raw List.
 */
package unnamed;

import java.util.List;

/**
 * One filled path of a vector image: its commands, its fill rule (0 non-zero, 1 even-odd) and
 * the brush it is filled with.
 */
public final class VectorPath {
    public final List nodes;
    public final int fillType;
    public final Brush fill;

    public VectorPath(List nodes, int fillType, Brush fill) {
        this.nodes = nodes;
        this.fillType = fillType;
        this.fill = fill;
    }
}
