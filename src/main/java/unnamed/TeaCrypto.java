/*
 * Derives a 32-byte key from a user name and password with PBKDF2, so the same login always yields
 * the same key.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Derives the key that unwraps an account's bookmark key (ComposeUpdaterKt.decryptBookmarkKey)
 * from its login.
 */
public final class TeaCrypto {
    private TeaCrypto() {
    }

    /**
     * PBKDF2 with HMAC-SHA-512, 10000 iterations, to 32 bytes, salted with the lowercased user
     * name, a fixed label and the password; the salt and the password copy are wiped afterwards.
     * Throws when the platform lacks the algorithm.
     */
    public static byte[] deriveKey(String username, String password) throws Exception {
        // Lower-casing with Locale.ROOT gives the same salt for a user name whatever the device
        // locale.
        byte[] salt = (username.toLowerCase(Locale.ROOT) + "ts3Bookmarks" + password).getBytes(Charsets.UTF_8);
        // 256 bits over 10000 iterations gives the 32-byte result.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
        try {
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded();
        } finally {
            spec.clearPassword();
            Arrays.fill(salt, (byte) 0);
        }
    }
}
