package unnamed;

public enum TextAlignment {
    IsPlacedInLookahead,
    IsPlacedInApproach,
    IsNotPlaced
}
