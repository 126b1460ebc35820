package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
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
    val endpoint = CloudEndpoint
    val context: Context = application.applicationContext
    val accountPrefs: SharedPreferences = context.getSharedPreferences("cloud-account", Context.MODE_PRIVATE)
    val secretPrefs: SharedPreferences = context.getSharedPreferences("cloud-secrets", Context.MODE_PRIVATE)
    val profileStore = AuthRepository(context.getSharedPreferences("cloud-secrets", Context.MODE_PRIVATE))
    /**
     * The device id is generated once and persisted, so it stays the same across launches until
     * the app data is cleared.
     */
    val deviceId: String = accountPrefs.getString("device", null) ?: run {
        val value = "SQ_" + UUID.randomUUID().toString().replace("-", "")
        accountPrefs.edit().putString("device", value).apply()
        value
    }

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val listeners = ListenerRegistry()
    val stateFlow = MutableStateFlow(LoginUiState(restoring = false))
    val stateReader: StateFlow<LoginUiState> = stateFlow.asStateFlow()

    @Volatile
    var currentClient: ProfileInfo? = null
    var session: AccountIdentity? = null
    var deviceStore: AuthRepository? = null
    var remoteApi: MatrixClient? = null
    var syncToken = ""

    val syncEpoch = AtomicLong()
    val pollEpoch = AtomicLong()
    val resetEpoch = AtomicLong()

    var profileJob: Job? = null
    var refreshJob: Job? = null
    var pollJob: Job? = null
    var pending: PendingOp? = null

    init {
        // Restoring runs after cancelling any tasks and does not start syncing.
        launch({ profileStore.restore(this) }, reset = true, sync = false)
    }

    fun launch(
        block: suspend () -> Unit,
        reset: Boolean,
        sync: Boolean,
    ): Job = scope.launch {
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

    // Bumping the epochs makes every running task drop its results.
    fun cancelAll() {
        syncEpoch.incrementAndGet()
        pollEpoch.incrementAndGet()
        resetEpoch.incrementAndGet()
        profileJob?.cancel()
        refreshJob?.cancel()
        pollJob?.cancel()
    }

    fun startRefresh() {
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

    /**
     * A token-expired error (M_UNKNOWN_TOKEN) re-registers the device once, saves the new
     * registration and restarts sync from an empty token; any other server error propagates.
     */
    fun refreshToken() {
        val account = session ?: return
        val api = remoteApi ?: return
        var registration = deviceStore
        val sessionValue = profileStore
        val id = deviceId
        if (registration == null) {
            registration = api.register(account, id)
            deviceStore = registration
            val stored = session
                ?: throw UninitializedPropertyAccessException("lateinit property LOCAL_STORE has not been initialized")
            sessionValue.save(stored, registration)
        }
        val response = try {
            api.sync(deviceStore!!, syncToken)
        } catch (error: ServerException) {
            if (error.code != "M_UNKNOWN_TOKEN") throw error
            registration = api.register(account, id)
            deviceStore = registration
            val stored = session
                ?: throw UninitializedPropertyAccessException("lateinit property LOCAL_STORE has not been initialized")
            sessionValue.save(stored, registration)
            // The old sync token belongs to the dropped registration, so it is cleared before the
            // retry.
            syncToken = ""
            api.sync(deviceStore!!, "")
        }
        syncToken = response.next
        stateFlow.update { it.copy(syncedChannels = response.channels, syncedName = response.name) }
    }

    fun loadProfile() {
        val profile = currentClient ?: return
        // Incrementing here makes any older profile load stale, so only the newest load for the
        // current client writes state.
        val epoch = resetEpoch.incrementAndGet()
        stateFlow.update { it.copy(loading = true) }
        try {
            val result = CloudRequest(endpoint, 2).fetchProfile(profile)
            // Rechecked after the network call because the client or epoch may have changed while
            // it ran.
            if (!isCurrentReset(profile, epoch)) return
            profileStore.save(profile, result)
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
            if (isCurrentReset(profile, epoch)) {
                stateFlow.update { it.copy(loading = false) }
            }
        }
    }

    /**
     * A sync whose epoch is stale publishes nothing, including the final syncing flag, so a newer
     * sync owns that flag.
     */
    suspend fun runSync() {
        val profile = currentClient ?: run {
            stateFlow.update { it.copy(contactsError = "MYTS_103") }
            return
        }
        val epoch = syncEpoch.incrementAndGet()
        stateFlow.update { it.copy(syncing = true) }
        try {
            val request = CloudRequest(endpoint, 0)
            // Labels are keyed by channel id so names set on the previous list survive a refresh;
            // a channel not seen before gets an empty name.
            val labels = stateFlow.value.channels.associateBy { it.id }
            val result = request.fetchChannels(profile).map { value ->
                value.copy(name = labels[value.id]?.name.orEmpty())
            }
            if (isCurrentSync(profile, epoch)) {
                stateFlow.update { it.copy(contactsError = null, channels = result) }
                // At most four channels are fetched at the same time.
                val semaphore = Semaphore(4)
                // This scope waits for every detail fetch, so the list is saved only after all of
                // them finish or one fails.
                coroutineScope {
                    for (channel in result) {
                        launch {
                            semaphore.withPermit {
                                val details = request.fetchDetails(profile, channel)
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
                        profileStore.saveChannels(profile, stateFlow.value.channels)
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
     * Identity comparison means a different profile object counts as a new client even if it holds
     * equal data.
     */
    fun isCurrentSync(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && syncEpoch.get() == epoch

    fun isCurrentReset(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && resetEpoch.get() == epoch

    fun isCurrentPoll(profile: ProfileInfo, epoch: Long) =
        currentClient === profile && pollEpoch.get() == epoch
}
