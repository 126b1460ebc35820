/*
 * Lookahead measuring node that answers size queries by delegating to the layout modifier of the
 * coordinator it wraps. Each query hands the modifier this node as the scope and the wrapped
 * coordinator's lookahead wrapper as the measurable, so the wrapped coordinator must already have
 * a lookahead wrapper.
 */
package unnamed;

public final class IntrinsicMeasureNode extends LookaheadNodeWrapper {
  public final Coordinator wrapper;

  public IntrinsicMeasureNode(Coordinator layoutNodeWrapper) {
    super(layoutNodeWrapper);
    this.wrapper = layoutNodeWrapper;
  }

  @Override
  public final int dpToPx(int i) {
    Coordinator layoutNodeWrapper = this.wrapper;
    MeasurePolicy2 measurePolicy = layoutNodeWrapper.layoutModifier;
    Coordinator coordinatorNode = layoutNodeWrapper.wrapped;
    // These getClass() calls act as null checks: a missing wrapped coordinator or lookahead
    // wrapper fails here with NullPointerException before the modifier is asked.
    coordinatorNode.getClass();
    LookaheadNodeWrapper lookaheadWrapper = coordinatorNode.getLookaheadWrapper();
    lookaheadWrapper.getClass();
    // The result is the modifier's minimum intrinsic width for i; the sibling methods below give
    // minimum height, maximum width and maximum height the same way.
    return measurePolicy.minIntrinsicWidth(this, lookaheadWrapper, i);
  }

  @Override
  public final int spToPx(int i) {
    Coordinator layoutNodeWrapper = this.wrapper;
    MeasurePolicy2 measurePolicy = layoutNodeWrapper.layoutModifier;
    Coordinator coordinatorNode = layoutNodeWrapper.wrapped;
    coordinatorNode.getClass();
    LookaheadNodeWrapper lookaheadWrapper = coordinatorNode.getLookaheadWrapper();
    lookaheadWrapper.getClass();
    return measurePolicy.minIntrinsicHeight(this, lookaheadWrapper, i);
  }

  @Override
  public final int pxToDp(int i) {
    Coordinator layoutNodeWrapper = this.wrapper;
    MeasurePolicy2 measurePolicy = layoutNodeWrapper.layoutModifier;
    Coordinator coordinatorNode = layoutNodeWrapper.wrapped;
    coordinatorNode.getClass();
    LookaheadNodeWrapper lookaheadWrapper = coordinatorNode.getLookaheadWrapper();
    lookaheadWrapper.getClass();
    return measurePolicy.maxIntrinsicWidth(this, lookaheadWrapper, i);
  }

  @Override
  public final MeasureResult toDpSize(long constraintsValue) {
    // Constraints are recorded on this node before the policy measures; the policy's result is
    // then stored, and this node itself is returned as the MeasureResult.
    setMeasurementConstraints(constraintsValue);
    Constraints constraints = new Constraints(constraintsValue);
    Coordinator layoutNodeWrapper = this.wrapper;
    MeasurePolicy2 measurePolicy = layoutNodeWrapper.layoutModifier;
    Coordinator coordinatorNode = layoutNodeWrapper.wrapped;
    coordinatorNode.getClass();
    LookaheadNodeWrapper lookaheadWrapper = coordinatorNode.getLookaheadWrapper();
    lookaheadWrapper.getClass();
    setMeasureResult(measurePolicy.measure(this, lookaheadWrapper, constraintsValue));
    return this;
  }

  @Override
  public final int pxToSp(int i) {
    Coordinator layoutNodeWrapper = this.wrapper;
    MeasurePolicy2 measurePolicy = layoutNodeWrapper.layoutModifier;
    Coordinator coordinatorNode = layoutNodeWrapper.wrapped;
    coordinatorNode.getClass();
    LookaheadNodeWrapper lookaheadWrapper = coordinatorNode.getLookaheadWrapper();
    lookaheadWrapper.getClass();
    return measurePolicy.maxIntrinsicHeight(this, lookaheadWrapper, i);
  }

  @Override
  public final int alignmentLine(AlignmentLine alignmentLine) {
    // The computed alignment position is also recorded in scratch, together with its line, before
    // it is returned.
    int calculateAlignment = LayoutUtils.calculateAlignment(this, alignmentLine);
    this.scratch.put(calculateAlignment, alignmentLine);
    return calculateAlignment;
  }
}
