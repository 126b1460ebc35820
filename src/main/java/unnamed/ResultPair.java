package unnamed;

/**
 * Immutable pair; equals is not overridden, so two instances compare by identity.
 */
public final class ResultPair {
	public final Dispatcher first;
	public final Scheduler second;

	public ResultPair(final Dispatcher first, final Scheduler second) {
		this.first = first;
		this.second = second;
	}
}
