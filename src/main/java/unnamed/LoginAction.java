/*
 * Suspendable login step that derives a password hash with PBKDF2 and sends a request made of
 * numbered fields. On success it builds a ProfileInfo, trying to unlock a bookmark key with the
 * password, and saves the profile to the view model's secret store; if saving fails, the new
 * server session is deleted again. After the save it clears the view model's old session fields
 * and writes the username to shared preferences. It then publishes a LoginUiState with the
 * revision raised by one and starts refresh, load and poll.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public final class LoginAction extends SuspendLambda implements ActionCallback2 {
   public final CloudSyncManager viewModel;
   public final String username;
   public final String password;
   public final String token;

   public LoginAction(final CloudSyncManager viewModel, final String username, final String password, final String token, final Continuation continuation) {
      super(1, continuation);
      this.viewModel = viewModel;
      this.username = username;
      this.password = password;
      this.token = token;
   }

   @Override
   public final Object invoke(Object continuation) {
      // Each invoke runs a fresh copy with the given continuation and returns Unit without waiting
      // for a suspension result.
      LoginAction action = new LoginAction(this.viewModel, this.username, this.password, this.token, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         // A failure carried in the resume value is rethrown before any work starts.
         ComposerUtils.throwOnFailure(result);
         CloudClient client = new CloudClient(this.viewModel.settings, (byte) 0);
         String username = this.username;
         String password = this.password;
         String token = this.token;
         String deviceId = this.viewModel.deviceId;
         String trimmedUsername = StringUtils.trim(username).toString();
         String saltUsername = StringUtils.trim(username).toString();
         // Locale.ROOT keeps the lowercasing the same under every device locale. The salt is this
         // lowercased trimmed username joined by ConcatFormatter.join with a fixed tag and the
         // password, then encoded as UTF-8 bytes.
         String lowerUsername = saltUsername.toLowerCase(Locale.ROOT);
         byte[] salt = ConcatFormatter.join(lowerUsername, "ts3Login", password).getBytes(Charsets.UTF_8);
         // 10000 iterations with a 384-bit key yield 48 bytes, which Base64 encodes to 64
         // characters.
         PBEKeySpec spec = new PBEKeySpec(Objects.requireNonNull(password.toCharArray()), salt, 10000, 384);

         String passwordHash;
         try {
            passwordHash = Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512").generateSecret(spec).getEncoded());
         } finally {
            spec.clearPassword();
            Arrays.fill(salt, 0, salt.length, (byte) 0);
         }

         // Fields in the request: 1 is the trimmed username, 2 the hash, 3 and 4 are zero, 5 is
         // one, 6 the token, 7 the device id and 9 a fixed client label.
         byte[] credentials = ByteArrayUtils.concat(CertificateCleaner.encodeStringField(1, trimmedUsername), CertificateCleaner.encodeStringField(2, passwordHash));
         long fallbackStatus = 0L;
         byte[] request = ByteArrayUtils.concat(credentials, CertificateCleaner.encodeLongField(3, 0L));
         request = ByteArrayUtils.concat(request, CertificateCleaner.encodeLongField(4, 0L));
         request = ByteArrayUtils.concat(request, CertificateCleaner.encodeLongField(5, 1L));
         request = ByteArrayUtils.concat(request, CertificateCleaner.encodeStringField(6, token));
         request = ByteArrayUtils.concat(request, CertificateCleaner.encodeStringField(7, deviceId));
         request = ByteArrayUtils.concat(request, CertificateCleaner.encodeStringField(9, "回响 Android"));
         ArrayList response = client.request("authentication", "login", request);
         Long status = CertificateCleaner.getLongField(5, response);
         // Any status other than 200, including a missing one, throws a ServerException whose code
         // ConcatFormatter.concatLong builds from the status (0 when absent) and the MYTS_ prefix.
         if (status == null || status.longValue() != 200L) {
            throw new ServerException(ConcatFormatter.concatLong(status != null ? status.longValue() : fallbackStatus, "MYTS_"));
         }

         String sessionToken = CertificateCleaner.getStringField(2, response);
         // A blank session token skips to the MYTS_NO_SESSION error at the end.
         if (!StringUtils.isBlank(sessionToken)) {
            String accountName = CertificateCleaner.getStringField(8, response);
            int size = response.size();
            int index = 0;
            Object candidate;
            // Linear search for the first response item with key 1; candidate stays null when none
            // matches, including when the response is empty.
            do {
               if (index >= size) {
                  candidate = null;
                  break;
               }
               candidate = response.get(index);
               index++;
            } while (((ApiResponseItem) candidate).key != 1);

            ApiResponseItem keyItem = (ApiResponseItem) candidate;
            byte[] encryptedKey;
            if (keyItem != null) {
               encryptedKey = keyItem.type;
            } else {
               encryptedKey = null;
            }

            StringUtils.trim(trimmedUsername).toString();
            ProfileInfo profile;
            // A missing or empty key item gives a profile with the BOOKMARK_KEY_MISSING code
            // instead of a key.
            if (encryptedKey != null && encryptedKey.length != 0) {
               byte[] key = null;
               try {
                  try {
                     // Any failure while deriving the key becomes the BOOKMARK_KDF_UNAVAILABLE
                     // ServerException, which the catch below turns into an error code on the
                     // profile.
                     key = TeaCrypto.deriveKey(StringUtils.trim(username).toString(), password);
                  } catch (Exception e) {
                     throw new ServerException("BOOKMARK_KDF_UNAVAILABLE");
                  }
                  // Only a ServerException is caught and turned into a keyless profile; other
                  // exceptions from decryption end the login.
                  profile = new ProfileInfo(sessionToken, accountName, ComposeUpdaterKt.decryptBookmarkKey(encryptedKey, key), null, null, StringUtils.trim(username).toString(), 24);
               } catch (ServerException e) {
                  // The session is kept without the bookmark key; the error code is recorded instead.
                  profile = new ProfileInfo(sessionToken, accountName, null, null, e.code, StringUtils.trim(username).toString(), 12);
               } finally {
                  // The derived key is zeroed on every path once it is no longer needed.
                  if (key != null) {
                     Arrays.fill(key, 0, key.length, (byte) 0);
                  }
               }
            } else {
               profile = new ProfileInfo(sessionToken, accountName, null, null, "BOOKMARK_KEY_MISSING", StringUtils.trim(username).toString(), 12);
            }

            try {
               this.viewModel.secretStore.saveIdentity(profile);
            } catch (Exception e) {
               // Storing failed: end the new server session again, ignoring any logout error.
               try {
                  // Logout expects status 204; a mismatch or any request error is swallowed, so
                  // the original save error is the one rethrown.
                  Long logoutStatus = CertificateCleaner.getLongField(1, client.request("authentication", "deleteSession", CertificateCleaner.encodeStringField(1, profile.sessionToken)));
                  if (logoutStatus == null || logoutStatus.longValue() != 204L) {
                     throw new ServerException("MYTS_LOGOUT");
                  }
               } catch (Exception ignored) {
               }

               throw e;
            }

            // Earlier work is cancelled before the new profile becomes current.
            this.viewModel.cancelAll();
            this.viewModel.currentClient = profile;
            Context context = this.viewModel.context;
            SharedPreferences preferences = context.getSharedPreferences("settings", 0);
            RegexUtil.openSecure(context);
            String profileName = profile.username;
            preferences.getString("account-username", "");
            preferences.getString("nickname", "");
            // The account username and the nickname are both set to the profile's username; apply
            // writes in the background.
            SharedPreferences.Editor editor = preferences.edit().putString("account-username", profileName);
            editor.putString("nickname", profileName);
            editor.apply();
            CloudSyncManager manager = this.viewModel;
            // Session, API, device store, sync token and pending state are reset so the new
            // account starts without the old ones.
            manager.session = null;
            manager.remoteApi = null;
            manager.deviceStore = null;
            manager.syncToken = "";
            manager.pending = null;
            MutableStateFlow stateFlow = manager.stateFlow;
            String displayName = profile.username;
            String errorCode = profile.bookmarkKeyError;
            // One more than the current state's revision, so each successful login publishes a new
            // revision.
            int revision = ((LoginUiState) stateFlow.getValue()).revision + 1;
            List collected = ContextInfoCollector.collectInfo(this.viewModel.context);
            stateFlow.updateState(null, new LoginUiState(true, displayName, null, null, revision, "TeamSpeak 账号登录成功。云聊天尚未连接。", collected, errorCode, 64933881));
            // Background work starts only after the new state is published.
            this.viewModel.startRefresh();
            this.viewModel.startLoad();
            this.viewModel.startPoll();
            return Unit.INSTANCE;
         }

         // Reached only when the session token is blank.
         ExceptionHelper.throwUndeclaredState("MYTS_NO_SESSION");
         return null;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
