/*
 * Adds nothing to Button; the protected constructor limits creation to subclasses and this
 * package.
 */
package unnamed;

/**
 * Another name of the Button holder.
 */
public class LoginComponents extends Button {
    protected LoginComponents() {
    }
}
