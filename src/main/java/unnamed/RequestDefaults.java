/*
 * Immutable holder for the loader's default RequestExtras, set once in the constructor.
 */
package unnamed;

/** What an image request takes from its loader where it sets nothing itself: its extras. */
public final class RequestDefaults {
    public final RequestExtras extras;

    public RequestDefaults(RequestExtras extras) {
        this.extras = extras;
    }
}
