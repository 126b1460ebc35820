/*
 * Contract between saveable values and the store that keeps them; canBeSaved screens values and
 * performSave gathers the providers' values into a map by key.
 */
package unnamed;

import java.util.Map;

/**
 * Where remembered values are saved and restored by key: providers give the values to save,
 * consumeRestored hands out the values restored under a key, one per call.
 */
public interface SaveableStateRegistry {
    SaveableEntry registerProvider(String key, ValueProvider valueProvider);

    boolean canBeSaved(Object value);

    Map performSave();

    Object consumeRestored(String key);
}
