/*
 * Declares a byte source that is also a ReadableByteChannel and exposes its backing Buffer.
 * Callers can ask for bytes ahead (request answers with a boolean, require returns nothing),
 * search with indexOf and indexOfAny, and skip. They can also read single bytes, fixed-size
 * integers, byte strings, UTF-8 text and lines, or wrap the source as an InputStream.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public abstract interface BufferedSource
  extends ByteSource, ReadableByteChannel
{
  public abstract Buffer buffer();

  public abstract void require(long paramLong);

  public abstract boolean rangeEquals(long paramLong, Pattern2 paramByteString);

  public abstract long readLong()
    throws EOFException;

  public abstract int readInt();

  public abstract String readUtf8Line()
    throws EOFException;

  public abstract byte readByte();

  public abstract boolean request(long paramLong);

  public abstract long indexOfAny(ByteSet paramByteSet);

  public abstract InputStream inputStream();

  public abstract long indexOf(Pattern2 paramByteString);

  public abstract short readShort();

  public abstract void skip(long paramLong);

  public abstract Pattern2 readByteString(long paramLong);

  public abstract String readUtf8(long paramLong)
    throws EOFException;
}
