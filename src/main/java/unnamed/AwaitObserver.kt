/*
 * Lifecycle observer that resumes a waiting coroutine with Unit on the first event whose state is
 * at least STARTED.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [cont] as soon as an event brings the observed lifecycle to STARTED or later.
 */
class AwaitObserver(private val cont: CancellableContinuation<Unit>) : LifecycleEventObserver {
    override fun accept(source: LifecycleHost?, event: zz0) {
        // The isActive check stops a cancelled or already resumed continuation from being resumed
        // again by a later event.
        if (event.value.isAtLeast(LifecycleStage.STARTED) && cont.isActive) {
            cont.resume(Unit.INSTANCE)
        }
    }
}
