/*
 * Renders one line of text in the link colour for the host button. The text is the trimmed tooltip
 * from serverInfo when one is present and not blank, otherwise url.
 */
package unnamed;

import java.util.Map;

/**
 * The body of the server's host button card: its tooltip, or the link itself when the server
 * gives no tooltip, in the link colour.
 */
public final class HostButtonContent implements ComposableFunction3 {
    public final Map serverInfo;
    public final String url;
    public final byte kind;

    public HostButtonContent(Map serverInfo, String url, byte kind) {
        this.serverInfo = serverInfo;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // A missing key gives null and falls back to url; a value that is not a String throws
            // ClassCastException at the cast.
            String tooltip = (String) serverInfo.get("virtualserver_hostbutton_tooltip");
            // Null is checked before isBlank is called, so isBlank never receives null; a tooltip
            // of only spaces also falls back to url.
            String label = tooltip == null || StringUtils.isBlank(tooltip) ? url : tooltip.trim();
            ComposeComponents.RenderText(label, null, ThemeColors.linkText, TextUnitUtils.fromInt(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, composer, 0, 0, 262122);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
