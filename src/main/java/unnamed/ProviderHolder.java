/*
 * Keeps one shared ItemMap built with argument 0; create returns a fresh ItemMap on each call.
 */
package unnamed;

public abstract class ProviderHolder {
    public static final ItemMap SHARED = new ItemMap(0);

    public static final ItemMap create() {
        return new ItemMap();
    }
}
