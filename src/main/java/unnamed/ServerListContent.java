/*
 * Renders the servers menu as one clickable row per entry of servers. It also serves as the tap
 * handler of a single row: each row gets its own instance bound to that server through item.
 * Whether a row is current is decided by matching either its address or its label, and that same
 * test both colours the row and decides whether a tap asks to switch. The tap writes only the two
 * MutableStates it was given: it closes the menu and may set the selection.
 */
package unnamed;

import java.util.List;

/**
 * The items of the top bar's servers menu: one row per saved server (a RecentServer or a
 * Contact), named by its name or else its address, the one connected to in the accent colour. A
 * tap closes the menu and, for another server, makes it the server to switch to (selection), which
 * asks whether to switch. An instance made for one item is that row's tap.
 */
public final class ServerListContent implements ComposableFunction3, ValueProvider {
    /**
     * Expected to hold Contact or RecentServer items. Anything else is labelled and matched by
     * String.valueOf. Per-row instances get null here, because they never render the list.
     */
    public final List servers;
    public final UiState uiState;
    public final String currentServer;
    public final MutableState menuExpanded;
    public final MutableState selection;
    /**
     * Null for the menu content itself, and the server a row stands for when the instance is that
     * row's tap.
     */
    public final Object item;

    public ServerListContent(List servers, UiState uiState, String currentServer, MutableState menuExpanded, MutableState selection) {
        this(servers, uiState, currentServer, menuExpanded, selection, null);
    }

    public ServerListContent(List servers, UiState uiState, String currentServer, MutableState menuExpanded, MutableState selection, Object item) {
        this.servers = servers;
        this.uiState = uiState;
        this.currentServer = currentServer;
        this.menuExpanded = menuExpanded;
        this.selection = selection;
        this.item = item;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When the composer reports nothing to redo, the whole group is skipped and no rows are
        // rebuilt.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        for (int i = 0; i < servers.size(); i++) {
            Object server = servers.get(i);
            // Each row is a movable group keyed by its server object, so a row keeps its identity
            // if the list is reordered.
            composer.startMovableGroup(-1990132713, server);
            String label = nameOf(server);
            // The row is 220 wide, clickable, and padded 16 across and 10 down. Its click handler
            // is a fresh instance of this class bound to server, whose getValue runs on tap.
            ComposeModifier row = UiTokens.paddingSymmetric(EffectsUtil.clickable(SizeModifiers.width(ModifierRoot.INSTANCE, 220.0F), true, null,
                    new ServerListContent(null, uiState, currentServer, menuExpanded, selection, server), 0), 16.0F, 10.0F);
            ScreenParts.startLayout(composer, BoxUtil.emptyBox, row);
            ScreenParts.text(label, isCurrent(server) ? ThemeColors.accentColor : ThemeColors.textPrimary, 15, composer);
            composer.endNode();
            composer.endMovableGroup();
        }
        return Unit.INSTANCE;
    }

    private static String addressOf(Object server) {
        // Contact is tested before RecentServer. Any other object, null included, becomes its
        // String.valueOf text.
        return server instanceof Contact ? ((Contact) server).address : server instanceof RecentServer ? ((RecentServer) server).address : String.valueOf(server);
    }

    private static String nameOf(Object server) {
        String name = server instanceof Contact ? ((Contact) server).name : server instanceof RecentServer ? ((RecentServer) server).name : null;
        // A null or empty name falls back to the address. A RecentServer with name "" is therefore
        // listed, and compared to currentServer, by its address.
        return name != null && name.length() > 0 ? name : addressOf(server);
    }

    private boolean isCurrent(Object server) {
        // Either test is enough. A row whose label equals currentServer counts as current even
        // when its address differs from uiState.address.
        return addressOf(server).equals(uiState.address) || nameOf(server).equals(currentServer);
    }

    @Override
    public Object getValue() {
        // The menu closes on every tap.
        menuExpanded.setValue(Boolean.FALSE);
        // Tapping the server already in use only closes the menu. Any other server is written to
        // selection, which leads to the switch question.
        if (!isCurrent(item)) {
            selection.setValue(item);
        }
        return Unit.INSTANCE;
    }
}
