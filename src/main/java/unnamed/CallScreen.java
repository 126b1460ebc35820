/*
 * Draws the in-call screen from one UiState snapshot and MutableState holders shared with the
 * caller. invoke first installs two disposable effects, one on the view to keep the screen on and
 * one on the window while a camera preview shows. It then opens nested layout nodes: a root box, a
 * column with the top bar, and a padded content column with status bar, camera preview, stream
 * viewer, tab bar and a pane switching between channel list and private chat. The poke list and
 * error banner come last, over the column. User actions are remembered references to
 * CallActions.INSTANCE methods.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import app.shengqiao.ts.debug.R;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.webrtc.EglBase;

/**
 * Captures everything the screen needs at construction and redraws it each time invoke runs with a
 * composer and its change bits.
 */
public final class CallScreen implements ComposableLambda {
    /**
     * Snapshot read during invoke; nothing here writes back to it, and changes travel through the
     * action callbacks instead.
     */
    public final UiState state;
    public final ValueProvider onBack;
    public final ActionCallback2 onAction;
    public final MutableState accountMenu;
    public final List menuItems;
    public final String serverName;
    public final MutableState settingsDialog;
    public final MutableState aboutDialog;
    /**
     * When null, neither the camera preview nor the watched-stream viewer is composed.
     */
    public final EglBase eglBase;
    public final int rotation;
    /**
     * True hides the watched-stream viewer even while a client's stream is being watched.
     */
    public final boolean inPictureInPicture;
    /**
     * Its value picks the pane (ordinal 0 shows the channel list, ordinal 1 a private chat),
     * decides whether the keyboard inset is checked, and sets the floating button's padding.
     */
    public final MutableState chatTab;
    public final MutableState statusState;
    public final boolean compact;
    public final List entries;
    public final MutableState expandedChannels;
    public final MutableState listScroll;
    public final MutableState dragTarget;
    public final MutableState contextMenu;
    public final MutableState moveDialog;
    public final MutableState overlayMenu;
    /**
     * Read by the private chat view and by the effect that keeps the shown chat out of the unread
     * set; the chat view writes it through a remembered setter.
     */
    public final MutableState selectedChat;

    /**
     * Stores each argument as given; the MutableState holders stay shared with the caller, so
     * writes through them are seen on both sides.
     */
    public CallScreen(final UiState state, final ValueProvider onBack, final ActionCallback2 onAction, final MutableState accountMenu, final List menuItems, final String serverName, final MutableState settingsDialog, final MutableState aboutDialog, final EglBase eglBase, final int rotation, final boolean inPictureInPicture, final MutableState chatTab, final MutableState statusState, final boolean compact, final List entries, final MutableState expandedChannels, final MutableState listScroll, final MutableState dragTarget, final MutableState contextMenu, final MutableState moveDialog, final MutableState overlayMenu, final MutableState selectedChat) {
        this.state = state;
        this.onBack = onBack;
        this.onAction = onAction;
        this.accountMenu = accountMenu;
        this.menuItems = menuItems;
        this.serverName = serverName;
        this.settingsDialog = settingsDialog;
        this.aboutDialog = aboutDialog;
        this.eglBase = eglBase;
        this.rotation = rotation;
        this.inPictureInPicture = inPictureInPicture;
        this.chatTab = chatTab;
        this.statusState = statusState;
        this.compact = compact;
        this.entries = entries;
        this.expandedChannels = expandedChannels;
        this.listScroll = listScroll;
        this.dragTarget = dragTarget;
        this.contextMenu = contextMenu;
        this.moveDialog = moveDialog;
        this.overlayMenu = overlayMenu;
        this.selectedChat = selectedChat;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final NodeSetter modifierSetter = AppUtil.setModifier;
        final NodeSetter keyHashSetter = AppUtil.setCompositeKeyHash;
        final NodeSetter localsSetter = AppUtil.setCompositionLocalMap;
        final NodeSetter policySetter = AppUtil.setMeasurePolicy;
        final Composer composer = (Composer) obj;
        final int changed = (Integer) obj2;
        final AppUtil boxScope = AppUtil.boxScope;
        final Alignment topStart = AppUtil.topStart;
        final Integer changedFlags = 6;
        // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2. For
        // changed 6 the low bits are 2, so the composer may skip to skipToGroupEnd; changed 7
        // gives 3 and the body runs.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            final UiState state = this.state;
            final VoiceSettings settings = state.voice;
            final ConnectionStatus status = state.phase;
            final CallState stream = state.stream;
            boolean keepScreenOn;
            // The screen stays on when the setting asks for it, while sharing anything, or while
            // watching a client. Sharing CAMERA with the setting off still gives true; setting
            // off, sharing null and watching 0 give false.
            if (!settings.keepScreenOn && stream.sharing == null && stream.watching == 0) {
                keepScreenOn = false;
            } else {
                keepScreenOn = true;
            }
            final View view = (View) composer.consume(AndroidLocals.localView);
            // The non-short-circuit | runs both changed calls on every pass, keeping the
            // composer's slots visited in the same order. The FlagEffect is rebuilt when the view
            // or the flag changes, or on first composition when the slot holds the empty marker.
            final boolean viewInvalid = composer.changed(view) | composer.changed(keepScreenOn);
            Object viewEffect = composer.rememberedValue();
            final EmptyMarker empty = SharedHolder.defaultStyle;
            if (viewInvalid || viewEffect == empty) {
                viewEffect = new FlagEffect(view, keepScreenOn, (byte) 2);
                composer.updateRememberedValue(viewEffect);
            }
            // Keyed on keepScreenOn, so a change disposes the old effect and applies the new one.
            EffectsUtil.disposableEffect(keepScreenOn, (ActionCallback2) viewEffect, composer);
            Object factory = composer.rememberedValue();
            if (factory == empty) {
                factory = new LazyValueProvider((byte) 19);
                composer.updateRememberedValue(factory);
            }
            // The preview toggle survives activity recreation through rememberSaveable; its
            // factory has no inputs, so it is remembered once.
            final MutableState previewState = (MutableState) SaveableUtil.rememberSaveable(new Object[0], (ValueProvider) factory, composer, 48);
            final ShareMode shareMode = stream.sharing;
            final int watchedClientId = stream.watching;
            int cameraPreview;
            // Only a live, unpaused camera share counts; a screen share or a paused camera gives
            // 0.
            if (shareMode == ShareMode.CAMERA && stream.shareLive && !stream.sharePaused) {
                cameraPreview = 1;
            } else {
                cameraPreview = 0;
            }
            boolean showPreview;
            // Both the saved toggle and a live camera are needed, so a toggle set to false hides
            // the preview even while the camera runs.
            if ((Boolean) previewState.getValue() && cameraPreview != 0) {
                showPreview = true;
            } else {
                showPreview = false;
            }
            final Object context = composer.consume(AndroidLocals.localContext);
            Activity activity;
            // A context that is not an Activity leaves window null; the effect below is still
            // keyed on it and on showPreview.
            if (context instanceof Activity) {
                activity = (Activity) context;
            } else {
                activity = null;
            }
            Window window;
            if (activity != null) {
                window = activity.getWindow();
            } else {
                window = null;
            }
            final boolean windowInvalid = composer.changed(window) | composer.changed(showPreview);
            Object windowEffect = composer.rememberedValue();
            if (windowInvalid || windowEffect == empty) {
                windowEffect = new FlagEffect(window, showPreview, (byte) 3);
                composer.updateRememberedValue(windowEffect);
            }
            EffectsUtil.disposableEffect(showPreview, window, (ActionCallback2) windowEffect, composer);
            final FillElement fillMaxSize = SizeModifiers.fillMaxSize;
            final WeakHashMap viewMap = InsetsHolder.viewMap;
            // The root box fills the screen, paints the theme background and is inset from the
            // system bars.
            final ComposeModifier rootModifier = ScreenParts.applyInsets(Backgrounds.background(fillMaxSize, Theme.of(composer).background), ScreenParts.SYSTEM_BARS);
            final LayoutPolicy rootPolicy = Boxes.boxPolicy(topStart, false);
            final int rootKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap rootLocals = composer.currentLocalMap();
            final ComposeModifier rootMaterialized = Modifiers.materialize(composer, rootModifier);
            // Every layout node here follows the same order: start a reusable node, create it on
            // first composition or reuse the existing one, then set measure policy, locals, key
            // hash and modifier. This root node is closed by the final endNode, after the poke
            // list and error banner.
            composer.startReusableNode();
            final NodeFactory constructor = LayoutNode.nodeFactory;
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policySetter, composer, rootPolicy);
            NodeUpdater.set(localsSetter, composer, rootLocals);
            Helpers.updateKeyHash(rootKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, rootMaterialized);
            // Both branches open a group with its own key, so the slot table keeps the same shape
            // whichever runs. The shadowed rounded box is inset by 10 on every side and sits
            // behind the column drawn next.
            if (showPreview) {
                composer.startGroup(-1787631265);
                Boxes.box(Shadows.shadow(new PaddingElement(10.0F, 10.0F, 10.0F, 10.0F).then(fillMaxSize), 22.0F, ColorValue.SCRIM, Shapes.rounded(28.0F)), composer, 0);
                composer.endGroup();
            } else {
                composer.startGroup(-1787454441);
                composer.endGroup();
            }
            final SpacedArrangement top = CertificateCleaner.columnTop;
            final Color start = AppUtil.start;
            // This column holds the top bar and the content column; it is closed by the endNode
            // that follows the content column's.
            final ColumnPolicy columnPolicy = ColumnUtil.columnPolicy(top, start, composer, 0);
            final int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap columnLocals = composer.currentLocalMap();
            final ComposeModifier columnMaterialized = Modifiers.materialize(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policySetter, composer, columnPolicy);
            NodeUpdater.set(localsSetter, composer, columnLocals);
            Helpers.updateKeyHash(columnKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, columnMaterialized);
            final FragmentCallback topBar = CertificateCleaner.composableLambda(1901576163, new StreamScreenLambda(this.onAction, accountMenu, this.menuItems, state, serverName, this.settingsDialog, aboutDialog), composer);
            ActionDispatcher.topBar(this.onBack, topBar, composer, 48);
            final ComposeModifier contentModifier = Objects2.padding(fillMaxSize, 15.0F);
            // The content column is padded by 15 and spaces its children 12 apart.
            final ColumnPolicy contentPolicy = ColumnUtil.columnPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), start, composer, 6);
            final int contentKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap contentLocals = composer.currentLocalMap();
            final ComposeModifier contentMaterialized = Modifiers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policySetter, composer, contentPolicy);
            NodeUpdater.set(localsSetter, composer, contentLocals);
            Helpers.updateKeyHash(contentKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, contentMaterialized);
            boolean pushToTalk;
            if (settings.activation == ActivationMode.PTT) {
                pushToTalk = true;
            } else {
                pushToTalk = false;
            }
            final MutableState chatTab = this.chatTab;
            final ChatTab currentTab = (ChatTab) chatTab.getValue();
            final ChatTab chat = ChatTab.CHAT;
            int keyboardOpen;
            // The keyboard is checked only on the chat tab, and any bottom IME inset above zero
            // counts as open. On other tabs keyboardOpen stays 0 even with a keyboard up.
            if (currentTab == chat) {
                composer.startGroup(242561131);
                final InsetsEntry insets = InsetsHolder.current(composer).ime;
                final Density density = (Density) composer.consume(ModifierKeys.localDensity);
                keyboardOpen = insets.getBottom(density) > 0 ? 1 : 0;
                composer.endGroup();
            } else {
                composer.startGroup(-1070538294);
                composer.endGroup();
                keyboardOpen = 0;
            }
            final boolean controlsAtBottom = settings.controlsAtBottom;
            final FragmentCallback statusBar = CertificateCleaner.composableLambda(-792013241, new StatusBarContent(state, pushToTalk, statusState, (byte) 3), composer);
            // The status bar goes on top only when the keyboard is closed and controls are not at
            // the bottom. With controlsAtBottom it is drawn after the pane instead, and with the
            // keyboard open on the chat tab it is not drawn at all.
            if (keyboardOpen == 0 && !controlsAtBottom) {
                composer.startGroup(242592321);
                statusBar.content(composer, changedFlags);
            } else {
                composer.startGroup(-1069563029);
            }
            composer.endGroup();
            final CallActions actions = CallActions.INSTANCE;
            final EglBase eglBase = this.eglBase;
            // Each callback below is a method reference on the handler, remembered so the same
            // object is passed on later passes until actions changes.
            if (eglBase != null) {
                composer.startGroup(-1069519877);
                final CallState previewStream = state.stream;
                final boolean flipChanged = composer.changed(actions);
                Object flipRef = composer.rememberedValue();
                if (flipChanged || flipRef == empty) {
                    flipRef = new ActionRef0(0, actions, CallActionHandler.class, "flipCamera", "flipCamera()V", 0, (byte) 16);
                    composer.updateRememberedValue(flipRef);
                }
                final ValueProvider onFlip = (ValueProvider) flipRef;
                final boolean stopChanged = composer.changed(actions);
                Object stopRef = composer.rememberedValue();
                if (stopChanged || stopRef == empty) {
                    stopRef = new ActionRef0(0, actions, CallActionHandler.class, "stopShare", "stopShare()V", 0, (byte) 17);
                    composer.updateRememberedValue(stopRef);
                }
                final ValueProvider onStopShare = (ValueProvider) stopRef;
                final boolean rotateChanged = composer.changed(actions);
                Object rotateRef = composer.rememberedValue();
                if (rotateChanged || rotateRef == empty) {
                    rotateRef = new ActionRef1(1, actions, CallActionHandler.class, "setRotateLock", "setRotateLock(Z)V", 0, (byte) 6);
                    composer.updateRememberedValue(rotateRef);
                }
                final ActionCallback2 onRotateLock = (ActionCallback2) rotateRef;
                Boolean previewVisible;
                // With no live camera, cameraPreview receives null here rather than the saved
                // toggle value.
                if (cameraPreview != 0) {
                    previewVisible = (Boolean) previewState.getValue();
                } else {
                    previewVisible = null;
                }
                // changedInstance rebuilds the setter only when a different holder object is
                // passed, not when its value changes.
                final boolean previewChanged = composer.changedInstance(previewState);
                Object toggleRef = composer.rememberedValue();
                if (previewChanged || toggleRef == empty) {
                    toggleRef = new StateSetter(previewState, (byte) 14);
                    composer.updateRememberedValue(toggleRef);
                }
                final ActionCallback2 onTogglePreview = (ActionCallback2) toggleRef;
                StreamViews.cameraPreview(previewStream, eglBase, onFlip, onStopShare, onRotateLock, this.rotation, previewVisible, onTogglePreview, composer, 8);
                composer.endGroup();
            } else {
                composer.startGroup(-1069227733);
                composer.endGroup();
            }
            // The viewer needs a watched client id other than 0, a GL context, and a window that
            // is not in picture-in-picture.
            if (watchedClientId != 0 && eglBase != null && !this.inPictureInPicture) {
                composer.startGroup(-1069143320);
                // The title is formatted from the client's nickname. When the id is not found in
                // the tree or the nickname is null, the stream_title_unknown string is used
                // instead; each branch opens its own group key.
                final ClientInfo client = state.findTreeNode(watchedClientId);
                String nickname;
                if (client != null) {
                    nickname = client.nickname;
                } else {
                    nickname = null;
                }
                final CallState watchedStream = state.stream;
                String title;
                if (nickname == null) {
                    composer.startGroup(-1069004007);
                    composer.endGroup();
                    title = null;
                } else {
                    composer.startGroup(-1069004006);
                    title = StringResources.format(R.string.stream_title, new Object[]{nickname}, composer);
                    composer.endGroup();
                }
                if (title == null) {
                    title = Helpers.stringResourceGroup(composer, 242612356, R.string.stream_title_unknown, composer, false);
                } else {
                    composer.startGroup(242610558);
                    composer.endGroup();
                }
                final boolean stopWatchingChanged = composer.changed(actions);
                Object stopWatchingRef = composer.rememberedValue();
                if (stopWatchingChanged || stopWatchingRef == empty) {
                    stopWatchingRef = new ActionRef0(0, actions, CallActionHandler.class, "stopWatching", "stopWatching()V", 0, (byte) 18);
                    composer.updateRememberedValue(stopWatchingRef);
                }
                final ValueProvider onStopWatching = (ValueProvider) stopWatchingRef;
                final boolean mutedChanged = composer.changed(actions);
                Object mutedRef = composer.rememberedValue();
                if (mutedChanged || mutedRef == empty) {
                    mutedRef = new ActionRef1(1, actions, CallActionHandler.class, "setWatchMuted", "setWatchMuted(Z)V", 0, (byte) 7);
                    composer.updateRememberedValue(mutedRef);
                }
                final ActionCallback2 onWatchMuted = (ActionCallback2) mutedRef;
                final boolean volumeChanged = composer.changed(actions);
                Object volumeRef = composer.rememberedValue();
                if (volumeChanged || volumeRef == empty) {
                    volumeRef = new ActionRef1(1, actions, CallActionHandler.class, "setWatchVolume", "setWatchVolume(F)V", 0, (byte) 8);
                    composer.updateRememberedValue(volumeRef);
                }
                final ActionCallback2 onWatchVolume = (ActionCallback2) volumeRef;
                final boolean pipChanged = composer.changed(actions);
                Object pipRef = composer.rememberedValue();
                if (pipChanged || pipRef == empty) {
                    pipRef = new ActionRef0(0, actions, CallActionHandler.class, "pictureInPicture", "pictureInPicture()V", 0, (byte) 19);
                    composer.updateRememberedValue(pipRef);
                }
                StreamViews.streamViewer(watchedStream, title, eglBase, onStopWatching, onWatchMuted, onWatchVolume, (ValueProvider) pipRef, composer, 8);
                composer.endGroup();
            } else {
                composer.startGroup(-1068740661);
                composer.endGroup();
            }
            // An open chat is active when it is the current channel or a private chat with a client that is still present
            final Iterable openChats = (Iterable) state.unread;
            boolean hasActiveChat = false;
            // An empty Collection skips the scan and leaves hasActiveChat false; otherwise the
            // scan stops at the first active chat.
            if (!(openChats instanceof Collection) || !((Collection) openChats).isEmpty()) {
                final Iterator iterator = openChats.iterator();
                while (iterator.hasNext()) {
                    final MessageTarget openChat = (MessageTarget) iterator.next();
                    boolean active = false;
                    // A private chat matches when its uid equals the uniqueId of any client in the
                    // current tree; any other target is compared with the own channel wrapped in
                    // ChannelId.
                    if (openChat instanceof UserIdentity) {
                        final List clients = ComposerUtils.clientsOf(state.tree);
                        if (clients == null || !clients.isEmpty()) {
                            final Iterator clientIterator = clients.iterator();
                            while (clientIterator.hasNext()) {
                                if (Objects2.areEqual(((ClientInfo) clientIterator.next()).uniqueId, ((UserIdentity) openChat).uid)) {
                                    active = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        active = Objects2.areEqual(openChat, new ChannelId(state.ownChannel));
                    }
                    if (active) {
                        hasActiveChat = true;
                        break;
                    }
                }
            }
            final FragmentCallback tabBar = CertificateCleaner.composableLambda(-232461819, new TabBarContent(hasActiveChat, chatTab), composer);
            // Same placement rule as the status bar: on top only with the keyboard closed and
            // controls not at the bottom; otherwise an empty group keeps the slot shape.
            if (keyboardOpen == 0 && !controlsAtBottom) {
                composer.startGroup(242630015);
                tabBar.content(composer, changedFlags);
            } else {
                composer.startGroup(-1068396437);
            }
            composer.endGroup();
            final ModifierRoot modifier = ModifierRoot.INSTANCE;
            // The pane box spans the full width and is closed by the first endNode after the
            // floating button.
            final ComposeModifier paneModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F).then(new FloatBooleanElement(1.0F, true));
            final LayoutPolicy panePolicy = Boxes.boxPolicy(topStart, false);
            final int paneKeyHash = Long.hashCode(composer.compoundKeyHash);
            final CompositionLocalMap paneLocals = composer.currentLocalMap();
            final ComposeModifier paneMaterialized = Modifiers.materialize(composer, paneModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(policySetter, composer, panePolicy);
            NodeUpdater.set(localsSetter, composer, paneLocals);
            Helpers.updateKeyHash(paneKeyHash, composer, keyHashSetter, composer);
            NodeUpdater.set(modifierSetter, composer, paneMaterialized);
            // While the chat tab shows a chat it is the selection, so its messages do not count as
            // unread; on the channel list nothing is selected.
            EffectsUtil.effect2(this.selectedChat.getValue(), chatTab.getValue(), new BackgroundTask(this.selectedChat.getValue(), chatTab, null, (byte) 5), composer);
            // Ordinal 0 shows the channel list and ordinal 1 the private chat; any other ordinal
            // goes to Failures.noWhenBranchMatched and returns null.
            final int ordinal = ((ChatTab) chatTab.getValue()).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    composer.startGroup(-1192812653);
                    composer.endGroup();
                    Failures.noWhenBranchMatched();
                    return null;
                }
                composer.startGroup(-1192670602);
                final MutableState selectedChat = this.selectedChat;
                final MessageTarget selected = (MessageTarget) selectedChat.getValue();
                Object selectRef = composer.rememberedValue();
                // This setter is created once for its slot, with no change check, unlike the
                // action references around it.
                if (selectRef == empty) {
                    selectRef = new StateSetter(selectedChat, (byte) 15);
                    composer.updateRememberedValue(selectRef);
                }
                final ActionCallback2 onSelect = (ActionCallback2) selectRef;
                final boolean closeChanged = composer.changed(actions);
                Object closeRef = composer.rememberedValue();
                if (closeChanged || closeRef == empty) {
                    closeRef = new ActionRef1(1, actions, CallActionHandler.class, "closePrivate", "closePrivate(Ljava/lang/String;)V", 0, (byte) 4);
                    composer.updateRememberedValue(closeRef);
                }
                final ActionCallback2 onClosePrivate = (ActionCallback2) closeRef;
                final boolean sendChanged = composer.changed(actions);
                Object sendRef = composer.rememberedValue();
                if (sendChanged || sendRef == empty) {
                    sendRef = new ActionRef2(2, actions, CallActionHandler.class, "send",
                            "send(Lio/github/sampledev/pocketts/proto/Chat$Key;Ljava/lang/String;)V", 0, (byte) 3);
                    composer.updateRememberedValue(sendRef);
                }
                final ComposableLambda onSend = (ComposableLambda) sendRef;
                final boolean picturesChanged = composer.changed(actions);
                Object picturesRef = composer.rememberedValue();
                if (picturesChanged || picturesRef == empty) {
                    picturesRef = new ActionRef2(2, actions, CallActionHandler.class, "sendPictures", "sendPictures(Ljava/util/List;Ljava/lang/String;)V",
                            0, (byte) 4);
                    composer.updateRememberedValue(picturesRef);
                }
                // The chat view gets the snapshot, the current selection, and callbacks for
                // selecting, closing a private chat, sending text and sending pictures.
                ChatViews.privateChat(state, selected, onSelect, onClosePrivate, onSend, (ComposableLambda) picturesRef, Sizes.FILL_MAX_SIZE, composer, 1573256);
                composer.endGroup();
            } else {
                composer.startGroup(-1192811385);
                final FillElement listModifier = SizeModifiers.fillMaxSize;
                // The list content and its overlay are separate remembered lambdas that share the
                // same entries, dragTarget and compact flag.
                final FragmentCallback channelList = CertificateCleaner.composableLambda(319519565, new ConnectingScreen(this.compact, state, this.entries, this.expandedChannels, listScroll, this.dragTarget, this.contextMenu), composer);
                final ChannelListOverlay overlay = new ChannelListOverlay(state, this.compact, this.entries, this.dragTarget, moveDialog, this.overlayMenu);
                ActionDispatcher.channelPane(listModifier, channelList, CertificateCleaner.composableLambda(283920604, overlay, composer), composer, 438);
                composer.endGroup();
            }
            final ConnectionStatus connected = ConnectionStatus.CONNECTED;
            // The floating push-to-talk button needs PTT activation, the floatingPtt setting and a
            // CONNECTED status. It is aligned bottom centre in the pane, and its fourth padding
            // value is 81 on the chat tab and 9 on other tabs.
            if (pushToTalk && settings.floatingPtt && status == connected) {
                composer.startGroup(1682409935);
                final boolean pttActive = state.pttHeld;
                final boolean pttChanged = composer.changed(actions);
                Object pttRef = composer.rememberedValue();
                if (pttChanged || pttRef == empty) {
                    pttRef = new ActionRef1(1, actions, CallActionHandler.class, "setPtt", "setPtt(Z)V", 0, (byte) 5);
                    composer.updateRememberedValue(pttRef);
                }
                ActionDispatcher.pttButton(pttActive, (ActionCallback2) pttRef,
                        Objects2.paddingWithDefaults(boxScope.align(modifier, AppUtil.bottomCenter), 0.0F, 0.0F, 1.0F, (ChatTab) chatTab.getValue() == chat ? 81.0F : 9.0F, 3), composer, 0);
                composer.endGroup();
            } else {
                composer.startGroup(1682738597);
                composer.endGroup();
            }
            // Closes the pane; the bottom controls that follow are drawn in the content column
            // below it.
            composer.endNode();
            // With controls at the bottom and no keyboard, the tab bar and then the status bar
            // follow the pane; in that mode this is the only place they appear.
            if (keyboardOpen == 0 && controlsAtBottom) {
                composer.startGroup(-1062710820);
                tabBar.content(composer, changedFlags);
                statusBar.content(composer, changedFlags);
                composer.endGroup();
            } else {
                composer.startGroup(-1062634901);
                composer.endGroup();
            }
            // Closes the content column, then the outer column, so the poke list and error banner
            // land in the root box on top of everything else.
            composer.endNode();
            composer.endNode();
            final List pokes = state.pokes;
            final boolean pokeChanged = composer.changed(actions);
            Object pokeRef = composer.rememberedValue();
            if (pokeChanged || pokeRef == empty) {
                pokeRef = new ActionRef1(1, actions, CallActionHandler.class, "dismissPoke", "dismissPoke(J)V", 0, (byte) 10);
                composer.updateRememberedValue(pokeRef);
            }
            final ActionCallback2 onDismissPoke = (ActionCallback2) pokeRef;
            final Alignment topCenter = AppUtil.topCenter;
            // Pokes are aligned top centre with 56 of top padding, over the column's content.
            ScreenParts.pokeList(pokes, onDismissPoke, Objects2.paddingWithDefaults(boxScope.align(modifier, topCenter), 0.0F, 56.0F, 0.0F, 0.0F, 13), composer, 0);
            // A stream error is always shown, the connection error only while connected
            String error = null;
            // Trace: a stream message "x" gives "x" in any status. With no stream message and
            // state error "e", the result is "e" only when CONNECTED and null otherwise, so no
            // banner shows.
            String streamError = stream.message;
            if (streamError == null) {
                streamError = state.error;
                if (status == connected) {
                    error = streamError;
                }
            } else {
                error = streamError;
            }
            if (error == null) {
                composer.startGroup(-1775919528);
                composer.endGroup();
            } else {
                composer.startGroup(-1775919527);
                final boolean dismissChanged = composer.changed(actions);
                Object dismissRef = composer.rememberedValue();
                if (dismissChanged || dismissRef == empty) {
                    dismissRef = new ActionRef0(0, actions, CallActionHandler.class, "dismissError", "dismissError()V", 0, (byte) 22);
                    composer.updateRememberedValue(dismissRef);
                }
                // The banner sits top centre with 52 of top padding and is wired to dismissError.
                ActionDispatcher.errorBanner(error, (ValueProvider) dismissRef, Objects2.paddingWithDefaults(boxScope.align(modifier, topCenter), 0.0F, 52.0F, 0.0F, 0.0F, 13), 0.0F, composer, 0);
                composer.endGroup();
            }
            // Closes the root box node opened at the start.
            composer.endNode();
        } else {
            // When the inputs are unchanged and skipping is allowed, the whole group is skipped
            // and the previous output stays.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
