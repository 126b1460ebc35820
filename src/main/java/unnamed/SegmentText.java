/*
 * Every kind reaches the default branch, so any instance returns the text of its Segment argument.
 */
package unnamed;

/**
 * One-argument function chosen by kind; kind 12 gives the plain text of a BBCode Segment, so that
 * joining a message's segments drops its markup (as for a notification).
 */
public final class SegmentText implements ActionCallback2 {
    public final byte kind;

    public SegmentText(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            default:
                // Throws ClassCastException when arg is not a Segment.
                return ((Segment) arg).text;
        }
    }
}
