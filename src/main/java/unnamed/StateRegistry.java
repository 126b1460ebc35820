/*
 * Holds restored values and registered value providers, keyed by string. registerProvider appends
 * a provider to its key's list. consumeRestored hands out a key's restored values one at a time in
 * saved order. performSave merges what is left of the restored map with the current values of
 * every provider. restored is this registry's own copy, so consuming never changes the caller's
 * map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A SaveableStateRegistry over a map of restored values, each key to the list of values saved
 * under it in order. canBeSavedCheck tells which values can be saved (a Boolean); a provider
 * whose value cannot be saved fails the save.
 */
public final class StateRegistry implements SaveableStateRegistry {
    public final ActionCallback2 canBeSavedCheck;
    public final Map restored;
    /**
     * Insertion-ordered, so performSave writes keys in the order they were first registered.
     */
    public final Map providers = new LinkedHashMap();

    public StateRegistry(Map restored, ActionCallback2 canBeSavedCheck) {
        this.restored = restored != null ? new LinkedHashMap(restored) : new LinkedHashMap();
        this.canBeSavedCheck = canBeSavedCheck;
    }

    @Override
    public SaveableEntry registerProvider(String key, ValueProvider valueProvider) {
        if (StringUtils.isBlank(key)) {
            throw new IllegalArgumentException("Registered key is empty or blank");
        }
        List list = (List) this.providers.get(key);
        // Several providers may share a key; they are kept in registration order and saved as a
        // list in that order.
        if (list == null) {
            list = new ArrayList();
            this.providers.put(key, list);
        }
        list.add(valueProvider);
        return new SaveableEntry(this, key, valueProvider);
    }

    @Override
    public boolean canBeSaved(Object value) {
        return ((Boolean) this.canBeSavedCheck.invoke(value)).booleanValue();
    }

    /** The restored values not yet consumed, with the values of every provider added under its key. */
    @Override
    public Map performSave() {
        Map saved = new LinkedHashMap(this.restored);
        for (Object o : this.providers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            List list = (List) entry.getValue();
            ArrayList values = new ArrayList(list.size());
            for (int i = 0; i < list.size(); i++) {
                Object value = ((ValueProvider) list.get(i)).getValue();
                // null is always accepted; any other value failing canBeSavedCheck aborts the
                // whole save.
                if (value != null && !canBeSaved(value)) {
                    throw new IllegalStateException("item can't be saved");
                }
                values.add(value);
            }
            // A lone provider returning null writes nothing, which leaves any restored entry under
            // that key in place. Two providers returning null save [null, null].
            if (list.size() == 1 && values.get(0) == null) {
                continue;
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }

    @Override
    public Object consumeRestored(String key) {
        // remove takes the list out. For [a, b, c] it returns a and puts back [b, c]; a
        // one-element list returns its value and leaves the key absent.
        List list = (List) this.restored.remove(key);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            this.restored.put(key, new ArrayList(list.subList(1, list.size())));
        }
        return list.get(0);
    }
}
