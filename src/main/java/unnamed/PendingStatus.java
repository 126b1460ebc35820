/*
 * A single-method interface that lets callers ask any waiting object for its status string.
 */
package unnamed;

/** Something that waits on another party, with its status by name, such as "waiting". */
public interface PendingStatus {
    String getStatus();
}
