package unnamed;

/** Another name of the text helpers in IntParser. */
public class StringChecks extends IntParser {
}
