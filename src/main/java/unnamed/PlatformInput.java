package unnamed;

/**
 * The platform side of text input: restart shows the software keyboard, cancel hides it.
 */
public interface PlatformInput {
    void restart();

    void cancel();
}
