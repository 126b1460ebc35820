/*
 * Captures a value, a callback and a kind. As a composable it draws either the nickname field or
 * the language list; as a ValueProvider it is the click handler each language row remembers. Tags
 * are compared by language only, so a current value of zh-Hans marks every row whose tag starts
 * with zh as selected. Each row's handler is only made again when the tag or the callback changes.
 */
package unnamed;

import app.shengqiao.ts.debug.R;

import java.util.List;

/**
 * Bodies of the text settings: kind 0 the nickname field, 1 the language choices, one radio row
 * per supported language with the current one selected; kind 2 is the click of one language row,
 * which passes its tag to the callback.
 */
public final class TextSettingLambda implements ComposableFunction3, ValueProvider {
    public final String value;
    public final ActionCallback2 callback;
    public final byte kind;

    public TextSettingLambda(String value, ActionCallback2 callback, byte kind) {
        this.value = value;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object getValue() {
        // Used by kind 2 handlers: it passes the captured language tag to the callback.
        callback.invoke(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Skipping when the flags allow it ends the group without drawing the field or any row.
        if (!composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            VoiceControlPanels.showSettingsItem(value, callback, SharedHolder.stringResource(R.string.nickname, composer), null, null, false, 0, 0, true, composer, 0, 508);
            return Unit.INSTANCE;
        }
        List languages = LanguageUtils.SUPPORTED_LANGUAGES;
        String current = languagePart(value);
        for (int i = 0; i < languages.size(); i++) {
            Pair language = (Pair) languages.get(i);
            String tag = (String) language.first;
            // Keying the movable group by tag ties each row's remembered handler to its language,
            // even if the list order changes.
            composer.startMovableGroup(-1317541520, tag);
            boolean tagChanged = composer.changed(tag) | composer.changedInstance(callback);
            Object onClick = composer.rememberedValue();
            // A new kind 2 handler is made when the tag or callback changed or nothing is
            // remembered yet; otherwise the remembered one is reused.
            if (tagChanged || onClick == SharedHolder.defaultStyle) {
                onClick = new TextSettingLambda(tag, callback, (byte) 2);
                composer.updateRememberedValue(onClick);
            }
            // Both sides go through languagePart, so en-US and en count as the same language.
            AnimationDefaults.radioRow((String) language.second, languagePart(tag).equals(current), (ValueProvider) onClick, composer, 0);
            composer.endMovableGroup();
        }
        return Unit.INSTANCE;
    }

    /** The language of a tag without its script or region: "zh" for "zh-Hans". */
    private static String languagePart(String tag) {
        // Null gives the empty string, which matches no row whose tag is non-empty.
        if (tag == null) {
            return "";
        }
        int dash = tag.indexOf('-');
        // A tag with no dash is returned whole: en stays en.
        return dash < 0 ? tag : tag.substring(0, dash);
    }
}
