/*
 * Runs one of two cleanups as a suspending body. Kind 0 deletes update packages whose version code
 * is not above the running build's; any other kind trims the picture cache. create copies arity
 * and kind so that each launch gets its own instance, and a failed result is rethrown before any
 * work starts.
 */
package unnamed;

import java.io.File;

/**
 * Once-per-process cleanups started from the activity, chosen by kind. 0: deletes downloaded
 * update files of this version or older from the update cache, since they can no longer be
 * installed over this build. 1: trims the server-file cache to its size limit.
 */
public final class StartupAction extends SuspendLambda {
    public final byte kind;

    public StartupAction(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new StartupAction(this.arity, completion, this.kind);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ComposerUtils.throwOnFailure(result);
        if (this.kind == 0) {
            deleteStaleUpdates();
        } else {
            PictureCache.trimCache();
        }
        return Unit.INSTANCE;
    }

    /** Update files are named "versionCode-abi.apk"; names that do not parse are left alone. */
    private static void deleteStaleUpdates() {
        // listFiles returns null when the updates directory is missing or cannot be read, so
        // nothing is deleted then.
        File[] files = new File(ProcessState.appContext.getCacheDir(), "updates").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            int dash = name.indexOf('-');
            // A file is skipped when it has no dash, when the dash is at index 0, or when it lacks
            // the .apk ending. Example: with build version 42, "41-arm64.apk" is deleted,
            // "43-arm64.apk" is kept, and "x-a.apk" is kept because "x" does not parse.
            if (dash <= 0 || !name.endsWith(".apk")) {
                continue;
            }
            Integer versionCode = IntParser.toIntOrNull(name.substring(0, dash));
            if (versionCode != null && versionCode <= BuildInfo.versionCode) {
                file.delete();
            }
        }
    }
}
