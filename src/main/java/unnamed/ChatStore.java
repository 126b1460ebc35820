/*
 * Abstract AbstractStore subtype that adds no members of its own.
 */
package unnamed;

public abstract class ChatStore extends AbstractStore {
}
