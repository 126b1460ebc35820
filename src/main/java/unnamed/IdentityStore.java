package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.shengqiao.ts.debug.R;

import java.util.Objects;

public final class IdentityStore {
    public final Context context;
    public final SharedPreferences settings;
    public final SharedPreferences secureSettings;

    public IdentityStore(Context context) {
        context.getClass();
        this.context = context;
        // Plain preferences hold username and nickname; the identity lives in the separate secure
        // store opened below.
        this.settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        this.secureSettings = RegexUtil.openSecure(context);
    }

    public String getUsername() {
        // A missing key gives the empty default; a null result is also turned into the empty
        // string.
        String username = settings.getString("account-username", "");
        if (username == null)
            return "";
        return username;
    }

    public String getNickname() {
        String nickname = settings.getString("nickname", "");
        if (nickname == null)
            nickname = "";
        // A blank nickname falls back to the username, which may itself be empty.
        if (Strings.isBlank(nickname))
            nickname = getUsername();

        return nickname;
    }

    /** getNickname, under the name the main screen calls it by. */
    public String displayName() {
        return getNickname();
    }

    /** getUsername, under the name the main screen calls it by. */
    public String accountId() {
        return getUsername();
    }

    public IdentityKey loadOrCreateIdentity() {
        try {
            SharedPreferences secureSettings = this.secureSettings;
            String serialized;

            try {
                // lets the checked decryption exception be caught below
                if (false) {
                    throw (CryptoException) null;
                }
                serialized = RegexUtil.readEncrypted(
                    secureSettings, "identity", "settings/identity", settings
                );
            } catch (CryptoException exception) {
                // A decryption failure is thrown instead of falling through, so the stored
                // identity is never overwritten by a new one.
                int logLevel = AppConstants.logLevel;
                Log.i(
                    "PocketTS",
                    "The saved identity can't be decrypted, keeping it and not making a new one: "
                    + exception.getMessage()
                );

                throw new IdentityUnreadableException(Objects.requireNonNull(
                        context.getString(R.string.identity_unreadable)
                ));
            }

            // Null means nothing is stored, so a new identity is generated.
            if (serialized != null) {
                try {
                    return ComposeUpdaterKt.parseTeamSpeakIdentity(serialized); // may throw if deserialization fails
                } catch (Exception exception) {
                    int logLevel = AppConstants.logLevel;
                    Log.i("PocketTS", "The saved identity couldn't be read, making a new one: "
                            + exception.getMessage());
                }
            }

            IdentityKey value = ComposeUpdaterKt.generateIdentity(8);
            SharedPreferences.Editor editor = secureSettings.edit();

            editor.getClass();
            // Written encrypted under the same keys it is read from. apply writes to disk
            // asynchronously, so a crash right after may lose it.
            RegexUtil.writeEncrypted(
                    editor, "identity", "settings/identity", value.encodeIdentity()
            ).apply();

            int logLevel = AppConstants.logLevel;
            Log.i("PocketTS", "Made a new identity (security level " + value.computeIntHash() + ")");
            return value;
        } catch (Throwable throwable) {
            // Every throwable leaves unwrapped, including the unreadable-identity exception.
            throw rethrow(throwable);
        }
    }

    /**
     * The saved identity, made and saved first when there is none; LevelReadException when the
     * saved one cannot be decrypted.
     */
    public IdentityKey load() throws LevelReadException {
        try {
            // loadOrCreateIdentity throws this checked exception without declaring it
            if (false) {
                throw (IdentityUnreadableException) null;
            }
            return loadOrCreateIdentity();
        } catch (IdentityUnreadableException exception) {
            throw new LevelReadException(exception.getMessage(), exception);
        }
    }

    /**
     * Replaces the saved identity with the one in text (an exported identity, raw or as an ini
     * file) and returns the message to show: identity_imported, or file_not_opened when text holds
     * no identity, in which case the saved one is kept.
     */
    public String importIdentity(String text) {
        IdentityKey identity;
        try {
            identity = ComposeUpdaterKt.parseTeamSpeakIdentity(text);
        } catch (IllegalArgumentException notAnIdentity) {
            // The parser refuses such text by throwing.
            identity = null;
        }
        if (identity == null) {
            return context.getString(R.string.file_not_opened);
        }
        RegexUtil.writeEncrypted(
                secureSettings.edit(), "identity", "settings/identity", identity.encodeIdentity()
        ).apply();
        Log.i("PocketTS", "Imported an identity (security level " + identity.computeIntHash() + ")");
        return context.getString(R.string.identity_imported);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
