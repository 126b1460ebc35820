/*
 * Runs one of many unrelated app actions whenever getValue is called, chosen by the byte kind
 * fixed at construction. The constructors give the base class a receiver, owner class, member name
 * and descriptor computed from kind. getValue then casts the stored receiver to the type that kind
 * expects, so a receiver of the wrong type fails with a ClassCastException. The kinds cover
 * content capture setup, focus event dispatch, update checks and dismissal, cloud sync refreshes,
 * and call controls that mostly act on static CommandSender state. Every kind except 0, 1 and 3
 * returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import app.shengqiao.ts.debug.R;

import io.github.syratia.pocketts.MainActivity;

import java.net.HttpURLConnection;

/** Function references bound to app, sync, updater and call actions; {@code kind} selects which one runs. */
public class ActionDispatcher5 extends FunctionReferenceBase implements ValueProvider {
    /**
     * Owner class for the receiver-taking constructor: kinds 5 to 8 give CloudSyncManager, and
     * every other kind gives UpdateManager.
     */
    private static Class<?> ownerOf(byte kind) {
        switch (kind) {
            case 5:
            case 6:
            case 7:
            case 8:
                return CloudSyncManager.class;
            default:
                return UpdateManager.class;
        }
    }
    /**
     * Member name for the receiver-taking constructor. Kinds 5 and 6 share refreshProfile, and any
     * kind not listed, such as 4, gets dismiss.
     */
    private static String memberOf(byte kind) {
        switch (kind) {
            case 5:
            case 6:
                return "refreshProfile";
            case 7:
                return "refreshBookmarks";
            case 8:
                return "refreshContacts";
            case 10:
                return "check";
            case 11:
                return "download";
            case 12:
                return "cancel";
            default:
                return "dismiss";
        }
    }
    /**
     * Descriptor that matches memberOf case for case; each named member takes no arguments and
     * returns void.
     */
    private static String descriptorOf(byte kind) {
        switch (kind) {
            case 5:
            case 6:
                return "refreshProfile()V";
            case 7:
                return "refreshBookmarks()V";
            case 8:
                return "refreshContacts()V";
            case 10:
                return "check()V";
            case 11:
                return "download()V";
            case 12:
                return "cancel()V";
            default:
                return "dismiss()V";
        }
    }
    /**
     * Selects which branch getValue runs; every constructor sets it once.
     */
    public final byte kind;

    /**
     * Receiver-free form: receiverOf binds CommandSender.instance for kind 13 and
     * CallActions.INSTANCE for any other kind, and the base class gets arity 0 and flags 0.
     */
    public ActionDispatcher5(byte kind) {
        super(0, receiverOf(kind), ownerOfCall(kind), memberOfCall(kind), callDescriptorOf(kind), 0);
        this.kind = kind;
    }

    /**
     * Bound form for a caller-supplied receiver; its metadata comes from ownerOf, memberOf and
     * descriptorOf.
     */
    public ActionDispatcher5(Object obj, byte kind) {
        super(0, obj, ownerOf(kind), memberOf(kind), descriptorOf(kind), 0);
        this.kind = kind;
    }

    /**
     * Passes every base value through unchanged, for callers that supply their own metadata.
     */
    public ActionDispatcher5(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }
    private static Object receiverOf(byte kind) {
        switch (kind) {
            case 13:
                return CommandSender.instance;
            default:
                return CallActions.INSTANCE;
        }
    }
    /**
     * Kinds 13 to 15 give CommandSender and all others give CallActions.
     */
    private static Class<?> ownerOfCall(byte kind) {
        switch (kind) {
            case 13:
                return CommandSender.class;
            case 14:
            case 15:
                return CommandSender.class;
            default:
                return CallActions.class;
        }
    }
    private static String memberOfCall(byte kind) {
        switch (kind) {
            case 13:
                return "dismissNeededLevel";
            case 14:
                return "cancelDownload";
            case 15:
                return "downloadResultSeen";
            default:
                return "toggleMic";
        }
    }
    private static String callDescriptorOf(byte kind) {
        switch (kind) {
            case 13:
                return "dismissNeededLevel()V";
            case 14:
                return "cancelDownload()V";
            case 15:
                return "downloadResultSeen()V";
            default:
                return "toggleMic()V";
        }
    }

    @Override
    public final Object getValue() {
        byte kind = this.kind;
        AuthRepository none = null;
        switch (kind) {
            // Kind 0 takes a View as receiver. On API 30 and above it prepares content capture
            // first, then wraps the view's session together with the view, or returns null when
            // there is no session.
            case 0: {
                View view = (View) this.receiver;
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewHelper.ensureContentCapture(view);
                }
                ContentCaptureSession session = view.getContentCaptureSession();
                return session != null ? new AuthRepository(session, view) : none;
            }
            case 1:
                return ((LazyValueOwner) this.receiver).computeValue();
            // Kind 2 sends pending focus events: listeners in pendingSet hear the state of the
            // target's focus node. Afterwards both sets are cleared and dirty is reset.
            case 2: {
                FocusStatus detached = FocusStatus.Inactive;
                FocusHolder focusHolder = (FocusHolder) this.receiver;
                NodeSet nodeSet = focusHolder.nodeSet;
                NodeSet nodeSet2 = focusHolder.pendingSet;
                FocusTarget focusTarget = focusHolder.target;
                FocusNode node = focusTarget.findFocusNode();
                // With no focus node, every listener still pending is told Inactive. A node that
                // exists but is not attached gets no dispatch at all, and only the cleanup below
                // runs.
                if (node == null) {
                    Object[] elements = nodeSet2.elements;
                    long[] metadata = nodeSet2.metadata;
                    // Scans the set's slots in groups of eight. lastGroup is metadata.length - 2,
                    // so a metadata array of length 1 or less visits no listener.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Only groups that pass this whole-word test are examined slot by
                            // slot.
                            if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for the last.
                                // With lastGroup 1, group 0 gives 8 - (~(-1) >>> 31) = 8 - 0, and
                                // group 1 gives 8 - (~0 >>> 31) = 7.
                                int count = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    // A low byte below 128 marks an occupied slot whose element is
                                    // at index group * 8 + slot. Shifting by 8 brings the next
                                    // slot's byte into place.
                                    if ((slots & 255) < 128) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusChanged(detached);
                                    }
                                    slots >>= 8;
                                }
                                // Only the last group yields a count other than 8, so this ends
                                // the scan after it.
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            } else {
                                group++;
                            }
                        }
                    }
                } else if (node.attached) {
                    // If the node set holds the focus node, its focus is cleared first, so the
                    // state read next reflects that.
                    if (nodeSet.contains(node)) {
                        node.clearFocus();
                    }
                    FocusStatus state = node.getFocusState();
                    if (!node.node.attached) {
                        Checks.failCheck("visitAncestors called on an unattached node");
                    }
                    FocusNode elementNode = node.node;
                    LayoutNode uiNode = ModifierNodeKt.requireLayoutNode(node);
                    // Counts focus targets passed on the way up; only the nearest one gets the node's own state.
                    int targetCount = 0;
                    while (uiNode != null) {
                        // Layout nodes whose head shows none of the 5120 kind bits are passed over
                        // without scanning their element chain.
                        if (uiNode.head != null && (uiNode.head.aggregateChildKindSet & 5120) != 0) {
                            for (; elementNode != null; elementNode = elementNode.parent) {
                                int kinds = elementNode.kindSet;
                                // An element with bit 1024 counts as a target, and a listener is
                                // notified only if it is still pending.
                                if ((kinds & 5120) != 0) {
                                    if ((kinds & 1024) != 0) {
                                        targetCount++;
                                    }
                                    if (elementNode instanceof FocusEventListener && nodeSet2.contains(elementNode)) {
                                        // Example: a listener reached while targetCount is 0 or 1
                                        // gets state. Once a second target has been passed,
                                        // targetCount is 2 and later listeners get ActiveParent.
                                        if (targetCount <= 1) {
                                            ((FocusEventListener) elementNode).onFocusChanged(state);
                                        } else {
                                            ((FocusEventListener) elementNode).onFocusChanged(FocusStatus.ActiveParent);
                                        }
                                        // Removal means each listener is notified once during the
                                        // walk and is left out of the Inactive sweep below.
                                        nodeSet2.remove(elementNode);
                                    }
                                }
                            }
                        }
                        // The walk continues from the last node of the parent's chain; a missing parent
                        // or chain ends it.
                        uiNode = uiNode.getParent();
                        if (uiNode != null) {
                            FocusNode nodeChain = uiNode.tail;
                            if (nodeChain != null) {
                                elementNode = nodeChain;
                                continue;
                            }
                        }
                        elementNode = null;
                    }
                    // Listeners the walk did not reach are told Inactive, using the same group
                    // scan as above.
                    Object[] elements = nodeSet2.elements;
                    long[] metadata = nodeSet2.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & -9187201950435737472L) != -9187201950435737472L) {
                                int count = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((slots & 255) < 128) {
                                        ((FocusEventListener) elements[(group << 3) + slot]).onFocusChanged(detached);
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            } else {
                                group++;
                            }
                        }
                    }
                }
                // Deactivates the target when it has no focus node or that node ended up Inactive.
                if (focusTarget.findFocusNode() == null || focusTarget.node.getFocusState() == detached) {
                    focusTarget.deactivate();
                }
                // Both sets are emptied on every path, including the unattached-node one, so
                // entries do not carry into a later dispatch.
                nodeSet.clear();
                nodeSet2.clear();
                focusHolder.dirty = false;
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3 returns the focus state of the requester holder's node.
                return FocusNode.fetchFocusState(((FocusRequesterHolder) this.receiver).node);
            // Kind 4 dismisses the offered release: it stores the versionCode in preferences under
            // "dismissed" and copies it into the state. Nothing happens when no release is
            // present.
            case 4: {
                UpdateManager manager = (UpdateManager) this.receiver;
                MutableStateFlow state = manager.state;
                UpdateInfo release = ((UpdateState) state.getValue()).release;
                if (release != null) {
                    long version = release.versionCode;
                    manager.prefs.edit().putLong("dismissed", version).apply();
                    // Retries compareAndSet with a fresh value until no concurrent update gets in
                    // between, so fields changed meanwhile are kept.
                    Object value;
                    while (!state.compareAndSet(value = state.getValue(),
                            UpdateState.copy((UpdateState) value, null, false, false, 0L, false, null, false, version, 255))) {}
                }
                return Unit.INSTANCE;
            }
            // Kinds 5 and 6 both refresh the profile; 7 refreshes bookmarks and 8 refreshes
            // contacts.
            case 5:
                ((CloudSyncManager) this.receiver).refreshProfile();
                return Unit.INSTANCE;
            case 6:
                ((CloudSyncManager) this.receiver).refreshProfile();
                return Unit.INSTANCE;
            case 7:
                ((CloudSyncManager) this.receiver).refreshBookmarks();
                return Unit.INSTANCE;
            case 8:
                ((CloudSyncManager) this.receiver).refreshContacts();
                return Unit.INSTANCE;
            // Kinds 9 and 20 both toggle the microphone.
            case 9:
                ((CallActions) this.receiver).toggleMicrophone();
                return Unit.INSTANCE;
            // Kinds 10 and 11 both call checkForUpdates and differ only in the continuation they
            // pass.
            case 10: {
                UpdateManager manager = (UpdateManager) this.receiver;
                manager.checkForUpdates(new UpdateCheckAction(manager, null, (byte)0));
                return Unit.INSTANCE;
            }
            case 11: {
                UpdateManager manager = (UpdateManager) this.receiver;
                manager.checkForUpdates(new BackgroundTaskContinuation(manager, null));
                return Unit.INSTANCE;
            }
            // Kind 12 cancels any running job, then takes the connection with getAndSet(null), so
            // two concurrent calls cannot both disconnect the same connection.
            case 12: {
                UpdateManager manager = (UpdateManager) this.receiver;
                Job job = manager.job;
                if (job != null) {
                    job.cancel(null);
                }
                HttpURLConnection connection = (HttpURLConnection) manager.connection.getAndSet(null);
                if (connection != null) {
                    connection.disconnect();
                }
                return Unit.INSTANCE;
            }
            // Kind 13 clears neededLevel and puts the level-not-connected text, formatted with the
            // current neededLevel, into the state. The text is rebuilt from the fresh value on
            // each retry.
            case 13: {
                CommandSender.neededLevel = null;
                MutableStateFlow state = CommandSender.state;
                while (true) {
                    Object value = state.getValue();
                    UiState current = (UiState) value;
                    Context context = CommandSender.appContext;
                    // Without an app context the loop exits and the uninitialized-app error is
                    // thrown.
                    if (context == null) {
                        break;
                    }
                    if (state.compareAndSet(value,
                            UiState.copy(current, null, context.getString(R.string.level_not_connected, Integer.valueOf(current.neededLevel)), null,
                            null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null, null,
                            false, false, null, 0L, false, null, false, 0, false, null, 0, null, null, false, null,
                            null, null, -3, 55))) {
                        return Unit.INSTANCE;
                    }
                }
                Objects2.throwUninitialized("app");
                throw null;
            }
            // Kind 14 only sets cancelRequested and does nothing else here.
            case 14:
                CommandSender.cancelRequested = true;
                return Unit.INSTANCE;
            // Kind 15 writes its own state copy, using the same retry loop as kind 4.
            case 15: {
                MutableStateFlow state = CommandSender.state;
                Object value;
                while (!state.compareAndSet(value = state.getValue(),
                        UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null, null,
                        null, null, 0, 0, null, null, false, false, null, 0L, false, null, false, 0, false, null, 0,
                        null, null, false, null, null, null, -1, 31))) {}
                return Unit.INSTANCE;
            }
            // Kinds 16 to 18 queue a RefreshTask on the file session's executor, with task bytes
            // 6, 5 and 2. They do nothing when there is no session.
            case 16: {
                StreamManager session = CommandSender.fileSession;
                if (session != null) {
                    session.executor.execute(new RefreshTask(session, (byte) 6));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                StreamManager session = CommandSender.fileSession;
                if (session != null) {
                    session.executor.execute(new RefreshTask(session, (byte) 5));
                }
                return Unit.INSTANCE;
            }
            case 18: {
                StreamManager session = CommandSender.fileSession;
                if (session != null) {
                    session.executor.execute(new RefreshTask(session, (byte) 2));
                }
                return Unit.INSTANCE;
            }
            // Kind 19 enters picture-in-picture only while MainActivity.instance is set.
            case 19: {
                MainActivity activity = MainActivity.instance;
                if (activity != null) {
                    activity.enterPictureInPictureMode2();
                }
                return Unit.INSTANCE;
            }
            case 20:
                ((CallActions) this.receiver).toggleMicrophone();
                return Unit.INSTANCE;
            // Kind 22 dismisses the call error.
            case 22:
                ((CallActions) this.receiver).dismissError();
                return Unit.INSTANCE;
            // Kind 21 flips muting: it reads the current outputMuted and passes its negation along
            // with true.
            case 21:
                CommandSender.setSoundMuted(!((UiState) CommandSender.state.getValue()).outputMuted, true);
                return Unit.INSTANCE;
            // Any kind not listed above disconnects.
            default:
                CommandSender.disconnect();
                return Unit.INSTANCE;
        }
    }
}
