/*
 * Checks for, downloads and verifies app updates, and publishes progress and results in a state
 * flow that two kinds of coroutine code write to. Construction reads the saved settings, builds
 * the first state and launches a check on an IO scope. Only one update job runs at a time, and
 * later requests are dropped. connect follows redirects itself and refuses any address outside the
 * feed's folder, and download adapts it for continuation-passing callers. Packages are cached by
 * version and ABI and accepted only after verifyApk checks their size, hash, package, version and
 * signers.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicReference
import kotlin.Unit
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * Counts redirect hops: connect makes at most MaxRedirects + 1 = 4 requests, so a fourth redirect
 * in a row throws.
 */
private const val MaxRedirects = 3

class UpdateManager(
    application: Application,
) {
    @JvmField val appContext = application.applicationContext
    /**
     * Read only here: "automatic" defaults to true and "dismissed" to 0, and both are copied into
     * the first state.
     */
    @JvmField val prefs = appContext.getSharedPreferences("huixiang-updates", Context.MODE_PRIVATE)
    @JvmField val cacheDir = File(appContext.cacheDir, "updates")
    /**
     * SupervisorJob keeps one failed job from cancelling the scope, so later checks can still
     * launch.
     */
    private val jobScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val stateLock = Mutex()
    private var updateJob: Job? = null
    /**
     * Holds the connection connect has open, so it can be reached from outside connect while the
     * request runs.
     */
    @JvmField val connection = AtomicReference<HttpURLConnection?>()
    private val _state = MutableStateFlow(
        UpdateState(
            null, false, false, false, 0L, false, null, prefs.getBoolean("automatic", true),
            prefs.getLong("dismissed", 0L),
        )
    )

    @JvmField val state: MutableStateFlow = _state

    /**
     * The update feed's address, read from the "feed-url" setting and the release feed unless it
     * is set; every address connect opens, redirects included, must lie in its folder (up to its
     * last '/'), where the feed keeps its packages.
     */
    @JvmField val feedUrl: String = prefs.getString("feed-url", null) ?: "https://release-feed.example/latest.json"

    /** Replaces the state with transform's copy of it, again when another writer changed it meanwhile. */
    private inline fun MutableStateFlow.update(transform: (UpdateState) -> UpdateState) {
        // If another writer replaced the value between the read and the set, transform runs again
        // on the new value, so it may run more than once and should only build the copy.
        while (true) {
            val current = value
            if (compareAndSet(current, transform(current as UpdateState))) return
        }
    }

    init {
        launchUpdateJob {
            _state.value = UpdateState.copy(_state.value as UpdateState, null, true, false, 0L, false, null, false, 0L, 445)
            try {
                // The feed the last check kept (latest.json) offers its release again.
                AccountCoroutine(this, null, 4).invoke(null)
                // ready stays true only if it already was and the release's package file still
                // exists.
                _state.update {
                    val currentUpdate = it.release

                    if (currentUpdate != null) {
                        UpdateState.copy(it, null, false, false, 0L, it.ready && getApkFile(currentUpdate).isFile, null, false, 0L, 409)
                    } else UpdateState.copy(it, null, false, false, 0L, false, null, false, 0L, 441)
                }
            } catch (exception: UpdateException) {
                // UpdateException is caught first, so its own message reaches the state; any other
                // exception shows a fixed message.
                _state.value = UpdateState.copy(_state.value as UpdateState, null, false, false, 0L, false, exception.message, false, 0L, 445)
            } catch (exception: Exception) {
                _state.value = UpdateState.copy(_state.value as UpdateState, null, false, false, 0L, false, "暂时无法检查更新。", false, 0L, 445)
            }
        }
    }

    fun launchUpdateJob(block: suspend () -> Unit) {
        // A call made while a job is active is dropped, not queued.
        if (updateJob?.isActive == true) return
        updateJob = jobScope.launch {
            block()
        }
    }

    /** The project's own coroutine scope for update work started from the screens. */
    @JvmField val scope: unnamed.CoroutineScope = ContextScope(JobSupport(null, true).plus(BackgroundDispatchers.io))

    /** The update work started through checkForUpdates, while it runs. */
    @JvmField var job: unnamed.Job? = null

    /** The job of the latest automatic check, which waits for the one before it to end. */
    @JvmField val jobRef = AtomicReference<unnamed.Job?>()

    /**
     * Starts block, a suspend lambda of the project's own coroutines, as the update job; as with
     * launchUpdateJob, a call made while either kind of job is running is dropped.
     */
    fun checkForUpdates(block: SuspendLambda) {
        if (updateJob?.isActive == true || job?.isActive == true) return
        job = CertificateCleaner.launch(scope, null, block, 1)
    }

    /**
     * connect for the project's own coroutines: block, a suspend lambda given the connection and a
     * continuation, reads the answer; continuation is resumed with Unit, or with the failure, once
     * the connection is closed again.
     */
    fun download(url: String, block: ComposableLambda, continuation: unnamed.Continuation): Any? {
        // Returns COROUTINE_SUSPENDED at once; the caller is resumed later with Unit or with an
        // ErrorHolder wrapping the failure.
        jobScope.launch {
            val result: Any? = try {
                connect(url) { connection -> awaitBlock(block, connection) }
                unnamed.Unit.INSTANCE
            } catch (exception: Throwable) {
                ErrorHolder(exception)
            }
            continuation.resumeWith(result)
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    private suspend fun awaitBlock(block: ComposableLambda, connection: HttpURLConnection) {
        // block may return a value directly or return COROUTINE_SUSPENDED and resume completion
        // later, and both paths end in completion.
        suspendCancellableCoroutine<Any?> { resumed ->
            val completion = object : unnamed.Continuation {
                override fun getContext(): CoroutineContext = EmptyCoroutineContext.INSTANCE

                override fun resumeWith(result: Any?) {
                    // An ErrorHolder becomes a failure, so its exception is rethrown here and
                    // passes through connect's finally to download's catch.
                    if (result is ErrorHolder) {
                        resumed.resumeWith(Result.failure(result.cause))
                    } else {
                        resumed.resumeWith(Result.success(result))
                    }
                }
            }
            val value = try {
                block.invoke(connection, completion)
            } catch (exception: Throwable) {
                ErrorHolder(exception)
            }
            // block does not call completion when it returns directly, so that value is forwarded
            // here.
            if (value !== CoroutineSingletons.COROUTINE_SUSPENDED) {
                completion.resumeWith(value)
            }
        }
    }

    suspend fun connect(url: String, block: suspend (HttpURLConnection) -> Unit) {
        var currentUrl = url

        repeat(MaxRedirects + 1) {
            // The allowed prefix is the feed address up to and including its last '/'. For a feed
            // ending in /a/latest.json, addresses under /a/ pass and those under /b/ throw. The
            // check runs on every hop.
            when (currentUrl.startsWith(feedUrl.substringBeforeLast('/') + "/")) {
                true -> Unit
                false -> throw UpdateException("更新地址无效。")
            }
            val connection = URI(currentUrl).toURL().openConnection() as HttpURLConnection
            this.connection.set(connection)
            // Redirects are followed below, one at a time, so each new address is checked against
            // the folder first.
            connection.instanceFollowRedirects = false
            connection.connectTimeout = 10000
            connection.readTimeout = 20000
            connection.setRequestProperty("User-Agent", "HuiXiang/0.4.3-preview")
            connection.setRequestProperty("Cache-Control", "no-cache")
            try {
                // Stops a cancelled job before responseCode sends the request.
                coroutineContext.ensureActive()
                // Only 200 hands the connection to block; 301, 302, 303, 307 and 308 go to the
                // redirect step, and any other code throws.
                when (connection.responseCode) {
                    in setOf(HttpURLConnection.HTTP_MOVED_PERM,HttpURLConnection.HTTP_MOVED_TEMP,HttpURLConnection.HTTP_SEE_OTHER,307,308) -> Unit
                    HttpURLConnection.HTTP_OK -> {
                        block(connection)
                        // The finally still runs after this return, so the connection is cleared
                        // and closed once block is done.
                        return
                    }
                    else -> throw UpdateException("更新服务暂不可用（HTTP ${connection.responseCode}），请稍后重试。")
                }
                // A relative Location is resolved against the current address, so "2.apk" from
                // …/a/1.json becomes …/a/2.apk.
                val redirect = URI(currentUrl).resolve(
                    connection.getHeaderField("Location") ?: throw UpdateException("下载地址跳转失败。")
                ).toString()
                currentUrl = redirect
            } finally {
                // Clears the shared reference only while it still holds this connection.
                while (!this.connection.compareAndSet(connection, null) && this.connection.get() === connection) {
                    Unit
                }
                connection.disconnect()
            }
        }

        throw UpdateException("下载地址跳转过多。")
    }

    fun checkDownloaded(update: UpdateInfo) {
        // Version codes up to 12 are not treated as updates.
        if (update.versionCode <= 12L) {
            _state.update { UpdateState.copy(it, null, false, false, 0L, false, null, false, 0L, 412) }
        } else {
            // A cached file that fails a check is deleted, and ready is set only when every check
            // passed.
            val file = getApkFile(update)
            var verified = false
            if (file.isFile) {
                try {
                    verifyApk(file, update)
                    verified = true
                } catch (exception: Exception) {
                    file.delete()
                }
            }
            _state.update { UpdateState.copy(it, update, false, false, 0L, verified, null, false, 0L, 412) }
        }
    }

    /**
     * For example, versionCode 15 with abi "arm64-v8a" gives 15-arm64-v8a.apk, so the ABIs of one
     * version never share a file.
     */
    fun getApkFile(update: UpdateInfo) = File(cacheDir, "${update.versionCode}-${update.asset.abi}.apk")

    fun verifyApk(file: File, value: UpdateInfo) {
        // Comparing the size first catches a truncated file before any hashing.
        when (file.length()) {
            value.asset.bytes -> Unit
            else -> throw UpdateException("安装包校验失败，请重新下载。")
        }
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { inputStream ->
            val buffer = ByteArray(64 * 1024)

            reading@ while (true) {
                val read = inputStream.read(buffer)

                if (read < 0) break@reading
                digest.update(buffer, 0, read)
            }
        }

        // Lowercase hex, two digits per byte, which the feed's sha256 has to match exactly.
        when (digest.digest().joinToString("") { "%02x".format(it) }) {
            value.asset.sha256 -> Unit
            else -> throw UpdateException("安装包校验失败，请重新下载。")
        }
        val packageManager = appContext.packageManager
        // A file the package manager cannot parse gives null, which throws here.
        val packageInfo = packageManager.getPackageArchiveInfo(file.path, PackageManager.GET_SIGNING_CERTIFICATES)
            ?: throw UpdateException("无法读取安装包，请重新下载。")
        val installedPackageInfo = packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        // The archive must be this app, carry exactly the advertised version and be newer than the
        // installed one, so a downgrade or the same version is refused.
        val hasMatchingVersion =
            packageInfo.packageName == appContext.packageName &&
            packageInfo.longVersionCode == value.versionCode &&
            value.versionCode > installedPackageInfo.longVersionCode

        when (hasMatchingVersion) {
            true -> Unit
            false -> throw UpdateException("安装包与当前应用或更新版本不匹配。")
        }
        val installedCertificates = installedPackageInfo.getSigningHashes()
        when {
            // Rejected first, so two empty sets never count as matching signers.
            installedCertificates.isEmpty() -> throw UpdateException("安装包签名不匹配，已停止安装。")
            // Sets are compared, so signer order does not matter, but the signers must be exactly
            // the installed ones.
            packageInfo.getSigningHashes() == installedCertificates -> Unit
            else -> throw UpdateException("安装包签名不匹配，已停止安装。")
        }
    }

    companion object {
        /**
         * Returns one SHA-256 hex string per content signer's certificate; a package without
         * signing info gives an empty set.
         */
        fun PackageInfo.getSigningHashes(): Set<String> {
            val signers = signingInfo?.apkContentsSigners

            return when (signers != null) {
                true -> signers.map { signer ->
                    MessageDigest.getInstance("SHA-256").digest(signer.toByteArray()).joinToString("") { "%02x".format(it) }
                }.toSet()
                false -> emptySet()
            }
        }
    }
}
