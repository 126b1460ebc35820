/*
 * Abstract task with a run method and an error handler whose default rethrows the given throwable
 * unchanged, whether it is checked or not.
 */
package unnamed;

public abstract class RunnableTask {
    public abstract void run();

    public void handleError(Throwable exception) {
        try {
            throw exception;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
