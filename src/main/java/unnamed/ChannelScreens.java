/*
 * Composable pieces for the home tabs, the connect and sign-in forms, the avatar page and shared
 * bars, written directly against the Composer. Each method opens a replace group, builds nodes
 * with ConfirmDialogs.startNode and closes every node and group it opened, so start and end calls
 * must stay paired on every branch. A conditional part opens one of two group keys in an if/else,
 * and a single endGroup closes whichever one opened. The tab methods start from startList and fill
 * it with listRow and sectionHeader. The forms keep their text in remembered states from
 * fieldState and pass those states to callback objects that run on submit.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.List;

/** Notices of the channel and main screens. */
public final class ChannelScreens {
    /**
     * Private, so the class is used only through its static members.
     */
    private ChannelScreens() {
    }

    /**
     * A card tinted in the danger colour with title over message (left out when null or empty);
     * a tap on the card runs action. Bit 3 of defaults, or a null action, leaves the card without
     * one.
     */
    public static void errorBanner(String title, String message, ValueProvider action, Composer composer, int changed, int defaults) {
        // The caller sets 4 in defaults when it leaves action out. connectForm and loginScreen
        // pass 4 together with a null action, so their banners cannot be tapped.
        ValueProvider onTap = (defaults & 4) != 0 ? null : action;
        ModifierRoot root = ModifierRoot.INSTANCE;
        // The card fills the width, uses the danger colour at 0.18 alpha and has corners rounded
        // by 12. Padding is added after clickable, so the tap area includes the 12 padding around
        // the text.
        ComposeModifier card = Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), ColorValue.withAlpha(0.18F, Color2.danger), Shapes.rounded(12.0F));
        if (onTap != null) {
            card = EffectsUtil.clickable(card, true, null, onTap, 0);
        }
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, null), AppUtil.start, composer, 6), UiTokens.paddingAll(card, 12.0F));
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(15), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        // Both branches open a group under different keys and the shared endGroup closes whichever
        // one opened. This keeps the slots after it in place when the message appears or
        // disappears.
        if (message != null && !message.isEmpty()) {
            composer.startReplaceGroup(-1410272551);
            ComposeComponents.RenderText(message, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1410148229);
        }
        composer.endGroup();
        composer.endNode();
    }

    /**
     * The title row of a channel in the channel list: the channel's icon (fetched from the server
     * at address), its name on one line and a lock after it when the channel has a password; a tap
     * runs onClick. Bit 4 of defaults leaves modifier out.
     */
    public static void channelTitle(ChannelUpdate channel, String address, ComposeModifier modifier, ValueProvider onClick, Composer composer, int changed, int defaults) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        // A null modifier is treated the same as one the caller left out.
        ComposeModifier base = (defaults & 4) != 0 || modifier == null ? root : modifier;
        composer.startReplaceGroup(-1511302254);
        // clickable comes before the 8 and 12 padding, so the padding is inside the tap area.
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, null), AppUtil.centerVertically, composer, 54),
                UiTokens.paddingSymmetric(EffectsUtil.clickable(base, true, null, onClick, 0), 8.0F, 12.0F));
        // The icon is 16 in size and is looked up by the channel's iconId together with the server
        // address.
        ProfileComponents.MaterialIcon(channel.iconId, address, 16.0F, composer, 384, 0);
        ComposeComponents.RenderText(channel.displayName(), null, Color2.title, UnitUtil.fromInt(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        // Lock icon is 14 in size and muted in colour.
        if (channel.hasPassword) {
            composer.startReplaceGroup(-1511123820);
            IconButtons.icon(IconsUtil.lockIcon(), null, SizeUtil.size(root, 14.0F), Color2.textMuted, composer, 432, 0);
        } else {
            composer.startReplaceGroup(-1511084433);
        }
        composer.endGroup();
        composer.endNode();
        // Closes the replace group opened at the start of the method; the endNode before it closes
        // the row.
        composer.endReplaceGroup();
    }

    /** The gradient behind a cloud chat room, from the theme's top gradient colour to its bottom one. */
    public static final ShaderBrush roomBackground = EmptyMarker2.createFloatRangeFromList(ChannelUtils.listOf(new ColorValue(Color2.gradientTop),
            new ColorValue(Color2.gradientBottom)));

    /** The labels of the home tabs, in the order of PageName. */
    private static final String[] TAB_LABELS = {"服务器", "好友", "消息", "我的"};

    /** modifier, then brush painted behind the content. */
    public static ComposeModifier background(ComposeModifier modifier, ShaderBrush brush) {
        return Backgrounds.background(modifier, brush);
    }

    /**
     * The title bar of a page, 56 high: a back arrow that runs onBack (left out when it is null),
     * the title with the subtitle under it, and the actions at the end. Bit 2 of defaults leaves
     * out the subtitle, bit 8 the actions.
     */
    public static void topBar(String title, String subtitle, ValueProvider onBack, ComposableLambda actions, Composer composer, int changed, int defaults) {
        // Null subtitle and actions are accepted anyway; the flags only force them out.
        // connectForm passes 8, which drops the actions; loginScreen and avatarScreen pass 10 (8
        // plus 2), which drops both subtitle and actions.
        String shownSubtitle = (defaults & 2) != 0 ? null : subtitle;
        ComposableLambda shownActions = (defaults & 8) != 0 ? null : actions;
        ModifierRoot root = ModifierRoot.INSTANCE;
        composer.startReplaceGroup(-1730612745);
        // The bar fills the width at a height of 56, with 4 horizontal padding and 4 spacing
        // between its parts.
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54),
                UiTokens.paddingSymmetric(SizeUtil.height(SizeUtil.fillMaxWidth(root, 1.0F), 56.0F), 4.0F, 0.0F));
        // Without onBack, a 12-wide spacer takes the arrow's place so the title keeps its left
        // margin.
        if (onBack != null) {
            composer.startReplaceGroup(-1730530011);
            // The arrow's tap target is 48 square with 12 padding inside, which leaves 24 for the
            // icon.
            IconButtons.icon(IconsUtil.backIcon(), "返回", UiTokens.paddingAll(EffectsUtil.clickable(SizeUtil.size(root, 48.0F), true, null, onBack, 0), 12.0F),
                    Color2.textPrimary, composer, 48, 0);
        } else {
            composer.startReplaceGroup(-1730443092);
            BoxUtil.box(SizeUtil.width(root, 12.0F), composer, 6);
        }
        composer.endGroup();
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), new FloatBooleanElement(1.0F, true));
        // The title shows on one line in semibold at size 17.
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(17), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 1, 0, null, composer, 1597440, 0, 262058);
        if (shownSubtitle != null) {
            composer.startReplaceGroup(-1730310564);
            ComposeComponents.RenderText(shownSubtitle, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1730236455);
        }
        composer.endGroup();
        composer.endNode();
        if (shownActions != null) {
            composer.startReplaceGroup(-1730170817);
            // actions composes inside the row after the title column, so anything it emits sits at
            // the end of the bar.
            shownActions.invoke(composer, 6);
        } else {
            composer.startReplaceGroup(-1730120388);
        }
        composer.endGroup();
        // The first endNode closes the row; endReplaceGroup then closes the method's group.
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * What a page shows when it has nothing to show: the title, the message under it and a button
     * labelled actionLabel that runs onAction, centred in all the space given. Bit 4 of defaults,
     * or a null label or action, leaves out the button.
     */
    public static void emptyState(String title, String message, String actionLabel, ValueProvider onAction, Composer composer, int changed, int defaults) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        composer.startReplaceGroup(-600942714);
        // A box fills all the given space with 24 padding and centres the column inside it.
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), UiTokens.paddingAll(SizeUtil.fillMaxSize(root), 24.0F));
        // The column centres its children horizontally and spaces them 8 apart.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, null), AppUtil.centerHorizontally, composer, 6), root);
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(17), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        ComposeComponents.RenderText(message, null, Color2.textMuted, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        // The button needs the flag clear and both a label and an action; if any of these is
        // missing, only the alternate empty group is opened.
        if ((defaults & 4) == 0 && actionLabel != null && onAction != null) {
            composer.startReplaceGroup(-600702338);
            ConfirmDialogs.button(actionLabel, null, true, null, onAction, composer, 0, 10);
        } else {
            composer.startReplaceGroup(-600645018);
        }
        composer.endGroup();
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The bar over the bottom navigation while connected away from the voice page: the server's
     * name (its address when it has none) over the own channel's name; a tap opens the voice page
     * (onOpen), the button mutes or unmutes the microphone (onToggleMic).
     */
    public static void voiceBar(UiState state, ValueProvider onOpen, ValueProvider onToggleMic, Composer composer, int changed) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        // A blank server name falls back to the address. When both are null, the text below shows
        // an empty string.
        String server = StringUtils.isBlank(state.serverName) ? state.address : state.serverName;
        composer.startReplaceGroup(-1209163077);
        // The whole bar, including its 16 and 8 padding, is the tap target for onOpen.
        ComposeModifier bar = UiTokens.paddingSymmetric(EffectsUtil.clickable(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.surface, RectangleShape.INSTANCE),
                true, null, onOpen, 0), 16.0F, 8.0F);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54), bar);
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), new FloatBooleanElement(1.0F, true));
        ComposeComponents.RenderText(server == null ? "" : server, null, Color2.title, UnitUtil.fromInt(15), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 1, 0, null,
                composer, 1597440, 0, 262058);
        // The own channel name is shown in the active colour on one line.
        ComposeComponents.RenderText(state.getOwnChannelName(), null, Color2.active, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        composer.endNode();
        // The label follows inputMuted: the unmute string while muted, the mute string otherwise.
        ConfirmDialogs.button(StringResources.stringResource(state.inputMuted ? R.string.notification_unmute : R.string.notification_mute, composer), null, true, null,
                onToggleMic, composer, 0, 10);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The bottom navigation of the home page: one equal cell per tab of PageName, the selected one
     * in the accent colour; a tap hands the cell's tab to onSelect.
     */
    public static void bottomNav(PageName selected, ActionCallback2 onSelect, Composer composer, int changed) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        composer.startReplaceGroup(-1964590327);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(0.0F, null), AppUtil.centerVertically, composer, 54),
                Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.panel, RectangleShape.INSTANCE));
        // Cells follow PageName's declaration order and their labels are looked up by ordinal, so
        // TAB_LABELS must hold one label per constant, in the same order.
        for (PageName tab : PageName.values()) {
            // A movable group keyed by the tab keeps each cell's slots tied to its tab.
            composer.startMovableGroup(-1964471094, tab);
            // TabSelect is built with onSelect and this cell's tab. Vertical padding of 14 makes
            // the cell taller than its text.
            ComposeModifier cell = UiTokens.paddingSymmetric(EffectsUtil.clickable(new FloatBooleanElement(1.0F, true), true, null, new TabSelect(onSelect, tab), 0), 0.0F, 14.0F);
            ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), cell);
            // The selected tab uses the accent colour in semibold; the others are muted at normal
            // weight.
            ComposeComponents.RenderText(TAB_LABELS[tab.ordinal()], null, tab == selected ? Color2.accentColor : Color2.textMuted, UnitUtil.fromInt(13), null,
                    tab == selected ? FontWeightValue.semiBold : null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262058);
            composer.endNode();
            composer.endGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Opens the scrolling column that holds a home tab; the caller closes it with endNode. */
    private static void startList(Composer composer) {
        // The scroll position is remembered inside the calling tab's own group, so each tab keeps
        // its own scroll.
        VerticalScrollState scroll = Button.rememberScrollState(composer);
        // The column fills the space, scrolls vertically and spaces its children 4 apart.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, null), AppUtil.start, composer, 6),
                Button.verticalScroll(SizeUtil.fillMaxSize(ModifierRoot.INSTANCE), scroll, true));
    }

    /** A row of a list: title on one line with subtitle (left out when null or empty) under it; a tap runs onClick when there is one. */
    public static void listRow(String title, String subtitle, ValueProvider onClick, Composer composer) {
        ComposeModifier row = SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F);
        // Without onClick the row cannot be tapped; the tabs use such rows for hints like the
        // empty-list messages.
        if (onClick != null) {
            row = EffectsUtil.clickable(row, true, null, onClick, 0);
        }
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), UiTokens.paddingSymmetric(row, 16.0F, 10.0F));
        // A null title shows as empty text on a single line.
        ComposeComponents.RenderText(title == null ? "" : title, null, Color2.title, UnitUtil.fromInt(15), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        if (subtitle != null && !subtitle.isEmpty()) {
            composer.startReplaceGroup(-1209870457);
            ComposeComponents.RenderText(subtitle, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 2, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1209791235);
        }
        composer.endGroup();
        composer.endNode();
    }

    /** The heading of a section of a list, with a button labelled actionLabel that runs onAction after it when both are given. */
    public static void sectionHeader(String title, String actionLabel, ValueProvider onAction, Composer composer) {
        // The row fills the width with 16 and 4 padding, and the optional button sits after the
        // title box.
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(8.0F, null), AppUtil.centerVertically, composer, 54),
                UiTokens.paddingSymmetric(SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 16.0F, 4.0F));
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.topStart, false), new FloatBooleanElement(1.0F, true));
        ComposeComponents.RenderText(title, null, Color2.textMuted, UnitUtil.fromInt(13), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 1, 0, null, composer, 1572864, 0,
                262058);
        composer.endNode();
        // A label without an action shows no button. serversTab relies on this to hide its refresh
        // button while a refresh runs.
        if (actionLabel != null && onAction != null) {
            composer.startReplaceGroup(-1209512380);
            ConfirmDialogs.button(actionLabel, null, true, null, onAction, composer, 0, 10);
        } else {
            composer.startReplaceGroup(-1209452013);
        }
        composer.endGroup();
        composer.endNode();
    }

    /** A saved server of the given fields as a connect target. */
    private static Contact server(String address, String nickname, String name, String password) {
        // Bookmarks and recent entries are both turned into a Contact here, so onConnect and
        // onOpen receive the same type as for servers saved on this device.
        return new Contact(address, nickname, name, password, null, false);
    }

    /**
     * The servers tab: without an account, a row that leads to the sign-in (onChat); with one, the
     * account's bookmarks (onSync fetches them again), a tap connecting to one (onConnect). Then
     * the servers saved here, a tap connecting (onConnect) and their edit button editing
     * (onEdit), with a button to add one (onAdd); and the recent servers, a tap opening the
     * connect form for one (onOpen).
     */
    public static void serversTab(LoginUiState state, List servers, List recent, ValueProvider onAdd, ActionCallback2 onConnect, ActionCallback2 onOpen, ActionCallback2 onEdit,
            ValueProvider onSync, ValueProvider onChat, Composer composer, int changed) {
        composer.startReplaceGroup(1330581204);
        // startList opens the scrolling column that the endNode near the end of this method
        // closes.
        startList(composer);
        if (!state.signedIn) {
            composer.startReplaceGroup(1330602711);
            listRow("登录 TeamSpeak 账号", "登录同步书签和好友 · 访客也能连接语音服务器", onChat, composer);
        } else {
            composer.startReplaceGroup(1330667931);
            // While refreshing, the action is null, so only the title shows and no second refresh
            // can start from here.
            sectionHeader("账号书签", state.refreshing ? "正在刷新…" : "刷新服务器", state.refreshing ? null : onSync, composer);
            if (state.error != null) {
                composer.startReplaceGroup(1330701244);
                // The error message is composed directly in the column scope, with onSync passed
                // along.
                new MessageComposable(state.error, onSync, (byte) 0).invoke(ColumnScopeInstance.INSTANCE, composer, 0);
            } else {
                composer.startReplaceGroup(1330745518);
            }
            composer.endGroup();
            for (Object item : state.accounts) {
                Bookmark bookmark = (Bookmark) item;
                // Bookmark rows are keyed by id, so each row keeps its slots when the list
                // reorders.
                composer.startMovableGroup(1330789012, bookmark.id);
                // A blank bookmark name shows the address as the title, with the address again as
                // the subtitle.
                listRow(StringUtils.isBlank(bookmark.name) ? bookmark.address : bookmark.name, bookmark.address,
                        new ItemTap(onConnect, server(bookmark.address, bookmark.nickname, bookmark.name, bookmark.password)), composer);
                composer.endGroup();
            }
            // The hint appears only when the list is empty and no refresh is running, so an empty
            // list during a fetch shows nothing.
            if (state.accounts.isEmpty() && !state.refreshing) {
                composer.startReplaceGroup(1330834761);
                listRow("还没有账号书签，试试添加一个本机服务器。", null, null, composer);
            } else {
                composer.startReplaceGroup(1330876604);
            }
            composer.endGroup();
        }
        composer.endGroup();
        sectionHeader("本机保存", "添加服务器", onAdd, composer);
        for (Object item : servers) {
            Contact contact = (Contact) item;
            // Saved servers are keyed by the Contact value itself.
            composer.startMovableGroup(1330923480, contact);
            ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, null), AppUtil.centerVertically, composer, 54),
                    SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F));
            // The tappable listRow sits in its own box inside the row, with the edit button beside
            // it. A tap on the button goes to onEdit with the same contact, not to onConnect.
            ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.topStart, false), new FloatBooleanElement(1.0F, true));
            listRow(StringUtils.isBlank(contact.name) ? contact.address : contact.name, contact.address, new ItemTap(onConnect, contact), composer);
            composer.endNode();
            ConfirmDialogs.button(StringResources.stringResource(R.string.favourite_edit, composer), null, true, null, new ItemTap(onEdit, contact), composer, 0, 10);
            composer.endNode();
            composer.endGroup();
        }
        // The recent section, header included, is left out entirely when there are no recent
        // servers.
        if (!recent.isEmpty()) {
            composer.startReplaceGroup(1330990127);
            sectionHeader("最近连接", null, null, composer);
            for (Object item : recent) {
                RecentServer entry = (RecentServer) item;
                // Recent rows are keyed by address.
                composer.startMovableGroup(1331021550, entry.address);
                listRow(StringUtils.isBlank(entry.name) ? entry.address : entry.name, entry.address,
                        new ItemTap(onOpen, server(entry.address, entry.nickname, entry.name, entry.password)), composer);
                composer.endGroup();
            }
        } else {
            composer.startReplaceGroup(1331066893);
        }
        // endGroup closes the recent-section group, endNode closes the list column and
        // endReplaceGroup closes the method's group.
        composer.endGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The contacts tab: without an account, a row that leads to the sign-in (onOpen); with one,
     * the account's contacts (onSync loads them again), a tap handing the contact, as its id and
     * name, to onSelect.
     */
    public static void contactsTab(LoginUiState state, ValueProvider onOpen, ValueProvider onSync, ActionCallback2 onSelect, Composer composer, int changed) {
        composer.startReplaceGroup(1331150212);
        startList(composer);
        if (!state.signedIn) {
            composer.startReplaceGroup(1331171603);
            listRow("登录 TeamSpeak 账号", "TeamSpeak 好友 · 不公开未经验证的在线状态", onOpen, composer);
        } else {
            composer.startReplaceGroup(1331219075);
            sectionHeader("好友", "刷新好友", onSync, composer);
            if (state.contactsError != null) {
                composer.startReplaceGroup(1331254101);
                new MessageComposable(state.contactsError, onSync, (byte) 1).invoke(ColumnScopeInstance.INSTANCE, composer, 0);
            } else {
                composer.startReplaceGroup(1331288412);
            }
            composer.endGroup();
            // Checks state.channels, the same list the rows below iterate.
            if (state.channels.isEmpty()) {
                composer.startReplaceGroup(1331315574);
                listRow("好友会在这里相遇", "添加的好友会自动出现在这里。", null, composer);
            } else {
                composer.startReplaceGroup(1331349016);
            }
            composer.endGroup();
            for (ContactRecord contact : state.channels) {
                // matrixId takes precedence over identifier as the id handed on. Example: a
                // contact with identifier "a", no matrixId and a blank profileName shows "a" and
                // hands ChannelEntry("a", "a") to onSelect.
                String id = contact.matrixId != null ? contact.matrixId : contact.identifier;
                String name = StringUtils.isBlank(contact.profileName) ? id : contact.profileName;
                // Rows are keyed by identifier even when matrixId is the id handed on.
                composer.startMovableGroup(1331382230, contact.identifier);
                // The contact's note is the subtitle and is left out when null or empty.
                listRow(name, contact.note, new ItemTap(onSelect, new ChannelEntry(id, name)), composer);
                composer.endGroup();
            }
        }
        composer.endGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The messages tab: without an account, a row that leads to the sign-in (onOpen); with one,
     * the chat rooms of the last sync with their unread counts, a tap handing the room's id to
     * onSelect. A failed sync shows its error, and a tap on it syncs again (onSync).
     */
    public static void roomsTab(LoginUiState state, ValueProvider onOpen, ValueProvider onSync, ActionCallback2 onSelect, Composer composer, int changed) {
        composer.startReplaceGroup(1331460037);
        startList(composer);
        if (!state.signedIn) {
            composer.startReplaceGroup(1331481928);
            listRow("登录 TeamSpeak 账号", "云消息", onOpen, composer);
        } else {
            composer.startReplaceGroup(1331510356);
            // The header never gets an action here, so sectionHeader shows no button.
            sectionHeader("最近一起聊过", state.refreshPending ? "正在刷新…" : null, null, composer);
            if (state.actionError != null) {
                composer.startReplaceGroup(1331547873);
                new MessageComposable(state.actionError, onSync, (byte) 2).invoke(ColumnScopeInstance.INSTANCE, composer, 0);
            } else {
                composer.startReplaceGroup(1331581360);
            }
            composer.endGroup();
            for (Object item : state.rooms) {
                RoomTimeline room = (RoomTimeline) item;
                // Rooms are keyed by roomId.
                composer.startMovableGroup(1331612907, room.roomId);
                // roomTitle builds the title from the room and the own id. An unread count above
                // zero becomes the subtitle, so 3 shows "3 个" and 0 shows none.
                listRow(AnimationDefaults.roomTitle(room, state.selfId), room.unreadCount > 0 ? room.unreadCount + " 个" : null, new ItemTap(onSelect, room.roomId), composer);
                composer.endGroup();
            }
        }
        composer.endGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The titles of the settings sections, in the order of their index. */
    private static final String[] SETTINGS_SECTIONS = {"个人资料与后台", "声音与播放", "发言与录音", "界面与语言", "身份与高级设置"};

    /**
     * The account tab: the account (a tap opens the avatar page, onOpenAvatar) or, without one, a
     * row that leads to the sign-in (onOpen); the settings sections, a tap handing the section's
     * index to onOpenSettings; message notifications (onRequestPermission), the updater
     * (onShowUpdate) and, with an account, signing out (onShowInfo). A profile that failed to
     * load shows its error, and a tap on it loads it again (onSync).
     */
    public static void accountTab(LoginUiState state, VoiceSettings settings, ValueProvider onOpen, ValueProvider onShowInfo, ActionCallback2 onOpenSettings,
            ValueProvider onRequestPermission, ValueProvider onShowUpdate, ValueProvider onSync, ValueProvider onOpenAvatar, Composer composer, int changed) {
        composer.startReplaceGroup(1331702588);
        startList(composer);
        if (!state.signedIn) {
            composer.startReplaceGroup(1331723011);
            listRow("登录 TeamSpeak 账号", "登录同步书签和好友 · 访客也能连接语音服务器", onOpen, composer);
        } else {
            composer.startReplaceGroup(1331760744);
            // A blank nickname falls back to the username, which is always the subtitle.
            listRow(StringUtils.isBlank(state.nickname) ? state.username : state.nickname, state.username, onOpenAvatar, composer);
            if (state.profileError != null) {
                composer.startReplaceGroup(1331797123);
                // defaults 0 keeps onSync, so a tap on the banner loads the profile again.
                errorBanner("刷新账号头像", state.profileError, onSync, composer, 6, 0);
            } else {
                composer.startReplaceGroup(1331829945);
            }
            composer.endGroup();
        }
        composer.endGroup();
        // Only PTT and VAD produce a subtitle; any other mode leaves that row without one.
        String activation = settings.activation == ActivationMode.PTT ? "当前：按住说话" : settings.activation == ActivationMode.VAD ? "当前：语音激活" : null;
        for (int i = 0; i < SETTINGS_SECTIONS.length; i++) {
            // onOpenSettings receives the array index i, so SETTINGS_SECTIONS' order is what the
            // receiver sees. Only the third section, index 2, carries the activation subtitle.
            listRow(SETTINGS_SECTIONS[i], i == 2 ? activation : null, new ItemTap(onOpenSettings, i), composer);
        }
        listRow(StringResources.stringResource(R.string.notification_messages, composer), null, onRequestPermission, composer);
        listRow("在线更新", null, onShowUpdate, composer);
        // Sign-out appears only with an account.
        if (state.signedIn) {
            composer.startReplaceGroup(1331918816);
            listRow("退出本机账号？", null, onShowInfo, composer);
        } else {
            composer.startReplaceGroup(1331947551);
        }
        composer.endGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * A state for a form field, seeded with initial when first composed and again whenever
     * initial changes.
     */
    private static MutableState fieldState(String initial, Composer composer) {
        // changed must run on every call, before rememberedValue, so the comparison slot and the
        // state slot stay in step. A changed initial creates a fresh state and discards what was
        // typed; a null initial gives an empty string.
        boolean changed = composer.changed(initial);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == SharedHolder.defaultStyle) {
            remembered = StateFactoryKt.mutableStateOf(initial == null ? "" : initial);
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }

    /** A one-line text field labelled label showing state, which the typing writes; secret shows the text as dots. */
    private static void formField(String label, MutableState state, boolean secret, Composer composer) {
        Object onChange = composer.rememberedValue();
        // The setter is rebuilt only when a different state object is passed, not on every
        // composition.
        if (composer.changed(state) || onChange == SharedHolder.defaultStyle) {
            onChange = new StateSetterLambda(state, (byte) 0);
            composer.updateRememberedValue(onChange);
        }
        // The field fills the width with 16 horizontal padding. A null label gives no label, and
        // secret passes PasswordMask.
        NumberUtils.textField((String) state.getValue(), (ActionCallback2) onChange, UiTokens.paddingSymmetric(SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 16.0F, 0.0F),
                true, label == null ? null : new TextLambda(label, (byte) 3), null, Closeables.textFieldStyle, null, null, secret ? PasswordMask.INSTANCE : null, null, true, 1, 1,
                null, null, composer, 0, 0, 0);
    }

    /**
     * The connect form: the server address, nickname and password, seeded from the arguments,
     * and a button that hands them to submit; the last connection error shows over the fields.
     * The title bar shows the account id and goes back with onBack.
     */
    public static void connectForm(String nickname, String accountId, String address, String password, String error, ValueProvider onBack, SubmitFunction submit,
            Composer composer, int changed) {
        composer.startReplaceGroup(1332113026);
        // Each field is reseeded when its argument changes, so opening the form for another server
        // replaces the typed address.
        MutableState addressState = fieldState(address, composer);
        MutableState nicknameState = fieldState(nickname, composer);
        MutableState passwordState = fieldState(password, composer);
        // The page is a column: the title bar, then the form under it.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0), SizeUtil.fillMaxSize(ModifierRoot.INSTANCE));
        // A blank account id shows no subtitle; defaults 8 drops the actions.
        topBar("服务器", StringUtils.isBlank(accountId) ? null : accountId, onBack, null, composer, 0, 8);
        startList(composer);
        if (error != null) {
            composer.startReplaceGroup(1332162755);
            // defaults 4 with a null action makes the banner untappable.
            errorBanner("语音连接未完成，账号状态不受影响。", error, null, composer, 6, 4);
        } else {
            composer.startReplaceGroup(1332190241);
        }
        composer.endGroup();
        formField(StringResources.stringResource(R.string.server_address, composer), addressState, false, composer);
        formField(StringResources.stringResource(R.string.nickname, composer), nicknameState, false, composer);
        formField(StringResources.stringResource(R.string.server_password, composer), passwordState, true, composer);
        // A new server (the form opened without an address) is saved unless the box is cleared.
        boolean addressChanged = composer.changed(address);
        Object save = composer.rememberedValue();
        // The checkbox is reset whenever address changes. Example: opening the form with an empty
        // address gives isBlank true, so the box starts ticked.
        if (addressChanged || save == SharedHolder.defaultStyle) {
            save = StateFactoryKt.mutableStateOf(StringUtils.isBlank(address));
            composer.updateRememberedValue(save);
        }
        MutableState saveState = (MutableState) save;
        AnimationDefaults.checkboxRow(StringResources.stringResource(R.string.server_save, composer), (Boolean) saveState.getValue(), new StateSetterLambda(saveState, (byte) 31),
                composer, 0);
        // The button is enabled only while the typed address is non-blank; nickname and password
        // may be empty.
        boolean ready = !StringUtils.isBlank((String) addressState.getValue());
        ConfirmDialogs.button("进个频道，开聊", ButtonStyle.PRIMARY, ready, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 8.0F),
                new FormSubmit(submit, addressState, nicknameState, passwordState, saveState, (byte) 0), composer, 0, 0);
        // The first endNode closes the scrolling list and the second closes the page column.
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The sign-in page: the account and its password, and on request a two-step code, handed to
     * onLogin; the last account-service error shows over them. Guests go back with onBack.
     */
    public static void loginScreen(LoginUiState state, ValueProvider onBack, LoginCallback onLogin, Composer composer, int changed) {
        composer.startReplaceGroup(1332273921);
        // The account field follows state.username. Password and code are seeded with a constant
        // argument, so after the first pass changed stays false and fieldState never reseeds them.
        MutableState account = fieldState(state.username, composer);
        MutableState password = fieldState("", composer);
        MutableState code = fieldState("", composer);
        Object shown = composer.rememberedValue();
        // No changed check here, so whether the code field shows is created once and survives
        // recomposition.
        if (shown == SharedHolder.defaultStyle) {
            shown = StateFactoryKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(shown);
        }
        MutableState codeShown = (MutableState) shown;
        // The page is a column: the title bar, then the form under it.
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(LayoutKit.arrangeTop, AppUtil.start, composer, 0), SizeUtil.fillMaxSize(ModifierRoot.INSTANCE));
        // defaults 10 drops both the subtitle and the actions.
        topBar("登录 TeamSpeak 账号", null, onBack, null, composer, 0, 10);
        startList(composer);
        // A non-null state.code is shown as the banner message; with defaults 4 the banner cannot
        // be tapped.
        if (state.code != null) {
            composer.startReplaceGroup(1332322117);
            errorBanner("登录 TeamSpeak 账号", state.code, null, composer, 6, 4);
        } else {
            composer.startReplaceGroup(1332350640);
        }
        composer.endGroup();
        formField("TeamSpeak 账号", account, false, composer);
        formField("密码", password, true, composer);
        boolean withCode = (Boolean) codeShown.getValue();
        // Code stays remembered even while its field is hidden, because fieldState runs for it on
        // every pass, so hiding and showing the field keeps what was typed.
        listRow(withCode ? "收起两步验证码" : "我开启了两步验证", null, new ToggleState(codeShown), composer);
        if (withCode) {
            composer.startReplaceGroup(1332398014);
            formField("两步验证码", code, false, composer);
        } else {
            composer.startReplaceGroup(1332419777);
        }
        composer.endGroup();
        // Enabled only when not loading, the account is non-blank and the password is non-empty; a
        // password of only spaces counts as non-empty.
        boolean ready = !state.loading && !StringUtils.isBlank((String) account.getValue()) && !((String) password.getValue()).isEmpty();
        ConfirmDialogs.button("登录 TeamSpeak 账号", ButtonStyle.PRIMARY, ready, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 8.0F),
                new FormSubmit(onLogin, account, password, code, codeShown, (byte) 1), composer, 0, 0);
        // The guest button runs onBack, the same action as the back arrow.
        ConfirmDialogs.button("先以访客进入", null, true, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 0.0F), onBack, composer, 0, 0);
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The dialog for an opened server link: the link's server, the nickname it will be joined
     * with and the server a connection now would leave (null when none); onAccept joins, onDismiss
     * closes.
     */
    public static void sessionDialog(ServerLink session, String guestName, String connectedServer, ActionCallback2 onAccept, ValueProvider onDismiss, Composer composer, int changed) {
        composer.startReplaceGroup(1332508716);
        // The dialog's title is the link's address with the servers icon, and onDismiss goes
        // first. The two content lambdas are built from the same arguments under different keys
        // and differ only in their variant byte.
        ConfirmDialogs.show(onDismiss, session.address, IconsUtil.serversIcon(), null, 0L,
                CertificateCleaner.composableLambda(1332530015, new SessionDialogContent(guestName, connectedServer, onAccept, onDismiss, (byte) 1), composer),
                CertificateCleaner.composableLambda(1332530016, new SessionDialogContent(guestName, connectedServer, onAccept, onDismiss, (byte) 0), composer), composer, 0, 24);
        composer.endReplaceGroup();
    }

    /**
     * The avatar page: the account's online avatar, which a picked picture replaces (onSave) or
     * which can be removed (onReset) or loaded again (onSync), with the state of its last change;
     * and the avatar on the voice server, managed in the settings (onOpenSettings).
     */
    public static void avatarScreen(LoginUiState state, AvatarState server, ValueProvider onBack, ActionCallback2 onSave, ValueProvider onReset, ValueProvider onOpenSettings,
            ValueProvider onSync, Composer composer, int changed) {
        composer.startReplaceGroup(1332611402);
        // The picked-result callback is rebuilt only when onSave is a different instance;
        // PickedUri is built around onSave.
        boolean saveChanged = composer.changedInstance(onSave);
        Object onPicked = composer.rememberedValue();
        if (saveChanged || onPicked == SharedHolder.defaultStyle) {
            onPicked = new PickedUri(onSave);
            composer.updateRememberedValue(onPicked);
        }
        // The launcher is registered before any conditional group, so its remembered slot keeps
        // its position.
        ResultLauncher picker = FloatMath.rememberLauncher(new ResultContract((byte) 1), (ActionCallback2) onPicked, composer, 0);
        topBar(StringResources.stringResource(R.string.avatar_title, composer), null, onBack, null, composer, 0, 10);
        startList(composer);
        if (state.avatarError != null) {
            composer.startReplaceGroup(1332660851);
            errorBanner("刷新账号头像", state.avatarError, onSync, composer, 6, 0);
        } else {
            composer.startReplaceGroup(1332688712);
        }
        composer.endGroup();
        // While saving, the title shows the refreshing text in place of the description, and
        // state.message is the subtitle.
        listRow(state.savingAvatar ? "正在刷新…" : StringResources.stringResource(R.string.avatar_desc, composer), state.message, null, composer);
        // All three avatar buttons are disabled while a save is running.
        boolean idle = !state.savingAvatar;
        ConfirmDialogs.button("从相册选择账号头像", ButtonStyle.PRIMARY, idle, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 4.0F), new RoomLambda(picker, (byte) 3),
                composer, 0, 0);
        // The remove button appears only when an avatar exists and it has not been marked removed.
        if (state.avatar != null && !state.avatarRemoved) {
            composer.startReplaceGroup(1332733340);
            ConfirmDialogs.button("移除账号在线头像", ButtonStyle.DANGER, idle, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 4.0F), onReset, composer, 0, 0);
        } else {
            composer.startReplaceGroup(1332760211);
        }
        composer.endGroup();
        ConfirmDialogs.button("刷新账号头像", null, idle, UiTokens.paddingSymmetric(ModifierRoot.INSTANCE, 16.0F, 4.0F), onSync, composer, 0, 0);
        // The voice-server avatar row shows the AvatarState's statusText as its subtitle.
        listRow("管理服务器头像", server.statusText, onOpenSettings, composer);
        // Closes the list column opened by startList; endReplaceGroup then closes the method's
        // group.
        composer.endNode();
        composer.endReplaceGroup();
    }
}
