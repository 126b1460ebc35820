/*
 * Lists the placement choices for a picture; callers switch on the constant.
 */
package unnamed;

/**
 * Where a picture goes inside its view: against the start, in the centre or against the end of
 * the view when scaled to fit, in the centre without being enlarged, or filling the whole view.
 */
public enum FitMode {
    START,
    CENTER,
    END,
    INSIDE,
    FILL
}
