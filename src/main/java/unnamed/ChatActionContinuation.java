/*
 * Runs one of four suspend actions chosen by kind, each built from a target in L$0 and an argument
 * in L$1. Kind 0 snaps an AnimatedValue to a value. Kind 1 runs a profile callback wrapped in
 * state-flow updates. Kind 2 pages older messages for one room into the CloudSyncManager's
 * timelines. Any other kind imports an account file from a Uri, logs in, syncs, and starts loading
 * and polling. invoke builds a fresh instance with the caller's continuation and runs
 * invokeSuspend at once, so the CloudSyncManager fields and its stateFlow are the only state
 * shared between runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The 1 passed to super is the lambda's arity, matching invoke's single continuation argument.
 */
public final class ChatActionContinuation extends SuspendLambda implements ActionCallback2 {
    /**
     * Selects the branch in both invoke and invokeSuspend; 0, 1 and 2 have their own cases and
     * every other value runs the Uri import branch.
     */
    public final byte kind;
    /**
     * Target: an AnimatedValue for kind 0 and a CloudSyncManager for every other kind, cast inside
     * each branch.
     */
    public final Object L$0;
    /**
     * Argument: the snap value for kind 0, an ActionCallback2 for 1, a room id String for 2 and a
     * Uri otherwise.
     */
    public final Object L$1;

    public ChatActionContinuation(Object target, Object argument, Continuation continuation, byte kind) {
        super(1, continuation);
        this.kind = kind;
        this.L$0 = target;
        this.L$1 = argument;
    }

    /**
     * Treats obj as the continuation, copies target and argument into a new instance of the same
     * kind and runs its body with Unit as the resumed result; it returns Unit whatever
     * invokeSuspend returned.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.a;
        switch (this.kind) {
            case 0: {
                Object argument = this.L$1;
                new ChatActionContinuation((AnimatedValue) this.L$0, argument, (Continuation) obj, (byte) 0).invokeSuspend(unit);
                return unit;
            }
            case 1: {
                Object argument = this.L$1;
                new ChatActionContinuation((CloudSyncManager) this.L$0, (ActionCallback2) argument, (Continuation) obj, (byte) 1).invokeSuspend(unit);
                return unit;
            }
            case 2: {
                Object argument = this.L$1;
                new ChatActionContinuation((CloudSyncManager) this.L$0, (String) argument, (Continuation) obj, (byte) 2).invokeSuspend(unit);
                return unit;
            }
            // Any kind above 2, or a negative byte, lands here and is rebuilt as kind 3.
            default: {
                Object argument = this.L$1;
                new ChatActionContinuation((CloudSyncManager) this.L$0, (Uri) argument, (Continuation) obj, (byte) 3).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Exceptions from every branch, checked ones included, reach the catch below and are
        // rethrown unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    ComposerUtils.throwOnFailure(obj);
                    AnimatedValue target = (AnimatedValue) this.L$0;
                    target.snapTo(this.L$1);
                    return Unit.a;
                }
                case 1: {
                    ComposerUtils.throwOnFailure(obj);
                    // Kind 1 needs a current profile; without one it ends in the MYTS_103 state
                    // error below.
                    ProfileInfo profileInfo = ((CloudSyncManager) this.L$0).currentClient;
                    if (profileInfo != null) {
                        ((CloudSyncManager) this.L$0).resetEpoch.incrementAndGet();
                        kotlinx.coroutines.Job job = ((CloudSyncManager) this.L$0).pollJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        MutableStateFlow stateFlow = ((CloudSyncManager) this.L$0).stateFlow;
                        Object value;
                        // Retries until compareAndSet wins, so a concurrent state change is not
                        // overwritten by a stale copy; this copy passes true in the last boolean
                        // slot.
                        do {
                            value = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(value, LoginUiState.copy$default((LoginUiState) value, null, false, null, null, null, null, false, null, 0, null, null, null, null, false, null, null, false, null, true, 25157631)));
                        try {
                            ((ActionCallback2) this.L$1).invoke(profileInfo);
                            MutableStateFlow savedFlow = ((CloudSyncManager) this.L$0).stateFlow;
                            Object savedValue;
                            do {
                                // Publishes a fixed status message only after the callback
                                // returned normally.
                                savedValue = savedFlow.getValue();
                            } while (!savedFlow.compareAndSet(savedValue, LoginUiState.copy$default((LoginUiState) savedValue, null, false, null, null, null, null, false, null, 0, "账号在线头像已保存。其他状态头像保持原样。", null, null, null, false, null, null, false, null, false, 67100671)));
                            ((CloudSyncManager) this.L$0).loadProfile();
                        } finally {
                            // Runs on success and failure alike, setting the last boolean slot
                            // back to false so the true written before the callback does not
                            // outlive it.
                            MutableStateFlow resetFlow = ((CloudSyncManager) this.L$0).stateFlow;
                            Object resetValue;
                            do {
                                resetValue = resetFlow.getValue();
                            } while (!resetFlow.compareAndSet(resetValue, LoginUiState.copy$default((LoginUiState) resetValue, null, false, null, null, null, null, false, null, 0, null, null, null, null, false, null, null, false, null, false, 33554431)));
                        }
                        return Unit.a;
                    }
                    ExceptionHelper.throwUndeclaredState("MYTS_103");
                    return null;
                }
                case 2: {
                    List emptyList = EmptyList.INSTANCE;
                    Unit unit = Unit.a;
                    ComposerUtils.throwOnFailure(obj);
                    // With no client, paging is skipped and only the room list is republished;
                    // with a client but no deviceStore the branch returns without publishing.
                    MatrixClient matrixClient = ((CloudSyncManager) this.L$0).remoteApi;
                    if (matrixClient != null) {
                        AuthRepository authRepository = ((CloudSyncManager) this.L$0).deviceStore;
                        if (authRepository == null) {
                            return unit;
                        }
                        String roomId = (String) this.L$1;
                        LinkedHashMap endTokens = (LinkedHashMap) matrixClient.endTokens;
                        LinkedHashMap timelines = (LinkedHashMap) matrixClient.timelines;
                        // The room must already have a timeline; an unknown id fails the
                        // requirement.
                        if (!timelines.containsKey(roomId)) {
                            TransferCurve.throwIllegalArgumentMessage("Failed requirement.");
                            return null;
                        }
                        // A missing pagination token is treated like an empty one: history for
                        // that room counts as exhausted and the branch throws.
                        String from = (String) endTokens.get(roomId);
                        if (from == null) {
                            from = "";
                        }
                        if (from.length() == 0) {
                            ExceptionHelper.throwUndeclaredState("HISTORY_EXHAUSTED");
                            return null;
                        }
                        // URLEncoder turns spaces into '+', so they are swapped for %20; a literal
                        // '+' was already encoded as %2B, so the swap cannot hit it. For example
                        // room id 'a b' becomes 'a%20b'. The request asks for 50 events going
                        // backwards from the stored token.
                        Map response = MatrixClient.requestJson(matrixClient, "GET", ("/rooms/" + StringUtils.replace(URLEncoder.encode(roomId, "UTF-8"), "+", "%20")) + "/messages?dir=b&limit=50&from=" + StringUtils.replace(URLEncoder.encode(from, "UTF-8"), "+", "%20"), null, (String) authRepository.secondary, 4);
                        Object end = response.get("end");
                        String nextToken = end instanceof String ? (String) end : null;
                        // A missing or blank end token drops the room's entry, so the next call
                        // for this room finds no token and reports HISTORY_EXHAUSTED.
                        if (nextToken == null || StringUtils.isBlank(nextToken)) {
                            endTokens.remove(roomId);
                        } else {
                            endTokens.put(roomId, nextToken);
                        }
                        // A missing or non-list chunk counts as no events.
                        Object chunkValue = response.get("chunk");
                        List chunk = chunkValue instanceof List ? (List) chunkValue : null;
                        if (chunk == null) {
                            chunk = emptyList;
                        }
                        Collection parsed = new ArrayList();
                        for (Object event : chunk) {
                            // Events that toRoomMessage cannot convert return null and are
                            // dropped.
                            RoomMessage message = MatrixClient.toRoomMessage(event);
                            if (message != null) {
                                parsed.add(message);
                            }
                        }
                        List messages = (List) parsed;
                        RoomTimeline timeline = (RoomTimeline) b51.Y(timelines, roomId);
                        // The highlight flag is sticky: once true it stays true, otherwise it
                        // turns true if any newly fetched message is highlighted.
                        boolean highlighted = timeline.highlighted;
                        if (!highlighted) {
                            for (Object message : messages) {
                                if (((RoomMessage) message).highlight) {
                                    highlighted = true;
                                    break;
                                }
                            }
                        }
                        // Fetched messages come first, so when an event id is both fetched and
                        // already stored, the fetched copy is the one kept below.
                        List combined = Lists.plus(messages, timeline.messages);
                        // Keeps the first message seen for each event id.
                        HashSet seenIds = new HashSet();
                        ArrayList unique = new ArrayList();
                        for (Object message : combined) {
                            if (seenIds.add(((RoomMessage) message).eventId)) {
                                unique.add(message);
                            }
                        }
                        // After sorting, only the first 200 survive: for example 180 stored plus
                        // 50 fetched with 10 shared ids gives 220 unique messages, and the 20 that
                        // sort last are dropped.
                        List kept = Lists.take(Lists.sortedWith(unique, new OrderComparator((byte) 10)), 200);
                        String timelineRoomId = timeline.roomId;
                        String name = timeline.name;
                        Map extras = timeline.extras;
                        int unreadCount = timeline.unreadCount;
                        // Replaces the room's timeline with a new one that keeps its id, name,
                        // extras and unread count.
                        timelines.put(roomId, new RoomTimeline(timelineRoomId, name, highlighted, kept, extras, unreadCount));
                        List updatedMessages = ((RoomTimeline) b51.Y(timelines, roomId)).messages;
                    }
                    MutableStateFlow stateFlow = ((CloudSyncManager) this.L$0).stateFlow;
                    Object value;
                    List rooms;
                    // Rebuilds the room list from the current client on every retry, so the
                    // published list matches the timelines when compareAndSet succeeds; no client
                    // yields an empty list.
                    do {
                        value = stateFlow.getValue();
                        MatrixClient client = ((CloudSyncManager) this.L$0).remoteApi;
                        rooms = null;
                        if (client != null) {
                            Collection values = ((LinkedHashMap) client.timelines).values();
                            rooms = Lists.toList((Iterable) values);
                        }
                        if (rooms == null) {
                            rooms = emptyList;
                        }
                    } while (!stateFlow.compareAndSet(value, LoginUiState.copy$default((LoginUiState) value, null, false, null, null, null, rooms, false, null, 0, null, null, null, null, false, null, null, false, null, false, 67108735)));
                    return unit;
                }
                default: {
                    ComposerUtils.throwOnFailure(obj);
                    // Kind 3: openInputStream may return null, which leaves bytes null and ends in
                    // INVALID_TRANSFER below.
                    InputStream inputStream = ((CloudSyncManager) this.L$0).context.getContentResolver().openInputStream((Uri) this.L$1);
                    byte[] bytes = null;
                    if (inputStream != null) {
                        try {
                            ByteArrayOutputStream output = new ByteArrayOutputStream();
                            byte[] readBuffer = new byte[4096];
                            // Reads 4096-byte chunks and rejects the file before writing a chunk
                            // that would push it past 32768 bytes: a file of exactly 32768 bytes
                            // passes, but one more byte throws INVALID_TRANSFER.
                            while (true) {
                                int read = inputStream.read(readBuffer);
                                if (read < 0) {
                                    bytes = output.toByteArray();
                                    break;
                                } else if (output.size() + read > 32768) {
                                    throw new ServerException("INVALID_TRANSFER");
                                } else {
                                    output.write(readBuffer, 0, read);
                                }
                            }
                        } catch (Throwable th) {
                            // On failure the stream is closed with the error attached and the
                            // error rethrown; on success it is closed after the loop.
                            Closeables.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                    }
                    if (bytes != null) {
                        AccountIdentityCompanion companion = AccountIdentity.Companion;
                        // The whole file is decoded as UTF-8 text and parsed into an account
                        // identity whose domain is handed to the new client.
                        AccountIdentity identity = SessionCoroutine.parseAccount(new String(bytes, Charsets.UTF_8));
                        MatrixClient client = new MatrixClient(identity.domain, ((CloudSyncManager) this.L$0).settings);
                        // Login and an initial sync with an empty token run before anything is
                        // saved or any manager field is touched, so if either throws, the manager
                        // keeps its current session fields.
                        AuthRepository repository = client.login(identity, ((CloudSyncManager) this.L$0).deviceId);
                        SyncResult sync = client.sync(repository, "");
                        ((CloudSyncManager) this.L$0).secretStore.saveAccount(identity, repository);
                        ((CloudSyncManager) this.L$0).cancelAll();
                        CloudSyncManager manager = (CloudSyncManager) this.L$0;
                        manager.session = identity;
                        manager.remoteApi = client;
                        manager.deviceStore = repository;
                        manager.syncToken = sync.cursor;
                        Context context = manager.context;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                        RegexUtil.ensureMigrated(context);
                        String username = identity.username;
                        sharedPreferences.getString("account-username", "");
                        sharedPreferences.getString("nickname", "");
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // Both the account-username and nickname preferences receive the imported
                        // username; apply writes them asynchronously.
                        edit.putString("account-username", username);
                        edit.putString("nickname", username);
                        edit.apply();
                        CloudSyncManager target = (CloudSyncManager) this.L$0;
                        String userId = identity.userId;
                        // A blank user id leaves currentClient null, which makes a later kind 1
                        // call fail; otherwise the profile holds the id and username.
                        String presentUserId = StringUtils.isBlank(userId) ? null : userId;
                        target.currentClient = presentUserId != null ? new ProfileInfo(userId, identity.username, null, null, null, null, 60) : null;
                        MutableStateFlow stateFlow = ((CloudSyncManager) this.L$0).stateFlow;
                        String displayName = identity.username;
                        List rooms = sync.rooms;
                        Map directRooms = sync.directRooms;
                        Context appContext = ((CloudSyncManager) this.L$0).context;
                        // Publishes a fresh logged-in state with the synced rooms, direct rooms
                        // and collected context info; loading and polling then start against the
                        // new client.
                        stateFlow.updateState(null, new LoginUiState(true, displayName, rooms, directRooms, 0, "聊天配置已导入并安全保存。", ContextInfoCollector.collectInfo(appContext), null, 67017585));
                        ((CloudSyncManager) this.L$0).startLoad();
                        ((CloudSyncManager) this.L$0).startPoll();
                        return Unit.a;
                    }
                    ExceptionHelper.throwUndeclaredState("INVALID_TRANSFER");
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable propagates unchanged while
        // callers need no throws clause.
        throw (T) thrown;
    }
}
