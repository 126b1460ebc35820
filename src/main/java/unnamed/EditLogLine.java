/*
 * Formats one edit of a failed batch per call and returns its report line. Both prefixes are three
 * characters wide, so the lines stay aligned.
 */
package unnamed;

/**
 * Turns one edit of a batch into its line of the error report: " > " marks the edit that failed,
 * and typed text is given by its length only, so the report never holds what the user typed.
 */
public final class EditLogLine implements ActionCallback2 {
    public final EditOperation failed;
    public final Object session;

    public EditLogLine(EditOperation failed, Object session) {
        this.failed = failed;
        this.session = session;
    }

    @Override
    public Object invoke(Object arg) {
        // The failed edit is matched by identity, not equals, so an equal edit elsewhere in the
        // batch is not marked.
        String prefix = arg == failed ? " > " : "   ";
        String line;
        // Only the two commands that carry typed text are written out here; every other edit uses
        // its own toString.
        if (arg instanceof CommitTextCommand) {
            CommitTextCommand commit = (CommitTextCommand) arg;
            line = "CommitTextCommand(text.length=" + commit.buffer.length() + ", newCursorPosition=" + commit.newCursorPosition + ")";
        } else if (arg instanceof SetComposingTextCommand) {
            SetComposingTextCommand composing = (SetComposingTextCommand) arg;
            line = "SetComposingTextCommand(text.length=" + composing.text.length() + ", newCursorPosition=" + composing.newCursorPosition + ")";
        } else {
            line = String.valueOf(arg);
        }
        return prefix + line;
    }
}
