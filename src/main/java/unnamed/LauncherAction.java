/*
 * Builds the system intent for one of three pickers, chosen by kind, and hands it to the launcher;
 * the result arrives through the launcher's registered callback, not here.
 */
package unnamed;

import android.content.Intent;

/**
 * Opens a system picker through the launcher, chosen by kind: 3 the avatar change button (one
 * image, which the launcher's callback uploads), 4 the identity import (a document to read), 1 the
 * identity export's save button (a new document to write, after which the export dialog, visible,
 * is closed).
 */
public final class LauncherAction implements ValueProvider {
    public final ResultLauncher launcher;
    public final MutableState visible;
    public final byte kind;

    public LauncherAction(ResultLauncher launcher, byte kind) {
        this(launcher, null, kind);
    }

    public LauncherAction(ResultLauncher launcher, MutableState visible, byte kind) {
        this.launcher = launcher;
        this.visible = visible;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        if (kind == 4) {
            launcher.launch(new Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*"));
            return Unit.INSTANCE;
        }
        if (kind == 1) {
            launcher.launch(new Intent(Intent.ACTION_CREATE_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("text/plain")
                    .putExtra(Intent.EXTRA_TITLE, "identity.ini"));
            // The dialog closes right after launching, not when the document is written; this
            // needs the constructor that takes visible, since the other one leaves it null.
            visible.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        // Every kind other than 4 and 1 opens the image picker, kind 3 among them.
        launcher.launch(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"));
        return Unit.INSTANCE;
    }
}
