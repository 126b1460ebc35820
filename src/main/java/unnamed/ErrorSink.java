/*
 * A single-method callback that takes the throwable which stopped some work.
 */
package unnamed;

/**
 * Receives a failure that ends the work it was handed to, e.g. as the bound receiver of a
 * "fail" function reference.
 */
public interface ErrorSink {
    void fail(Throwable error);
}
