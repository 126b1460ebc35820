/*
 * Holds twelve packed colours, each set once and named by a part and a state. Box fill and border
 * each have checked and unchecked colours plus disabled checked, disabled unchecked and disabled
 * indeterminate ones. The tick has only a checked and an unchecked colour, with no disabled
 * variants.
 */
package unnamed;

/**
 * The packed colours of a checkbox in each of its states: the tick, the box fill and the box
 * border, checked, unchecked, disabled and indeterminate.
 */
public final class TextStyleResult {
    /**
     * The tick's colour when checked; uncheckedCheckmarkColor is its colour when unchecked.
     */
    public final long checkedCheckmarkColor;
    public final long uncheckedCheckmarkColor;
    public final long checkedBoxColor;
    public final long uncheckedBoxColor;
    public final long disabledCheckedBoxColor;
    public final long disabledUncheckedBoxColor;
    public final long disabledIndeterminateBoxColor;
    public final long checkedBorderColor;
    public final long uncheckedBorderColor;
    /**
     * The border when disabled and checked; the next two fields are its disabled unchecked and
     * indeterminate counterparts.
     */
    public final long disabledBorderColor;
    public final long disabledUncheckedBorderColor;
    public final long disabledIndeterminateBorderColor;

    /**
     * Twelve longs in field order. As they all share one type, a swapped pair still compiles, so a
     * call must match this order.
     */
    public TextStyleResult(long checkedCheckmarkColor, long uncheckedCheckmarkColor, long checkedBoxColor, long uncheckedBoxColor,
            long disabledCheckedBoxColor, long disabledUncheckedBoxColor, long disabledIndeterminateBoxColor, long checkedBorderColor,
            long uncheckedBorderColor, long disabledBorderColor, long disabledUncheckedBorderColor, long disabledIndeterminateBorderColor) {
        this.checkedCheckmarkColor = checkedCheckmarkColor;
        this.uncheckedCheckmarkColor = uncheckedCheckmarkColor;
        this.checkedBoxColor = checkedBoxColor;
        this.uncheckedBoxColor = uncheckedBoxColor;
        this.disabledCheckedBoxColor = disabledCheckedBoxColor;
        this.disabledUncheckedBoxColor = disabledUncheckedBoxColor;
        this.disabledIndeterminateBoxColor = disabledIndeterminateBoxColor;
        this.checkedBorderColor = checkedBorderColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.disabledBorderColor = disabledBorderColor;
        this.disabledUncheckedBorderColor = disabledUncheckedBorderColor;
        this.disabledIndeterminateBorderColor = disabledIndeterminateBorderColor;
    }
}
