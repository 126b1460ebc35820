/*
 * Groups the three owners that content hosted outside its composition needs, fixed at
 * construction; a BindingHost holds one while the host is kept.
 */
package unnamed;

/** The lifecycle, saved-state and view-model owners a host is bound to. */
public final class Binding {
    public final LifecycleHost lifecycleOwner;
    public final SavedStateRegistryOwner savedStateOwner;
    public final ViewModelStoreOwner viewModelOwner;

    public Binding(LifecycleHost lifecycleOwner, SavedStateRegistryOwner savedStateOwner, ViewModelStoreOwner viewModelOwner) {
        this.lifecycleOwner = lifecycleOwner;
        this.savedStateOwner = savedStateOwner;
        this.viewModelOwner = viewModelOwner;
    }
}
