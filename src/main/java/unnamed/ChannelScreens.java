package unnamed;

/** Notices of the channel and main screens. */
public final class ChannelScreens {
    private ChannelScreens() {
    }

    /**
     * A card tinted in the danger colour with title over message (left out when null or empty);
     * a tap on the card runs action. Bit 3 of defaults, or a null action, leaves the card without
     * one.
     */
    public static void errorBanner(String title, String message, ValueProvider action, Composer composer, int changed, int defaults) {
        ValueProvider onTap = (defaults & 4) != 0 ? null : action;
        ModifierRoot root = ModifierRoot.INSTANCE;
        ComposeModifier card = Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), ColorValue.withAlpha(0.18F, Color2.danger), Shapes.rounded(12.0F));
        if (onTap != null) {
            card = EffectsUtil.clickable(card, true, null, onTap, 0);
        }
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(4.0F, null), AppUtil.start, composer, 6), UiTokens.paddingAll(card, 12.0F));
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(15), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        if (message != null && !message.isEmpty()) {
            composer.startReplaceGroup(-1410272551);
            ComposeComponents.RenderText(message, null, Color2.textMuted, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
        } else {
            composer.startReplaceGroup(-1410148229);
        }
        composer.endGroup();
        composer.endNode();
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
        String shownSubtitle = (defaults & 2) != 0 ? null : subtitle;
        ComposableLambda shownActions = (defaults & 8) != 0 ? null : actions;
        ModifierRoot root = ModifierRoot.INSTANCE;
        composer.startReplaceGroup(-1730612745);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(4.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54),
                UiTokens.paddingSymmetric(SizeUtil.height(SizeUtil.fillMaxWidth(root, 1.0F), 56.0F), 4.0F, 0.0F));
        if (onBack != null) {
            composer.startReplaceGroup(-1730530011);
            IconButtons.icon(IconsUtil.backIcon(), "返回", UiTokens.paddingAll(EffectsUtil.clickable(SizeUtil.size(root, 48.0F), true, null, onBack, 0), 12.0F),
                    Color2.textPrimary, composer, 48, 0);
        } else {
            composer.startReplaceGroup(-1730443092);
            BoxUtil.box(SizeUtil.width(root, 12.0F), composer, 6);
        }
        composer.endGroup();
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), new FloatBooleanElement(1.0F, true));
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
            shownActions.invoke(composer, 6);
        } else {
            composer.startReplaceGroup(-1730120388);
        }
        composer.endGroup();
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
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), UiTokens.paddingAll(SizeUtil.fillMaxSize(root), 24.0F));
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(8.0F, null), AppUtil.centerHorizontally, composer, 6), root);
        ComposeComponents.RenderText(title, null, Color2.title, UnitUtil.fromInt(17), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
        ComposeComponents.RenderText(message, null, Color2.textMuted, UnitUtil.fromInt(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262122);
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
     * (onOpen), the button ends the connection (onDisconnect).
     */
    public static void voiceBar(UiState state, ValueProvider onOpen, ValueProvider onDisconnect, Composer composer, int changed) {
        ModifierRoot root = ModifierRoot.INSTANCE;
        String server = StringUtils.isBlank(state.serverName) ? state.address : state.serverName;
        composer.startReplaceGroup(-1209163077);
        ComposeModifier bar = UiTokens.paddingSymmetric(EffectsUtil.clickable(Controls.background(SizeUtil.fillMaxWidth(root, 1.0F), Color2.surface, RectangleShape.INSTANCE),
                true, null, onOpen, 0), 16.0F, 8.0F);
        ConfirmDialogs.startNode(composer, RowUtil.rowPolicy(new SpacedArrangement(12.0F, new TransferCurve((byte) 1)), AppUtil.centerVertically, composer, 54), bar);
        ConfirmDialogs.startNode(composer, ColumnUtil.columnPolicy(new SpacedArrangement(2.0F, null), AppUtil.start, composer, 6), new FloatBooleanElement(1.0F, true));
        ComposeComponents.RenderText(server == null ? "" : server, null, Color2.title, UnitUtil.fromInt(15), null, FontWeightValue.semiBold, 0L, null, 0L, 0, false, 1, 0, null,
                composer, 1597440, 0, 262058);
        ComposeComponents.RenderText(state.getOwnChannelName(), null, Color2.active, UnitUtil.fromInt(13), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        composer.endNode();
        ConfirmDialogs.button("断开", null, true, null, onDisconnect, composer, 0, 10);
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
        for (PageName tab : PageName.values()) {
            composer.startMovableGroup(-1964471094, tab);
            ComposeModifier cell = UiTokens.paddingSymmetric(EffectsUtil.clickable(new FloatBooleanElement(1.0F, true), true, null, new TabSelect(onSelect, tab), 0), 0.0F, 14.0F);
            ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), cell);
            ComposeComponents.RenderText(TAB_LABELS[tab.ordinal()], null, tab == selected ? Color2.accentColor : Color2.textMuted, UnitUtil.fromInt(13), null,
                    tab == selected ? FontWeightValue.semiBold : null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262058);
            composer.endNode();
            composer.endGroup();
        }
        composer.endNode();
        composer.endReplaceGroup();
    }
}
