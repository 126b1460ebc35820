/*
 * Draws either the search field or the no-match row from one shared MutableState holding the
 * search text, choosing by kind; both read the current text first.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

/**
 * A row of the people search around its search text (searchState), chosen by kind: 5 the search
 * field, which the typing writes; 6 the row saying that nobody matches the text.
 */
public final class ItemFive implements ComposableFunction3 {
    public final MutableState searchState;
    public final byte kind;

    public ItemFive(MutableState searchState, byte kind) {
        this.searchState = searchState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The second argument is false only when bit 4 of changed is set and bit 0 is clear; only
        // then may the body be skipped.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            String text = (String) this.searchState.getValue();
            if (this.kind == 5) {
                Object onChange = composer.rememberedValue();
                // The change callback is remembered and rebuilt only when searchState is a
                // different object or nothing is stored yet (the defaultStyle sentinel), so
                // recompositions reuse one StateSetterLambda.
                if (composer.changed(this.searchState) || onChange == SharedHolder.defaultStyle) {
                    onChange = new StateSetterLambda(this.searchState, (byte) 0);
                    composer.updateRememberedValue(onChange);
                }
                NumberUtils.textField(text, (ActionCallback2) onChange, UiTokens.paddingSymmetric(SizeUtil.fillMaxWidth(ModifierRoot.INSTANCE, 1.0F), 16.0F, 0.0F), true,
                        new TextLambda(StringResources.stringResource(R.string.people_search, composer), (byte) 3), null, Closeables.textFieldStyle, null, null, null, null,
                        true, 1, 1, null, null, composer, 0, 0, 0);
            } else {
                // The current text fills the first placeholder of the no-match message.
                ChannelScreens.listRow(StringResources.format(R.string.people_no_match, new Object[] {text}, composer), null, null, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
