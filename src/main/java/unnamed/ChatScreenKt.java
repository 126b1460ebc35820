/*
 * Compose UI for one chat: the message list, the pictures picked for sending, and the input line
 * with picture, camera and send buttons. ChatLayout keeps the draft, the picked Uris and the
 * pending camera photo in remembered states. It wires three result launchers (picker, camera,
 * permission) whose callbacks feed addPictures and launchCamera. ChatMessageItem and MessageText
 * draw the list rows, and both turn parsed segments into annotated text through styledText. The
 * send button's task goes with sendMessage, which takes the same five values. The drawing
 * functions follow the Compose order of start group, layout nodes opened with startLayout and
 * closed with endNode, then end group.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.shengqiao.ts.debug.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The chat screen: the messages of one chat, the pictures picked for it and the line to write in,
 * plus the cards and rows it is made of and the helpers that send, pick and take pictures.
 */
public abstract class ChatScreenKt {
    /** The clock the message rows date themselves against. */
    public static final Clock placeholderLambda = new Clock((byte) 0);
    /** Background of a selected card and of a message that names the reader. */
    public static final long highlightColor = ColorValue.fromArgb(0xFF2A3558);

    /**
     * A card with a title and a subtitle (bit 2 of defaults leaves it out), highlighted while
     * selected. A tap runs onClick while enabled; a close button runs onDismiss when there is one
     * (bit 32 of defaults leaves it out).
     */
    public static final void NoticeCard(String title, String subtitle, boolean enabled, boolean selected, ValueProvider onClick, ValueProvider onDismiss, Composer composer, int changed,
            int defaults) {
        composer.startRestartGroup(-1395741424);
        String text = (defaults & 2) != 0 ? null : subtitle;
        ValueProvider dismiss = (defaults & 32) != 0 ? null : onDismiss;
        // Each parameter takes a three-bit slot starting at bit 1, with 4<<3k for changed and
        // 2<<3k for unchanged. If all six are unchanged and changed adds nothing, dirty is
        // 2|16|128|1024|8192|65536 = 0x12492.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(text) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128)
                | (composer.changed(selected) ? 2048 : 1024) | (composer.changedInstance(onClick) ? 16384 : 8192) | (composer.changedInstance(dismiss) ? 131072 : 65536);
        // The body is skipped only when the forced bit 0 is clear and the low bit of every slot,
        // masked by 0x12493, reads unchanged, as in the 0x12492 case above.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 0x12492)) {
            RoundedCornerShape shape = Shapes.rounded(10.0F);
            ComposeModifier card = FloatMath.clip(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), shape);
            card = BackgroundModifiers.background(card, selected ? highlightColor : ThemeColors.surface, shape);
            // The click is attached before the padding, so the whole card including its padding is
            // tappable. It is off when the card is disabled or has no onClick.
            card = UiTokens.paddingAll(EffectsUtil.clickable(card, enabled && onClick != null, null, onClick, 0), 12.0F);
            // The row holds the text column first and the optional close button second. Each
            // startLayout here is matched by one of the endNode calls below.
            startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), card);
            startLayout(composer, ColumnUtil.columnPolicy(CertificateCleaner.columnTop, new Color(-1.0F), composer, 0), new FloatBooleanElement(1.0F, true));
            ComposeComponents.RenderText(title, null, enabled ? ThemeColors.textPrimary : ThemeColors.textMuted, 0L, null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 0, 0, 0x3FFDA);
            // Replace groups around the optional subtitle and button keep the composer's slot
            // positions steady whether or not they are shown.
            composer.startReplaceGroup(-1395740001);
            if (text != null) {
                ComposeComponents.RenderText(text, null, ThemeColors.textMuted, ImageText.sp(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFEA);
            }
            composer.endReplaceGroup();
            // Closes the text column. The second endNode closes the row.
            composer.endNode();
            composer.startReplaceGroup(-1395739002);
            if (dismiss != null) {
                Button.button(dismiss, null, true, Shapes.circle, ThemeColors.panel, new Padding(10.0F, 4.0F, 10.0F, 4.0F),
                        label(-1395738511, "\u2715", composer), composer, 0, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the raw subtitle, onDismiss and defaults, so a recomposition
            // applies the defaults mask again instead of keeping the masked values.
            scope.updateScope = new LabeledTextContent(title, subtitle, enabled, selected, onClick, onDismiss, changed, defaults);
        }
    }

    /** An event line of a chat (no sender): its date, then its text, muted and centred. */
    public static final void MessageText(String date, List segments, Composer composer, int changed) {
        // A replace group, not a restart group: this row cannot skip or restart by itself and
        // recomposes with its caller.
        composer.startReplaceGroup(-1208844201);
        ComposeModifier line = UiTokens.paddingSymmetric(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 8.0F, 4.0F);
        startLayout(composer, ColumnUtil.columnPolicy(CertificateCleaner.columnTop, new Color(0.0F), composer, 0), line);
        ComposeComponents.RenderText(date, null, ThemeColors.textMuted, ImageText.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFEA);
        boolean segmentsChanged = composer.changed(segments);
        Object styled = composer.rememberedValue();
        // The styled text is remembered and rebuilt only when segments change or the slot is still
        // empty (SharedHolder.defaultStyle).
        if (segmentsChanged || styled == SharedHolder.defaultStyle) {
            styled = styledText(segments);
            composer.updateRememberedValue(styled);
        }
        ComposeComponents.RenderLabel((TextContent) styled, null, ThemeColors.textMuted, TextUnits.UNSPECIFIED, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 0x10002);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * One message with its sender: the name (a tap tells onSenderClick about the person while they
     * are on the server, client not null) and date, then the text with its BBCode styles and links
     * and the pictures it links.
     * An incoming message that names ownName is highlighted.
     */
    public static final void ChatMessageItem(String date, ChatMessage message, ClientInfo client, String ownName, ActionCallback2 onSenderClick, Composer composer, int changed) {
        composer.startRestartGroup(1546870735);
        int dirty = changed | (composer.changed(date) ? 4 : 2) | (composer.changedInstance(message) ? 32 : 16) | (composer.changedInstance(client) ? 256 : 128)
                | (composer.changed(ownName) ? 2048 : 1024) | (composer.changedInstance(onSenderClick) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 0x2492)) {
            // The server nickname wins over the name stored in the message when the sender is
            // known.
            String name = client != null ? client.nickname : message.sender;
            // A case-insensitive substring match under Locale.ROOT. For example, ownName "Bob" in
            // "hi bob" highlights the message. Outgoing messages never match, and an empty name is
            // excluded because it would match every text.
            boolean named = !message.outgoing && ownName != null && !ownName.isEmpty()
                    && message.text.toLowerCase(Locale.ROOT).contains(ownName.toLowerCase(Locale.ROOT));
            RoundedCornerShape shape = Shapes.rounded(10.0F);
            ComposeModifier item = FloatMath.clip(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), shape);
            item = UiTokens.paddingAll(BackgroundModifiers.background(item, named ? highlightColor : ThemeColors.surface, shape), 10.0F);
            startLayout(composer, ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), new Color(-1.0F), composer, 0), item);
            startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0), ModifierRoot.INSTANCE);
            // The non-short-circuit | makes both changedInstance calls run. Each call reads its
            // own slot, so skipping one would shift the slots that follow.
            boolean senderChanged = composer.changedInstance(client) | composer.changedInstance(onSenderClick);
            Object onNameClick = composer.rememberedValue();
            if (senderChanged || onNameClick == SharedHolder.defaultStyle) {
                onNameClick = new ChatScreenAction(onSenderClick, client, null, (byte) 5);
                composer.updateRememberedValue(onNameClick);
            }
            // The name is tappable only while client is not null.
            ComposeModifier nameModifier = EffectsUtil.clickable(ModifierRoot.INSTANCE, client != null, null, (ValueProvider) onNameClick, 0);
            ComposeComponents.RenderText(name, nameModifier, message.outgoing ? ThemeColors.accentColor : ThemeColors.primaryColor, 0L, null, FontWeightValue.bold, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 0x3FFD8);
            ComposeComponents.RenderText(date, null, ThemeColors.textMuted, ImageText.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x3FFEA);
            composer.endNode();
            // Pictures posted as [img]ts3image:// links are taken out of the text and shown under
            // it, fetched from the channel's files of this server.
            boolean textChanged = composer.changed(message.text);
            Object parsed = composer.rememberedValue();
            if (textChanged || parsed == SharedHolder.defaultStyle) {
                // parseLinks gives the image links (first) and the text without them (second).
                // Only that remaining text goes through BBCode parsing. The pair is remembered per
                // message text.
                Pair links = ImageLinkUtils.parseLinks(message.text);
                parsed = new Pair(links.first, styledText(BbCodeParser.parse((String) links.second)));
                composer.updateRememberedValue(parsed);
            }
            ComposeComponents.RenderLabel((TextContent) ((Pair) parsed).second, null, ThemeColors.textPrimary, TextUnits.UNSPECIFIED, 0L, 0L, 0, false, 0, 0, null, null, null, composer,
                    0, 0x10002);
            // The server address is read from the global state on every pass and combined with
            // each link's channel.
            String address = ((UiState) AppState.state.getValue()).address;
            for (Object posted : (List) ((Pair) parsed).first) {
                ImageLink link = (ImageLink) posted;
                // A movable group keyed by the link lets each picture keep its loading state when
                // the list of links changes order.
                composer.startMovableGroup(1546870736, link);
                // Trailing slashes are trimmed before joining. For example, path "/pics/" with
                // name "a.png" gives "/pics/a.png", and path "/" gives "/a.png".
                PictureRequest picture = new PictureRequest(address, link.channel, ChannelUtils.singletonList(StringUtils.trimTrailing(link.path, '/') + "/" + link.name),
                        16777216L, "");
                // Full width, at most 200 tall, cropped to fit.
                AppUiUtils.loadImage(picture, link.name, SizeModifiers.heightIn(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 0.0F, 200.0F, 1), ContentScales.Crop,
                        composer, 0);
                composer.endMovableGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new UpdateCheckContent(date, message, client, ownName, onSenderClick, changed);
        }
    }

    /**
     * The chat of target: header on top, the messages (a tap on a sender tells onSenderClick), the
     * picked pictures, and the line to write in with its picture, camera and send buttons. Sending
     * gives onSend the text and the pictures and then tells onSent the text.
     */
    public static final void ChatLayout(UiState state, MessageTarget target, ActionCallback2 onSenderClick, ActionCallback2 onSent, ComposableLambda onSend, ComposableLambda header,
            ComposeModifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-735240137);
        int dirty = changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changed(target) ? 32 : 16) | (composer.changedInstance(onSenderClick) ? 256 : 128)
                | (composer.changedInstance(onSent) ? 2048 : 1024) | (composer.changedInstance(onSend) ? 16384 : 8192) | (composer.changedInstance(header) ? 131072 : 65536)
                | (composer.changed(modifier) ? 1048576 : 524288);
        // The same skip test as NoticeCard, over seven parameter slots.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x92493) != 0x92492)) {
            Context context = (Context) composer.consume(ModifierKeys.localContext);
            Resources resources = context.getResources();
            EmptyMarker empty = SharedHolder.defaultStyle;
            // The draft and the picked pictures belong to the chat shown: another target starts
            // them afresh.
            boolean targetChanged = composer.changed(target);
            Object draftValue = composer.rememberedValue();
            if (targetChanged || draftValue == empty) {
                draftValue = StateFactoryKt.mutableStateOf("");
                composer.updateRememberedValue(draftValue);
            }
            MutableState draft = (MutableState) draftValue;
            Object picturesValue = composer.rememberedValue();
            if (targetChanged || picturesValue == empty) {
                picturesValue = StateFactoryKt.mutableStateOf(EmptyList.INSTANCE);
                composer.updateRememberedValue(picturesValue);
            }
            MutableState pictures = (MutableState) picturesValue;
            // Unlike the draft and pictures, the photo state and the time format are made once for
            // this place in the composition and survive a change of target.
            Object photoValue = composer.rememberedValue();
            if (photoValue == empty) {
                photoValue = StateFactoryKt.mutableStateOf(null);
                composer.updateRememberedValue(photoValue);
            }
            MutableState photo = (MutableState) photoValue;
            Object formatValue = composer.rememberedValue();
            if (formatValue == empty) {
                // Short time style in the default locale. The format is passed to the message rows
                // of the list below.
                formatValue = DateFormat.getTimeInstance(DateFormat.SHORT);
                composer.updateRememberedValue(formatValue);
            }
            DateFormat dateFormat = (DateFormat) formatValue;
            // The picker's result goes to a kind-0 ChatScreenAction, which adds the chosen
            // pictures to the pictures state.
            ResultLauncher picker = FloatMath.rememberLauncher(new ResultContract((byte) 0), new ChatScreenAction(context, resources, pictures, (byte) 0), composer, 0);
            ResultLauncher camera = FloatMath.rememberLauncher(new ResultContract((byte) 2), new ChannelActions(photo, context, resources, pictures), composer, 0);
            // The camera launcher is built before the permission launcher because the permission
            // callback captures it, along with the cache subfolder "camera" where photos are
            // written.
            Pair cameraPair = new Pair(camera, new File(context.getCacheDir(), "camera"));
            ResultLauncher permission = FloatMath.rememberLauncher(new ResultContract((byte) 4), new ChannelActions(context, resources, cameraPair, photo), composer, 0);

            startLayout(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new Color(-1.0F), composer, 0), SizeModifiers.fillMaxSize(modifier));
            header.invoke(composer, 0);
            // A target with no entry in state.chat shows an empty list.
            List messages = (List) state.chat.get(target);
            ListState listState = ListStateUtil.rememberListState(0, 3, composer);
            FileUtil.lazyColumn(24960, 488, null, null, new SpacedArrangement(6.0F, new TransferCurve((byte) 1)), null,
                    new ChannelActions(messages == null ? EmptyList.INSTANCE : messages, dateFormat, state, onSenderClick, (byte) 2), composer, listState,
                    SizeModifiers.fillMaxWidth(new FloatBooleanElement(1.0F, true), 1.0F), new Padding(12.0F, 8.0F, 12.0F, 8.0F), false);
            List picked = (List) pictures.getValue();
            composer.startReplaceGroup(-735238001);
            if (!picked.isEmpty()) {
                ArrayList names = new ArrayList();
                for (Object uri : picked) {
                    // A Uri without a last path segment is listed by its full string.
                    String segment = ((Uri) uri).getLastPathSegment();
                    names.add(segment == null ? uri.toString() : segment);
                }
                // While a picture is still being sent the card is dimmed: the picked ones wait.
                NoticeCard(StringResources.stringResource(R.string.chat_choose_pictures, composer) + " (" + picked.size() + ")", Lists.join(names, ", ", null, null, null, 62),
                        !state.sendingPicture, false, null, new ChatScreenAction(pictures, null, null, (byte) 3), composer, 0, 0);
            }
            composer.endReplaceGroup();
            // The picture buttons stand in a row of their own above the line to write in.
            startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                    UiTokens.paddingSymmetric(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 8.0F, 0.0F));
            Button.button(new ChatScreenAction(picker, null, null, (byte) 1), null, true, null, ThemeColors.panel, null,
                    label(-735237204, StringResources.stringResource(R.string.chat_choose_pictures, composer), composer), composer, 0, 0);
            Button.button(new ChatScreenAction(permission, null, null, (byte) 2), null, true, null, ThemeColors.panel, null,
                    label(-735237107, StringResources.stringResource(R.string.chat_take_photo, composer), composer), composer, 0, 0);
            composer.endNode();
            startLayout(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, new TransferCurve((byte) 1)), new VerticalBias(0.0F), composer, 0),
                    UiTokens.paddingAll(SizeModifiers.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 8.0F));
            // The input field writes each edit back into the draft state.
            VoiceControlPanels.showSettingsItem((String) draft.getValue(), new StateSetterLambda(draft, (byte) 17), StringResources.stringResource(R.string.poke_message_field, composer),
                    new FloatBooleanElement(1.0F, true), null, false, 0, 0, false, composer, 0, 0xF0);
            // && binds before ||, so any non-blank text enables sending, while pictures alone
            // enable it only when no picture is being sent. For example, draft "  " with one
            // picture and sendingPicture true gives false.
            boolean canSend = !((String) draft.getValue()).trim().isEmpty() || !picked.isEmpty() && !state.sendingPicture;
            // The click task carries the same five values that sendMessage takes.
            Button.button(new ResumableTask(state.sendingPicture, onSend, onSent, draft, pictures), null, canSend, null, null, null,
                    label(-735236990, "\u53d1\u9001", composer), composer, 0, 0);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays this call with the same arguments.
            scope.updateScope = new StreamScreenLambda(state, target, onSenderClick, onSent, onSend, header, modifier, changed);
        }
    }

    /**
     * Sends the draft and the picked pictures through onSend (text, pictures), then empties what
     * was sent and tells onSent the text. While a picture is still being sent (sendingPicture) the
     * picked pictures stay for the next send; with nothing to send nothing happens.
     */
    public static final void sendMessage(boolean sendingPicture, ComposableLambda onSend, ActionCallback2 onSent, MutableState draft, MutableState pictures) {
        // Whitespace-only drafts count as empty, and the text that is sent is the trimmed one.
        String text = ((String) draft.getValue()).trim();
        // While a picture is still being sent, an empty list is sent instead. Nothing clears the
        // picked pictures, so they wait for the next send.
        List sent = sendingPicture ? EmptyList.INSTANCE : (List) pictures.getValue();
        if (text.isEmpty() && sent.isEmpty()) {
            return;
        }
        // For example, draft " hi " with [u1] and not sending gives onSend("hi", [u1]). The draft
        // then becomes "" and the pictures [], and finally onSent("hi") runs.
        onSend.invoke(text, sent);
        draft.setValue("");
        if (!sent.isEmpty()) {
            pictures.setValue(EmptyList.INSTANCE);
        }
        onSent.invoke(text);
    }

    /**
     * Adds uris to the picked pictures, each once. One that is not a picture is left out with a
     * short toast naming its type.
     */
    public static final void addPictures(Context context, Resources resources, MutableState pictures, List uris) {
        // A copy, so the state receives a new list and the old value is never changed in place.
        ArrayList picked = new ArrayList((List) pictures.getValue());
        for (Object item : uris) {
            Uri uri = (Uri) item;
            String type = context.getContentResolver().getType(uri);
            // A Uri whose type the resolver cannot tell (null) is kept. Only a known non-image
            // type such as text/plain is refused with a toast.
            if (type != null && !type.startsWith("image/")) {
                Toast.makeText(context, resources.getString(R.string.picture_not_sent, type), Toast.LENGTH_SHORT).show();
            } else if (!picked.contains(uri)) {
                picked.add(uri);
            }
        }
        // Set even when nothing was added.
        pictures.setValue(picked);
    }

    /**
     * Opens the camera on a new file in the folder cameraPair.second, shared through the file
     * provider; the Uri goes to photo before cameraPair.first, the take-picture launcher, starts.
     */
    public static final void launchCamera(Context context, Pair cameraPair, MutableState photo) {
        File folder = (File) cameraPair.second;
        // mkdirs's result is not checked. An existing folder is fine.
        folder.mkdirs();
        // Named by the current milliseconds, so successive shots get separate files.
        File file = new File(folder, "photo-" + System.currentTimeMillis() + ".jpg");
        // FileProvider needs a provider declared for the package name plus ".files" authority
        // covering this folder. Otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        // The Uri is stored before the launch so that the camera's result callback can find the
        // file it wrote.
        photo.setValue(uri);
        ((ResultLauncher) cameraPair.first).launch(uri);
    }

    /** segments as one text: bold, italic, underlined and struck runs styled, links as links. */
    public static final TextContent styledText(List segments) {
        StringBuilder text = new StringBuilder();
        ArrayList ranges = new ArrayList();
        for (Object item : segments) {
            Segment segment = (Segment) item;
            // Ranges are character offsets into the joined text. For example, bold "a" followed by
            // link "bc" gives bold over [0,1) and a link over [1,3).
            int start = text.length();
            text.append(segment.text);
            int end = text.length();
            if (segment.bold || segment.italic || segment.underline || segment.strike) {
                // Only one decoration fits, so underline wins when a segment is both underlined
                // and struck.
                TextDecorationValue decoration = segment.underline ? TextDecorationValue.Underline : segment.strike ? TextDecorationValue.LineThrough : null;
                ranges.add(new SpanRange(new SpanStyleSpec(0L, 0L, segment.bold ? FontWeightValue.bold : null, segment.italic ? new FontStyle(1) : null, null, null, null, 0L, null,
                        null, null, 0L, decoration, null, 0x6FF3), start, end, null));
            }
            // A link is its own range and can overlap a style range on the same characters.
            if (segment.url != null) {
                ranges.add(new SpanRange(new UrlLinkAnnotation(segment.url, null), start, end, null));
            }
        }
        return new TextContent(text.toString(), ranges);
    }

    /** A button's content showing text, made again only when text changes. */
    public static final TrackedComposable label(int key, String text, Composer composer) {
        boolean textChanged = composer.changed(text);
        Object block = composer.rememberedValue();
        // The label block is remembered per text, so a button's content is rebuilt only when its
        // text changes.
        if (textChanged || block == SharedHolder.defaultStyle) {
            block = new ChatScreenAction(text, null, null, (byte) 4);
            composer.updateRememberedValue(block);
        }
        return CertificateCleaner.composableLambda(key, block, composer);
    }

    /** Opens a layout node of policy and modifier; the caller closes it with endNode. */
    public static final void startLayout(Composer composer, Object policy, ComposeModifier modifier) {
        // Read before the node starts, so the hash is that of the caller's position.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentLocalMap();
        ComposeModifier materialized = FloatMath.materialize(composer, modifier);
        composer.startNode();
        // During the first composition a new layout node is created. Later passes reuse the node
        // already at this position.
        if (composer.inserting) {
            composer.createNode(LayoutNode.nodeFactory);
        } else {
            composer.useNode();
        }
        // Policy, locals, key hash and modifier are applied to the node on every call. The caller
        // adds children and then calls endNode.
        NodeUpdater.set(LayoutNodeSetter.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LayoutNodeSetter.setCompositionLocalMap, composer, locals);
        NodeUpdater.set(LayoutNodeSetter.setCompositeKeyHash, composer, keyHash);
        NodeUpdater.set(LayoutNodeSetter.setModifier, composer, materialized);
    }
}
