/*
 * Manages snapshot state for a single subscription, keeping snapshots in a head and tail pair that
 * swap roles. The constructor registers a global write observer under the shared snapshot lock and
 * wraps the same callback in flowSource, which reset releases. Binding a second, different
 * subscription is reported as an illegal state. onEvent and reset clear the bound subscription so
 * that a new one can be accepted.
 */
package unnamed;

public final class SingleSubscriptionManager extends FlowManager {
   public Object currentSnapshot;
   public final ManagedSource flowSource;
   public Object pendingSnapshot;
   public Snapshot snapshotHead;
   public final ActionHandler6 snapshotListener;
   public Snapshot snapshotTail;
   public Resumable subscription;

   public SingleSubscriptionManager() {
      super((byte)1);
      this.snapshotListener = new ActionHandler6(this, (byte)27);
      SnapshotCallback callback = new SnapshotCallback(this, (byte)24);
      SnapshotGlobals.advanceGlobalId();
      synchronized (SnapshotGlobals.lock) {
         SnapshotGlobals.registerGlobalWriteObserver(callback);
      }

      this.flowSource = new ManagedSource(callback, (byte)3);
   }

   @Override
   public final void applySnapshot() {
      // Under the manager lock, publishes currentSnapshot as pending and swaps head and tail; when
      // there is no tail, the head is simply cleared.
      synchronized (this.lock) {
         this.pendingSnapshot = this.currentSnapshot;
         if (this.snapshotTail == null) {
            this.snapshotHead = null;
         } else {
            // Swap the buffers, reusing the old head as the next tail
            Snapshot head = this.snapshotHead;
            if (head == null) {
               Snapshot initial = SnapshotDefaults.initial;
               head = new Snapshot();
               this.snapshotHead = head;
            }

            this.snapshotHead = this.snapshotTail;
            this.snapshotTail = head;
         }
      }
   }

   @Override
   public final ActionCallback2 getListener(Resumable subscription) {
      Resumable current = this.subscription;
      if (current != null && !current.equals(subscription)) {
         Checks.illegalState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
      }

      this.subscription = subscription;
      return this.snapshotListener;
   }

   @Override
   public final void onEvent(PendingJob job) {
      this.subscription = null;
      this.currentSnapshot = null;
      this.snapshotTail = null;
      // The tail was cleared just before, so applySnapshot sets pendingSnapshot to null and clears
      // the head.
      this.applySnapshot();
   }

   @Override
   public final void onSubscribe(Resumable subscription) {
      this.currentSnapshot = null;
      this.snapshotTail = null;
   }

   @Override
   public final void reset() {
      this.flowSource.release();
      this.currentSnapshot = null;
      this.snapshotTail = null;
      // Fields that applySnapshot also touches are cleared under the lock.
      synchronized (this.lock) {
         this.subscription = null;
         this.pendingSnapshot = null;
         this.snapshotHead = null;
      }
   }
}
