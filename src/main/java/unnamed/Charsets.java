package unnamed;

import java.nio.charset.Charset;

/**
 * A namespace for well-known character sets.
 */
public abstract class Charsets {

  /**
   * The lookup throws if the runtime lacks the charset, and that would fail class initialization.
   */
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  // The UTF-16 variants are only looked up; they are not kept.
  static {
      // A missing UTF-16 variant makes class loading fail here, even though the result is not
      // kept.
      Charset.forName("UTF-16");
      Charset.forName("UTF-16BE");
      Charset.forName("UTF-16LE");
  }

  public static final Charset US_ASCII = Charset.forName("US-ASCII");

  public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1" );
}
