package unnamed;

/** A style that SpannedBuilder.pushSpan applies from the current end of the text until popped. */
public interface SpanAttributes {
}
