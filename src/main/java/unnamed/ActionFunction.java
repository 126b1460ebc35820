/*
 * Runs one of six actions chosen by the mode byte, each taking two arguments and the receiver held
 * by the base class. Modes 0 and 1 react when an enabled flag changes on an Owner or Panel: they
 * start or stop a stored Subscription, and mode 1 also updates layout, semantics and a pending
 * child. Modes 2 and 3 send a channel-reorder admin command or a chat message over the current
 * connection. Mode 4 updates the shared UI state and queues a file task on the audio executor. Any
 * other mode sets a talking flag.
 */
package unnamed;

import android.content.Context;

import io.github.syratia.pocketts.MainActivity;

import java.util.Arrays;
import java.util.List;

public final class ActionFunction extends FunctionReferenceBase implements ComposableLambda {
    /**
     * Selects the branch in invoke: values 0 to 4 have their own cases, and every other value
     * falls through to the talking-flag default.
     */
    public final byte mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case returns Unit.INSTANCE, except the unreachable-target path in case 3, which
        // returns null.
        switch (mode) {
            case 0:
                BooleanSource toggleState = (BooleanSource) obj;
                BooleanSource toggleState2 = (BooleanSource) obj2;
                Owner owner = (Owner) this.receiver;
                // Nothing happens unless the owner is attached and the two sources disagree; the
                // second argument's value is the one acted on.
                if (owner.attached) {
                    boolean enabled = toggleState2.isEnabled();
                    if (enabled != toggleState.isEnabled()) {
                        if (enabled) {
                            Subscription subscription;
                            CommandPatterns result = new CommandPatterns();
                            // The helper leaves its output in result.value. A non-null
                            // Subscription is started before it is stored, so owner.subscription
                            // holds either a started subscription or null.
                            Resources2.observeReads(owner, new TaskRunner(result, owner, (byte) 28));
                            Subscription cmd = (Subscription) result.value;
                            if (cmd != null) {
                                cmd.start();
                                subscription = cmd;
                            } else {
                                subscription = null;
                            }
                            owner.subscription = subscription;
                        } else {
                            // Stopping and then clearing the field means a later enable never
                            // stops a subscription that has already been stopped.
                            Subscription cmd2 = owner.subscription;
                            if (cmd2 != null) {
                                cmd2.stop();
                            }
                            owner.subscription = null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                BooleanSource toggleState3 = (BooleanSource) obj;
                BooleanSource toggleState4 = (BooleanSource) obj2;
                Panel panel = (Panel) this.receiver;
                if (panel.attached) {
                    boolean enabled2 = toggleState4.isEnabled();
                    if (enabled2 != toggleState3.isEnabled()) {
                        ActionCallback2 actionCallback = panel.callback;
                        if (actionCallback != null) {
                            // The panel's callback hears the new value before the launch,
                            // subscription and layout work that follows.
                            actionCallback.invoke(Boolean.valueOf(enabled2));
                        }
                        if (enabled2) {
                            // On enable, LaunchBlock is started in the panel's scope and a layout
                            // subscription is obtained the same way as in case 0.
                            CertificateCleaner.launch(panel.getScope(), null, new LaunchBlock(panel, null, (byte) 2), 1);
                            CommandPatterns result2 = new CommandPatterns();
                            Resources2.observeReads(panel, new AttachBlock(result2, panel, (byte) 0));
                            Object obj3 = result2.value;
                            Subscription subscription2 = null;
                            Subscription cmd3 = obj3 != null ? (Subscription) obj3 : null;
                            if (cmd3 != null) {
                                cmd3.start();
                                subscription2 = cmd3;
                            }
                            panel.layoutSubscription = subscription2;
                            Coordinator coordinates = panel.coordinates;
                            // On enable, the layout is refreshed only when coordinates exist and
                            // are attached; on disable, it is refreshed unconditionally.
                            if (coordinates != null && coordinates.isAttached()) {
                                panel.refreshLayout();
                            }
                        } else {
                            Subscription cmd4 = panel.layoutSubscription;
                            if (cmd4 != null) {
                                cmd4.stop();
                            }
                            panel.layoutSubscription = null;
                            panel.refreshLayout();
                        }
                        // Semantics are invalidated after either transition, before the child
                        // swap.
                        CommonBase.invalidateSemantics(panel);
                        TextShape content = panel.shape;
                        if (content != null) {
                            // This keeps at most one pending FocusInteraction. On enable, any
                            // previous one is replaced by a wrapper and cleared, and then a fresh
                            // empty one is installed and remembered. On disable, an existing one
                            // is replaced and cleared.
                            FocusInteraction childHolder = panel.pendingChild;
                            if (enabled2) {
                                if (childHolder != null) {
                                    panel.replaceChild(content, new FocusInteraction(childHolder));
                                    panel.pendingChild = null;
                                }
                                FocusInteraction newChildHolder = new FocusInteraction(null);
                                panel.replaceChild(content, newChildHolder);
                                panel.pendingChild = newChildHolder;
                            } else if (childHolder != null) {
                                panel.replaceChild(content, new FocusInteraction(childHolder));
                                panel.pendingChild = null;
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 2:
                // Example: a channel update with id 5 and index 3 yields cid=5 and
                // channel_order=3. The pairs are passed through ChannelUtils.asList and sent as
                // "channeledit" with REORDER_CHANNEL and the channel name.
                Pair[] pairs = new Pair[2];
                ChannelUpdate channelUpdate = (ChannelUpdate) obj;
                int intValue = ((Number) obj2).intValue();
                // getClass() on the arguments and receiver serves as a null check: it throws
                // NullPointerException before any command is sent.
                channelUpdate.getClass();
                CallActions callActions = (CallActions) this.receiver;
                callActions.getClass();
                String channelName = channelUpdate.name;
                pairs[0] = new Pair("cid", channelUpdate.id);
                pairs[1] = new Pair("channel_order", Integer.valueOf(intValue));
                Pair[] filteredPairs = (Pair[]) ChannelUtils.asList(pairs).toArray(new Pair[0]);
                AppState.sendAdminCommand(PermissionAction.REORDER_CHANNEL, channelName, "channeledit", Arrays.copyOf(filteredPairs, filteredPairs.length));
                return Unit.INSTANCE;
            case 3:
                MessageTarget chatTarget = (MessageTarget) obj;
                String str = (String) obj2;
                chatTarget.getClass();
                str.getClass();
                CallActions callActions2 = (CallActions) this.receiver;
                callActions2.getClass();
                ServerClient serverClient = AppState.connection;
                if (serverClient != null) {
                    // The text is trimmed and then cut to its first 1024 characters, so "  hi "
                    // becomes "hi". An all-whitespace message sends nothing, and nothing is sent
                    // without a connection.
                    String truncate = StringUtils.take(1024, StringUtils.trim(str).toString());
                    if (truncate.length() != 0) {
                        // Channel targets get a sendtextmessage command with targetmode 2, and
                        // user targets are handed to an OpcodeAction run asynchronously. Any other
                        // target type reaches throwUnreachable.
                        if (chatTarget instanceof ChannelId) {
                            Pair[] messagePairs = new Pair[3];
                            messagePairs[0] = new Pair("targetmode", Integer.valueOf(2));
                            messagePairs[1] = new Pair("target", ((ChannelId) chatTarget).channel);
                            messagePairs[2] = new Pair("msg", truncate);
                            serverClient.sendCommandAsync(CommandCodec.encode("sendtextmessage", messagePairs));
                        } else if (chatTarget instanceof UserIdentity) {
                            serverClient.runAsync(new OpcodeAction(chatTarget, serverClient, truncate, (byte) 16));
                        } else {
                            TransferCurve.throwUnreachable();
                            return null;
                        }
                    }
                }
                return Unit.INSTANCE;
            case 4:
                List list = (List) obj;
                String str2 = (String) obj2;
                list.getClass();
                str2.getClass();
                CallActions callActions3 = (CallActions) this.receiver;
                callActions3.getClass();
                // Work happens only when the activity instance, connection and voice session all
                // exist and the list is non-empty; otherwise the call returns with no effect.
                Context context = MainActivity.instance;
                if (context != null) {
                    AppState appState = AppState.instance;
                    Context applicationContext = context.getApplicationContext();
                    applicationContext.getClass();
                    ServerClient serverClient2 = AppState.connection;
                    if (serverClient2 != null) {
                        ChannelRef channelRef = AppState.voiceSession;
                        if (channelRef != null && !list.isEmpty()) {
                            MutableStateFlow mutableStateFlow = AppState.state;
                            // ownChannel is read before the update loop and passed to the task.
                            int ownChannel = ((UiState) mutableStateFlow.getValue()).ownChannel;
                            // Compare-and-set retry loop: it rereads and recopies the state until
                            // no concurrent update intervened. The copy passes true and, for more
                            // than one item, the pair (1, n); three files give (1, 3), and one
                            // file gives null.
                            while (true) {
                                Object value = mutableStateFlow.getValue();
                                if (mutableStateFlow.compareAndSet(value, UiState.copy((UiState) value, null, null, null, null, 0, 0, null, null, false, false, null, null, null, null, null, 0, 0, null, null, false, false, null, 0L, true, list.size() > 1 ? new Pair(Integer.valueOf(1), Integer.valueOf(list.size())) : null, false, 0, false, null, 0, null, null, false, null, null, null, -50331649, 63))) {
                                    break;
                                }
                            }
                            // The task runs on audioExecutor, off the calling thread, with the
                            // channel, connection and context captured above.
                            AppState.audioExecutor.execute(new ChannelFileTask(channelRef, ownChannel, list, applicationContext, str2, serverClient2));
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Default case: the first argument is an int id and the second a boolean, and both
                // are forwarded to AppState.setTalking.
                int intValue2 = ((Number) obj).intValue();
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                AppState appState2 = (AppState) this.receiver;
                appState2.getClass();
                AppState.setTalking(intValue2, booleanValue);
                return Unit.INSTANCE;
        }
    }

    /**
     * The first six arguments go to the base reference, and the last byte becomes mode.
     */
    public ActionFunction(int i, Object obj, Class cls, String str, String str2, int i2, byte b) {
        super(i, obj, cls, str, str2, i2);
        this.mode = b;
    }
}
