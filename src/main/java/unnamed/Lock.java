/*
 * The object's monitor guards all state, but waiters are resumed only after leaving it. waiters
 * and waiterOwners are parallel queues, and every add and every poll touches both together. On
 * unlock the lock passes straight to the head waiter without locked ever turning false, so no
 * newcomer's tryLock can take it in between.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A mutual-exclusion lock for coroutines: lock suspends the caller, rather than blocking its
 * thread, until the lock is free; unlock hands the lock to the longest waiter. An owner, when
 * given, is checked on unlock.
 */
public final class Lock {
    private boolean locked;
    private Object owner;
    /** Waiting SuspendedCalls, and the owner each will hold the lock for, in arrival order. */
    private final ArrayDeque waiters = new ArrayDeque();
    /**
     * This queue runs parallel to waiters; a null owner is stored as SharedFunctions.NULL because
     * ArrayDeque rejects null elements.
     */
    private final ArrayDeque waiterOwners = new ArrayDeque();

    public synchronized boolean isLocked() {
        return locked;
    }

    /** Takes the lock if it is free; false otherwise. */
    public synchronized boolean tryLock(Object owner) {
        if (locked) {
            // A repeat by the same non-null owner throws instead of failing quietly, since that
            // owner would otherwise queue behind itself.
            if (owner != null && this.owner == owner) {
                throw new IllegalStateException("This mutex is already locked by the specified owner: " + owner);
            }
            return false;
        }
        locked = true;
        this.owner = owner;
        return true;
    }

    /** Takes the lock, suspending until it is free; a cancelled waiter never gets it. */
    public Object lock(Object owner, Continuation continuation) {
        if (tryLock(owner)) {
            return Unit.INSTANCE;
        }
        SuspendedCall call = new SuspendedCall(1, ComposerUtils.intercepted(continuation));
        call.initCancellability();
        boolean acquired = false;
        // This is checked again under the monitor, because an unlock after tryLock may have freed
        // the lock, and queuing then would leave nobody to resume the call.
        synchronized (this) {
            if (!locked) {
                locked = true;
                this.owner = owner;
                acquired = true;
            } else {
                waiters.add(call);
                waiterOwners.add(owner == null ? SharedFunctions.NULL : owner);
            }
        }
        if (acquired) {
            call.resumeWith(Unit.INSTANCE);
        }
        return call.getResult();
    }

    public void unlock(Object owner) {
        while (true) {
            SuspendedCall next;
            Object nextOwner;
            synchronized (this) {
                if (!locked) {
                    throw new IllegalStateException("This mutex is not locked");
                }
                // A null owner skips the check, so any caller may release the lock.
                if (owner != null && this.owner != owner) {
                    throw new IllegalStateException("This mutex is locked by " + this.owner + ", but " + owner + " is expected");
                }
                next = (SuspendedCall) waiters.poll();
                if (next == null) {
                    locked = false;
                    this.owner = null;
                    return;
                }
                nextOwner = waiterOwners.poll();
                nextOwner = nextOwner == SharedFunctions.NULL ? null : nextOwner;
                this.owner = nextOwner;
            }
            // On failure the loop repeats as nextOwner, whom this.owner was just set to, so the
            // check passes and the lock moves on or is freed.
            if (next.tryResume(Unit.INSTANCE)) {
                return;
            }
            // The waiter was cancelled: the lock goes on to the one after it.
            owner = nextOwner;
        }
    }

    @Override
    public synchronized String toString() {
        return "Mutex[isLocked=" + locked + ",owner=" + owner + "]";
    }
}
