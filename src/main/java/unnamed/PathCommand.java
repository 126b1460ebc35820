/*
 * Holds one SVG-style path command letter and its numbers, with value equality over both.
 */
package unnamed;

import java.util.Arrays;

/**
 * One command of a vector path in the letters of SVG path data: M/m move, L/l line, H/h and V/v
 * horizontal and vertical lines, C cubic curve, s smooth cubic curve relative to the current
 * point, Z close. Lower case letters take offsets from the current point.
 */
public final class PathCommand extends PathSegment {
    public final char command;
    public final float[] args;

    public PathCommand(char command, float... args) {
        // 'C' and 's' pass kind 2, so isCurve is set; every other letter passes 0, so neither
        // isCurve nor isQuad is set.
        super(command == 'C' || command == 's' ? 2 : 0);
        this.command = command;
        this.args = args;
    }

    @Override
    public final boolean equals(Object other) {
        // The args are compared element by element, so two commands built from equal numbers are
        // equal; hashCode mixes the same two parts to stay consistent with this.
        return other instanceof PathCommand && ((PathCommand) other).command == this.command
                && Arrays.equals(((PathCommand) other).args, this.args);
    }

    @Override
    public final int hashCode() {
        return this.command * 31 + Arrays.hashCode(this.args);
    }

    @Override
    public final String toString() {
        // 'M' with 1 and 2 prints as "M[1.0, 2.0]".
        return this.command + Arrays.toString(this.args);
    }
}
