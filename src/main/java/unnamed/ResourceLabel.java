/*
 * Composable lambda that reads a string resource and emits one text element for it.
 */
package unnamed;

/**
 * The label of a text button: the string resource textId on one line, in the label style, laid
 * out and drawn by its text element.
 */
public final class ResourceLabel implements ComposableLambda {
    public final int textId;

    public ResourceLabel(int textId) {
        this.textId = textId;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // shouldExecute gets bit 0 and whether the low two bits differ from 2. When it returns
        // false, the group is skipped with skipToGroupEnd instead of being emitted again.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String text = StringResources.stringResource(this.textId, composer);
            // Overflow 1 clips a label longer than the button.
            Spacers.spacer(composer, new TextElement(new TextContent(text), Objects2.BOTTOM, 1, false, 1, 1, null));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
