/*
 * Holds a replaceable HolderSource together with a dispatcher set to ProgressDefaults.DEFAULT at
 * construction.
 */
package unnamed;

public final class ResourceHolder {
    public HolderSource source;

    public final ProgressFloat dispatcher;

    public ResourceHolder(HolderSource source) {
        ProgressFloat progressFloat = ProgressDefaults.DEFAULT;
        this.source = source;
        this.dispatcher = progressFloat;
    }
}
