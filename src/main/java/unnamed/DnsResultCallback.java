/*
 * Collects the result of one asynchronous DNS query for a thread that waits on the shared latch.
 * onAnswer stores the raw answer bytes in one holder and onError stores the exception in another.
 * Either call then counts the latch down, so the waiting thread wakes and checks which holder was
 * filled.
 */
package unnamed;

import android.net.DnsResolver;

import java.util.concurrent.CountDownLatch;

public final class DnsResultCallback implements DnsResolver.Callback<byte[]> {
    public final ValueHolder3 answer;
    public final CountDownLatch latch;
    public final ValueHolder3 errorRef;

    public DnsResultCallback(final ValueHolder3 regex, final CountDownLatch latch, final ValueHolder3 regex2) {
        this.answer = regex;
        this.latch = latch;
        this.errorRef = regex2;
    }

    @Override
    public final void onAnswer(final byte[] result, final int n) {
        result.getClass();
        this.answer.value = result;
        this.latch.countDown();
    }

    @Override
    public final void onError(final DnsResolver.DnsException error) {
        error.getClass();
        this.errorRef.value = error;
        this.latch.countDown();
    }
}
