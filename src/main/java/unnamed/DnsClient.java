/*
 * Runs an SRV lookup as a raw DnsResolver query and blocks the caller on a latch until the
 * callback fills answer or error, or until five seconds pass. The raw response is then parsed by
 * hand: the header counts, the skipped question entries, then each answer record's SRV fields and
 * target name, following compression pointers. Every read is bounds checked, and short or
 * malformed data throws IOException instead of reading past the array.
 */
package unnamed;

import android.net.DnsResolver;
import android.os.Build;
import android.os.CancellationSignal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * SRV lookups through the system's DNS resolver (android.net.DnsResolver, Android 10 on) on the
 * default network, and the parsing of their raw answers.
 */
public class DnsClient {
    public static final int TYPE_SRV = 33;
    public static final long TIMEOUT_SECONDS = 5;

    /** Runs the resolver's callbacks. */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    protected DnsClient() {
    }

    /**
     * The SRV records the resolver answers for name, in answer order; throws when the lookup
     * fails or gives no answer in time.
     */
    public static List query(String name) throws Exception {
        if (Build.VERSION.SDK_INT < 29) {
            // The system resolver takes raw queries from Android 10 on; before, callers fall back.
            throw new IOException("SRV lookups need Android 10 or later");
        }
        // The callback receives both holders and the latch. A countDown there happens-before the
        // return from await, so the callback's writes are visible here.
        ValueHolder3 answer = new ValueHolder3(null);
        ValueHolder3 error = new ValueHolder3(null);
        CountDownLatch latch = new CountDownLatch(1);
        CancellationSignal cancel = new CancellationSignal();
        // A null network selects the default network, and CLASS_IN with TYPE_SRV asks for Internet
        // SRV records.
        DnsResolver.getInstance().rawQuery(null, name, DnsResolver.CLASS_IN, TYPE_SRV, DnsResolver.FLAG_EMPTY,
                executor, cancel, new DnsResultCallback(answer, latch, error));
        if (!latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
            // The query still pending is cancelled so the resolver can drop it once the caller has
            // given up.
            cancel.cancel();
            throw new IOException("No DNS answer for " + name + " in " + TIMEOUT_SECONDS + " s");
        }
        if (error.value != null) {
            throw (Exception) error.value;
        }
        // With no error recorded, the answer holder contains the raw response bytes.
        return parseSrvAnswer((byte[]) answer.value);
    }

    /** The SRV records in the answer section of a DNS response message. */
    public static List parseSrvAnswer(byte[] message) throws IOException {
        // A DNS header is 12 bytes, with the question count at offset 4 and the answer count at
        // offset 6.
        if (message.length < 12) {
            throw new IOException("DNS answer too short");
        }
        int questions = readShort(message, 4);
        int answers = readShort(message, 6);
        int offset = 12;
        for (int i = 0; i < questions; i++) {
            // Each question is a name followed by a 2-byte type and a 2-byte class, hence the + 4.
            offset = skipName(message, offset) + 4;
        }
        ArrayList records = new ArrayList();
        for (int i = 0; i < answers; i++) {
            offset = skipName(message, offset);
            // After the name, a record has type (2), class (2), TTL (4) and data length (2), which
            // is 10 bytes. That is why length is read at offset + 8 and the data starts at offset
            // + 10.
            if (offset + 10 > message.length) {
                throw new IOException("DNS answer cut short");
            }
            int type = readShort(message, offset);
            int length = readShort(message, offset + 8);
            int data = offset + 10;
            if (data + length > message.length) {
                throw new IOException("DNS answer cut short");
            }
            // SRV data is priority, weight and port, 2 bytes each, followed by the target name at
            // data + 6. Seven bytes is the smallest size that fits a one-byte root name. Records
            // of other types are skipped by their length.
            if (type == TYPE_SRV && length >= 7) {
                StringBuilder target = new StringBuilder();
                readName(message, data + 6, target, 0);
                records.add(new SrvRecord(readShort(message, data), readShort(message, data + 2),
                        readShort(message, data + 4), target.length() == 0 ? "." : target.toString()));
            }
            // The offset advances by the declared length rather than by what was parsed, so a
            // compressed target cannot misalign the next record.
            offset = data + length;
        }
        return records;
    }

    private static int readShort(byte[] message, int offset) throws IOException {
        if (offset + 2 > message.length) {
            throw new IOException("DNS answer cut short");
        }
        // Reads big-endian, so the bytes 0x01 0xBB give 443.
        return ((message[offset] & 0xFF) << 8) | (message[offset + 1] & 0xFF);
    }

    /** The offset just past the (possibly compressed) name at offset. */
    private static int skipName(byte[] message, int offset) throws IOException {
        while (true) {
            if (offset >= message.length) {
                throw new IOException("DNS answer cut short");
            }
            int length = message[offset] & 0xFF;
            if (length == 0) {
                return offset + 1;
            }
            // A length byte with its top two bits set starts a 2-byte pointer, which always ends a
            // name, so skipping stops right after it.
            if ((length & 0xC0) == 0xC0) {
                return offset + 2;
            }
            // A label is its length byte plus that many bytes, so a 3-byte label moves offset by
            // 4.
            offset += length + 1;
        }
    }

    /** Appends the dotted name at offset to out, following compression pointers. */
    private static void readName(byte[] message, int offset, StringBuilder out, int jumps) throws IOException {
        while (true) {
            if (offset >= message.length) {
                throw new IOException("DNS answer cut short");
            }
            int length = message[offset] & 0xFF;
            if (length == 0) {
                return;
            }
            if ((length & 0xC0) == 0xC0) {
                // Counting jumps bounds the recursion, so pointers that point at each other throw
                // instead of overflowing the stack. After 17 followed pointers, the next one
                // throws.
                if (jumps > 16) {
                    throw new IOException("DNS name pointers loop");
                }
                // The low 14 bits of a pointer give an offset from the start of the message, so
                // 0xC00C points to offset 12, the first question name.
                readName(message, readShort(message, offset) & 0x3FFF, out, jumps + 1);
                return;
            }
            if (offset + 1 + length > message.length) {
                throw new IOException("DNS answer cut short");
            }
            if (out.length() > 0) {
                out.append('.');
            }
            for (int i = 0; i < length; i++) {
                // Each byte becomes one character, and dots inside a label are not escaped.
                out.append((char) (message[offset + 1 + i] & 0xFF));
            }
            offset += length + 1;
        }
    }
}
