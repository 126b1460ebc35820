/*
 * Static composable helper that looks up the own client's tree node and hands it to
 * ProfileComponents.ProfileAvatar.
 */
package unnamed;

/** The own avatar on the voice server, as the avatar settings show it. */
public final class AvatarView {
    private AvatarView() {
    }

    /**
     * The avatar of client, loaded from the server at address, size dp round; bordered draws a
     * ring around it (bit 8 of defaults leaves it off). The client is looked up in the channel
     * tree for the avatar's file name; while it is not there, only the placeholder shows.
     */
    public static void render(AvatarInfo client, String address, int size, boolean bordered, Composer composer, int changed, int defaults) {
        // A null client passes null on without reading CommandSender.state. A client id missing
        // from the tree also yields the placeholder.
        ClientInfo own = client == null ? null : ((UiState) CommandSender.state.getValue()).findTreeNode(client.clientId);
        ProfileComponents.ProfileAvatar(own, address, size, bordered, composer, changed, defaults);
    }
}
