package unnamed;

/**
 * Another name for the text helpers of IntParser.
 */
public class StringPrefixUtils extends IntParser {
}
