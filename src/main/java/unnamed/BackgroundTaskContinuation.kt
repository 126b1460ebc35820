/*
 * Runs one of four suspendable jobs, chosen by kind, as small state machines in which started
 * tells a resumed call to skip setup and carry on after the suspension point. invoke and create
 * each build a fresh instance with the same captured values and a new completion, and invoke runs
 * it at once with Unit. The update jobs publish progress by retrying compareAndSet on the
 * manager's state flow until a copied UpdateState is accepted. Every failed download goes through
 * downloadFailed. The message job keeps a pending triple on the manager so that sending the same
 * text again reuses its transaction id.
 */
package unnamed

import android.app.Activity
import java.io.File
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

/**
 * Suspend lambda shared by several call sites; [kind] selects the body:
 * 0 stores a value and collects, 1 downloads the update package,
 * 2 verifies and installs it, 3 sends a chat message.
 */
class BackgroundTaskContinuation : SuspendLambda, ActionCallback2 {
    /**
     * False until the body first reaches its suspending call; when the instance is resumed, true
     * makes invokeSuspend skip setup and take the branch after that call.
     */
    var started: Boolean = false
    /**
     * Any value other than 0, 1 or 2 takes the message branch, because both when blocks use else
     * for it.
     */
    val kind: Byte
    val argument: Any?
    var owner: Any? = null
    /**
     * Holds captured inputs for kinds 0, 2 and 3; kind 1 starts with owner and subject null and
     * fills them with the UpdateInfo and the part file before the download can suspend.
     */
    var subject: Any? = null

    constructor(owner: Any?, subject: Any?, argument: Any?, completion: Continuation?, kind: Byte) : super(1, completion) {
        this.kind = kind
        this.owner = owner
        this.subject = subject
        this.argument = argument
    }

    /**
     * Only the manager is captured here; owner and subject stay null until the download begins.
     */
    constructor(manager: UpdateManager?, completion: Continuation?) : super(1, completion) {
        kind = 1
        argument = manager
    }

    override fun invoke(o: Any?): Any? {
        val kind = kind
        val unit = Unit.INSTANCE
        val argument = this.argument
        return when (kind.toInt()) {
            0 -> {
                val completion = o as Continuation?
                BackgroundTaskContinuation(owner as MutableStateFlow?, subject, argument as FlowCollector?, completion, 0).invokeSuspend(unit)
            }
            1 -> {
                val completion = o as Continuation?
                BackgroundTaskContinuation(argument as UpdateManager?, completion).invokeSuspend(unit)
            }
            2 -> {
                val completion = o as Continuation?
                BackgroundTaskContinuation(owner as UpdateManager?, subject as UpdateInfo?, argument as Activity?, completion, 2).invokeSuspend(unit)
            }
            else -> {
                val completion = o as Continuation?
                BackgroundTaskContinuation(owner as CloudSyncManager?, subject as String?, argument as String?, completion, 3).invokeSuspend(unit)
            }
        }
    }

    /** A fresh instance with the same captured values and the given completion, as a launch starts it. */
    override fun create(completion: Continuation?, value: Any?): Continuation =
        if (kind.toInt() == 1) BackgroundTaskContinuation(argument as UpdateManager?, completion)
        else BackgroundTaskContinuation(owner, subject, argument, completion, kind)

    /**
     * Returns COROUTINE_SUSPENDED when a nested call suspends, and the same instance is later
     * resumed with that call's result in o; otherwise it returns Unit or null.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val kind = kind
        var result: Any? = Unit.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val argument = this.argument
        when (kind.toInt()) {
            0 -> {
                val store = this.owner as MutableStateFlow
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        TransferCurve.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    // The store is set before collect starts, so the collection begins after it
                    // already holds the new value.
                    store.setValue(this.subject)
                    val source = store
                    val collector = argument as FlowCollector
                    // Set before collect, so a later resume only rethrows a failure and returns.
                    this.started = true
                    if (source.collect(collector, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            1 -> {
                val manager = argument as UpdateManager
                val started = this.started
                val partFile: File
                val update: UpdateInfo
                if (started) {
                    if (!started) {
                        TransferCurve.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, the update and part file come back from the fields saved before
                    // suspending; a failed download deletes the partial file and is reported
                    // through downloadFailed.
                    partFile = this.subject as File
                    update = this.owner as UpdateInfo
                    try {
                        ResultKt.throwOnFailure(o)
                    } catch (e: Throwable) {
                        partFile.delete()
                        return downloadFailed(manager, e)
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val state = manager.state
                    val downloadDir = manager.cacheDir
                    val pending = (state.value as UpdateState).release
                    // With no release in the state there is nothing to download, so it returns
                    // Unit without touching the state or the disk.
                    if (pending == null) {
                        return result
                    }
                    update = pending
                    val state1 = manager.state
                    // Rereads the value and retries compareAndSet until no other writer has
                    // changed the state in between.
                    while (true) {
                        val value = state1.value
                        if (state1.compareAndSet(value,
                                UpdateState.copy(value as UpdateState, null, false, true, 0L, false, null, false, 0L, 391))) {
                            break
                        }
                    }
                    downloadDir.mkdirs()
                    // Every download uses this one fixed name, and every failure path below
                    // deletes it.
                    partFile = File(downloadDir, "download.part.apk")
                    try {
                        val context = this.context
                        val manager2 = argument as UpdateManager
                        val url = update.asset.url
                        val handler = DownloadProgressHandler(partFile, update, context, manager2, null, 0)
                        // Saved before the call that may suspend, so the resumed branch above can
                        // read them.
                        this.owner = update
                        this.subject = partFile
                        this.started = true
                        if (manager2.download(url, handler, this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        partFile.delete()
                        return downloadFailed(manager, e)
                    }
                }
                try {
                    // The part file is checked before it is renamed, so a package that fails the
                    // check never reaches its final path. Any throw in this block deletes the part
                    // file.
                    manager.verifyApk(partFile, update)
                    val file = manager.getApkFile(update)
                    // A failed rename throws an IllegalStateException, which is not an
                    // UpdateException, so downloadFailed stores its fixed fallback message rather
                    // than this one.
                    if (!partFile.renameTo(file)) {
                        throw IllegalStateException("\u65e0\u6cd5\u4fdd\u5b58\u5b89\u88c5\u5305")
                    }
                    // Remove every other downloaded package from the download folder
                    val files = manager.cacheDir.listFiles()
                    if (files != null) {
                        val list = ArrayList<Any?>()
                        val length = files.size
                        var index = 0
                        for (i3 in 0 until length) {
                            val candidate = files[i3]
                            val name = candidate.name
                            // Keeps names whose text after the last dot is exactly apk, compared
                            // case-sensitively, and skips the saved file. For example, old.apk is
                            // removed, while old.APK and a name with no dot are left alone.
                            if (StringUtils.substringAfterLast(name, '.', "") == "apk" && candidate != file) {
                                list.add(candidate)
                            }
                        }
                        val size = list.size
                        while (index < size) {
                            val item = list[index]
                            index++
                            (item as File).delete()
                        }
                    }
                    // This state update sits inside the try, so a failure here also goes through
                    // downloadFailed.
                    val state = manager.state
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value,
                                UpdateState.copy(value as UpdateState, null, false, false, 0L, true, null, false, 0L, 471))) {
                            break
                        }
                    }
                } catch (e: Throwable) {
                    partFile.delete()
                    return downloadFailed(manager, e)
                }
                // After a successful rename nothing remains under the part name, so this delete
                // finds no file.
                partFile.delete()
                return result
            }
            2 -> {
                val update = this.subject as UpdateInfo
                val manager = this.owner as UpdateManager
                val started = this.started
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        TransferCurve.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val state = manager.state
                    while (true) {
                        val value = state.value
                        if (state.compareAndSet(value,
                                UpdateState.copy(value as UpdateState, null, false, false, 0L, false, null, false, 0L, 447))) {
                            break
                        }
                    }
                    try {
                        // Only UpdateException is handled here; any other throw ends the coroutine
                        // with that error.
                        manager.verifyApk(manager.getApkFile(update), update)
                    } catch (e: UpdateException) {
                        // A package that fails the check is deleted so it is not offered again,
                        // and its error is shown in the state.
                        manager.getApkFile(update).delete()
                        val state1 = manager.state
                        while (true) {
                            val value1 = state1.value
                            if (state1.compareAndSet(value1,
                                    UpdateState.copy(value1 as UpdateState, null, false, false, 0L, false, e.message, false, 0L, 415))) {
                                break
                            }
                        }
                        // Returns Unit without the install step once the failed package has been
                        // deleted.
                        return result
                    }
                    val defaultDispatcher = BackgroundDispatchers.defaultDispatcher
                    val mainDispatcher = MainDispatchers.mainDispatcher
                    val block = ConnectionSyncLambda(argument as Activity?, manager, update, null, 1)
                    // Set before withContext, so the resume only rethrows a failure and returns.
                    this.started = true
                    if (CertificateCleaner.withContext(mainDispatcher, block, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val body = argument as String
                val roomId = this.subject as String
                val viewModel = this.owner as CloudSyncManager
                val started = this.started
                if (!started) {
                    ResultKt.throwOnFailure(o)
                    val pending = viewModel.pending
                    // Reuse the transaction id when the same message is sent again
                    val txnId: String
                    // pending holds the room id, body and transaction id of the last send that did
                    // not complete. If both room and body match, its id is reused; for example, a
                    // retry of the same text to the same room after a failed request sends the
                    // same id.
                    if (CoreUtils.areEqual(if (pending != null) pending.first as String? else null, roomId)
                            && CoreUtils.areEqual(pending!!.second, body)) {
                        txnId = pending.third as String
                    } else {
                        txnId = UUID.randomUUID().toString()
                    }
                    // Stored before the checks and the request, so if any of them throws, the next
                    // identical send finds it.
                    viewModel.pending = Triple(roomId, body, txnId)
                    val client = viewModel.remoteApi
                    // Without a client or a device store, the send stops with M_UNKNOWN_TOKEN and
                    // returns null.
                    if (client == null) {
                        Failures.raise("M_UNKNOWN_TOKEN")
                        return null
                    }
                    val session = viewModel.deviceStore
                    if (session == null) {
                        Failures.raise("M_UNKNOWN_TOKEN")
                        return null
                    }
                    // The room must already be in the client's timelines map and must not be
                    // encrypted.
                    val room = (client.timelines as LinkedHashMap<*, *>)[roomId] as RoomTimeline?
                    if (room == null) {
                        Failures.raise("UNKNOWN_ROOM")
                        return null
                    }
                    if (room.encrypted) {
                        Failures.raise("ENCRYPTED_ROOM")
                        return null
                    }
                    // The body must hold non-blank text of at most 4096 chars, so a 4097-char body
                    // fails.
                    if (StringUtils.isBlank(body) || body.length > 4096) {
                        TransferCurve.throwIllegalArgumentFor("Failed requirement.")
                        return null
                    }
                    val pattern = Pattern.compile("[A-Za-z0-9_-]{8,100}")
                    // A UUID string is 36 chars of hex digits and hyphens, so both new and reused
                    // ids pass this pattern.
                    if (!pattern.matcher(txnId).matches()) {
                        TransferCurve.throwIllegalArgumentFor("Failed requirement.")
                        return null
                    }
                    val encodedRoom = URLEncoder.encode(roomId, "UTF-8")
                    // URLEncoder encodes spaces as +, and replacing + with %20 suits a path
                    // segment. For example, the room id !a b:x becomes %21a+b%3Ax and then
                    // %21a%20b%3Ax.
                    val roomPath = StringUtils.replace(encodedRoom, "+", "%20")
                    val encodedTxn = URLEncoder.encode(txnId, "UTF-8")
                    MatrixClient.requestJson(client, "PUT", "/rooms/" + roomPath + "/send/m.room.message/" + StringUtils.replace(encodedTxn, "+", "%20"),
                            MapUtils.mapOf(Pair("msgtype", "m.text"), Pair("body", body)), session.secondary as String?, 0)
                    // Cleared only after requestJson returns, so a request that throws leaves the
                    // triple in place for a resend.
                    viewModel.pending = null
                    val state = viewModel.state
                    while (true) {
                        val value = state.value
                        val current = value as LoginUiState
                        if (state.compareAndSet(value,
                                LoginUiState.copy(current, null, false, null, null, null, null, false, null, current.revision + 1, null, null,
                                null, null, false, null, null, false, null, false, 67104767))) {
                            break
                        }
                    }
                    this.started = true
                    // Waits 500 ms before startPoll; started is set first, so the resume goes
                    // straight to polling.
                    if (CoroutineHelpers.delay(500L, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (!started) {
                        TransferCurve.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultKt.throwOnFailure(o)
                }
                viewModel.startPoll()
                return result
            }
        }
    }

    /**
     * Ends a failed download as the check ends a failed check: its error goes into the state and
     * downloading is cleared, so the dialog offers the download again; a cancellation shows no
     * error and goes on.
     */
    private fun downloadFailed(manager: UpdateManager, e: Throwable): Any? {
        val state = manager.state
        while (true) {
            val value = state.value
            if (state.compareAndSet(value, UpdateState.copy(value as UpdateState, null, false, false, 0L, false,
                    if (e is CancellationException) null else if (e is UpdateException) e.message else "暂时无法下载更新。", false, 0L, 391))) {
                break
            }
        }
        // The state is written first, so a cancelled download still clears its flags in the state
        // and then ends as cancelled; other errors are absorbed and Unit is returned.
        if (e is CancellationException) {
            throw e
        }
        return Unit.INSTANCE
    }
}
