/*
 * A plain holder of four packed colours that never change; it defines no equals or hashCode, so
 * two sets with the same colours are still unequal under equals.
 */
package unnamed;

/**
 * The colours of an icon button: behind it and of its content, while enabled and while disabled.
 */
public final class ColorSet {
    public final long containerColor;
    public final long contentColor;
    public final long disabledContainerColor;
    public final long disabledContentColor;

    public ColorSet(long containerColor, long contentColor, long disabledContainerColor, long disabledContentColor) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.disabledContainerColor = disabledContainerColor;
        this.disabledContentColor = disabledContentColor;
    }
}
