/*
 * Keeps one account's state in a shared LoginUiState flow and runs the background tasks that fill
 * it: chat sync, profile load, contact sync and bookmark refresh. Each task runs in scope and is
 * held in its own Job field, so starting a task again cancels its earlier run. Results are written
 * only while currentClient is still the profile the task began with and the task's epoch counter
 * has not moved. cancelAll moves the epoch counters and cancels the jobs, so stale work drops its
 * output. launch runs a block, optionally after cancelAll, and optionally starts all three tasks
 * afterwards.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class CloudSyncManager(application: Application) {
    val endpoint = AppUtil.zero
    @JvmField
    val context: Context = application.applicationContext
    @JvmField
    val accountPrefs: SharedPreferences = context.getSharedPreferences("cloud-account", Context.MODE_PRIVATE)
    @JvmField
    val secretPrefs: SharedPreferences = context.getSharedPreferences("cloud-secrets", Context.MODE_PRIVATE)
    val profileStore = AuthRepository(context.getSharedPreferences("cloud-secrets", Context.MODE_PRIVATE))

    /** The transport the account and chat clients are built on, under the name the Java callers use. */
    @JvmField val settings: AppUtil = endpoint

    /** The encrypted account store, under the name the Java callers use. */
    @JvmField val secretStore: AuthRepository = profileStore
    @JvmField
    val deviceId: String = accountPrefs.getString("device", null) ?: run {
        val value = "SQ_" + UUID.randomUUID().toString().replace("-", "")
        accountPrefs.edit().putString("device", value).apply()
        value
    }

    /**
     * SupervisorJob keeps one failed task from cancelling the scope and the other tasks; all work
     * runs on Dispatchers.IO.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val listeners = ListenerRegistry()
    @JvmField
    val stateFlow = MutableStateFlow(LoginUiState(restoring = false))
    @JvmField val state: MutableStateFlow = stateFlow

    @JvmField
    @Volatile
    var currentClient: ProfileInfo? = null
    @JvmField
    var session: AccountIdentity? = null
    @JvmField
    var deviceStore: AuthRepository? = null
    @JvmField
    var remoteApi: MatrixClient? = null
    /**
     * The next-batch token of the last chat sync; an empty token syncs from the start, and
     * refreshToken empties it after a re-login.
     */
    @JvmField
    var syncToken = ""

    /**
     * Each task takes incrementAndGet when it starts, and its results count only while the counter
     * still holds that value; runSync checks syncEpoch and loadProfile checks resetEpoch.
     */
    val syncEpoch = AtomicLong()
    val pollEpoch = AtomicLong()
    @JvmField
    val resetEpoch = AtomicLong()

    var profileJob: Job? = null
    var refreshJob: Job? = null
    @JvmField
    var pollJob: Job? = null
    @JvmField
    var pending: Triple<*, *, *>? = null

    init {
        // Construction runs AccountCoroutine kind 0 after cancelAll and starts no sync tasks.
        launch(AccountCoroutine(this, null, 0), reset = true, sync = false)
    }

    fun launch(
        block: suspend () -> Unit,
        reset: Boolean,
        sync: Boolean,
    ): Job = scope.launch {
        // The reset and the block both run inside the launched coroutine on IO, not on the
        // caller's thread; the three tasks start only if block returns normally.
        if (reset) {
            cancelAll()
        }
        block()
        if (sync) {
            startRefresh()
            startLoad()
            startPoll()
        }
    }

    /** Runs a block written as a Java suspend lambda the same way as launch does. */
    fun launch(block: ActionCallback2, reset: Boolean, sync: Boolean): Job =
        launch({ block.invoke(null); Unit.INSTANCE }, reset, sync)

    /** The profile's display name, account user name and avatar, under the names used below. */
    private val AccountInfo.name: String get() = email
    private val AccountInfo.deviceId: String get() = username
    private val AccountInfo.avatar: String get() = avatarUrl

    /** A sync's next-batch token, rooms and direct rooms, under the names used below. */
    private val SyncResult.next: String get() = cursor
    private val SyncResult.channels: List<Any?> get() = rooms
    private val SyncResult.name: Map<Any?, Any?> get() = directRooms as Map<Any?, Any?>

    private val ContactRecord.id: String get() = identifier

    /** Replaces the state with transform's copy of it, again when another writer changed it meanwhile. */
    private inline fun MutableStateFlow.update(transform: (LoginUiState) -> LoginUiState) {
        // This is a compare-and-set retry loop, so transform can run more than once on different
        // snapshots and must only build a copy.
        while (true) {
            val current = getValue()
            if (compareAndSet(current, transform(current as LoginUiState))) return
        }
    }

    fun refreshProfile() {
        startLoad()
    }

    fun refreshContacts() {
        startPoll()
    }

    /**
     * Fetches the bookmarks again and saves them; they can only be read with the profile's
     * bookmark key, so a profile without one ends in its key error.
     */
    fun refreshBookmarks() {
        // No job or epoch tracks this load, so only the currentClient identity check keeps a
        // replaced profile's bookmarks out of state.
        scope.launch { loadBookmarks() }
    }

    private fun loadBookmarks() {
        val profile = currentClient ?: return
        stateFlow.update { it.copy(bookmarksLoading = true) }
        try {
            val bookmarks = CloudClient(endpoint, 1).getBookmarks(profile)
            // If the profile was swapped during the fetch, the bookmarks are neither saved nor
            // shown; finally still clears bookmarksLoading.
            if (currentClient !== profile) return
            profileStore.saveBookmarks(profile, bookmarks)
            stateFlow.update { it.copy(bookmarks = bookmarks, error = null) }
        } catch (error: CancellationException) {
            // Cancellation is rethrown ahead of the generic catch so a cancelled load is not shown
            // as an error.
            throw error
        } catch (error: ServerException) {
            if (currentClient === profile) stateFlow.update { it.copy(error = error.code) }
        } catch (error: Exception) {
            if (currentClient === profile) stateFlow.update { it.copy(error = "BOOKMARK_INVALID_REPLY") }
        } finally {
            stateFlow.update { it.copy(bookmarksLoading = false) }
        }
    }

    // Bumping the epochs makes every running task drop its results.
    fun cancelAll() {
        // Cancelling a job only stops it at a suspension point, and loadProfile never suspends, so
        // the epoch checks are what drop a cancelled run's output.
        syncEpoch.incrementAndGet()
        pollEpoch.incrementAndGet()
        resetEpoch.incrementAndGet()
        profileJob?.cancel()
        refreshJob?.cancel()
        pollJob?.cancel()
    }

    fun startRefresh() {
        // Each start cancels the field's previous job first, so the field holds at most one
        // running job per task.
        refreshJob?.cancel()
        refreshJob = scope.launch { refreshToken() }
    }

    fun startLoad() {
        profileJob?.cancel()
        profileJob = scope.launch { loadProfile() }
    }

    fun startPoll() {
        pollJob?.cancel()
        pollJob = scope.launch { runSync() }
    }

    fun refreshToken() {
        // Without a chat client yet (after a sign-in or a restart) the chat is connected first:
        // the chat account, its login and the first sync (AccountCoroutine kind 1).
        if (remoteApi == null && (session != null || currentClient != null)) {
            AccountCoroutine(this, null, 1).invoke(null)
            return
        }
        // Without a session or a chat client there is nothing to sync.
        val account = session ?: return
        val api = remoteApi ?: return
        var registration = deviceStore
        val sessionValue = profileStore
        val id = deviceId
        // A missing device registration is created by logging in with this device id, then saved
        // together with the session.
        if (registration == null) {
            registration = api.login(account, id)
            deviceStore = registration
            val stored = session
                ?: throw UninitializedPropertyAccessException("lateinit property LOCAL_STORE has not been initialized")
            sessionValue.saveAccount(stored, registration)
        }
        // Only M_UNKNOWN_TOKEN leads to a retry: a fresh login replaces the registration and is
        // saved, and the sync restarts from an empty token. Any other server error, or a failure
        // of the retry, propagates out of refreshToken.
        val response = try {
            api.sync(deviceStore!!, syncToken)
        } catch (error: ServerException) {
            if (error.code != "M_UNKNOWN_TOKEN") throw error
            registration = api.login(account, id)
            deviceStore = registration
            val stored = session
                ?: throw UninitializedPropertyAccessException("lateinit property LOCAL_STORE has not been initialized")
            sessionValue.saveAccount(stored, registration)
            syncToken = ""
            api.sync(deviceStore!!, "")
        }
        // The token is kept so that the next call continues from this batch.
        syncToken = response.next
        stateFlow.update { it.copy(syncedChannels = response.channels, syncedName = response.name) }
    }

    fun loadProfile() {
        val profile = currentClient ?: return
        // A new epoch per run means a later run or cancelAll makes this run's results, and its
        // loading=false write, be ignored.
        val epoch = resetEpoch.incrementAndGet()
        stateFlow.update { it.copy(loading = true) }
        try {
            val result = CloudClient(endpoint, 2).getProfile(profile)
            if (!isCurrentReset(profile, epoch)) return
            profileStore.saveProfile(profile, result)
            stateFlow.update { state ->
                if (isCurrentReset(profile, epoch)) {
                    state.copy(
                        name = result.name.ifBlank { state.name },
                        deviceId = result.deviceId.ifBlank { state.deviceId },
                        avatar = result.avatar,
                        profileError = null,
                    )
                } else {
                    state
                }
            }
        } catch (error: ServerException) {
            if (!isCurrentReset(profile, epoch)) return
            stateFlow.update { it.copy(profileError = error.code) }
        } catch (error: Exception) {
            if (!isCurrentReset(profile, epoch)) return
            stateFlow.update { it.copy(profileError = "PROFILE_UNAVAILABLE") }
        } finally {
            // Only the current run clears loading, so a stale run cannot hide a newer run's
            // progress.
            if (isCurrentReset(profile, epoch)) {
                stateFlow.update { it.copy(loading = false) }
            }
        }
    }

    suspend fun runSync() {
        val profile = currentClient ?: run {
            // Without a profile, runSync only reports MYTS_103 in contactsError.
            stateFlow.update { it.copy(contactsError = "MYTS_103") }
            return
        }
        val epoch = syncEpoch.incrementAndGet()
        stateFlow.update { it.copy(syncing = true) }
        try {
            val request = CloudClient(endpoint, 0)
            // Contact names come from the channels already in state, keyed by id. A record whose
            // identifier matches a channel's id takes that channel's name, and any other record
            // gets an empty name.
            val labels = (stateFlow.value as LoginUiState).channels.associateBy { it.id }
            val result = request.getContacts(profile).map { value -> value as ContactRecord
                ContactRecord(value.identifier, value.matrixId, value.note, labels[value.id]?.name.orEmpty())
            }
            if (isCurrentSync(profile, epoch)) {
                stateFlow.update { it.copy(contactsError = null, channels = result) }
                // At most four channels are fetched at the same time.
                val semaphore = Semaphore(4)
                // coroutineScope waits for every per-channel fetch; a failure in one fetch cancels
                // the others and reaches the catch blocks below.
                coroutineScope {
                    for (channel in result) {
                        launch {
                            semaphore.withPermit {
                                val details = request.resolveDisplayName(channel)
                                if (isCurrentSync(profile, epoch)) {
                                    stateFlow.update { state ->
                                        state.copy(channels = state.channels.map { if (it.id == channel.id) details else it })
                                    }
                                }
                            }
                        }
                    }
                }
                if (isCurrentSync(profile, epoch)) {
                    try {
                        // Saves the list as it stands after all the name fetches have finished.
                        profileStore.saveContacts(profile, (stateFlow.value as LoginUiState).channels)
                    } catch (error: Exception) {
                        // A failed write leaves the loaded list in place.
                    }
                }
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: ServerException) {
            if (isCurrentSync(profile, epoch)) {
                stateFlow.update { it.copy(contactsError = error.code) }
            }
        } catch (error: Exception) {
            if (isCurrentSync(profile, epoch)) {
                stateFlow.update { it.copy(contactsError = "CONTACTS_INVALID_REPLY") }
            }
        } finally {
            if (isCurrentSync(profile, epoch)) {
                stateFlow.update { it.copy(syncing = false) }
            }
        }
    }

    /**
     * These checks hold only while the same profile object is current and no newer run or
     * cancelAll has moved the counter; for example, a run that took epoch 5 stops writing once the
     * counter reaches 6.
     */
    fun isCurrentSync(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && syncEpoch.get() == epoch

    fun isCurrentReset(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && resetEpoch.get() == epoch

    fun isCurrentPoll(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && pollEpoch.get() == epoch
}
