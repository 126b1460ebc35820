/*
 * Registers itself under "androidx.savedstate.Restarter" when built. When asked to save, it writes
 * the names in restorableClasses, in insertion order, under "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class RestorerRegistry implements SavedStateProvider {
    public final LinkedHashSet restorableClasses;

    public RestorerRegistry(AuthRepository registry) {
        this.restorableClasses = new LinkedHashSet();
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = ChannelComponents.bundleOf(new Pair[0]);

        List list = Lists.toList(restorableClasses);
        // putStringArrayList takes an ArrayList, so the list is reused when it already is one and
        // copied otherwise.
        bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));

        return bundle;
    }
}
