package unnamed;

import android.net.DnsResolver;

import java.util.concurrent.CountDownLatch;

public final class DnsResultCallback implements DnsResolver.Callback<byte[]> {
    public final Regex answer;
    public final CountDownLatch latch;
    public final Regex errorRef;

    public DnsResultCallback(final Regex regex, final CountDownLatch latch, final Regex regex2) {
        this.answer = regex;
        this.latch = latch;
        this.errorRef = regex2;
    }

    @Override
    public final void onAnswer(final byte[] result, final int n) {
        result.getClass();
        // The result is stored before the count-down, so a thread waiting on the latch sees it
        // once the latch is released.
        this.answer.value = result;
        this.latch.countDown();
    }

    @Override
    public final void onError(final DnsResolver.DnsException error) {
        error.getClass();
        // An error also releases the latch, so the waiter must check errorRef and not only the
        // answer.
        this.errorRef.value = error;
        this.latch.countDown();
    }
}
