/*
 * Runs one of five suspend blocks chosen by kind: values 0 to 3 work on a CloudSyncManager, any
 * other value on an UpdateManager. Kind 0 restores a saved login: it moves plain account entries
 * into the secret preferences, loads the stored account and identity, publishes a login state, and
 * then merges profile, bookmarks and contacts into it. Kind 1 gets chat credentials when there is
 * no session, reuses or creates a Matrix session, syncs, and saves the result. Kind 2 logs out,
 * kind 3 refreshes the token, and the default case reloads a cached update file. Every change to
 * the shared state flow goes through compareAndSet retry loops or a full replacement.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AccountCoroutine extends SuspendLambda implements ActionCallback2 {
    public final Object target;
    /**
     * Selects the block that invokeSuspend runs and, in invoke, the type the target is cast to;
     * any value above 3 falls to the UpdateManager case.
     */
    public final byte kind;
    /**
     * The 1 passed to the superclass matches the single parameter that invoke accepts.
     */
    public AccountCoroutine(Object target, Continuation continuation, byte kind) { super(1, continuation); this.kind = kind; this.target = target; }
    // Runs a fresh copy of this block; the result of the block itself is discarded.
    @Override public final Object invoke(Object p1) { switch (this.kind) { case 0: (new AccountCoroutine((CloudSyncManager) this.target, (Continuation) p1, (byte) 0)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; case 1: (new AccountCoroutine((CloudSyncManager) this.target, (Continuation) p1, (byte) 1)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; case 2: (new AccountCoroutine((CloudSyncManager) this.target, (Continuation) p1, (byte) 2)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; case 3: (new AccountCoroutine((CloudSyncManager) this.target, (Continuation) p1, (byte) 3)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; default: (new AccountCoroutine((UpdateManager) this.target, (Continuation) p1, (byte) 4)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; } }
    /**
     * Each case first calls throwOnFailure on the resumption value, so a failed result is raised
     * before any work is done. Success returns Unit; paths that call ExceptionHelper.fail return
     * null after that call.
     */
    @Override public final Object invokeSuspend(Object result) {
        try {
        switch (this.kind) {
            case 0: {
                ComposerUtils.throwOnFailure(result);
                CloudSyncManager cloudSyncManager = (CloudSyncManager) this.target;
                SharedPreferences preferences = cloudSyncManager.accountPrefs;
                SharedPreferences capturedPreferences = cloudSyncManager.secretPrefs;
                // Move plain stored entries into the secret preferences; they must already be encrypted.
                Iterable items = ChannelUtils.listOf(new String[]{"account", "matrix-session"});
                ArrayList collected = new ArrayList();
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // A key is collected only when it has a non-null stored value, so an empty
                    // list means there is nothing to move.
                    String existing = preferences.getString(key, (String) null);
                    Pair entry;
                    if (existing != null) {
                        entry = new Pair(key, existing);
                    } else {
                        entry = null;
                    }
                    if (entry != null) {
                        collected.add(entry);
                    }
                }
                // Migration runs only when at least one key had a value; otherwise loading starts
                // straight away from the secret store.
                if (!collected.isEmpty()) {
                    if (!collected.isEmpty()) {
                        for (Object item : collected) {
                            String text = (String) ((Pair) item).second;
                            // If any collected value lacks the "enc1:" prefix, the whole migration
                            // stops before anything is written.
                            if (!IntParser.startsWith(text, "enc1:", false)) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                        }
                    }
                    // If either key already exists in the secret preferences, the migration stops
                    // rather than overwrite it.
                    if (capturedPreferences.contains("account") || capturedPreferences.contains("matrix-session")) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                    // All collected entries go into one editor, and commit writes them
                    // synchronously, reporting failure by returning false.
                    SharedPreferences.Editor editor = capturedPreferences.edit();
                    for (Object entry : collected) {
                        Pair pair = (Pair) entry;
                        editor.putString((String) pair.first, (String) pair.second);
                    }
                    if (!editor.commit()) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                    // The plain copies are removed only after the secret commit succeeded, so a
                    // failure between the two commits leaves the values in both stores rather than
                    // in neither.
                    if (!preferences.edit().remove("account").remove("matrix-session").commit()) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                }
                CloudSyncManager cloudSyncManager2 = (CloudSyncManager) this.target;
                cloudSyncManager2.session = cloudSyncManager2.secretStore.loadAccount();
                CloudSyncManager cloudSyncManager3 = (CloudSyncManager) this.target;
                ProfileInfo profileInfo = cloudSyncManager3.secretStore.loadIdentity();
                // With no stored identity, a ProfileInfo is built from the session's token and
                // username, but only when that token is non-blank; otherwise the client stays
                // null.
                if (profileInfo == null) {
                    AccountIdentity identity = ((CloudSyncManager) this.target).session;
                    if (identity != null) {
                        AccountIdentity account;
                        if (!StringUtils.isBlank(identity.sessionToken)) account = identity;
                        else account = null;
                        if (account != null) { profileInfo = new ProfileInfo(account.sessionToken, account.username, null, null, null, null, 60); } else profileInfo = null;
                    } else profileInfo = null;
                }
                cloudSyncManager3.currentClient = profileInfo;
                CloudSyncManager cloudSyncManager4 = (CloudSyncManager) this.target;
                MutableStateFlow stateFlow = cloudSyncManager4.stateFlow;
                // The state counts as logged in when either the client or the session is present.
                boolean isLoggedIn = cloudSyncManager4.currentClient != null || ((CloudSyncManager) this.target).session != null;
                ProfileInfo profileInfo2 = ((CloudSyncManager) this.target).currentClient;
                String userId;
                // The username comes from the client, then from the session, then "". The ""
                // fallback applies only on the session branch, so a client with a null username
                // leaves userId null.
                if (profileInfo2 != null) userId = profileInfo2.username;
                else { AccountIdentity identity2 = ((CloudSyncManager) this.target).session; if (identity2 != null) userId = identity2.username; else userId = null; if (userId == null) userId = ""; }
                ProfileInfo profileInfo3 = ((CloudSyncManager) this.target).currentClient;
                String nick;
                if (profileInfo3 != null) nick = profileInfo3.nickname; else nick = null;
                if (nick == null) nick = "";
                Context context = ((CloudSyncManager) this.target).context;
                context.getClass();
                // Information collected from the context is stored in the new state as its list of
                // notes.
                List currentNotes = ContextInfoCollector.collectInfo(context);
                LoginUiState loginState = new LoginUiState(isLoggedIn, userId, null, null, 0, null, currentNotes, nick, 64946169);
                stateFlow.getClass();
                // The whole state is replaced here, and the later partial updates copy from this
                // value.
                stateFlow.updateState(null, loginState);
                // Settings are mirrored only when the state just published says logged in.
                if (((LoginUiState) ((CloudSyncManager) this.target).stateFlow.getValue()).loggedIn) {
                    Context context2 = ((CloudSyncManager) this.target).context;
                    context2.getClass();
                    SharedPreferences sp = context2.getSharedPreferences("settings", 0);
                    // Migration is ensured before the settings values are read.
                    RegexUtil.ensureMigrated(context2);
                    String str_n = ((LoginUiState) ((CloudSyncManager) this.target).stateFlow.getValue()).username;
                    str_n.getClass();
                    String str_o = sp.getString("account-username", "");
                    if (str_o == null) str_o = "";
                    String str_n2 = sp.getString("nickname", "");
                    if (str_n2 == null) str_n2 = "";
                    SharedPreferences.Editor editor2 = sp.edit().putString("account-username", str_n);
                    // The nickname follows the username only when it is blank or still equals the
                    // previously stored username. Example: stored username "a", nickname "a", new
                    // username "b" gives nickname "b"; a nickname of "Al" is kept.
                    if (StringUtils.isBlank(str_n2) || str_n2.equals(str_o)) {
                        editor2.putString("nickname", str_n);
                    }
                    // apply writes asynchronously, so this block does not wait for the settings
                    // write.
                    editor2.apply();
                }
                ProfileInfo client = ((CloudSyncManager) this.target).currentClient;
                // The profile, bookmark and contact loads below run only when a client exists.
                if (client != null) {
                    CloudSyncManager this_ = (CloudSyncManager) this.target;
                    try {
                        // Any exception while loading the profile is swallowed and leaves the
                        // state as it was.
                        AccountInfo account_ = this_.secretStore.loadProfile(client);
                        if (account_ != null) {
                            MutableStateFlow sf = this_.stateFlow;
                            // The loop rereads the current state, rebuilds it and retries until
                            // compareAndSet succeeds, so a concurrent update is not overwritten.
                            while (true) {
                                Object current = sf.getValue();
                                LoginUiState uiState_sw = (LoginUiState) current;
                                String str_ua = account_.email;
                                // A blank email falls back to the current nickname and a blank
                                // username to the current username before both are copied into the
                                // state along with avatarUrl.
                                if (StringUtils.isBlank(str_ua)) str_ua = uiState_sw.nickname;
                                String str_un = account_.avatarUrl;
                                String str_hs = account_.username;
                                if (StringUtils.isBlank(str_hs)) str_hs = uiState_sw.username;
                                LoginUiState newState = LoginUiState.copy(uiState_sw, str_hs, false, null, null, null, null, false, null, 0, null, null, null, null, false, str_ua, str_un, false, null, false, 60817403);
                                if (sf.compareAndSet(current, newState)) break;
                            }
                        }
                    } catch (Exception exception) { }
                    try {
                        // A null result or an exception leaves the bookmarks in the state
                        // unchanged.
                        List stored = this_.secretStore.loadBookmarks(client);
                        if (stored != null) {
                            MutableStateFlow stateFlow2 = this_.stateFlow;
                            while (true) {
                                Object stateValue = stateFlow2.getValue();
                                LoginUiState currentState = (LoginUiState) stateValue;
                                LoginUiState updatedState = LoginUiState.copy(currentState, null, false, null, null, stored, null, false, null, 0, null, null, null, null, false, null, null, false, null, false, 67108543);
                                if (stateFlow2.compareAndSet(stateValue, updatedState)) break;
                            }
                        }
                    } catch (Exception e1) { }
                    try {
                        // Unlike the profile and bookmark loads, a failure here writes
                        // "LOCAL_STORE" into the state.
                        List peers = this_.secretStore.loadContacts(client);
                        if (peers != null) {
                            MutableStateFlow stateFlow3 = this_.stateFlow;
                            while (true) {
                                Object stateValue = stateFlow3.getValue();
                                LoginUiState currentState = (LoginUiState) stateValue;
                                LoginUiState updatedState = LoginUiState.copy(currentState, null, false, null, null, null, null, false, null, 0, null, null, peers, null, false, null, null, false, null, false, 66715647);
                                if (stateFlow3.compareAndSet(stateValue, updatedState)) break;
                            }
                        }
                    } catch (Exception e2) {
                        MutableStateFlow stateFlow4 = this_.stateFlow;
                        while (true) {
                            Object stateValue = stateFlow4.getValue();
                            LoginUiState currentState = (LoginUiState) stateValue;
                            LoginUiState updatedState = LoginUiState.copy(currentState, null, false, null, null, null, null, false, null, 0, null, null, null, "LOCAL_STORE", false, null, null, false, null, false, 66584575);
                            if (stateFlow4.compareAndSet(stateValue, updatedState)) break;
                        }
                    }
                    // This runs after the contact load, so a "LOCAL_STORE" error set there stops
                    // it. When the state is not unlocked, the client has no bookmark key and no
                    // error is set, it records the client's bookmarkKeyError, or
                    // "BOOKMARK_KEY_REQUIRED" if that is null.
                    if (!((LoginUiState) this_.stateFlow.getValue()).unlocked && client.bookmarkKey == null && ((LoginUiState) this_.stateFlow.getValue()).error == null) {
                        MutableStateFlow sf = this_.stateFlow;
                        while (true) {
                            Object current = sf.getValue();
                            LoginUiState uiState_sw = (LoginUiState) current;
                            String str_ue = client.bookmarkKeyError;
                            if (str_ue == null) str_ue = "BOOKMARK_KEY_REQUIRED";
                            LoginUiState newState = LoginUiState.copy(uiState_sw, null, false, null, null, null, null, false, null, 0, null, null, null, str_ue, false, null, null, false, null, false, 66584575);
                            if (sf.compareAndSet(current, newState)) break;
                        }
                    }
                }
                // Background work starts only after the state is fully built, in the order load,
                // refresh, poll.
                if (((LoginUiState) ((CloudSyncManager) this.target).stateFlow.getValue()).loggedIn) {
                    ((CloudSyncManager) this.target).startLoad();
                    ((CloudSyncManager) this.target).startRefresh();
                    ((CloudSyncManager) this.target).startPoll();
                }
                return Unit.INSTANCE;
            }
            // Connects the account. Without a session it needs a client, failing with "MYTS_103",
            // and a non-blank session token, failing with "MYTS_NO_SESSION", before it asks the
            // cloud service for chat credentials.
            case 1: {
                ComposerUtils.throwOnFailure(result);
                CloudSyncManager cloudSyncManager5 = (CloudSyncManager) this.target;
                AccountIdentity identity3 = cloudSyncManager5.session;
                if (identity3 == null) {
                    ProfileInfo profile = cloudSyncManager5.currentClient;
                    if (profile != null) {
                        CloudClient cloudSync2 = new CloudClient(cloudSyncManager5.settings, (byte) 0);
                        String str2 = profile.sessionToken;
                        if (!StringUtils.isBlank(str2)) {
                            // Sends the session token as field 1 of the request and gets back a
                            // list of keyed items.
                            List response = cloudSync2.request("tschat", "createAccount", CertificateCleaner.encodeStringField(1, str2));
                            Object rsp1 = null;
                            // The first item with key 1 carries the status, and the first with key
                            // 2 carries the credentials.
                            for (Object item_it : response) {
                                if (((ApiResponseItem) item_it).key == 1) {
                                    rsp1 = item_it;
                                    break;
                                }
                            }
                            ApiResponseItem err1 = (ApiResponseItem) rsp1;
                            Long lval1 = null;
                            if (err1 != null) {
                                byte[] payload = err1.payload;
                                if (payload != null) {
                                    // A payload that cannot be decoded leaves the status null,
                                    // which later counts as a failed status.
                                    try { lval1 = CertificateCleaner.getLongField(1, CertificateCleaner.decodeFields(payload)); } catch (Exception e2) { }
                                }
                            }
                            // Only status 1 continues. Any other value, or a missing one, which
                            // becomes 0, throws a ServerException whose code joins "MYTS_CHAT_"
                            // with that number.
                            if (lval1 != null && lval1 == 1L) {
                                Object rsp2 = null;
                                for (Object item_it : response) {
                                    if (((ApiResponseItem) item_it).key == 2) {
                                        rsp2 = item_it;
                                        break;
                                    }
                                }
                                ApiResponseItem err2 = (ApiResponseItem) rsp2;
                                if (err2 != null) {
                                    byte[] payload2 = err2.payload;
                                    if (payload2 != null) {
                                        // A missing item, a missing payload or a payload that
                                        // cannot be decoded all end in "MYTS_CHAT_NO_CREDENTIALS".
                                        List temp = null;
                                        try { temp = CertificateCleaner.decodeFields(payload2); } catch (Exception exception) { }
                                        if (temp != null) {
                                            // Fields 1, 2 and 3 are read as server, password and
                                            // token.
                                            String str_user = CertificateCleaner.readString(1, temp);
                                            String str_pw = CertificateCleaner.readString(2, temp);
                                            String str_tok = CertificateCleaner.readString(3, temp);
                                            // The server must match serverPattern, and the
                                            // password must be non-blank and at most 512
                                            // characters long.
                                            if (AccountIdentity.serverPattern.matches(str_user) && !StringUtils.isBlank(str_pw) && str_pw.length() <= 512) {
                                                int loopi1 = 0;
                                                // The loop stops at the first character that
                                                // CharValidator rejects; reaching the full length
                                                // means every character passed.
                                                while (loopi1 < str_pw.length()) {
                                                    char charx = str_pw.charAt(loopi1);
                                                    if (CharValidator.isInvalid(charx)) break;
                                                    ++loopi1;
                                                }
                                                if (loopi1 == str_pw.length()) {
                                                    // The token must be non-blank and at most 4096
                                                    // characters long.
                                                    if (!StringUtils.isBlank(str_tok) && str_tok.length() <= 4096) {
                                                        ParsedAccount account_1 = new ParsedAccount(str_user, str_pw, str_tok, (byte) 0);
                                                        // The derived userId must contain '@' and end with
                                                        // ":" plus the server. Example: server "s1" accepts
                                                        // "@u:s1" and rejects "@u:s2".
                                                        if (StringUtils.containsChar(account_1.userId(), '@') && IntParser.endsWith(account_1.userId(), ":".concat(str_user), false)) {
                                                            String str_2 = account_1.userId();
                                                            int loopi2 = 0;
                                                            while (loopi2 < str_2.length()) {
                                                                char charx = str_2.charAt(loopi2);
                                                                // Besides characters that CharValidator rejects,
                                                                // '/', '?' and '#' also end the scan early and cause
                                                                // rejection.
                                                                if (!CharValidator.isInvalid(charx) && charx != '/' && charx != '?' && charx != '#') {
                                                                    ++loopi2;
                                                                } else {
                                                                    break;
                                                                }
                                                            }
                                                            if (loopi2 == str_2.length()) {
                                                                // The new identity keeps the client's session token
                                                                // and username next to the chat credentials.
                                                                AccountIdentity identity4 = new AccountIdentity(account_1.server, account_1.userId(), account_1.secret, profile.sessionToken, profile.username);
                                                                identity3 = identity4;
                                                            } else { ExceptionHelper.fail("MYTS_CHAT_INVALID_CREDENTIALS"); return null; }
                                                        }
                                                        else { ExceptionHelper.fail("MYTS_CHAT_INVALID_CREDENTIALS"); return null; }
                                                    }
                                                    else { ExceptionHelper.fail("MYTS_CHAT_INVALID_CREDENTIALS"); return null; }
                                                }
                                                else { ExceptionHelper.fail("MYTS_CHAT_INVALID_CREDENTIALS"); return null; }
                                            }
                                            else { ExceptionHelper.fail("MYTS_CHAT_INVALID_CREDENTIALS"); return null; }
                                        }
                                        else { ExceptionHelper.fail("MYTS_CHAT_NO_CREDENTIALS"); return null; }
                                    }
                                    else { ExceptionHelper.fail("MYTS_CHAT_NO_CREDENTIALS"); return null; }
                                }
                                else { ExceptionHelper.fail("MYTS_CHAT_NO_CREDENTIALS"); return null; }
                            }
                            else {
                                long lno1 = 0L;
                                if (lval1 != null) lno1 = lval1.longValue();
                                throw new ServerException(ConcatFormatter.concatLong(lno1, "MYTS_CHAT_"));
                            }
                        }
                        else { ExceptionHelper.fail("MYTS_NO_SESSION"); return null; }
                    }
                    else { ExceptionHelper.fail("MYTS_103"); return null; }
                }
                MatrixClient matrixClient2 = new MatrixClient(identity3.domain, ((CloudSyncManager) this.target).settings);
                CloudSyncManager cloudSyncManager6 = (CloudSyncManager) this.target;
                AuthRepository sessionStore = cloudSyncManager6.secretStore;
                String str_user2 = identity3.userId;
                String str_did = cloudSyncManager6.deviceId;
                // Calling getClass on a null reference throws NullPointerException, so these lines
                // act as null checks.
                sessionStore.getClass();
                str_user2.getClass();
                str_did.getClass();
                // Reuse the stored session when it belongs to the same user.
                String str_stored = ((SharedPreferences) sessionStore.primary).getString("matrix-session", null);
                AuthRepository storedSession = null;
                if (str_stored != null) {
                    // A stored session without the "enc1:" prefix fails with "LOCAL_STORE" instead
                    // of being treated as absent.
                    if (!IntParser.startsWith(str_stored, "enc1:", false)) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                    ((CloudCipher) ((ValueProvider) sessionStore.secondary).getValue()).getClass();
                    String str_dec = CloudCipher.decrypt(str_stored, "cloud/session");
                    JsonParser parser = new JsonParser(str_dec);
                    Serializable map = parser.parseValue();
                    parser.skipWhitespace();
                    // The decrypted text must be exactly one JSON value; anything but whitespace
                    // after it is rejected.
                    if (parser.position != str_dec.length()) { TransferCurve.throwIllegalArgumentMessage("Trailing data in JSON"); return null; }
                    Map map2 = null;
                    if (map instanceof Map) map2 = (Map) map;
                    if (map2 == null) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                    // The stored session is reused only when its "user" equals the identity's
                    // userId; for another user it is ignored and a fresh login follows. A matching
                    // entry must hold a string token.
                    if (EqualsUtil.areEqual(map2.get("user"), str_user2)) {
                        Object obj_tok = map2.get("token");
                        String str_tok2 = null;
                        if (obj_tok instanceof String) str_tok2 = (String) obj_tok;
                        if (str_tok2 == null) { ExceptionHelper.fail("LOCAL_STORE"); return null; }
                        AuthRepository repo_2 = new AuthRepository(str_user2, str_tok2, str_did);
                        storedSession = repo_2;
                    }
                }
                AuthRepository devStore = storedSession;
                // Without a reusable session, a fresh login supplies the device store.
                if (devStore == null) {
                    AuthRepository repo_5 = matrixClient2.login(identity3, ((CloudSyncManager) this.target).deviceId);
                    devStore = repo_5;
                }
                SyncResult syncRsp = null;
                try {
                    SyncResult result_2 = matrixClient2.sync(devStore, "");
                    syncRsp = result_2;
                }
                catch (ServerException exception) {
                    // A rejected stored token is replaced by a fresh login.
                    if (!exception.code.equals("M_UNKNOWN_TOKEN") || storedSession == null) {
                        // Other server errors, and a token error after a fresh login, propagate to
                        // the caller.
                        throw exception;
                    }
                    AuthRepository repo_4 = matrixClient2.login(identity3, ((CloudSyncManager) this.target).deviceId);
                    devStore = repo_4;
                    SyncResult result3 = matrixClient2.sync(devStore, "");
                    syncRsp = result3;
                }
                ((CloudSyncManager) this.target).secretStore.saveAccount(identity3, devStore);
                CloudSyncManager cloudSyncManager7 = (CloudSyncManager) this.target;
                cloudSyncManager7.session = identity3;
                cloudSyncManager7.remoteApi = matrixClient2;
                cloudSyncManager7.deviceStore = devStore;
                // The sync cursor is stored as syncToken for later syncs.
                cloudSyncManager7.syncToken = syncRsp.cursor;
                MutableStateFlow stateFlow5 = cloudSyncManager7.stateFlow;
                while (true) {
                    Object stateValue = stateFlow5.getValue();
                    LoginUiState currentState = (LoginUiState) stateValue;
                    // The rooms and direct rooms from this first sync are published into the
                    // state.
                    LoginUiState updatedState = LoginUiState.copy(currentState, null, false, null, null, null, syncRsp.rooms, false, syncRsp.directRooms, 0, null, null, null, null, false, null, null, false, null, false, 67058559);
                    if (stateFlow5.compareAndSet(stateValue, updatedState)) break;
                }
                return Unit.INSTANCE;
            }
            // Logs out. Background work is cancelled before any stored data is cleared.
            case 2: {
                ComposerUtils.throwOnFailure(result);
                ((CloudSyncManager) this.target).cancelAll();
                // The six keys are removed from the secret preferences in one synchronous commit.
                // If the commit fails, it reports "LOCAL_STORE" and keeps the settings, fields and
                // state as they were.
                if (((SharedPreferences) ((CloudSyncManager) this.target).secretStore.primary).edit().remove("myts-identity").remove("myts-bookmarks").remove("myts-contacts").remove("myts-profile").remove("account").remove("matrix-session").commit()) {
                    Context context3 = ((CloudSyncManager) this.target).context;
                    context3.getClass();
                    SharedPreferences sp2 = context3.getSharedPreferences("settings", 0);
                    RegexUtil.ensureMigrated(context3);
                    String str_rem = sp2.getString("account-username", "");
                    if (str_rem == null) str_rem = "";
                    SharedPreferences.Editor editor3 = sp2.edit().remove("account-username");
                    String str_nick = sp2.getString("nickname", "");
                    // The nickname is removed only when it still equals the username being
                    // removed.
                    if (EqualsUtil.areEqual(str_nick, str_rem)) editor3.remove("nickname");
                    editor3.apply();
                    ((CloudSyncManager) this.target).accountPrefs.edit().remove("account").remove("matrix-session").commit();
                    ((CloudSyncManager) this.target).currentClient = null;
                    CloudSyncManager this_2 = (CloudSyncManager) this.target;
                    this_2.session = null;
                    this_2.remoteApi = null;
                    this_2.deviceStore = null;
                    // syncToken is reset to "", not null.
                    this_2.syncToken = "";
                    this_2.pending = null;
                    MutableStateFlow stateFlow6 = this_2.stateFlow;
                    // The state is replaced by a fresh logged-out value instead of being copied.
                    LoginUiState loggedOutState = new LoginUiState(false, null, null, null, 0, null, null, null, 67108863);
                    stateFlow6.getClass();
                    stateFlow6.updateState(null, loggedOutState);
                    return Unit.INSTANCE;
                }
                ExceptionHelper.fail("LOCAL_STORE");
                return null;
            }
            case 3: {
                // Only asks the manager to refresh its token.
                ComposerUtils.throwOnFailure(result);
                ((CloudSyncManager) this.target).refreshToken();
                return Unit.INSTANCE;
            }
            // Reloads the cached "latest.json" from the cache directory when it exists, parses it
            // against the feed URL and hands the result to checkDownloaded.
            default: {
                ComposerUtils.throwOnFailure(result);
                UpdateManager updateManager = (UpdateManager) this.target;
                File cacheDir = updateManager.cacheDir;
                File infoFile = new File(cacheDir, "latest.json");
                if (infoFile.isFile()) {
                    // Any failure, whether reading, parsing or checking, deletes the cached file
                    // so the same bad copy is not read again.
                    try { updateManager.checkDownloaded(TaggedPolicy.parseUpdateInfo(FileUtil.readText(new File(cacheDir, "latest.json")), updateManager.feedUrl)); } catch (Exception exception2) { new File(cacheDir, "latest.json").delete(); }
                }
                return Unit.INSTANCE;
            }
        }
        } catch (Throwable thrown) {
            // Whatever a block throws, checked exceptions included, leaves unchanged and without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T has no runtime check, so the original throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
