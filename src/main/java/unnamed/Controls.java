package unnamed;

/**
 * Another name of the BackgroundModifiers helpers.
 */
public class Controls extends BackgroundModifiers {
    protected Controls() {
    }
}
