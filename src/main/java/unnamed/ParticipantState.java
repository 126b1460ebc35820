/*
 * Immutable pair of the own channel's id and the collection of who is talking, stored as given.
 */
package unnamed;

import java.util.Collection;

/** What the channel tree shows of the people in it: the own channel's id and who talks now. */
public final class ParticipantState {
    public final int ownChannel;
    public final Collection talking;

    public ParticipantState(int ownChannel, Collection talking) {
        this.ownChannel = ownChannel;
        this.talking = talking;
    }
}
