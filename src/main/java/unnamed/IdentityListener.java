/*
 * Ties a SharedPreferences listener to a composition. invoke registers this object and returns it
 * as the Disposable, and dispose later unregisters the same instance. Between the two, every
 * preference change replaces the identity state with a new Pair read from client.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Keeps the main screen's identity pair (display name, account name) in step with the settings:
 * as a disposable effect (kind 14) it listens to the preferences while it is in the composition
 * and writes a fresh pair into identity on every change.
 */
public final class IdentityListener implements ActionCallback2, SharedPreferences.OnSharedPreferenceChangeListener, Disposable {
    public final SharedPreferences preferences;
    public final IdentityStore client;
    public final ReadableState identity;
    public final byte kind;

    public IdentityListener(SharedPreferences preferences, IdentityStore client, ReadableState identity, byte kind) {
        this.preferences = preferences;
        this.client = client;
        this.identity = identity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        // The returned object is the one whose dispose removes the registration, so the listener
        // and the disposal always match.
        preferences.registerOnSharedPreferenceChangeListener(this);
        return this;
    }

    /**
     * The listener ignores sharedPreferences and key, so any change re-reads both names. For
     * example, a nickname edit still rebuilds the pair with the unchanged username. identity must
     * be a MutableState at runtime, or the cast throws.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        ((MutableState) identity).setValue(new Pair(client.getNickname(), client.getUsername()));
    }

    @Override
    public void dispose() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
    }
}
