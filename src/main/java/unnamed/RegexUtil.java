/*
 * Most members serve the secure settings. openSecure names the preferences file, and secretKey
 * fetches or makes the key store key. encrypt and decrypt seal a value bound to its name.
 * readEncrypted and writeEncrypted go through them, and a secret left in the plain preferences is
 * moved over on its first read. A stored value is Base64 of the GCM nonce, followed by the
 * ciphertext and its 16-byte tag.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;
import android.view.KeyEvent;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Static helpers. The secure settings: secrets (passwords, the identity) kept in their own
 * preferences, encrypted with AES-GCM under a key of the Android key store. A secret of preferences
 * "p" and key "k" is kept under the name "p/k", which is also the associated data of its
 * ciphertext, so a ciphertext moved to another name does not decrypt.
 */
public class RegexUtil {
    /**
     * The alias under which the key store keeps the single AES key used for all secrets.
     */
    public static final String KEY_ALIAS = "secure-settings";

    protected RegexUtil() {
    }

    /** An image read from source, with fileSystem for what it refers to, as one container. */
    public static StorageContainer createSource(BufferedSource source, FileSystem fileSystem) {
        return new SourceStorage(source, fileSystem);
    }

    /** The type of a key event: 2 for a key going down, 1 for one going up, 0 for anything else. */
    public static int getAction(KeyEvent event) {
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                return 2;
            case KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    public static SharedPreferences openSecure(Context context) {
        // The file is named "secure", is private to the app and is separate from the plain
        // settings.
        return context.getSharedPreferences("secure", Context.MODE_PRIVATE);
    }

    /**
     * Opens the secure settings of context, so they exist before the plain settings are read
     * next to them; returns them.
     */
    public static SharedPreferences ensureMigrated(Context context) {
        return openSecure(context);
    }

    /**
     * The secret named name, or null when there is none. A secret still kept in plain under key is
     * first moved into the secure settings and removed from plain.
     */
    public static String readEncrypted(SharedPreferences secure, String key, String name, SharedPreferences plain) throws CryptoException {
        // The secure copy is looked up first, so once a secret has been moved the plain value is
        // no longer consulted.
        String stored = secure.getString(name, null);
        if (stored != null) {
            return decrypt(stored, name);
        }
        // A null plain means only the secure settings are searched.
        String legacy = plain == null ? null : plain.getString(key, null);
        if (legacy == null) {
            return null;
        }
        // Encrypting first means a failure throws before anything is changed, leaving the plain
        // secret in place.
        String encrypted = encrypt(legacy, name);
        // commit writes synchronously, and the secure copy is written before the plain one is
        // removed, so a stop between the two leaves the secret in both places, never in neither.
        secure.edit().putString(name, encrypted).commit();
        plain.edit().remove(key).commit();
        // The plaintext just read is returned; the new copy is not read back.
        return legacy;
    }

    /** Puts value, encrypted, under name in the editor of the secure settings; throws IllegalStateException when it cannot be encrypted. */
    public static SharedPreferences.Editor writeEncrypted(SharedPreferences.Editor editor, String key, String name, String value) {
        try {
            // The value is sealed under name, so it decrypts only when read back under that same
            // name.
            return editor.putString(name, encrypt(value, name));
        } catch (CryptoException e) {
            // The checked CryptoException becomes an IllegalStateException, so callers chaining
            // edits need no catch; nothing has been put at that point.
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static String encrypt(String value, String name) throws CryptoException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Initialising without parameters lets the key store choose a fresh random nonce for
            // each call, which is read back with getIV.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            // The name is bound as associated data before any plaintext goes in, as GCM requires.
            cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
            byte[] iv = cipher.getIV();
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // The output is the nonce followed by the sealed bytes: a 5-byte value with a 12-byte
            // nonce gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new CryptoException("Can't encrypt " + name + ": " + e, e);
        }
    }

    public static String decrypt(String stored, String name) throws CryptoException {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are taken as the nonce and the tag as 128 bits, matching what
            // encrypt writes.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, in, 0, 12));
            cipher.updateAAD(name.getBytes(StandardCharsets.UTF_8));
            // doFinal checks the tag over the ciphertext and the name; a different name or altered
            // bytes throw, and the error is wrapped as a CryptoException below.
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new CryptoException("Can't decrypt " + name + ": " + e, e);
        }
    }

    /** The key store's AES key of the secure settings, made on first use. */
    public static synchronized SecretKey secretKey() throws Exception {
        // The method is synchronized, so two threads making the first call cannot both generate a
        // key for the alias.
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The Android key store is loaded with no stream and no password.
        keyStore.load(null);
        KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
        // Without a secret key entry under the alias, a new key is made below.
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt and decrypt together; GCM with no padding at 256 bits matches the
        // cipher transformation used in encrypt and decrypt.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build());
        // Generating inside the key store also stores the key under the alias, so the next call
        // finds it.
        return generator.generateKey();
    }
}
