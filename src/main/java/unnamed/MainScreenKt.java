/*
 * Builds the app's root screen: MainScreen collects the shared connection state, cloud-sync state,
 * update state and published server list, keeps navigation in remembered strings such as the
 * current page and selected tab, and from them picks one page body plus any open dialogs. Helpers
 * such as handleConnectRequest, openSettings and normalizePage change those navigation states,
 * while connectTo and connectToServer store a nickname and address before asking the shared app
 * state to connect. ConnectScreen and VoiceScreen are nested screens, and rememberIdentity
 * supplies the display name and account id pair. Static states carry debug mode, an incoming
 * session request and the server list across every screen.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import io.github.syratia.pocketts.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.webrtc.EglBase;

/**
 * Holds only static members and is abstract, so it is never instantiated; the four fields below
 * are process-wide and are shared by every composition and helper that reads them.
 */
public abstract class MainScreenKt {
    /**
     * Global debug switch, false at start: when true, MainScreen shows VoiceScreen in place of the
     * whole navigation column, and VoiceScreen passes it to the voice panel and adds the video
     * overlay.
     */
    public static final MutableState debugEnabled = StateFactoryKt.mutableStateOf(Boolean.FALSE);
    /**
     * Holds the ServerLink of an incoming session request, or null; MainScreen reads it on every
     * pass and shows the session dialog only while it is non-null.
     */
    public static final MutableState activeSession = StateFactoryKt.mutableStateOf(null);
    /**
     * VoiceScreen reads this through getValue() and unboxes the result to a boolean, so its
     * provider must yield a non-null Boolean or the voice screen throws while composing.
     */
    public static final DeferredLogger lazyViewState = new DeferredLogger(new ValueFactory((byte) 19));
    /**
     * Published server list, starting as the shared empty list: saveServers writes the freshly
     * stored list into it, MainScreen and VoiceScreen collect it as server items, and the edit
     * sheet's save and delete actions receive the collected state.
     */
    public static final MutableStateFlow pendingNotifications = new MutableStateFlow(EmptyCollections.EMPTY_LIST);

    /**
     * Root screen: everything between startRestartGroup and endRestartGroup is one restartable
     * group, and the body runs only when shouldExecute allows it, otherwise skipToGroupEnd keeps
     * the earlier output. Remembered slots are read by position, so every rememberedValue call
     * must happen in the same order on every pass; a new or moved one inside a branch needs its
     * own replace group, or it would shift the slots after it and hand them the wrong objects.
     */
    public static final void MainScreen(int changed, Composer composer) {
        composer.startRestartGroup(-1853603475);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            // Collecting these flows subscribes this group to them, so a new connection state,
            // update state, cloud state or server list makes the whole body run again and
            // re-derive every page choice below.
            MutableState connection = ResultCallback.collectState(AppState.uiState, composer);
            // Throws NullPointerException at once when no context is provided, before the cast
            // below.
            context.getClass();
            // The host context must be the MainActivity, since its container and hub preferences
            // are needed; any other host fails here with ClassCastException.
            MainActivity activity = (MainActivity) context;
            // The cloud sync manager and the update manager both come from the same container
            // value, read twice through getValue().
            DeferredLogger components = activity.pocketContainer;
            CloudSyncManager cloudSync = ((UpdateProvider) components.getValue()).cloudSync;
            UpdateManager updates = ((UpdateProvider) components.getValue()).manager;
            ReadableState updateState = ResultCallback.collectState(updates.state, composer);
            MutableState cloudState = ResultCallback.collectState(cloudSync.state, composer);
            MutableState serverList = ResultCallback.collectState(MainScreenKt.pendingNotifications, composer);
            // The remember pattern used throughout: a slot is rebuilt when one of its keys reports
            // a change or when it still holds the empty marker of a first pass, otherwise the
            // earlier object is reused. Here the hub preferences are reopened only for a new
            // activity instance.
            boolean activityChanged = composer.changed(activity);
            Object hubPrefsValue = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (activityChanged || hubPrefsValue == empty) {
                hubPrefsValue = activity.getSharedPreferences("hub", 0);
                composer.updateRememberedValue(hubPrefsValue);
            }
            SharedPreferences preferences = (SharedPreferences) hubPrefsValue;
            // Yields the display name and account id pair; it remembers several slots of its own,
            // so this call must keep its place among the remembered values around it.
            Pair identity = rememberIdentity(context, composer);
            Object[] onboardedInputs = new Object[0];
            // The initializer is rebuilt when the hub preferences or connection state change; it
            // is combined with the bitwise or so every changed call still runs and records its
            // key, which a short-circuit or would skip.
            boolean onboardedKeys = composer.changedInstance(preferences) | composer.changed(connection);
            Object onboardedInit = composer.rememberedValue();
            if (onboardedKeys || onboardedInit == empty) {
                onboardedInit = new PrefsAction(preferences, connection, (byte) 7);
                composer.updateRememberedValue(onboardedInit);
            }
            // Onboarding flag kept across configuration changes; its initializer, built from the
            // hub preferences and connection state, supplies the value when nothing saved exists,
            // and the empty inputs array never forces it to restart.
            MutableState onboarded = (MutableState) StateHelper.rememberSaveable(onboardedInputs, (ValueProvider) onboardedInit, composer, 0);
            Object[] pageInputs = new Object[0];
            boolean pageKeys = composer.changed(connection);
            Object pageInit = composer.rememberedValue();
            if (pageKeys || pageInit == empty) {
                pageInit = new PageInit(connection, (byte) 0);
                composer.updateRememberedValue(pageInit);
            }
            // Current page name as a string such as "HOME", "LOGIN", "VOICE", "CONNECT", "AVATAR",
            // "SETTINGS" or "ROOM"; every page branch below compares against these literals, so a
            // new page needs both a branch and a matching string.
            MutableState page = (MutableState) StateHelper.rememberSaveable(pageInputs, (ValueProvider) pageInit, composer, 0);
            Object[] tabInputs = new Object[0];
            Object tabInit = composer.rememberedValue();
            if (tabInit == empty) {
                tabInit = new ValueFactory((byte) 20);
                composer.updateRememberedValue(tabInit);
            }
            // Selected tab saved as a PageName constant name rather than the enum itself, so it
            // can be saved and restored as plain text.
            MutableState selectedTab = (MutableState) StateHelper.rememberSaveable(tabInputs, (ValueProvider) tabInit, composer, 48);
            Object parsedTab;
            // Enum valueOf throws IllegalArgumentException for a name that matches no constant and
            // NullPointerException for null; both are caught and wrapped instead of crashing the
            // screen.
            try {
                parsedTab = PageName.valueOf((String) selectedTab.getValue());
            } catch (Throwable e) {
                parsedTab = ComposerUtils.wrapError(e);
            }
            PageName defaultTab = PageName.SERVERS;
            // A wrapped failure falls back to SERVERS: a saved string matching no PageName
            // constant yields an ErrorHolder and the tab becomes SERVERS, while the saved string
            // "SERVERS" maps straight to that constant.
            PageName tab = (PageName) (parsedTab instanceof ErrorHolder ? defaultTab : parsedTab);
            boolean serversKey = composer.changed(activity);
            Object serversValue = composer.rememberedValue();
            if (serversKey || serversValue == empty) {
                // Saved servers are loaded from storage once per activity instance and then held
                // in a state, so later reads in this pass do not touch storage again.
                serversValue = StateFactoryKt.mutableStateOf(Resources2.loadSavedServers(context));
                composer.updateRememberedValue(serversValue);
            }
            MutableState savedServers = (MutableState) serversValue;
            // The next four states are plain remembered values, null until set and without keys:
            // connectTarget feeds the connect form, switchTarget opens the switch dialog,
            // editTarget opens the edit sheet and pendingAction opens the text-action dialog.
            // Unlike the saveable states they are not restored after a configuration change.
            Object connectTargetValue = composer.rememberedValue();
            if (connectTargetValue == empty) {
                connectTargetValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(connectTargetValue);
            }
            MutableState connectTarget = (MutableState) connectTargetValue;
            Object switchTargetValue = composer.rememberedValue();
            if (switchTargetValue == empty) {
                switchTargetValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(switchTargetValue);
            }
            MutableState switchTarget = (MutableState) switchTargetValue;
            Object editTargetValue = composer.rememberedValue();
            if (editTargetValue == empty) {
                editTargetValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(editTargetValue);
            }
            MutableState editTarget = (MutableState) editTargetValue;
            Object pendingActionValue = composer.rememberedValue();
            if (pendingActionValue == empty) {
                pendingActionValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(pendingActionValue);
            }
            MutableState pendingAction = (MutableState) pendingActionValue;
            Object[] roomInputs = new Object[0];
            Object roomInit = composer.rememberedValue();
            if (roomInit == empty) {
                roomInit = new ValueFactory((byte) 21);
                composer.updateRememberedValue(roomInit);
            }
            // Selected room id, settings section index and previous page are saveable like the
            // page, so returning from settings or a room still works after a configuration change.
            MutableState roomId = (MutableState) StateHelper.rememberSaveable(roomInputs, (ValueProvider) roomInit, composer, 48);
            Object[] sectionInputs = new Object[0];
            Object sectionInit = composer.rememberedValue();
            if (sectionInit == empty) {
                sectionInit = new ValueFactory((byte) 22);
                composer.updateRememberedValue(sectionInit);
            }
            MutableState settingsSection = (MutableState) StateHelper.rememberSaveable(sectionInputs, (ValueProvider) sectionInit, composer, 48);
            Object[] previousInputs = new Object[0];
            Object previousInit = composer.rememberedValue();
            if (previousInit == empty) {
                previousInit = new ValueFactory((byte) 24);
                composer.updateRememberedValue(previousInit);
            }
            MutableState previousPage = (MutableState) StateHelper.rememberSaveable(previousInputs, (ValueProvider) previousInit, composer, 48);
            // Visibility flags for the info and update dialogs start false; the message state
            // starts null, and a non-null string opens the message dialog further down.
            Object infoVisibleValue = composer.rememberedValue();
            if (infoVisibleValue == empty) {
                infoVisibleValue = StateFactoryKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(infoVisibleValue);
            }
            MutableState infoDialogVisible = (MutableState) infoVisibleValue;
            Object updateVisibleValue = composer.rememberedValue();
            if (updateVisibleValue == empty) {
                updateVisibleValue = StateFactoryKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(updateVisibleValue);
            }
            MutableState updateDialogVisible = (MutableState) updateVisibleValue;
            Object messageValue = composer.rememberedValue();
            if (messageValue == empty) {
                messageValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(messageValue);
            }
            MutableState messageText = (MutableState) messageValue;
            // The permission launcher's callback is tied to the current cloud sync manager and
            // rebuilt if that instance changes; only the account tab's permission action launches
            // it.
            ResultContract permissionContract = new ResultContract((byte) 4);
            boolean cloudSyncChanged = composer.changedInstance(cloudSync);
            Object permissionCallback = composer.rememberedValue();
            if (cloudSyncChanged || permissionCallback == empty) {
                permissionCallback = new CloudSyncCallback(cloudSync, (byte) 1);
                composer.updateRememberedValue(permissionCallback);
            }
            ResultLauncher permissionLauncher = FloatMath.rememberLauncher(permissionContract, (ActionCallback2) permissionCallback, composer, 0);
            // The cloud effect is keyed on the ready and signedIn flags read here; its block
            // captures the hub preferences and the cloud, onboarding, room and page states, and
            // the block itself is rebuilt whenever any of those states report a change.
            Boolean ready = channelState(cloudState).ready;
            Boolean signedIn = channelState(cloudState).signedIn;
            boolean cloudEffectKeys = composer.changed(cloudState) | composer.changed(onboarded) | composer.changedInstance(preferences) | composer.changed(roomId) | composer.changed(page);
            Object cloudEffect = composer.rememberedValue();
            if (cloudEffectKeys || cloudEffect == empty) {
                cloudEffect = new CloudStateEffect(preferences, cloudState, onboarded, roomId, page, null, (byte) 3);
                composer.updateRememberedValue(cloudEffect);
            }
            MutableStateFlowKt.effect2(ready, signedIn, (SuspendBlock) cloudEffect, composer);
            // The count effect is keyed on the badge count alone, while its block captures the
            // cloud, onboarding, page and tab states.
            Integer badgeCount = channelState(cloudState).badgeCount;
            boolean countKeys = composer.changed(cloudState) | composer.changed(onboarded) | composer.changed(page) | composer.changed(selectedTab);
            Object countEffect = composer.rememberedValue();
            if (countKeys || countEffect == empty) {
                countEffect = new CountEffect(cloudState, onboarded, page, selectedTab, null);
                composer.updateRememberedValue(countEffect);
            }
            MutableStateFlowKt.effect1((SuspendBlock) countEffect, composer, badgeCount);
            // The auto-connect effect is keyed on three values, onboarding, cloud readiness and
            // connection phase, but its block is rebuilt when any of six inputs change, including
            // the identity pair and context, and it also captures connectTarget and switchTarget.
            Boolean onboardedKey = isOnboarded(onboarded);
            Boolean readyKey = channelState(cloudState).ready;
            ConnectionStatus statusKey = uiState(connection).phase;
            boolean autoConnectKeys = composer.changed(connection) | composer.changed(onboarded) | composer.changed(page) | composer.changed(cloudState) | composer.changed(identity) | composer.changedInstance(context);
            Object autoConnect = composer.rememberedValue();
            if (autoConnectKeys || autoConnect == empty) {
                autoConnect = new AutoConnectEffect(connection, onboarded, page, cloudState, identity, context, connectTarget, switchTarget, null);
                composer.updateRememberedValue(autoConnect);
            }
            MutableStateFlowKt.effect3(onboardedKey, readyKey, statusKey, (SuspendBlock) autoConnect, composer);
            // Keyed on connection phase and address; the block captures the context, connection
            // state and saved servers.
            ConnectionStatus status = uiState(connection).phase;
            String address = uiState(connection).address;
            boolean contextEffectKeys = composer.changed(connection) | composer.changed(savedServers) | composer.changedInstance(context);
            Object contextEffect = composer.rememberedValue();
            if (contextEffectKeys || contextEffect == empty) {
                contextEffect = new ConnectionSyncLambda(context, connection, savedServers, null, (byte) 4);
                composer.updateRememberedValue(contextEffect);
            }
            MutableStateFlowKt.effect2(status, address, (SuspendBlock) contextEffect, composer);
            // Keyed on the page and tab strings, so the block runs again on every page or tab
            // change.
            String pageKey = currentPage(page);
            String tabKey = (String) selectedTab.getValue();
            boolean pageChanged = composer.changed(page);
            Object sessionEffect = composer.rememberedValue();
            if (pageChanged || sessionEffect == empty) {
                sessionEffect = new SessionEffect(page, null, (byte) 2);
                composer.updateRememberedValue(sessionEffect);
            }
            MutableStateFlowKt.effect2(pageKey, tabKey, (SuspendBlock) sessionEffect, composer);
            // Keyed on the refreshPending flag of the cloud state, with a block that captures the
            // cloud sync manager and the cloud state.
            Boolean refreshKey = channelState(cloudState).refreshPending;
            boolean cleanupKeys = composer.changed(cloudState) | composer.changedInstance(cloudSync);
            Object cleanupEffect = composer.rememberedValue();
            if (cleanupKeys || cleanupEffect == empty) {
                cleanupEffect = new CleanupEffect(cloudSync, cloudState, null, (byte) 17);
                composer.updateRememberedValue(cleanupEffect);
            }
            MutableStateFlowKt.effect1((SuspendBlock) cleanupEffect, composer, refreshKey);
            // System back is handled here when the page is not HOME, or when onboarding is done
            // and a tab other than SERVERS is shown. Example: HOME with SERVERS selected disables
            // it, so back leaves the screen; HOME with another tab enables it.
            boolean backEnabled = !EqualsUtil.areEqual(currentPage(page), "HOME") || isOnboarded(onboarded) && tab != defaultTab;
            boolean backKeys = composer.changed(page) | composer.changed(previousPage) | composer.changed(selectedTab);
            Object backAction = composer.rememberedValue();
            if (backKeys || backAction == empty) {
                backAction = new TabNavigator(page, previousPage, selectedTab, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            UpdateDialogs.backHandler(backEnabled, (ValueProvider) backAction, composer, 0, 0);
            WeakHashMap windows = InsetsHolder.viewMap;
            // 1 while the keyboard's bottom inset is above zero, 0 otherwise; the voice bar and
            // bottom navigation are drawn only when it is 0.
            int imeVisible = InsetsHolder.current(composer).ime.getBottom((Density) composer.consume(ModifierKeys.localDensity)) > 0 ? 1 : 0;
            boolean debug = isDebugActive(MainScreenKt.debugEnabled);
            ConnectionStatus idle = ConnectionStatus.IDLE;
            // Debug mode replaces the whole navigation column with the voice screen; both branches
            // open their own replace group so their slots never mix, and the dialogs after this
            // if/else still show in either mode.
            if (debug) {
                composer.startReplaceGroup(1098618787);
                boolean debugPageChanged = composer.changed(page);
                Object debugBack = composer.rememberedValue();
                if (debugPageChanged || debugBack == empty) {
                    debugBack = new ButtonLambda(page, (byte) 6);
                    composer.updateRememberedValue(debugBack);
                }
                ValueProvider onBack = (ValueProvider) (LambdaBase) debugBack;
                boolean settingsKeys = composer.changed(settingsSection) | composer.changed(previousPage) | composer.changed(page);
                Object openSettingsAction = composer.rememberedValue();
                if (settingsKeys || openSettingsAction == empty) {
                    openSettingsAction = new SettingsLambda(settingsSection, page, previousPage, (byte) 2);
                    composer.updateRememberedValue(openSettingsAction);
                }
                VoiceScreen(onBack, (ActionCallback2) (LambdaBase) openSettingsAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                // Normal layout: a full-size column inside the safe drawing insets, holding an
                // optional update banner, a weighted content box and then the voice bar and bottom
                // navigation.
                composer.startReplaceGroup(1098624913);
                ModifierRoot root = ModifierRoot.INSTANCE;
                ComposeModifier rootModifier = AppUiUtils.applyGestureFilter(ModifierBuilder.fillMaxSize(root), InsetsHolder.current(composer).safeDrawing);
                ArrangementPolicy top = CertificateCleaner.columnTop;
                Color start = AppUtil.start;
                ColumnPolicy columnPolicy = MeasurePolicies.column(top, start, composer, 0);
                int columnKey = Long.hashCode(AppUiUtils.compoundKey(composer));
                CompositionLocalMap columnLocals = composer.currentLocalMap();
                ComposeModifier columnModifier = FloatMath.materializeModifier(composer, rootModifier);
                NodeFactoryHolder.companion.getClass();
                // Node emission pattern repeated for each layout below: startReusableNode, then
                // createNode on the first pass or useNode when reusing, then measure policy,
                // locals, composite key and modifier are set. Each such node must be closed by a
                // matching endNode.
                composer.startReusableNode();
                boolean inserting = composer.inserting;
                NodeFactory nodeFactory = LayoutNode.nodeFactory;
                if (inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeSetter setPolicy = AppUtil.setMeasurePolicy;
                NodeUpdater.set(setPolicy, composer, columnPolicy);
                NodeSetter setLocals = AppUtil.setLocalMap;
                NodeUpdater.set(setLocals, composer, columnLocals);
                Integer columnKeyValue = columnKey;
                NodeSetter setKey = AppUtil.setCompositeKey;
                NodeUpdater.set(setKey, composer, columnKeyValue);
                ComposerUtilsKt.applyCompositeKey(composer);
                NodeSetter setModifier = AppUtil.setModifier;
                NodeUpdater.set(setModifier, composer, columnModifier);
                // The update banner shows only on HOME after onboarding; both branches open a
                // replace group closed by the shared endReplaceGroup after the if, so the banner's
                // slots appear or vanish as a unit.
                if (EqualsUtil.areEqual(currentPage(page), "HOME") && isOnboarded(onboarded)) {
                    composer.startReplaceGroup(-1532684222);
                    UpdateState update = (UpdateState) updateState.getValue();
                    Object showUpdate = composer.rememberedValue();
                    if (showUpdate == empty) {
                        showUpdate = new SetterLambda(updateDialogVisible, (byte) 15);
                        composer.updateRememberedValue(showUpdate);
                    }
                    ValueProvider onShowUpdate = (ValueProvider) showUpdate;
                    boolean updatesChanged = composer.changedInstance(updates);
                    Object dismissUpdate = composer.rememberedValue();
                    if (updatesChanged || dismissUpdate == empty) {
                        dismissUpdate = new ClickLambda(updates, (byte) 4);
                        composer.updateRememberedValue(dismissUpdate);
                    }
                    UpdateDialogs.updateBanner(update, onShowUpdate, (ValueProvider) (LambdaBase) dismissUpdate, composer, 48);
                } else {
                    composer.startReplaceGroup(-268513925);
                }
                composer.endReplaceGroup();
                // Weight 1 with fill lets the content box take all column height not used by the
                // banner, voice bar and navigation.
                ComposeModifier contentModifier = ModifierBuilder.of(new FloatBooleanElement(1.0F, true));
                Alignment topStart = AppUtil.topStart;
                LayoutPolicy boxPolicy = BoxUtil.boxPolicy(topStart, false);
                int boxKey = Long.hashCode(AppUiUtils.compoundKey(composer));
                CompositionLocalMap boxLocals = composer.currentLocalMap();
                ComposeModifier boxModifier = FloatMath.materializeModifier(composer, contentModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setPolicy, composer, boxPolicy);
                NodeUpdater.set(setLocals, composer, boxLocals);
                CompositeKeys.update(boxKey, composer, setKey, composer);
                NodeUpdater.set(setModifier, composer, boxModifier);
                // Branch order matters: readiness is checked before any page, so even LOGIN waits
                // for the cloud state to be ready, and LOGIN is checked before onboarding, so
                // login can show before the welcome screen.
                if (!channelState(cloudState).ready) {
                    composer.startReplaceGroup(-199233633);
                    LoadingText.show("带上你的回响…", composer, 6);
                    composer.endReplaceGroup();
                } else if (EqualsUtil.areEqual(currentPage(page), "LOGIN")) {
                    composer.startReplaceGroup(-199231792);
                    LoginUiState channels = channelState(cloudState);
                    boolean loginPageChanged = composer.changed(page);
                    Object loginBack = composer.rememberedValue();
                    if (loginPageChanged || loginBack == empty) {
                        loginBack = new ButtonLambda(page, (byte) 0);
                        composer.updateRememberedValue(loginBack);
                    }
                    ValueProvider onBack = (ValueProvider) (LambdaBase) loginBack;
                    boolean loginSyncChanged = composer.changedInstance(cloudSync);
                    Object loginAction = composer.rememberedValue();
                    if (loginSyncChanged || loginAction == empty) {
                        loginAction = new LoginLambda(cloudSync, (byte) 4);
                        composer.updateRememberedValue(loginAction);
                    }
                    ChannelScreens.loginScreen(channels, onBack, (LoginCallback) loginAction, composer, 0);
                    composer.endReplaceGroup();
                } else if (!isOnboarded(onboarded)) {
                    composer.startReplaceGroup(-199227673);
                    boolean onboardingPageChanged = composer.changed(page);
                    Object onboardingNext = composer.rememberedValue();
                    if (onboardingPageChanged || onboardingNext == empty) {
                        onboardingNext = new SetterLambda(page, (byte) 8);
                        composer.updateRememberedValue(onboardingNext);
                    }
                    ValueProvider onNext = (ValueProvider) onboardingNext;
                    boolean onboardingKeys = composer.changed(onboarded) | composer.changedInstance(preferences);
                    Object onboardingDone = composer.rememberedValue();
                    if (onboardingKeys || onboardingDone == empty) {
                        onboardingDone = new PrefsAction(preferences, onboarded, (byte) 8);
                        composer.updateRememberedValue(onboardingDone);
                    }
                    AppUiUtils.WelcomeScreen(onNext, (ValueProvider) onboardingDone, composer, 0);
                    composer.endReplaceGroup();
                } else if (!EqualsUtil.areEqual(currentPage(page), "VOICE")) {
                    // Connect form: receives the connection state, server list and pending connect
                    // target, and its connected action captures the identity, context, page,
                    // connection and switch target.
                    if (EqualsUtil.areEqual(currentPage(page), "CONNECT")) {
                        composer.startReplaceGroup(-199219669);
                        UiState state = uiState(connection);
                        List serverItems = (List) serverList.getValue();
                        Contact target = connectContact(connectTarget);
                        boolean connectPageChanged = composer.changed(page);
                        Object connectBack = composer.rememberedValue();
                        if (connectPageChanged || connectBack == empty) {
                            connectBack = new ButtonLambda(page, (byte) 4);
                            composer.updateRememberedValue(connectBack);
                        }
                        ValueProvider onBack = (ValueProvider) (LambdaBase) connectBack;
                        boolean connectedKeys = composer.changed(identity) | composer.changed(page) | composer.changed(connection) | composer.changedInstance(context);
                        Object connectedAction = composer.rememberedValue();
                        if (connectedKeys || connectedAction == empty) {
                            ConnectAnimation request = new ConnectAnimation(identity, context, connectTarget, page, connection, switchTarget, (byte) 1);
                            composer.updateRememberedValue(request);
                            connectedAction = request;
                        }
                        ConnectScreen(state, serverItems, target, onBack, (ActionCallback2) (LambdaBase) connectedAction, composer, 8);
                        composer.endReplaceGroup();
                    } else if (!EqualsUtil.areEqual(currentPage(page), "AVATAR")) {
                        // Settings page: its own column holding a title bar and the settings panel
                        // for the current section.
                        if (EqualsUtil.areEqual(currentPage(page), "SETTINGS")) {
                            composer.startReplaceGroup(-199206199);
                            ComposeModifier settingsModifier = ModifierBuilder.fillMaxSize(root);
                            ColumnPolicy settingsPolicy = MeasurePolicies.column(top, start, composer, 0);
                            int settingsKey = Long.hashCode(AppUiUtils.compoundKey(composer));
                            CompositionLocalMap settingsLocals = composer.currentLocalMap();
                            ComposeModifier settingsNodeModifier = FloatMath.materializeModifier(composer, settingsModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, settingsPolicy);
                            NodeUpdater.set(setLocals, composer, settingsLocals);
                            CompositeKeys.update(settingsKey, composer, setKey, composer);
                            NodeUpdater.set(setModifier, composer, settingsNodeModifier);
                            // The section index picks the title from five entries, so
                            // settingsSection must hold 0 to 4; for example index 1 gives the
                            // second title, while 5 would throw IndexOutOfBoundsException.
                            String title = (String) ChannelUtils.listOf(new String[]{"个人资料与后台", "声音与播放",
                                    "发言与录音", "界面与语言", "身份与高级设置"})
                                    .get(((Number) settingsSection.getValue()).intValue());
                            boolean titleBackKeys = composer.changed(page) | composer.changed(previousPage);
                            Object titleBack = composer.rememberedValue();
                            if (titleBackKeys || titleBack == empty) {
                                titleBack = new SettingsBackLambda(previousPage, page, (byte) 0);
                                composer.updateRememberedValue(titleBack);
                            }
                            ChannelScreens.topBar(title, null, (ValueProvider) (LambdaBase) titleBack, null, composer, 0, 10);
                            // A movable group keyed by the section index gives each section its
                            // own slot identity, so switching sections does not hand one section's
                            // remembered state to another.
                            composer.startMovableGroup(13353341, ((Number) settingsSection.getValue()).intValue());
                            VoiceSettings settings = uiState(connection).voice;
                            String displayName = (String) identity.first;
                            ContextHolder handler = new ContextHolder(context, (byte) 0);
                            boolean settingsBackKeys = composer.changed(page) | composer.changed(previousPage);
                            Object settingsBack = composer.rememberedValue();
                            if (settingsBackKeys || settingsBack == empty) {
                                settingsBack = new SettingsBackLambda(previousPage, page, (byte) 1);
                                composer.updateRememberedValue(settingsBack);
                            }
                            // The avatar state is rebuilt on every pass from the connection
                            // state's own avatar, address and avatar status.
                            AppScreens.settingsPanel(settings, displayName, handler, (ValueProvider) (LambdaBase) settingsBack, ((Number) settingsSection.getValue()).intValue(),
                                    ModifierBuilder.of(new FloatBooleanElement(1.0F, true)), new AvatarState(uiState(connection).ownAvatar(), uiState(connection).address, uiState(connection).avatarStatus), true,
                                    composer, 14680064, 0);
                            // Closing order mirrors the opening: endGroup closes the movable
                            // group, endNode the settings column, endReplaceGroup the page branch.
                            composer.endGroup();
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else if (EqualsUtil.areEqual(currentPage(page), "ROOM")) {
                            composer.startReplaceGroup(-199186767);
                            ComposeModifier roomModifier = ChannelScreens.background(ModifierBuilder.fillMaxSize(root), ChannelScreens.roomBackground);
                            ColumnPolicy roomPolicy = MeasurePolicies.column(top, start, composer, 0);
                            int roomKey = Long.hashCode(AppUiUtils.compoundKey(composer));
                            CompositionLocalMap roomLocals = composer.currentLocalMap();
                            ComposeModifier roomNodeModifier = FloatMath.materializeModifier(composer, roomModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, roomPolicy);
                            NodeUpdater.set(setLocals, composer, roomLocals);
                            CompositeKeys.update(roomKey, composer, setKey, composer);
                            NodeUpdater.set(setModifier, composer, roomNodeModifier);
                            // Linear search for the room whose id equals the selected id; found
                            // ends null when the iterator runs out. Example: rooms "a", "b" with
                            // selected "b" stops on the second entry; selected "c" leaves null.
                            Iterator roomIterator = channelState(cloudState).rooms.iterator();
                            Object found;
                            do {
                                if (!roomIterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = roomIterator.next();
                            } while (!EqualsUtil.areEqual(((RoomTimeline) found).roomId, selectedRoom(roomId)));
                            RoomTimeline room = (RoomTimeline) found;
                            // Without a matching room the title falls back to a fixed string, and
                            // the body below shows an empty state with a back action instead of
                            // the timeline.
                            String title = room != null ? AppScreens.roomTitle(room, channelState(cloudState).selfId) : "云消息";
                            boolean roomPageChanged = composer.changed(page);
                            Object roomBack = composer.rememberedValue();
                            if (roomPageChanged || roomBack == empty) {
                                roomBack = new ButtonLambda(page, (byte) 1);
                                composer.updateRememberedValue(roomBack);
                            }
                            ChannelScreens.topBar(title, null, (ValueProvider) (LambdaBase) roomBack, null, composer, 0, 10);
                            // An action error from the cloud state shows a banner above the room;
                            // both branches open a replace group closed after the if.
                            String actionError = channelState(cloudState).actionError;
                            if (actionError == null) {
                                composer.startReplaceGroup(-1737490782);
                            } else {
                                composer.startReplaceGroup(-1737490781);
                                ChannelScreens.errorBanner("消息操作暂未完成。", actionError, null, composer, 6, 4);
                            }
                            composer.endReplaceGroup();
                            if (room != null) {
                                composer.startReplaceGroup(775238292);
                                boolean loading = channelState(cloudState).loading;
                                int pageIndex = channelState(cloudState).pageIndex;
                                // Load-more and room actions are rebuilt when the cloud sync
                                // manager or the room instance change, so each action targets the
                                // room shown in this pass.
                                boolean loadMoreKeys = composer.changedInstance(cloudSync) | composer.changedInstance(room);
                                Object loadMore = composer.rememberedValue();
                                if (loadMoreKeys || loadMore == empty) {
                                    loadMore = new PrefsAction(cloudSync, room, (byte) 10);
                                    composer.updateRememberedValue(loadMore);
                                }
                                ValueProvider onLoadMore = (ValueProvider) loadMore;
                                boolean roomActionKeys = composer.changedInstance(cloudSync) | composer.changedInstance(room);
                                Object roomAction = composer.rememberedValue();
                                if (roomActionKeys || roomAction == empty) {
                                    roomAction = new RoomAction(cloudSync, room, (byte) 24);
                                    composer.updateRememberedValue(roomAction);
                                }
                                AppScreens.roomScreen(room, loading, pageIndex, onLoadMore, (ActionCallback2) roomAction, composer, 6);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(775242830);
                                boolean missingPageChanged = composer.changed(page);
                                Object missingBack = composer.rememberedValue();
                                if (missingPageChanged || missingBack == empty) {
                                    missingBack = new ButtonLambda(page, (byte) 2);
                                    composer.updateRememberedValue(missingBack);
                                }
                                ChannelScreens.emptyState("会话暂不可用",
                                        "返回消息列表刷新后再试。",
                                        "返回", (ValueProvider) (LambdaBase) missingBack, composer, 438, 0);
                                composer.endReplaceGroup();
                            }
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            // Home page: a column with an optional connection error banner above a
                            // weighted box that shows the selected tab.
                            composer.startReplaceGroup(-199167564);
                            ComposeModifier homeModifier = ModifierBuilder.fillMaxSize(root);
                            ColumnPolicy homePolicy = MeasurePolicies.column(top, start, composer, 0);
                            int homeKey = Long.hashCode(AppUiUtils.compoundKey(composer));
                            CompositionLocalMap homeLocals = composer.currentLocalMap();
                            ComposeModifier homeNodeModifier = FloatMath.materializeModifier(composer, homeModifier);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, homePolicy);
                            NodeUpdater.set(setLocals, composer, homeLocals);
                            CompositeKeys.update(homeKey, composer, setKey, composer);
                            NodeUpdater.set(setModifier, composer, homeNodeModifier);
                            // The connection error banner shows only when an error exists and the
                            // phase is idle; any other case opens an empty replace group with the
                            // same key so the group structure stays stable.
                            if (uiState(connection).error != null) {
                                if (uiState(connection).phase == idle) {
                                    composer.startReplaceGroup(-1056770688);
                                    String error = uiState(connection).error;
                                    // The error was already checked non-null, so this call cannot
                                    // throw here.
                                    error.getClass();
                                    // The retry action captures identity, connection, connect
                                    // target and page, and is rebuilt when the connection,
                                    // identity or page change.
                                    boolean retryKeys = composer.changed(connection) | composer.changed(identity) | composer.changed(page);
                                    Object retry = composer.rememberedValue();
                                    if (retryKeys || retry == empty) {
                                        retry = new ActionDispatcher2(identity, connection, connectTarget, page, (byte) 5);
                                        composer.updateRememberedValue(retry);
                                    }
                                    ChannelScreens.errorBanner("语音连接未完成，账号状态不受影响。",
                                            error, (ValueProvider) retry, composer, 6, 0);
                                    composer.endReplaceGroup();
                                } else {
                                    composer.startReplaceGroup(1600027710);
                                    composer.endReplaceGroup();
                                }
                            } else {
                                composer.startReplaceGroup(1600027710);
                                composer.endReplaceGroup();
                            }
                            FloatBooleanElement weight = new FloatBooleanElement(1.0F, true);
                            LayoutPolicy tabPolicy = BoxUtil.boxPolicy(topStart, false);
                            int tabKeyHash = Long.hashCode(AppUiUtils.compoundKey(composer));
                            CompositionLocalMap tabLocals = composer.currentLocalMap();
                            ComposeModifier tabModifier = FloatMath.materializeModifier(composer, weight);
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setPolicy, composer, tabPolicy);
                            NodeUpdater.set(setLocals, composer, tabLocals);
                            CompositeKeys.update(tabKeyHash, composer, setKey, composer);
                            NodeUpdater.set(setModifier, composer, tabModifier);
                            // Dispatch on the tab's ordinal: 0 shows the servers tab, 1 the
                            // contacts tab, 2 the rooms tab and 3 the account tab; each case opens
                            // its own replace group.
                            switch (tab.ordinal()) {
                                case 0: {
                                    composer.startReplaceGroup(1787882168);
                                    LoginUiState channels = channelState(cloudState);
                                    List serverItems = (List) serverList.getValue();
                                    // Servers tab: the published server items and the locally
                                    // saved servers are passed side by side, with add, connect,
                                    // open, edit, sync and chat actions.
                                    List saved = servers(savedServers);
                                    boolean addPageChanged = composer.changed(page);
                                    Object addServer = composer.rememberedValue();
                                    if (addPageChanged || addServer == empty) {
                                        addServer = new PrefsAction(connectTarget, page, (byte) 11);
                                        composer.updateRememberedValue(addServer);
                                    }
                                    ValueProvider onAdd = (ValueProvider) addServer;
                                    boolean connectKeys = composer.changed(identity) | composer.changed(page) | composer.changed(connection) | composer.changedInstance(context);
                                    Object connectRequest = composer.rememberedValue();
                                    if (connectKeys || connectRequest == empty) {
                                        // Same connect action type as the connect form's, built
                                        // with a different tag byte; both capture identity,
                                        // context, connect target, page, connection and switch
                                        // target.
                                        ConnectAnimation request = new ConnectAnimation(identity, context, connectTarget, page, connection, switchTarget,
                                                (byte) 0);
                                        composer.updateRememberedValue(request);
                                        connectRequest = request;
                                    }
                                    ActionCallback2 onConnect = (ActionCallback2) (LambdaBase) connectRequest;
                                    boolean openPageChanged = composer.changed(page);
                                    Object openServer = composer.rememberedValue();
                                    if (openPageChanged || openServer == empty) {
                                        openServer = new SendLambda(connectTarget, page, (byte) 4);
                                        composer.updateRememberedValue(openServer);
                                    }
                                    ActionCallback2 onOpen = (ActionCallback2) openServer;
                                    Object editServer = composer.rememberedValue();
                                    if (editServer == empty) {
                                        // Edit only writes the chosen server into editTarget,
                                        // which opens the edit sheet below; it has no keys since
                                        // the state object never changes.
                                        editServer = new ValueSetter(editTarget, (byte) 2);
                                        composer.updateRememberedValue(editServer);
                                    }
                                    ActionCallback2 onEdit = (ActionCallback2) editServer;
                                    boolean syncChanged = composer.changedInstance(cloudSync);
                                    Object syncAction = composer.rememberedValue();
                                    if (syncChanged || syncAction == empty) {
                                        syncAction = new ClickLambda(cloudSync, (byte) 7);
                                        composer.updateRememberedValue(syncAction);
                                    }
                                    ValueProvider onSync = (ValueProvider) (LambdaBase) syncAction;
                                    boolean chatPageChanged = composer.changed(page);
                                    Object chatAction = composer.rememberedValue();
                                    if (chatPageChanged || chatAction == empty) {
                                        chatAction = new SetterLambda(page, (byte) 29);
                                        composer.updateRememberedValue(chatAction);
                                    }
                                    ValueProvider onChat = (ValueProvider) chatAction;
                                    ChannelScreens.serversTab(channels, serverItems, saved, onAdd, onConnect, onOpen, onEdit, onSync, onChat, composer, 1572864);
                                    composer.endReplaceGroup();
                                    break;
                                }
                                case 1: {
                                    composer.startReplaceGroup(1787894113);
                                    LoginUiState channels = channelState(cloudState);
                                    boolean contactsPageChanged = composer.changed(page);
                                    Object contactsOpen = composer.rememberedValue();
                                    if (contactsPageChanged || contactsOpen == empty) {
                                        contactsOpen = new SetterLambda(page, (byte) 0);
                                        composer.updateRememberedValue(contactsOpen);
                                    }
                                    ValueProvider onOpen = (ValueProvider) contactsOpen;
                                    boolean contactsSyncChanged = composer.changedInstance(cloudSync);
                                    Object contactsSync = composer.rememberedValue();
                                    if (contactsSyncChanged || contactsSync == empty) {
                                        contactsSync = new ClickLambda(cloudSync, (byte) 8);
                                        composer.updateRememberedValue(contactsSync);
                                    }
                                    ValueProvider onSync = (ValueProvider) (LambdaBase) contactsSync;
                                    Object contactAction = composer.rememberedValue();
                                    if (contactAction == empty) {
                                        // A contact action stores the chosen entry in
                                        // pendingAction, which opens the text-action dialog after
                                        // the main layout.
                                        contactAction = new ValueSetter(pendingAction, (byte) 3);
                                        composer.updateRememberedValue(contactAction);
                                    }
                                    ChannelScreens.contactsTab(channels, onOpen, onSync, (ActionCallback2) contactAction, composer, 3072);
                                    composer.endReplaceGroup();
                                    break;
                                }
                                case 2: {
                                    composer.startReplaceGroup(1787898451);
                                    LoginUiState channels = channelState(cloudState);
                                    boolean roomsPageChanged = composer.changed(page);
                                    Object roomsOpen = composer.rememberedValue();
                                    if (roomsPageChanged || roomsOpen == empty) {
                                        roomsOpen = new SetterLambda(page, (byte) 1);
                                        composer.updateRememberedValue(roomsOpen);
                                    }
                                    ValueProvider onOpen = (ValueProvider) roomsOpen;
                                    boolean roomsSyncChanged = composer.changedInstance(cloudSync);
                                    Object roomsSync = composer.rememberedValue();
                                    if (roomsSyncChanged || roomsSync == empty) {
                                        roomsSync = new ClickLambda(cloudSync, (byte) 8);
                                        composer.updateRememberedValue(roomsSync);
                                    }
                                    ValueProvider onSync = (ValueProvider) roomsSync;
                                    // Selecting a room captures the room id and page states, so it
                                    // can record the id and then change the page.
                                    boolean selectKeys = composer.changed(roomId) | composer.changed(page);
                                    Object selectRoom = composer.rememberedValue();
                                    if (selectKeys || selectRoom == empty) {
                                        selectRoom = new SendLambda(roomId, page, (byte) 2);
                                        composer.updateRememberedValue(selectRoom);
                                    }
                                    ChannelScreens.roomsTab(channels, onOpen, onSync, (ActionCallback2) selectRoom, composer, 0);
                                    composer.endReplaceGroup();
                                    break;
                                }
                                case 3: {
                                    composer.startReplaceGroup(1787903302);
                                    LoginUiState channels = channelState(cloudState);
                                    VoiceSettings settings = uiState(connection).voice;
                                    boolean accountPageChanged = composer.changed(page);
                                    Object accountOpen = composer.rememberedValue();
                                    if (accountPageChanged || accountOpen == empty) {
                                        accountOpen = new SetterLambda(page, (byte) 2);
                                        composer.updateRememberedValue(accountOpen);
                                    }
                                    ValueProvider onOpen = (ValueProvider) accountOpen;
                                    Object showInfo = composer.rememberedValue();
                                    if (showInfo == empty) {
                                        showInfo = new SetterLambda(infoDialogVisible, (byte) 3);
                                        composer.updateRememberedValue(showInfo);
                                    }
                                    ValueProvider onShowInfo = (ValueProvider) showInfo;
                                    boolean accountSettingsKeys = composer.changed(settingsSection) | composer.changed(previousPage) | composer.changed(page);
                                    Object accountSettings = composer.rememberedValue();
                                    if (accountSettingsKeys || accountSettings == empty) {
                                        accountSettings = new SettingsLambda(settingsSection, page, previousPage, (byte) 0);
                                        composer.updateRememberedValue(accountSettings);
                                    }
                                    ActionCallback2 onOpenSettings = (ActionCallback2) (LambdaBase) accountSettings;
                                    // The permission action is rebuilt if the launcher instance
                                    // changes, so it always launches the current launcher.
                                    boolean launcherChanged = composer.changedInstance(permissionLauncher);
                                    Object requestPermission = composer.rememberedValue();
                                    if (launcherChanged || requestPermission == empty) {
                                        requestPermission = new RoomLambda(permissionLauncher, (byte) 2);
                                        composer.updateRememberedValue(requestPermission);
                                    }
                                    ValueProvider onRequestPermission = (ValueProvider) requestPermission;
                                    // The update dialog is opened from the account tab as well as
                                    // from the home update banner; both set the same visibility
                                    // state.
                                    Object showUpdate = composer.rememberedValue();
                                    if (showUpdate == empty) {
                                        showUpdate = new SetterLambda(updateDialogVisible, (byte) 4);
                                        composer.updateRememberedValue(showUpdate);
                                    }
                                    ValueProvider onShowUpdate = (ValueProvider) showUpdate;
                                    boolean accountSyncChanged = composer.changedInstance(cloudSync);
                                    Object accountSync = composer.rememberedValue();
                                    if (accountSyncChanged || accountSync == empty) {
                                        accountSync = new ClickLambda(cloudSync, (byte) 6);
                                        composer.updateRememberedValue(accountSync);
                                    }
                                    ValueProvider onSync = (ValueProvider) (LambdaBase) accountSync;
                                    boolean avatarPageChanged = composer.changed(page);
                                    Object openAvatar = composer.rememberedValue();
                                    if (avatarPageChanged || openAvatar == empty) {
                                        openAvatar = new SetterLambda(page, (byte) 5);
                                        composer.updateRememberedValue(openAvatar);
                                    }
                                    ValueProvider onOpenAvatar = (ValueProvider) openAvatar;
                                    ChannelScreens.accountTab(channels, settings, onOpen, onShowInfo, onOpenSettings, onRequestPermission, onShowUpdate, onSync, onOpenAvatar, composer, 1575936);
                                    composer.endReplaceGroup();
                                    break;
                                }
                                default:
                                    composer.startReplaceGroup(1787880946);
                                    composer.endReplaceGroup();
                                    Failures.noWhenBranchMatched();
                                    return;
                            }
                            // The two endNode calls close the tab box and then the home column
                            // before the home branch's replace group ends.
                            composer.endNode();
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                    } else {
                        // Avatar page: the avatar state is built from the connection state, and
                        // save, reset and sync actions are tied to the current cloud sync manager.
                        composer.startReplaceGroup(-199216266);
                        LoginUiState channels = channelState(cloudState);
                        AvatarState info = new AvatarState(uiState(connection).ownAvatar(), uiState(connection).address, uiState(connection).avatarStatus);
                        boolean avatarPageChanged = composer.changed(page);
                        Object avatarBack = composer.rememberedValue();
                        if (avatarPageChanged || avatarBack == empty) {
                            avatarBack = new ButtonLambda(page, (byte) 5);
                            composer.updateRememberedValue(avatarBack);
                        }
                        ValueProvider onBack = (ValueProvider) (LambdaBase) avatarBack;
                        boolean saveChanged = composer.changedInstance(cloudSync);
                        Object saveAvatar = composer.rememberedValue();
                        if (saveChanged || saveAvatar == empty) {
                            saveAvatar = new AvatarUpdateAction(cloudSync);
                            composer.updateRememberedValue(saveAvatar);
                        }
                        ActionCallback2 onSave = (ActionCallback2) saveAvatar;
                        boolean resetChanged = composer.changedInstance(cloudSync);
                        Object resetAvatar = composer.rememberedValue();
                        if (resetChanged || resetAvatar == empty) {
                            resetAvatar = new ForwardingDialog(cloudSync);
                            composer.updateRememberedValue(resetAvatar);
                        }
                        ValueProvider onReset = (ValueProvider) resetAvatar;
                        boolean avatarSettingsKeys = composer.changed(settingsSection) | composer.changed(previousPage) | composer.changed(page);
                        Object avatarSettings = composer.rememberedValue();
                        if (avatarSettingsKeys || avatarSettings == empty) {
                            // Opens settings from the avatar page using the same section, page and
                            // previous page states as the other settings entries.
                            avatarSettings = new TabNavigator(settingsSection, page, previousPage, (byte) 0);
                            composer.updateRememberedValue(avatarSettings);
                        }
                        ValueProvider onOpenSettings = (ValueProvider) avatarSettings;
                        boolean avatarSyncChanged = composer.changedInstance(cloudSync);
                        Object avatarSync = composer.rememberedValue();
                        if (avatarSyncChanged || avatarSync == empty) {
                            avatarSync = new ClickLambda(cloudSync, (byte) 5);
                            composer.updateRememberedValue(avatarSync);
                        }
                        ChannelScreens.avatarScreen(channels, info, onBack, onSave, onReset, onOpenSettings, (ValueProvider) (LambdaBase) avatarSync, composer, 64);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Voice page: shows the voice screen with back and settings actions built from
                    // the page and settings states.
                    composer.startReplaceGroup(-199222653);
                    boolean voicePageChanged = composer.changed(page);
                    Object voiceBack = composer.rememberedValue();
                    if (voicePageChanged || voiceBack == empty) {
                        voiceBack = new ButtonLambda(page, (byte) 3);
                        composer.updateRememberedValue(voiceBack);
                    }
                    ValueProvider onBack = (ValueProvider) (LambdaBase) voiceBack;
                    boolean voiceSettingsKeys = composer.changed(settingsSection) | composer.changed(previousPage) | composer.changed(page);
                    Object voiceSettings = composer.rememberedValue();
                    if (voiceSettingsKeys || voiceSettings == empty) {
                        voiceSettings = new SettingsLambda(settingsSection, page, previousPage, (byte) 1);
                        composer.updateRememberedValue(voiceSettings);
                    }
                    VoiceScreen(onBack, (ActionCallback2) (LambdaBase) voiceSettings, composer, 0);
                    // While the connection is idle on the voice page, a side effect built on the
                    // page state is recorded; it runs after this composition is applied, not while
                    // composing.
                    if (uiState(connection).phase == idle) {
                        composer.recordSideEffect(new ButtonLambda(page, (byte) 7));
                    }
                    composer.endReplaceGroup();
                }
                // Closes the weighted content box, so the voice bar and navigation below are
                // placed under it in the root column.
                composer.endNode();
                // Voice bar and bottom navigation are drawn only after onboarding and only while
                // the keyboard is hidden.
                if (isOnboarded(onboarded) && imeVisible == 0) {
                    composer.startReplaceGroup(-264933363);
                    // The voice bar shows while a connection is active on any page except VOICE,
                    // where the full voice screen is already visible.
                    if (uiState(connection).phase != idle && !EqualsUtil.areEqual(currentPage(page), "VOICE")) {
                        composer.startReplaceGroup(-1532564790);
                        UiState state = uiState(connection);
                        boolean barPageChanged = composer.changed(page);
                        Object openVoice = composer.rememberedValue();
                        if (barPageChanged || openVoice == empty) {
                            openVoice = new SetterLambda(page, (byte) 6);
                            composer.updateRememberedValue(openVoice);
                        }
                        ValueProvider onOpenVoice = (ValueProvider) openVoice;
                        Object disconnect = composer.rememberedValue();
                        if (disconnect == empty) {
                            disconnect = new ClickLambda((byte) 9);
                            composer.updateRememberedValue(disconnect);
                        }
                        ChannelScreens.voiceBar(state, onOpenVoice, (ValueProvider) (LambdaBase) disconnect, composer, 8);
                    } else {
                        composer.startReplaceGroup(-264803845);
                    }
                    composer.endReplaceGroup();
                    // Bottom navigation shows only on HOME and VOICE; on VOICE it highlights
                    // SERVERS whatever tab is saved. Example: on VOICE with the account tab saved,
                    // the bar still marks SERVERS.
                    if (!EqualsUtil.areEqual(currentPage(page), "HOME") && !EqualsUtil.areEqual(currentPage(page), "VOICE")) {
                        composer.startReplaceGroup(-264653061);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1532560887);
                        PageName navTab = EqualsUtil.areEqual(currentPage(page), "VOICE") ? PageName.SERVERS : tab;
                        boolean navKeys = composer.changed(selectedTab) | composer.changed(page);
                        Object selectTab = composer.rememberedValue();
                        if (navKeys || selectTab == empty) {
                            selectTab = new SendLambda(selectedTab, page, (byte) 3);
                            composer.updateRememberedValue(selectTab);
                        }
                        ChannelScreens.bottomNav(navTab, (ActionCallback2) selectTab, composer, 0);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-264643141);
                    composer.endReplaceGroup();
                }
                // Closes the root column opened for the normal layout.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Dialogs are composed after the main layout in both debug and normal modes, each
            // guarded by its own state and its own replace group with distinct keys.
            Contact switchContact = switchContact(switchTarget);
            if (switchContact == null) {
                composer.startReplaceGroup(-298367374);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-298367373);
                Object dismissSwitch = composer.rememberedValue();
                if (dismissSwitch == empty) {
                    dismissSwitch = new SetterLambda(switchTarget, (byte) 7);
                    composer.updateRememberedValue(dismissSwitch);
                }
                ValueProvider onDismiss = (ValueProvider) dismissSwitch;
                // The confirm lambda is built fresh on every pass and captures page, context, the
                // contact to switch to and the switch target.
                ClearLambda confirm = new ClearLambda(page, context, switchContact, switchTarget, (byte) 4);
                AppScreens.alertDialog(onDismiss, CertificateCleaner.composableLambda(-1543038206, confirm, composer), null, CertificateCleaner.composableLambda(-1116483708, new DismissLambda(switchTarget, (byte) 4), composer), MainDialogTexts.switchDialogTitle,
                        CertificateCleaner.composableLambda(1670831687, new ProfileLambda(switchContact, (byte) 0), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            }
            Contact editContact = editContact(editTarget);
            if (editContact == null) {
                composer.startReplaceGroup(-297973519);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-297973518);
                // The edit sheet's save and delete actions are rebuilt when the context, server
                // list state or edited contact change; both receive editTarget.
                boolean saveKeys = composer.changedInstance(context) | composer.changed(serverList) | composer.changedInstance(editContact);
                Object saveServer = composer.rememberedValue();
                if (saveKeys || saveServer == empty) {
                    saveServer = new ChannelActions(context, serverList, editContact, editTarget);
                    composer.updateRememberedValue(saveServer);
                }
                ActionCallback2 onSave = (ActionCallback2) saveServer;
                boolean deleteKeys = composer.changedInstance(context) | composer.changed(serverList) | composer.changedInstance(editContact);
                Object deleteServer = composer.rememberedValue();
                if (deleteKeys || deleteServer == empty) {
                    deleteServer = new ActionDispatcher2(context, editContact, serverList, editTarget, (byte) 2);
                    composer.updateRememberedValue(deleteServer);
                }
                ValueProvider onDelete = (ValueProvider) deleteServer;
                Object dismissEdit = composer.rememberedValue();
                if (dismissEdit == empty) {
                    dismissEdit = new SetterLambda(editTarget, (byte) 9);
                    composer.updateRememberedValue(dismissEdit);
                }
                AppScreens.editServerSheet(editContact, onSave, onDelete, (ValueProvider) dismissEdit, composer, 3072);
                composer.endReplaceGroup();
            }
            // A non-null pending entry opens the text-action dialog; its content captures the tab,
            // cloud state, room id, page, pending action and message states.
            ChannelEntry textAction = pendingTextAction(pendingAction);
            if (textAction == null) {
                composer.startReplaceGroup(-297653444);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-297653443);
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new SetterLambda(pendingAction, (byte) 10);
                    composer.updateRememberedValue(dismissAction);
                }
                ValueProvider onDismiss = (ValueProvider) dismissAction;
                StreamScreenLambda content = new StreamScreenLambda(selectedTab, cloudState, textAction, roomId, page, pendingAction, messageText);
                AppScreens.alertDialog(onDismiss, CertificateCleaner.composableLambda(1049635544, content, composer), null, CertificateCleaner.composableLambda(1387923094, new DismissLambda(pendingAction, (byte) 5), composer),
                        CertificateCleaner.composableLambda(1726210644, new ItemLambda(textAction, (byte) 0), composer), CertificateCleaner.composableLambda(1895354419, new ItemLambda(textAction, (byte) 1), composer), null,
                        0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endReplaceGroup();
            }
            // Info dialog: its confirm content captures the cloud sync manager, tab, page and the
            // visibility state.
            if (isInfoDialogVisible(infoDialogVisible)) {
                composer.startReplaceGroup(1098804369);
                Object dismissInfo = composer.rememberedValue();
                if (dismissInfo == empty) {
                    dismissInfo = new SetterLambda(infoDialogVisible, (byte) 11);
                    composer.updateRememberedValue(dismissInfo);
                }
                AppScreens.alertDialog((ValueProvider) dismissInfo, CertificateCleaner.composableLambda(926087159, new ClearLambda(cloudSync, selectedTab, page, infoDialogVisible, (byte) 5), composer), null,
                        CertificateCleaner.composableLambda(-1471383371, new DismissLambda(infoDialogVisible, (byte) 6), composer), MainDialogTexts.infoDialogTitle, MainDialogTexts.infoDialogText, null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 16276);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-296460811);
                composer.endReplaceGroup();
            }
            // Update dialog: check, download, cancel, install and option actions are each rebuilt
            // only when the update manager instance changes, install also on a new context.
            if (isUpdateDialogVisible(updateDialogVisible)) {
                composer.startReplaceGroup(1098816065);
                UpdateState update = (UpdateState) updateState.getValue();
                Object dismissUpdate = composer.rememberedValue();
                if (dismissUpdate == empty) {
                    dismissUpdate = new SetterLambda(updateDialogVisible, (byte) 12);
                    composer.updateRememberedValue(dismissUpdate);
                }
                ValueProvider onDismiss = (ValueProvider) dismissUpdate;
                boolean checkChanged = composer.changedInstance(updates);
                Object checkUpdate = composer.rememberedValue();
                if (checkChanged || checkUpdate == empty) {
                    checkUpdate = new ClickLambda(updates, (byte) 10);
                    composer.updateRememberedValue(checkUpdate);
                }
                ValueProvider onCheck = (ValueProvider) (LambdaBase) checkUpdate;
                boolean downloadChanged = composer.changedInstance(updates);
                Object downloadUpdate = composer.rememberedValue();
                if (downloadChanged || downloadUpdate == empty) {
                    downloadUpdate = new ClickLambda(updates, (byte) 11);
                    composer.updateRememberedValue(downloadUpdate);
                }
                ValueProvider onDownload = (ValueProvider) (LambdaBase) downloadUpdate;
                boolean cancelChanged = composer.changedInstance(updates);
                Object cancelUpdate = composer.rememberedValue();
                if (cancelChanged || cancelUpdate == empty) {
                    cancelUpdate = new ClickLambda(updates, (byte) 12);
                    composer.updateRememberedValue(cancelUpdate);
                }
                ValueProvider onCancel = (ValueProvider) (LambdaBase) cancelUpdate;
                boolean installKeys = composer.changedInstance(updates) | composer.changedInstance(context);
                Object installUpdate = composer.rememberedValue();
                if (installKeys || installUpdate == empty) {
                    installUpdate = new PrefsAction(updates, context, (byte) 9);
                    composer.updateRememberedValue(installUpdate);
                }
                ValueProvider onInstall = (ValueProvider) installUpdate;
                boolean optionChanged = composer.changedInstance(updates);
                Object updateOption = composer.rememberedValue();
                if (optionChanged || updateOption == empty) {
                    updateOption = new AutomaticHandler(updates);
                    composer.updateRememberedValue(updateOption);
                }
                UpdateDialogs.updateDialog(update, onDismiss, onCheck, onDownload, onCancel, onInstall, (ActionCallback2) (LambdaBase) updateOption, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-296298123);
                composer.endReplaceGroup();
            }
            // A non-null message string opens a dialog that shows it; dismissing goes through the
            // message state.
            String shownMessage = message(messageText);
            if (shownMessage == null) {
                composer.startReplaceGroup(-296279927);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-296279926);
                Object dismissMessage = composer.rememberedValue();
                if (dismissMessage == empty) {
                    dismissMessage = new SetterLambda(messageText, (byte) 13);
                    composer.updateRememberedValue(dismissMessage);
                }
                AppScreens.alertDialog((ValueProvider) dismissMessage, CertificateCleaner.composableLambda(-1847769616, new DismissLambda(messageText, (byte) 7), composer), null, null, null,
                        CertificateCleaner.composableLambda(1366100277, new TextLambda(shownMessage, (byte) 3), composer), null, 0L, 0L, 0L, 0L, null, composer, 1572918, 16316);
                composer.endReplaceGroup();
            }
            // Session dialog, driven by the global activeSession state rather than by anything
            // remembered here.
            ServerLink session = (ServerLink) MainScreenKt.activeSession.getValue();
            if (session == null) {
                composer.startReplaceGroup(-296072754);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-296072753);
                String guestName = session.nickname;
                // Guest name falls back step by step: the session's nickname, then the identity's
                // display name, then a fixed default when both are blank.
                if (StringUtils.isBlank(guestName)) {
                    guestName = (String) identity.first;
                }
                if (StringUtils.isBlank(guestName)) {
                    guestName = "回响访客";
                }
                String serverName = uiState(connection).serverName;
                // The server label uses the server name, or the address when the name is blank,
                // and is passed only while a connection is active; when idle the dialog gets null.
                String shownServer = StringUtils.isBlank(serverName) ? uiState(connection).address : serverName;
                String connectedServer = uiState(connection).phase != idle ? shownServer : null;
                boolean acceptKeys = composer.changed(onboarded) | composer.changed(page) | composer.changedInstance(context) | composer.changedInstance(session) | composer.changed(guestName);
                Object acceptSession = composer.rememberedValue();
                if (acceptKeys || acceptSession == empty) {
                    acceptSession = new NodeSyncResult(onboarded, page, context, session, guestName);
                    composer.updateRememberedValue(acceptSession);
                }
                ActionCallback2 onAccept = (ActionCallback2) acceptSession;
                Object dismissSession = composer.rememberedValue();
                if (dismissSession == empty) {
                    dismissSession = new ValueFactory((byte) 23);
                    composer.updateRememberedValue(dismissSession);
                }
                ChannelScreens.sessionDialog(session, guestName, connectedServer, onAccept, (ValueProvider) dismissSession, composer, 24576);
                composer.endReplaceGroup();
            }
            // Version prompt: only while idle and when the connection state asks for a level above
            // zero.
            if (uiState(connection).phase == idle && uiState(connection).neededLevel > 0) {
                composer.startReplaceGroup(-295406253);
                Object installedValue = composer.rememberedValue();
                if (installedValue == empty) {
                    MutableStateFlow errors = LevelState.flow;
                    Integer installedVersion = null;
                    try {
                        // Declares the checked exception so the catch below is allowed.
                        if (false) {
                            throw (LevelReadException) null;
                        }
                        // The installed version is computed once and remembered; a read failure
                        // leaves null, which is remembered too, so the prompt stays hidden on
                        // later passes without another read.
                        installedVersion = new IdentityStore(context).load().computeIntHash();
                    } catch (LevelReadException e) {
                        // The installed version stays unknown.
                    }
                    composer.updateRememberedValue(installedVersion);
                    installedValue = installedVersion;
                }
                Integer installed = (Integer) installedValue;
                // The prompt needs a known installed version; otherwise an empty replace group
                // keeps the structure stable.
                if (installed != null) {
                    composer.startReplaceGroup(1098852238);
                    int installedCode = installed;
                    Integer requiredVersion = uiState(connection).neededLevel;
                    boolean promptPageChanged = composer.changed(page);
                    Object openUpdate = composer.rememberedValue();
                    if (promptPageChanged || openUpdate == empty) {
                        openUpdate = new SetterLambda(page, (byte) 14);
                        composer.updateRememberedValue(openUpdate);
                    }
                    ValueProvider onUpdate = (ValueProvider) openUpdate;
                    AppState appState = AppState.instance;
                    Object dismissPrompt = composer.rememberedValue();
                    if (dismissPrompt == empty) {
                        dismissPrompt = new ClickLambda((byte) 13);
                        composer.updateRememberedValue(dismissPrompt);
                    }
                    ConfirmDialogs.versionPrompt(installedCode, requiredVersion, onUpdate, (ValueProvider) (LambdaBase) dismissPrompt, composer, 6, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-295164267);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-295158315);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a restart lambda holding the same changed flags, so this screen
        // can be recomposed by itself later.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new VoiceScreenRestart((byte) 19, changed, null, null);
        }
    }

    /**
     * Derives the start page from the current page: "SETTINGS" and null both become "HOME",
     * anything else passes through. Example: "ROOM" stays "ROOM", while "SETTINGS" gives "HOME".
     */
    public static final void normalizePage(MutableState currentPage, MutableState visibleStartPage) {
        String result;
        String targetId = (String) currentPage.getValue();
        // The settings page is never restored as the start page.
        if (EqualsUtil.areEqual(targetId, "SETTINGS")) {
            result = null;
        } else {
            result = targetId;
        }
        if (result == null) {
            result = "HOME";
        }
        visibleStartPage.setValue(result);
    }

    /**
     * Routes a connect request for one contact: to the connect form, to the voice page, to the
     * switch dialog, or to the voice page plus a new connection, in that order of checks.
     */
    public static final void handleConnectRequest(Pair identity, Context context, MutableState connectTarget, MutableState page, MutableState connection, MutableState switchTarget, Contact contact) {
        String nickname = contact.nickname;
        // Without any nickname, from the contact or from the identity, the connect form collects
        // it first instead of connecting.
        if (StringUtils.isBlank(nickname) && StringUtils.isBlank((CharSequence) identity.first)) {
            connectTarget.setValue(contact);
            page.setValue("CONNECT");
            return;
        }
        // When a connection is already active, only the same address with a matching nickname
        // reuses it by opening VOICE; anything else, such as another address, lands on the switch
        // dialog.
        if (((UiState) connection.getValue()).phase != ConnectionStatus.IDLE) {
            if (ResultCallback.sameAddress(contact.address, ((UiState) connection.getValue()).address)) {
                // A blank contact nickname counts as a match for the active connection at the same
                // address.
                if (StringUtils.isBlank(nickname)) {
                    page.setValue("VOICE");
                    return;
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
                RegexUtil.ensureMigrated(context);
                String fallback = "";
                // The saved nickname falls back to the saved account username and then to the
                // empty string. Example: nickname "" and username "amy" compare the contact's
                // nickname against "amy".
                String savedNickname = sharedPreferences.getString("nickname", "");
                if (savedNickname == null) {
                    savedNickname = "";
                }
                if (StringUtils.isBlank(savedNickname)) {
                    String username = sharedPreferences.getString("account-username", "");
                    savedNickname = username != null ? username : fallback;
                }
                if (nickname.equals(savedNickname)) {
                    page.setValue("VOICE");
                    return;
                }
            }
            // Already connected elsewhere: ask before switching.
            switchTarget.setValue(contact);
            return;
        }
        // Idle connection: the page moves to VOICE before the connection starts, so the voice
        // screen shows its waiting text until the phase changes.
        page.setValue("VOICE");
        connectTo(context, contact);
    }

    /**
     * These getters only read and cast a state's value; a value of another type throws
     * ClassCastException at the cast.
     */
    public static final UiState uiState(MutableState state) {
        return (UiState) state.getValue();
    }

    public static final List servers(MutableState state) {
        return (List) state.getValue();
    }

    public static final Contact connectContact(MutableState state) {
        return (Contact) state.getValue();
    }

    public static final LoginUiState channelState(MutableState state) {
        return (LoginUiState) state.getValue();
    }

    public static final Contact switchContact(MutableState state) {
        return (Contact) state.getValue();
    }

    public static final Contact editContact(MutableState state) {
        return (Contact) state.getValue();
    }

    public static final ChannelEntry pendingTextAction(MutableState state) {
        return (ChannelEntry) state.getValue();
    }

    public static final String selectedRoom(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * The boolean getters unbox the value, so the state must hold a non-null Boolean.
     */
    public static final boolean isInfoDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isUpdateDialogVisible(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final String message(MutableState state) {
        return (String) state.getValue();
    }

    public static final boolean isDebugActive(MutableState state) {
        return (Boolean) state.getValue();
    }

    public static final boolean isOnboarded(MutableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Returns the raw page string; callers compare it against literals such as "HOME" or "VOICE".
     */
    public static final String currentPage(MutableState state) {
        return (String) state.getValue();
    }

    /**
     * Entry point for every settings link: section index first, then previous page, then page, so
     * the previous page records where settings were opened from. Example: from "VOICE" with index
     * 2, previousPage becomes "VOICE" and page "SETTINGS".
     */
    public static final void openSettings(MutableState section, MutableState page, MutableState previousPage, int index) {
        section.setValue(index);
        // Remember where to return when settings close.
        previousPage.setValue((String) page.getValue());
        page.setValue("SETTINGS");
    }

    /**
     * Connect form screen: derives initial nickname, account id, address and password from the
     * target contact and stored identity, then shows the form with a remembered submit action.
     */
    public static final void ConnectScreen(UiState state, List servers, Contact target, ValueProvider onBack, ActionCallback2 onConnected, Composer composer, int changed) {
        composer.startRestartGroup(552680314);
        // Each argument takes three bits of the dirty flags: 4, 32, 256, 2048 and 16384 mark a
        // changed argument, 2, 16, 128, 1024 and 8192 an unchanged one.
        int dirtyBase = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(servers) ? 32 : 16) | (composer.changed(target) ? 256 : 128) | (composer.changedInstance(onBack) ? 2048 : 1024);
        int dirty = (composer.changedInstance(onConnected) ? 16384 : 8192) | dirtyBase;
        // The body is skipped only when the masked flags equal 9362, every argument unchanged and
        // bit 0 clear. Example: a new onConnected sets 16384 in place of 8192, the masked value
        // becomes 1170, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            Object clientValue = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (clientValue == empty) {
                // The identity store is remembered without keys, so it stays bound to the context
                // of the first pass.
                clientValue = new IdentityStore(context);
                composer.updateRememberedValue(clientValue);
            }
            IdentityStore client = (IdentityStore) clientValue;
            Pair identity = rememberIdentity(context, composer);
            String nickname;
            // The nickname uses the target's nickname when it is non-blank and otherwise the
            // identity's display name; without a target it is the display name too.
            if (target != null) {
                nickname = target.nickname;
                if (nickname != null) {
                    if (StringUtils.isBlank(nickname)) {
                        nickname = (String) identity.first;
                    }
                    if (nickname == null) {
                        nickname = (String) identity.first;
                    }
                } else {
                    nickname = (String) identity.first;
                }
            } else {
                nickname = (String) identity.first;
            }
            String accountId = (String) identity.second;
            String password = "";
            String address;
            // Without a target, or with a null address, the form starts with an empty address.
            if (target == null || (address = target.address) == null) {
                address = "";
            }
            if (target != null) {
                String targetPassword = target.password;
                // A password stored on the contact is used as is; only a blank one triggers the
                // lookup of the remembered encrypted password.
                if (StringUtils.isBlank(targetPassword)) {
                    // Only reuse the stored password for the server it was saved for.
                    String rememberedAddress = client.settings.getString("address", "");
                    // Example: remembered address "a.example" and target address "a.example" let
                    // the stored password through; a different target address leaves the password
                    // empty.
                    if (ResultCallback.sameAddress(rememberedAddress == null ? "" : rememberedAddress, target.address)) {
                        try {
                            // Declares the checked exception so the catch below is allowed.
                            if (false) {
                                throw (CryptoException) null;
                            }
                            targetPassword = RegexUtil.readEncrypted(client.secureSettings, "serverPassword", "settings/serverPassword", client.settings);
                            // A null read result leaves the password empty.
                            if (targetPassword != null) {
                                password = targetPassword;
                            }
                        } catch (CryptoException e) {
                            int logLevel = AppConstants.logLevel;
                            // A failed decrypt is logged and the form opens with an empty password
                            // instead of failing.
                            Log.i("PocketTS", "The remembered server password can't be read: " + e.getMessage());
                        }
                    }
                } else {
                    password = targetPassword;
                }
            }
            String error = state.error;
            // The submit action is rebuilt on a new context or store, on changed servers ((dirty &
            // 0x70) == 32), on a changed onConnected ((dirty & 0xe000) == 16384), or on a changed
            // state, seen either in the flags or by a direct check.
            boolean submitKeys = composer.changedInstance(context) | composer.changedInstance(client) | (dirty & 0x70) == 32 | (0xe000 & dirty) == 16384
                    | ((dirty & 0xe) == 4 || composer.changedInstance(state));
            Object submit = composer.rememberedValue();
            if (submitKeys || submit == empty) {
                AddressSubmitAction submitAction = new AddressSubmitAction(context, client, servers, onConnected, state);
                composer.updateRememberedValue(submitAction);
                submit = submitAction;
            }
            // Shifting by 6 and masking with 0x70000 moves onBack's flag bits, 1024 to 4096, into
            // bits 16 to 18 of the flags passed on.
            ChannelScreens.connectForm(nickname, accountId, address, password, error, onBack, (SubmitFunction) submit, composer, dirty << 6 & 0x70000);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateCheckContent(state, servers, target, onBack, onConnected, changed);
        }
    }

    /**
     * Voice screen: shows a waiting text while the connection is idle, otherwise a box with the
     * voice panel and, in debug mode, a video overlay.
     */
    public static final void VoiceScreen(ValueProvider onBack, ActionCallback2 onOpenSettings, Composer composer, int changed) {
        composer.startRestartGroup(2140765448);
        // Two arguments, three flag bits each: 4 or 2 for onBack, 32 or 16 for onOpenSettings; the
        // body is skipped only when the masked value is 18, both unchanged and bit 0 clear.
        int dirty = (composer.changedInstance(onBack) ? 4 : 2) | changed | (composer.changedInstance(onOpenSettings) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            AppState appState = AppState.instance;
            ReadableState connection = ResultCallback.collectState(AppState.uiState, composer);
            ReadableState servers = ResultCallback.collectState(pendingNotifications, composer);
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            Object clientValue = composer.rememberedValue();
            EmptyMarker empty = SharedHolder.defaultStyle;
            if (clientValue == empty) {
                clientValue = new IdentityStore(context);
                composer.updateRememberedValue(clientValue);
            }
            IdentityStore client = (IdentityStore) clientValue;
            // The remembered effect has no inputs of its own but is keyed on the watched stream
            // value, so a new value restarts it.
            Integer frameKey = ((UiState) connection.getValue()).stream.watching;
            Object idleEffect = composer.rememberedValue();
            if (idleEffect == empty) {
                idleEffect = new ModalContinuation(2, null, (byte) 1);
                composer.updateRememberedValue(idleEffect);
            }
            MutableStateFlowKt.effect1((SuspendLambda) idleEffect, composer, frameKey);
            // Replace groups here are closed with endGroup; each opened group still has exactly
            // one matching close.
            if (((UiState) connection.getValue()).phase == ConnectionStatus.IDLE) {
                composer.startReplaceGroup(-425506122);
                LoadingText.show("正在准备语音连接…", composer, 6);
                composer.endGroup();
            } else {
                composer.startReplaceGroup(-425451128);
                // The video surface context comes from the shared voice service and is passed to
                // both the panel and the overlay.
                EglBase eglBase = AppState.voiceService().eglBase;
                LayoutPolicy boxPolicy = BoxUtil.boxPolicy(AppUtil.topStart, false);
                int boxKey = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentLocalMap();
                ComposeModifier modifier = FloatMath.materializeModifier(composer, ModifierRoot.INSTANCE);
                NodeFactoryHolder.companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(LayoutNode.nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(AppUtil.setMeasurePolicy, composer, boxPolicy);
                NodeUpdater.set(AppUtil.setLocalMap, composer, locals);
                Integer boxKeyValue = boxKey;
                NodeUpdater.set(AppUtil.setCompositeKey, composer, boxKeyValue);
                ComposerUtilsKt.applyCompositeKey(composer);
                NodeUpdater.set(AppUtil.setModifier, composer, modifier);
                UiState state = (UiState) connection.getValue();
                ContextHolder handler = new ContextHolder(context, (byte) 0);
                String displayName = client.displayName();
                List serverItems = (List) servers.getValue();
                boolean lazyView = (Boolean) MainScreenKt.lazyViewState.getValue();
                MutableState debug = MainScreenKt.debugEnabled;
                // Shifting by 6 and masking with 0x1f80 moves the change bits of onBack and
                // onOpenSettings, bits 1 to 6, up to bits 7 to 12 of the second flags word.
                VoicePanel.show(state, handler, displayName, null, null, serverItems, eglBase, lazyView, (Boolean) debug.getValue(), onBack, onOpenSettings, composer, 56,
                        dirty << 6 & 0x1f80);
                if ((Boolean) debug.getValue()) {
                    composer.startReplaceGroup(322422510);
                    VideoOverlay.show(((UiState) connection.getValue()).stream, eglBase, composer, 8);
                } else {
                    composer.startReplaceGroup(1405190128);
                }
                // Closing order: the overlay's replace group, then the box node, then the non-idle
                // branch's group.
                composer.endGroup();
                composer.endNode();
                composer.endGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new VoiceScreenRestart((byte) 18, changed, onBack, onOpenSettings);
        }
    }

    /**
     * Stores the nickname and address in the settings preferences, asks for microphone permission
     * when it is missing, and starts the connection through the shared app state.
     */
    public static void connectToServer(Context context, String address, String nickname, String password, Integer port, String defaultChannel, String channelPassword,
            String privilegeKey, int defaults) {
        // Bits of the mask select the default for omitted arguments.
        Integer portValue = (defaults & 0x10) != 0 ? null : port;
        // Example: mask 224 sets 0x20, 0x40 and 0x80 but not 0x10, so the port is kept while
        // channel, channel password and privilege key become empty strings.
        String channelValue = (defaults & 0x20) != 0 ? "" : defaultChannel;
        String channelPasswordValue = (defaults & 0x40) != 0 ? "" : channelPassword;
        String privilegeKeyValue = (defaults & 0x80) != 0 ? "" : privilegeKey;
        SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
        RegexUtil.ensureMigrated(context);
        // The nickname is written before the address is checked, so a null address throws only
        // after the nickname is already stored.
        sharedPreferences.edit().putString("nickname", nickname).apply();
        address.getClass();
        sharedPreferences.edit().putString("address", address).apply();
        MainActivity activity = MainActivity.instance;
        // checkSelfPermission returns 0 when granted; when it is not, the request is only
        // launched, and the connection below starts without waiting for the answer.
        if (activity != null && activity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
            activity.recordAudioPermissionLauncher.launch("android.permission.RECORD_AUDIO");
        }
        AppState.instance.startConnection(context, address, nickname, password, portValue, channelValue, channelPasswordValue, privilegeKeyValue);
    }

    /**
     * Connects to a saved contact, filling a blank nickname from the saved nickname and then from
     * the saved account username, as handleConnectRequest does when comparing.
     */
    public static final void connectTo(Context context, Contact contact) {
        String address = contact.address;
        String nickname = contact.nickname;
        if (StringUtils.isBlank(nickname)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("settings", 0);
            RegexUtil.ensureMigrated(context);
            String fallback = "";
            nickname = sharedPreferences.getString("nickname", "");
            if (nickname == null) {
                nickname = "";
            }
            if (StringUtils.isBlank(nickname)) {
                String username = sharedPreferences.getString("account-username", "");
                nickname = username != null ? username : fallback;
            }
        }
        // Mask 224 keeps the contact's port and clears channel, channel password and privilege key
        // to empty strings.
        connectToServer(context, address, nickname, contact.password, contact.port, null, null, null, 224);
    }

    /**
     * Returns the current display name and account id pair from a remembered state that a
     * preference listener keeps current; each remembered slot is rebuilt when the context changes.
     */
    public static final Pair rememberIdentity(Context context, Composer composer) {
        context.getClass();
        boolean clientKey = composer.changed(context);
        Object clientValue = composer.rememberedValue();
        EmptyMarker empty = SharedHolder.defaultStyle;
        if (clientKey || clientValue == empty) {
            clientValue = new IdentityStore(context);
            composer.updateRememberedValue(clientValue);
        }
        IdentityStore client = (IdentityStore) clientValue;
        boolean prefsKey = composer.changed(context);
        Object prefsValue = composer.rememberedValue();
        if (prefsKey || prefsValue == empty) {
            prefsValue = context.getSharedPreferences("settings", 0);
            composer.updateRememberedValue(prefsValue);
        }
        SharedPreferences preferences = (SharedPreferences) prefsValue;
        boolean identityKey = composer.changed(context);
        Object identityValue = composer.rememberedValue();
        if (identityKey || identityValue == empty) {
            String displayName = client.displayName();
            String accountId = client.accountId();
            // The pair is read once when the slot is created; later changes reach it through the
            // listener below, not by rereading here.
            identityValue = StateFactoryKt.mutableStateOf(new Pair(displayName, accountId));
            composer.updateRememberedValue(identityValue);
        }
        ReadableState identity = (MutableState) identityValue;
        boolean listenerKeys = composer.changed(identity) | composer.changedInstance(client) | composer.changedInstance(preferences);
        Object listener = composer.rememberedValue();
        if (listenerKeys || listener == empty) {
            listener = new IdentityListener(preferences, client, identity, (byte) 14);
            composer.updateRememberedValue(listener);
        }
        // The listener is tied to the preferences object as its key, so a new preferences instance
        // disposes the old registration before adding a new one.
        MutableStateFlowKt.disposableEffect(preferences, (ActionCallback2) listener, composer);
        return (Pair) identity.getValue();
    }

    /**
     * Stores the given servers, reads the stored list back, and publishes that list, not the
     * argument, to pendingNotifications, so collectors see exactly what storage holds.
     */
    public static final void saveServers(Context context, ArrayList servers) {
        ContextInfoCollector.storeServers(context, servers);
        List stored = ContextInfoCollector.collectInfo(context);
        MutableStateFlow flow = MainScreenKt.pendingNotifications;
        flow.getClass();
        // Publishes the stored list whatever the flow held before.
        flow.updateState(null, stored);
    }
}
