/*
 * Holds shared dialog and text-input singletons; keyMapping is the only member.
 */
package unnamed;

/**
 * Shared dialog and text-input helpers.
 */
public final class Dialogs {
    /**
     * The platform key mapping of text fields: it answers the Android-only chords itself and
     * passes every other key event to the common mapping held by AppUiUtils.sentinelSlot.
     */
    public static final EmptyMarker2 keyMapping = new EmptyMarker2((byte) 24);

    private Dialogs() {
    }
}
