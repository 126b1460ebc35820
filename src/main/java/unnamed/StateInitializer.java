/*
 * A ValueProvider whose kind, fixed at construction, selects what getValue produces. Depending on
 * the kind, that is a constant default, a fresh state object, a read of the shared UI state, or a
 * side effect that returns Unit. Kinds 3 and 4 act on the global AppState, and kind 14 builds a
 * disk cache spec sized from the temp volume. Any kind above 14 returns Unit.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import app.shengqiao.ts.debug.R;

import java.io.File;

public final class StateInitializer implements ValueProvider {
    public final byte kind;

    public StateInitializer(byte b) {
        this.kind = b;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.FALSE;
            case 2:
                return ((UiState) AppState.state.getValue()).ownChannel;
            case 3:
                ServerClient tsClient = AppState.connection;
                if (tsClient != null) {
                    // Sends a clientupdate setting client_flag_avatar to an empty string only when
                    // a connection exists; the local state is updated either way.
                    tsClient.sendCommandAsync(CommandCodec.encode("clientupdate", new Pair("client_flag_avatar", "")));
                }
                MutableStateFlow stateFlow = AppState.state;
                // Compare-and-set retry loop. The copy is built from the value just read and
                // written only if the flow still holds that value, so a concurrent update makes
                // this iteration repeat with fresh state instead of being overwritten.
                while (true) {
                    Object value = stateFlow.getValue();
                    UiState uiState = (UiState) value;
                    Context context = AppState.appContext;
                    if (context != null) {
                        if (stateFlow.compareAndSet(value, UiState.copy(uiState, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, context.getString(R.string.avatar_removed), 0, null, null, false, null, null, null, -536870913, 63))) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        // Without an application context the message string cannot be loaded, so
                        // this throws instead of looping.
                        EqualsUtil.throwUninitialized("app");
                        throw null;
                    }
                }
            case 4:
                VoiceSettings voiceSettings = ((UiState) AppState.state.getValue()).voice;
                voiceSettings.getClass();
                // Runs the voice settings action on a new thread so getValue returns at once;
                // getClass fails first when voice is null.
                new Thread(new ThreadAction(voiceSettings, (byte) 18)).start();
                return Unit.INSTANCE;
            case 5:
                return new MutableHolder();
            case 6:
                return new FloatState(0.0f);
            case 7:
                return null;
            case 8:
                return null;
            case 9:
                return TextStyleSpec.DEFAULT;
            case 10:
                return new LongBox(0L);
            case 11:
                return new LongBox(0L);
            case 12:
                return DefaultValue.INSTANCE;
            case 13:
                return new GlobalFrame();
            case 14:
                LocalFileSystem fileSystem = FileSystem.SYSTEM;
                FilePath directory = FileSystem.TEMP_DIRECTORY.resolve("coil3_disk_cache");
                // Fallback size, in bytes, used when the volume cannot be queried; the catch
                // leaves it in place.
                long maxSize = 10485760;
                try {
                    File file = directory.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    long blockCountLong = statFs.getBlockCountLong();
                    long blockSizeLong = statFs.getBlockSizeLong();
                    // Takes two percent of the volume's total bytes, clamped between 10485760 and
                    // 262144000. A 64 GiB volume gives about 1.37e9, clamped down to 262144000,
                    // while a 200 MiB volume gives 4194304, raised to 10485760.
                    maxSize = StateFactoryKt.coerceIn((long) (blockSizeLong * blockCountLong * 0.02d), 10485760L, 262144000L);
                } catch (Exception ignored) {
                }
                return new DiskCacheSpec(maxSize, fileSystem, directory);
            default:
                return Unit.INSTANCE;
        }
    }

    public StateInitializer(Object owner, byte b) {
        this.kind = b;
    }
}
