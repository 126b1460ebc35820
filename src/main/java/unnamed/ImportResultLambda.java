/*
 * Handles the message an identity import returns: it always shows the message as the status, and
 * only for the exact success message does it also clear the error and hide the dialog.
 */
package unnamed;

/**
 * Takes the message an identity import ends with: it becomes the status line; when it is
 * importedMessage, the import succeeded, so the unreadable-identity error is cleared and the import
 * dialog closes.
 */
public final class ImportResultLambda implements ActionCallback2 {
    public final String importedMessage;
    public final MutableState statusState;
    public final MutableState errorState;
    public final MutableState importVisible;

    public ImportResultLambda(String importedMessage, MutableState statusState, MutableState errorState, MutableState importVisible) {
        this.importedMessage = importedMessage;
        this.statusState = statusState;
        this.errorState = errorState;
        this.importVisible = importVisible;
    }

    @Override
    public final Object invoke(Object message) {
        statusState.setValue(message);
        // The check is exact string equality with importedMessage, so any other text, null
        // included, leaves the error and the dialog as they were.
        if (importedMessage.equals(message)) {
            errorState.setValue(null);
            importVisible.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
