/*
 * Holds the composition under the key f, so a handler such as tq1 can find it in a context and tag
 * failures with it. The tag is added to a given exception at most once.
 */
package unnamed;

/**
 * The context element of a composition that ties a failure to the place in the composition it
 * came from: attachComposeStackTrace adds to an exception, once, a suppressed exception naming
 * the component that failed and the composition it belongs to.
 */
public final class qw extends AbstractCoroutineContextElement {
    public static final CoroutineContext.Key f = new CoroutineKey("CompositionErrorContext");
    public final Object composition;

    public qw(Object composition) {
        super(f);
        this.composition = composition;
    }

    /** False when the exception already carries a composition trace. */
    public boolean attachComposeStackTrace(Throwable exception, Object component) {
        // The scan of the suppressed list makes the method idempotent. A second handler up the
        // chain sees the DiagnosticTrace and leaves the exception as it is.
        for (Throwable suppressed : exception.getSuppressed()) {
            if (suppressed instanceof DiagnosticTrace) {
                return false;
            }
        }
        exception.addSuppressed(new DiagnosticTrace("Composition stack when thrown: " + component + " in " + composition));
        return true;
    }

    /** The suppressed exception that carries the composition trace. */
    public static final class DiagnosticTrace extends Exception {
        public DiagnosticTrace(String message) {
            // Suppression is off and the stack trace is not writable, so the trace is only a
            // message: it captures no stack and takes no suppressed exceptions of its own.
            super(message, null, false, false);
        }
    }
}
