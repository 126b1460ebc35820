/*
 * Four-way focus state; hasFocus treats Captured and ActiveParent the same as Active.
 */
package unnamed;

/**
 * The focus state a focus target reports to its listeners: Active holds the focus, ActiveParent
 * has it somewhere below, Captured holds it and keeps it, Inactive neither.
 */
public enum FocusStatus {
    Active,
    ActiveParent,
    Captured,
    Inactive;

    /** Whether the focus is here or in a child. */
    public final boolean hasFocus() {
        return this != Inactive;
    }
}
