/*
 * Runs one of fourteen UI actions from getValue, chosen by the byte tag given to the constructor,
 * with the four captured objects cast to whatever types that action needs. The actions cover
 * forwarding dialog parameters, restarting a float animation when its endpoints change, removing
 * or connecting to a saved server, launching an account coroutine and resetting navigation, moving
 * a bottom sheet, starting a background security-level raise, opening chats and channel editors,
 * and saving a drag-adjusted height. Every branch returns Unit.INSTANCE, so callers see only the
 * side effects on the states passed in. What each field holds depends on the tag, so a tag that
 * does not match the argument order fails with a ClassCastException when getValue runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * The $api byte picks the branch in getValue, and the four Object fields get their types only
 * inside that branch.
 */
public final class ActionDispatcher2 implements ValueProvider {
    /**
     * Values 0 to 12 have their own cases, and any other value falls to the default branch that
     * saves the height preference.
     */
    public final byte $api;
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;

    /**
     * Takes the value stored in second as the fourth parameter, so callers that build arguments in
     * (first, third, fourth, second) order use this overload.
     */
    public ActionDispatcher2(Object first, Object third, Object fourth, ValueProvider second, byte value) {
        this.$api = value;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        byte api = this.$api;
        // Used only by case 11, as the parent id of a new channel when no existing channel is
        // selected.
        int defaultParent = 0;
        switch (api) {
            case 0:
                ((DialogHost) this.first).updateParameters((ValueProvider) this.second, (DialogOptions) this.third, (LayoutDirection) this.fourth);
                return Unit.INSTANCE;
            case 1:
                {
                    Float initialValue = (Float) this.first;
                    ItemState animation = (ItemState) this.second;
                    Float targetValue = (Float) this.third;
                    RepeatableSpec spec = (RepeatableSpec) this.fourth;
                    // Rebuilds the animation only when the start or target value changed, so
                    // repeated calls with the same pair leave the running animation untouched.
                    if (!initialValue.equals(animation.initialValue) || !targetValue.equals(animation.targetValue)) {
                        animation.initialValue = initialValue;
                        animation.targetValue = targetValue;
                        animation.animation = new TargetAnimation(spec, AnimationDefaults.spec1, initialValue, targetValue, null);
                        // Marks the parent as running and the item as unfinished and restarting,
                        // so the new TargetAnimation is picked up.
                        animation.parent.runningState.setValue(Boolean.TRUE);
                        animation.finished = false;
                        animation.restart = true;
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Context context = (Context) this.first;
                    Contact bookmark = (Contact) this.second;
                    ReadableState bookmarks = (ReadableState) this.third;
                    MutableState pending = (MutableState) this.fourth;
                    // Lists.minus yields the bookmarks without this one, which is copied into a
                    // new ArrayList before saving, and then the pending state is cleared.
                    MainScreenKt.saveServers(context, new ArrayList(Lists.minus((List) bookmarks.getValue(), bookmark)));
                    pending.setValue(null);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    CloudSyncManager store = (CloudSyncManager) this.first;
                    MutableState dialogShown = (MutableState) this.second;
                    MutableState tab = (MutableState) this.third;
                    MutableState screen = (MutableState) this.fourth;
                    // Launches the account coroutine first, then hides the dialog and sends
                    // navigation to the ME tab of the HOME screen.
                    store.launch(new AccountCoroutine(store, null, (byte) 2), true, false);
                    dialogShown.setValue(Boolean.FALSE);
                    tab.setValue("ME");
                    screen.setValue("HOME");
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    MutableState pending = (MutableState) this.first;
                    MutableState screen = (MutableState) this.second;
                    Context context = (Context) this.third;
                    Contact bookmark = (Contact) this.fourth;
                    // Clears the pending choice and switches to the VOICE screen before connectTo
                    // is called with the chosen bookmark.
                    pending.setValue(null);
                    screen.setValue("VOICE");
                    AppState manager = AppState.instance;
                    MainScreenKt.connectTo(context, bookmark);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Pair nickname = (Pair) this.first;
                    ReadableState server = (MutableState) this.second;
                    MutableState target = (MutableState) this.third;
                    MutableState screen = (MutableState) this.fourth;
                    // Builds the connect target from the current server's address and the pair's
                    // first element as nickname, then shows CONNECT and disconnects the present
                    // session.
                    target.setValue(new Contact(((UiState) server.getValue()).address, null, (String) nickname.first, null, 58));
                    screen.setValue("CONNECT");
                    AppState manager = AppState.instance;
                    AppState.disconnect();
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    SheetController sheet = (SheetController) this.first;
                    ValueProvider expandAction = (ValueProvider) this.second;
                    ValueProvider collapseAction = (ValueProvider) this.third;
                    ValueProvider hideAction = (ValueProvider) this.fourth;
                    // Replaces any earlier actions on the sheet controller with these three.
                    sheet.expandAction = expandAction;
                    sheet.collapseAction = collapseAction;
                    sheet.hideAction = hideAction;
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    DragSheetState sheet = (DragSheetState) this.first;
                    CoroutineScope scope = (CoroutineScope) this.third;
                    AnimatedValue animatedValue = (AnimatedValue) this.fourth;
                    ValueProvider onHidden = (ValueProvider) this.second;
                    // an expanded sheet with a partial anchor steps down to it instead of hiding
                    if ((SheetValue) sheet.controller.currentValue == SheetValue.Expanded) {
                        DraggableAnchorMap anchors = sheet.controller.anchors;
                        SheetValue partiallyExpanded = SheetValue.PartiallyExpanded;
                        if (anchors.anchors.containsKey(partiallyExpanded)) {
                            // Both tasks are launched in the scope and run concurrently, one on
                            // the animated value and one on the sheet, and onHidden is not passed
                            // along on this path.
                            Coroutines.launch(scope, null, new ScopeTask(animatedValue, null, (byte) 5), 3);
                            Coroutines.launch(scope, null, new SheetTask(sheet, null, (byte) 0), 3);
                            return Unit.INSTANCE;
                        }
                    }
                    // Otherwise the sheet task with tag 1 runs, and onHidden is handed to a
                    // completion callback registered on that launched job.
                    Coroutines.launch(scope, null, new SheetTask(sheet, null, (byte) 1), 3).invokeOnCompletion(new CompletionCallback(onHidden, (byte) 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Context context = (Context) this.first;
                    ParcelableInteger targetLevel = (ParcelableInteger) this.third;
                    Integer requested = (Integer) this.fourth;
                    ValueProvider onDone = (ValueProvider) this.second;
                    MutableStateFlow state = LevelState.flow;
                    int target = targetLevel.getIntValue();
                    RaiseCallback callback = new RaiseCallback(requested, onDone, (byte) 2);
                    MutableStateFlow progressState = LevelState.flow;
                    ProgressState value = (ProgressState) progressState.getValue();
                    // A raise starts only when no progress is recorded or the recorded progress is
                    // inactive, so a second call during an active raise does nothing.
                    if (value == null || !value.active) {
                        IdentityStore store = new IdentityStore(Objects.requireNonNull(context.getApplicationContext()));
                        IdentityKey identity;
                        try {
                            if (false) {
                                throw (LevelReadException) null;
                            }
                            // If loading the identity throws LevelReadException, the action
                            // returns without resetting the cancel flag, touching progress or
                            // starting a thread.
                            identity = store.load();
                        } catch (LevelReadException e) {
                            return Unit.INSTANCE;
                        }
                        LevelState.cancelled = false;
                        // compareAndSet publishes the identity's current level, the target and
                        // active=true when the flow holds null.
                        progressState.compareAndSet(null, new ProgressState(identity.securityLevel(), target, true));
                        // The raise runs on a new thread named identity-raise, which is given the
                        // loaded identity, the target, the store and the callback.
                        new Thread(new RaiseTask(identity, target, store, callback), "identity-raise").start();
                    }
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ClientInfo client = (ClientInfo) this.first;
                    MutableState menuTarget = (MutableState) this.second;
                    MutableState chatTarget = (MutableState) this.third;
                    MutableState tab = (MutableState) this.fourth;
                    // Closes the menu and, only when a connection exists, queues a switch task for
                    // this client's id and nickname. The chat tab then opens for the client either
                    // way.
                    menuTarget.setValue(null);
                    ServerClient connection = AppState.connection;
                    if (connection != null) {
                        connection.runAsync(new SwitchTask(new ChannelEntry(client.uniqueId, client.nickname), (byte) 11));
                    }
                    chatTarget.setValue(new UserIdentity(client.uniqueId));
                    tab.setValue(ChatTab.CHAT);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Channel channel = (Channel) this.first;
                    MutableState menuTarget = (MutableState) this.second;
                    MutableState selected = (MutableState) this.third;
                    MutableState dialogShown = (MutableState) this.fourth;
                    // Closes the menu and records the channel as selected before the dialog is
                    // shown.
                    menuTarget.setValue(null);
                    selected.setValue(channel);
                    dialogShown.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    List rows = (List) this.first;
                    ReadableState selectedState = (MutableState) this.second;
                    UiState server = (UiState) this.third;
                    MutableState editor = (MutableState) this.fourth;
                    ChannelUpdate selected = (ChannelUpdate) selectedState.getValue();
                    ChannelUpdate channel;
                    // A selection counts only if its id can still be found in the server tree, and
                    // otherwise channel stays null.
                    if (selected != null) {
                        channel = ComposerUtils.findChannel(selected.id, server.tree);
                    } else {
                        channel = null;
                    }
                    int afterId;
                    if (channel == null) {
                        // without a selection, the new channel goes after the last top-level channel
                        ListIterator iterator = rows.listIterator(rows.size());
                        Object row;
                        do {
                            if (!iterator.hasPrevious()) {
                                row = null;
                                break;
                            }
                            row = iterator.previous();
                        } while (((ChannelItem) row).node.channel.parentId != 0);
                        ChannelItem lastTopLevel = (ChannelItem) row;
                        Node node;
                        if (lastTopLevel != null && (node = lastTopLevel.node) != null) {
                            afterId = node.channel.id;
                        } else {
                            afterId = 0;
                        }
                    } else {
                        afterId = channel.id;
                    }
                    // The new channel takes the selected channel's parent and goes right after it.
                    // For example, a selection with id 9 and parent 3 gives parent 3 and afterId
                    // 9, and with no selection the parent is 0.
                    editor.setValue(new ServerContext(null, new ChannelSettings("", null, null, false, 0, 0, 0, channel != null ? channel.parentId : defaultParent, afterId, 254)));
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    ServerLink server = (ServerLink) this.first;
                    String nickname = (String) this.second;
                    MutableState dialogShown = (MutableState) this.third;
                    MutableState target = (MutableState) this.fourth;
                    // Hides the dialog and sets the connect target from the link's address and
                    // password plus the given nickname.
                    dialogShown.setValue(Boolean.FALSE);
                    target.setValue(new Contact(server.address, server.password, nickname, null, 56));
                    return Unit.INSTANCE;
                }
            default:
                {
                    SharedPreferences preferences = (SharedPreferences) this.first;
                    FloatParcelable dragOffset = (FloatParcelable) this.second;
                    MutableState collapsed = (MutableState) this.third;
                    FloatParcelable height = (FloatParcelable) this.fourth;
                    // Only an offset below -56 collapses the view: -60 collapses and -40 does not.
                    // The offset resets to 0 in both cases, and the height is written under
                    // watchHeight with apply, which commits asynchronously.
                    if (dragOffset.getFloatValue() < -56.0f) {
                        collapsed.setValue(Boolean.TRUE);
                    }
                    dragOffset.setFloatValue(0.0f);
                    preferences.edit().putFloat("watchHeight", height.getFloatValue()).apply();
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Stores the arguments in field order: first, second, third, fourth.
     */
    public ActionDispatcher2(Object first, Object second, Object third, Object fourth, byte value) {
        this.$api = value;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
