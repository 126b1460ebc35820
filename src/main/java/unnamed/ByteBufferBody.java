/*
 * Holds one ByteBuffer reference, stored as given, as a body type.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferBody extends StateFactoryKt {
    public final ByteBuffer buffer;

    public ByteBufferBody(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
