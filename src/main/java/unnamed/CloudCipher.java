/*
 * encrypt lets the cipher choose the nonce and reads it back with getIV, then puts it before the
 * ciphertext and tag. decrypt splits the two apart again. Both get the same key from secretKey,
 * which creates it on the first call. Key and cipher failures come out as IllegalStateException,
 * and a value that is not in the stored form comes out as IllegalArgumentException.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

/**
 * Encrypts the account service's data before it is stored on the device: AES-256-GCM under a key
 * kept in the Android key store, with the namespace ("cloud/identity", "cloud/bookmarks", ...)
 * bound in as associated data, so a value decrypts only under the namespace it was written with.
 * The stored form is "enc1:" followed by the Base64 of the 12-byte nonce and the ciphertext.
 */
public final class CloudCipher {
    public static final String PREFIX = "enc1:";
    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_ALIAS = "cloud-secrets";
    private static final int NONCE_LENGTH = 12;
    private static final int TAG_BITS = 128;

    public static String encrypt(String plaintext, String namespace) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No parameter spec is passed, so the cipher creates a new nonce for each call; the
            // nonce must then be stored with the result.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            // Associated data must be given before any plaintext. It is authenticated but not
            // stored, so decrypt must supply the same namespace.
            cipher.updateAAD(namespace.getBytes(StandardCharsets.UTF_8));
            byte[] sealed = cipher.doFinal(plaintext.getBytes(StandardCharsets.UTF_8));
            byte[] nonce = cipher.getIV();
            // For the plaintext "abc", sealed is 3 ciphertext bytes plus a 16-byte tag, 19 in all.
            // With the 12-byte nonce, out is 31 bytes, which encodes to 44 Base64 characters after
            // the prefix.
            byte[] out = new byte[nonce.length + sealed.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(sealed, 0, out, nonce.length, sealed.length);
            return PREFIX + Base64.getEncoder().encodeToString(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("LOCAL_STORE", e);
        }
    }

    /** Throws when the value lacks the prefix, was written under another namespace or was altered. */
    public static String decrypt(String stored, String namespace) {
        if (!stored.startsWith(PREFIX)) {
            throw new IllegalArgumentException("LOCAL_STORE");
        }
        // A body that is not valid Base64 makes decode throw IllegalArgumentException before any
        // crypto runs.
        byte[] data = Base64.getDecoder().decode(stored.substring(PREFIX.length()));
        // Anything no longer than the nonce has no ciphertext after it. Short bodies that pass
        // this check still fail the tag check in doFinal.
        if (data.length <= NONCE_LENGTH) {
            throw new IllegalArgumentException("LOCAL_STORE");
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The nonce is the first 12 bytes, and TAG_BITS must match the 128-bit tag that
            // encrypt produced.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(TAG_BITS, Arrays.copyOf(data, NONCE_LENGTH)));
            cipher.updateAAD(namespace.getBytes(StandardCharsets.UTF_8));
            // doFinal checks the tag before returning anything. A wrong namespace or a changed
            // byte throws AEADBadTagException, which is a GeneralSecurityException.
            byte[] plain = cipher.doFinal(data, NONCE_LENGTH, data.length - NONCE_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("LOCAL_STORE", e);
        }
    }

    /** The key store's key under KEY_ALIAS, made on first use; it never leaves the key store. */
    private static synchronized SecretKey secretKey() throws GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        try {
            // The Android key store is loaded with no input stream; an IOException is rewrapped so
            // callers only handle GeneralSecurityException.
            keyStore.load(null);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
        KeyStore.Entry entry = keyStore.getEntry(KEY_ALIAS, null);
        if (entry instanceof KeyStore.SecretKeyEntry) {
            return ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        // The key is limited to GCM with no padding, matching the transformation that encrypt and
        // decrypt request.
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build());
        return generator.generateKey();
    }
}
