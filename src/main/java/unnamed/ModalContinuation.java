/*
 * Suspend lambda whose mode picks one of three bodies. Mode 0 returns the Choreographer, mode 1
 * refreshes the main activity's picture-in-picture parameters, and mode 2 measures how fast
 * derivation work completes. Each invoke creates a fresh instance with the same mode and runs its
 * body once.
 */
package unnamed;

import android.view.Choreographer;

import io.github.syratia.pocketts.MainActivity;

import java.util.concurrent.atomic.AtomicLong;

public final class ModalContinuation extends SuspendLambda implements ComposableLambda {

    public final byte mode;

    public ModalContinuation(int i, Continuation continuation, byte mode) {
        super(i, continuation);
        this.mode = mode;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Mode 0 and any other mode return the body's result, while mode 1 discards it and returns
        // Unit.
        switch (mode) {
            case 0: return ((ModalContinuation) create(continuation, scope)).invokeSuspend(unit);
            case 1: {
                ((ModalContinuation) create(continuation, scope)).invokeSuspend(unit);
                return unit;
            }
            default: return ((ModalContinuation) create(continuation, scope)).invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (mode) {
            case 0: return new ModalContinuation(2, continuation, (byte) 0);
            case 1: return new ModalContinuation(2, continuation, (byte) 1);
            default: return new ModalContinuation(2, continuation, (byte) 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch(mode) {
            case 0: {
                ComposerUtils.throwOnFailure(obj);
                // Choreographer.getInstance returns the instance for the calling thread, which
                // must have a Looper.
                return Choreographer.getInstance();
            }
            case 1: {
                ComposerUtils.throwOnFailure(obj);
                // A null static instance skips the update.
                MainActivity mainActivity = MainActivity.instance;
                if(mainActivity != null) mainActivity.updatePictureInPictureParams();
                return Unit.INSTANCE;
            }
            default: {
                ComposerUtils.throwOnFailure(obj);
                byte[] maskKey = IdentityKey.MASK_KEY;
                byte[] data = Crypto.INIT_BYTES;
                // Uses one thread fewer than the available processors, but at least one: 8
                // processors give 7 threads, and 1 processor gives 1.
                int threads = Runtime.getRuntime().availableProcessors() - 1;
                int threadCount = threads >= 1 ? threads : 1;
                IdentityKey worker = ComposeUpdaterKt.generateIdentity(0);
                long deadline = System.nanoTime() + 400000000L;
                AtomicLong counter = new AtomicLong();
                long start = System.nanoTime();
                // Count completed work units for about 400 ms and return the rate per second
                IdentityKey.deriveWithDefaults(worker, 160, new AtomicTask(counter, deadline, (byte) 2), threadCount, 8);
                // Dividing elapsed nanoseconds by 1E09 gives seconds, so 2000 counted units over
                // 0.4 s give a rate of 5000.0.
                double rate = counter.get() / ((System.nanoTime() - start) / 1E09);
                return new Double(rate);
            }
        }
    }
}
