package unnamed;

/**
 * Another name for the IntParser text helpers.
 */
public class StringMatchUtils extends IntParser {
}
