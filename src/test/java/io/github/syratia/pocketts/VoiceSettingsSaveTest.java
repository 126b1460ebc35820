package io.github.syratia.pocketts;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.view.ViewGroup;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.shengqiao.ts.debug.R;
import unnamed.ClickableElement;
import unnamed.CombinedModifier;
import unnamed.ComposeModifier;
import unnamed.ComposeView;
import unnamed.LayoutNode;
import unnamed.TextElement;
import unnamed.VoiceSettingsLoader;

@RunWith(RobolectricTestRunner.class)
public class VoiceSettingsSaveTest {
    @Test
    public void aSwitchFlippedInTheSettingsAndSavedIsLoadedBackNextTime() {
        // Robolectric has no Android key store; the save also stores the relay password in it.
        Security.addProvider(new KeyStoreProvider());
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        app.getSharedPreferences("hub", 0).edit().putBoolean("onboarded", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ComposeView view = (ComposeView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);

        // The account tab, its sound section, the event-sounds switch, then save.
        tap(view, "我的");
        tap(view, "声音与播放");
        tap(view, activity.getString(R.string.playback_event_sounds));
        tap(view, activity.getString(R.string.settings_save));

        assertFalse(app.getSharedPreferences("voice", 0).getBoolean("uiSounds", true));
        assertFalse(VoiceSettingsLoader.loadVoiceSettings(app).uiSounds);
    }

    /** Runs the click handler nearest above the node showing text, as a tap on it does. */
    private static void tap(ComposeView view, String text) {
        ClickableElement clickable = find(view.root, text, null);
        assertNotNull(text, clickable);
        clickable.onClick.getValue();
        ShadowLooper.idleMainLooper();
    }

    private static ClickableElement find(LayoutNode node, String text, ClickableElement above) {
        Object[] found = {above, null};
        scan(node.modifier, text, found);
        if (found[1] != null) {
            return (ClickableElement) found[0];
        }
        for (int i = 0; i < node.children.size; i++) {
            ClickableElement hit = find((LayoutNode) node.children.content[i], text, (ClickableElement) found[0]);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    private static void scan(ComposeModifier modifier, String text, Object[] found) {
        if (modifier instanceof CombinedModifier) {
            scan(((CombinedModifier) modifier).outer, text, found);
            scan(((CombinedModifier) modifier).inner, text, found);
        } else if (modifier instanceof ClickableElement) {
            found[0] = modifier;
        } else if (modifier instanceof TextElement && text.equals(((TextElement) modifier).text.text)) {
            found[1] = modifier;
        }
    }

    /** An in-memory "AndroidKeyStore": AES keys made by its key generator are kept by alias. */
    public static final class KeyStoreProvider extends Provider {
        static final java.util.Map<String, SecretKey> KEYS = new java.util.HashMap<>();

        public KeyStoreProvider() {
            super("AndroidKeyStore", "1.0", "test key store");
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override protected void engineInit(SecureRandom random) {}
        @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }
        @Override protected void engineInit(int keySize, SecureRandom random) {}
        @Override protected SecretKey engineGenerateKey() {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KeyStoreProvider.KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter p) {
            SecretKey key = KeyStoreProvider.KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }
        @Override public Key engineGetKey(String alias, char[] password) { return KeyStoreProvider.KEYS.get(alias); }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {}
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {}
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) {}
        @Override public void engineDeleteEntry(String alias) { KeyStoreProvider.KEYS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KeyStoreProvider.KEYS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return KeyStoreProvider.KEYS.containsKey(alias); }
        @Override public int engineSize() { return KeyStoreProvider.KEYS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineStore(OutputStream stream, char[] password) {}
        @Override public void engineLoad(InputStream stream, char[] password) {}
    }
}
