/*
 * Carries one input edit that moves only marks, and applies it to an EditingBuffer after clamping
 * start and end into 0..length. It is a value type: equals and hashCode cover kind, start and end,
 * and toString names the command that the kind stands for.
 */
package unnamed;

/**
 * An edit the input method asks for that moves marks only, chosen by kind: 1 sets the selection
 * to start..end, 2 ends the composing region, 3 makes start..end the composing region. Positions
 * past the text are cut to its ends.
 */
public final class InputEdit implements EditOperation {
    public final int start;
    public final int end;
    public final byte kind;

    public InputEdit(int start, int end, byte kind) {
        this.start = start;
        this.end = end;
        this.kind = kind;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        int length = buffer.buffer.length();
        // With a length of 5, a start of -2 and an end of 9 become 0 and 5.
        int from = Math.max(0, Math.min(this.start, length));
        int to = Math.max(0, Math.min(this.end, length));
        switch (this.kind) {
            case 1:
                buffer.setSelection(from, to);
                return;
            case 2:
                // Kind 2 ignores start and end and sets an empty 0..0 composition.
                buffer.setComposition(0, 0);
                return;
            case 3:
                // An empty region only ends composing, as finishComposingText does.
                buffer.setComposition(Math.min(from, to), Math.max(from, to));
                return;
            default:
                throw new IllegalStateException("InputEdit kind " + this.kind);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputEdit)) {
            return false;
        }
        InputEdit edit = (InputEdit) other;
        return this.kind == edit.kind && this.start == edit.start && this.end == edit.end;
    }

    @Override
    public final int hashCode() {
        return (this.kind * 31 + this.start) * 31 + this.end;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 1:
                return "SetSelectionCommand(start=" + this.start + ", end=" + this.end + ')';
            case 2:
                return "FinishComposingTextCommand()";
            // Every kind other than 1 and 2 prints as SetComposingRegionCommand.
            default:
                return "SetComposingRegionCommand(start=" + this.start + ", end=" + this.end + ')';
        }
    }
}
