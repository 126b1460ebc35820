/*
 * Emits one replace group holding a Box node that centres its single text child. The ends come in
 * reverse order of the starts: endNode closes the box before endReplaceGroup closes the group.
 * changed & 0xe passes on only the change bits of text.
 */
package unnamed;

/**
 * The placeholder a screen shows while its content is not there yet: text in muted colour,
 * centred in all the space given.
 */
public final class LoadingText {
    private LoadingText() {
    }

    public static void show(String text, Composer composer, int changed) {
        composer.startReplaceGroup(-1483617026);
        ConfirmDialogs.startNode(composer, BoxUtil.boxPolicy(AppUtil.center, false), SizeUtil.fillMaxSize(ModifierRoot.INSTANCE));
        ComposeComponents.RenderText(text, null, Color2.textMuted, UnitUtil.fromInt(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, changed & 0xe, 0, 262122);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
