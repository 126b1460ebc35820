/*
 * A callback that formats map entries. Only kind 3 has its own layout, and every other kind falls
 * back to key=value.
 */
package unnamed;

import java.util.Map;

/**
 * Turns a map entry into text, chosen by kind. 3: a picture-size entry as the line
 * "width TAB height TAB key" of the picture-size file, newline included.
 */
public final class EntryFormatter implements ActionCallback2 {
    public final byte kind;

    public EntryFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Map.Entry entry = (Map.Entry) arg;
        switch (this.kind) {
            case 3: {
                PictureSize size = (PictureSize) entry.getValue();
                // Kind 3 requires PictureSize values; e.g. width 640, height 480 and key "a.png"
                // give "640\t480\ta.png\n".
                return size.width + "\t" + size.height + "\t" + entry.getKey() + "\n";
            }
            default:
                // e.g. key "w" with value 3 gives "w=3", with no newline, unlike kind 3.
                return entry.getKey() + "=" + entry.getValue();
        }
    }
}
