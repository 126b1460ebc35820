package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

/**
 * The save button of the settings panel: stores the edited voice settings and the nickname (trimmed),
 * switches the app language when another one was picked than initialLanguage, then closes the
 * panel. Below API 33 the language is kept in the settings preferences and a hosting activity is
 * recreated to show it; from API 33 the system keeps it as the app's locale.
 */
public final class SaveSettingsLambda implements ValueProvider {
    public final ContextHolder contextHolder;
    public final ValueProvider onClose;
    public final String initialLanguage;
    public final MutableState settingsState;
    public final MutableState nicknameState;
    public final MutableState languageState;

    public SaveSettingsLambda(ContextHolder contextHolder, ValueProvider onClose, String initialLanguage, MutableState settingsState, MutableState nicknameState,
            MutableState languageState) {
        this.contextHolder = contextHolder;
        this.onClose = onClose;
        this.initialLanguage = initialLanguage;
        this.settingsState = settingsState;
        this.nicknameState = nicknameState;
        this.languageState = languageState;
    }

    @Override
    public final Object getValue() {
        Context context = contextHolder.context;
        AppState.setChannelSettings((VoiceSettings) settingsState.getValue());
        String nickname = ((String) nicknameState.getValue()).trim();
        context.getSharedPreferences("settings", 0).edit().putString("nickname", nickname).apply();
        String language = (String) languageState.getValue();
        onClose.getValue();
        if (!EqualsUtil.areEqual(language, initialLanguage)) {
            if (Build.VERSION.SDK_INT >= 33) {
                LocaleManager localeManager = context.getSystemService(LocaleManager.class);
                localeManager.setApplicationLocales(LocaleList.forLanguageTags(language));
            } else {
                context.getSharedPreferences("settings", 0).edit().putString("language", language).apply();
                LanguageUtils.applyLocale(context);
                if (context instanceof Activity) {
                    ((Activity) context).recreate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
