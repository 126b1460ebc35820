/*
 * Six constants: three horizontal alignments and three placement states.
 */
package unnamed;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
    IsPlacedInLookahead,
    IsPlacedInApproach,
    IsNotPlaced;

    TextAlignment() {
    }
}
