/*
 * Declaration order gives each tab its ordinal and its position.
 */
package unnamed;

/**
 * The tabs of the main screen's home page, in the order of the bottom navigation. The selected
 * tab is saved by name.
 */
public enum PageName {
    SERVERS,
    CONTACTS,
    ROOMS,
    ACCOUNT
}
