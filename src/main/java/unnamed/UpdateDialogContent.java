/*
 * Draws each part of the update dialog from one shared UpdateState and the callbacks of each step,
 * with one instance per part and kind choosing what invoke composes. status turns the state into
 * the status line by checking it in a fixed order. An error hides all progress, and a finished
 * download hides the release notes. The status part builds a second instance of kind 4 as the
 * click handler of the automatic-check line. Its getValue passes the inverted setting to
 * onAutomatic.
 */
package unnamed;

/**
 * The parts of the update dialog, by kind: 0 the confirming button, which does the next step
 * (check, download, cancel the download or install), 1 the close button, 2 the title, 3 the
 * status text with the automatic-check switch; kind 4 is the tap on that switch.
 */
public final class UpdateDialogContent implements ComposableLambda, ValueProvider {
    public final UpdateState update;
    public final ValueProvider onDismiss;
    public final ValueProvider onCheck;
    public final ValueProvider onDownload;
    public final ValueProvider onCancel;
    public final ValueProvider onInstall;
    public final ActionCallback2 onAutomatic;
    /**
     * getValue does not read kind: every instance flips the automatic setting when asked for a
     * value.
     */
    public final byte kind;

    public UpdateDialogContent(UpdateState update, ValueProvider onDismiss, ValueProvider onCheck, ValueProvider onDownload, ValueProvider onCancel, ValueProvider onInstall,
            ActionCallback2 onAutomatic, byte kind) {
        this.update = update;
        this.onDismiss = onDismiss;
        this.onCheck = onCheck;
        this.onDownload = onDownload;
        this.onCancel = onCancel;
        this.onInstall = onInstall;
        this.onAutomatic = onAutomatic;
        this.kind = kind;
    }

    /** The status line: the error, else what the update is doing or has found. */
    public static String status(UpdateState update) {
        // The order of the checks sets which text wins: error, then ready, then downloading, then
        // checking, then a found release, then checked or not.
        if (update.error != null) {
            return update.error;
        }
        if (update.ready) {
            return "新版本 " + update.release.version + " 已下载，可以安装。";
        }
        if (update.downloading) {
            // The count shown is received divided by 1024, so a received of 2048 reads "2 KB".
            return "正在下载… " + update.received / 1024 + " KB";
        }
        if (update.checking) {
            return "正在检查更新…";
        }
        if (update.release != null) {
            return "发现新版本 " + update.release.version + "。\n" + update.release.notes;
        }
        return update.checked ? "已是最新版本。" : "尚未检查更新。";
    }

    /** Kind 4: turns the automatic check over. */
    @Override
    public Object getValue() {
        // update.automatic is read when the tap happens, not when the part was composed, so the
        // new value is always the opposite of the current one.
        onAutomatic.invoke(!update.automatic);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                // The button follows the same order as status: ready wins over downloading, which
                // wins over a found release. Once the package is ready, the dialog offers install
                // rather than download.
                if (update.ready) {
                    ConfirmDialogs.button("安装", null, true, null, onInstall, composer, 0, 10);
                } else if (update.downloading) {
                    ConfirmDialogs.button("取消下载", null, true, null, onCancel, composer, 0, 10);
                } else if (update.release != null) {
                    ConfirmDialogs.button("下载", null, true, null, onDownload, composer, 0, 10);
                } else {
                    // The check button is the only one here that can be disabled; it is off while
                    // update.checking is true, so a second tap cannot start another check.
                    ConfirmDialogs.button("检查更新", null, !update.checking, null, onCheck, composer, 0, 8);
                }
                break;
            case 1:
                ConfirmDialogs.button("关闭", null, true, null, onDismiss, composer, 0, 10);
                break;
            case 2:
                ComposeComponents.RenderText("应用更新", null, Color2.title, UnitUtil.fromInt(17), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer,
                        1597440, 0, 262058);
                break;
            // Kinds other than 0 to 2 land here, in a column with 12 between its children that
            // holds the status text and the switch line.
            default: {
                ModifierRoot root = ModifierRoot.INSTANCE;
                ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(12.0F, null), AppUtil.start, composer, 6), root);
                ComposeComponents.RenderText(status(update), null, Color2.textPrimary, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0,
                        262122);
                // The switch's click handler is a copy of this part with kind 4, so a tap runs
                // getValue above.
                UpdateDialogContent toggle = new UpdateDialogContent(update, onDismiss, onCheck, onDownload, onCancel, onInstall, onAutomatic, (byte) 4);
                ComposeComponents.RenderText(update.automatic ? "自动检查更新：开" : "自动检查更新：关", EffectsUtil.clickable(root, true, null, toggle, 0), Color2.accentColor,
                        UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262120);
                // Closes the column opened by startNode above; the two calls must stay paired
                // around the two texts.
                composer.endNode();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
