/*
 * Runs one of six coroutine bodies in a single class, chosen by classId. The bodies are:
 * registering an animation callback on a drawable; installing a downloaded APK or opening the
 * unknown-sources settings; keeping a session flag and counter in step; handing two CollectLoop
 * variants to mj.v; saving the recent-server list once connected; and taking a pending retry
 * channel out of the shared UI state. invoke builds a fresh instance through o and create, then
 * runs its invokeSuspend. create rebuilds the same branch from L$0, p1 and p2, so the captured
 * values pass unchanged from one instance to the next.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConnectionSyncLambda extends SuspendBlock implements ComposableLambda {
    /**
     * Chooses the branch in invoke, create and invokeSuspend: 0 to 4 select their own cases and
     * any other value takes the default branch.
     */
    public final byte classId;
    /**
     * Captured target cast per branch; for branch 3 it holds the CoroutineScope that create
     * receives, which is why the field is not final.
     */
    public Object L$0;
    /**
     * First and second captured arguments, typed only by the casts each branch applies.
     */
    public final Object p1;
    public final Object p2;

    /**
     * Passes arity 2 to SuspendBlock; every branch except 3 is built here, and branch 3 uses the
     * constructor without a target.
     */
    public ConnectionSyncLambda(Object target, Object first, Object second, Continuation continuation, byte classId) {
        super(2, continuation);
        this.classId = classId;
        this.L$0 = target;
        this.p1 = first;
        this.p2 = second;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each branch creates a new instance with the given continuation and runs it with Unit.
        // Only branch 3 returns invokeSuspend's result; the others drop it and return Unit.
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 1:
                ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 2:
                ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
            case 4:
                ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
            default:
                ((ConnectionSyncLambda) o((Continuation) completion, (CoroutineScope) scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // Copies the captured values into a new instance so that each run starts from fresh state.
        // Only branch 3 uses value, storing it in L$0 because its constructor leaves L$0 unset.
        switch (this.classId) {
            case 0:
                return new ConnectionSyncLambda((Drawable) this.L$0, (ValueProvider) this.p1, (ValueProvider) this.p2, continuation, (byte) 0);
            case 1:
                return new ConnectionSyncLambda((Activity) this.L$0, (UpdateManager) this.p1, (UpdateInfo) this.p2, continuation, (byte) 1);
            case 2:
                return new ConnectionSyncLambda((SessionInfo) this.L$0, (MutableState) this.p1, (ParcelableInteger) this.p2, continuation, (byte) 2);
            case 3:
                ConnectionSyncLambda connectionSyncLambda = new ConnectionSyncLambda((TransferSource) this.p1, (TransferListener) this.p2, continuation);
                connectionSyncLambda.L$0 = value;
                return connectionSyncLambda;
            case 4:
                return new ConnectionSyncLambda((Context) this.L$0, (MutableState) this.p1, (MutableState) this.p2, continuation, (byte) 4);
            default:
                return new ConnectionSyncLambda((UiState) this.L$0, (MutableState) this.p1, (MutableState) this.p2, continuation, (byte) 5);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // JSONObject.put declares JSONException; it is rethrown unchanged.
        try {
            // Every branch calls throwOnFailure on obj before doing work, so a failed result
            // passed in is thrown first.
            int i = this.classId;
            Unit unit = Unit.INSTANCE;
            Object second = this.p2;
            Object first = this.p1;
            switch (i) {
                case 0: {
                    ComposerUtils.throwOnFailure(obj);
                    AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) ((Drawable) this.L$0);
                    ValueProvider valueProvider = (ValueProvider) first;
                    ValueProvider valueProvider2 = (ValueProvider) second;
                    // The drawable must be an AnimatedImageDrawable, or the cast throws
                    // ClassCastException before any callback is registered.
                    animatedImageDrawable.registerAnimationCallback(new AnimationCallbackAdapter(valueProvider, valueProvider2));
                    return unit;
                }
                case 1: {
                    UpdateManager updateManager = (UpdateManager) first;
                    ComposerUtils.throwOnFailure(obj);
                    Activity activity = (Activity) this.L$0;
                    // Without permission to install packages, the user is sent to the
                    // unknown-sources settings screen for this package and the update state gets a
                    // message to show. With permission, the APK file for the given UpdateInfo is
                    // opened for installation.
                    if (!activity.getPackageManager().canRequestPackageInstalls()) {
                        activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES",
                                Uri.parse("package:" + updateManager.appContext.getPackageName())));
                        MutableStateFlow state = updateManager.state;
                        Object current;
                        // Compare-and-set loop: it rereads the current state each time and retries
                        // until its copy replaces a value that no other writer has changed in
                        // between. The loop body is empty on purpose.
                        while (!state.compareAndSet(current = state.getValue(),
                                UpdateState.copy((UpdateState) current, null, false, false, 0L, false,
                                "\u5141\u8bb8\u56de\u54cd\u5b89\u88c5\u5e94\u7528\u540e\uff0c\u8fd4\u56de\u8fd9\u91cc\u70b9\u51fb\u201c\u5b89\u88c5\u65b0\u7248\u201d\u3002",
                                false, 0L, 447))) {
                        }
                    } else {
                        Context context2 = updateManager.appContext;
                        // The file is exposed through the FileProvider authority packageName +
                        // ".files". Flag 1 on the intent grants the installer read access to that
                        // URI.
                        Uri uri = FileProvider.getUriForFile(context2, context2.getPackageName() + ".files",
                                updateManager.getApkFile((UpdateInfo) second));
                        activity.startActivity(new Intent("android.intent.action.VIEW")
                                .setDataAndType(uri, "application/vnd.android.package-archive").addFlags(1));
                    }
                    return unit;
                }
                case 2: {
                    MutableState mutableState = (MutableState) first;
                    ComposerUtils.throwOnFailure(obj);
                    SessionInfo sessionInfo = (SessionInfo) this.L$0;
                    // An active session sets the flag to true. A null session while the flag is
                    // true clears the flag and adds one to the counter, so the counter rises once
                    // per true-to-false change. A non-null inactive session changes nothing.
                    if (sessionInfo != null && sessionInfo.active) {
                        mutableState.setValue(Boolean.TRUE);
                    } else if (sessionInfo == null && ((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.FALSE);
                        ParcelableInteger counter = (ParcelableInteger) second;
                        counter.setIntValue(counter.getIntValue() + 1);
                    }
                    return unit;
                }
                case 3: {
                    ComposerUtils.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    TransferSource source = (TransferSource) first;
                    TransferListener listener = (TransferListener) second;
                    // Calls mj.v twice with the same scope, source and listener, first with
                    // CollectLoop variant 1 and then with variant 2; the branch returns the second
                    // call's result.
                    mj.v(coroutineScope, null, new CollectLoop(source, listener, null, (byte) 1), 1);
                    return mj.v(coroutineScope, null, new CollectLoop(source, listener, null, (byte) 2), 1);
                }
                case 4: {
                    Context context = (Context) this.L$0;
                    ComposerUtils.throwOnFailure(obj);
                    ReadableState uiState = (MutableState) first;
                    MutableState debugEnabled = MainScreenKt.debugEnabled;
                    // Does nothing unless the current UI phase is CONNECTED, so the recent-server
                    // list is read and written only while connected.
                    if (((UiState) uiState.getValue()).phase == ConnectionStatus.CONNECTED) {
                        MutableState recentServers = (MutableState) second;
                        String address = ((UiState) uiState.getValue()).address;
                        String serverName = ((UiState) uiState.getValue()).serverName;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                        RegexUtil.ensureMigrated(context);
                        String fallback = "";
                        // A missing nickname preference becomes an empty string. When xa2.l0
                        // accepts the nickname, the account username replaces it, and if that is
                        // also missing the empty fallback is used.
                        String nickname = sharedPreferences.getString("nickname", "");
                        if (nickname == null) {
                            nickname = "";
                        }
                        if (xa2.l0(nickname)) {
                            String username = sharedPreferences.getString("account-username", "");
                            nickname = username != null ? username : fallback;
                        }
                        Iterable servers;
                        // A server is recorded only when xa2.l0 rejects the address and
                        // AddressChecks does not exclude it. In every other case the saved list is
                        // loaded unchanged and nothing is written.
                        if (!xa2.l0(address)) {
                            List defaults = ServerDefaults.entries;
                            if (!AddressChecks.isExcluded(address)) {
                                RecentServer currentServer = new RecentServer(address, serverName, nickname, null, 56);
                                List head = ListHelpers.listOf(currentServer);
                                Iterable saved = Resources2.loadSavedServers(context);
                                ArrayList others = new ArrayList<>();
                                // Removes saved entries with the same address and an equal
                                // nickname, so reconnecting moves the server to the front instead
                                // of adding a duplicate. Example: with saved [A/bob, B/amy],
                                // connecting to A as bob gives [A/bob, B/amy], while connecting as
                                // eve gives [A/eve, A/bob, B/amy].
                                for (Object item : saved) {
                                    RecentServer server = (RecentServer) item;
                                    if (ResultCallback.sameAddress(server.address, currentServer.address) && EqualsUtil.areEqual(server.nickname, currentServer.nickname)) {
                                        continue;
                                    }
                                    others.add(item);
                                }
                                // The current server goes first; at most six entries are kept.
                                servers = Lists.take(Lists.plus(head, others), 6);
                                // Stored as a JSON array of objects with address, name and
                                // nickname under the key items in the recent-servers preferences.
                                // apply commits the change to memory at once and writes it to disk
                                // in the background.
                                JSONArray array = new JSONArray();
                                for (RecentServer server : (Iterable<RecentServer>) servers) {
                                    array.put(new JSONObject().put("address", server.address).put("name", server.name)
                                            .put("nickname", server.nickname));
                                }
                                context.getSharedPreferences("recent-servers", 0).edit()
                                        .putString("items", array.toString()).apply();
                            } else {
                                servers = Resources2.loadSavedServers(context);
                            }
                        } else {
                            servers = Resources2.loadSavedServers(context);
                        }
                        // Publishes the trimmed list when one was saved, otherwise the list just
                        // loaded.
                        recentServers.setValue(servers);
                    }
                    return unit;
                }
                default: {
                    ComposerUtils.throwOnFailure(obj);
                    UiState state = (UiState) this.L$0;
                    // A non-zero retryPassword is used as the channel id to look up; zero means
                    // nothing is pending and the branch does nothing.
                    int channelId = state.retryPassword;
                    if (channelId != 0) {
                        MutableStateFlow mutableStateFlow = AppState.state;
                        Object current;
                        // Retries until a UiState.copy of the latest AppState value replaces it
                        // with no other writer in between. The channel lookup after the loop uses
                        // the captured state and not the new one.
                        while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(),
                                UiState.copy((UiState) current, null, null, null, null, 0, 0, null, null, false, false, null,
                                null, null, null, null, 0, 0, null, null, false, false, null, 0L, false, null,
                                false, 0, false, null, 0, null, null, false, null, null, null, -134217729, 63))) {
                        }
                        // Only when the channel exists in the captured tree does the first state
                        // get retryRemember and the second get the channel; otherwise only the
                        // AppState update takes effect.
                        ChannelUpdate channelUpdate = ComposerUtils.findChannel(channelId, state.tree);
                        if (channelUpdate != null) {
                            ((MutableState) first).setValue(state.retryRemember);
                            ((MutableState) second).setValue(channelUpdate);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Passes any caught throwable on as it is, checked ones included, so callers see the
            // original type and no wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructor for branch 3; L$0 stays null until create stores the scope there.
     */
    public ConnectionSyncLambda(TransferSource source, TransferListener listener, Continuation continuation) {
        super(2, continuation);
        this.classId = 3;
        this.p1 = source;
        this.p2 = listener;
    }

    /** create, under the name invoke calls it by. */
    public final Continuation o(Continuation continuation, Object value) {
        return create(continuation, value);
    }

    /**
     * The cast to T disappears at runtime, so the throwable is thrown unchanged. The
     * RuntimeException return type exists only so callers can write throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
