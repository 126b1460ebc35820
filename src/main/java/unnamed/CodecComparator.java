/*
 * A comparator whose rank for each name is its index in order. Names missing from order all get
 * order.size(), so they compare equal and stay in their own order under a stable sort such as
 * List.sort.
 */
package unnamed;

import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.webrtc.RtpCapabilities;

/**
 * Orders by a captured list, chosen by kind: kind 5 puts codec capabilities in the order their
 * names (case ignored) have in order; names not in it go last, keeping their own order.
 */
public final class CodecComparator implements Comparator {
    public final List order;
    public final byte kind;

    public CodecComparator(List order, byte kind) {
        this.order = order;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (this.kind) {
            case 5:
                // With order [VP8, H264], names h264, AV1 and vp8 rank 1, 2 and 0, so they sort as
                // vp8, h264, AV1.
                return Integer.compare(rank(((RtpCapabilities.CodecCapability) a).name), rank(((RtpCapabilities.CodecCapability) b).name));
            default:
                // Only kind 5 is handled here; any other kind throws on its first comparison.
                throw new IllegalStateException("CodecComparator kind " + this.kind);
        }
    }

    private int rank(String name) {
        // Names are upper-cased with the root locale before lookup, so order must hold upper-case
        // names to match. A null name is looked up as null.
        int index = order.indexOf(name == null ? null : name.toUpperCase(Locale.ROOT));
        return index < 0 ? order.size() : index;
    }
}
