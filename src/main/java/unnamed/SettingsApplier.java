/*
 * Three deferred actions, chosen by `kind`, whose arguments are stored by their constructors. Kind
 * 0 trims the name and text, reads an option and two flags, and passes them all to the submit
 * function. Kind 1 refreshes a saveable-state holder. It re-registers the holder's entry only if
 * the registry or key changed and an entry already exists. Kind 2 applies settings from a dialog.
 * It first opens the overlay permission screen when the overlay push-to-talk option is being
 * switched on without permission. Then it stores the settings and saves a changed nickname, which
 * it also sends to a connected server. Next it calls `onDone`, and finally it switches the app
 * language when the chosen one differs from the one in `text`.
 */
package unnamed;

import android.app.LocaleManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.util.Log;

import io.github.syratia.pocketts.MainActivity;

public final class SettingsApplier implements ValueProvider {
    public final byte kind;
    /**
     * Generic slots whose types depend on kind. The casts in getValue must match the constructor
     * used.
     */
    public final Object receiver;
    public final Object primary;
    public final Object secondary;
    public final String text;
    public final Object tertiary;
    public final Object extra;

    /**
     * Kind 0. text is trimmed at run time, as is the name read from nameState.
     */
    public SettingsApplier(SubmitFunction submit, String text, StateBox nameState, StateBox optionState, StateBox firstFlagState, StateBox secondFlagState) {
        this.kind = 0;
        this.receiver = submit;
        this.text = text;
        this.primary = nameState;
        this.secondary = optionState;
        this.tertiary = firstFlagState;
        this.extra = secondFlagState;
    }

    /**
     * Kind 1. text holds the key, tertiary the value and extra the inputs array.
     */
    public SettingsApplier(SessionHolder holder, SessionKey saver, SaveableStateRegistry registry, String key, Object value, Object[] inputs) {
        this.kind = 1;
        this.receiver = holder;
        this.primary = saver;
        this.secondary = registry;
        this.text = key;
        this.tertiary = value;
        this.extra = inputs;
    }

    /**
     * Kind 2. text holds the language at construction, which is compared with languageState when
     * the action runs.
     */
    public SettingsApplier(ContextHolder holder, ValueProvider onDone, String language, StateBox settingsState, StateBox nicknameState, StateBox languageState) {
        this.kind = 2;
        this.receiver = holder;
        this.extra = onDone;
        this.text = language;
        this.primary = settingsState;
        this.secondary = nicknameState;
        this.tertiary = languageState;
    }

    @Override
    public final Object getValue() {
        byte kind = this.kind;
        int changed = 0;
        Unit done = Unit.INSTANCE;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        String text = this.text;
        Object extra = this.extra;
        Object receiver = this.receiver;
        switch (kind) {
            case 0: {
                SubmitFunction submit = (SubmitFunction) receiver;
                ReadableState nameState = (StateBox) primary;
                ReadableState optionState = (StateBox) secondary;
                ReadableState firstFlagState = (StateBox) tertiary;
                ReadableState secondFlagState = (StateBox) extra;
                String name = Strings.trim((String) nameState.getValue()).toString();
                String trimmedText = Strings.trim(text).toString();
                String option = (String) optionState.getValue();
                Boolean firstFlag = (Boolean) firstFlagState.getValue();
                // Unboxing only checks that the flag state holds a non-null Boolean.
                firstFlag.booleanValue();
                Boolean secondFlag = (Boolean) secondFlagState.getValue();
                secondFlag.booleanValue();
                submit.k(name, trimmedText, option, firstFlag, secondFlag);
                return done;
            }
            case 1: {
                SessionHolder holder = (SessionHolder) receiver;
                SessionKey saver = (SessionKey) primary;
                SaveableStateRegistry registry = (SaveableStateRegistry) secondary;
                Object[] inputs = (Object[]) extra;
                SaveableStateRegistry previous = holder.registry;
                // Stays 1 when the key changed, and otherwise takes changed. For example, a new
                // registry with the same key gives 1, and the same registry and key give 0.
                int needsUpdate = 1;
                if (previous != registry) {
                    holder.registry = registry;
                    changed = 1;
                }
                if (!EqualsUtil.areEqual(holder.key, text)) {
                    holder.key = text;
                } else {
                    needsUpdate = changed;
                }
                // Saver, value and inputs are always replaced, even when no re-registration
                // follows.
                holder.saver = saver;
                holder.value = tertiary;
                holder.inputs = inputs;
                SaveableEntry entry = holder.entry;
                // Re-registration happens only for a holder that already has an entry. A holder
                // with no entry is not registered here.
                if (entry != null && needsUpdate != 0) {
                    entry.unregister();
                    holder.entry = null;
                    holder.register();
                }
                return done;
            }
            default: {
                ContextHolder holder = (ContextHolder) receiver;
                ValueProvider onDone = (ValueProvider) extra;
                ReadableState settingsState = (StateBox) primary;
                ReadableState nicknameState = (StateBox) secondary;
                ReadableState languageState = (StateBox) tertiary;
                VoiceSettings settings = (VoiceSettings) settingsState.getValue();
                String s = Strings.trim((String) nicknameState.getValue()).toString();
                Context a = holder.context;
                settings.getClass();
                s.getClass();
                // Only applies when the overlay option is turned on now and was off in the current
                // state.
                if (settings.overlayPtt && !((UiState) AppState.state.getValue()).voice.overlayPtt) {
                    a.getClass();
                    // Without permission, opens the system permission screen for this package,
                    // provided a MainActivity instance exists.
                    if (!Settings.canDrawOverlays(a)) {
                        Context context = MainActivity.instance;
                        if (context != null) {
                            context.startActivity(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                                    Uri.parse("package:" + a.getPackageName())));
                        }
                    }
                }
                AppState appState = AppState.instance;
                // Settings are stored regardless of whether the overlay permission was granted.
                AppState.setChannelSettings(settings);
                // A nickname that is blank after trimming leaves the stored one unchanged.
                if (s.length() > 0) {
                    a.getClass();
                    SharedPreferences preferences = a.getSharedPreferences("settings", 0);
                    RegexUtil.ensureMigrated(a);
                    String fallback = "";
                    String string = preferences.getString("nickname", "");
                    if (string == null) {
                        string = "";
                    }
                    // The stored nickname falls back to the account username when it is blank.
                    if (Strings.isBlank(string)) {
                        String string2 = preferences.getString("account-username", "");
                        string = string2 != null ? string2 : fallback;
                    }
                    // Writes only when the nickname differs. The server receives a clientupdate
                    // only when a connection exists.
                    if (!s.equals(string)) {
                        SharedPreferences preferences2 = a.getSharedPreferences("settings", 0);
                        RegexUtil.ensureMigrated(a);
                        preferences2.edit().putString("nickname", s).apply();
                        ServerClient textCommand = AppState.connection;
                        if (textCommand != null) {
                            textCommand.sendCommandAsync(CommandCodec.encode("clientupdate", new Pair("client_nickname", s)));
                        }
                    }
                }
                // Called before the language change, which may recreate the activity.
                onDone.getValue();
                if (!EqualsUtil.areEqual((String) languageState.getValue(), text)) {
                    String language = (String) languageState.getValue();
                    language.getClass();
                    MainActivity activity = MainActivity.instance;
                    // Also skips the change when the activity already uses that language.
                    if (activity != null && !language.equals(LocaleHelper.currentLanguage(activity))) {
                        int logLevel = AppConstants.logLevel;
                        Log.i("PocketTS",
                                "Language: " + String.valueOf(language.length() == 0 ? "the phone's" : language));
                        // API 33 and later use per-app locales. Older versions save the choice,
                        // apply it and recreate the activity so the new resources load.
                        if (Build.VERSION.SDK_INT >= 33) {
                            activity.getSystemService(LocaleManager.class)
                                    .setApplicationLocales(LocaleList.forLanguageTags(language));
                        } else {
                            activity.getSharedPreferences("settings", 0).edit().putString("language", language)
                                    .apply();
                            Context applicationContext = activity.getApplicationContext();
                            applicationContext.getClass();
                            LocaleHelper.applyLocale(applicationContext);
                            activity.recreate();
                        }
                    }
                }
                return done;
            }
        }
    }
}
