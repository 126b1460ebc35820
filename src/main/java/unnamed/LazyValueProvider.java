/*
 * Returns one of many values, chosen by the kind byte fixed at construction. Some kinds return
 * shared constants or fresh state holders. Some build sorted plugin or supplier lists, and some
 * read the current UiState from AppState. Others act on AppState or its connection and return
 * Unit. Every getValue call runs its branch again, so allocating kinds return a new object each
 * time and kinds with side effects repeat them.
 */
package unnamed;

import android.content.Context;
import android.graphics.PathMeasure;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ServiceConfigurationError;

public final class LazyValueProvider implements ValueProvider {
    public final byte kind;

    public LazyValueProvider(byte b) {
        this.kind = b;
    }

    @Override
    public Object getValue() {
        // Any kind not listed here, including negative values, falls through to the default reset
        // branch at the end.
        switch (this.kind) {
            case 0:
                return Holders.DEFAULT;
            case 1:
                return Sentinels.VALUE;
            case 2:
                return new BufferAdapter(new MutableBuffer());
            case 3:
                return new TrackingState();
            case 4:
                return new PathMeasurer(new PathMeasure());
            case 5:
                return null;
            case 6: {
                BackgroundDispatcher dispatcher = BackgroundDispatchers.io;
                return Extras.EMPTY;
            }
            case 7:
                return null;
            case 8:
                return Unit.INSTANCE;
            case 9: {
                MutableStateFlow state = FlagHolder.state;
                // Sets the global flag each time this kind is evaluated, then returns Unit.
                FlagHolder.enabled = true;
                return Unit.INSTANCE;
            }
            case 10: {
                // Plugins are sorted first, but every entry adds the same kind of pair: a
                // ProviderAdapter over a kind 2 provider, which yields a fresh BufferAdapter,
                // paired with the ImageLocation class. The result holds one pair per plugin.
                List list = Lists.sortedWith((List) Strategies.PRIMARY.getValue(), new OrderComparator((byte) 13));
                ArrayList arrayList = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ((Plugin) list.get(i)).getClass();
                    LazyValueProvider provider = new LazyValueProvider((byte) 2);
                    ProviderAdapter adapter = new ProviderAdapter(provider);
                    KClass classRef = Reflection.kotlinClass(ImageLocation.class);
                    arrayList.add(new Pair(adapter, classRef));
                }
                return arrayList;
            }
            case 11: {
                // Suppliers are sorted, then supply() is called on each one in that order, and the
                // results keep the same order.
                List list = Lists.sortedWith((List) Strategies.SECONDARY.getValue(), new OrderComparator((byte) 14));
                ArrayList arrayList2 = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList2.add(((ValueSupplier) list.get(i)).supply());
                }
                return arrayList2;
            }
            case 12:
                return new StateBox();
            case 13:
                return new MapHolder(new LinkedHashMap());
            case 14:
                return null;
            case 15:
                return Float.valueOf(0.0f);
            case 16:
                return new IntHolder(0);
            case 17:
                return null;
            case 18:
                // Kinds 18 and 19 each create a new state starting at false on every call; the
                // state is never shared.
                return StateFactoryKt.mutableStateOf(Boolean.FALSE);
            case 19:
                return StateFactoryKt.mutableStateOf(Boolean.FALSE);
            case 20: {
                AppState appState = AppState.instance;
                AppState.disconnect();
                return Unit.INSTANCE;
            }
            case 21: {
                // Fixed service list in place of a ServiceLoader lookup
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new Plugin[]{new Plugin()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    // Any failure while building the fixed list is rethrown as
                    // ServiceConfigurationError with the original message and cause.
                    throw new ServiceConfigurationError(message, e);
                }
                ServiceIterator serviceIterator = new ServiceIterator(iterator, (byte) 1);
                // The entries are drained through ServiceIterator and a one-shot sequence, then
                // turned into a read-only list.
                return Lists.optimizeReadOnlyList(Sequences.toList(new OnceSequence(serviceIterator)));
            }
            case 22: {
                Iterator iterator;
                try {
                    iterator = Arrays.asList(new ValueSupplier[]{new DefaultSupplier(), new FallbackSupplier()}).iterator();
                } catch (Throwable e) {
                    String message = e.getMessage();
                    throw new ServiceConfigurationError(message, e);
                }
                ServiceIterator serviceIterator = new ServiceIterator(iterator, (byte) 1);
                return Lists.optimizeReadOnlyList(Sequences.toList(new OnceSequence(serviceIterator)));
            }
            case 23:
                return ((UiState) AppState.state.getValue()).voice;
            case 24: {
                MutableStateFlow state = AppState.state;
                // True only while connected and when the user's own id is absent from cannotTalk.
                return Boolean.valueOf(((UiState) state.getValue()).phase == ConnectionStatus.CONNECTED
                        && !((UiState) state.getValue()).cannotTalk.contains(Integer.valueOf(((UiState) state.getValue()).ownId)));
            }
            case 25: {
                ServerClient serverClient = AppState.connection;
                if (serverClient != null) {
                    int channelId = ((UiState) AppState.state.getValue()).ownChannel;
                    byte[] bArr = new byte[0];
                    // An empty payload is queued for the user's own channel on the client's
                    // executor. With no connection nothing is sent, and Unit is still returned.
                    serverClient.executor.execute(new SendPacketTask((byte) 4, channelId, serverClient, bArr));
                }
                return Unit.INSTANCE;
            }
            case 26:
                return ((UiState) AppState.state.getValue()).voice;
            case 27: {
                UiState uiState = (UiState) AppState.state.getValue();
                // True when input is muted, the mic-allowed flag is off, or the user's own id is
                // in cannotTalk; any one of these is enough.
                return Boolean.valueOf(uiState.inputMuted || !uiState.micAllowed || uiState.cannotTalk.contains(Integer.valueOf(uiState.ownId)));
            }
            case 28: {
                Context context = AppState.appContext;
                if (context == null) {
                    // The throw null after this call ensures the branch never reaches
                    // getNoBackupFilesDir with a null context.
                    CoreUtils.throwUninitialized("app");
                    throw null;
                }
                // History lives in an entry named chat under the no-backup files directory;
                // creating the File object writes nothing to disk.
                File file = new File(context.getNoBackupFilesDir(), "chat");
                return new ChatHistoryStore(file);
            }
            default: {
                // History is reset before the snapshot is published, and only then is a kind 7
                // runner queued on the app scheduler.
                AppState.eventProcessor.resetHistory();
                AppState appState = AppState.instance;
                AppState.publishSnapshot();
                AppState.scheduler.execute(new AppTaskRunner((byte) 7));
                return Unit.INSTANCE;
            }
        }
    }
}
