/*
 * The measuring and placing stages, each with a lookahead variant, plus Idle.
 */
package unnamed;

/**
 * The stage a layout node's measuring and placing is in.
 */
public enum LayoutStage {
    Measuring,
    LookaheadMeasuring,
    LayingOut,
    LookaheadLayingOut,
    Idle
}
