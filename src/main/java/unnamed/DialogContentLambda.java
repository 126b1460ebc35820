/*
 * Renders one of six Compose-style UI bodies, chosen by caseIndex inside a single invoke: a
 * scrollable channel picker, a server information panel built from a string property map, an
 * avatar settings row, and three two-button dialog footers (cancel with done, poke or clear
 * history). The three captured fields are plain Objects whose type changes per branch, so each
 * branch casts them itself and a lambda built with the wrong case number fails with a
 * ClassCastException. Each branch first asks the composer whether to run and otherwise skips to
 * the group end. Layout nodes follow a fixed start, create-or-reuse, set-properties, children, end
 * sequence, and click handlers are cached in composer slots and rebuilt only when the values they
 * close over change.
 */
package unnamed;

import android.content.res.Resources;
import android.content.Context;

import app.shengqiao.ts.debug.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Composable lambda bodies for the channel list, the server info panel, the avatar settings and
 * the button rows of several dialogs. {@link #caseIndex} selects the body that runs.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DialogContentLambda implements ComposableFunction3 {
    // Selects the branch in invoke: 0 to 4 pick the matching case, and every other byte value,
    // negatives included, runs the avatar settings body in the default branch.
    public final byte caseIndex;
    // Captured values whose runtime type depends on caseIndex. For example, the first is a List of
    // pairs in case 0, a Map of server properties in case 2 and an AvatarState in the default
    // branch.
    public final Object capturedFirst;
    public final Object capturedSecond;
    public final Object capturedThird;

    // Stores the arguments in slot order: dismiss goes first, onSubmit second and state third.
    // This is the layout the button-row branches 1 and 3 read back.
    public DialogContentLambda(ValueProvider dismiss, ActionCallback2 onSubmit, MutableState state, byte caseIndex) {
        this.caseIndex = caseIndex;
        capturedFirst = dismiss;
        capturedSecond = onSubmit;
        capturedThird = state;
    }

    @Override
    public final Object invoke(Object receiver, Object composerObj, Object changedObj) {
        byte caseIndex = this.caseIndex;
        // Shared across branches: vn creates a layout node when the composer is inserting, n is
        // the empty modifier that every modifier chain starts from, and emptySlot is the marker
        // rememberedValue returns before anything has been stored in that slot.
        NodeFactory vn = LayoutNode.nodeFactory;
        ModifierRoot n = ModifierRoot.INSTANCE;
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptySlot = SharedHolder.defaultStyle;
        switch (caseIndex) {
            case 0:
                {
                    LayoutNodeSetter pv1 = LayoutNodeSetter.setModifier;
                    LayoutNodeSetter pv2 = LayoutNodeSetter.setCompositeKeyHash;
                    LayoutNodeSetter pv3 = LayoutNodeSetter.setCompositionLocalMap;
                    LayoutNodeSetter pv4 = LayoutNodeSetter.setMeasurePolicy;
                    List allClients = (List) capturedFirst;
                    ClientInfo selfClientId = (ClientInfo) capturedThird;
                    ActionCallback2 onMoveClient = (ActionCallback2) capturedSecond;
                    ColumnScopeInstance $this$Row = (ColumnScopeInstance) receiver;
                    Composer $composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    // Calling getClass on the receiver throws a NullPointerException if the scope
                    // is null, before anything is emitted.
                    $this$Row.getClass();
                    // The second argument is false only when bit 4 of changed is set and bit 0 is
                    // clear. For example, changed = 0x10 gives false while 0x11 or 0x00 gives
                    // true. When shouldExecute refuses, the else branch skips the rest of the
                    // group instead of emitting it.
                    if ($composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The outer column fills the width, stops growing at a height of 380 and
                        // scrolls vertically with a remembered scroll state, so a long channel
                        // tree stays inside that height.
                        ComposeModifier n2 = Button.verticalScroll(
                                SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(n, 1.0F), 0.0F, 380.0F, 1),
                                ChannelUtils.rememberScrollState($composer), true);
                        ColumnPolicy columnmeasurepolicy = ColumnUtil.columnPolicy(
                                ComposeSupport.top, AppUtil.startAlignment, $composer, 0);
                        // The composer's long compound key hash is folded to an int by
                        // Long.hashCode before it is stored on the node.
                        int currentComposeKeyHash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap ad = $composer.currentLocalMap();
                        ComposeModifier md = FloatMath.materialize($composer, n2);
                        ComposeLayoutEmitters.DEFAULT.getClass();
                        // Opens the column node. A fresh node is created only while the composer
                        // is inserting, otherwise the existing one is reused. Measure policy,
                        // local map and key hash are then set, the node is checked to be active
                        // before the modifier is applied, and the matching endNode comes after all
                        // child rows.
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(vn);
                        } else {
                            $composer.useNode();
                        }
                        NodeUpdater.set(pv4, $composer, columnmeasurepolicy);
                        NodeUpdater.set(pv3, $composer, ad);
                        NodeUpdater.set(pv2, $composer, currentComposeKeyHash);
                        ComposeUpdaterKt.requireActiveNode($composer);
                        NodeUpdater.set(pv1, $composer, md);
                        // Wraps the whole per-channel loop in one replaceable group so that a
                        // change in the number of rows stays inside it. It is closed by the
                        // endGroup after the loop.
                        $composer.startReplaceableGroup(1059511882);
                        // Each pair holds a ChannelUpdate and its tree depth as a Number. The list
                        // order is the display order.
                        for (Pair pair : (List<Pair>) allClients) {
                            ChannelUpdate previousSequence = (ChannelUpdate) pair.first;
                            int index = ((Number) pair.second).intValue();
                            // The row is the current channel when its id equals the channelId of
                            // the captured ClientInfo. That row is shown as disabled and
                            // highlighted instead of clickable.
                            boolean isSelf = previousSequence.id == selfClientId.channelId;
                            ComposeModifier m2 = UiTokens.paddingAll(SizeModifiers.fillMaxWidth(n, 1.0F), 8.0F);
                            boolean enabled = !isSelf;
                            // The non-short-circuit | makes both the callback check and the
                            // channel check run on every pass, even when the first already reports
                            // a change.
                            boolean shouldBeDisabled = $composer.changed(onMoveClient) | $composer.changedInstance(previousSequence);
                            Object wantedState = $composer.rememberedValue();
                            // The click handler is rebuilt on the first pass, when the slot still
                            // holds emptySlot, or when either input changed. Otherwise the cached
                            // ActionTask is reused, so the clickable modifier receives the same
                            // instance.
                            if (shouldBeDisabled || wantedState == emptySlot) {
                                wantedState = new ActionTask(onMoveClient, previousSequence, (byte) 0);
                                $composer.updateRememberedValue(wantedState);
                            }
                            // entries are indented by their depth in the channel tree
                            ComposeModifier m1i = PaddingModifiers.paddingSides(
                                    ClickModifiers.clickable(m2, enabled, null, (ValueProvider) wantedState, 14),
                                    index * 16 + 8, 10.0F, 8.0F, 10.0F);
                            VerticalBias alignment = AppUtil.centerVertically;
                            // Each channel row lays its children out horizontally with a spacing
                            // of 8 and centers them vertically.
                            RowPolicy boxmeasurepolicy = RowUtil.rowPolicy(
                                    new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), alignment, $composer, 54);
                            int currentComposeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
                            CompositionLocalMap ad2 = $composer.currentLocalMap();
                            ComposeModifier md2 = FloatMath.materialize($composer, m1i);
                            ComposeLayoutEmitters.DEFAULT.getClass();
                            $composer.startNode();
                            if ($composer.inserting) {
                                $composer.createNode(vn);
                            } else {
                                $composer.useNode();
                            }
                            NodeUpdater.set(pv4, $composer, boxmeasurepolicy);
                            NodeUpdater.set(pv3, $composer, ad2);
                            NodeUpdater.set(pv2, $composer, currentComposeKeyHash2);
                            ComposeUpdaterKt.requireActiveNode($composer);
                            NodeUpdater.set(pv1, $composer, md2);
                            // An empty display name falls back to the raw name field, so a row
                            // never shows blank text while a name is present.
                            String displayName = previousSequence.displayName();
                            if (StringUtils.isEmpty(displayName)) {
                                displayName = previousSequence.name;
                            }
                            // The current channel's name uses the primary text color and all other
                            // channels use the muted one, at size 15.
                            long me1 = isSelf ? ThemeColors.textPrimary : ThemeColors.textMuted;
                            long f2 = TextSizes.sp(15);
                            ComposeComponents.RenderText(displayName, new FloatBooleanElement(1.0F, true), me1, f2, null, null,
                                    0L, null, 0L, 2, false, 1, 0, null, $composer,
                                    24576, 24960, 241640);
                            // Each side of this if opens a group with its own key, and the single
                            // endGroup below closes whichever one was opened. This keeps group
                            // starts and ends balanced whether or not the extra label is emitted.
                            if (isSelf) {
                                $composer.startReplaceableGroup(1646182397);
                                ComposeComponents.RenderText(SharedHolder.stringResource(R.string.admin_here_now, $composer), null,
                                        ThemeColors.textPrimary, TextSizes.sp(12), null, null, 0L, null,
                                        0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                            } else {
                                $composer.startReplaceableGroup(-507875402);
                            }
                            $composer.endGroup();
                            // A 16-size lock icon with a content description is added only for
                            // channels flagged with a password. The empty else group keeps the
                            // structure balanced, as with the label above.
                            if (previousSequence.hasPassword) {
                                $composer.startReplaceableGroup(-507825430);
                                IconSpec keyIcon = IconsUtil.lockIcon();
                                String keyDesc = SharedHolder.stringResource(R.string.admin_has_password, $composer);
                                long n3 = ThemeColors.textPrimary;
                                IconButtons.icon(keyIcon, keyDesc, SizeModifiers.size(n, 16.0F), n3, $composer, 384, 0);
                            } else {
                                $composer.startReplaceableGroup(-507690890);
                            }
                            $composer.endGroup();
                            // Closes the row node of this channel. The endGroup and endNode after
                            // the loop close the loop group and the outer column, in the reverse
                            // order of opening.
                            $composer.endNode();
                        }
                        $composer.endGroup();
                        $composer.endNode();
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 1:
                {
                    // Button footer: capturedFirst closes the dialog, capturedSecond receives the
                    // result and capturedThird holds the integer value that is submitted.
                    ValueProvider dismiss = (ValueProvider) capturedFirst;
                    ActionCallback2 onSubmit = (ActionCallback2) capturedSecond;
                    ParcelableInteger mutableStrippedInt = (ParcelableInteger) capturedThird;
                    ColumnScopeInstance dialog = (ColumnScopeInstance) receiver;
                    Composer $composer2 = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    dialog.getClass();
                    if ($composer2.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The cancel button calls dismiss directly, with no remembered wrapper.
                        ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, $composer2), null, false,
                                null, dismiss, $composer2, 0, 14);
                        String labelstring2 = SharedHolder.stringResource(R.string.channels_done, $composer2);
                        // The done handler is rebuilt only on the first pass or when onSubmit
                        // changes. The captured integer holder is not part of that check, so the
                        // cached TaskRunner keeps the holder it was first built with.
                        boolean shouldBeDisabled3 = $composer2.changed(onSubmit);
                        Object wantedDismissKey = $composer2.rememberedValue();
                        if (shouldBeDisabled3 || wantedDismissKey == emptySlot) {
                            wantedDismissKey = new TaskRunner(onSubmit, mutableStrippedInt, (byte) 14);
                            $composer2.updateRememberedValue(wantedDismissKey);
                        }
                        ValueProvider onConfirm = (ValueProvider) wantedDismissKey;
                        // Done uses the primary button style, while cancel above uses the default
                        // style.
                        ConfirmDialogs.button(labelstring2, ButtonStyle.PRIMARY, false, null, onConfirm, $composer2, 48, 12);
                    } else {
                        $composer2.skipToGroupEnd();
                    }
                    return unit;
                }
            case 2:
                {
                    LayoutNodeSetter pv5 = LayoutNodeSetter.setModifier;
                    LayoutNodeSetter pv6 = LayoutNodeSetter.setCompositeKeyHash;
                    LayoutNodeSetter pv7 = LayoutNodeSetter.setCompositionLocalMap;
                    LayoutNodeSetter pv8 = LayoutNodeSetter.setMeasurePolicy;
                    // Server info panel: capturedFirst maps server property names to string
                    // values, capturedSecond supplies the address and the client and channel
                    // counts, and capturedThird is the Context that the link handlers receive.
                    Map canvasDelegate = (Map) capturedFirst;
                    Context bottleneckHolder = (Context) capturedThird;
                    UiState chatHandler = (UiState) capturedSecond;
                    ColumnScopeInstance $this$Column = (ColumnScopeInstance) receiver;
                    Composer $composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    $this$Column.getClass();
                    if ($composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        // The panel is a column with a spacing of 12 between banner, welcome text,
                        // info rows, host button and version line.
                        ColumnPolicy columnmeasurepolicy2 = ColumnUtil.columnPolicy(
                                new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.startAlignment, $composer, 6);
                        int currentComposeKeyHash22 = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap ad4 = $composer.currentLocalMap();
                        ComposeModifier md4 = FloatMath.materialize($composer, n);
                        ComposeLayoutEmitters.DEFAULT.getClass();
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(vn);
                        } else {
                            $composer.useNode();
                        }
                        NodeUpdater.set(pv8, $composer, columnmeasurepolicy2);
                        NodeUpdater.set(pv7, $composer, ad4);
                        NodeUpdater.set(pv6, $composer, currentComposeKeyHash22);
                        ComposeUpdaterKt.requireActiveNode($composer);
                        NodeUpdater.set(pv5, $composer, md4);
                        String canvasProxy = (String) canvasDelegate.get("virtualserver_hostbanner_gfx_url");
                        // A missing banner property becomes an empty string and is trimmed, so the
                        // prefix checks below never see null.
                        String proxyDelegate5 = StringUtils.trim(canvasProxy == null ? "" : canvasProxy).toString();
                        Object notificationState3;
                        // The banner source is either the https URL string itself, a
                        // PictureRequest built from a ts3image link, or null. Null skips the
                        // banner completely.
                        if (IntParser.startsWithIgnoreCase(proxyDelegate5, "https://", true)) {
                            notificationState3 = proxyDelegate5;
                        } else if (IntParser.startsWithIgnoreCase(proxyDelegate5, "ts3image://", true)) {
                            // ts3image:// links point to a file on the connected server
                            CommandPatterns linkPattern = ImageLinkUtils.IMAGE_LINK_PATTERN;
                            // If the link cannot be parsed, the banner source stays null instead
                            // of failing.
                            ImageLink imageLink = ImageLinkUtils.parseFirstImage(proxyDelegate5);
                            if (imageLink != null) {
                                String address = chatHandler.address;
                                // getClass throws if the address is null, so a ts3image banner
                                // needs a known server address.
                                address.getClass();
                                // The file path is the link path with trailing slashes removed,
                                // joined to the name with one slash. For example, path "/img/" and
                                // name "a.png" give "/img/a.png".
                                notificationState3 = new PictureRequest(address, imageLink.channel,
                                        ChannelUtils.singletonList(StringUtils.trimTrailing(imageLink.path, '/') + "/" + imageLink.name),
                                        16777216L, "");
                            } else {
                                notificationState3 = null;
                            }
                        } else {
                            notificationState3 = null;
                        }
                        if (notificationState3 != null) {
                            $composer.startReplaceableGroup(323833711);
                            String p22 = (String) canvasDelegate.get("virtualserver_hostbanner_url");
                            if (p22 == null) {
                                p22 = "";
                            }
                            if (!IntParser.startsWithIgnoreCase(p22, "https://", true)) {
                                p22 = null;
                            }
                            // The banner fills the width, stops growing at a height of 200 and
                            // gets a padding of 10 on every side.
                            ComposeModifier n111 = UiTokens.paddingAll(
                                    SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(n, 1.0F), 0.0F, 200.0F, 1),
                                    10.0F);
                            ComposeModifier n7;
                            if (p22 != null) {
                                $composer.startReplaceableGroup(-1790654276);
                                // The click handler is rebuilt when the Context instance or the
                                // link string changes. The | makes both checks run.
                                boolean shouldBeDisabled4 = $composer.changedInstance(bottleneckHolder) | $composer.changed(p22);
                                Object wantedKey4 = $composer.rememberedValue();
                                if (shouldBeDisabled4 || wantedKey4 == emptySlot) {
                                    wantedKey4 = new ClickHandler(bottleneckHolder, p22, (byte) 1);
                                    $composer.updateRememberedValue(wantedKey4);
                                }
                                n7 = ClickModifiers.clickable(n, false, null, (ValueProvider) wantedKey4, 15);
                                $composer.endGroup();
                            } else {
                                // The empty group mirrors the clickable branch so that both
                                // branches emit the same group structure, and the plain modifier n
                                // adds no click behaviour.
                                $composer.startReplaceableGroup(-1790653115);
                                $composer.endGroup();
                                n7 = n;
                            }
                            // The image uses crop scaling, so it is cut rather than stretched to
                            // fit the padded, height-limited box.
                            AppUiUtils.loadImage(notificationState3, null, n111.then(n7), ContentScales.Crop, $composer, 1572912);
                            $composer.endGroup();
                        } else {
                            $composer.startReplaceableGroup(324377637);
                            $composer.endGroup();
                        }
                        String requestProgressState = (String) canvasDelegate.get("virtualserver_welcomemessage");
                        // The welcome text is trimmed first, so a message made only of whitespace
                        // shows no surface.
                        String welcomeMessage = StringUtils.trim(requestProgressState == null ? "" : requestProgressState).toString();
                        if (welcomeMessage.length() > 0) {
                            $composer.startReplaceableGroup(-1790647484);
                            ComposeComponents.surface(null, CertificateCleaner.composableLambda(576794240,
                                    new WelcomeContent(welcomeMessage, (byte) 1), $composer), $composer, 48, 1);
                        } else {
                            $composer.startReplaceableGroup(324571077);
                        }
                        $composer.endGroup();
                        String maxClientsText = (String) canvasDelegate.get("virtualserver_maxclients");
                        Integer toInt2;
                        int maxClients3;
                        // A missing or unparsable client limit becomes 0, which the user count
                        // below treats as having no limit.
                        if (maxClientsText != null && (toInt2 = IntParser.parseIntOrNull(maxClientsText)) != null) {
                            maxClients3 = toInt2;
                        } else {
                            maxClients3 = 0;
                        }
                        // Reads the Context from the composition local and takes its Resources.
                        // The info labels are looked up there rather than through the composable
                        // string helper.
                        Resources i12 = ((Context) $composer.consume(ModifierKeys.localContext)).getResources();
                        ArrayList connectionStateHolder3 = new ArrayList();
                        String labelstring4 = i12.getString(R.string.info_users);
                        String labelstring;
                        // With 5 clients and a limit of 32 the value reads "5 / 32". With a limit
                        // of 0 it reads just "5".
                        if (maxClients3 > 0) {
                            labelstring = chatHandler.clientCount + " / " + maxClients3;
                        } else {
                            labelstring = String.valueOf(chatHandler.clientCount);
                        }
                        connectionStateHolder3.add(new Pair(labelstring4, labelstring));
                        String channelsLabel = i12.getString(R.string.info_channels);
                        String channelCount = String.valueOf(chatHandler.channelCount);
                        connectionStateHolder3.add(new Pair(channelsLabel, channelCount));
                        String uptimeText = (String) canvasDelegate.get("virtualserver_uptime");
                        // Uptime is reported in seconds. The entry is added only when it parses as
                        // a long, otherwise it is left out.
                        if (uptimeText != null) {
                            Number ruleSingle2 = IntParser.parseLongOrNull(uptimeText);
                            if (ruleSingle2 != null) {
                                long uptime3 = ruleSingle2.longValue();
                                String receivedAtText = (String) canvasDelegate.get("received_at");
                                Number ruleSkip2;
                                long elapsedSinceCapture;
                                // the uptime was sampled when the info arrived; add the time since then
                                if (receivedAtText != null && (ruleSkip2 = IntParser.parseLongOrNull(receivedAtText)) != null) {
                                    long receivedAt3 = ruleSkip2.longValue();
                                    // For example, an uptime of 3600 seconds received 2000 ms ago
                                    // is formatted from 3,600,000 + 2000 = 3,602,000 ms. Without a
                                    // parsable received_at, the raw uptime is shown.
                                    elapsedSinceCapture = System.currentTimeMillis() - receivedAt3;
                                } else {
                                    elapsedSinceCapture = 0L;
                                }
                                String uptimeLabel = i12.getString(R.string.info_uptime);
                                String uptimeValue = ComposeComponents.formatDuration(i12, uptime3 * 1000L + elapsedSinceCapture);
                                connectionStateHolder3.add(new Pair(uptimeLabel, uptimeValue));
                            }
                        }
                        String createdText = (String) canvasDelegate.get("virtualserver_created");
                        if (createdText != null) {
                            Number allDisabled2 = IntParser.parseLongOrNull(createdText);
                            if (allDisabled2 != null) {
                                // A creation time of zero or below counts as absent, so no created
                                // entry is added.
                                if (allDisabled2.longValue() <= 0L) {
                                    allDisabled2 = null;
                                }
                                if (allDisabled2 != null) {
                                    Object[] formatArgs = new Object[1];
                                    long activeMissing3 = allDisabled2.longValue();
                                    String createdLabel = i12.getString(R.string.info_created);
                                    // The creation value is in seconds. It is multiplied by 1000
                                    // and subtracted from the current time in ms, and the
                                    // resulting age is placed into the info_ago string as its
                                    // single format argument.
                                    formatArgs[0] = ComposeComponents.formatDuration(i12, System.currentTimeMillis() - activeMissing3 * 1000L);
                                    String agoText = i12.getString(R.string.info_ago, formatArgs);
                                    connectionStateHolder3.add(new Pair(createdLabel, agoText));
                                }
                            }
                        }
                        List dialogInfoFields3 = ChannelUtils.singletonList(connectionStateHolder3);
                        $composer.startReplaceableGroup(-1790611910);
                        // info entries are laid out two to a row
                        ArrayList fields = ListOps.chunkInPairs(dialogInfoFields3);
                        int size = fields.size();
                        int i = 0;
                        while (i < size) {
                            Object rowItem = fields.get(i);
                            i++;
                            List group3 = (List) rowItem;
                            // Each info row is a horizontal layout with a spacing of 10 and its
                            // children aligned to the top. It is emitted as its own node with the
                            // same create-or-reuse sequence as the column.
                            RowPolicy boxmeasurepolicy3 = RowUtil.rowPolicy(
                                    new SpacedArrangement(10.0F, new TransferCurve((byte) 1)), AppUtil.top, $composer, 6);
                            int currentComposeKeyHash24 = Long.hashCode($composer.compoundKeyHash);
                            CompositionLocalMap ad5 = $composer.currentLocalMap();
                            ComposeModifier md5 = FloatMath.materialize($composer, n);
                            ComposeLayoutEmitters.DEFAULT.getClass();
                            $composer.startNode();
                            if ($composer.inserting) {
                                $composer.createNode(vn);
                            } else {
                                $composer.useNode();
                            }
                            NodeUpdater.set(pv8, $composer, boxmeasurepolicy3);
                            NodeUpdater.set(pv7, $composer, ad5);
                            NodeUpdater.set(pv6, $composer, currentComposeKeyHash24);
                            ComposeUpdaterKt.requireActiveNode($composer);
                            NodeUpdater.set(pv5, $composer, md5);
                            $composer.startReplaceableGroup(719699050);
                            for (Pair var48 : (List<Pair>) group3) {
                                Object labelObj = var48.first;
                                // The label must be non-null, since getClass throws otherwise. The
                                // value may be null and is passed through unchanged.
                                labelObj.getClass();
                                String label3 = (String) labelObj;
                                String value4 = (String) var48.second;
                                ComposeComponents.surface(new FloatBooleanElement(1.0F, true),
                                        CertificateCleaner.composableLambda(724451660, new KeyValueContent(label3, value4, (byte) 0), $composer),
                                        $composer, 48, 0);
                            }
                            $composer.endGroup();
                            // A row holding only one entry gets a spacer built with the same 1.0
                            // FloatBooleanElement as each entry. The spacer fills the empty second
                            // slot, so the lone entry does not take the whole row.
                            if (group3.size() == 1) {
                                $composer.startReplaceableGroup(719709630);
                                Spacers.spacer($composer, new FloatBooleanElement(1.0F, true));
                            } else {
                                $composer.startReplaceableGroup(836187999);
                            }
                            $composer.endGroup();
                            $composer.endNode();
                        }
                        $composer.endGroup();
                        String forceWide3 = (String) canvasDelegate.get("virtualserver_hostbutton_url");
                        if (forceWide3 == null) {
                            forceWide3 = "";
                        }
                        if (!IntParser.startsWithIgnoreCase(forceWide3, "http://", false)
                                && !IntParser.startsWithIgnoreCase(forceWide3, "https://", false)) {
                            $composer.startReplaceableGroup(326620549);
                            $composer.endGroup();
                        } else {
                            $composer.startReplaceableGroup(326286121);
                            // The host button handler is rebuilt when the Context instance or the
                            // URL changes, and the surface's content lambda receives the whole
                            // property map together with the URL.
                            boolean shouldBeDisabled5 = $composer.changedInstance(bottleneckHolder) | $composer.changed(forceWide3);
                            Object wantedKey5 = $composer.rememberedValue();
                            if (shouldBeDisabled5 || wantedKey5 == emptySlot) {
                                wantedKey5 = new ClickHandler(bottleneckHolder, forceWide3, (byte) 2);
                                $composer.updateRememberedValue(wantedKey5);
                            }
                            ComposeComponents.surface(ClickModifiers.clickable(n, false, null, (ValueProvider) wantedKey5, 15),
                                    CertificateCleaner.composableLambda(8822017, new HostButtonContent(canvasDelegate, forceWide3, (byte) 10), $composer),
                                    $composer, 48, 0);
                            $composer.endGroup();
                        }
                        String versionText = (String) canvasDelegate.get("virtualserver_version");
                        String serverVersion = versionText == null ? "" : versionText;
                        // drops the "[Build: ...]" part of the version string
                        Pattern pattern = Pattern.compile("\\s*\\[Build:[^\\]]*]", 66);
                        pattern.getClass();
                        String shortVersion = pattern.matcher(serverVersion).replaceAll("");
                        shortVersion.getClass();
                        String platform = (String) canvasDelegate.get("virtualserver_platform");
                        // Version and platform are joined with a bullet separator, and empty parts
                        // are dropped first. If only the platform is known, it appears alone. If
                        // both are empty, the joined text is empty and no subtitle is emitted.
                        Iterable parts = ChannelUtils.asList(new String[]{shortVersion, platform == null ? "" : platform});
                        ArrayList nonEmptyParts = new ArrayList<>();
                        for (Object part : parts) {
                            if (((String) part).length() > 0) {
                                nonEmptyParts.add(part);
                            }
                        }
                        String joinedSubtitle3 = ListOps.joinToString(nonEmptyParts, " \u2022 ", null, null, null, 62);
                        if (joinedSubtitle3.length() > 0) {
                            $composer.startReplaceableGroup(-1790568466);
                            ComposeComponents.RenderText(joinedSubtitle3, null, ThemeColors.textPrimary, UnitUtil.fromInt(12), null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, $composer, 24576, 0, 262122);
                        } else {
                            $composer.startReplaceableGroup(326999493);
                        }
                        $composer.endGroup();
                        // Closes the column node opened at the start of this branch, after all
                        // conditional groups have been ended.
                        $composer.endNode();
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
            case 3:
                {
                    // Poke footer: capturedFirst closes the dialog, capturedSecond receives the
                    // result and capturedThird is the state passed to the poke handler.
                    ValueProvider dismiss2 = (ValueProvider) capturedFirst;
                    ActionCallback2 onSubmit2 = (ActionCallback2) capturedSecond;
                    MutableState userSelector = (MutableState) capturedThird;
                    ColumnScopeInstance scopeReceiver = (ColumnScopeInstance) receiver;
                    Composer $composer3 = (Composer) composerObj;
                    int $changed3 = (Integer) changedObj;
                    scopeReceiver.getClass();
                    if ($composer3.shouldExecute($changed3 & 1, ($changed3 & 0x11) != 16)) {
                        ConfirmDialogs.button(SharedHolder.stringResource(R.string.cancel, $composer3), null, false,
                                null, dismiss2, $composer3, 0, 14);
                        String labelstring6 = SharedHolder.stringResource(R.string.poke, $composer3);
                        boolean shouldBeDisabled7 = $composer3.changed(onSubmit2);
                        // The SettingAction is cached and rebuilt only on the first pass or when
                        // onSubmit2 changes, even if the captured state object differs.
                        Object wantedPokeHandler = $composer3.rememberedValue();
                        if (shouldBeDisabled7 || wantedPokeHandler == emptySlot) {
                            wantedPokeHandler = new SettingAction(onSubmit2, userSelector, (byte) 1);
                            $composer3.updateRememberedValue(wantedPokeHandler);
                        }
                        ValueProvider pokeAction = (ValueProvider) wantedPokeHandler;
                        ConfirmDialogs.button(labelstring6, ButtonStyle.PRIMARY, false, null, pokeAction, $composer3, 48, 12);
                    } else {
                        $composer3.skipToGroupEnd();
                    }
                    return unit;
                }
            case 4:
                {
                    // History clear footer: capturedFirst owns the history, capturedSecond holds
                    // the history state and capturedThird controls whether the dialog is shown.
                    ContextHolder historyOwner = (ContextHolder) capturedFirst;
                    MutableState dialogState = (MutableState) capturedThird;
                    MutableState historyState = (MutableState) capturedSecond;
                    ColumnScopeInstance scopeReceiver = (ColumnScopeInstance) receiver;
                    Composer $composer4 = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    scopeReceiver.getClass();
                    if ($composer4.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        String cancelLabel = SharedHolder.stringResource(R.string.cancel, $composer4);
                        // The cancel handler has no change key. It is built once on the first pass
                        // and reused for the life of this slot, along with the dialogState it
                        // captured then.
                        Object cancelAction = $composer4.rememberedValue();
                        if (cancelAction == emptySlot) {
                            cancelAction = new DismissLambda(dialogState, (byte) 26);
                            $composer4.updateRememberedValue(cancelAction);
                        }
                        ConfirmDialogs.button(cancelLabel, null, false, null, (ValueProvider) cancelAction, $composer4, 24576, 14);
                        String clearLabel = SharedHolder.stringResource(R.string.history_clear_button, $composer4);
                        // The clear handler is rebuilt only when the history owner instance
                        // changes. Both states captured in it are the ones present when it was
                        // built.
                        boolean ownerChanged = $composer4.changedInstance(historyOwner);
                        Object clearAction = $composer4.rememberedValue();
                        if (ownerChanged || clearAction == emptySlot) {
                            clearAction = new ClearConfirmAction(historyOwner, historyState, dialogState, (byte) 1);
                            $composer4.updateRememberedValue(clearAction);
                        }
                        ValueProvider onClear = (ValueProvider) clearAction;
                        // Clear uses the danger button style to set it apart from cancel.
                        ConfirmDialogs.button(clearLabel, ButtonStyle.DANGER, false, null, onClear, $composer4, 48, 12);
                    } else {
                        $composer4.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // Avatar settings: capturedFirst holds the client, the avatar data and an
                    // optional status text, capturedThird launches the avatar picker and
                    // capturedSecond is used only as a change key for the remove handler.
                    AvatarState dialogManager = (AvatarState) capturedFirst;
                    ResultLauncher avatarState = (ResultLauncher) capturedThird;
                    ContextHolder actionRouter = (ContextHolder) capturedSecond;
                    ColumnScopeInstance $this$Column = (ColumnScopeInstance) receiver;
                    Composer $composer = (Composer) composerObj;
                    int changed = (Integer) changedObj;
                    $this$Column.getClass();
                    if ($composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                        VerticalBias alignment = AppUtil.centerVertically;
                        // The outer row places the avatar next to a column of buttons, with a
                        // spacing of 14, centered vertically.
                        RowPolicy rowPolicy = RowUtil.rowPolicy(
                                new SpacedArrangement(14.0F, new TransferCurve((byte) 1)), alignment, $composer, 54);
                        int currentComposeKeyHash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap ad = $composer.currentLocalMap();
                        ComposeModifier md = FloatMath.materialize($composer, n);
                        ComposeLayoutEmitters.DEFAULT.getClass();
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(vn);
                        } else {
                            $composer.useNode();
                        }
                        LayoutNodeSetter pv1 = LayoutNodeSetter.setMeasurePolicy;
                        NodeUpdater.set(pv1, $composer, rowPolicy);
                        LayoutNodeSetter pv2 = LayoutNodeSetter.setCompositionLocalMap;
                        NodeUpdater.set(pv2, $composer, ad);
                        Integer hashValue = currentComposeKeyHash;
                        LayoutNodeSetter pv3 = LayoutNodeSetter.setCompositeKeyHash;
                        NodeUpdater.set(pv3, $composer, hashValue);
                        ComposeUpdaterKt.requireActiveNode($composer);
                        LayoutNodeSetter pv4 = LayoutNodeSetter.setModifier;
                        NodeUpdater.set(pv4, $composer, md);
                        // Draws the avatar for the current client and its data at size 88.
                        AvatarView.render(dialogManager.client, dialogManager.avatarData, 88, false, $composer, 384, 8);
                        // This inner column is a child of the row and reuses the same property
                        // setters. It is closed by the first of the two endNode calls below,
                        // before the row itself is closed.
                        ColumnPolicy columnPolicy = ColumnUtil.columnPolicy(
                                new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), AppUtil.startAlignment, $composer, 6);
                        int currentComposeKeyHash2 = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap ad2 = $composer.currentLocalMap();
                        ComposeModifier md2 = FloatMath.materialize($composer, n);
                        $composer.startNode();
                        if ($composer.inserting) {
                            $composer.createNode(vn);
                        } else {
                            $composer.useNode();
                        }
                        NodeUpdater.set(pv1, $composer, columnPolicy);
                        NodeUpdater.set(pv2, $composer, ad2);
                        NodeUpdater.set(pv3, $composer, currentComposeKeyHash2);
                        NodeUpdater.applyPending($composer);
                        NodeUpdater.set(pv4, $composer, md2);
                        String changeLabel = SharedHolder.stringResource(R.string.avatar_change, $composer);
                        boolean launcherChanged = $composer.changedInstance(avatarState);
                        Object changeAction = $composer.rememberedValue();
                        // The change handler wraps the result launcher and is rebuilt only when
                        // that launcher instance changes.
                        if (launcherChanged || changeAction == emptySlot) {
                            changeAction = new LauncherAction(avatarState, (byte) 3);
                            $composer.updateRememberedValue(changeAction);
                        }
                        VoiceControlPanels.showCaptionBox(changeLabel, null, (ValueProvider) changeAction, $composer, 0);
                        AvatarInfo client = dialogManager.client;
                        // The remove button appears only when a client is present and its
                        // avatarKey is non-empty, so a client without an avatar sees only the
                        // change button.
                        if (client != null && client.avatarKey.length() > 0) {
                            $composer.startReplaceableGroup(1258103411);
                            String removeLabel = SharedHolder.stringResource(R.string.remove, $composer);
                            boolean routerChanged = $composer.changedInstance(actionRouter);
                            Object removeAction = $composer.rememberedValue();
                            if (routerChanged || removeAction == emptySlot) {
                                // The remove handler is rebuilt whenever actionRouter changes
                                // instance, but the StateInitializer it creates does not capture
                                // actionRouter.
                                removeAction = new StateInitializer((byte) 3);
                                $composer.updateRememberedValue(removeAction);
                            }
                            VoiceControlPanels.showCaptionBox(removeLabel, null, (ValueProvider) removeAction, $composer, 0);
                        } else {
                            $composer.startReplaceableGroup(346572154);
                        }
                        $composer.endGroup();
                        $composer.endNode();
                        $composer.endNode();
                        // The two group keys differ by one so the composer can tell the branch
                        // with a status hint from the branch without one. A null status emits
                        // nothing.
                        String statusText = dialogManager.statusText;
                        if (statusText == null) {
                            $composer.startReplaceableGroup(-1674576913);
                        } else {
                            $composer.startReplaceableGroup(-1674576912);
                            AnimationDefaults.settingsHint(statusText, $composer, 0);
                        }
                        $composer.endGroup();
                        // The fixed avatar description hint follows the optional status hint and
                        // sits below the row.
                        AnimationDefaults.settingsHint(SharedHolder.stringResource(R.string.avatar_desc, $composer), $composer, 0);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    // The parameter order here is first, third, second, unlike the typed constructor. A caller
    // must pass the third slot's value as the second argument.
    public DialogContentLambda(Object capturedFirst, Object capturedThird, Object capturedSecond, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.capturedFirst = capturedFirst;
        this.capturedThird = capturedThird;
        this.capturedSecond = capturedSecond;
    }
}
