/*
 * Holds nothing but kind, the byte that selects which loader factory this instance stands for.
 */
package unnamed;

/**
 * The factory that the activity puts in the image loader slot, so the loader is made on first
 * use from the application context; kind 0 is the app's loader.
 */
public final class Placeholder {
    public final byte kind;

    public Placeholder(byte kind) {
        this.kind = kind;
    }
}
