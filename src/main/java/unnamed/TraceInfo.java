/*
 * Formats the trace of where a value lives in a composition as readable text.
 */
package unnamed;

import java.util.List;

/**
 * Where in which composition a value lives: trace lines, innermost first, and the composition.
 */
public final class TraceInfo {
    public final List frames;
    public final Composer composition;

    public TraceInfo(List frames, Composer composition) {
        this.frames = frames;
        this.composition = composition;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Composition trace:");
        // Adds one "at" line per frame, in list order: frames A and B give the header, then "
        // at A", then "    at B". An empty list gives the header alone, and the composition never
        // appears in the text.
        for (int i = 0; i < frames.size(); i++) {
            builder.append("\n    at ").append(frames.get(i));
        }
        return builder.toString();
    }
}
