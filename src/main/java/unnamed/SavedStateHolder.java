/*
 * Holds a controller field that stays null until assigned.
 */
package unnamed;

/**
 * An owner of saved state: its controller, once set, writes the state of its registry into a
 * bundle.
 */
public final class SavedStateHolder {
    public AuthRepository savedStateController;
}
