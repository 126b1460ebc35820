/*
 * Every action of the file dialog is a ChannelFiles copy made by at. A copy shares all the
 * MutableState fields and changes only path, launcher and kind, so each row or button carries its
 * own action while all copies read and write the same dialog state. open builds the kind 1 object
 * for the top folder and lists it at once. show remembers the document launcher, whose result goes
 * to a kind 3 copy, and passes kind 0, 5 and 4 copies as the dialog's dismiss action, buttons and
 * body. Listing results and errors are kept only while folder still names their path.
 */
package unnamed;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * The files of a channel opened from its menu, one folder at a time: folder holds the path shown,
 * rows its FileEntry list (null while it loads), error why the listing failed. path is the folder
 * or file this object acts on. As a ValueProvider it is a row's or button's action: kind 0
 * closes, 1 opens the folder path (its listing runs through AppState.downloadFile, with this as
 * the job and as the callback of its error), 2 saves the file path into a document picked through
 * launcher (saving holds the path meanwhile), 6 picks a document to upload into the folder shown.
 * As an ActionCallback2 of kind 3 it takes the picked document: the file saving names is saved
 * into it, or else it is uploaded; an upload onto a file of the same name waits in replace while
 * the replace dialog (asking) asks first. As a ComposableFunction3 kind 4 is the dialog's body
 * (the error, then the rows, ".." above them outside the top folder), kind 5 its buttons.
 */
public final class ChannelFiles implements ValueProvider, ActionCallback2, ComposableLambda, ComposableFunction3 {
    public final int channelId;
    public final String title;
    public final String path;
    /**
     * The path of the folder shown, shared by all copies; listing results and errors are checked
     * against it.
     */
    public final MutableState folder;
    public final MutableState rows;
    public final MutableState error;
    /**
     * The remote path of the file being saved; null means the next picked document is uploaded
     * instead.
     */
    public final MutableState saving;
    public final MutableState dialog;
    public final MutableState replace;
    public final MutableState asking;
    /**
     * Built from the channel id in open and handed to the replace dialog's content.
     */
    public final ParcelableInteger target;
    public final ResultLauncher launcher;
    /**
     * Selects which action or content this copy performs.
     */
    public final byte kind;

    public ChannelFiles(int channelId, String title, String path, MutableState folder, MutableState rows, MutableState error, MutableState saving,
            MutableState dialog, MutableState replace, MutableState asking, ParcelableInteger target, ResultLauncher launcher, byte kind) {
        this.channelId = channelId;
        this.title = title;
        this.path = path;
        this.folder = folder;
        this.rows = rows;
        this.error = error;
        this.saving = saving;
        this.dialog = dialog;
        this.replace = replace;
        this.asking = asking;
        this.target = target;
        this.launcher = launcher;
        this.kind = kind;
    }

    /** The files of channel from its top folder, shown in dialog; the listing starts at once. */
    public static ChannelFiles open(ChannelUpdate channel, MutableState dialog) {
        // Starts with folder "/", no rows, no error, nothing being saved, asking false and no
        // launcher, which kind 1 never uses.
        ChannelFiles files = new ChannelFiles(channel.id, channel.getName(), "/", StateFactoryKt.mutableStateOf("/"), StateFactoryKt.mutableStateOf(null),
                StateFactoryKt.mutableStateOf(null), StateFactoryKt.mutableStateOf(null), dialog, StateFactoryKt.mutableStateOf(null),
                StateFactoryKt.mutableStateOf(Boolean.FALSE), new ParcelableInteger(channel.id), null, (byte) 1);
        // getValue of kind 1 sets up the state and starts listing "/".
        files.getValue();
        return files;
    }

    /**
     * The dialog of files, its title the channel's name and its subtitle the folder shown; over it
     * the replace dialog while asking.
     */
    public static void show(ChannelFiles files, Composer composer) {
        // The launcher's result goes to a kind 3 copy; saving, not that copy's path, decides
        // whether the picked document is written to or uploaded.
        ResultLauncher launcher = FloatMath.rememberLauncher(new ResultContract((byte) 1), files.at(files.path, null, (byte) 3), composer, 0);
        ConfirmDialogs.show(files.at("/", null, (byte) 0), files.title, IconsUtil.peopleIcon(), (String) files.folder.getValue(), 0L,
                CertificateCleaner.composableLambda(-1630522383, files.at("/", launcher, (byte) 5), composer),
                CertificateCleaner.composableLambda(-1630522384, files.at("/", launcher, (byte) 4), composer), composer, 0, 16);
        // Each branch opens its own replace group, so the slot structure stays the same whichever
        // branch runs.
        if ((Boolean) files.asking.getValue()) {
            composer.startReplaceGroup(-1630522387);
            FileUploadTask upload = (FileUploadTask) files.replace.getValue();
            // The dialog's title is the pending upload's file name, or empty when none is stored.
            ConfirmDialogs.show(new DismissLambda(files.asking, (byte) 20), upload == null ? "" : upload.fileName, IconsUtil.warningIcon(), null, 0L,
                    CertificateCleaner.composableLambda(-1630522388, new ConfirmDialogContent(AppState.voiceSession, null, null, files.replace, files.asking,
                            null, null, files.target), composer),
                    CertificateCleaner.composableLambda(-1630522389, new LambdaFactoryA((byte) 20), composer), composer, 0, 24);
            composer.endGroup();
        } else {
            composer.startReplaceGroup(-1630522390);
            composer.endGroup();
        }
    }

    private ChannelFiles at(String path, ResultLauncher launcher, byte kind) {
        // Copies share every state object, so a change made through one is seen by all.
        return new ChannelFiles(channelId, title, path, folder, rows, error, saving, dialog, replace, asking, target, launcher, kind);
    }

    @Override
    public Object getValue() {
        if (kind == 0) {
            dialog.setValue(null);
        } else if (kind == 1) {
            // Rows and error are cleared first, so the body shows no old listing while the new one
            // loads.
            folder.setValue(path);
            rows.setValue(null);
            error.setValue(null);
            // This object serves both as the job, invoked with the channel and password, and as
            // the callback that receives the end result.
            AppState.downloadFile(channelId, "Listing " + path, this, this);
        } else if (kind == 2) {
            // The path is stored before launching, so the kind 3 callback saves rather than
            // uploads; the suggested title is the last path segment, e.g. "a.txt" for
            // "/docs/a.txt".
            saving.setValue(path);
            launcher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_TITLE, path.substring(path.lastIndexOf('/') + 1)));
        } else if (kind == 6) {
            // Clearing saving marks the next picked document as an upload.
            saving.setValue(null);
            launcher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
        }
        return Unit.INSTANCE;
    }

    /** The listing job: the rows of folder path, kept only while that folder is still shown. */
    @Override
    public Object invoke(Object channel, Object password) {
        List list = ((ChannelRef) channel).listFiles(channelId, path, (String) password);
        // Example: a listing of "/a" finishes after "/b" was opened; folder is "/b", so the rows
        // for "/a" are dropped.
        if (path.equals(folder.getValue())) {
            rows.setValue(list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Kind 1: the listing's end, with the error text if it failed; kind 3: the document picked,
     * or null.
     */
    @Override
    public Object invoke(Object result) {
        if (kind == 1) {
            // A null result leaves error as kind 1 cleared it.
            if (result != null && path.equals(folder.getValue())) {
                error.setValue(result);
            }
            return Unit.INSTANCE;
        }
        // Read and cleared in one step, so a save target never carries over to a later pick.
        String remote = (String) saving.getValue();
        saving.setValue(null);
        if (result != null && remote != null) {
            // Writes the remote file into the picked document on the io executor, named by the
            // last segment of its path.
            AppState.ioExecutor.execute(new ChannelFileTask(AppState.appContext, (Uri) result, remote.substring(remote.lastIndexOf('/') + 1), AppState.voiceSession,
                    channelId, remote));
        } else if (result != null) {
            upload((Uri) result);
        }
        return Unit.INSTANCE;
    }

    /**
     * Uploads the document uri into the folder shown, under its own name; onto a file of that
     * name only once replace is confirmed.
     */
    private void upload(Uri uri) {
        // The URI's last segment is only a fallback; the display name and size from the content
        // resolver replace it when the query returns a row.
        String name = uri.getLastPathSegment();
        long size = 0L;
        Cursor cursor = AppState.appContext.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    name = cursor.getString(0);
                    size = cursor.getLong(1);
                }
            } finally {
                cursor.close();
            }
        }
        String shown = (String) folder.getValue();
        FileUploadTask upload = new FileUploadTask(AppState.appContext, uri, size, name, AppState.voiceSession, channelId,
                (shown.equals("/") ? "" : shown) + "/" + name, false);
        List list = (List) rows.getValue();
        // Looks in the loaded rows for an entry equal to a non-directory FileEntry of that name;
        // while rows are still null, the upload starts at once.
        if (list != null && list.contains(new FileEntry(name, false))) {
            replace.setValue(upload);
            asking.setValue(Boolean.TRUE);
        } else {
            AppState.ioExecutor.execute(upload);
        }
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute decides from the changed bits whether to emit; otherwise the whole group
        // is skipped.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 5) {
            // Upload gets a kind 6 copy with the launcher, so the picked document reaches the kind
            // 3 callback; Cancel gets a kind 0 copy, which closes the dialog.
            ConfirmDialogs.button(SharedHolder.stringResource(R.string.files_upload, composer), null, false, null, at("/", launcher, (byte) 6),
                    composer, 0, 14);
            ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, composer), null, false, null, at("/", null, (byte) 0),
                    composer, 0, 14);
            return Unit.INSTANCE;
        }
        String shown = (String) folder.getValue();
        List list = (List) rows.getValue();
        String failed = (String) error.getValue();
        // The error line, the ".." row and the file rows all sit inside this one replace group.
        composer.startReplaceGroup(-1630522386);
        if (failed != null) {
            ComposeComponents.RenderText(failed, null, ThemeColors.textPrimary, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24576, 0, 262122);
        }
        if (!shown.equals("/")) {
            // Example: "/docs/sub" gives the parent "/docs"; "/docs" gives an empty string, which
            // becomes "/".
            String parent = shown.substring(0, shown.lastIndexOf('/'));
            ConfirmDialogs.button("..", null, false, null, at(parent.isEmpty() ? "/" : parent, null, (byte) 1), composer, 0, 14);
        }
        if (list != null) {
            for (Object row : list) {
                FileEntry entry = (FileEntry) row;
                // Child paths are joined like upload paths; a directory row opens with kind 1 and
                // a file row saves with kind 2.
                String child = (shown.equals("/") ? "" : shown) + "/" + entry.name;
                ConfirmDialogs.button(entry.isDirectory ? entry.name + "/" : entry.name, null, false, null,
                        at(child, launcher, entry.isDirectory ? (byte) 1 : (byte) 2), composer, 0, 14);
            }
        }
        composer.endGroup();
        return Unit.INSTANCE;
    }
}
