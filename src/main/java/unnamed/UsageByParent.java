/*
 * A plain enum of three constants, with no fields or methods of its own.
 */
package unnamed;

/**
 * How a parent used a child it measured: while measuring itself, while placing its children, or
 * not at all.
 */
public enum UsageByParent {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
