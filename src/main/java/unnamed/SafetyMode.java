/*
 * Enum of three modes, SYNCHRONIZED, PUBLICATION and NONE, with no behavior attached.
 */
package unnamed;

public enum SafetyMode {
    SYNCHRONIZED(),
    PUBLICATION(),
    NONE,
}
