package unnamed;

import java.io.Serializable;

/**
 * Hears how writing the app's profile from its assets went.
 */
public interface AssetListener {
    /** The asset is stored compressed in the package, so it cannot be opened as a file. */
    void onCompressed();

    /** A result code of the write, with its data (an exception or a value), or null. */
    void onResult(int code, Serializable data);
}
