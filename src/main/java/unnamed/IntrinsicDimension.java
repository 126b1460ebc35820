/*
 * Names the axis, width or height, whose intrinsic size is asked for.
 */
package unnamed;

/**
 * The axis of an intrinsic size.
 */
public enum IntrinsicDimension {
    Width,
    Height
}
