/*
 * The click handler runs in getValue: it clears the dialog flag, takes the pending upload out of
 * replaceAction and queues a copy of it on AppState.ioExecutor.
 */
package unnamed;

/**
 * The Replace button of the channel files' "file exists" dialog: it hides the dialog (cancelAction)
 * and sends the upload that met the existing file (the FileUploadTask in replaceAction) again, now
 * overwriting it, into the browsed channel (settings) through the file service.
 */
public final class ReplaceFilesAction implements ValueProvider {
    public final ChannelRef fileRepository;
    public final ComposableLambda dialogCallbacks;
    public final UiState uiState;
    public final MutableState cancelAction;
    public final MutableState replaceAction;
    public final MutableState overwriteAction;
    public final MutableState skipAction;
    public final ParcelableInteger settings;

    public ReplaceFilesAction(ChannelRef fileRepository, ComposableLambda dialogCallbacks, UiState uiState, MutableState cancelAction, MutableState replaceAction,
            MutableState overwriteAction, MutableState skipAction, ParcelableInteger settings) {
        this.fileRepository = fileRepository;
        this.dialogCallbacks = dialogCallbacks;
        this.uiState = uiState;
        this.cancelAction = cancelAction;
        this.replaceAction = replaceAction;
        this.overwriteAction = overwriteAction;
        this.skipAction = skipAction;
        this.settings = settings;
    }

    @Override
    public Object getValue() {
        // The dialog is hidden first, so it closes even when no upload is pending.
        cancelAction.setValue(Boolean.FALSE);
        FileUploadTask pending = (FileUploadTask) replaceAction.getValue();
        // replaceAction is cleared before the new task is queued, so a second call finds null and
        // queues nothing more.
        replaceAction.setValue(null);
        if (pending != null) {
            // The new task copies the context, uri, size, name and channel key of the pending one.
            // It takes the repository and the current settings int, and passes true as its last
            // argument.
            AppState.ioExecutor.execute(new FileUploadTask(pending.context, pending.fileUri, pending.fileSize, pending.fileName, fileRepository, settings.getIntValue(),
                    pending.channelKey, true));
        }
        return Unit.INSTANCE;
    }
}
