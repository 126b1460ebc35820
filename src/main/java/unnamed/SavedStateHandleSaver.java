/*
 * Saved-state provider that merges previously restored state with the current output of every
 * provider in a SavedStateHandlesStore obtained through providerLazy. ensureRestored pulls this
 * provider's bundle out of the registry once and keeps it in restoredState. saveState copies that
 * bundle, adds each provider's non-empty bundle under its key, and clears the restored flag.
 */
package unnamed;

import android.os.Bundle;

import io.github.syratia.pocketts.MainActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandleSaver implements SavedStateProvider {
  public boolean restored;
  public Bundle restoredState;
  public final AuthRepository registry;
  public final DeferredLogger providerLazy;

  public SavedStateHandleSaver(AuthRepository savedStateRegistry, MainActivity mainActivity) {
    savedStateRegistry.getClass();
    this.registry = savedStateRegistry;
    this.providerLazy = new DeferredLogger(new ActivityTask(mainActivity, (byte) 7));
  }

  @Override
  public final Bundle saveState() {
    Bundle bundleOf = CommonComponents.bundleOf(Arrays.copyOf(new Pair[0], 0));
    Bundle bundle = this.restoredState;
    if (bundle != null) {
      bundleOf.putAll(bundle);
    }
    // Provider bundles are written after the restored copy, so a provider's fresh state replaces a
    // restored entry with the same key; empty bundles are left out and never replace one.
    for (Map.Entry entry :
        (Set<Map.Entry>) ((SavedStateHandlesStore) this.providerLazy.getValue()).providers.entrySet()) {
      String str = (String) entry.getKey();
      Bundle saveState =
          ((SavedStateProvider) entry.getValue()).saveState();
      if (!saveState.isEmpty()) {
        str.getClass();
        bundleOf.putBundle(str, saveState);
      }
    }
    // Clearing the flag lets the next ensureRestored call merge from the registry again.
    this.restored = false;
    return bundleOf;
  }

  public final void ensureRestored() {
    if (this.restored) {
      return;
    }
    AuthRepository savedStateRegistry = this.registry;
    Bundle consumeRestoredStateForKey =
        savedStateRegistry.consumeRestoredState("androidx.lifecycle.internal.SavedStateHandlesProvider");
    Bundle bundleOf = CommonComponents.bundleOf(Arrays.copyOf(new Pair[0], 0));
    Bundle bundle = this.restoredState;
    if (bundle != null) {
      bundleOf.putAll(bundle);
    }
    if (consumeRestoredStateForKey != null) {
      // Registry entries are added after the held copy, so they win on duplicate keys.
      bundleOf.putAll(consumeRestoredStateForKey);
    }
    this.restoredState = bundleOf;
    this.restored = true;
    SavedStateHandlesStore savedStateHandlesStore =
        (SavedStateHandlesStore) this.providerLazy.getValue();
  }
}
