package unnamed;

/**
 * Abstract subtype that adds nothing to BaseTask.
 */
public abstract class AbstractTask extends BaseTask {
}
