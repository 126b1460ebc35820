/*
 * Turns a value read through a ReadObserver into a flow. The first read is always emitted; after
 * that, each signal on the channel triggers a reread that is emitted only when it is unequal to
 * the last emitted value. label records the suspension point, and every local is written back to a
 * field before each suspension. On any throw, including cancellation, the channel is unregistered,
 * the snapshot manager is disposed and the error is rethrown.
 */
package unnamed

/**
 * Emits the value produced by [block] to the collector, then reads it again each time
 * the change channel delivers a signal and emits it whenever it differs from the last one.
 */
class FlowCollectContinuation(block: ValueProvider?, completion: Continuation?) : SuspendLambda(2, completion), ComposableLambda {
    var observer: ReadObserver? = null
    var changes: Channel? = null
    var lastValue: Any? = null
    /**
     * 1 after the first emit, 2 while waiting on the channel, 3 after emitting a changed value.
     */
    var label: Byte = 0
    var collector: Any? = null
    val block: ValueProvider? = block

    override fun invoke(o: Any?, o1: Any?): Any? {
        val collector = o as FlowCollector?
        (create(o1 as Continuation?, collector) as FlowCollectContinuation).invokeSuspend(Unit.INSTANCE)
        // Reports suspended to the caller in every case, because the body only ends by suspending
        // or throwing.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        val continuation = FlowCollectContinuation(block, completion)
        continuation.collector = value
        return continuation
    }

    override fun invokeSuspend(o: Any?): Any? {
        val label = this.label
        val block = this.block
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val collector: FlowCollector
        val observer: ReadObserver
        val changes: Channel
        var lastValue: Any?
        if (label.toInt() == 0) {
            ComposerUtils.throwOnFailure(o)
            collector = this.collector as FlowCollector
            // Each collection gets its own observer and snapshot manager, which the catch block
            // releases.
            observer = ReadObserver(27, false)
            observer.manager = SnapshotManager()
            changes = CoroutineHelpers.channel(1, 6, null)
            lastValue = null
        } else {
            if (label.toInt() != 1 && label.toInt() != 2 && label.toInt() != 3) {
                Failures.throwWithMessage("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            lastValue = this.lastValue
            changes = this.changes!!
            observer = this.observer!!
            collector = this.collector as FlowCollector
        }
        try {
            when (label.toInt()) {
                0 -> {
                    lastValue = observer.read(changes, block)
                    this.collector = collector
                    this.observer = observer
                    this.changes = changes
                    this.lastValue = lastValue
                    this.label = 1
                    if (collector.emit(lastValue, this) === suspended) {
                        return suspended
                    }
                    this.collector = collector
                    this.observer = observer
                    this.changes = changes
                    this.lastValue = lastValue
                    this.label = 2
                    if (changes.receive(this) === suspended) {
                        return suspended
                    }
                }
                // Resumed from receive: the signal has been taken, so the loop below rereads.
                2 -> ComposerUtils.throwOnFailure(o)
                else -> {
                    // Resumed after emitting a changed value; lastValue was saved as that value
                    // before suspending, so the comparison stays current.
                    ComposerUtils.throwOnFailure(o)
                    this.collector = collector
                    this.observer = observer
                    this.changes = changes
                    this.lastValue = lastValue
                    this.label = 2
                    if (changes.receive(this) === suspended) {
                        return suspended
                    }
                }
            }
            // Leaves only by suspending on emit or receive, or by a throw.
            do {
                val value = observer.read(changes, block)
                if (!EqualsUtil.areEqual(value, lastValue)) {
                    this.collector = collector
                    this.observer = observer
                    this.changes = changes
                    this.lastValue = value
                    this.label = 3
                    if (collector.emit(value, this) === suspended) {
                        return suspended
                    }
                    lastValue = value
                }
                this.collector = collector
                this.observer = observer
                this.changes = changes
                this.lastValue = lastValue
                this.label = 2
            } while (changes.receive(this) !== suspended)
            return suspended
        } catch (e: Throwable) {
            val manager = observer.manager as SnapshotManager?
            if (manager != null) {
                manager.unregister(changes)
            }
            val manager1 = observer.manager as SnapshotManager?
            if (manager1 == null) {
                // Reached only if the manager was already null, in which case there is nothing to
                // unregister above either.
                Failures.throwWithMessage("Called dispose on a manager that has been disposed of")
            }
            manager1!!.dispose()
            observer.manager = null
            throw e
        }
    }
}
