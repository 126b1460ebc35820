package unnamed;

/**
 * Root of the task classes; it holds no state of its own.
 */
public abstract class BaseTask {
}
